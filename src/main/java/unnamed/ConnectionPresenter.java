/*
 * Picks the repository for the data source, passes it view as its listener, then sends a
 * logoffUser request through it; view must be set before load is called, since the repository
 * receives it here.
 */
package unnamed;

import com.rentatro.njezpass.entities.login.LogOutModel;

/**
 * Ends the session on the server: sends logoffUser with the session's serviceId; the answer goes
 * to view.
 */
public final class ConnectionPresenter {
    public ConnectionView view;

    public final void load() {
        DataSource source = DataSource.REMOTE;
        LoginRepository accountCallbacks;
        switch (source) {
            case LOCAL:
                LocalLoginRepository callbacks = new LocalLoginRepository();
                callbacks.listener = view;
                accountCallbacks = callbacks;
                break;
            case REMOTE:
                accountCallbacks = new RemoteLoginRepository(view);
                break;
            default:
                // No request is sent when no branch matches.
                ErrorReporter.noBranchMatched();
                return;
        }
        String serviceId = AppConfig.serviceId;
        // A missing serviceId is sent as an empty string rather than null.
        if (serviceId == null) {
            serviceId = "";
        }
        LogOutModel.Request request = new LogOutModel.Request(serviceId);
        request.setAction("logoffUser");
        accountCallbacks.logoffUser(request);
    }
}
