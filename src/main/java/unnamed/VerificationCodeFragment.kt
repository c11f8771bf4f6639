/*
 * Shows the verification-code screen. init fills three text views from StringResources labels,
 * using empty text when the labels are null, and binds Continue to an ActionClickListener.
 * onViewCreated registers a back-stack listener and posts a focus runnable to the back view.
 * onDestroyView unregisters the listener and clears the field, so it does not outlive the view.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/** Legacy device verification: the device is verified; Continue opens the signed-in app. */
class VerificationCodeFragment : BaseFragment() {
    companion object {
        const val defaultValue = 0
    }

    private var backStackListener: BackStackListener? = null

    override fun getResourceId(): Int = R.layout.fragment_verification_code

    override fun init(rootView: View) {
        rootView.findViewById<CMTextView>(R.id.txt_verification_code).text =
            StringResources.labels?.optString("login_verification_code") ?: ""
        rootView.findViewById<CMTextView>(R.id.txt_otp_verification_desc).text =
            StringResources.labels?.optString("login_otp_verification_desc") ?: ""
        rootView.findViewById<CMTextView>(R.id.btn_continue).text =
            StringResources.labels?.optString("global_continue") ?: ""

        rootView.findViewById<View>(R.id.btn_continue).setOnClickListener(ActionClickListener(19, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supportFragmentManager = requireActivity().supportFragmentManager
        // The listener is kept in a field so onDestroyView can remove the same instance.
        backStackListener = BackStackListener(supportFragmentManager).also { supportFragmentManager.addOnBackStackChangedListener(it) }
        val back = view.findViewById<View>(R.id.back)
        // Posted, so it runs on a later pass of the main loop, after this method returns.
        back.post(ViewFocusRunnable(back, 21))
    }

    override fun onDestroyView() {
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }
}
