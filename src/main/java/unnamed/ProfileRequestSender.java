/*
 * Sends profile and account requests through the inherited invokeWithRequest, tagging each with a
 * RequestType and passing itself as the result listener. onResult then routes results to one
 * optional ResponseListener. A header failure is logged and reported through onFailure. On a
 * successful reply, the body's status code decides between onSuccess and
 * ErrorUtils.notifyErrorResponse. Throwables go to ErrorUtils.handleError. onResult compares its
 * int with RequestType ordinals, so that int tells which request a result belongs to.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.ezpassplus.EZPassPlusModel;
import com.rentatro.njezpass.entities.login.PushServiceModel;
import com.rentatro.njezpass.entities.login.SecurityQuestionsModel;
import com.rentatro.njezpass.entities.login.UpdateUserToDeviceModel;
import com.rentatro.njezpass.entities.login.UpdateSecurityQuestionsModel;
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel;
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel;
import com.rentatro.njezpass.entities.userprofile.ChangePasswordModel;
import com.rentatro.njezpass.entities.userprofile.EditProfileModel;
import com.rentatro.njezpass.entities.userprofile.EmailVerificationModel;
import com.rentatro.njezpass.entities.userprofile.FourDigitModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.entities.userprofile.RegisterTouchIDModel;
import com.rentatro.njezpass.entities.userprofile.SetNotificationsAlertsModel;
import com.rentatro.njezpass.entities.userprofile.UpdateAddressModel;

import java.util.logging.Logger;

public final class ProfileRequestSender extends ApiClientBase implements ProfileApi, ResultErrorListener
{
    /**
     * Static, so every instance shares one value. It starts empty and is put on each
     * address-validation request.
     */
    public static String language = "";
    /** Set by ProfileBaseFragment.validateAddress before the sender is built. */
    public static com.rentatro.njezpass.presentation.NJEZPassApplication application;
    /**
     * May be null; onResult checks it before each direct call.
     */
    public final ResponseListener callback;
    /**
     * Both strings are compared with a push request's operation type to pick its RequestType.
     */
    public final String registerOperation;
    public final String deregisterOperation;

    public ProfileRequestSender(final ResponseListener callback) {
        this.callback = callback;
        this.registerOperation = "REGISTER";
        this.deregisterOperation = "DEREGISTER";
    }

    @Override 
    public final void onResult(final ApiResponse apiResponse, final int i) {
        // When the header reports failure, the error is logged and passed to onFailure together
        // with the request id i.
        final boolean success = apiResponse.header.success;
        if (!success) {
            final Logger logger = Logger.getLogger(ProfileRequestSender.class.getName());
            NzError.ErrorResponce logError = ViewUtils.logError("profile fail..", apiResponse, logger, apiResponse);
            final ResponseListener callback = this.callback;
            if (callback != null) {
                callback.onFailure(logError, i);
            }
        }
        else {
            ViewUtils.logDebug(ProfileRequestSender.class, "profile success..");
            final Object body = apiResponse.body;
            // A communication-preferences reply with no status code counts as success straight
            // away. For example, i equal to GET_COMMUNICATION_PREFERENCES.ordinal() with a null
            // statusCode goes directly to onSuccess. Short-circuiting means the body is cast here
            // only for that request type.
            if (RequestType.GET_COMMUNICATION_PREFERENCES.ordinal() == i && ((BaseModel.BaseResponse)body).getStatusCode() == null) {
                final ResponseListener callback2 = this.callback;
                if (callback2 != null) {
                    callback2.onSuccess(i, body);
                }
            }
            else {
                // Any body reaching this point must be a BaseResponse, or the cast throws
                // ClassCastException.
                final BaseModel.BaseResponse response = (BaseModel.BaseResponse)body;
                // An ignorable status code counts as success. Any other code is reported as an
                // error, except for address validation, which still goes to onSuccess.
                final boolean ignorableCode = ErrorUtils.isIgnorableCode(response.getStatusCode());
                if (!ignorableCode) {
                    if (i != RequestType.ADDRESS_VALIDATION.ordinal()) {
                        ErrorUtils.notifyErrorResponse(response, i, this.callback);
                    }
                    else {
                        final ResponseListener callback3 = this.callback;
                        if (callback3 != null) {
                            callback3.onSuccess(i, body);
                        }
                    }
                }
                else {
                    final ResponseListener callback4 = this.callback;
                    if (callback4 != null) {
                        callback4.onSuccess(i, body);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        ErrorUtils.handleError(this.callback, t);
    }

    @Override
    public final void getProfile(final ProfileModel.Request request) {
        invokeWithRequest("getAccountDetails", request, RequestType.USER_PROFILE,this);
    }

    @Override
    public final void editProfile(final EditProfileModel.Request request) {
        invokeWithRequest("updateAccountProfile", request, RequestType.EDIT_PROFILE,this);    }

    @Override
    public final void reSendActEmail(final EmailVerificationModel.Request request) {
        invokeWithRequest("reSendActEmail", request, RequestType.RESEND_ACT_EMAIL,this);
    }

    @Override 
    public final void validateAddress(final AddressValidationModel.Request request) {
        // The shared static language is set on the request just before it is sent.
        request.setLanguage(ProfileRequestSender.language);
        invokeWithRequest("AddressValidation", request, RequestType.ADDRESS_VALIDATION,this);
    }

    @Override
    public final void registerTouchId(final RegisterTouchIDModel.Request request) {
        invokeWithRequest("registerAppKey", request, RequestType.REGISTER_TOUCH_ID,this);
    }

    @Override
    public final void registerPushService(final PushServiceModel.Request request) {
        // Operation type REGISTER maps to PUSH_SERVICE, DEREGISTER maps to
        // PUSH_SERVICE_DEREGISTER, and any other value maps to DEREGISTERALL. All three send the
        // pushService operation.
        invokeWithRequest("pushService", request, ObjectUtils.equal(request.getOperationType(), this.registerOperation) ? RequestType.PUSH_SERVICE : (ObjectUtils.equal(request.getOperationType(), this.deregisterOperation) ? RequestType.PUSH_SERVICE_DEREGISTER : RequestType.DEREGISTERALL),this);
    }

    @Override
    public final void getSecurityQuestions(final SecurityQuestionsModel.Request request) {
        invokeWithRequest("firstTimeUser", request, RequestType.SECURITY_QUESTIONS,this);
    }

    @Override
    public final void getAccountSettings(final AccountSettingModel.Request request) {
        invokeWithRequest("getAccountSettings", request, RequestType.ACCOUNT_SETTINGS,this);
    }

    @Override
    public final void updateAddress(final UpdateAddressModel.Request request) {
        invokeWithRequest("nixieUser", request, RequestType.UPDATE_ADDRESS,this);
    }

    @Override
    public final void updateSecurityQuestions(final UpdateSecurityQuestionsModel.Request request) {
        invokeWithRequest("updateChallengeQuestions", request, RequestType.UPDATE_SECURITY_QUESTIONS,this);    }

    @Override
    public final void enrollEzPassPlus(final EZPassPlusModel.Request request) {
        // updateAccountSettings serves both this call and setNotificationAlerts, so their results
        // are told apart only by the RequestType ordinal.
        invokeWithRequest("updateAccountSettings", request, RequestType.UPDATE_PARKING_OPTION,this);
    }

    @Override
    public final void setNotificationAlerts(final SetNotificationsAlertsModel.Request request) {
        invokeWithRequest("updateAccountSettings", request, RequestType.UPDATE_NOTIFICATIONS_ALERTS,this);
    }

    @Override
    public final void changePassword(final ChangePasswordModel.Request request) {
        invokeWithRequest("updateAccountPassword", request, RequestType.CHANGE_PASSWORD,this);
    }

    @Override
    public final void setFourDigitPin(final FourDigitModel.Request request) {
        invokeWithRequest("updateAccountPin", request, RequestType.FOUR_DIGIT_PIN,this);
    }

    @Override
    public final void updateUserToDevice(final UpdateUserToDeviceModel.Request request) {
        // Sends the same pushService operation as registerPushService but reports as
        // UPDATE_USER_DEVICE_TOKEN.
        invokeWithRequest("pushService", request, RequestType.UPDATE_USER_DEVICE_TOKEN,this);
    }
}
