/*
 * Handles a click on an error dialog. It dismisses the dialog and logs out when the error code is
 * "1003", "1004", or a number from 400 through 599; any other code, or a null response or code,
 * leaves the dialog open.
 */
package unnamed;

import android.content.DialogInterface;

import com.rentatro.njezpass.entities.common.NzError;

public final class ErrorDialogClickListener implements ConfirmCallback {

    public final NzError.ErrorResponce errorResponse;
    public final CsBaseActivity callback;

    public ErrorDialogClickListener(NzError.ErrorResponce errorResponse, CsBaseActivity callback) {
        super();
        this.errorResponse = errorResponse;
        this.callback = callback;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog) {
        NzError.ErrorResponce errorResponse = this.errorResponse;
        // numeric error codes from 400 to 599
        boolean isError400 = false;
        if (errorResponse != null) try {
            String error = errorResponse.getError();
            if (error != null && error.length() > 0) {
                String error1 = errorResponse.getError();
                // A non-numeric code such as "E12" throws NumberFormatException, which is printed
                // and leaves the flag false.
                int i = Integer.parseInt(error1);
                if (400 <= i && i < 600) isError400 = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if ((errorResponse != null ? errorResponse.getError() : null) != null && (
                "1003".equals(errorResponse.getError()) ||
                        "1004".equals(errorResponse.getError()) || isError400)) {
            // Dismissal comes before logout. For example, "404" parses to 404, sets the flag and
            // reaches this point.
            dialog.dismiss();
            callback.logout();
        }
    }
}
