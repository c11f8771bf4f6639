package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.notification.NotificationModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import java.util.Objects

abstract class BaseAlertFragment : BaseFragment2(), PopCurrentable, AlertListener {
    var presenter: AlertPresenterHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws a NullPointerException if the fragment is not attached to an activity yet.
        getMActivity()!!
        val adapter = AlertPresenterHolder()
        val manager = AlertViewBinder()
        // The binder reports back to this fragment, and the presenter is published only after it
        // holds the binder.
        manager.listener = this
        adapter.binder = manager
        presenter = adapter
    }

    override fun hideProgress2() {
        getMActivity()?.dismissLoadingDialog()
    }

    open fun onAlertsLoaded(alerts: List<*>) {}

    open fun onCompleted() {}

    fun fetchAlertMessages() {
        val presenter = presenter
        if (presenter == null) {
            return
        } else {
            val source = DataSource2.REMOTE
            // onCreate always sets a binder, so this holds once onCreate has run.
            val binder = presenter.binder!!
            val repository: AlertRepository = when (source) {
                DataSource2.LOCAL -> LocalAlertRepository()
                DataSource2.REMOTE -> {
                    val remote = RemoteAlertRepository()
                    remote.binder = binder
                    remote
                }
            }
            val userKey = SessionData.userKey
            // Without a stored user key no request is built and nothing is sent.
            val request = if (userKey != null) {
                // requireNonNull throws if the application holds no request key.
                NotificationModel.Request(userKey, Objects.requireNonNull(NJEZPassApplication.requestKey))
            } else {
                null
            }
            if (request != null) {
                request.setAction("getAlertMessages")
                repository.requestAlerts(request)
            }
        }
    }

    open fun onProfileLoaded(profileModel: ProfileModel.PresentationModel) {}

    open fun onNotificationsLoaded(notificationModel: NotificationModel.PresentationModel) {}

    open fun onRetry() {}

    open fun onErrorResponse(it: NzError.ErrorResponce) {}
}
