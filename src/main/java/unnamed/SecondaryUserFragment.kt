/*
 * Shows a form for one secondary user: with no arguments it is an empty entry form, and with an
 * arguments bundle it shows an existing user read-only, with a switch for granting access. init
 * wires views, text watchers, click listeners and labels, then switches to the existing-user
 * layout when arguments are present. accessAllowed is the saved baseline: onCheckedChanged enables
 * Save only while the switch differs from it, saveDetails moves the baseline to the switch, and
 * restoreAccessSwitch puts the switch back to it. The back stack listener added in init is removed
 * in onDestroy.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.regex.Pattern

/**
 * Fragment for secondary user management
 */
class SecondaryUserFragment : AccountActivityBaseFragment(), CompoundButton.OnCheckedChangeListener {

    // Views
    lateinit var tvTitle: CMTextView
    lateinit var tvStatus: CMTextView
    lateinit var switchAccess: CMSwitch
    lateinit var btnSubmit: CMButton
    lateinit var btnSave: CMButton
    lateinit var btnDelete: CMButton
    lateinit var btnCancel: CMTextView
    
    // Input fields
    lateinit var etFirstName: CMTextInput
    lateinit var etMiddleInitial: CMTextInput
    lateinit var etLastName: CMTextInput
    lateinit var etEmail: CMTextInput
    lateinit var etRetypeEmail: CMTextInput
    
