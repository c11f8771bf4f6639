/*
 * Callback that receives a device verification request model.
 */
package unnamed;

import com.rentatro.njezpass.entities.deviceverification.DeviceVerificationModel;

public interface DeviceVerificationListener {

    void onDeviceVerificationRequest(DeviceVerificationModel.Request request);

}
