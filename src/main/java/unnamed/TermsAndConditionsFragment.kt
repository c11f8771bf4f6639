/*
 * Shows a legal or help page chosen by the "key" argument. Four key values map to static page
 * codes whose HTML arrives in onTermsLoaded and is rendered in a WebView built in init, while
 * "isFAQLINK" downloads a PDF from the "FAQLINK" argument. Link taps inside the rendered HTML are
 * also sent to downloadPdf, and pdfUrl is remembered so onRetry can repeat the download.
 * onPdfLoaded saves the returned stream under filesDir and opens it in an external viewer picked
 * through a chooser.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionPDFModel
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionsModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.io.File

class TermsAndConditionsFragment : TermsAndConditionsBaseFragment(),
    PermissionGrantedListener {
    lateinit var txtToolbar: CMTextView
    lateinit var webView: WebView
    var pdfUrl: String? = null
    /**
     * Kept so onDestroy can unregister this same instance from the activity's fragment manager,
     * which outlives the fragment.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null


    override fun getResourceId() = R.layout.fragment_terms_conditions


    /**
     * The WebView is built in code and added to webViewContainer. If construction throws, the
     * exception is only logged, webView stays unassigned and onTermsLoaded shows nothing.
     */
    override fun init(v: View) {

        txtToolbar = ViewUtils.findView(v, R.id.toolbar_title) as CMTextView
        toolbarText().text = StringResources.strings?.optString("more_terms_conditions") ?: ""

        val webViewContainer = v.findViewById<FrameLayout>(R.id.webViewContainer)

        val fragmentManager = requireActivity().supportFragmentManager



        backStackListener = object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val currentFragment = fragmentManager.findFragmentById(R.id.fragment_nav_host)

            }
        }.also { fragmentManager.addOnBackStackChangedListener(it) }
        try {

            webView = WebView(requireContext())
        webView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, // Match parent width
            FrameLayout.LayoutParams.WRAP_CONTENT // Wrap content height
        )
            // Add WebView to the FrameLayout
            webViewContainer.addView(webView)



        // While a finger moves over the WebView, its parent is told not to intercept touches, so
        // the page scrolls itself; on ACTION_UP interception is allowed again. Returning false
        // leaves every event to the WebView's own handling.
        webView.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            when (motionEvent.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Disallow ScrollView to intercept touch events.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    // Allow ScrollView to intercept touch events.
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onStart() {
        super.onStart()

        // Without a network, only an error dialog appears and nothing loads. With null arguments
        // every key comparison is false, so the default terms page is loaded.
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            if (arguments?.getString("key", "") == "isTermsOfUse") {
                toolbarText().text=StringResources.strings?.optString("global_terms_of_use") ?: ""
                loadStaticTerms(
                    NJEZPassApplication.language!!,
                    "TERMSOFUSE"
                )
                return
            } else if (arguments?.getString("key", "") == "isMessagesAlertTermsOfUse") {
                toolbarText().text=StringResources.strings?.optString("more_messages_alerts_terms_of_use") ?: ""
                loadStaticTerms(
                    NJEZPassApplication.language!!,
                    "MALERT_TERMSOFUSE"
                )
                return
            } else if (arguments?.getString("key", "") == "isPrivacyPolicy") {
                toolbarText().text = StringResources.strings?.optString("global_privacy_policy") ?: ""
                loadStaticTerms(
                    NJEZPassApplication.language!!,
                    "PRIVACY"
                )
                return
            } else if (arguments?.getString("key", "") == "isFAQLINK") {
                toolbarText().setText(arguments?.getString("FAQLINK"))

                // The title becomes the part after the last slash. For example,
                // "docs/help/guide.pdf" splits into three parts and shows "guide.pdf"; a value
                // ending in "/" leaves an empty last part and a blank title.
                val fileName = toolbarText().text.toString().split("/")


                if(fileName.isNotEmpty()){
                    toolbarText().setText(fileName[fileName.size - 1])

                }else{

                    toolbarText().setText(arguments?.getString("FAQLINK"))
                }
                // Stored so onRetry can download the same file again.
                pdfUrl = arguments?.getString("FAQLINK").toString()
                downloadPdf(arguments?.getString("FAQLINK").toString())

                return
            } else {
                toolbarText().text = StringResources.strings?.optString("more_terms_conditions") ?: ""
                loadStaticTerms(
                    NJEZPassApplication.language!!,
                    "TERMS_AND_CONDITION"
                )
                return
            }
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(), StringResources.strings?.optString("global_check_connection") ?: "", StringResources.strings?.optString("global_ok") ?: "", AlertType.ERROR, null
            )
        }
    }

    override fun onTermsLoaded(response: TermsAndConditionsModel.PresentationModel) {
        if (!::webView.isInitialized) return
        // The base URL lets relative references in the HTML resolve against the app's assets
        // folder.
        val myHtmlString = DeviceUtils.formatHtml(response!!.termsData?.staticPageLoad?.data)
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            myHtmlString,
            "text/html",
            "UTF-8",
            null
        )

        // Every link tap is intercepted: returning true stops the WebView from navigating, the URL
        // goes to downloadPdf whatever it points to, and the loading dialog shown here is
        // dismissed in onPdfLoaded.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                pdfUrl = request.getUrl().toString()
                downloadPdf(request.getUrl().toString())
                this@TermsAndConditionsFragment.mActivity?.showLoadingDialog(false, "Loading...")
                return true
            }
        }


    }


    /**
     * Repeats the last download recorded in pdfUrl; if none was recorded, nothing happens.
     */
    override fun onRetry() {
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            pdfUrl?.let { downloadPdf(it) }
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(), StringResources.strings?.optString("global_check_connection") ?: "", StringResources.strings?.optString("global_ok") ?: "", AlertType.ERROR, null
            )
        }
    }

    override fun onPdfLoaded(response: TermsAndConditionPDFModel.PresentationModel) {
        try {
            mActivity?.dismissLoadingDialog()
            val inputStream = response.response
            // A null stream ends the method silently once the loading dialog is dismissed.
            if (inputStream != null) {
                val context = requireContext()
                // The timestamp gives every download its own file name, so earlier saved PDFs are
                // not overwritten.
                val fileName = "terms_and_conditions${System.currentTimeMillis()}.pdf"

                // Save PDF to local storage
                val success = ErrorUtils.saveStreamAsPdf(inputStream, context, fileName)
                if (!success) {
                    Toast.makeText(context, "Unable to save file", Toast.LENGTH_LONG).show()
                    return
                }

                // Get file and URI
                val file = File(context.filesDir, fileName)
                val pdfUri: Uri = AppUtils.getFileUri(context, file.absolutePath)

                // Open PDF in external PDF viewer
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(pdfUri, "application/pdf")
                    // NO_HISTORY keeps the viewer activity out of the history stack, and the
                    // read-URI grant lets the chosen viewer open a file held in this app's private
                    // storage.
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(intent, StringResources.strings?.optString("global_open_with") ?: ""))

                // In FAQ mode this screen is popped right after the viewer is launched, so going
                // back does not return to it.
                if (arguments?.getString("key", "") == "isFAQLINK") {
                    fragmentManager?.popBackStackImmediate()

                }
            }
        } catch (e: Exception) {
            // Any exception while saving, building the URI or launching the chooser ends in the
            // "cannot view this PDF" toast.
            e.printStackTrace()
            Toast.makeText(
                requireContext(),
                StringResources.strings?.optString("global_can_not_view_this_pdf") ?: "",
                Toast.LENGTH_LONG
            ).show()
        }
    }
    /**
     * Calling this before init has set txtToolbar throws, since the field is lateinit.
     */
    fun toolbarText(): CMTextView = txtToolbar


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroy() {
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }
}
