package unnamed;

import com.rentatro.njezpass.entities.account.AccountActivityModel;
import com.rentatro.njezpass.entities.account.AddSecondaryUserModel;
import com.rentatro.njezpass.entities.account.GetSecondaryUserDetailsModel;
import com.rentatro.njezpass.entities.account.RemoveSecondaryUserModel;
import com.rentatro.njezpass.entities.account.SetSecondaryUserStatusModel;

/**
 * The LOCAL data source of the account-activity screens (the callers always pick REMOTE): like the
 * other local sources of the app it accepts the requests and sends nothing.
 */
public final class LocalAccountActivityRepository implements SecondaryUserApi {
    public AccountActivityPresenter presenter;

    @Override
    public final void addSecondaryUser(AddSecondaryUserModel.Request request) {
    }

    @Override
    public final void getSecondaryUserDetails(GetSecondaryUserDetailsModel.Request request) {
    }

    @Override
    public final void setSecondaryUserStatus(SetSecondaryUserStatusModel.Request request) {
    }

    @Override
    public final void getAccountActivity(AccountActivityModel.Request request) {
    }

    @Override
    public final void removeSecondaryUser(RemoveSecondaryUserModel.Request request) {
    }
}
