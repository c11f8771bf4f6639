package unnamed;

import com.rentatro.njezpass.entities.login.LogOutModel;

/**
 * After the server has logged the user off: the screen (view) clears the chat session and returns
 * to the login screen as a new task (CsBaseActivity.logout).
 */
public final class LogoutPresenter {
    public CsBaseActivity view;

    public final void logout(LogOutModel.PresentationModel model) {
        if (view != null) {
            view.logout();
        }
    }
}
