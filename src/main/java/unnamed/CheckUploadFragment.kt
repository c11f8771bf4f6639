/*
 * Base fragment for check-upload screens. onCreate builds a CheckPresenterHolder whose
 * CheckRepository points back at this fragment. uploadCheck then sends requests through a
 * RemoteCheckProcessing whose listener is that repository, so it must run after onCreate.
 * Subclasses may override the two empty hooks.
 */
package unnamed

import android.os.Bundle

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation
import com.rentatro.njezpass.entities.checkscan.UploadCheck
import unnamed.PaymentBaseFragment

abstract class CheckUploadFragment : PaymentBaseFragment() {
    /**
     * Null until onCreate runs; while null, uploadCheck only shows the progress dialog.
     */
    var presenter: CheckPresenterHolder? = null

    open fun onUploadCheckLoaded(model: UploadCheck.PresentationModel) {}

    open fun onCheckValidated(model: CheckPaymentValidation.PresentationModel) {}

    fun uploadCheck(request: UploadCheck.Request) {
        showProgressDialog()
        val holder = presenter
        if (holder != null) {
            // Fixed to REMOTE, so the holder's repository becomes the processor's listener.
            val dataSource = DataSource.REMOTE
            val repository = holder.repository
            val repo: CheckProcessing =
                when (dataSource) {
                    DataSource.LOCAL -> LocalCheckProcessing()
                    DataSource.REMOTE -> RemoteCheckProcessing().also { it.listener = repository }
                }
            // Tags the caller's own request object in place with the action name before sending.
            request.also {
                it.action = "uploadCheck"
            }
            repo.uploadCheck(request)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fails fast when no activity is attached
        mActivity!!
        presenter = CheckPresenterHolder().also {
            it.repository = CheckRepository().also { it.fragment = this }
        }
    }
}
