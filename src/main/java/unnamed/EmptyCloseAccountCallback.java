/*
 * A CloseAccountHandler whose closeAccount ignores the request and does nothing.
 */
package unnamed;

import com.rentatro.njezpass.entities.closeaccount.CloseAccountModel;

public final class EmptyCloseAccountCallback implements CloseAccountHandler {
    @Override
    public final void closeAccount(CloseAccountModel.Request request) {
    }
}
