/*
 * Delivers the results of profile, account-settings and push-registration requests to the one
 * ProfileBaseFragment stored in the public fragment field. Callers pass an int request type that
 * each handler compares against RequestType ordinals. onSuccess turns responses into presentation
 * models and drives the UI through the fragment and its CsBaseActivity, with texts looked up in
 * StringResources.labels. onFailure picks per-type error handling, and onError always goes to the
 * fragment's update-failure handler. A successful PUSH_SERVICE reply starts two more requests
 * through ProfileRequestSender, whose replies go to the PushRegistrar's own ApiClient rather than
 * to this instance.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.ezpassplus.EZPassPlusModel;
import com.rentatro.njezpass.entities.login.PushServiceModel;
import com.rentatro.njezpass.entities.login.SecurityQuestionsModel;
import com.rentatro.njezpass.entities.login.UpdateSecurityQuestionsModel;
import com.rentatro.njezpass.entities.login.UpdateUserToDeviceModel;
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel;
import com.rentatro.njezpass.entities.userprofile.AddressValidationModel;
import com.rentatro.njezpass.entities.userprofile.ChangePasswordModel;
import com.rentatro.njezpass.entities.userprofile.EditProfileModel;
import com.rentatro.njezpass.entities.userprofile.EmailVerificationModel;
import com.rentatro.njezpass.entities.userprofile.FourDigitModel;
import com.rentatro.njezpass.entities.userprofile.GetNotificationsAlertsModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.entities.userprofile.RegisterTouchIDModel;
import com.rentatro.njezpass.entities.userprofile.SetNotificationsAlertsModel;
import com.rentatro.njezpass.entities.userprofile.UpdateAddressModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Implements ResponseListener, so whatever sends a request calls back into one of three methods:
 * onSuccess with a type and the raw response, onFailure with an error and a type, or onError with
 * only an error.
 */
public final class ApiClient implements ResponseListener {
    /**
     * Callback target, read once into a local at the start of onSuccess and onFailure. It must be
     * set before any callback that reaches a branch using it, because nothing here checks it for
     * null. onError always dereferences it.
     */
    public ProfileBaseFragment fragment;

