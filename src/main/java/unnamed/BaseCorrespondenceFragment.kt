/*
 * Sets up and sends correspondence requests for subclasses that show the result. onCreate builds a
 * CorrespondencePresenter holding a CorrespondenceInteractor whose listener is this fragment.
 * requestCorrespondence then hands that same interactor to a data source along with the request.
 * It does nothing until onCreate has run, because the presenter is still null before that.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel
import unnamed.BaseFragment
import unnamed.DataSource as DataSourceType

abstract class BaseCorrespondenceFragment : BaseFragment(), PopCurrentable {

    var correspondencePresenter: CorrespondencePresenter? = null
    open fun onDataReady() {}
    open fun showCorrespondence(data: GetCorrespondenceModel.PresentationModel) {}

    /**
     * Final, so subclasses cannot skip creating the presenter that requestCorrespondence depends
     * on.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        correspondencePresenter = CorrespondencePresenter().apply {
            interactor = CorrespondenceInteractor().apply { listener = this@BaseCorrespondenceFragment }
        }
    }

    fun requestCorrespondence(accountNumber: String, billingSequence: String, tagNumber: String) {
        correspondencePresenter?.let { presenter ->
            val handler = presenter.interactor
            // The subject is the constant REMOTE, so the remote data source is the one built.
            val requester: RequestDataSource = when (DataSourceType.REMOTE) {
                DataSourceType.LOCAL -> LocalCorrespondenceDataSource().apply { interactor = handler }
                DataSourceType.REMOTE -> RemoteCorrespondenceDataSource().apply { interactor = handler }
            }
            // With no auth token the request stays null and nothing is sent, with no error raised.
            val request = AppConfig.authToken?.let {
                GetCorrespondenceModel.Request(it, accountNumber, billingSequence, tagNumber)
            }
            request?.action = "correspondenceView"
            if (request != null) {
                requester.execute(request)
            }
        }
    }
}
