package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.lanlazo.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2;

import java.security.KeyStore;
import java.util.Locale;

import org.json.JSONObject;

/**
 * One listener class serving several click targets. kind decides which type target is cast to, so
 * a mismatched pair fails with ClassCastException on the first click.
 */
public final class ClickHandler implements View.OnClickListener {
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
            // Any kind not matched by a case lands here, so target must then be a
            // CaptureAbortHandler.
            default: {
                CaptureAbortHandler captureAbortHandler = (CaptureAbortHandler)target;
                MiSnapWorkflowActivity_UX2 miSnapWorkflowActivity_UX2 = captureAbortHandler.workflowActivity;
                // The handled flag lets only the first click dispatch; repeat clicks and a missing
                // activity are ignored.
                if (miSnapWorkflowActivity_UX2 == null || captureAbortHandler.handled) return;
                captureAbortHandler.handled = true;
                MiSnapSession miSnapSession = miSnapWorkflowActivity_UX2.a;
                Analytics.getInstance().track("TE");
                miSnapSession.dispatch(5);
                return;
            }
            case 8: {
                // Collapses the expanded action view only when the toolbar has a presenter with an
                // expanded item; otherwise the click does nothing.
                ExpandedMenuPresenter presenter = ((Toolbar)target).mExpandedMenuPresenter;
                ExpandableMenuItem item = null;
                if (presenter != null) {
                    item = presenter.currentExpandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            }
            case 7: {
                DatePickerFragment datePickerFragment = (DatePickerFragment)target;
                // Toggles between year and day selection and announces the switch for
                // accessibility. Any other mode leaves the click without effect.
                if (datePickerFragment.selectionMode == DatePickerFragment.SelectionMode.YEAR) {
                    datePickerFragment.setSelection(DatePickerFragment.SelectionMode.DAY);
                    View dayToggleView = datePickerFragment.dayToggleView;
                    String announcement = datePickerFragment.getString(R.string.mtrl_picker_toggled_to_day_selection);
                    dayToggleView.announceForAccessibility(announcement);
                    return;
                }
                if (datePickerFragment.selectionMode != DatePickerFragment.SelectionMode.DAY) return;
                datePickerFragment.setSelection(DatePickerFragment.SelectionMode.YEAR);
                View yearToggleView = datePickerFragment.yearToggleView;
                String announcement = datePickerFragment.getString(R.string.mtrl_picker_toggled_to_year_selection);
                yearToggleView.announceForAccessibility(announcement);
                return;
            }
            case 6: {
                CaptureFlowHandler captureFlowHandler = (CaptureFlowHandler)target;
                MiSnapWorkflowActivity_UX2 workflowActivity = captureFlowHandler.workflowActivity;
                if (workflowActivity == null || captureFlowHandler.handled) return;
                captureFlowHandler.handled = true;
                MiSnapSession session = workflowActivity.a;
                Analytics.getInstance().track("TE");
                session.dispatch(5);
                return;
            }
            case 5: {
                CaptureHandlerBack captureHandlerBack = (CaptureHandlerBack)target;
                MiSnapWorkflowActivity_UX2 workflowActivity = captureHandlerBack.workflowActivity;
                if (workflowActivity == null || captureHandlerBack.handled) return;
                captureHandlerBack.handled = true;
                MiSnapSession session = workflowActivity.a;
                CaptureAbortMode abortMode = session.abortMode;
                // Same one-shot guard as the other capture handlers, but dispatches 13 instead of
                // 5 while the session's abort mode is enabled.
                if (abortMode.isEnabled()) {
                    session.dispatch(13);
                    return;
                }
                session.dispatch(5);
                return;
            }
            case 4: {
                CaptureHandlerFront captureHandlerFront = (CaptureHandlerFront)target;
                MiSnapWorkflowActivity_UX2 workflowActivity = captureHandlerFront.workflowActivity;
                if (workflowActivity == null || captureHandlerFront.handled) return;
                captureHandlerFront.handled = true;
                MiSnapSession session = workflowActivity.a;
                CaptureAbortMode abortMode = session.abortMode;
                if (abortMode.isEnabled()) {
                    session.dispatch(13);
                    return;
                }
                session.dispatch(5);
                return;
            }
            case 3: {
                AnimationController dialog = (AnimationController)target;
                // Cancels only when the dialog is cancelable, currently showing, and the theme
                // allows closing on an outside touch.
                if (!dialog.cancelable) return;
                if (!dialog.isShowing()) return;
                // Read the theme's close-on-touch-outside flag once and cache it
                if (!dialog.touchOutsideResolved) {
                    TypedArray typedArray = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    // Missing from the theme counts as true, so cancel-on-outside-touch is on by
                    // default.
                    dialog.cancelOnTouchOutside = typedArray.getBoolean(0, true);
                    typedArray.recycle();
                    dialog.touchOutsideResolved = true;
                }
                if (!dialog.cancelOnTouchOutside) return;
                dialog.cancel();
                return;
            }
            case 2: {
                SecurityQuestionFragment securityQuestionFragment = (SecurityQuestionFragment)target;
                KeyStore keyStore = AppUtils.keyStore;
                BaseActivity mActivity = securityQuestionFragment.getMActivity();
                boolean connected = AppUtils.isNetworkConnected(mActivity);
                // Stays empty unless the string table holds global_ok, so the dialog button text
                // can be blank.
                String okText = "";
                if (connected) {
                    Boolean isFromRegisterAccount = securityQuestionFragment.isFromRegisterAccount;
                    if (isFromRegisterAccount) {
                        LoginListener loginListener = (LoginListener)securityQuestionFragment.getMActivity();
                        AppCompatTextView questionText = securityQuestionFragment.questionText;
                        if (questionText == null) {
                            ObjectUtils.throwUninitialized("tvQuestion");
                            throw null;
                        }
                        String question = questionText.getText().toString();
                        CMTextInput answerInput = securityQuestionFragment.answerInput;
                        if (answerInput == null) {
                            ObjectUtils.throwUninitialized("etAnswer");
                            throw null;
                        }
                        String answer = String.valueOf(answerInput.getText());
                        Locale locale = Locale.getDefault();
                        // The answer is upper-cased with the default locale before submitting, on
                        // both the registration and the login path.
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
                    CMTextInput answerInput = securityQuestionFragment.answerInput;
                    if (answerInput == null) {
                        ObjectUtils.throwUninitialized("etAnswer");
                        throw null;
                    }
                    String answer = String.valueOf(answerInput.getText());
                    Locale locale = Locale.getDefault();
                    String upperAnswer = answer.toUpperCase(locale);
                    Context context = securityQuestionFragment.getMActivity();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("EzPassPref", 0);
                    // The login path also passes the stored is_secondary preference, or an empty
                    // string when it has never been saved.
                    loginListener.submitSecurityAnswer(question, upperAnswer, String.valueOf(sharedPreferences.getString("is_secondary", "")));
                    return;
                } else {
                    securityQuestionFragment.getMActivity();
                    FragmentActivity activity = securityQuestionFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String messageText;
                    // When offline, the error message falls back to an empty string if the string
                    // table is not loaded or lacks the key.
                    if (strings == null || (messageText = strings.optString("global_check_connection")) == null) {
                        messageText = "";
                    }
                    JSONObject okStrings = StringResources.strings;
                    if (okStrings != null) {
                        String ok = okStrings.optString("global_ok");
                        if (ok != null) {
                            okText = ok;
                        }
                    }
                    BaseActivity.showErrorDialog(activity, messageText, okText, AlertType.ERROR, null);
                }
                return;
            }
            case 1: {
                PopupMenuHolder popupMenuHolder = (PopupMenuHolder)target;
                Message message = null;
                Message firstMessage;
                if (view == popupMenuHolder.firstButton && (firstMessage = popupMenuHolder.firstButtonMessage) != null) {
                    // Message.obtain copies the button's stored message, so the original can be
                    // sent again on a later click.
                    message = Message.obtain(firstMessage);
                } else {
                    Message secondMessage;
                    if (view == popupMenuHolder.secondButton && (secondMessage = popupMenuHolder.secondButtonMessage) != null) {
                        message = Message.obtain(secondMessage);
                    } else if (view == popupMenuHolder.thirdButton) {
                        Message thirdMessage = popupMenuHolder.thirdButtonMessage;
                        if (thirdMessage != null) {
                            message = Message.obtain(thirdMessage);
                        }
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after any button, even when the clicked view matched no button or that
                // button has no message.
                popupMenuHolder.handler.obtainMessage(1, popupMenuHolder.dialog).sendToTarget();
                return;
            }
            case 0:
                ((DialogDismissAction)target).dismiss();
                return;
        }
    }
}
