package unnamed;

import com.rentatro.njezpass.entities.plans.GetPlanNamesModel;
import com.rentatro.njezpass.entities.plans.GetPlanTransponderModel;

/**
 * Mutable holder for one PlanApiCallback; null until assigned.
 */
public final class DataHolder {
    public PlanApiCallback data;

    /** Requests the plan names the account may add (getPlanNames); nothing is sent without a request. */
    public final void getPlanNames(DataSource source, GetPlanNamesModel.Request request) {
        PlanApi api = source == DataSource.LOCAL ? new LocalPlansRepository() : new PlanApiClient(data);
        if (request != null) {
            api.getPlanNames(request);
        }
    }

    /** Requests the account's tags a plan can be put on (getPlanTransponderList). */
    public final void getPlanTransponderList(DataSource source, GetPlanTransponderModel.Request request) {
        PlanApi api = source == DataSource.LOCAL ? new LocalPlansRepository() : new PlanApiClient(data);
        if (request != null) {
            api.getPlanTransponderList(request);
        }
    }
}
