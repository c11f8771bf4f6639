/*
 * Runnable that performs one of nine UI actions on its payload, with kind choosing both the action
 * and the type the payload must have. Kinds 2 and 7 send accessibility signals to a view. Kinds 4,
 * 6, 8, 9 and 10 drive back navigation on fragments, and kind 5 asks a text field's edit text to
 * lay out again. Kind 3 either shows the privacy policy dialog on the splash screen or moves on to
 * login. Any other kind does nothing, and a payload of the wrong type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.SplashActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

/**
 * Runnable that performs one of several actions on its payload, chosen by its kind.
 */
public final class DelayedAction implements Runnable {

	/**
	 * Selects the branch in run: the values 2 to 10 have their own cases. (The library kinds merged
	 * into this class were taken out.)
	 */
	public final int kind;
	/**
	 * run casts this to the type its kind needs, so kind and payload must be chosen together.
	 */
	public final Object payload;

	public DelayedAction(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 2: {
				Activity hostActivity = ((SignUpContinueFragment) payload).getActivity();
				// A detached fragment or a missing back view means nothing is sent.
				View backView = hostActivity != null ? hostActivity.findViewById(R.id.back) : null;
				if (backView != null) {
					backView.sendAccessibilityEvent(8);
				}
				return;
			}

			case 3: {
				SplashActivity activity = (SplashActivity) payload;
				SharedPreferences prefs =
					activity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
				// A missing flag reads as false, so the dialog shows until the flag is stored as
				// true.
				boolean policyAccepted = prefs.getBoolean("privacy_policy", false);
				String title = null;
				if (!policyAccepted) {
					JSONObject json = StringResources.config;
					if (json != null) {
						title = json.optString("global_privacy_policy");
					}

					// title stays null only when the config is null, and the empty fallback keeps
					// the title non-null.
					if (title == null) {
						title = "";
					}

					JSONObject config = StringResources.config;
					String privacy = null;
					if (config != null) {
						privacy = config.optString("privacy_policy");
					}

					if (privacy == null) {
						privacy = "";
					}

					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					// A non-cancelable dialog cannot be dismissed by back or by an outside touch,
					// so the positive button is the only way to leave it.
					builder.setCancelable(false);
					AlertDialog dialog = builder.create();
					dialog.setTitle((CharSequence) title);
					String message = null;
					JSONObject messageConfig = StringResources.config;
					if (messageConfig != null) {
						message = messageConfig.optString("global_privacy_policy_message");
					}

					Spanned spanned =
						AppUtils.parseHtml(message != null ? message : "");
					SpannableString spannableString = new SpannableString(spanned);
					// A negative index means the privacy text was not found, and the message is
					// shown without styling or a link.
					int spannableStringIndexOf =
						StringSearchUtils.indexOf(spanned, privacy, 0, true, 2);

					String spannableStringLink = null;
					if (spannableStringIndexOf >= 0) {
						int end = spannableStringIndexOf + privacy.length();
						// The colour, style and link spans all cover one range; for example, a
						// match at index 10 with a privacy text of length 14 covers 10 to 24.
						spannableString.setSpan(new ForegroundColorSpan(activity.getColor(R.color.colorSky)),
							spannableStringIndexOf, end, 18);
						spannableString.setSpan(new StyleSpan(1), spannableStringIndexOf, end,
							18);
						spannableString.setSpan(new LinkSpan(8, activity),
							spannableStringIndexOf, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

					dialog.setMessage(spannableString);

					JSONObject jsonObject = StringResources.config;
					if (jsonObject != null) {
						spannableStringLink = jsonObject.optString("global_agree");
					}

					if (spannableStringLink == null) {
						spannableStringLink = "";
					}

					dialog.setButton(DialogInterface.BUTTON_POSITIVE, spannableStringLink,
						new DialogClickHandler(4, activity, dialog));
					dialog.setOnShowListener(new ShowListenerAction(dialog, activity, 3));

					// Showing is skipped on a finishing or destroyed activity.
					if (!activity.isFinishing() && !activity.isDestroyed()) {
						dialog.show();
					}

					// The message view can be absent here, for example when show was skipped; when
					// it is present, this movement method makes the LinkSpan clickable.
					TextView findViewById = (TextView) dialog.findViewById(android.R.id.message);
					if (findViewById != null) {
						findViewById.setMovementMethod(LinkMovementMethod.getInstance());
					}
				} else {
					// When the policy is already accepted, the app goes to login and finishes the
					// splash activity.
					activity.navigateTo(null, LoginActivity.class);
					activity.finish();
				}
				return;
			}

			case 4:
				((TagRequestSummaryFragment) payload).onBackButtonClicked();
				return;

			case 5:
				((TextInputLayout) payload).getEditText().requestLayout();
				return;

			case 6: {
				TollDisputeVerificationFragment owner = (TollDisputeVerificationFragment) payload;
				// The activity is fetched twice and each result is null-checked separately; the
				// back press runs before isChatEnabled is set.
				CsBaseActivity context = owner.getMActivity();
				if (context != null) {
					context.onBackPressed();
				}

				CsBaseActivity mActivity = owner.getMActivity();
				if (mActivity != null) {
					mActivity.isChatEnabled = true;
				}
				return;
			}

			case 7: {
				TransactionFragment env = (TransactionFragment) payload;
				View titleTextView = env.titleTextView;
				if (titleTextView == null) {
					// A null titleTextView ends in an exception: throwNullField gets the field's
					// name, and throw null follows in case that call returns.
					ObjectUtils.throwNullField("titleTextView");
					throw null;
				}
				titleTextView.performAccessibilityAction(64, null);
				return;
			}

			case 8:
				((TwoFactorFragment) payload).onBackButtonClicked();
				return;

			case 9:
				((TwoFactorDeviceVerificationFragment) payload).onBackButtonClicked();
				return;

			case 10:
				((TwoFactorVerificationCodeFragment) payload).onBackButtonClicked();
				return;

		}
	}
}
