/*
 * Gives plan screens a shared way to send plan requests. onCreate must run first: it stores a
 * PlanApiCallback, whose view points back at this fragment, inside a DataHolder kept as
 * planPresenter, and each request method does nothing while that is null. Each request method
 * builds a PlanApiClient around that callback, fills a request with AppConfig.accountId and an
 * action name, and passes it to the client. The open on...Loaded hooks are empty so a subclass
 * overrides only those it needs.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.plans.AddPlanModel
import com.rentatro.njezpass.entities.plans.GetPlanModel
import com.rentatro.njezpass.entities.plans.GetPlanNamesModel
import com.rentatro.njezpass.entities.plans.GetPlanTransponderModel
import com.rentatro.njezpass.entities.plans.GetSuspendedPlanModel
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel

abstract class BasePlanFragment : BaseFragment(), PopCurrentable {
    @JvmField var planPresenter: DataHolder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no activity yet.
        mActivity!!
        val holder = DataHolder()
        val callback = PlanApiCallback()
        // The callback gets its reference to this fragment before being stored, so every
        // PlanApiClient built from holder.data already points here.
        callback.view = this
        holder.data = callback
        planPresenter = holder
    }

    open fun onPlanNamesLoaded(presentationModel: GetPlanNamesModel.PresentationModel) {}
    /**
     * Offline, only an error dialog is shown. Online, nothing is sent when planPresenter or
     * AppConfig.accountId is null; otherwise the progress dialog appears just before the request
     * goes out.
     */
    fun addPlan(planId: String, planName: String?, planType: String?, planCost: String?) {
        if (!AppUtils.isNetworkConnected(mActivity!!)) {
            mActivity!!
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.strings?.optString("global_check_connection") ?: "",
                StringResources.strings?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null
            )
        } else {
            planPresenter?.let {
                // The subject is the constant DataSource.REMOTE, so the PlanApiClient branch is
                // taken; the else branch returns without sending.
                val planApi = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> {
                        LocalPlansRepository()
                    }
                    DataSource.REMOTE -> {
                        PlanApiClient(it.data)
                    }
                    else -> {
                        ErrorReporter.unexpectedValue()
                        return
                    }
                }
                val accountId = AppConfig.accountId
                // With no accountId there is no request, so both the action assignment and the
                // send below are skipped, and no progress dialog appears.
                val request = if (accountId != null) AddPlanModel.Request(
                    serviceId = accountId,
                    accountSpecificPlanName = planId,
                    addTransponderNumber = planName,
                    addTransponderType = planType,
                    vehicle = planCost
                ) else null
                request?.action = "addPlan"
                if (request != null) {
                    showProgressDialog()
                    planApi.addPlan(request)
                }
            }
        }
    }

    /**
     * Result hooks left empty by default.
     */
    open fun onPlanListLoaded(list: List<*>?) {}
    open fun onSuspendedPlansLoaded(list: List<*>?) {}
    open fun onTransponderPlanLoaded(presentationModel: GetPlanTransponderModel.PresentationModel) {}
    open fun onPlanDescriptionsLoaded(presentationModel: PlansDescriptionsModel.PresentationModel) {}

    /**
     * Same flow as addPlan, with a request carrying only the account id and the getPlanList
     * action.
     */
    fun fetchPlanList() {
        if (!AppUtils.isNetworkConnected(mActivity!!)) {
            mActivity!!
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.strings?.optString("global_check_connection") ?: "",
                StringResources.strings?.optString("global_ok") ?: "",
                AlertType.ERROR,
                null
            )
        } else {
            planPresenter?.let {
                val planApi = when (DataSource.REMOTE) {
                    DataSource.LOCAL -> {
                        LocalPlansRepository()
                    }
                    DataSource.REMOTE -> {
                        PlanApiClient(it.data)
                    }
                    else -> {
                        ErrorReporter.unexpectedValue()
                        return
                    }
                }
                val accountId = AppConfig.accountId
                val request = if (accountId != null) GetPlanModel.Request(serviceId = accountId) else null
                request?.action = "getPlanList"
                if (request != null) {
                    showProgressDialog()
                    planApi.getPlanList(request)
                }
            }
        }
    }

    /**
     * Unlike the other two requests, this one checks no network state and shows no progress
     * dialog.
     */
    fun fetchSuspendedPlans() {
        planPresenter?.let {
            val planApi = when (DataSource.REMOTE) {
                DataSource.LOCAL -> {
                    LocalPlansRepository()
                }
                DataSource.REMOTE -> {
                    PlanApiClient(it.data)
                }
                else -> {
                    ErrorReporter.unexpectedValue()
                    return
                }
            }
            val accountId = AppConfig.accountId
            val request = if (accountId != null) GetSuspendedPlanModel.Request(accountId) else null
            request?.action = "planSuspensionList"
            if (request != null) planApi.planSuspensionList(request)
        }
    }

    /**
     * Empty PopCurrentable implementation; because it is an override, it stays open, so subclasses
     * may replace it.
     */
    override fun popCurrent() {}

    companion object {
        /**
         * Companion fields, so one value is shared by all instances; both start false.
         */
        @JvmField
        var isFirstLoad = false
        @JvmField
        var reloadPending = false
    }
}
