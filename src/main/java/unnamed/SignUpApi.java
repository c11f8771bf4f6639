/*
 * Routes each server reply for the sign-up wizard to the fragment that made the request, picking
 * the callback from the request type's ordinal. SignUpBaseFragment.onCreate creates this listener
 * and sets host, so host must be set before any reply arrives. Every success and error path first
 * hides the host's progress dialog. Some replies are passed on as they are. Others are first
 * rebuilt into presentation models, such as the shared toModel result, the plan lists or the
 * plate-read fields.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.entities.signup.SignUpDataRetriveModel;
import com.rentatro.njezpass.entities.signup.SignUpModel;
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel;
import com.rentatro.njezpass.entities.vehicle.ModelByMakeModel;
import com.rentatro.njezpass.entities.vehicle.PlateTypeModel;
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel;
import com.rentatro.njezpass.entities.vehicle.alpr.Result;

import java.util.List;

/**
 * Hands the sign-up wizard's server answers to the page that asked (host): each page save, the
 * vehicles, the plans on offer, the payment and the final confirmation, a saved sign-up, an
 * address check and a plate photo read; an error closes the progress dialog and shows it.
 */
public final class SignUpApi implements ResponseListener {
    /**
     * Read without a null check by each callback, so a reply arriving while it is null throws a
     * NullPointerException.
     */
    public SignUpBaseFragment host;

    @Override
    public void onSuccess(int requestType, Object response) {
        SignUpBaseFragment view = host;
        // Done before dispatch, so a request type matching no branch below still closes the dialog
        // and nothing else happens.
        view.hideProgressDialog();
        if (requestType == RequestType.FT_ACCOUNT_HOLDER_FIRST_PAGE.ordinal()) {
            view.onAccountCreated(toModel((SignUpModel.Response) response));
        } else if (requestType == RequestType.FT_ACCOUNT_HOLDER_SECOND_PAGE.ordinal()) {
            view.onAccountUpdated(toModel((SignUpModel.Response) response));
        } else if (requestType == RequestType.FT_ACCOUNT_HOLDER_THIRD_PAGE.ordinal()) {
            view.onSignUpPageSaved(toModel((SignUpModel.Response) response));
        } else if (requestType == RequestType.FT_VEHICLE_SIGNUP.ordinal()) {
            SignUpModel.VehicleResponse vehicleResponse = (SignUpModel.VehicleResponse) response;
            // Stored in the activity's shared session state, where every sign-up page can read the
            // tag serial numbers this reply assigned.
            view.getSignUpActivity().sessionState.deviceSerialNo = vehicleResponse.getAccountSignupDeviceSRNo();
            view.onPlateValidationDone();
        } else if (requestType == RequestType.FT_PLANS_SIGNUP.ordinal()
                || requestType == RequestType.FT_PLANS_PAYMENT_SIGNUP.ordinal()) {
            view.onSignUpStepCompleted(toModel((SignUpModel.Response) response));
        } else if (requestType == RequestType.FT_ACC_SIGNUP_CONFIRM.ordinal()) {
            String accountNumber = ((SignUpModel.Response) response).getAccountNumber();
            // A reply without an account number is passed on as an empty string, never null.
            view.onPlateValidationMessage(accountNumber != null ? accountNumber : "");
        } else if (requestType == RequestType.VALIDATE_ACH.ordinal()) {
            view.onSubmitSuccess();
        } else if (requestType == RequestType.GET_PLAN_NAMES_SIGNUP.ordinal()) {
            GetSignupPlansModel.Response plans = (GetSignupPlansModel.Response) response;
            // The presentation model is an inner class, so it needs a fresh outer instance to be
            // created.
            GetSignupPlansModel.PresentationModel model = new GetSignupPlansModel().new PresentationModel();
            model.setStandardplanSignup(plans.getStandardPlanList() != null ? plans.getStandardPlanList().getStandardplanSignup() : null);
            model.setCommuterplanSignup(plans.getCommuterPlanList() != null ? plans.getCommuterPlanList().getCommuterplanSignup() : null);
            // Counts as empty only when both lists are null or empty. For example, one standard
            // plan with a null commuter list still goes to onSignUpPlansLoaded.
            if ((model.getStandardplanSignup() == null || model.getStandardplanSignup().isEmpty())
                    && (model.getCommuterplanSignup() == null || model.getCommuterplanSignup().isEmpty())) {
                view.onPlansEmpty();
            } else {
                view.onSignUpPlansLoaded(model);
            }
        } else if (requestType == RequestType.RETRIVE_DATA_WITH_REFRENCE.ordinal()) {
            SignUpDataRetriveModel.PresentationModel model = new SignUpDataRetriveModel.PresentationModel();
            model.setSignupData(((SignUpDataRetriveModel.Response) response).getSignupData());
            view.onSignUpDataRetrieved(model);
        } else if (requestType == RequestType.ADDRESS_VALIDATION.ordinal()) {
            AddressValidationModel.PresentationModel model = new AddressValidationModel().new PresentationModel();
            model.setResponse((AddressValidationModel.Response) response);
            view.onAddressValidated(model);
        } else if (requestType == RequestType.PLATE_TYPE.ordinal()) {
            // The nested getters are chained without null checks, so a missing list throws here.
            view.onVehicleListReady(((PlateTypeModel.Response) response).getPlateTypeList().getPlateTypeList());
        } else if (requestType == RequestType.MODEL_BY_MAKE.ordinal()) {
            view.onVehiclesValidated(((ModelByMakeModel.Response) response).getModelTypeList().getModelList());
        } else if (requestType == RequestType.UPLOAD_FILE.ordinal()) {
            // Read as VehicleResponseHandler reads it: "make_model" names, and a year range gives
            // its midpoint ("missing" = no year).
            Result first = ((ALPRModel.Response) response).getResults().get(0);
            ALPRModel.PresentationModel model = new ALPRModel().new PresentationModel();
            model.setPlateNumber(first.getPlate());
            try {
                // The plate number set above is kept even if anything in this block throws.
                List<String> makeModel = StringSearchUtils.split(first.getVehicle().getMake_model().get(0).getName(), 6, new String[]{"_"});
                model.setMake(makeModel.get(0));
                model.setModel(makeModel.get(1));
                List<String> years = StringSearchUtils.split(first.getVehicle().getYear().get(0).getName(), 6, new String[]{"-"});
                // A two-part year takes the integer midpoint. For example, "2015-2018" gives (2015
                // + 2018) / 2 = 2016.
                model.setYear(years.size() > 1 ? String.valueOf((Integer.parseInt(years.get(0)) + Integer.parseInt(years.get(1))) / 2)
                        : "missing".equals(years.get(0)) ? "" : years.get(0));
            } catch (RuntimeException e) {
                // Any runtime failure, such as a missing vehicle, an empty list or a non-numeric
                // year, blanks all three fields together. Partial values are therefore never
                // passed on.
                model.setMake("");
                model.setModel("");
                model.setYear("");
            }
            // Reached with either the parsed or the blanked model; the plate number is set in both
            // cases.
            view.onAlprResult(model);
        }
    }

