/*
 * Declares the user-profile operations: reads of the profile, account settings and security
 * questions, and updates to the password, address, PIN, security answers, notification alerts,
 * enrollment, activation email and device or push registration. Every method takes a single
 * request model of its own type and returns void, so no outcome comes back through the call
 * itself.
 */
package unnamed;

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

public interface ProfileApi {
    void getProfile(ProfileModel.Request profileRequest);

    void changePassword(ChangePasswordModel.Request changePasswordRequest);

    void getAccountSettings(AccountSettingModel.Request accountSettingRequest);

    void setNotificationAlerts(SetNotificationsAlertsModel.Request setNotificationsAlertsRequest);

    void enrollEzPassPlus(EZPassPlusModel.Request ezPassPLus);

    void reSendActEmail(EmailVerificationModel.Request emailVerificationRequest);

    void editProfile(EditProfileModel.Request editProfileRequest);

    /**
     * Validation and update of an address are separate calls with separate request types.
     */
    void validateAddress(AddressValidationModel.Request addressValidationModelRequest);

    void updateAddress(UpdateAddressModel.Request updateAddressModelRequest);

    /**
     * The request type is FourDigitModel.Request; nothing in this signature constrains the PIN
     * value.
     */
    void setFourDigitPin(FourDigitModel.Request setFourDigitPinModelRequest);

    void getSecurityQuestions(SecurityQuestionsModel.Request securityQuestionsRequest);

    void updateSecurityQuestions(UpdateSecurityQuestionsModel.Request updateSecurityQuestionsModelRequest);

    /**
     * Push, touch-ID and user-to-device registration each take their own request model.
     */
    void registerPushService(PushServiceModel.Request pushServiceRequest);

    void registerTouchId(RegisterTouchIDModel.Request registerTouchIDModelRequest);

    void updateUserToDevice(UpdateUserToDeviceModel.Request updateUserToDeviceRequest);
}
