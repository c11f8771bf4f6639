/*
 * Declares five requests for profile, notification and news home data, each taking its model's
 * Request type and returning nothing.
 */
package unnamed;

import com.rentatro.njezpass.entities.login.NewsHomeModel;
import com.rentatro.njezpass.entities.notification.NotificationModel;
import com.rentatro.njezpass.entities.notification.ReadDeleteNotificationsModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

public interface ProfileNotificationApi {

    void updateNotification(NotificationModel.Request request);

    void requestProfile(ProfileModel.Request request);

    /**
     * Reading and deleting notifications both take the same request type.
     */
    void readNotifications(ReadDeleteNotificationsModel.Request request);

    void deleteNotifications(ReadDeleteNotificationsModel.Request request);

    void loadNewsHome(NewsHomeModel.Request request);
}
