/*
 * Declares plan operations: adding, deleting and listing plans, fetching plan names and
 * descriptions, listing plan transponders, suspending plans, listing suspended plans and
 * cancelling suspensions. Each method takes the matching model's Request type and returns void, so
 * none hands a result back through its return value.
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

public interface PlanApi {

    void addPlan(AddPlanModel.Request request);

    void cancelPlanSuspension(CancelPlanSuspensionModel.Request request);

    void deletePlan(DeletePlanModel.Request request);

    void getPlanList(GetPlanModel.Request request);

    void getPlanNames(GetPlanNamesModel.Request request);

    void getPlanTransponderList(GetPlanTransponderModel.Request request);

    void planSuspensionList(GetSuspendedPlanModel.Request request);

    void suspendPlan(PlanSuspendModel.Request request);

    void getPlanDescriptions(PlansDescriptionsModel.Request request);
}
