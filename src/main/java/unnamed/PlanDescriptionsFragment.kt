/*
 * Shows a title, an HTML description and a list of plans, caching them in PlansData. If any of the
 * three cached values is null and the device is online, it requests them from PlanApiClient.
 * onPlanDescriptionsLoaded then renders the result and stores it, so later calls to init use the
 * cache without a network request. A back-stack listener is registered in init and removed in
 * onDestroy.
 */
package unnamed

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.PlansData
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.ArrayList
import java.util.Objects

class PlanDescriptionsFragment : BasePlanFragment() {



    lateinit var toolBarTitle: CMTextView
    lateinit var tvPlanDescription: CMTextView
    lateinit var recyclerView: RecyclerView
    private var backStackListener: BackStackListener? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_plan_descriptions
    }

    override fun init(view: View) {
        val fm = requireActivity().supportFragmentManager
        // The listener is kept in a field so onDestroy can remove this same instance from the
        // activity's fragment manager.
        backStackListener = BackStackListener(fm).also { fm.addOnBackStackChangedListener(it) }
        toolBarTitle = view.findViewById(R.id.toolbar_title)
        tvPlanDescription = view.findViewById(R.id.txt_description)
        recyclerView = view.findViewById(R.id.rv_plans)

        // A missing value in any one of the three cached fields forces a full reload, so a partly
        // filled cache is never shown.
        if (PlansData.planList == null || PlansData.title == null || PlansData.description == null) {
            if (AppUtils.isNetworkConnected(mActivity!!))
            {
                val lang = NJEZPassApplication.language
                showProgressDialog()
                planPresenter?.let { presenter ->
                    // The plan descriptions are always read from the remote store
                    val dataStore: PlanApi = when (DataSource.REMOTE) {
                        DataSource.LOCAL -> LocalPlansRepository()
                        DataSource.REMOTE -> PlanApiClient(presenter.data)
                    }
                    val request = PlansDescriptionsModel.Request(
                        lang.orEmpty(),"PLANS"
                    )
                    request.action = "loadStaticCache"
                    dataStore.getPlanDescriptions(request)
                }
            }
            else {
                CsBaseActivity.showErrorDialog(requireActivity(),
                    StringResources.getString("global_check_connection"),
                    StringResources.getString("global_ok"),
                    AlertType.ERROR,
                    null)
            }

        } else {
            toolBarTitle.text = PlansData.title
            if (PlansData.planList != null) {
                tvPlanDescription.text =
                    Html.fromHtml(PlansData.description, Html.FROM_HTML_MODE_LEGACY)
            }
            // LinkMovementMethod makes links in the HTML description respond to taps.
            tvPlanDescription.movementMethod = LinkMovementMethod.getInstance()
            showPlans(PlansData.planList)
        }
    }


    override fun onDestroy() {
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    /**
     * Writes all three values back to PlansData, so the cache check in init passes from then on.
     */
    override fun onPlanDescriptionsLoaded(presentationModel: PlansDescriptionsModel.PresentationModel) {
        toolBarTitle.text = presentationModel.title
        tvPlanDescription.text = Html.fromHtml(presentationModel.description, Html.FROM_HTML_MODE_LEGACY)
        tvPlanDescription.contentDescription = Html.fromHtml(presentationModel.description, Html.FROM_HTML_MODE_LEGACY).toString()
        tvPlanDescription.movementMethod = LinkMovementMethod.getInstance()
        PlansData.planList = presentationModel.planList
        PlansData.description = presentationModel.description
        PlansData.title = presentationModel.title
        showPlans(presentationModel.planList)
    }

    /**
     * The layout manager is replaced on every call. A null list leaves the previous adapter, or
     * none, in place. requireNonNull throws if mActivity is null.
     */
    fun showPlans(planList: ArrayList<PlansDescriptionsModel.PlanModel>?) {
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.isNestedScrollingEnabled = false

        if (planList != null) {
            val planAdapter = PlanAdapter(Objects.requireNonNull(mActivity), planList)
            recyclerView.adapter = planAdapter
        }
    }
}
