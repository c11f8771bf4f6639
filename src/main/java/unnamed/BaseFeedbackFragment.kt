/*
 * Base for fragments that send feedback: onCreate builds a FeedbackPresenter whose callback's view
 * is this fragment, and sendFeedback shows the progress dialog before passing name, email and
 * phone to that presenter. Subclasses override the two empty hooks to react.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.common.NzError

abstract class BaseFeedbackFragment : BaseFragment(), PopCurrentable {
    var feedbackPresenter: FeedbackPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fails early when no activity is attached
        mActivity!!
        feedbackPresenter = FeedbackPresenter().apply {
            callback = FeedbackApiCallback().apply {
                view = this@BaseFeedbackFragment
            }
        }
    }

    fun sendFeedback(
        name: String?,
        emailId: String?,
        phoneNumber: String?,
    ) {
        showProgressDialog()
        feedbackPresenter?.requestFeedback(
            name,
            emailId,
            phoneNumber,
        )
    }

    /**
     * Empty here; a subclass overrides it to handle the error.
     */
    open fun onFeedbackError(errorResponse: NzError.ErrorResponce?) {
    }

    open fun onFeedbackMessage(message: String?) {
    }
}
