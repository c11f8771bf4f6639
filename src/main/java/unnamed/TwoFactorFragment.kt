package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Shows the two-factor switch pre-set from the "mfaFlag" argument. It also goes back to Settings
 * on resume when another screen has requested it.
 */
class TwoFactorFragment : TwoFactorBaseFragment(){


    /**
     * pendingRefresh is shared by every instance. Any code can set it to ask the next resumed
     * TwoFactorFragment to go back to Settings once.
     */
    companion object {
        var pendingRefresh = false
    }

    private var toolbarTitle: CMTextView? = null
    @JvmField var lockImage: View? = null
    @JvmField var twoFactorSwitch: CMSwitch? = null
    @JvmField var saveButton: CMButton? = null
    @JvmField var mfaFlag: String? = null
    @JvmField var twoFactorEnabled = false



    override fun getResourceId() = R.layout.fragment_two_factor_auth

    override fun init(view: View) {
        mfaFlag = arguments?.getString("mfaFlag")
        val twoFactorLayout: LinearLayout = view.findViewById(R.id.twoFactorLayout)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        twoFactorSwitch = view.findViewById(R.id.switch_text)
        lockImage = view.findViewById(R.id.lock_img)
        saveButton = view.findViewById(R.id.btn_save)

        toolbarTitle?.setTextColor(mActivity?.getColor(R.color.colorBlack)!!)
        toolbarTitle?.text = StringResources.localizedStrings.optString("settings_2_factor_auth") ?: ""
        view.findViewById<CMTextView>(R.id.txt_two_auth_desc).text =AppUtils.parseHtml(StringResources.localizedStrings.optString("profile_two_factor_auth_desc") ?: "")
        view.findViewById<CMTextView>(R.id.txt_two_auth_desc).contentDescription=AppUtils.parseHtml(StringResources.localizedStrings.optString("profile_two_factor_auth_desc") ?: "").toString()

        twoFactorSwitch?.text = StringResources.localizedStrings.optString("two_factor_disable") ?: ""

        view.findViewById<CMButton>(R.id.btn_save).text =
            StringResources.localizedStrings.optString("global_save") ?: ""

        // Initial state
        twoFactorEnabled = mfaFlag.equals("Y", false)
        // The listener is registered before isChecked is set. An initially enabled state then
        // fires it and swaps the label to the enable text. An initially disabled state fires
        // nothing and keeps the disable text set above.
        twoFactorSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            CheckedChangeDispatcher(14, this).onCheckedChanged(buttonView, isChecked)
            val title = if (isChecked) {
                "two_factor_enable".getLocalizedString() ?: ""
            } else {
                "two_factor_disable".getLocalizedString() ?: ""
            }
            twoFactorSwitch?.text = title
        }
        twoFactorSwitch?.isChecked = twoFactorEnabled
        twoFactorSwitch?.let { it.accessibilityDelegate = SwitchAccessibilityDelegate(2, it) }




        saveButton?.setOnClickListener(ActionClickListener(15, this))
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before going back, so one request goes back once.
        if (pendingRefresh) {
            pendingRefresh = false
            // Posting defers going back until onResume has returned; Settings under it re-reads the
            // settings, so the screen opened again shows the saved state.
            Handler(Looper.getMainLooper()).post(DelayedAction(8, this))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.decorView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        val back = view.findViewById<View>(R.id.back)

        // Wait until layout is ready
        back.post {
            back.requestFocus()
            back.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    override fun handleModel(
        model: TwoFactorModelRequest.PresentationModel,
        action: TwoFactorBaseFragment.AccountAction?
    ) {
        ProfileBaseFragment.pendingUpdate = true


    }

}
