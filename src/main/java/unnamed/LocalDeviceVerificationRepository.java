package unnamed;

import com.rentatro.njezpass.entities.deviceverification.DeviceVerificationModel;

/** The local (DataSource.LOCAL) device verification source: accepts the request and answers none. */
public final class LocalDeviceVerificationRepository implements DeviceVerificationRepository {
    @Override
    public void requestVerificationCode(DeviceVerificationModel.Request request) {
    }
}
