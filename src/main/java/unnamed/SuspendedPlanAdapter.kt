/*
 * A list adapter of suspension rows. onBindViewHolder fills each recycled Holder from the item at
 * its position and attaches a fresh click listener carrying that item. cancelSuspension first
 * checks the network, then takes the fragment's presenter callback, shows progress, and sends a
 * cancelPlanSuspension request through a new PlanApiClient built around that callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.plans.CancelPlanSuspensionModel
import com.rentatro.njezpass.entities.plans.GetSuspendedPlanModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Rows of the account's recent plan suspensions (plan, start date, status); each row can cancel its
 * suspension (server action cancelPlanSuspension). The list is reloaded after a cancel.
 */
class SuspendedPlanAdapter(
    @JvmField val activity: CsBaseActivity,
    private val items: ArrayList<*>,
    private val fragment: BasePlanFragment
) : RecyclerView.Adapter<SuspendedPlanAdapter.Holder>() {

    /** One suspension row: its texts and its cancel button. */
    class Holder(view: View, @JvmField val owner: SuspendedPlanAdapter) : RecyclerView.ViewHolder(view) {
        val planName: CMTextView = view.findViewById(R.id.txt_plan_name)
        val startDate: CMTextView = view.findViewById(R.id.txt_start_date)
        val status: CMTextView = view.findViewById(R.id.txt_status)
        val cancel: CMButton = view.findViewById(R.id.btn_cancel_suspension)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_suspended_plan, parent, false), this)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // items is an untyped list, so each element is cast here, and any other element type
        // throws ClassCastException.
        val item = items[position] as GetSuspendedPlanModel.PlanSuspension
        // Null fields are shown as empty text rather than "null".
        holder.planName.text = item.planSuspended.orEmpty()
        holder.startDate.text = item.suspensionHistoryStartDate.orEmpty()
        holder.status.text = item.statusCodeDesc.orEmpty()
        holder.cancel.text = StringResources.getString("plan_cancel_suspension")
        // The listener is replaced on every bind because holders are reused, so a click always
        // carries the item now shown in that row.
        holder.cancel.setOnClickListener(ActionClickListener2(21, holder, item))
    }

    fun cancelSuspension(item: GetSuspendedPlanModel.PlanSuspension) {
        // With no connection, only the error dialog is shown, and neither progress nor a request
        // follows.
        if (!AppUtils.isNetworkConnected(activity)) {
            CsBaseActivity.showErrorDialog(
                activity, StringResources.getString("global_check_connection"),
                StringResources.getString("global_ok"), AlertType.ERROR, null
            )
            return
        }
        // Without a presenter or callback, the method returns before the progress dialog, so no
        // spinner is left on screen.
        val callback = fragment.planPresenter?.data ?: return
        fragment.showProgressDialog()
        val request = CancelPlanSuspensionModel.Request(
            item.planSuspended, item.rowId, AppConfig.serviceId, item.suspensionHistoryStartDate
        )
        // The action name is set after construction, before the request is sent.
        request.action = "cancelPlanSuspension"
        PlanApiClient(callback).cancelPlanSuspension(request)
    }
}
