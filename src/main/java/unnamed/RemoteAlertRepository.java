/*
 * Every request is sent with this object as the listener, so answers for all five actions arrive
 * in onResult keyed by requestType, and thrown failures arrive in onError. binder must be set
 * before the first answer arrives, because both methods call it without a null check.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.login.NewsHomeModel;
import com.rentatro.njezpass.entities.notification.NotificationModel;
import com.rentatro.njezpass.entities.notification.ReadDeleteNotificationsModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

import java.util.logging.Logger;

/**
 * Sends the Home and Notifications tabs' requests to the server (getAlertMessages, readAlert,
 * dismissAlert, getAccountDetails, homeMessage) and hands the answers to binder.
 */
public final class RemoteAlertRepository extends ApiClientBase implements ProfileNotificationApi, ResultErrorListener {
    public ResponseListener binder;

    @Override
    public void updateNotification(NotificationModel.Request request) {
        invokeWithRequest("getAlertMessages", request, RequestType.GET_NOTIFICATIONS_ALERTS, this);
    }

    @Override
    public void requestProfile(ProfileModel.Request request) {
        invokeWithRequest("getAccountDetails", request, RequestType.USER_PROFILE, this);
    }

    @Override
    public void readNotifications(ReadDeleteNotificationsModel.Request request) {
        invokeWithRequest("readAlert", request, RequestType.UPDATE_NOTIFICATIONS_ALERTS, this);
    }

    @Override
    public void deleteNotifications(ReadDeleteNotificationsModel.Request request) {
        invokeWithRequest("dismissAlert", request, RequestType.DELETE_NOTIFICATIONS_ALERTS, this);
    }

    @Override
    public void loadNewsHome(NewsHomeModel.Request request) {
        invokeWithRequest("homeMessage", request, RequestType.NEWS_ALERTS, this);
    }

    @Override
    public void onResult(ApiResponse apiResponse, int requestType) {
        // An HTTP failure is logged and reported first, then the method returns, so the body is
        // never read in that case.
        if (!apiResponse.raw.successful) {
            binder.onFailure(ViewUtils.logFailure("alert fail..", apiResponse, Logger.getLogger(RemoteAlertRepository.class.getName()), apiResponse), requestType);
            return;
        }
        // A body that is not a BaseModel.BaseResponse skips the status check and goes straight to
        // onSuccess. A BaseResponse gets there only with an ignorable status code.
        Object body = apiResponse.body;
        // The home message answer carries no status code; the others must carry an accepted one.
        if (body instanceof BaseModel.BaseResponse && !ErrorUtils.isIgnorableCode(((BaseModel.BaseResponse) body).getStatusCode())) {
            ErrorUtils.notifyErrorResponse((BaseModel.BaseResponse) body, requestType, binder);
            return;
        }
        // Reached both for an accepted status code and for a body of any other type.
        binder.onSuccess(requestType, body);
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorUtils.handleError(binder, throwable);
    }
}
