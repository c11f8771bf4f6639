package unnamed;

import com.rentatro.njezpass.entities.deviceverification.DeviceVerificationModel;

/** The legacy login device verification: asks for a verification code for this device. */
public interface DeviceVerificationRepository {
    void requestVerificationCode(DeviceVerificationModel.Request request);
}
