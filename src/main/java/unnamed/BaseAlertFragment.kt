/*
 * Base screen logic that fetches the signed-in account's alert messages. onCreate builds an
 * AlertPresenterHolder whose AlertViewBinder reports back to this fragment as its AlertListener,
 * so fetchAlertMessages must run after onCreate or it returns without doing anything. Each fetch
 * builds a fresh remote repository tied to that binder and sends it a getAlertMessages request
 * carrying the user key and the app language. The listener callbacks here are empty, so subclasses
 * override only the ones they need.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.notification.NotificationModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import java.util.Objects

/**
 * Base of the signed-in screens that show the account's alerts and news (Home, Notifications): holds
 * the answer handler and requests the alert messages.
 */
abstract class BaseAlertFragment : BaseFragment(), PopCurrentable, AlertListener {
    var presenter: AlertPresenterHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    fun initPresenter() {
        // Throws a NullPointerException if the fragment has no activity yet, so this must run only
        // once the fragment is attached.
        mActivity!!
        val adapter = AlertPresenterHolder()
        val manager = AlertViewBinder()
        manager.listener = this
        adapter.binder = manager
        presenter = adapter
    }

    override fun popCurrent() {}

    override fun hideProgress2() {
        // Does nothing once the fragment has lost its activity.
        mActivity?.dismissLoadingDialog()
    }

    override fun onAlertsLoaded(messages: MutableList<*>?) {}

    override fun onCompleted() {}

    fun fetchAlertMessages() {
        val presenter = presenter
        if (presenter == null) {
            return
        } else {
            val source = DataSource.REMOTE
            val binder = presenter.binder!!
            val repository: ProfileNotificationApi = when (source) {
                DataSource.LOCAL -> LocalAlertRepository()
                DataSource.REMOTE -> {
                    val remote = RemoteAlertRepository()
                    // The repository gets the presenter's binder, whose listener is this fragment.
                    remote.binder = binder
                    remote
                }
            }
            val userKey = AppConfig.userKey
            // Without a user key no request is built, so nothing is sent.
            val request = if (userKey != null) {
                NotificationModel.Request(userKey, NJEZPassApplication.language!!)
            } else {
                null
            }
            if (request != null) {
                request.action = "getAlertMessages"
                repository.updateNotification(request)
            }
        }
    }

    override fun onProfileLoaded(profileModel: ProfileModel.PresentationModel) {}

    override fun onNotificationsLoaded(notificationModel: NotificationModel.PresentationModel) {}

    override fun onRetry() {}

    override fun onErrorResponse(responce: NzError.ErrorResponce?) {}
}
