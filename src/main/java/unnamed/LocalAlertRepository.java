package unnamed;

import com.rentatro.njezpass.entities.login.NewsHomeModel;
import com.rentatro.njezpass.entities.notification.NotificationModel;
import com.rentatro.njezpass.entities.notification.ReadDeleteNotificationsModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

/**
 * The local (DataSource.LOCAL) source of the alert / news / account-details requests: accepts them
 * and answers none. RemoteAlertRepository is the server one.
 */
public final class LocalAlertRepository implements ProfileNotificationApi {
    @Override
    public void updateNotification(NotificationModel.Request request) {
    }

    @Override
    public void requestProfile(ProfileModel.Request request) {
    }

    @Override
    public void readNotifications(ReadDeleteNotificationsModel.Request request) {
    }

    @Override
    public void deleteNotifications(ReadDeleteNotificationsModel.Request request) {
    }

    @Override
    public void loadNewsHome(NewsHomeModel.Request request) {
    }
}
