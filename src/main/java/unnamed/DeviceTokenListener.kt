package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.rentatro.njezpass.presentation.NJEZPassApplication

/**
 * Receives this device's Firebase messaging token at login start and keeps it as the app's push
 * token (NJEZPassApplication.deviceId), which login, loadApp and pushService send as deviceToken.
 */
class DeviceTokenListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful && !task.result.isNullOrEmpty()) {
            NJEZPassApplication.deviceId = task.result
        }
    }
}
