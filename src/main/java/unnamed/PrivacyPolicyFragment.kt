/*
 * Shows either the terms of use or the privacy policy in a WebView. init picks the page from the
 * isTermsOfUse argument and requests it in the app language, and onTermsLoaded renders the
 * returned HTML.
 */
package unnamed

import android.view.View
import android.webkit.WebView

import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionsModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class PrivacyPolicyFragment : TermsAndConditionsBaseFragment(), PermissionGrantedListener {
    /**
     * Set in init. Because the property is lateinit, calling onTermsLoaded before init would
     * throw.
     */
    lateinit var webView : WebView

    override fun getResourceId(): Int {
        return R.layout.privacy_policy_fragment
    }

    override fun init(view: View) {
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)

        toolbarTitle?.text = StringResources.labels?.optString("more_terms_conditions") ?: ""
        webView = view.findViewById(R.id.webView) as WebView
        webView.setOnTouchListener(WebViewTouchListener(1))
        // true shows the terms of use and requests "TERMSOFUSE". false, a missing key or no
        // arguments show the privacy policy with "PRIVACY". In every case the title set above is
        // replaced.
        if (arguments?.getBoolean("isTermsOfUse", false) == true) {
            toolbarTitle!!.text = StringResources.labels?.optString("global_terms_of_use") ?: ""
            loadStaticTerms(NJEZPassApplication.language!!,"TERMSOFUSE")
        } else {
            toolbarTitle!!.text = StringResources.labels?.optString("global_privacy_policy") ?: ""
            loadStaticTerms(NJEZPassApplication.language!!,"PRIVACY")
        }
    }

    /**
     * When offline, this shows the check-connection dialog. When online, it returns without
     * starting a load itself.
     */
    override fun checkConnectionAndLoad() {
        if (!AppUtils.isNetworkConnected(mActivity!!)) {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.labels?.optString("global_check_connection") ?: "",
                StringResources.labels?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null
            )
            return
        }
    }

    override fun onTermsLoaded(response: TermsAndConditionsModel.PresentationModel) {
        // The asset base URL makes relative links and images in the HTML resolve against the app's
        // assets folder.
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            DeviceUtils.toHtmlContent(response.termsData?.staticPageLoad?.data), "text/html", "UTF-8", null
        )
    }
}
