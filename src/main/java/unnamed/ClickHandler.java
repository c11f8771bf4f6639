/*
 * Click listener that picks its behaviour from kind and casts target to match; only kind 2 does
 * anything, and other values return without effect. For kind 2 the target is a security-question
 * fragment: when the network is up, the question text and the upper-cased answer go to the hosting
 * activity as a LoginListener, by the registration call for new accounts or by the login call with
 * the stored secondary flag. Without a network it shows an error dialog whose message and button
 * text come from StringResources, falling back to empty strings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMTextInput;

import java.security.KeyStore;
import java.util.Locale;

import org.json.JSONObject;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                // For kind 2 the target must be a SecurityQuestionFragment, otherwise this cast
                // throws ClassCastException.
                SecurityQuestionFragment securityQuestionFragment = (SecurityQuestionFragment)target;
                KeyStore keyStore = AppUtils.keyStore;
                boolean connected = AppUtils.isNetworkConnected(securityQuestionFragment.getMActivity());
                String okText = "";
                if (connected) {
                    Boolean isFromRegisterAccount = securityQuestionFragment.isFromRegisterAccount;
                    // isFromRegisterAccount is a Boolean unboxed here, so a null value throws
                    // NullPointerException.
                    if (isFromRegisterAccount) {
                        // The hosting activity must implement LoginListener or this cast fails.
                        LoginListener loginListener = (LoginListener)securityQuestionFragment.getMActivity();
                        AppCompatTextView questionText = securityQuestionFragment.questionText;
                        // The view fields are null until the fragment's views exist; throw null
                        // ensures the branch ends in an exception even if the helper returned.
                        if (questionText == null) {
                            ObjectUtils.throwUninitialized("tvQuestion");
                            throw null;
                        }
                        String question = questionText.getText().toString();
                        CMTextInput answerInput = securityQuestionFragment.etAnswer;
                        if (answerInput == null) {
                            ObjectUtils.throwUninitialized("etAnswer");
                            throw null;
                        }
                        String answer = String.valueOf(answerInput.getText());
                        Locale locale = Locale.getDefault();
                        // Upper-cases with the default locale, so "blue" becomes "BLUE", but
                        // results can differ by locale, for example for the letter i in Turkish.
                        String upperAnswer = answer.toUpperCase(locale);
                        loginListener.submitRegistrationAnswer(question, upperAnswer);
                        return;
                    }
                    LoginListener loginListener = (LoginListener)securityQuestionFragment.getMActivity();
                    AppCompatTextView questionText = securityQuestionFragment.questionText;
                    if (questionText == null) {
                        ObjectUtils.throwUninitialized("tvQuestion");
                        throw null;
                    }
                    String question = questionText.getText().toString();
                    CMTextInput answerInput = securityQuestionFragment.etAnswer;
                    if (answerInput == null) {
                        ObjectUtils.throwUninitialized("etAnswer");
                        throw null;
                    }
                    String answer = String.valueOf(answerInput.getText());
                    Locale locale = Locale.getDefault();
                    String upperAnswer = answer.toUpperCase(locale);
                    // The secondary flag is read from private preferences and defaults to an empty
                    // string when the key is absent.
                    loginListener.submitSecurityAnswer(question, upperAnswer, String.valueOf(securityQuestionFragment.getMActivity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getString("is_secondary", "")));
                    return;
                } else {
                    securityQuestionFragment.getMActivity();
                    FragmentActivity activity = securityQuestionFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String messageText;
                    // Without a loaded string table, or with a null lookup result, the message
                    // falls back to an empty string.
                    if (strings == null || (messageText = strings.optString("global_check_connection")) == null) {
                        messageText = "";
                    }
                    JSONObject okStrings = StringResources.strings;
                    // okText keeps its initial empty value unless the string table supplies one.
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached.
                    CsBaseActivity.showErrorDialog(activity, messageText, okText, AlertType.ERROR, null);
                }
                return;
            }
        }
    }
}
