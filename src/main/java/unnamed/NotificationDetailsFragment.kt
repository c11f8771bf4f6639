package unnamed

import android.os.Bundle
import android.view.View
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.notification.Messages
import com.rentatro.njezpass.entities.notification.ReadDeleteNotificationsModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * One notification of the Notifications tab (ActionClickListener2 13, argument "notification"): its
 * message and date. Opening an unread one (isViewed "n") marks it read on the server (readAlert);
 * when that is confirmed the message counts as viewed and the tab badge shows one fewer.
 */
class NotificationDetailsFragment : BaseAlertFragment() {
    var notification: Messages? = null

    override fun getResourceId(): Int = R.layout.fragment_notification_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notification = arguments?.getParcelable("notification")
        if ("n".equals(notification?.isViewed, true)) {
            markRead()
        }
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getString("global_notification")
        view.findViewById<CMTextView>(R.id.txt_notification_message).text =
            AppUtils.parseHtml(notification?.message ?: "")
        view.findViewById<CMTextView>(R.id.txt_notification_date).text = notification?.createTs
    }

    private fun markRead() {
        val serviceId = AppConfig.serviceId ?: return
        val key = notification?.cscLookUpKey ?: return
        val repository = RemoteAlertRepository()
        repository.binder = presenter?.binder
        val request = ReadDeleteNotificationsModel.Request(serviceId, key)
        request.action = "readAlert"
        repository.readNotifications(request)
    }

    override fun onCompleted() {
        notification?.isViewed = "y"
        if (NJEZPassApplication.unreadNotificationCount > 0) {
            NJEZPassApplication.unreadNotificationCount--
        }
        (mActivity as? MainActivity)?.updateNotificationBadge()
    }
}
