package unnamed;

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation;
import com.rentatro.njezpass.entities.checkscan.UploadCheck;

/**
 * The check-scan requests: upload one side of the check (uploadCheck), then have the payment
 * checked against the uploaded images (checkPaymentValidation). Remote: RemoteCheckProcessing.
 */
public interface CheckProcessing {
    void uploadCheck(UploadCheck.Request request);

    void submitPaymentValidation(CheckPaymentValidation.Request request);
}
