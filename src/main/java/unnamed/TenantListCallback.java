package unnamed;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage;

/**
 * Listener of the chat tenant-list request that the contact-us screen (kind 0) and the home
 * screen (kind 1) send ahead of a live chat; the request opens the chat portal session (its
 * cookie), and the outcome is only logged for the screen that asked.
 */
public final class TenantListCallback implements RequestListener<ResponseMessage> {
    public final int kind;

    public TenantListCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRequestFailure(SpiceException exception) {
        if (kind == 0) {
            AppLogger.log("contactUsFragment", "tenant list failed: " + exception.getMessage(), "ContactUsFragment");
        } else {
            AppLogger.log("homeFragment", "tenant list failed: " + exception.getMessage(), "HomeFragment");
        }
    }

    @Override
    public void onRequestSuccess(ResponseMessage result) {
        String state = result != null ? String.valueOf(result.isState()) : "null";
        if (kind == 0) {
            AppLogger.log("contactUsFragment", "tenant list success: " + state, "ContactUsFragment");
        } else {
            AppLogger.log("homeFragment", "tenant list success: " + state, "HomeFragment");
        }
    }
}
