package unnamed

import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.notification.NotificationModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel

/**
 * The signed-in screens that show the account's alerts and news (BaseAlertFragment: Home and
 * Notifications): told of each answer of the alert / news / account-details requests.
 */
interface AlertListener {
    /** Any answer arrived: the loading dialog can go. */
    fun hideProgress2()

    /** The home news messages (homeMessage). */
    fun onAlertsLoaded(messages: MutableList<*>?)

    /** The account details (getAccountDetails). */
    fun onProfileLoaded(profileModel: ProfileModel.PresentationModel)

    /** The alert messages (getAlertMessages). */
    fun onNotificationsLoaded(notificationModel: NotificationModel.PresentationModel)

    /** An alert was deleted (dismissAlert). */
    fun onRetry()

    /** An alert was marked read (readAlert). */
    fun onCompleted()

    fun onErrorResponse(responce: NzError.ErrorResponce?)
}