    public static AccountSettingModel.PresentationModel mapAccountSettings(AccountSettingModel.Response response) {
        AccountSettingModel p = new AccountSettingModel();
        // PresentationModel is an inner class, so it needs an enclosing AccountSettingModel
        // instance. p exists only to provide that instance.
        AccountSettingModel.PresentationModel pm = p.new PresentationModel();
        try {
            pm.setTitle(response.getAccountSettings().getTitle());
            pm.setMiddleInitial(response.getAccountSettings().getMiddleInitial());
            pm.setSuffix(response.getAccountSettings().getSuffix());
            pm.setUsername(response.getAccountSettings().getUserName());
            pm.setAddressLine1(response.getAccountSettings().getAddressLine1());
            pm.setAddressLine2(response.getAccountSettings().getAddressLine2());
            pm.setCity(response.getAccountSettings().getCity());
            pm.setZipCode(response.getAccountSettings().getZipCode());
            pm.setZipCodePlus(response.getAccountSettings().getZipCodePlus());
            // The names differ between the two models: primary and secondary email come from
            // getEmailAddress and getSecondaryEmailAddress. Primary and secondary phone come from
            // getPhoneCell and getPhoneLandLine.
            pm.setEmailAddressPrimary(response.getAccountSettings().getEmailAddress());
            pm.setEmailAddressSecondary(response.getAccountSettings().getSecondaryEmailAddress());
            pm.setPhoneNumberPrimary(response.getAccountSettings().getPhoneCell());
            pm.setPhoneNumberSecondary(response.getAccountSettings().getPhoneLandLine());
            pm.setState(response.getAccountSettings().getStateType());
            pm.setContry(response.getAccountSettings().getCountryType());
            pm.setFourDigitPin(response.getAccountSettings().getSecurityPin());
            pm.setFirstName(response.getAccountSettings().getFirstName());
            pm.setLastName(response.getAccountSettings().getLastName());
            pm.setChallengeAnswer(response.getAccountSettings().getChallengeAnswer());
            pm.setChallengeAnswerTwo(response.getAccountSettings().getChallengeAnswerTwo());
            pm.setChallengeAnswerThree(response.getAccountSettings().getChallengeAnswerThree());
            pm.setChallengeQuestion(response.getAccountSettings().getChallengeQuestion());
            pm.setChallengeSecQuestion(response.getAccountSettings().getChallengeSecQuestion());
            pm.setChallengeQuestionTwo(response.getAccountSettings().getChallengeQuestionTwo());
            pm.setCloseAccountLink(response.getAccountSettings().getCloseAccountLink());
            pm.setChallengeQuestionThree(response.getAccountSettings().getChallengeQuestionThree());
            pm.setSmsOption(response.getAccountSettings().getSmsOption());
            // The model's email option is taken from getMarketOption, and further down the survey
            // option comes from getSurveyOptin.
            pm.setEmailOption(response.getAccountSettings().getMarketOption());
            pm.setDeliveryType(response.getAccountSettings().getDeliveryType());
            pm.setOldDeliveryType(response.getAccountSettings().getOldDeliveryType());
            pm.setPemailUniqueCode(response.getAccountSettings().getPemailUniqueCode());
            pm.setSemailUniqueCode(response.getAccountSettings().getSemailUniqueCode());
            pm.setPrimaryEmailStatus(response.getAccountSettings().getPrimaryEmailStatus());
            pm.setSecondaryEmailStatus(response.getAccountSettings().getSecondaryEmailStatus());
            pm.setParkingOption(response.getAccountSettings().getParkingOption());
            // Besides the individual fields, the whole account-settings object is stored on the
            // model as well.
            pm.setAccountSettings(response.getAccountSettings());
            pm.setTollReceiptFlag(response.getAccountSettings().getTollReceiptFlag());
            pm.setParkingPlusAllowed(response.getAccountSettings().getParkingPlusAllowed());
            pm.setMfaFlag(response.getAccountSettings().getMfaFlag());
            pm.setSurveyOption(response.getAccountSettings().getSurveyOptin());
            pm.setPushOptInCount(response.getAccountSettings().getPushOptInCount());
            // Communication preferences sit on the response itself, not inside
            // getAccountSettings(). This is the last step, so any earlier exception skips it.
            pm.setCommunicationPreferences(response.getCommunicationPreferences());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pm;
    }

    @Override
    public final void onSuccess(int requestType, Object response) {
        ProfileBaseFragment profileFragment = this.fragment;
        // EDIT_PROFILE: the loading dialog is dismissed first, even if the fragment has since been
        // detached. The success dialog is shown only when the fragment is still added.
        if (requestType == RequestType.EDIT_PROFILE.ordinal()) {
            new EditProfileModel().new PresentationModel();
            CsBaseActivity activities = profileFragment.getMActivity();
            if (activities != null) {
                activities.dismissLoadingDialog();
            }
            // The warning is logged under the ProfileRequestSender class name, so it appears with
            // that logger's output rather than under ApiClient.
            Logger.getLogger(ProfileRequestSender.class.getName()).warning("Updation Success..");
            // requireActivity throws IllegalStateException for a fragment that is not attached, so
            // this guard skips the dialog in that case instead of crashing.
            if (profileFragment.isAdded()) {
                FragmentActivity hostActivity = profileFragment.requireActivity();
                JSONObject labels = StringResources.labels;
                String message;
                // When the label table has not been loaded, or the lookup yields null, the message
                // falls back to the empty string, so the dialog is still shown with no text. The
                // button title below uses the same fallback.
                if (labels == null || (message = labels.optString("account_profile_update_success")) == null) {
                    message = "";
                }
                String buttonTitle = "";
                JSONObject buttonLabels = StringResources.labels;
                if (buttonLabels != null) {
                    String ok = buttonLabels.optString("global_ok");
                    if (ok != null) {
                        buttonTitle = ok;
                    }
                }
                // showErrorDialog also serves success messages, and AlertType.SUCCESS selects that
                // style. EditProfileSuccessAction is given the fragment so the dialog's action can
                // act on it.
                CsBaseActivity.showErrorDialog(hostActivity, message, buttonTitle, AlertType.SUCCESS,
                        new EditProfileSuccessAction(profileFragment));
            }
        } else if (requestType == RequestType.SECURITY_QUESTIONS.ordinal()) {
            new SecurityQuestionsModel().new PresentationModel();
            // SECURITY_QUESTIONS: the global flag is set to "N" before any attachment check, so it
            // changes even when no dialog can be shown.
            AppConfig.securityQuestionsFlag = "N";
            CsBaseActivity activity = profileFragment.getMActivity();
            if (activity != null) {
                activity.dismissLoadingDialog();
            }
            // If the fragment is detached, the method returns here, after the flag and loading
            // dialog are already handled, so no success message appears.
            if (!profileFragment.isAdded()) {
                return;
            }
            FragmentActivity hostActivity = profileFragment.requireActivity();
            JSONObject labels = StringResources.labels;
            String message;
            if (labels == null || (message = labels.optString("account_change_questions_success")) == null) {
                message = "";
            }
            String buttonTitle = "";
            JSONObject buttonLabels = StringResources.labels;
            if (buttonLabels != null) {
                String ok = buttonLabels.optString("global_ok");
                if (ok != null) {
                    buttonTitle = ok;
                }
            }
            CsBaseActivity.showErrorDialog(hostActivity, message, buttonTitle, AlertType.SUCCESS,
                    new SecurityQuestionsSuccessAction(profileFragment));
        } else if (requestType == RequestType.UPDATE_SECURITY_QUESTIONS.ordinal()) {
            new UpdateSecurityQuestionsModel().new PresentationModel();
            // UPDATE_SECURITY_QUESTIONS sets the static pendingUpdate flag, which is shared across
            // all ProfileBaseFragment instances, not just this one.
            ProfileBaseFragment.pendingUpdate = true;
            CsBaseActivity activity2 = profileFragment.getMActivity();
            if (activity2 != null) {
                activity2.dismissLoadingDialog();
            }
            // This branch has no isAdded check, so the fragment must be attached here:
            // requireActivity throws IllegalStateException otherwise, and the back navigation
            // below would not run.
            FragmentActivity hostActivity = profileFragment.requireActivity();
            JSONObject labels = StringResources.labels;
            String message;
            // This reuses the same success label key as the SECURITY_QUESTIONS branch, so both
            // flows show identical text.
            if (labels == null || (message = labels.optString("account_change_questions_success")) == null) {
                message = "";
            }
            String buttonTitle = "";
            JSONObject buttonLabels = StringResources.labels;
            if (buttonLabels != null) {
                String ok = buttonLabels.optString("global_ok");
                if (ok != null) {
                    buttonTitle = ok;
                }
            }
            // The dialog has no action. The activity's back navigation runs right after the dialog
            // is requested, so showing the message and leaving the screen happen in that order.
            CsBaseActivity.showErrorDialog(hostActivity, message, buttonTitle, AlertType.SUCCESS, null);
            CsBaseActivity activity3 = profileFragment.getMActivity();
            if (activity3 != null) {
                activity3.onBackPressed();
            }
        } else if (requestType == RequestType.UPDATE_ADDRESS.ordinal()) {
            new UpdateAddressModel().new PresentationModel();
            // UPDATE_ADDRESS clears the global address flag to "N". It then uses the fragment's
            // own progress handling rather than the activity's loading dialog.
            AppConfig.addressUpdateFlag = "N";
            profileFragment.hideProgressDialog();
            profileFragment.showUpdateSuccess();
        } else if (requestType == RequestType.ACCOUNT_SETTINGS.ordinal()) {
            // ACCOUNT_SETTINGS: a null response still yields a model, because mapAccountSettings
            // catches the exception. The model is stored on the application instance only when an
            // activity is present, but showAccountSettings receives it either way.
            AccountSettingModel.PresentationModel pm = mapAccountSettings((AccountSettingModel.Response) response);
            CsBaseActivity activity4 = profileFragment.getMActivity();
            if (activity4 != null) {
                activity4.getApplicationInstance().setAccountSettingPresentation(pm);
            }
            CsBaseActivity activity5 = profileFragment.getMActivity();
            if (activity5 != null) {
                activity5.dismissLoadingDialog();
            }
            profileFragment.showAccountSettings(pm);
        } else if (requestType == RequestType.CHANGE_PASSWORD.ordinal()) {
            new ChangePasswordModel().new PresentationModel();
            CsBaseActivity activity6 = profileFragment.getMActivity();
            if (activity6 != null) {
                activity6.dismissLoadingDialog();
            }
            // CHANGE_PASSWORD builds a SuccessFragment configured only through bundle arguments.
            // The keys msgTitle, hideGreenBox, msgSubTitle, btnTitle, shouldRedirectToLogin and
            // success_screen are the contract with that fragment.
            Fragment successFragment = new SuccessFragment();
            Bundle arguments = new Bundle();
            // The Bundle is attached before it is filled. This works because the fragment keeps
            // the same Bundle object, so every later put is visible, as long as all puts happen
            // before the fragment is added.
            successFragment.setArguments(arguments);
            JSONObject titleLabels = StringResources.labels;
            String title;
            if (titleLabels == null || (title = titleLabels.optString("login_password_reset")) == null) {
                title = "";
            }
            arguments.putString("msgTitle", title);
            arguments.putBoolean("hideGreenBox", true);
            JSONObject subTitleLabels = StringResources.labels;
            String subTitle;
            if (subTitleLabels == null || (subTitle = subTitleLabels.optString("login_password_reset_description")) == null) {
                subTitle = "";
            }
            arguments.putString("msgSubTitle", subTitle);
            String buttonTitle = "";
            JSONObject buttonLabels = StringResources.labels;
            if (buttonLabels != null) {
                String ok = buttonLabels.optString("global_ok");
                if (ok != null) {
                    buttonTitle = ok;
                }
            }
            arguments.putString("btnTitle", buttonTitle);
            // shouldRedirectToLogin is passed as true, and success_screen names this flow, so
            // SuccessFragment can tell it apart from other success screens.
            arguments.putBoolean("shouldRedirectToLogin", true);
            arguments.putString("success_screen", "change_password_confirmation");
            CsBaseActivity activity7 = profileFragment.getMActivity();
            if (activity7 != null) {
                // The success screen is added only while the fragment still has its CsBaseActivity;
                // otherwise the confirmation is silently dropped.
                activity7.addFragment(R.id.details_layout, successFragment, "SuccessMsgFragment", true);
            }
        } else if (requestType == RequestType.FOUR_DIGIT_PIN.ordinal()) {
            new FourDigitModel().new PresentationModel();
            // FOUR_DIGIT_PIN follows the UPDATE_SECURITY_QUESTIONS pattern: it sets the shared
            // pendingUpdate flag, shows a success dialog with no action, then navigates back. It
            // has the same precondition that the fragment is attached, because requireActivity is
            // called unguarded.
            ProfileBaseFragment.pendingUpdate = true;
            CsBaseActivity activity8 = profileFragment.getMActivity();
            if (activity8 != null) {
                activity8.dismissLoadingDialog();
            }
            FragmentActivity hostActivity = profileFragment.requireActivity();
            JSONObject labels = StringResources.labels;
            String message;
            if (labels == null || (message = labels.optString("account_change_pin_success")) == null) {
                message = "";
            }
            String buttonTitle = "";
            JSONObject buttonLabels = StringResources.labels;
            if (buttonLabels != null) {
                String ok = buttonLabels.optString("global_ok");
                if (ok != null) {
                    buttonTitle = ok;
                }
            }
            CsBaseActivity.showErrorDialog(hostActivity, message, buttonTitle, AlertType.SUCCESS, null);
            CsBaseActivity activity3 = profileFragment.getMActivity();
            if (activity3 != null) {
                activity3.onBackPressed();
            }
        } else if (requestType == RequestType.ACCOUNT_SETTINGS.ordinal()) {
            AccountSettingModel.PresentationModel pm = mapAccountSettings((AccountSettingModel.Response) response);
            CsBaseActivity activity4 = profileFragment.getMActivity();
            if (activity4 != null) {
                activity4.getApplicationInstance().setAccountSettingPresentation(pm);
            }
            CsBaseActivity activity5 = profileFragment.getMActivity();
            if (activity5 != null) {
                activity5.dismissLoadingDialog();
            }
            profileFragment.showAccountSettings(pm);
        } else if (requestType == RequestType.GET_NOTIFICATIONS_ALERTS.ordinal()) {
            // GET_NOTIFICATIONS_ALERTS wraps the response in a local model. Nothing else in this
            // branch touches the fragment or the activity.
            GetNotificationsAlertsModel.PresentationModel pm = new GetNotificationsAlertsModel().new PresentationModel();
            pm.setResponse((GetNotificationsAlertsModel.Response) response);
        } else if (requestType == RequestType.UPDATE_NOTIFICATIONS_ALERTS.ordinal()) {
            SetNotificationsAlertsModel.PresentationModel pm = new SetNotificationsAlertsModel().new PresentationModel();
            pm.setResponse((SetNotificationsAlertsModel.Response) response);
            // The fragment's message field chooses what follows. If it is null, only the updated
            // notice is shown. "Y" registers the device for push, and any other value, for example
            // "N", deregisters it. The null check comes first so equals is never called on null.
            if (profileFragment.message == null) {
                profileFragment.showSettingsUpdated();
            } else if (profileFragment.message.equals("Y")) {
                PushRegistrar pushRegistrar = profileFragment.presenters;
                // The device id is passed to registerPush as the token. If presenters is null, no
                // request is sent and nothing is shown.
                String pushToken = NJEZPassApplication.deviceId;
                if (pushRegistrar != null) {
                    pushRegistrar.registerPush(pushToken, "REGISTER");
                }
            } else {
                PushRegistrar pushRegistrar2 = profileFragment.presenters;
                String pushToken2 = NJEZPassApplication.deviceId;
                if (pushRegistrar2 != null) {
                    pushRegistrar2.registerPush(pushToken2, "DEREGISTER");
                }
            }
        } else if (requestType == RequestType.REGISTER_TOUCH_ID.ordinal()) {
            // REGISTER_TOUCH_ID: the toast needs the activity as its Context, so it is skipped
            // when the activity is gone, but onLoadingChanged(true) still runs. The failure path
            // passes false, so the boolean reports the outcome.
            RegisterTouchIDModel.PresentationModel pm = new RegisterTouchIDModel().new PresentationModel();
            pm.setResponse((RegisterTouchIDModel.Response) response);
            CsBaseActivity activity9 = profileFragment.getMActivity();
            if (activity9 != null) {
                activity9.dismissLoadingDialog();
            }
            CsBaseActivity mActivity = profileFragment.getMActivity();
            if (mActivity != null) {
                String string3 = "";
                JSONObject labels = StringResources.labels;
                if (labels != null) {
                    String registered = labels.optString("global_biometric_login_registered_successfully");
                    if (registered != null) {
                        string3 = registered;
                    }
                }
                Toast.makeText(mActivity, string3, Toast.LENGTH_LONG).show();
            }
            profileFragment.onLoadingChanged(true);
        } else if (requestType == RequestType.USER_PROFILE.ordinal()) {
            // USER_PROFILE maps the response through ProfileMapper and hands the model to the
            // fragment before its progress indicator is hidden.
            ProfileModel.PresentationModel pm = ProfileMapper.toPresentationModel((ProfileModel.Response) response);
            profileFragment.onProfileLoaded(pm);
            profileFragment.hideProgressDialog();
        } else if (requestType == RequestType.ADDRESS_VALIDATION.ordinal()) {
            // ADDRESS_VALIDATION dismisses the activity's loading dialog and then passes the
            // wrapped response to the fragment for display.
            AddressValidationModel.PresentationModel pm = new AddressValidationModel().new PresentationModel();
            pm.setResponse((AddressValidationModel.Response) response);
            CsBaseActivity activity10 = profileFragment.getMActivity();
            if (activity10 != null) {
                activity10.dismissLoadingDialog();
            }
            profileFragment.showAddressValidation(pm);
        } else if (requestType == RequestType.UPDATE_PARKING_OPTION.ordinal()) {
            // EZPassPlusModel.PresentationModel is created without an enclosing instance, unlike
            // the other models, so it is a static nested class. After hiding progress, the
            // fragment is notified through onSecurityQuestionsSuccess.
            EZPassPlusModel.PresentationModel pm = new EZPassPlusModel.PresentationModel();
            pm.setResponse((EZPassPlusModel.Response) response);
            profileFragment.hideProgressDialog();
            profileFragment.onSecurityQuestionsSuccess();
        } else if (requestType == RequestType.RESEND_ACT_EMAIL.ordinal()) {
            // RESEND_ACT_EMAIL hides progress and then calls the fragment's onPushServiceSaved.
            new EmailVerificationModel().new PresentationModel();
            profileFragment.hideProgressDialog();
            profileFragment.onPushServiceSaved();
        } else if (requestType == RequestType.PUSH_SERVICE.ordinal()) {
            // PUSH_SERVICE shows the updated notice first. It then refreshes
            // fragment.presentationModel from the application's profile presentation, keeping the
            // previous value when the application has none.
            new PushServiceModel().new PresentationModel();
            profileFragment.showSettingsUpdated();
            CsBaseActivity activity11 = profileFragment.getMActivity();
            if ((activity11 != null ? activity11.getApplicationInstance().getProfilePresentation() : null) != null) {
                CsBaseActivity activity14 = profileFragment.getMActivity();
                profileFragment.presentationModel = activity14 != null ? activity14.getApplicationInstance().getProfilePresentation() : null;
            }
            // With an account number known, two requests go out in sequence: a push-service
            // registration, then a link between this device and the account. Without one, the
            // loading dialog is dismissed and the stored fragment.errorResponse is shown.
            if ((profileFragment.presentationModel != null ? profileFragment.presentationModel.getAccountNumber() : null) != null) {
                // Register the device for push, then link it to the account
                PushRegistrar pushRegistrar = profileFragment.presenters;
                if (pushRegistrar != null) {
                    // The opt-in flag is sent as text in the request's last argument.
                    String pushToken3 = String.valueOf(AppConfig.pushOptInFlag);
                    // The data source is fixed to REMOTE, so this request goes through
                    // ProfileRequestSender. Its replies go to the PushRegistrar's ApiClient,
                    // not necessarily to this one.
                    DataSource dataSource = DataSource.REMOTE;
                    ApiClient listener = pushRegistrar.repository;
                    ProfileApi repository;
                    // dataSource is fixed to REMOTE, so only that case runs. The LOCAL case would
                    // assign the listener after construction, and the default reports through
                    // ErrorReporter and returns from onSuccess, which would also skip the second
                    // request.
                    switch (dataSource) {
                        case LOCAL: {
                            LocalProfileRepository localRepository = new LocalProfileRepository();
                            repository = localRepository;
                            localRepository.listener = listener;
                            break;
                        }
                        case REMOTE:
                            repository = new ProfileRequestSender(listener);
                            break;
                        default:
                            ErrorReporter.noWhenBranchMatched();
                            return;
                    }
                    // The positional strings are passed as they stand. The SDK level is sent as
                    // text, for example 33 becomes "33". This request uses "LANGUAGE" where the
                    // second one uses "USERUPD".
                    PushServiceModel.Request request = new PushServiceModel.Request("1.18.6", "0",
                            NJEZPassApplication.deviceId, "ANDROID", "LANGUAGE",
                            String.valueOf(Build.VERSION.SDK_INT), pushToken3);
                    request.setAction("pushService");
                    // The registration is issued before the account link below, which is built and
                    // sent right after within the same callback.
                    repository.registerPushService(request);
                }
                PushRegistrar pushRegistrar2 = profileFragment.presenters;
                if (pushRegistrar2 != null) {
                    // c is the account number that the check above found non-null, read again from
                    // the same presentationModel.
                    String c = profileFragment.presentationModel != null ? profileFragment.presentationModel.getAccountNumber() : null;
                    DataSource dataSource2 = DataSource.REMOTE;
                    ApiClient listener2 = pushRegistrar2.repository;
                    ProfileApi repository2;
                    switch (dataSource2) {
                        case LOCAL: {
                            LocalProfileRepository localRepository2 = new LocalProfileRepository();
                            repository2 = localRepository2;
                            localRepository2.listener = listener2;
                            break;
                        }
                        case REMOTE:
                            repository2 = new ProfileRequestSender(listener2);
                            break;
                        default:
                            ErrorReporter.noWhenBranchMatched();
                            return;
                    }
                    UpdateUserToDeviceModel.Request request2 = new UpdateUserToDeviceModel.Request("1.18.6",
                            "0", NJEZPassApplication.deviceId, "ANDROID", "USERUPD",
                            String.valueOf(Build.VERSION.SDK_INT), c);
                    request2.setAction("pushService");
                    // Like the first request, this one reports back to pushRegistrar2.repository,
                    // so its reply arrives as UPDATE_USER_DEVICE_TOKEN or an error on that
                    // listener.
                    repository2.updateUserToDevice(request2);
                }
            } else {
                CsBaseActivity activity12 = profileFragment.getMActivity();
                if (activity12 != null) {
                    activity12.dismissLoadingDialog();
                }
                CsBaseActivity activity13 = profileFragment.getMActivity();
                if (activity13 != null) {
                    // fragment.errorResponse is the error stored by the last
                    // UPDATE_NOTIFICATIONS_ALERTS failure. It is null if that failure carried none
                    // or nothing has set it.
                    activity13.showErrorResponse(profileFragment.errorResponse);
                }
            }
        } else if (requestType == RequestType.PUSH_SERVICE_DEREGISTER.ordinal()) {
            new PushServiceModel().new PresentationModel();
            // PUSH_SERVICE_DEREGISTER only shows the updated notice and sends no follow-up
            // request.
            profileFragment.showSettingsUpdated();
        } else if (requestType == RequestType.UPDATE_USER_DEVICE_TOKEN.ordinal()) {
            // UPDATE_USER_DEVICE_TOKEN builds a model and leaves the UI alone. The loading state
            // is changed only on failure.
            new UpdateUserToDeviceModel().new PresentationModel();
        } else if (requestType == RequestType.DEREGISTERALL.ordinal()) {
            // DEREGISTERALL hides progress and hands the fragment a newly built, unfilled
            // push-service model.
            PushServiceModel.PresentationModel pm = new PushServiceModel().new PresentationModel();
            profileFragment.hideProgressDialog();
            profileFragment.showPushService(pm);
        }
    }

    @Override
    public final void onError(NzError.ErrorResponce errorResponce) {
        this.fragment.onUpdateFailed(errorResponce);
    }

    @Override
    public final void onFailure(NzError.ErrorResponce errorResponce, int requestType) {
        ProfileBaseFragment profileFragment = this.fragment;
        if (requestType == RequestType.EDIT_PROFILE.ordinal()) {
            // Both arms forward the error as it is, so a null error reaches onUpdateFailed as
            // null. The same holds for the next two branches and ADDRESS_VALIDATION.
            if (errorResponce == null) {
                profileFragment.onUpdateFailed(null);
            } else {
                profileFragment.onUpdateFailed(errorResponce);
            }
        } else if (requestType == RequestType.SECURITY_QUESTIONS.ordinal()) {
            if (errorResponce == null) {
                profileFragment.onAddSecurityQuestionsFailed(null);
            } else {
                profileFragment.onAddSecurityQuestionsFailed(errorResponce);
            }
        } else if (requestType == RequestType.UPDATE_SECURITY_QUESTIONS.ordinal()) {
            if (errorResponce == null) {
                profileFragment.onSecurityQuestionsUpdateFailed(null);
            } else {
                profileFragment.onSecurityQuestionsUpdateFailed(errorResponce);
            }
        } else if (requestType == RequestType.UPDATE_ADDRESS.ordinal()) {
            // UPDATE_ADDRESS hides the fragment's progress rather than the activity's loading
            // dialog, matching its success path, and then shows the error.
            if (errorResponce == null) {
                profileFragment.hideProgressDialog();
                CsBaseActivity addressActivity = profileFragment.getMActivity();
                if (addressActivity != null) {
                    addressActivity.showErrorResponse(null);
                }
            } else {
                profileFragment.hideProgressDialog();
                CsBaseActivity addressActivity2 = profileFragment.getMActivity();
                if (addressActivity2 != null) {
                    addressActivity2.showErrorResponse(errorResponce);
                }
            }
        } else if (requestType == RequestType.ACCOUNT_SETTINGS.ordinal()) {
            // ACCOUNT_SETTINGS, CHANGE_PASSWORD, FOUR_DIGIT_PIN and GET_NOTIFICATIONS_ALERTS all
            // dismiss the loading dialog and then show the received error, null included.
            if (errorResponce == null) {
                CsBaseActivity activity = profileFragment.getMActivity();
                if (activity != null) {
                    activity.dismissLoadingDialog();
                }
                CsBaseActivity activity2 = profileFragment.getMActivity();
                if (activity2 != null) {
                    activity2.showErrorResponse(null);
                }
            } else {
                CsBaseActivity activity3 = profileFragment.getMActivity();
                if (activity3 != null) {
                    activity3.dismissLoadingDialog();
                }
                CsBaseActivity activity4 = profileFragment.getMActivity();
                if (activity4 != null) {
                    activity4.showErrorResponse(errorResponce);
                }
            }
        } else if (requestType == RequestType.CHANGE_PASSWORD.ordinal()) {
            if (errorResponce == null) {
                CsBaseActivity activity5 = profileFragment.getMActivity();
                if (activity5 != null) {
                    activity5.dismissLoadingDialog();
                }
                CsBaseActivity activity6 = profileFragment.getMActivity();
                if (activity6 != null) {
                    activity6.showErrorResponse(null);
                }
            } else {
                CsBaseActivity activity7 = profileFragment.getMActivity();
                if (activity7 != null) {
                    activity7.dismissLoadingDialog();
                }
                CsBaseActivity activity8 = profileFragment.getMActivity();
                if (activity8 != null) {
                    activity8.showErrorResponse(errorResponce);
                }
            }
        } else if (requestType == RequestType.FOUR_DIGIT_PIN.ordinal()) {
            if (errorResponce == null) {
                CsBaseActivity activity9 = profileFragment.getMActivity();
                if (activity9 != null) {
                    activity9.dismissLoadingDialog();
                }
                CsBaseActivity activity10 = profileFragment.getMActivity();
                if (activity10 != null) {
                    activity10.showErrorResponse(null);
                }
            } else {
                CsBaseActivity activity11 = profileFragment.getMActivity();
                if (activity11 != null) {
                    activity11.dismissLoadingDialog();
                }
                CsBaseActivity activity12 = profileFragment.getMActivity();
                if (activity12 != null) {
                    activity12.showErrorResponse(errorResponce);
                }
            }
        } else if (requestType == RequestType.GET_NOTIFICATIONS_ALERTS.ordinal()) {
            if (errorResponce == null) {
                CsBaseActivity activity13 = profileFragment.getMActivity();
                if (activity13 != null) {
                    activity13.dismissLoadingDialog();
                }
                CsBaseActivity activity14 = profileFragment.getMActivity();
                if (activity14 != null) {
                    activity14.showErrorResponse(null);
                }
            } else {
                CsBaseActivity activity15 = profileFragment.getMActivity();
                if (activity15 != null) {
                    activity15.dismissLoadingDialog();
                }
                CsBaseActivity activity16 = profileFragment.getMActivity();
                if (activity16 != null) {
                    activity16.showErrorResponse(errorResponce);
                }
            }
        } else if (requestType == RequestType.UPDATE_NOTIFICATIONS_ALERTS.ordinal()) {
            // UPDATE_NOTIFICATIONS_ALERTS stores the error on the fragment (null for null) before
            // showing it. The PUSH_SERVICE paths later display this stored value.
            if (errorResponce == null) {
                profileFragment.errorResponse = null;
                CsBaseActivity activity19 = profileFragment.getMActivity();
                if (activity19 != null) {
                    activity19.dismissLoadingDialog();
                }
                CsBaseActivity activity20 = profileFragment.getMActivity();
                if (activity20 != null) {
                    activity20.showErrorResponse(null);
                }
            } else {
                profileFragment.errorResponse = errorResponce;
                CsBaseActivity activity21 = profileFragment.getMActivity();
                if (activity21 != null) {
                    activity21.dismissLoadingDialog();
                }
                CsBaseActivity activity22 = profileFragment.getMActivity();
                if (activity22 != null) {
                    activity22.showErrorResponse(errorResponce);
                }
            }
        } else if (requestType == RequestType.REGISTER_TOUCH_ID.ordinal()) {
            // REGISTER_TOUCH_ID ends with onLoadingChanged(false) in both arms, the counterpart of
            // true on success.
            if (errorResponce == null) {
                CsBaseActivity activity23 = profileFragment.getMActivity();
                if (activity23 != null) {
                    activity23.dismissLoadingDialog();
                }
                CsBaseActivity activity24 = profileFragment.getMActivity();
                if (activity24 != null) {
                    activity24.showErrorResponse(null);
                }
                profileFragment.onLoadingChanged(false);
            } else {
                CsBaseActivity activity25 = profileFragment.getMActivity();
                if (activity25 != null) {
                    activity25.dismissLoadingDialog();
                }
                CsBaseActivity activity26 = profileFragment.getMActivity();
                if (activity26 != null) {
                    activity26.showErrorResponse(errorResponce);
                }
                profileFragment.onLoadingChanged(false);
            }
        } else if (requestType == RequestType.USER_PROFILE.ordinal()) {
            // USER_PROFILE failures only hide the progress indicator, and no error is shown,
            // whether or not one was received.
            if (errorResponce == null) {
                profileFragment.hideProgressDialog();
            } else {
                profileFragment.hideProgressDialog();
            }
        } else if (requestType == RequestType.ADDRESS_VALIDATION.ordinal()) {
            if (errorResponce == null) {
                profileFragment.onAddressValidationFailed(null);
            } else {
                profileFragment.onAddressValidationFailed(errorResponce);
            }
        } else if (requestType == RequestType.UPDATE_PARKING_OPTION.ordinal()) {
            // UPDATE_PARKING_OPTION hides progress and then calls onAccountSettingsSuccess in both
            // arms, so the fragment gets the same call as when no error is present.
            if (errorResponce == null) {
                profileFragment.hideProgressDialog();
                profileFragment.onAccountSettingsSuccess();
            } else {
                profileFragment.hideProgressDialog();
                profileFragment.onAccountSettingsSuccess();
            }
        } else if (requestType == RequestType.PUSH_SERVICE.ordinal()) {
            // Both arms show fragment.errorResponse, not the errorResponce received. If an earlier
            // UPDATE_NOTIFICATIONS_ALERTS failure stored error E and this call brings F, E is
            // shown, and if nothing was stored, null is shown.
            if (errorResponce == null) {
                CsBaseActivity activity25 = profileFragment.getMActivity();
                if (activity25 != null) {
                    activity25.dismissLoadingDialog();
                }
                CsBaseActivity activity26 = profileFragment.getMActivity();
                if (activity26 != null) {
                    activity26.showErrorResponse(profileFragment.errorResponse);
                }
            } else {
                CsBaseActivity activity25 = profileFragment.getMActivity();
                if (activity25 != null) {
                    activity25.dismissLoadingDialog();
                }
                CsBaseActivity activity26 = profileFragment.getMActivity();
                if (activity26 != null) {
                    activity26.showErrorResponse(profileFragment.errorResponse);
                }
            }
        } else if (requestType == RequestType.PUSH_SERVICE_DEREGISTER.ordinal()) {
            // PUSH_SERVICE_DEREGISTER handles failure exactly like PUSH_SERVICE, showing the
            // stored fragment error.
            if (errorResponce == null) {
                CsBaseActivity activity25 = profileFragment.getMActivity();
                if (activity25 != null) {
                    activity25.dismissLoadingDialog();
                }
                CsBaseActivity activity26 = profileFragment.getMActivity();
                if (activity26 != null) {
                    activity26.showErrorResponse(profileFragment.errorResponse);
                }
            } else {
                CsBaseActivity activity25 = profileFragment.getMActivity();
                if (activity25 != null) {
                    activity25.dismissLoadingDialog();
                }
                CsBaseActivity activity26 = profileFragment.getMActivity();
                if (activity26 != null) {
                    activity26.showErrorResponse(profileFragment.errorResponse);
                }
            }
        } else if (requestType == RequestType.RESEND_ACT_EMAIL.ordinal()) {
            // RESEND_ACT_EMAIL sends every failure, null or not, to onAddressValidationFailed
            // unchanged.
            profileFragment.onAddressValidationFailed(errorResponce);
        } else if (requestType == RequestType.UPDATE_USER_DEVICE_TOKEN.ordinal()) {
            // A failure of the device-to-account link, sent from the PUSH_SERVICE success path,
            // also shows the stored fragment error rather than the one received.
            if (errorResponce == null) {
                CsBaseActivity activity25 = profileFragment.getMActivity();
                if (activity25 != null) {
                    activity25.dismissLoadingDialog();
                }
                CsBaseActivity activity26 = profileFragment.getMActivity();
                if (activity26 != null) {
                    activity26.showErrorResponse(profileFragment.errorResponse);
                }
            } else {
                CsBaseActivity activity25 = profileFragment.getMActivity();
                if (activity25 != null) {
                    activity25.dismissLoadingDialog();
                }
                CsBaseActivity activity26 = profileFragment.getMActivity();
                if (activity26 != null) {
                    activity26.showErrorResponse(profileFragment.errorResponse);
                }
            }
        } else if (requestType == RequestType.DEREGISTERALL.ordinal()) {
            // DEREGISTERALL shows the system-unavailable state whatever the error is.
            if (errorResponce == null) {
                profileFragment.showSystemUnavailable();
            } else {
                profileFragment.showSystemUnavailable();
            }
        }
    }
}
