/*
 * Sends a push service registration with the given device id and timezone. The request is built
 * with fixed app and platform values, the device's SDK level and the action "pushService", and it
 * goes through whichever ProfileApi the data source selects.
 */
package unnamed;

import android.os.Build;

import com.rentatro.njezpass.entities.login.PushServiceModel;

public final class PushRegistrar {
   public ApiClient repository;

   public final void registerPush(String id, String timezone) {
      // The source is fixed to REMOTE, so only the ProfileRequestSender branch runs. That branch
      // wraps the current repository as it is.
      DataSource source = DataSource.REMOTE;
      ApiClient repository = this.repository;
      ProfileApi profileApi;
      switch (source) {
      case LOCAL:
         profileApi = new LocalProfileRepository();
         break;
      case REMOTE:
         profileApi = new ProfileRequestSender(repository);
         break;
      default:
         ErrorReporter.reportUnexpectedBranch();
         return;
      }

      // The SDK level is sent as a string, for example "34" on a device running API 34.
      PushServiceModel.Request serviceModel = new PushServiceModel.Request("1.18.6", "0", id, "ANDROID", timezone, String.valueOf(Build.VERSION.SDK_INT), null);
      serviceModel.setAction("pushService");
      profileApi.registerPushService(serviceModel);
   }
}
