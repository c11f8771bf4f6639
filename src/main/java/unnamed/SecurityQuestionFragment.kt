/*
 * Shows one security question with an answer field. init reads the question from the arguments and
 * swaps it for the matching key of the reversed question map. It then inflates a question row into
 * the container and wires the answer watcher and the continue button handler. onCreateView reports
 * the screen to analytics and picks the screen name by whether the fragment was opened from
 * account registration.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics

class SecurityQuestionFragment : BaseFragment() {

    lateinit var questionText: CMTextView
    lateinit var etAnswer: CMTextInput
    @JvmField var continueButton: CMButton? = null

    @JvmField var isFromRegisterAccount :Boolean? = false


    override fun getResourceId(): Int {
        return R.layout.fragment_answer_security_question
    }

    override fun init(view: View) {

        // getBoolean gives false when the key is absent, but the safe call makes this null when
        // there are no arguments at all.
        isFromRegisterAccount = arguments?.getBoolean("isFromRegisterAccount")

        continueButton = view.findViewById(R.id.btn_continue)

        val container = view.findViewById<LinearLayout>(R.id.ll_security_questions)
        if (container != null) {
            val questionLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_security_question, null)
            val title = questionLayout.findViewById<CMTextView>(R.id.tv_title)
            title.text=StringResources.getString("global_security_question")
            questionText = questionLayout.findViewById(R.id.tv_question)
            val question: String? = arguments?.getString("securityQuestion")
            // Falls back to the passed question when no entry matches it
            var questionTxt: String? = question
            // The "Y" flag, compared case-insensitively, picks the security-question list over the
            // challenge list. The loop makes the same choice again, so the size and the scanned
            // map come from the same list.
            val maxSize: Int = if (AppConfig.secQuestionFlag.equals("Y", true)){
                AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeSecQuestionList).size
            }else {
                AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeQuestionList).size
            }
            // Matches entries by position: when the value at index i equals the passed question,
            // the key at the same index becomes the shown text, and with several matches the last
            // one wins. Example: keys [K0, K1] with values [V0, V1] and question V1 show K1.
            for (i in 0 until maxSize) {
                val map =  if (AppConfig.secQuestionFlag.equals("Y", true)){
                    AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeSecQuestionList)
                }else {
                    AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeQuestionList)
                }
                if (ArrayList(map.values)[i] == question) {
                    questionTxt = ArrayList(map.keys)[i].toString()
                }
            }
            questionText.text = questionTxt ?: ""
            etAnswer = questionLayout.findViewById(R.id.et_answer)
            etAnswer.setLabel(StringResources.getString("global_security_answer"))
            etAnswer.editText.addTextChangedListener(SecurityAnswerWatcher(this))
            container.addView(questionLayout)
        }

        //Button handling actions
        continueButton?.setOnClickListener(ClickHandler(2, this))

        view.findViewById<CMTextView>(R.id.txt_sercurity_question).text =  StringResources.getString("global_security_question")
        view.findViewById<CMButton>(R.id.btn_continue).text =  StringResources.getString("global_continue")
        view.findViewById<CMTextView>(R.id.txt_answer_security_que).text =  StringResources.getString("login_answer_security_questions_message")

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // The screen name separates the registration flow from the password-reset flow, and the
        // flag must be non-null by this point.
        val screenName = if (isFromRegisterAccount!!) "register_sequrity_question" else "reset_password_via_security"
        val activity = mActivity
        val firebaseAnalytics: FirebaseAnalytics = ViewUtils.getFirebaseAnalytics(activity, activity)
        // Crash reports are tagged with the service id only when one is set.
        if (AppConfig.serviceId?.isNotEmpty() == true) FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        firebaseAnalytics.setCurrentScreen(activity!!, screenName, null)
        firebaseAnalytics.logEvent(screenName, null)

        return rootView
    }


}
