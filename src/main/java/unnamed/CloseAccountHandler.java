package unnamed;

import com.rentatro.njezpass.entities.closeaccount.CloseAccountModel;

/** Data source of the close-account request (remote: RemoteCloseAccountDataSource; local: EmptyCloseAccountCallback). */
public interface CloseAccountHandler {
    void closeAccount(CloseAccountModel.Request request);
}