    @Override
    public void onError(NzError.ErrorResponce error, int requestType) {
        host.hideProgressDialog();
        // Only a VALIDATE_ACH failure also gets onSubmitError, ahead of the general error
        // handling, which hides the dialog a second time.
        if (requestType == RequestType.VALIDATE_ACH.ordinal()) {
            host.onSubmitError(error);
        }
        // Every typed error also passes through the general handler below.
        onError(error);
    }

    @Override
    public void onError(NzError.ErrorResponce error) {
        host.hideProgressDialog();
        CsBaseActivity activity = host.getMActivity();
        // A null error only closes the dialog; nothing is reported or shown.
        if (error != null) {
            host.onSignUpError(error);
            // The fragment's own callback still runs when it has no activity; only the on-screen
            // message is skipped.
            if (activity != null) {
                activity.showErrorResponse(error);
            }
        }
    }

    /**
     * Copies only the reference number, account id, account number and payment session id. The
     * first three pages, both plan steps and the shared builder all use this same mapping.
     */
    private static SignUpModel.PresentationModel toModel(SignUpModel.Response response) {
        SignUpModel.PresentationModel model = new SignUpModel().new PresentationModel();
        model.setRefrenceNumber(response.getRefrenceNumber());
        model.setAccountId(response.getAccountId());
        model.setAccountNumber(response.getAccountNumber());
        model.setPaymentSessionId(response.getPaymentSessionId());
        return model;
    }
}
