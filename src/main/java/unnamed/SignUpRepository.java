package unnamed;

import com.rentatro.njezpass.entities.payment.PayBankWithNewEcheck;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.entities.signup.SignUpDataRetriveModel;
import com.rentatro.njezpass.entities.signup.SignUpModel;

/**
 * The sign-up wizard's server calls (RemoteSignUpRepository sends them, LocalSignUpRepository is
 * the local stand-in). Each call has two names, the remote one's and the stand-in's; an
 * implementation overrides one of each pair and the other leads to it. submit sends a request
 * under the action already set on it.
 */
public interface SignUpRepository {
    /** RetrievalWithRefrenceNumber: a saved sign-up by its reference number. */
    default void retrieveWithReference(SignUpDataRetriveModel.Request request) {
        onSignUpDataRetrieved(request);
    }

    default void onSignUpDataRetrieved(SignUpDataRetriveModel.Request request) {
        retrieveWithReference(request);
    }

    /** FTAccountHolderFirstPage: name and address. */
    default void submitFtAccountHolderFirst(SignUpModel.Request request) {
        validateSignUpProfile(request);
    }

    default void validateSignUpProfile(SignUpModel.Request request) {
        submitFtAccountHolderFirst(request);
    }

    /** FTAccountHolderSecondPage: emails, phones, statements. */
    default void submitFtAccountHolderSecond(SignUpModel.Request request) {
        validateSignUpContact(request);
    }

    default void validateSignUpContact(SignUpModel.Request request) {
        submitFtAccountHolderSecond(request);
    }

    /** FTAccountHolderThirdPage: user name, password, security question, PIN. */
    default void submitFtAccountHolderThird(SignUpModel.Request request) {
        validateSignUpCredentials(request);
    }

    default void validateSignUpCredentials(SignUpModel.Request request) {
        submitFtAccountHolderThird(request);
    }

    /** FTVehicleSignup: the vehicles and the tag count. */
    default void submitFtVehicle(SignUpModel.Request request) {
        validateSignUpVehicle(request);
    }

    default void validateSignUpVehicle(SignUpModel.Request request) {
        submitFtVehicle(request);
    }

    /** FTPlansSignup: the chosen plans and the extra prepaid amount. */
    default void submitFtPlans(SignUpModel.Request request) {
        validateSignUpPassword(request);
    }

    default void validateSignUpPassword(SignUpModel.Request request) {
        submitFtPlans(request);
    }

    /** FTPlansPaymentSignup: the payment methods. */
    default void submitFtPlansPayment(SignUpModel.Request request) {
        validateSignUpBilling(request);
    }

    default void validateSignUpBilling(SignUpModel.Request request) {
        submitFtPlansPayment(request);
    }

    /** FTAccountSignupConfirmation: opens the account. */
    default void submitFtAccountConfirmation(SignUpModel.Request request) {
        validateSignUpAccount(request);
    }

    default void validateSignUpAccount(SignUpModel.Request request) {
        submitFtAccountConfirmation(request);
    }

    /** getPlanNamesSignup: the plans on offer. */
    void getPlanNamesSignup(GetSignupPlansModel.Request request);

    /** validateACH: checks a bank account. */
    default void validateAch(PayBankWithNewEcheck.Request request) {
        onBankPaymentSubmitted(request);
    }

    default void onBankPaymentSubmitted(PayBankWithNewEcheck.Request request) {
        validateAch(request);
    }

    /** Sends the request by the action set on it. */
    default void submit(SignUpModel.Request request) {
        String action = request.getAction();
        if ("FTAccountHolderFirstPage".equals(action)) {
            submitFtAccountHolderFirst(request);
        } else if ("FTAccountHolderSecondPage".equals(action)) {
            submitFtAccountHolderSecond(request);
        } else if ("FTAccountHolderThirdPage".equals(action)) {
            submitFtAccountHolderThird(request);
        } else if ("FTVehicleSignup".equals(action)) {
            submitFtVehicle(request);
        } else if ("FTPlansSignup".equals(action)) {
            submitFtPlans(request);
        } else if ("FTPlansPaymentSignup".equals(action)) {
            submitFtPlansPayment(request);
        } else if ("FTAccountSignupConfirmation".equals(action)) {
            submitFtAccountConfirmation(request);
        }
    }
}
