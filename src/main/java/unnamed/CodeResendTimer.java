/*
 * Runs a 60-second countdown that ticks about once a second for one of two code-verification
 * screens, chosen by kind. Kind 0 rewrites the VerifyOtpFragment's resend text through a localized
 * format string and enables its resend button at the end. Any other kind writes a countdown into
 * the TwoFactorVerificationCodeFragment's timer view, then hides the timer layout and re-enables
 * the resend view at the end. As with any CountDownTimer, nothing happens until start() is called.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMButton;

import java.util.Arrays;

public final class CodeResendTimer extends CountDownTimer {
    public final int kind;
    public final BaseFragment target;

    public CodeResendTimer(BaseFragment target, int kind) {
        super(60_000L, 1_000L);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    	// Kind 0 casts the target to VerifyOtpFragment and any other kind to
    	// TwoFactorVerificationCodeFragment, so a mismatched target throws ClassCastException.
    	switch (kind) {
    	case 0: {
            // Integer division truncates, so 9999 ms left shows as 9 seconds.
            long seconds = millisUntilFinished / 1_000L;
            // Below ten seconds an extra 0 keeps two digits: 7 seconds becomes "(00:07s)", while
            // 42 becomes "(00:42s)".
            if (seconds < 10L) {
                TextView textView = ((VerifyOtpFragment)target).resendText;
                if (textView == null) {
                    // If throwUninitialized returns, throw null still ends the method with a
                    // NullPointerException, so setText is never reached on a null view.
                    ObjectUtils.throwUninitialized("resendTxt");
                    throw null;
                }

                String value = null;
				// When StringResources.strings is null or optString gives null, the format is
				// empty and the view text becomes empty.
				var if_you_did_not_get_code = (StringResources.strings == null || (value = StringResources.strings.optString("if_you_did_not_get_code")) == null) ? "" : value;
                textView.setText(String.format(if_you_did_not_get_code, Arrays.copyOf(new Object[]{ "(00:0" + seconds + "s)" }, 1)));
            } else {
                TextView textView = ((VerifyOtpFragment)target).resendText;
                if (textView == null) {
                    ObjectUtils.throwUninitialized("resendTxt");
                    throw null;
                }

                String value = null;
				var if_you_did_not_get_code = (StringResources.strings == null || (value = StringResources.strings.optString("if_you_did_not_get_code")) == null) ? "" : value;
                textView.setText(String.format(if_you_did_not_get_code, Arrays.copyOf(new Object[]{ "(00:" + seconds + "s)" }, 1)));
            }

            break;
    	}
        	
        // Case 0 ends with break, so this branch runs only for kinds other than 0.
        default:
	        long seconds = millisUntilFinished / (long)1000;
			TextView timerView = ((TwoFactorVerificationCodeFragment)target).timerView;
				
	        // Pads the same way as case 0: 5 seconds shows " 0:05 " and 30 shows " 0:30 ". A null
	        // timer view is skipped rather than throwing.
	        if (seconds < 10L) {
	            if (timerView != null) {
	               timerView.setText(" 0:0" + seconds + " ");
	            }
	        } else if (timerView != null) {
	           timerView.setText(" 0:" + seconds + " ");
	        }
	
        }
    }
    
    @Override
    public void onFinish() {
    	switch (kind) {
    	case 0:
            // Unlike the two-factor branch, a null button or resend text throws here, and the
            // button is enabled before the text is checked.
            CMButton buttonView = ((VerifyOtpFragment)target).btnResend;
            if (buttonView != null) {
                buttonView.setEnabled(true);
                TextView textView = ((VerifyOtpFragment)target).resendText;
                if (textView != null) {

    				String value = null;
    				var if_you_did_not_get_code = (StringResources.strings == null || (value = StringResources.strings.optString("if_you_did_not_get_code")) == null) ? "" : value;
                    // An empty argument fills the placeholder, so the message shows no countdown.
                    textView.setText(String.format(if_you_did_not_get_code, Arrays.copyOf(new Object[]{ "" }, 1)));
                } else {
                    ObjectUtils.throwUninitialized("resendTxt");
                    throw null;
                }
            } else {
                ObjectUtils.throwUninitialized("btnResend");
                throw null;
            }
            break;
            
        default:
            // Timer finished - restore ResendCode component to original state
            TwoFactorVerificationCodeFragment fragment = (TwoFactorVerificationCodeFragment)target;
            
            // Hide timer layout and show ResendCode button again
            if (fragment.timerLayout != null) {
            	fragment.timerLayout.setVisibility(View.GONE);
            }
            if (fragment.resendCodeView != null) {
            	fragment.resendCodeView.setAlpha(1.0f);
            }
            if (fragment.resendCodeView != null) {
            	fragment.resendCodeView.setEnabled(true);
            }
            
            // Reset timer text
            if (fragment.timerView != null) {
            	fragment.timerView.setText(" 0:00 ");
            }
            break;
    	}
    }
}
