/*
 * Lets the user pick three security questions from dropdowns and type three answers, and enables
 * Save only when all six inputs are filled. onCreate builds the question map, and init then wires
 * the views, labels and listeners, fills the dropdowns from that map, and restores any questions
 * and answers passed in the fragment arguments. The dropdown listeners and the restore step set
 * the selection flags and selected-text fields. updateSaveButtonState reads those flags each time
 * a question changes. The "FromSettings" argument decides whether the description or the back
 * button is shown, and onViewCreated uses that back button's visibility to choose which title to
 * announce for accessibility.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

import java.util.LinkedHashMap
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SecurityQuestionsFragment : ProfileBaseFragment() {
    @JvmField var toolbarTitle: CMTextView? = null
    @JvmField var spinnerSecQuestionOne: CMDropDownView? = null
    @JvmField var spinnerSecQuestionTwo: CMDropDownView? = null
    @JvmField var spinnerSecQuestionThree: CMDropDownView? = null
    @JvmField var etSecAnswerOne: CMTextInput? = null
    @JvmField var etSecAnswerTwo: CMTextInput? = null
    @JvmField var etSecAnswerThree: CMTextInput? = null
    lateinit var txtSecurityQuestionDesc: CMTextView
    lateinit var imgBack: ImageView
    @JvmField var btnSave: CMButton? = null

    /**
     * These flags are only ever read together, in updateSaveButtonState. A question flag turns
     * false again when its dropdown reports an empty string.
     */
    @JvmField var isQuestionOneSelected = false
    @JvmField var isQuestionTwoSelected = false
    @JvmField var isQuestionThreeSelected = false
    @JvmField var isAnswerOneEntered = false
    @JvmField var isAnswerTwoEntered = false
    @JvmField var isAnswerThreeEntered = false
    /**
     * Filled in onCreate and read in init. If it is read while still unset, the lateinit access
     * throws, and the try around the dropdown fill catches that like any other exception.
     */
    lateinit var securityQuestionList: LinkedHashMap<String, String>
    /**
     * Nullable because arguments?.getBoolean yields null when the fragment has no arguments. init
     * tests it with == true, so null behaves like false.
     */
    @JvmField var fromSettings: Boolean? = false

    /**
     * Holds the text last reported by dropdown one, or restored from the "securityQuestion1"
     * argument; an empty string means nothing is chosen.
     */
    @JvmField var selectedQuestionOne = ""

    @JvmField var selectedQuestionTwo = ""

    @JvmField var selectedQuestionThree = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Save is only enabled once every question is selected and every answer is entered
    fun updateSaveButtonState() {
        // Example: with all three questions selected but answer two missing, answersEntered is
        // false, so Save is disabled. btnSave is nullable, so a call before init finds the button
        // does nothing.
        val questionsSelected = isQuestionOneSelected && isQuestionTwoSelected && isQuestionThreeSelected
        val answersEntered = isAnswerOneEntered && isAnswerTwoEntered && isAnswerThreeEntered
        if ((questionsSelected && answersEntered)) {
            btnSave?.enable()
        } else {
            btnSave?.disable()
        }
    }


    override fun getResourceId(): Int = R.layout.fragment_security_questions

    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        spinnerSecQuestionOne = view.findViewById(R.id.spinner_sec_question_one)
        spinnerSecQuestionTwo = view.findViewById(R.id.spinner_sec_question_two)
        spinnerSecQuestionThree = view.findViewById(R.id.spinner_sec_question_three)
        etSecAnswerOne = view.findViewById(R.id.et_sec_answer_one)
        etSecAnswerTwo = view.findViewById(R.id.et_sec_answer_two)
        etSecAnswerThree = view.findViewById(R.id.et_sec_answer_three)
        txtSecurityQuestionDesc = view.findViewById(R.id.txt_sec_question_desc)
        btnSave = view.findViewById(R.id.btn_save)
        imgBack = view.findViewById(R.id.back)

        txtSecurityQuestionDesc.text = StringResources.translate("profile_security_question_description")
        spinnerSecQuestionOne?.setLabel(StringResources.translate("profile_sec_question_1"))
        spinnerSecQuestionTwo?.setLabel(StringResources.translate("profile_sec_question_2"))
        spinnerSecQuestionThree?.setLabel(StringResources.translate("profile_sec_question_3"))
        etSecAnswerOne?.setLabel(StringResources.translate("profile_sec_answer_1"))
        etSecAnswerTwo?.setLabel(StringResources.translate("profile_sec_answer_2"))
        etSecAnswerThree?.setLabel(StringResources.translate("profile_sec_answer_3"))
        btnSave?.text = StringResources.translate("global_save")

        fromSettings = arguments?.getBoolean("FromSettings", false)

        // In the settings case the description is hidden and the back button keeps its layout
        // visibility. Otherwise the description shows and back is hidden, which later makes
        // onViewCreated announce through the toolbar instead.
        if (fromSettings == true) {
            txtSecurityQuestionDesc.visibility = View.GONE
        } else {
            txtSecurityQuestionDesc.visibility = View.VISIBLE
            imgBack.visibility = View.GONE
        }

        btnSave?.setOnClickListener(ActionClickListener(8, this))

        toolbarTitle?.setTextColor(requireContext().getColor(R.color.colorBlack))

        toolbarTitle?.text = StringResources.translate("settings_security_questions")

        // Each answer's inner EditText gets an accessibility delegate built from the same
        // translated label as its visible input.
        etSecAnswerOne?.editText?.let {
            it.accessibilityDelegate = AccessibilityHelper(StringResources.translate("profile_sec_answer_1"), it)
        }
        etSecAnswerTwo?.editText?.let {
            it.accessibilityDelegate = AccessibilityHelper(StringResources.translate("profile_sec_answer_2"), it)
        }
        etSecAnswerThree?.editText?.let {
            it.accessibilityDelegate = AccessibilityHelper(StringResources.translate("profile_sec_answer_3"), it)
        }

        // Each selection stores the text, sets the flag and rechecks Save. Choosing a blank entry
        // clears the flag, so Save becomes disabled again.
        spinnerSecQuestionOne?.setDropDownItemSelectListener { str, _ ->
            selectedQuestionOne = str
            isQuestionOneSelected = str.isNotEmpty()
            updateSaveButtonState()
        }

        spinnerSecQuestionTwo?.setDropDownItemSelectListener { str, _ ->
            selectedQuestionTwo = str
            isQuestionTwoSelected = str.isNotEmpty()
            updateSaveButtonState()
        }

        spinnerSecQuestionThree?.setDropDownItemSelectListener { str, _ ->
            selectedQuestionThree = str
            isQuestionThreeSelected = str.isNotEmpty()
            updateSaveButtonState()
        }

        // Add Dropdown Items
        AppLogger.logEvent("SecurityFragment", "Started ", "SecurityQuestionsFragment")
        try {
            // One map feeds all three dropdowns, so each dropdown offers the same questions.
            val hashMap = securityQuestionList

            // An empty map leaves all three dropdowns unfilled; the logs then report a size of 0.
            if (hashMap.isNotEmpty()) {
                spinnerSecQuestionOne?.setHashMap(hashMap)
                spinnerSecQuestionTwo?.setHashMap(hashMap)
                spinnerSecQuestionThree?.setHashMap(hashMap)
            } else {
                AppLogger.logEvent("securityQuestion1", "Security question list is 0", mActivity?.localClassName.toString())
                AppLogger.logMessage("security list size" + hashMap.size, mActivity?.localClassName.toString())
                // An empty list records its key set, printed as "[]", under "securityQuestionKeys"
                // in FirebaseCrashlytics.
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCustomKey("securityQuestionKeys", hashMap.keys.toString())

            }

        } catch (e: Exception) {
            // A failure while filling the dropdowns is only logged. init carries on to attach the
            // answer watchers and restore the arguments.
            AppLogger.logEvent("securityQuestion1", e.toString(), mActivity?.localClassName.toString())
            AppLogger.logMessage(e.toString(), mActivity?.localClassName.toString())

        }

        AppLogger.logEvent("SecurityFragment", "Ended ", "SecurityQuestionsFragment")

        // Listener

        etSecAnswerOne?.editText?.addTextChangedListener(AnswerTextWatcher(this, 0))
        etSecAnswerTwo?.editText?.addTextChangedListener(AnswerTextWatcher(this, 1))
        etSecAnswerThree?.editText?.addTextChangedListener(AnswerTextWatcher(this, 2))

        // Load Existing Securities Questions and answers
        try {
            // A null argument leaves dropdown one untouched. An empty string still sets the
            // description and the selected text but not the flag, so the flag keeps its earlier
            // value.
            val str0 = arguments?.getString("securityQuestion1")
            if (str0 != null) {
                spinnerSecQuestionOne?.setSelectedDescription(str0)
                selectedQuestionOne = str0
                if (str0.isNotEmpty()) {
                    isQuestionOneSelected = true
                }
            }
        } catch (e: Exception) {
            AppLogger.logMessage("securityQuestion1Argument $e ", "SecurityQuestionsFragment")
        }
        // A missing "securityAnswer1" passes null to setText, which leaves the field empty.
        etSecAnswerOne?.editText?.setText(arguments?.getString("securityAnswer1"))
        try {
            val str0 = arguments?.getString("securityQuestion2")
            if (str0 != null) {
                spinnerSecQuestionTwo?.setSelectedDescription(str0)
                selectedQuestionTwo = str0
                if (str0.isNotEmpty()) {
                    isQuestionTwoSelected = true
                }
            }
        } catch (e: Exception) {
            AppLogger.logMessage("securityQuestion2Argument $e ", "SecurityQuestionsFragment")
        }
        etSecAnswerTwo?.editText?.setText(arguments?.getString("securityAnswer2"))
        try {
            val str0 = arguments?.getString("securityQuestion3")
            if (str0 != null) {
                spinnerSecQuestionThree?.setSelectedDescription(str0)
                selectedQuestionThree = str0
                if (str0.isNotEmpty()) {
                    isQuestionThreeSelected = true
                }
            }
        } catch (e: Exception) {
            AppLogger.logMessage("securityQuestion3Argument $e ", "SecurityQuestionsFragment")
        }
        etSecAnswerThree?.editText?.setText(arguments?.getString("securityAnswer3"))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A flag of "Y" in any case (for example "y") selects challangeSecQuestionList. Any other
        // value, including null, selects challangeQuestionList. Either list goes through
        // parseToReversedMap.
        val securityQuestion =
            if (AppConfig.secQuestionFlag.equals(
                    "Y",
                    true
                )
            ) AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeSecQuestionList) else AppUtils.parseToReversedMap(
                DropDownData.dynamicPageLoad?.challangeQuestionList
            )
        securityQuestionList = securityQuestion
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Sets the window's decor view to automatic accessibility importance so accessibility
        // services can reach this screen's views.
        requireActivity().window.decorView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO

        // When the back button is still visible (the settings case), the announcement goes through
        // it, and the return skips the toolbar announcement. Posting defers the announcement until
        // after layout. The isAdded/isRemoving check drops it if the fragment has left in the
        // meantime.
        if (imgBack.visibility != View.GONE) {
            imgBack.post {
                if (isAdded && !isRemoving) {
                    imgBack.announceForAccessibility(StringResources.translate("profile_security_question"))
                }
            }
            return
        }
        // Otherwise the toolbar title is announced after layout, with no check on whether the
        // fragment is still attached.
        val toolbar = view.findViewById<View>(R.id.toolbar_title)
        toolbar.post {
            toolbar.announceForAccessibility(
                StringResources.translate(
                    "settings_security_questions"
                )
            )
        }
    }
}
