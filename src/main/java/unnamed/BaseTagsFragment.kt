package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.tags.OutStandingTagsCountModel
import com.rentatro.njezpass.entities.tags.RequestTagModel
import com.rentatro.njezpass.entities.tags.TagsModel

/**
 * Base of the tag (transponder) screens: the list, tag order, supplies and lost/stolen screens.
 * Their request results come back through TagRequestCallback to the open callbacks below; the
 * companion flags tell the screens behind a finished request to close or reload when shown again.
 */
abstract class BaseTagsFragment : BaseFragment(), PopCurrentable {
    @JvmField var handler: TagsRequestHolder? = null
    /** Set on the order-summary screen when the tag order was sent; it then closes when shown again. */
    @JvmField var verificationDone = false
    @JvmField var verificationSubmitted = false
    var isFirstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = TagsRequestHolder().apply {
            repository = TagRequestCallback().also { it.fragment = this@BaseTagsFragment }
        }
    }

    override fun popCurrent() {}

    fun getLOCALIZE(key: String): String = StringResources.getString(key)

    /** Loads the account's tags and the count of open tag requests, with the progress dialog. */
    fun loadTags() {
        showProgressDialog()
        refreshTags()
    }

    /** Requests the tag list (getTransponderList) and the open tag requests (getOutStandingTransponderList). */
    fun refreshTags() {
        val listener = handler?.repository ?: return
        val serviceId = AppConfig.serviceId ?: return
        val presenter = TagsPresenter().also { it.repository = listener }
        presenter.fetchTags(TagsModel.Request(serviceId, "1", "100").apply { action = "getTransponderList" })
        presenter.getOutStandingTransponderList(
            OutStandingTagsCountModel.Request(serviceId).apply { action = "getOutStandingTransponderList" }
        )
    }

    open fun showTags(data: TagsModel.PresentationModel) {}
    open fun showTagsList() {}
    open fun showSummary(presentationModel: RequestTagModel.PresentationModel) {}
    open fun showOutstandingCount(model: OutStandingTagsCountModel.PresentationModel) {}
    open fun showEmptyState() {}

    /** A failed tag list: the progress ends, the list shows its empty state and the error is shown. */
    open fun showError(responce: NzError.ErrorResponce?) {
        hideProgressDialog()
        showEmptyState()
        mActivity?.showErrorResponse(responce)
    }

    companion object {
        /** A tag order was started; the tag list reloads when shown again. */
        @JvmField var tagRequested = false
        /** A lost/stolen report went through; its screens close when shown again. */
        @JvmField var lostStolenVerified = false
        /** A lost/stolen report went through; the tag list reloads when shown again. */
        @JvmField var lostStolenCompleted = false
    }
}
