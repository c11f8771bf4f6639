package unnamed

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation
import com.rentatro.njezpass.entities.checkscan.UploadCheck
import com.rentatro.njezpass.entities.common.NzError

/**
 * Handles the replies of the check-scan requests for the check screen ([fragment]): an uploaded
 * side (its image token) goes to onUploadCheckLoaded, the payment check (the image names and
 * tokens the payment then carries) to onCheckValidated. Errors hide the progress and show the
 * error.
 */
class CheckRepository : ResponseListener {
    @JvmField
    var fragment: CheckUploadFragment? = null

    override fun onSuccess(requestType: Int, response: Any?) {
        val fragment = fragment ?: return
        fragment.hideProgressDialog()
        when (requestType) {
            RequestType.UPLOAD_IMAGES_CHECK_SCAN.ordinal -> {
                val body = response as UploadCheck.Response
                fragment.onUploadCheckLoaded(UploadCheck().PresentationModel().apply {
                    token = body.token
                    side = body.side
                    message = body.message
                    statusCode = body.statusCode
                })
            }
            RequestType.IMAGE_VALIDATION_CHECK_SCAN.ordinal -> {
                val body = response as CheckPaymentValidation.Response
                fragment.onCheckValidated(CheckPaymentValidation.PresentationModel().apply {
                    transactionAmount = body.transactionAmount
                    frontImageName = body.frontImageName
                    rearImageName = body.rearImageName
                    frontGreyImageName = body.frontGreyImageName
                    rearGreyImageName = body.rearGreyImageName
                    rearImageToken = body.rearImageToken
                    frontImageToken = body.frontImageToken
                    statusCode = body.statusCode
                    message = body.message
                })
            }
        }
    }

    /** A reply with an error status: RemoteCheckProcessing reports it here. */
    fun showError(error: NzError.ErrorResponce?, requestType: Int) = onFailure(error, requestType)

    override fun onFailure(error: NzError.ErrorResponce?, requestType: Int) = onFailure(error)

    override fun onFailure(error: NzError.ErrorResponce?) {
        val fragment = fragment ?: return
        fragment.hideProgressDialog()
        fragment.mActivity?.showErrorResponse(error)
    }
}
