/*
 * Holds a static sign-up request shared by all instances, plus an API reference per instance.
 */
package unnamed;

import com.rentatro.njezpass.entities.signup.SignUpModel;

public final class SignUpRequestHolder {
    public static SignUpModel.Request request;
    public SignUpApi api;
}
