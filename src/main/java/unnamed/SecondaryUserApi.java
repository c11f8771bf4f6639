/*
 * Declares operations on an account's secondary users, namely add, fetch details, set status and
 * remove, plus fetching account activity. Each takes one request model and returns void.
 */
package unnamed;

import com.rentatro.njezpass.entities.account.AccountActivityModel;
import com.rentatro.njezpass.entities.account.AddSecondaryUserModel;
import com.rentatro.njezpass.entities.account.GetSecondaryUserDetailsModel;
import com.rentatro.njezpass.entities.account.RemoveSecondaryUserModel;
import com.rentatro.njezpass.entities.account.SetSecondaryUserStatusModel;

public interface SecondaryUserApi {
    void addSecondaryUser(AddSecondaryUserModel.Request addSecondaryUserRequest);

    void getSecondaryUserDetails(GetSecondaryUserDetailsModel.Request getSecondaryUserDetailsRequest);

    /**
     * The status travels inside the request model; the signature fixes no allowed values.
     */
    void setSecondaryUserStatus(SetSecondaryUserStatusModel.Request setSecondaryUserStatusRequest);

    void getAccountActivity(AccountActivityModel.Request accountActivityRequest);

    void removeSecondaryUser(RemoveSecondaryUserModel.Request removeSecondaryUserRequest);
}