    // State
    var isSubmitting = false
    var isDeleting = false
    var isInitialized = false
    /**
     * Last saved access state, which the switch is compared against. It is set in init before the
     * checked listener is attached, so loading the initial state never enables Save.
     */
    var accessAllowed = false
    private var backStackListener: BackStackListener? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_secondary_user
    }

    override fun init(view: View) {
        // Setup back stack listener
        val fragmentManager = requireActivity().supportFragmentManager
        // The listener is kept in a field so onDestroy can unregister this same instance from the
        // activity's fragment manager.
        backStackListener = BackStackListener(fragmentManager)
        fragmentManager.addOnBackStackChangedListener(
            backStackListener!!
        )
        
        // Sets a flag shared across AccountActivityBaseFragment, not a field of this fragment.
        AccountActivityBaseFragment.isLoggedIn = true

        // Initialize all views
        tvTitle = view.findViewById(R.id.toolbar_title)
        tvStatus = view.findViewById(R.id.txt_status)
        switchAccess = view.findViewById(R.id.switch_allow_access)
        btnSubmit = view.findViewById(R.id.btn_submit)
        btnSave = view.findViewById(R.id.btn_save)
        btnDelete = view.findViewById(R.id.btn_delete)
        btnCancel = view.findViewById(R.id.btn_cancel)
        
        // Initialize input fields
        etFirstName = view.findViewById(R.id.et_first_name)
        etMiddleInitial = view.findViewById(R.id.et_middle_initial)
        etLastName = view.findViewById(R.id.et_last_name)
        etEmail = view.findViewById(R.id.et_email_address)
        etRetypeEmail = view.findViewById(R.id.et_retype_email_address)

        // Setup text watchers
        etFirstName.getEditText().addTextChangedListener(SecondaryUserInputWatcher(this, etFirstName))
        etLastName.getEditText().addTextChangedListener(SecondaryUserInputWatcher(this, etLastName))
        etEmail.getEditText().addTextChangedListener(SecondaryUserInputWatcher(this, etEmail))
        etRetypeEmail.getEditText().addTextChangedListener(SecondaryUserInputWatcher(this, etRetypeEmail))

        // Setup button listeners
        btnSubmit.setOnClickListener(SecondaryUserClickListener(this, 0))
        btnDelete.setOnClickListener(SecondaryUserClickListener(this, 1))
        btnCancel.setOnClickListener(SecondaryUserClickListener(this, 2))
        btnSave.setOnClickListener(SecondaryUserClickListener(this, 3))

        // Set texts using ViewUtils and StringResources
        (ViewUtils.getView("alias_secondary_user_access", tvTitle, view, R.id.txt_info) as CMTextView).text =
            StringResources.getString("alias_info")
        
        etFirstName.setLabel(StringResources.getString("global_first_name"))
        etMiddleInitial.setLabel(StringResources.getString("sign_up_mi"))
        etLastName.setLabel(StringResources.getString("global_last_name"))
        etEmail.setLabel(StringResources.getString("global_email_address"))
        etRetypeEmail.setLabel(StringResources.getString("global_retype_email_address"))
        btnSubmit.text = StringResources.getString("globaL_submit")
        btnSave.text = StringResources.getString("global_save")
        btnCancel.text = StringResources.getString("global_cancel")
        btnDelete.text = StringResources.getString("global_remove")
        tvStatus.text = StringResources.getString("alias_allow_access")

        // Post a task on the cancel button's parent
        (btnCancel.parent as? View)?.let { parent ->
            parent.post(
                TouchAreaRunnable(
                    btnCancel,
                    38,
                    parent,
                    0
                )
            )
        }

        // Check if edit mode using arguments
        arguments?.let {
            // Any non-null bundle selects this layout, even an empty one. Missing keys leave the
            // email and names blank and the status null.
            tvTitle.text = StringResources.labels?.optString("alias_secondary_user") ?: ""
            view.findViewById<View>(R.id.txt_info).visibility = View.GONE
            view.findViewById<View>(R.id.ll_status).visibility = View.VISIBLE
            btnDelete.visibility = View.VISIBLE
            btnSubmit.visibility = View.GONE
            btnCancel.visibility = View.GONE
            etMiddleInitial.visibility = View.GONE
            etRetypeEmail.visibility = View.GONE
            
            // An existing user's name and email are shown but cannot be edited; only the access
            // switch can change.
            etFirstName.setEnabled(false)
            etLastName.setEnabled(false)
            etEmail.setEnabled(false)
            view.findViewById<LinearLayout>(R.id.ll_name).weightSum = 8f

            // Set email from arguments
            arguments?.getString("email")?.let { email ->
                etEmail.setText(email)
            }

            // Parse name from arguments
            var names: List<String>? = null
            val name = arguments?.getString("name")
            if (name != null) {
                // Splits on single spaces, so "Jane Doe" gives ["Jane", "Doe"]. With two spaces,
                // "Jane  Doe" gives ["Jane", "", "Doe"], and the last name becomes empty.
                names = name.split(" ")
            }
            
            names?.let {
                try {
                    // A name with no space gives a one-element list, so it[1] below throws
                    // IndexOutOfBoundsException. That is caught, and the last-name field is left
                    // unset.
                    it[0]?.let { firstName ->
                        val cleanName = Pattern.compile("\\s+").matcher(firstName).replaceAll("")
                        // The visible text keeps the original piece, while the content description
                        // gets the same piece with any whitespace stripped.
                        etFirstName.setText(firstName)
                        etFirstName.setContentDescription(cleanName)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                
                try {
                    it[1]?.let { lastName ->
                        val cleanName = Pattern.compile("\\s+").matcher(lastName).replaceAll("")
                        etLastName.setText(lastName)
                        etLastName.setContentDescription(cleanName)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            // Set status
            val status = arguments?.getString("status")
            // On a null status, equals returns false for both checks, so the else branch runs with
            // the switch unchecked and Save visible.
            if (status.equals("INITIATED", ignoreCase = true)) {
                tvStatus.text = (StringResources.labels?.optString("alias_registration_pending") ?: "")
                // Pending users get no switch and no Save button, so the switch keeps its layout
                // default and accessAllowed copies that value.
                switchAccess.setVisibility(View.INVISIBLE)
                btnSave.visibility = View.GONE
            } else {
                switchAccess.isChecked = status.equals("ACTIVE", ignoreCase = true)
                btnSave.visibility = View.VISIBLE
            }
            
            // The listener is attached only after the switch is set from the status, so that
            // assignment does not call onCheckedChanged.
            accessAllowed = switchAccess.isChecked
            switchAccess.setOnCheckedChangeListener(this)
        }

        // Accessibility setup
        etMiddleInitial.getEditText().setAccessibilityDelegate(
            TextInputAccessibilityDelegate(etMiddleInitial.getEditText(), 0)
        )
        switchAccess.setAccessibilityDelegate(
            SwitchAccessibilityDelegate(2, switchAccess)
        )
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so the activity's fragment manager stops calling
        // into this destroyed fragment.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Save is enabled only while the switch differs from the saved state. With accessAllowed
        // true, unchecking enables Save, and checking again disables it.
        if (accessAllowed != isChecked) {
            btnSave.enable()
        } else {
            btnSave.disable()
        }
    }

    // Puts the switch back to the saved state without notifying the listener
    override fun restoreAccessSwitch() {
        // With the listener detached, onCheckedChanged does not run, so btnSave keeps whatever
        // enabled state it had.
        switchAccess.setOnCheckedChangeListener(null)
        switchAccess.isChecked = accessAllowed
        switchAccess.setOnCheckedChangeListener(this)
    }

    override fun saveDetails() {
        // The new baseline is stored first, so later toggles compare against the value just saved.
        // Disabling Save matches the switch now equalling the baseline.
        accessAllowed = switchAccess.isChecked
        btnSave.disable()
        // The confirmation dialog is shown only while mActivity is set; the saved state and Save
        // button update either way.
        if (mActivity != null) {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.labels?.optString("alias_changes_applied_successfully") ?: "",
                StringResources.labels?.optString("global_ok") ?: "",
                AlertType.APP_NAME,
                null
            )
        }
    }

    override fun refreshOnMainThread() {
        // Posting to the main looper lets callers on any thread ask for the refresh; the work runs
        // later on the UI thread.
        Handler(Looper.getMainLooper()).post(PostRunnable(27, this))
    }

    override fun showRemovedDialog() {
        // Without mActivity no dialog is shown, and RemoveUserDialogListener is never attached.
        mActivity?.let {
            CsBaseActivity.showErrorDialog(
                requireActivity(), 
                StringResources.labels?.optString("alias_removed_user_success") ?: "", 
                StringResources.labels?.optString("global_ok") ?: "",
                AlertType.APP_NAME, 
                RemoveUserDialogListener(this)
            )
        }
    }
}
