package unnamed;

/**
 * Host of the forgot-password "new password" step: sends the new password (typed twice) for the
 * primary or secondary ("is_secondary") user.
 */
public interface LoginHost {
    void submitNewPassword(String newPassword, String retypePassword, String secondary);
}
