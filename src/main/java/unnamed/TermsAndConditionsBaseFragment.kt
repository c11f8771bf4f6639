/*
 * Base for screens that load terms content. onCreate builds a TermsPresenter wired to a
 * TermsCallback around this fragment. The two helpers show a progress dialog and then send either
 * a PDF download request or a static-cache terms request to that presenter. onTermsLoaded and
 * onPdfLoaded do nothing by default, so subclasses override only the ones they need.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionPDFModel
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionsModel
import java.io.File

abstract class TermsAndConditionsBaseFragment : BaseFragment(), PopCurrentable {

    var termsPresenter: TermsPresenter? = null

    open fun onTermsLoaded(presentationModel: TermsAndConditionsModel.PresentationModel) {}

    open fun onPdfLoaded(presentationModel: TermsAndConditionPDFModel.PresentationModel) {}

    /**
     * Final, so no subclass can skip creating the presenter that both helper methods depend on.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // the host activity must be attached at this point
        mActivity!!

        termsPresenter = TermsPresenter(
            TermsCallback(this)
        )
    }

    fun downloadPdf(requestUrl: String) {

        showProgressDialog()

        // Every download uses the same file name in the app's private files directory.
        val destinationPath = File(requireContext().filesDir, "temp123.pdf").absolutePath

        termsPresenter?.downloadPdfFile(
            TermsAndConditionPDFModel.Request(
                requestUrl, destinationPath
            )
        )
    }

    fun loadStaticTerms(termsCode: String, termsType: String) {
        showProgressDialog()
        termsPresenter?.loadTermsAndConditions(
            TermsAndConditionsModel.Request(
                termsCode, termsType
            ).apply {
                // The action is set inside apply, before the request reaches the presenter.
                action = "loadStaticCache"
            }
        )

    }

}
