/*
 * Shows one plan's HTML details in a WebView under a toolbar title. The header, plan name and body
 * come from the arguments. The body is wrapped in a style block that defines Open Sans faces and
 * fixed text sizes, then patched by exact string replacements. It is loaded with the asset folder
 * as base URL so the font files resolve from there.
 */
package unnamed

import android.text.Html
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.ViewLabelUtils
import unnamed.BasePlanFragment

class PlanDetailsFragment : BasePlanFragment() {
    override fun getResourceId(): Int = R.layout.fragment_plan_details
    override fun init(view: View) {
        val content = arguments?.getString("content")
        val planName = arguments?.getString("planName")
        val header = arguments?.getString("header")
        // The header is parsed as HTML, so any markup in it is rendered rather than shown as tags.
        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            Html.fromHtml(header, Html.FROM_HTML_MODE_LEGACY)
        val webView = view.findViewById<WebView>(R.id.webView)
        // The style block goes first, then the plan name, then the content, so the CSS applies to
        // both; the relative font src URLs depend on the base URL passed at load time.
        var htmlCa =
            ViewLabelUtils.concat("<style>\n\n                                @font-face {\n\n                                font-family: 'Open Sans';\n\n                                font-weight: normal;\n\n                                src: url(OpenSans-Regular.ttf);\n\n                                }\n\n                                @font-face {\n\n                                font-family: 'Open Sans';\n\n                                font-weight: bold;\n\n                                src: url(OpenSans-Bold.ttf);\n\n                                }\n\n                                @font-face {\n\n                                font-family: 'Open Sans';\n\n                                font-weight: bold;\n\n                                font-style: italic;\n\n                                src: url(OpenSans-BoldItalic.ttf);\n\n                                }\n\n                                @font-face {\n\n                                font-family: 'Open Sans';\n\n                                font-style: italic;\n\n                                src: url(OpenSans-Italic.ttf);\n\n                                }\n\n                                table, th, td { table-layout: fixed;word-wrap:break-word;width:100%;font-size: 14px}\n\n                                h1 { font-size: 20px }\n\n                                h2 { font-size: 18px }\n\n                                h3 { font-size: 16px }\n\n                                p {font-size: 14px}\n\n                                </style> ",
                planName, content)
        // Removes every exact occurrence of 75% anywhere in the page, visible text included, not
        // only in width attributes.
        htmlCa = htmlCa.replace(
            "75%",
            "", ignoreCase = false
        )
        // Repairs a malformed closing cell tag after Limo so the following markup parses as a new
        // tag.
        htmlCa = htmlCa.replace(
            "Limo</td<",
            "Limo</td><", ignoreCase = false
        )
        // Routes one specific PDF link through the Google Drive viewer page so the WebView shows
        // it as a web page.
        htmlCa = htmlCa.replace(
            "https://www.agency.example/media/SeniorDiscountForm.pdf",
            "https://drive.google.com/viewerng/viewer?embedded=true&url=https://www.agency.example/media/SeniorDiscountForm.pdf",
            ignoreCase = false
        )
        val webSettings: WebSettings = webView.settings
        // Only affects text with no explicit size, since the CSS pins paragraphs, headings and
        // table cells in px.
        webSettings.defaultFontSize = 12
        webView.loadDataWithBaseURL("file:///android_asset/", htmlCa, "text/html", "UTF-8", null)

    }

}
