/*
 * Sends plan requests (add, delete, suspend, cancel a suspension, and several list and detail
 * queries) and turns their replies into listener calls. Each request method hands an operation
 * name, its request, a RequestType and this client, as the result handler, to invokeWithRequest.
 * Replies come back through onResult with the request type's ordinal, which selects any message
 * handling for that type before the listener hears of success, an error response or a failure.
 * Thrown errors go to onError instead.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.plans.AddPlanModel;
import com.rentatro.njezpass.entities.plans.CancelPlanSuspensionModel;
import com.rentatro.njezpass.entities.plans.DeletePlanModel;
import com.rentatro.njezpass.entities.plans.GetPlanModel;
import com.rentatro.njezpass.entities.plans.GetPlanNamesModel;
import com.rentatro.njezpass.entities.plans.GetPlanTransponderModel;
import com.rentatro.njezpass.entities.plans.GetSuspendedPlanModel;
import com.rentatro.njezpass.entities.plans.PlanSuspendModel;
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel;

import java.util.logging.Logger;

public final class PlanApiClient extends ApiClientBase implements PlanApi, ResultErrorListener {
    /**
     * Receives every outcome, together with the RequestType ordinal of the request it answers.
     */
    public final ResponseListener listener;

    public PlanApiClient(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void suspendPlan(PlanSuspendModel.Request planSuspendRequest) {
        invokeWithRequest("suspendPlan", planSuspendRequest, RequestType.SUSPEND_PLAN, this);
    }

    @Override
    public final void addPlan(AddPlanModel.Request addPlanRequest) {
        invokeWithRequest("addPlan", addPlanRequest, RequestType.ADD_PLAN, this);
    }

    @Override
    public final void cancelPlanSuspension(CancelPlanSuspensionModel.Request cancelPlanSuspensionRequest) {
        invokeWithRequest("cancelPlanSuspension", cancelPlanSuspensionRequest, RequestType.CANCEL_PLAN_SUSPENSION, this);
    }

    @Override
    public final void deletePlan(DeletePlanModel.Request deletePlanRequest) {
        invokeWithRequest("deletePlan", deletePlanRequest, RequestType.DELETE_PLAN, this);
    }

    @Override
    public final void getPlanList(GetPlanModel.Request getPlanRequest) {
        invokeWithRequest("getPlanList", getPlanRequest, RequestType.GET_PLAN_LIST, this);
    }

    @Override
    public final void getPlanNames(GetPlanNamesModel.Request getPlanNamesRequest) {
        invokeWithRequest("getPlanNames", getPlanNamesRequest, RequestType.GET_PLAN_NAMES, this);
    }

    @Override
    public final void getPlanTransponderList(GetPlanTransponderModel.Request getPlanTransponderRequest) {
        invokeWithRequest("getPlanTransponderList", getPlanTransponderRequest, RequestType.GET_PLAN_TRANSPONDERLIST, this);
    }

    /**
     * i must be the ordinal of the RequestType used when sending, because it is compared with
     * ordinals to choose the model the body is cast to. A mismatch casts the body to the wrong
     * model.
     */
    @Override
    public final void onResult(ApiResponse response, int i) {
        BaseModel.BaseResponse body;
        if (response.raw.successful) {
            ViewUtils.logDebug(PlanApiClient.class, "plan success..");
            Object body2 = response.body;
            // Throws NullPointerException on a missing body before any cast or field access.
            body2.getClass();
            body = (BaseModel.BaseResponse) body2;
            // Status codes that isIgnorableCode accepts are reported as success with the body
            // untouched; the placeholder filling below runs only for other codes.
            if (ErrorUtils.isIgnorableCode(body.getStatusCode())) {
                this.listener.onSuccess(i, body2);
                return;
            }
            // For delete, suspend and add replies, a non-null plan name from the response replaces
            // the {0} placeholder in its message. For example, "Plan {0} not found" with the name
            // "Basic" becomes "Plan Basic not found".
            if (i == RequestType.DELETE_PLAN.ordinal()) {
                DeletePlanModel.Response deletePlanResponse = (DeletePlanModel.Response) body2;
                String deletePlanDynamicPlanNameError = deletePlanResponse.getDeletePlanDynamicPlanNameError();
                if (deletePlanDynamicPlanNameError != null) {
                    deletePlanResponse.setMessage(StringUtils.replace(deletePlanResponse.getMessage(), "{0}", deletePlanDynamicPlanNameError, false));
                }
            }
            if (i == RequestType.SUSPEND_PLAN.ordinal()) {
                PlanSuspendModel.Response response2 = (PlanSuspendModel.Response) body2;
                String deletePlanDynamicPlanNameError2 = response2.getDeletePlanDynamicPlanNameError();
                if (deletePlanDynamicPlanNameError2 != null) {
                    response2.setMessage(StringUtils.replace(response2.getMessage(), "{0}", deletePlanDynamicPlanNameError2, false));
                }
            }
            if (i == RequestType.ADD_PLAN.ordinal()) {
                AddPlanModel.Response response3 = (AddPlanModel.Response) body2;
                String addPlanDynamicPlanNameError = response3.getAddPlanDynamicPlanNameError();
                if (addPlanDynamicPlanNameError != null) {
                    response3.setMessage(StringUtils.replace(response3.getMessage(), "{0}", addPlanDynamicPlanNameError, false));
                }
            }
            // Runs after the substitution so that the listener receives the finished message.
            ErrorUtils.notifyErrorResponse(body, i, this.listener);
            return;
        }
        // A reply that failed at the transport level is logged and passed to onFailure with the
        // request ordinal.
        this.listener.onFailure(ViewUtils.logFailure("plan fail..", response, Logger.getLogger(PlanApiClient.class.getName()), response), i);
    }

    @Override
    public final void onError(Throwable e) {
        ErrorUtils.handleError(this.listener, e);
    }

    @Override
    public final void getPlanDescriptions(PlansDescriptionsModel.Request plansDescriptionsRequest) {
        invokeWithRequest("loadStaticCache", plansDescriptionsRequest, RequestType.PLAN_DETAILS, this);
    }

    @Override
    public final void planSuspensionList(GetSuspendedPlanModel.Request getSuspendedPlanRequest) {
        invokeWithRequest("planSuspensionList", getSuspendedPlanRequest, RequestType.GET_SUSPENDED_PLAN_LIST, this);
    }
}
