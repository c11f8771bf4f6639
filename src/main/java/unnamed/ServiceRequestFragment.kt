/*
 * A service request form fragment that collects a topic, a sub-topic filtered by that topic, a
 * message of up to 2000 characters, up to four file attachments and, for guests, name and email
 * fields. Dropdown and text listeners set the completion flags, and each change calls
 * updateSubmitButton to enable or disable submit. For an attachment, a tap on a row or its right
 * icon sets attachmentIndex from the row's tag, opens the document picker, and the result is
 * checked and stored in attachmentPaths under that slot. onCreate must fill topicList and
 * subTopicList before init reads them, and onContactUsModelLoaded later moves to a success screen
 * through whichever host activity is showing the fragment.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.contactus.ContactUsModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.modules.login.LoginActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.android.material.textfield.TextInputEditText
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Acts as the click listener for the attachment text fields and as the drawable listener for their
 * right-hand icons, so one instance handles every attachment row.
 */
class ServiceRequestFragment : BaseServiceRequestFragment(), PermissionGrantedListener, View.OnClickListener,
    DrawableClickListener {

    lateinit var topicDropDown: CMDropDownView
    lateinit var subTopicDropDown: CMDropDownView
    lateinit var messageEdt: CMTextInput
    lateinit var tvAdditionalAttachments: CMTextView
    lateinit var llAttachments: LinearLayout
    lateinit var etAttachment: CMTextInput
    lateinit var btnSubmit: CMButton
    lateinit var btnViewPreviousRequests: CMButton
    var pendingValue: String? = null
    var pendingName: String? = null
    var pendingLabel: String? = null
    /**
     * Filled in onCreate and read in init; init runs into an uninitialized lateinit if it is
     * called before onCreate.
     */
    lateinit var topicList: LinkedHashMap<String, String>
    lateinit var subTopicList: LinkedHashMap<String, String>
    var pendingSrNumber: String? = null
    // Track field completion
    var topicSelected = false
    var subTopicSelected = false
    var messageFilled = false
    @JvmField var firstNameFilled = false
    @JvmField var lastNameFilled = false
    var emailFilled = false
    var retypeEmailFilled = false
    lateinit var etFirstName: CMTextInput
    lateinit var etLastName: CMTextInput
    lateinit var etEmail: CMTextInput
    lateinit var etReTypeEmail: CMTextInput
    lateinit var etCellPhone: CMTextInput
    /**
     * Set in init; until then every tag lookup through it yields null and does nothing.
     */
    var rootView: View? = null
    var isGuestUser = false
    /**
     * Stays -1 until a row is tapped or a row is added; the picker result writes into whatever
     * slot this holds at that moment.
     */
    var attachmentIndex = -1
    /**
     * Maps an attachment slot number (1 to 4) to the selected file's path string;
     * onDrawableRightClick removes a slot's entry when its field is cleared.
     */
    val attachmentPaths = HashMap<Int, String>()
    var pendingText = ""
    /** The typed message, taken when submitting. */
    var message: String? = null

    // Enables submit once topic, sub-topic and message are set, plus the contact fields for guests
    fun updateSubmitButton() {
        // For example, a guest who has chosen a topic and a sub-topic and typed a message but left
        // the retype-email field empty still gets a disabled button; a signed-in user with the
        // same input gets an enabled one.
        if (topicSelected && subTopicSelected && messageFilled) {
            if (isGuestUser) {
                if (firstNameFilled && lastNameFilled && emailFilled && retypeEmailFilled) {
                    btnSubmit.enable()
                } else {
                    btnSubmit.disable()
                }
            } else {
                btnSubmit.enable()
            }
        } else {
            btnSubmit.disable()
        }
    }

    // First slot (1 to 4) whose tag no attachment row holds yet, or -1 when all are used
    private fun freeAttachmentSlot(): Int {
        // With rows tagged attachment1 and attachment3 present, the loop returns 2, so a removed
        // middle slot is reused before a higher one.
        for (index in 1..4) {
            if (llAttachments.findViewWithTag<View>("attachment$index") == null) {
                return index
            }
        }
        return -1
    }

    // First attachment slot (1 to 4) without a selected file, or -1 when all are taken
    fun nextAttachmentIndex(): Int {
        for (index in 1 until 5) {
            if (!attachmentPaths.containsKey(index)) {
                return index
            }
        }
        return -1
    }

    /**
     * Works on the slot in attachmentIndex, so the caller must set that index before the picker
     * opens. The right icon becomes the delete icon; onDrawableRightClick treats a field with text
     * as one to clear.
     */
    fun setAttachmentName(name: String) {
        val att = rootView?.findViewWithTag<CMTextInput>("attachment$attachmentIndex")
        att?.setText(name)

        rootView?.findViewWithTag<CMTextInput>("attachment$attachmentIndex")?.drawableRight = mActivity!!.getDrawable(R.drawable.ic_delete)
        rootView?.findViewWithTag<CMTextInput>("attachment$attachmentIndex")?.setRightDrawable(rootView?.findViewWithTag<CMTextInput>("attachment$attachmentIndex")?.drawableRight)
    }

    /**
     * Registered in a property initializer, so the contract is in place before the fragment is
     * created. OpenDocument takes the MIME type array passed by openFilePicker and returns null
     * when the user backs out.
     */
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            val selectedUri = uri ?: return@registerForActivityResult
            // The MIME type is checked before the file is copied or resolved, so a rejected TIFF
            // never reaches attachmentPaths.
            val mimeType = ClassRegistry.getFileType(selectedUri, requireActivity())

            // Matches "tiff" in any case, so "image/TIFF" is rejected as well.
            if (mimeType != null && mimeType.contains("tiff", ignoreCase = true)) {
                Toast.makeText(
                    requireActivity(),
                    StringResources.labels?.optString("image_not_supported") ?: "",
                    Toast.LENGTH_LONG
                ).show()
                return@registerForActivityResult
            }

            val file = ClassRegistry.getFile(selectedUri, requireActivity())

            file?.let {
                // Integer division in KB: a file of 2,098,175 bytes gives 2048 and is accepted,
                // while 2,098,176 bytes gives 2049 and is rejected with a toast.
                val fileSizeInKB = it.length() / 1024
                if (fileSizeInKB > 2048) {
                    Toast.makeText(
                        requireActivity(),
                        StringResources.labels?.optString("global_attachment_size_less_than_2_mb") ?: "",
                        Toast.LENGTH_LONG
                    ).show()
                    return@let
                }
                // Stored under the slot chosen before the picker opened; a second pick for the
                // same slot overwrites the earlier path.
                attachmentPaths[attachmentIndex] = it.toString()
                setAttachmentName(it.name)
            }
        }

    override fun onAttachRequested() {
        openFilePicker()
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_contact_us
    }

    /**
     * Binds every view, sets the localized labels and accessibility text, and wires the listeners;
     * it reads topicList and subTopicList, so onCreate must have run first.
     */
    override fun init(view: View) {
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)
        mActivity?.getColor(R.color.colorBlack)?.let { toolbarTitle.setTextColor(it) }
        toolbarTitle?.text = StringResources.labels?.optString("global_service_request") ?: ""

        topicDropDown = view.findViewById(R.id.dropdown_topic)!!
        subTopicDropDown = view.findViewById(R.id.dropdown_subtopic)!!
        messageEdt = view.findViewById(R.id.et_message)!!
        llAttachments = view.findViewById(R.id.llAttachments)!!
        btnSubmit = view.findViewById(R.id.btn_submit)!!
        tvAdditionalAttachments = view.findViewById(R.id.tvAdditionalAttachments)!!
        btnViewPreviousRequests = view.findViewById(R.id.btn_view_previous_requests)!!
        etAttachment = view.findViewById(R.id.edt_attachment)!!
        // The attachment field only shows a chosen file name, so autofill suggestions are kept off
        // it.
        etAttachment.editText.disableAutofill()

        etFirstName = view.findViewById(R.id.et_first_name)!!
        etLastName = view.findViewById(R.id.et_last_name)!!
        etEmail = view.findViewById(R.id.et_email)!!
        etReTypeEmail = view.findViewById(R.id.et_retype_email)!!
        etCellPhone = view.findViewById(R.id.et_cell_phone)!!

        // Check if user is guest from arguments
        isGuestUser = arguments?.getBoolean("isGuestUser") == true
        // Show guest fields if user is guest
        if (isGuestUser) {
            view.findViewById<LinearLayout>(R.id.ll_name).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_contact_info).visibility = View.VISIBLE
        }


        btnViewPreviousRequests.setOnClickListener {
            // Guests are asked to log in instead of seeing previous requests.
            if (AppPreference.isGuest) {
                mActivity?.loginDialog()
            } else {
                if (isAdded) {
                    val fragment = PreviousRequestsFragment()
                    // The host activity decides how the screen opens: MainActivity shows it as a
                    // details fragment, and LoginActivity swaps it into its frameLayout. Any other
                    // host does nothing.
                    if (activity is MainActivity) {
                        (activity as MainActivity).showDetailsFragment(
                            fragment,
                            PreviousRequestsFragment::class.java.simpleName,
                            true
                        )
                    } else if (activity is LoginActivity) {
                        replaceFragment(
                            R.id.frameLayout,
                            fragment,
                            PreviousRequestsFragment::class.java.simpleName,
                            true
                        )
                    }
                }
            }
        }

        val infoText = view.findViewById<CMTextView>(R.id.txt_action)

        infoText.setOnClickListener(this)

        // The topic dropdown gets the whole topic map; the sub-topic map is only given once a
        // topic is chosen.
        topicDropDown.setHashMap(topicList)

        rootView = view


        (view.findViewById<CMTextView>(R.id.txt_contact_info) as CMTextView).apply {
            text = StringResources.getLabel("contact_us_contact_info")
            // The spoken description comes from its own label key, so the screen reader text can
            // differ from what is shown.
            contentDescription = StringResources.getLabel("contact_us_contact_info_desc")
        }
        view.findViewById<CMDropDownView>(R.id.dropdown_topic).setLabel(StringResources.getLabel("global_topic"))
        view.findViewById<CMDropDownView>(R.id.dropdown_subtopic).setLabel(StringResources.getLabel("global_sub_topic"))
        (view.findViewById<CMTextView>(R.id.tvAdditionalAttachments) as CMTextView).apply {
            text = StringResources.getLabel("global_additional_attachments")
            // Parentheses are removed from the spoken text only; the visible text keeps them.
            contentDescription =
                StringResources.getLabel("global_additional_attachments").toString()
                    .replace("(", "", false)
                    .replace(")", "", false)
        }
        view.findViewById<CMTextInput>(R.id.et_message).setLabel(StringResources.getLabel("global_message"))
        (view.findViewById<CMButton>(R.id.btn_submit) as CMButton).apply {
            setText(StringResources.getLabel("globaL_submit"))
        }

        (view.findViewById<CMButton>(R.id.btn_view_previous_requests) as CMButton).apply {
            setText(StringResources.getLabel("global_view_previous_requests"))
        }
        view.findViewById<CMTextView>(R.id.txt_action)
            .setText(StringResources.getLabel("global_plus_upload"))
        etAttachment.label = StringResources.getLabel("global_attachments_optional")
        etFirstName.label = StringResources.getLabel("pay_bill_first_name")
        etLastName.label = StringResources.getLabel("pay_bill_last_name")
        etEmail.label = StringResources.getLabel("global_email")
        etReTypeEmail.label = StringResources.getLabel("global_retype_email")
        etCellPhone.label = StringResources.getLabel("global_cell_phone_optional")

        (view.findViewById<CMTextView>(R.id.txt_warning_info) as CMTextView).apply {
            text = StringResources.getLabel("contact_us_warning_info")
        }

        // Accessibility for attachment section
        tvAdditionalAttachments.isClickable = true
        // Paired with the delegate below so screen readers announce the "add attachment" text as a
        // button that can be pressed.
        tvAdditionalAttachments.isFocusable = true

        tvAdditionalAttachments.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                v: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                // Reporting the ImageButton class makes accessibility services treat the text as a
                // button and read its content description as its text.
                info.className = "android.widget.ImageButton"
                info.text = v.contentDescription.toString()
            }
        }
        (tvAdditionalAttachments.parent as? View)?.apply {
            // Posted so getHitRect runs after layout has given the view its size; run right away
            // it could read an empty rectangle.
            post {
                val rect = Rect()
                tvAdditionalAttachments.getHitRect(rect)

                // Raw pixels, not dp: a 100 by 40 px hit rect grows to 196 by 136 px, so the
                // enlarged target's physical size changes with screen density.
                val bufferPadding = 48

                rect.top -= bufferPadding
                rect.bottom += bufferPadding
                rect.left -= bufferPadding
                rect.right += bufferPadding

                touchDelegate = TouchDelegate(rect, tvAdditionalAttachments)
            }
        }

        etAttachment.editText.apply {
            // Not focusable, so a tap goes straight to onClick and opens the picker instead of
            // showing a keyboard.
            isFocusable = false
            isClickable = true
            setOnClickListener(this@ServiceRequestFragment)
        }

        etAttachment.setDrawableClickListener(this)
        // The first field owns slot 1; onClick and onDrawableRightClick read this tag to pick the
        // slot.
        etAttachment.editText.tag = "attachment1"

        // Long press is off so no text selection or paste menu can change the displayed file name.
        etAttachment.editText.isLongClickable = false

        // Only the four required guest fields are watched; the optional cell phone never affects
        // the submit state.
        etFirstName.editText.addTextChangedListener(FormTextWatcher(this, etFirstName))
        etLastName.editText.addTextChangedListener(FormTextWatcher(this, etLastName))
        etEmail.editText.addTextChangedListener(FormTextWatcher(this, etEmail))
        etReTypeEmail.editText.addTextChangedListener(FormTextWatcher(this, etReTypeEmail))


        // A new topic resets the sub-topic: its value is cleared, its list is refiltered for the
        // topic, and subTopicSelected goes back to false so submit waits for a new choice.
        topicDropDown.setDropDownItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(dropDownValue: DropDownValue) {
                pendingText = dropDownValue.value ?: ""
                rootView?.findViewById<CMDropDownView>(R.id.dropdown_subtopic)?.clearDropDownValue()
                // Keeps only the sub-topics whose mobileIssueCatCd entry matches the chosen topic.
                subTopicDropDown.setHashMap(subTopicList.filterDropDownViewWithKey("mobileIssueCatCd", dropDownValue))
                rootView?.findViewById<CMDropDownView>(R.id.dropdown_subtopic)?.clearDropDownValue()
                subTopicDropDown.setSelectedDescription("")
                subTopicSelected = false
                // Only a non-empty value marks the topic as chosen and refreshes the button.
                if (pendingText != "") {
                    topicSelected = true
                    updateSubmitButton()
                }
            }
        })

        subTopicDropDown.setDropDownItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(dropDownValue: DropDownValue) {
                // The sub-topic flag is set only for a non-empty value; clearing the list in the
                // topic listener is what resets it.
                pendingText = dropDownValue.value ?: ""
                if (pendingText != "") {
                    subTopicSelected = true
                    updateSubmitButton()
                }
            }
        })



        // A blank message turns the flag off and puts focus back on the field.
        messageEdt.editText.addTextChangedListener(TextChangeListener { text ->
            if (text.trim().isEmpty()) {
                messageFilled = false
                updateSubmitButton()
                messageEdt.editText.requestFocus()
            } else if (text.length <= 2000) {
                messageFilled = true
                updateSubmitButton()
            } else {
                messageEdt.editText.requestFocus()
            }
        })


        // The 0 argument selects the submit action of ContactUsClickListener; the remove buttons
        // below use 3 with the same listener class.
        btnSubmit.setOnClickListener(ContactUsClickListener(this, 0))

        // Shows the first key of the topic map, in insertion order, as the initial description;
        // the isNotEmpty check keeps keyList[0] in range.
        if (topicList.isNotEmpty()) {
            val keyList = ArrayList<String>()
            val keySet = ArrayList<String>()

            for (index in topicList.keys) {
                keySet.add(index)
            }
            keyList.addAll(keySet)
            topicDropDown.setSelectedDescription(keyList[0])

        }
        if (subTopicList.isNotEmpty()) {
            val keyList = ArrayList<String>()
            val keySet = ArrayList<String>()

            for (index in subTopicList.keys) {
                keySet.add(index)
            }
            keyList.addAll(keySet)
            // Same as for topics: the first sub-topic key in insertion order becomes the shown
            // description.
            subTopicDropDown.setSelectedDescription(keyList[0])

        }
        // Adds one more attachment row to llAttachments. Rows are numbered through their tags, and
        // the add control is hidden once four rows exist.
        tvAdditionalAttachments.setOnClickListener {
            tvAdditionalAttachments.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                null
            )
            // Counted before the new row is added, so one existing row gives 1 here.
            val noOfAttachments = llAttachments.childCount
            val addedView =
                layoutInflater.inflate(R.layout.inflate_contact_us_attachment, null) as View
            // With a single row this always yields 2. Otherwise it looks in the last row for a
            // view whose id equals the row count plus one and takes that id plus 1, falling back
            // to 2.
            attachmentIndex =
                if (noOfAttachments != 1 && llAttachments.getChildAt(noOfAttachments - 1)
                        .findViewById<CMTextInput>(
                            noOfAttachments + 1
                        ) != null
                ) {
                    llAttachments.getChildAt(noOfAttachments - 1)
                        .findViewById<CMTextInput>(noOfAttachments + 1).id + 1
                } else {
                    2
                }
            // Inflated without a parent, so the row's root has no layout params until addView
            // supplies the LinearLayout ones below.
            addedView.findViewById<TextView>(R.id.textView_warning).visibility = View.VISIBLE
            var layoutParams =
                addedView.findViewById<TextView>(R.id.textView_warning).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                0,
                AppUtils.convertDpToPixel(8f, mActivity as Activity)
                    .toInt(), 0, 0
            )

            val txtAttach = addedView.findViewById<CMTextInput>(R.id.edt_attachment)
            val textView = addedView.findViewById<TextView>(R.id.textView_warning)

            // --- Set IDs ---
            // The field keeps its layout id edt_attachment: the row lookups below and the remove
            // control find it by that id. The warning's id is offset by 10000.
            textView.id = attachmentIndex + 10000

            // Unlike the first field, the added row's field allows autofill.
            txtAttach.editText.enableAutofill()

            // --- Convert DP to PX ---
            val dpToPx: (Float) -> Int = { dp ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    resources.displayMetrics
                ).toInt()
            }

            (textView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Places the warning under the first attachment field and between the new field's
                // edges, with 8dp side and top margins.
                startToStart = txtAttach.id
                topToBottom = etAttachment.id
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                endToEnd = txtAttach.id
                dpToPx(8f).let { marginStart = it }
                dpToPx(8f).let { topMargin = it }
                dpToPx(8f).let { marginEnd = it }
            }

            (txtAttach.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                // Looks up tvAdditionalAttachments inside the inflated row, not the fragment's own
                // view.
                topToBottom = addedView.findViewById<CMTextView>(R.id.tvAdditionalAttachments).id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                dpToPx(8f).let { marginStart = it }
                dpToPx(8f).let { topMargin = it }
                dpToPx(8f).let { marginEnd = it }
                // For a second or later row, the new field's top and bottom are tied to the
                // current last row's id.
                if (llAttachments.childCount != 1) {
                    topToTop =
                        llAttachments
                            .getChildAt(llAttachments.childCount - 1)
                            .id
                    bottomToBottom =
                        llAttachments
                            .getChildAt(llAttachments.childCount - 1)
                            .id
                }
            }


            txtAttach.setLabel(StringResources.getLabel("global_attachments_optional"))
            txtAttach.editText.apply {
                isFocusable = false
                isClickable = true
                setOnClickListener(this@ServiceRequestFragment)
            }
            txtAttach.setDrawableClickListener(this@ServiceRequestFragment)
            // Takes the first slot tag that no row in llAttachments holds yet. The same tag is set
            // again after addView.
            txtAttach.editText.tag = "attachment${freeAttachmentSlot()}"

            // The first added row and later ones are configured in two branches that repeat the
            // same steps on the row just appended, found as the last child of llAttachments.
            if (llAttachments.childCount == 1) {
                llAttachments.addView(
                    addedView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )

                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                ))
                    .setLabel(StringResources.getLabel("global_attachments_optional"))
                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                )).editText.apply {
                    isFocusable = false
                    isClickable = true
                    setOnClickListener(this@ServiceRequestFragment)
                }

                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                )).editText.enableAutofill()
                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                )).editText.tag = txtAttach.editText.tag
                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                )).setDrawableClickListener(this@ServiceRequestFragment)
                // Only added rows show a remove control; the first field never gets one.
                llAttachments[llAttachments.childCount - 1].findViewById<TextView>(R.id.remove_image).apply {
                    visibility = View.VISIBLE
                    accessibilityDelegate = object : View.AccessibilityDelegate() {
                        override fun onInitializeAccessibilityNodeInfo(
                            v: View,
                            info: AccessibilityNodeInfo
                        ) {
                            super.onInitializeAccessibilityNodeInfo(v, info)
                            // Announced as a button whose spoken text is the view's content
                            // description.
                            info.className = "android.widget.ImageButton"
                            info.contentDescription = v.contentDescription.toString()
                        }
                    }
                }
                (llAttachments[llAttachments.childCount - 1].findViewById<TextView>(R.id.remove_image)).setOnClickListener(
                    ContactUsClickListener(this, 3)
                )
            } else if (llAttachments.childCount in 2..4) {
                // This branch applies while 2 to 4 rows exist. Reaching 4 rows hides the add
                // control right after, so in practice it runs from 2 or 3 rows.
                llAttachments.addView(
                    addedView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )

                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                ))
                    .setLabel(StringResources.getLabel("global_attachments_optional"))
                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                )).editText.apply {
                    isFocusable = false
                    isClickable = true
                    setOnClickListener(this@ServiceRequestFragment)
                }
                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                )).editText.tag = txtAttach.editText.tag
                (llAttachments[llAttachments.childCount - 1].findViewById<CMTextInput>(
                    R.id.edt_attachment
                )).setDrawableClickListener(this@ServiceRequestFragment)
                llAttachments[llAttachments.childCount - 1].findViewById<TextView>(R.id.remove_image)
                    .apply {
                        visibility = View.VISIBLE
                        accessibilityDelegate = object : View.AccessibilityDelegate() {
                            override fun onInitializeAccessibilityNodeInfo(
                                v: View,
                                info: AccessibilityNodeInfo
                            ) {
                                super.onInitializeAccessibilityNodeInfo(v, info)
                                info.className = "android.widget.ImageButton"
                                info.contentDescription = v.contentDescription.toString()
                            }
                        }
                    }
                (llAttachments[llAttachments.childCount - 1].findViewById<TextView>(R.id.remove_image)).setOnClickListener(
                    ContactUsClickListener(this, 3)
                )
            }
            // For example, 1 row plus three taps gives 4 rows, and the add control becomes
            // invisible. onDrawableRightClick shows it again when a row is removed.
            if (llAttachments.childCount == 4) {
                tvAdditionalAttachments.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Handles results for request code 111 through the older activity-result path, with the same
     * TIFF and 2 MB checks as filePickerLauncher.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {

            // A cancelled or empty result is only logged and leaves both the slot and its field
            // unchanged.
            if (data == null || data.data == null) {
                AppLogger.logWithTag(
                    "ServiceRequest",
                    "data is null",
                    mActivity?.localClassName.toString()
                )
                AppLogger.log(
                    "ServiceRequestOnActivityResult" + "${data?.data}",
                    mActivity?.localClassName.toString()
                )
                return
            } else {

                val selectedImage: Uri? = data.data
                if (selectedImage != null) {
                    val mimeType = ClassRegistry.getFileType(selectedImage, activity!!)

                    // Unlike the launcher callback, this match is case-sensitive, so only a
                    // lowercase "tiff" is rejected.
                    if (mimeType != null && mimeType.contains("tiff")) {
                        Toast.makeText(
                            activity,
                            StringResources.labels?.optString("image_not_supported") ?: "",
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    val file = ClassRegistry.getFile(selectedImage, activity!!)

                    if (file != null) {
                        val fileSizeInKB = file.length() / 1024
                        // The same limit as the launcher: up to 2048 whole KB after integer
                        // division is accepted.
                        if (fileSizeInKB <= 2048) {
                            attachmentPaths[attachmentIndex] = file.toString()
                            setAttachmentName(file.name)
                        } else {
                            Toast.makeText(
                                activity!!,
                                StringResources.labels?.optString("global_attachment_size_less_than_2_mb")
                                    ?: "",
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }
                }

            }
        }
    }

    /**
     * Reacts only to views whose id is text_input_edt_data, the edit text inside an attachment
     * field, and uses the view's tag to choose the slot.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.text_input_edt_data -> {

                // An unknown tag keeps the previous attachmentIndex, so the picker result would go
                // to the last slot that was chosen.
                when (view.tag) {
                    "attachment1" -> {
                        attachmentIndex = 1
                    }

                    "attachment2" -> {
                        attachmentIndex = 2
                    }

                    "attachment3" -> {
                        attachmentIndex = 3
                    }

                    "attachment4" -> {
                        attachmentIndex = 4
                    }
                }
                openFilePicker()
            }


        }
    }

    /**
     * Opens the system document picker for the listed PDF, Word, Excel, CSV and image types. The
     * chosen file arrives in filePickerLauncher's callback.
     */
    fun openFilePicker() {
        val intent = Intent()
            .setType("*/*")
            .setAction(Intent.ACTION_GET_CONTENT)

        val mimeTypes = arrayOf(
            "application/pdf",
            "application/vnd.ms-excel",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/pdf", "text/csv", "image/jpeg", "image/bmp", "image/png",
        )

        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        // The type array passed here is what OpenDocument filters by.
        filePickerLauncher.launch(mimeTypes)
    }

    /**
     * Fills the topic and sub-topic maps from the loaded dropdown data before init binds them to
     * the dropdowns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topicList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.mobileIssueCategoryList)
        subTopicList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.issueSubcatMappList)
    }

    /**
     * Left icons have no action on attachment fields.
     */
    override fun onDrawableLeftClick(drawableView: View) {
    }

    /**
     * The right icon does two jobs: on an empty field it opens the picker for that row's slot, and
     * on a filled one it clears the slot.
     */
    override fun onDrawableRightClick(drawableView: View) {
        when (drawableView.tag) {
            "attachment1" -> {
                attachmentIndex = 1
            }

            "attachment2" -> {
                attachmentIndex = 2
            }

            "attachment3" -> {
                attachmentIndex = 3
            }

            "attachment4" -> {
                attachmentIndex = 4
            }
        }
        // The cast assumes the clicked view is the TextInputEditText that carries the tag, which
        // matches where init and the add handler put the tags.
        if (TextUtils.isEmpty((drawableView as TextInputEditText).text)) {
            openFilePicker()
        } else {
            // Clearing resets the text and puts back the upload icon, so the row shows its empty
            // state again.
            rootView?.findViewWithTag<CMTextInput>("attachment$attachmentIndex")?.setText("")

            rootView?.findViewWithTag<CMTextInput>("attachment$attachmentIndex")?.drawableRight = mActivity!!.getDrawable(R.drawable.ic_upload)
            rootView?.findViewWithTag<CMTextInput>("attachment$attachmentIndex")?.setRightDrawable(rootView?.findViewWithTag<CMTextInput>("attachment$attachmentIndex")?.drawableRight)


            // The slot's path is dropped even when the row stays, so a cleared attachment is not
            // sent.
            attachmentPaths.remove(attachmentIndex)
            // If the layout has more than one attachment field, remove the current one
            if (llAttachments.childCount > 1) {
                // Walks four parents up from the edit text to the row that was added to
                // llAttachments; it depends on the inflated row keeping that nesting depth.
                val parentView =
                    drawableView.parent.parent.parent.parent as View // Get the parent view to be removed
                llAttachments.removeView(parentView)
            }
            // For example, going from 4 rows to 3 shows the add control again. Freed tags are
            // reused by freeAttachmentSlot on the next add.
            if (llAttachments.childCount < 4) {
                tvAdditionalAttachments.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so it runs after messages already queued on the main thread. Submit state is
        // recomputed from the field flags on every resume.
        Handler(Looper.getMainLooper()).post {

            updateSubmitButton()


        }
    }

    /**
     * Called with the submission result. It builds the success screen's arguments and opens that
     * screen through the same host-activity check as the previous requests button.
     */
    override fun onContactUsModelLoaded(model: ContactUsModel.PresentationModel) {
        // A missing request number becomes an empty string, so the subtitle ends with the second
        // description alone.
        val srNumber = model.srNumber ?: ""
        sessionFlag = true
        // Handle success case
        val successFragment = SuccessFragment()
        val bundle = Bundle().apply {
            putBoolean("hideGreenBox", true)
            putString(
                "msgTitle",
                StringResources.labels?.optString("global_request_submitted") ?: ""
            )
            val description1 =
                StringResources.labels?.optString("global_request_submitted_description") ?: ""
            val description2 =
                StringResources.labels?.optString("contact_us_success_description1") ?: ""
            // The subtitle is the first description, a blank line, then the second description
            // directly followed by the request number.
            putString(
                "msgSubTitle",
                description1 + "\n\n" + description2 + srNumber
            )
            putString("btnTitle", StringResources.labels?.optString("global_ok") ?: "")
            putString("success_screen", "contact_us_confirmation")
            // The "From" value tells the success screen whether a signed-in user or a guest
            // submitted the request.
            if (!isGuestUser) {
                putString("From", "LoginService")
            } else {
                putString("From", "ServiceRequest")
            }
        }
        successFragment.arguments = bundle
        // Only MainActivity and LoginActivity hosts navigate; under any other host the success
        // screen is not shown.
        if (activity is MainActivity) {
            (activity as MainActivity).showDetailsFragment(
                successFragment,
                "SuccessMsgFragment",
                true
            )
        } else if (activity is LoginActivity) {
            replaceFragment(
                R.id.frameLayout,
                successFragment,
                "SuccessMsgFragment",
                true
            )
        }
    }

}
