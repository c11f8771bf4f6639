/*
 * Each success goes, by its request type's ordinal, to the matching screen callback after the
 * progress dialog is hidden; both failure overloads hide it and pass the error to onErrorResponse.
 * Any request type not listed below only hides the progress.
 */
package unnamed

import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.NewsHomeModel
import com.rentatro.njezpass.entities.notification.NotificationModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import java.util.ArrayList

/**
 * Turns the answers of the alert / news / account-details requests (RemoteAlertRepository) into
 * presentation models for the screen (listener).
 */
class AlertViewBinder : ResponseListener {
    var listener: AlertListener? = null

    override fun onSuccess(requestType: Int, response: Any?) {
        // With no screen set, a success is dropped, and the progress is not hidden either.
        val screen = listener ?: return
        screen.hideProgress2()
        when (requestType) {
            RequestType.NEWS_ALERTS.ordinal -> {
                val message = (response as NewsHomeModel.Response).homeMessage
                // An empty home message gives an empty list instead of one blank entry; a message
                // such as "Lane closed" gives a one-item list.
                screen.onAlertsLoaded(if (message.isEmpty()) ArrayList<String>() else arrayListOf(message))
            }
            RequestType.USER_PROFILE.ordinal ->
                screen.onProfileLoaded(ProfileMapper.toPresentationModel(response as ProfileModel.Response))
            RequestType.GET_NOTIFICATIONS_ALERTS.ordinal -> {
                val model = NotificationModel().PresentationModel()
                // The messages are copied into a new ArrayList for the model.
                model.notificaitonList = ArrayList((response as NotificationModel.Response).messagesList)
                screen.onNotificationsLoaded(model)
            }
            RequestType.DELETE_NOTIFICATIONS_ALERTS.ordinal -> screen.onRetry()
            RequestType.UPDATE_NOTIFICATIONS_ALERTS.ordinal -> screen.onCompleted()
        }
    }

    override fun onFailure(error: NzError.ErrorResponce?, requestType: Int) {
        listener?.hideProgress2()
        listener?.onErrorResponse(error)
    }

    override fun onFailure(error: NzError.ErrorResponce?) {
        listener?.hideProgress2()
        listener?.onErrorResponse(error)
    }
}
