package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.login.LogOutModel;

/** A screen that ends the session: told when the server has logged the user off, or why it could not. */
public interface LogoutCallbacks {
    void onLogoutSuccess(LogOutModel.PresentationModel model);

    void onLogoutError(NzError.ErrorResponce errorResponce);
}
