/*
 * Base class for screens that load account history and secondary-contact details. onCreate sets up
 * a two-way link: the fragment keeps a holder around a presenter, and that presenter's view is
 * this fragment. Each load method builds a repository, gives it that same presenter, and sends a
 * request stamped with an action name and the service id. The open hooks are empty defaults for
 * subclasses to override. The load methods rely on onCreate having run, because with no holder
 * they do nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.rentatro.njezpass.entities.account.AccountActivityModel
import com.rentatro.njezpass.entities.account.GetSecondaryUserDetailsModel
import com.rentatro.njezpass.entities.common.NzError

abstract class AccountActivityBaseFragment : BaseFragment() {

    @JvmField var presenter: AccountActivityPresenterHolder? = null

    private var backStackListener: BackStackListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = AccountActivityPresenterHolder().apply {
            this.presenter = AccountActivityPresenter().also {
                it.view = this@AccountActivityBaseFragment
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = requireActivity().supportFragmentManager
        // The listener is registered on the activity's fragment manager, which outlives this view.
        // onDestroyView removes it, so recreating the view does not add a second listener to the
        // same manager.
        backStackListener = BackStackListener(manager).also { manager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Uses activity?. because the fragment may already be detached at this point. In that case
        // the removal is skipped, but the field is still cleared.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Returns false whenever the device is offline, even when mActivity is null and so no dialog
     * is shown. The network check uses the given activity, but the dialog goes on
     * requireActivity(). A missing label table gives empty dialog text.
     */
    fun checkConnection(activity: CsBaseActivity): Boolean {
        if (!AppUtils.isNetworkConnected(activity)) {
            if (mActivity != null) {
                CsBaseActivity.showErrorDialog(
                    requireActivity(),
                    StringResources.labels?.optString("global_check_connection") ?: "",
                    StringResources.labels?.optString("global_ok") ?: "",
                    AlertType.ERROR,
                    null
                )
            }
            return false
        }
        return true
    }

    /**
     * Empty default hooks; a subclass overrides only the ones its screen reacts to.
     */
    open fun onAccountActivityLoaded(response: AccountActivityModel.PresentationModel) {}
    open fun onSecondaryContactLoaded(){}
    open fun onAccountActivityError(errorResponce: NzError.ErrorResponce) {}
    open fun onAccountActivityEmpty() {}
    open fun onSecondaryContactEmpty(){}
    open fun onAccountActivityCleared() {}
    open fun onSecondaryContactError(){}

    // What AccountActivityPresenter calls on the screen that asked.
    open fun showData(model: AccountActivityModel.PresentationModel) {}
    open fun onEmptyResponse() {}
    open fun showSecondaryUserError(responce: NzError.ErrorResponce?) {}
    open fun refreshOnMainThread() {}
    open fun saveDetails() {}
    open fun restoreAccessSwitch() {}
    open fun showRemovedDialog() {}

    companion object{
        /**
         * Lives in the companion, so one value is shared by every instance of every subclass.
         */
        @JvmField var isLoggedIn = false
    }

    fun loadAccountHistory(fromDate: String, toDate: String, transType: String, sortType: String) {
        presenter?.let { holder ->
            val desAccountActivityApi: SecondaryUserApi = when (DataSource.REMOTE) {
                DataSource.REMOTE -> {
                    val api: RemoteAccountActivityRepository = RemoteAccountActivityRepository()
                    api.presenter = holder.presenter
                    api
                }
                DataSource.LOCAL -> {
                    val api: LocalAccountActivityRepository =
                        LocalAccountActivityRepository()
                    api.presenter = holder.presenter
                    api
                }
                else -> {
                    ErrorReporter.reportUnhandledCase()
                    return
                }
            }
            // With no service id, no request is sent and nothing is called back; the screen stays
            // as it was.
            val deviceId = AppConfig.serviceId ?: return
            val model = AccountActivityModel.Request(
                deviceId,
                fromDate,
                toDate,
                transType,
                sortType
            ).apply { action = "getAccountHistoryList" }
            desAccountActivityApi.getAccountActivity(model)
        }
    }

    fun loadSecondaryContactDetails() {
        presenter?.let { holder ->
            val desAccountActivityApi: SecondaryUserApi = when (DataSource.REMOTE) {
                DataSource.REMOTE -> {
                    val api: RemoteAccountActivityRepository =  RemoteAccountActivityRepository()
                    api.presenter = holder.presenter
                    api
                }
                DataSource.LOCAL -> {
                    val api: LocalAccountActivityRepository =  LocalAccountActivityRepository()
                    api.presenter = holder.presenter
                    api
                }
                else -> {
                    ErrorReporter.reportUnhandledCase()
                    return
                }
            }
            val deviceId = AppConfig.serviceId ?: return
            val model = GetSecondaryUserDetailsModel.Request(
                deviceId
            ).apply { action = "getSecondaryContactDetails" }
            // The dialog is shown only after the service-id check, so that early return leaves
            // nothing to hide. loadAccountHistory shows no dialog at all.
            showProgressDialog()
            desAccountActivityApi.getSecondaryUserDetails(model)
        }
    }
}
