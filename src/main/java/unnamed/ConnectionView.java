/*
 * Forwards logoff results to view: success only for the logoff request type, and failures from
 * either overload to onLogoutError; while view is null every answer is dropped.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.login.LogOutModel;

/** Receives the logoffUser answer and hands it to the screen that asked (view). */
public final class ConnectionView implements ResponseListener {
    public LogoutCallbacks view;

    @Override
    public void onSuccess(int requestType, Object response) {
        if (requestType == RequestType.LOGOFF_REQUEST.ordinal() && view != null) {
            // The response object is not read; the screen gets a new empty presentation model.
            view.onLogoutSuccess(new LogOutModel().new PresentationModel());
        }
    }

    @Override
    public void onFailure(NzError.ErrorResponce error, int requestType) {
        if (view != null) {
            view.onLogoutError(error);
        }
    }

    @Override
    public void onFailure(NzError.ErrorResponce error) {
        if (view != null) {
            view.onLogoutError(error);
        }
    }
}
