/*
 * Implements every ProfileApi request with an empty body: each call returns at once without
 * reading its request, contacting anything or notifying listener. Code that holds this
 * implementation therefore gets no profile, settings, security-question, password, address,
 * enrollment or device result back from any call.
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

public final class LocalProfileRepository implements ProfileApi {
    public ResponseListener listener;

    @Override
    public void validateAddress(AddressValidationModel.Request request) {

    }

    @Override
    public void updateSecurityQuestions(UpdateSecurityQuestionsModel.Request request) {

    }

    @Override
    public void registerTouchId(RegisterTouchIDModel.Request request) {

    }

    @Override
    public void getProfile(ProfileModel.Request request) {

    }

    @Override
    public void registerPushService(PushServiceModel.Request request) {

    }

    @Override
    public void getAccountSettings(AccountSettingModel.Request request) {

    }

    @Override
    public void getSecurityQuestions(SecurityQuestionsModel.Request request) {

    }

    @Override
    public void setNotificationAlerts(SetNotificationsAlertsModel.Request request) {

    }

    @Override
    public void changePassword(ChangePasswordModel.Request request) {

    }

    @Override
    public void setFourDigitPin(FourDigitModel.Request request) {

    }

    @Override
    public void editProfile(EditProfileModel.Request request) {

    }

    @Override
    public void reSendActEmail(EmailVerificationModel.Request request) {

    }

    @Override
    public void updateAddress(UpdateAddressModel.Request request) {

    }

    @Override
    public void enrollEzPassPlus(EZPassPlusModel.Request request) {

    }

    @Override
    public void updateUserToDevice(UpdateUserToDeviceModel.Request request) {

    }
}
