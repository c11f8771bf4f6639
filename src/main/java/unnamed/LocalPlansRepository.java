/*
 * Implements every PlanApi call with an empty body. A call returns at once whatever the request
 * holds, null included, and nothing is sent, stored or thrown.
 */
package unnamed;

import com.rentatro.njezpass.entities.plans.AddPlanModel;
import com.rentatro.njezpass.entities.plans.CancelPlanSuspensionModel;
import com.rentatro.njezpass.entities.plans.DeletePlanModel;
import com.rentatro.njezpass.entities.plans.GetPlanModel;
import com.rentatro.njezpass.entities.plans.GetPlanNamesModel;
import com.rentatro.njezpass.entities.plans.GetPlanTransponderModel;
import com.rentatro.njezpass.entities.plans.GetSuspendedPlanModel;
import com.rentatro.njezpass.entities.plans.PlanSuspendModel;
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel;

/**
 * The local (DataSource.LOCAL) plan data source: like LocalProfileRepository for profiles, it
 * accepts every request and answers none. PlanApiClient is the server one.
 */
public final class LocalPlansRepository implements PlanApi {
    /**
     * addPlan and deletePlan leave no trace either.
     */
    @Override
    public void addPlan(AddPlanModel.Request request) {
    }

    @Override
    public void cancelPlanSuspension(CancelPlanSuspensionModel.Request request) {
    }

    @Override
    public void deletePlan(DeletePlanModel.Request request) {
    }

    /**
     * Read calls such as getPlanList, getPlanNames and getPlanDescriptions produce no data here,
     * so a screen waiting on their reply through this source never receives one.
     */
    @Override
    public void getPlanList(GetPlanModel.Request request) {
    }

    @Override
    public void getPlanNames(GetPlanNamesModel.Request request) {
    }

    @Override
    public void getPlanTransponderList(GetPlanTransponderModel.Request request) {
    }

    @Override
    public void planSuspensionList(GetSuspendedPlanModel.Request request) {
    }

    /**
     * suspendPlan and cancelPlanSuspension change nothing, so a later planSuspensionList call
     * still yields nothing.
     */
    @Override
    public void suspendPlan(PlanSuspendModel.Request request) {
    }

    @Override
    public void getPlanDescriptions(PlansDescriptionsModel.Request request) {
    }
}
