/*
 * Sends sign-up steps to the remote API and turns each reply into a success or failure callback on
 * the owner. Each submit method stamps the shared language on its request, then calls
 * invokeWithRequest with an operation name and a RequestType, passing this object as callback.
 * onResult and onError then report back to the owner listener.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.payment.PayBankWithNewEcheck;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.entities.signup.SignUpDataRetriveModel;
import com.rentatro.njezpass.entities.signup.SignUpModel;
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel;

import java.util.logging.Logger;

public final class RemoteSignUpRepository extends ApiClientBase implements SignUpRepository, ResultErrorListener {

    public final ResponseListener owner;

    /**
     * Static, so one value is shared by every instance; it is read when a request is sent, so a
     * change affects only later calls.
     */
    public static String language = "";

    public RemoteSignUpRepository(ResponseListener owner){
        this.owner = owner;
    }

    @Override
    public void onError(Throwable error) {
        ErrorUtils.handleError(this.owner , error);
    }

    @Override
    public void onResult(ApiResponse response, int requestType) {
        // A success header is not enough: most request types also carry a status code in the body
        // that can still mean an error.
        if (response.header.success) {
            ViewUtils.logDebug(RemoteVehicleRepository.class, "vehicle success..");
            Object body = response.body;
            // Plate type, model-by-make and file upload replies skip this check; every other body
            // is cast to BaseResponse, so a body of another class throws ClassCastException.
            if (RequestType.PLATE_TYPE.ordinal() != requestType && RequestType.MODEL_BY_MAKE.ordinal() != requestType && RequestType.UPLOAD_FILE.ordinal() != requestType) {
                BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) body;
                if (!ErrorUtils.isIgnorableCode(baseResponse.getStatusCode())) {
                    ErrorUtils.notifyErrorResponse(baseResponse, requestType, this.owner);
                    return;
                }
            }
            // An upload whose result list is empty is reported as a failure with a null error,
            // even though the header succeeded.
            if (RequestType.UPLOAD_FILE.ordinal() == requestType && ((ALPRModel.Response) body).getResults().size() == 0) {
                this.owner.onFailure(null, requestType);
                return;
            }
            this.owner.onSuccess(requestType, body);
        } else {
            // A failed header becomes an error response built from the reply and is passed on with
            // the request type.
            this.owner.onFailure(ViewUtils.buildErrorResponse("vehicle fail..", response, Logger.getLogger(RemoteVehicleRepository.class.getName()), response), requestType);
        }
    }



    @Override
    public void retrieveWithReference(SignUpDataRetriveModel.Request request){
        request.setLanguage(language);
        // The repository passes itself as callback, so replies come back through onResult and
        // onError.
        invokeWithRequest("RetrievalWithRefrenceNumber", request, RequestType.RETRIVE_DATA_WITH_REFRENCE, this);
    }

    @Override
    public void submitFtAccountHolderFirst(SignUpModel.Request request) {
        request.setLanguage(language);
        invokeWithRequest("FTAccountHolderFirstPage", request, RequestType.FT_ACCOUNT_HOLDER_FIRST_PAGE, this);
    }

    @Override
    public void submitFtAccountHolderSecond(SignUpModel.Request request) {
        request.setLanguage(language);
        invokeWithRequest("FTAccountHolderSecondPage", request, RequestType.FT_ACCOUNT_HOLDER_SECOND_PAGE, this);
    }

    @Override
    public void submitFtPlans(SignUpModel.Request request) {
        request.setLanguage(language);
        invokeWithRequest("FTPlansSignup", request, RequestType.FT_PLANS_SIGNUP, this);
    }

    @Override
    public void submitFtPlansPayment(SignUpModel.Request request) {
        request.setLanguage(language);
        invokeWithRequest("FTPlansPaymentSignup", request, RequestType.FT_PLANS_PAYMENT_SIGNUP, this);
    }

    @Override
    public void submitFtAccountConfirmation(SignUpModel.Request request) {
        request.setLanguage(language);
        invokeWithRequest("FTAccountSignupConfirmation", request, RequestType.FT_ACC_SIGNUP_CONFIRM, this);
    }

    @Override
    public void submitFtVehicle(SignUpModel.Request request){
        request.setLanguage(language);
        invokeWithRequest("FTVehicleSignup", request, RequestType.FT_VEHICLE_SIGNUP, this);
    }

    @Override
    public void submitFtAccountHolderThird(SignUpModel.Request request){
        request.setLanguage(language);
        invokeWithRequest("FTAccountHolderThirdPage", request, RequestType.FT_ACCOUNT_HOLDER_THIRD_PAGE, this);
    }

    @Override
    public void getPlanNamesSignup(GetSignupPlansModel.Request request) {
        request.setLanguage(language);
        invokeWithRequest("getPlanNamesSignup", request, RequestType.GET_PLAN_NAMES_SIGNUP, this);
    }

    @Override
    public void validateAch(PayBankWithNewEcheck.Request checkModel) {
        invokeWithStringAndRequest("validateACH", ActionCodes.ACTION_CODE, checkModel, RequestType.VALIDATE_ACH, this);
    }

}
