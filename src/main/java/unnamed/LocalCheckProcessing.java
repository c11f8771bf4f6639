package unnamed;

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation;
import com.rentatro.njezpass.entities.checkscan.UploadCheck;

/**
 * The LOCAL source of the check-scan requests, beside RemoteCheckProcessing. The app keeps no
 * checks of its own, so, like the other local sources, it sends nothing and no reply comes back.
 * The screens always pick the REMOTE source.
 */
public final class LocalCheckProcessing implements CheckProcessing {
    @Override
    public void uploadCheck(UploadCheck.Request request) {
    }

    @Override
    public void submitPaymentValidation(CheckPaymentValidation.Request request) {
    }
}
