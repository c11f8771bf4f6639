/*
 * Acts as a clickable text span whose click behavior depends on kind, with value and extra cast to
 * different types for each kind. Kind 0 dismisses a dialog and opens the FAQ screen. Kind 1 finds
 * the links in HTML under the tapped span and routes each URL to an in-app screen, a logout
 * confirmation, a PDF viewer or an external link. Any other kind copies a string to the clipboard
 * and shows a toast. updateDrawState underlines kind 0, removes the underline for kind 2 and keeps
 * default styling otherwise. UI strings come from StringResources.labels and fall back to an empty
 * string when the labels are absent.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.entities.violation.Violations;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;

import java.util.List;

import org.json.JSONObject;

public final class LinkClickSpan extends ClickableSpan {
    /**
     * Only 0 and 1 have their own click branches; 2 matters only for drawing, and every other
     * value takes the clipboard path.
     */
    public final int kind;
    /**
     * For kind 0 this is an AlertDialog. For kind 1 it is an HTML string. For any other kind it is
     * a CsBaseActivity.
     */
    public final Object value;
    /**
     * For kind 0 this is an AccountFragment. For kind 1 it is an ItemListener. For the clipboard
     * kind it is the String that gets copied.
     */
    public final Object extra;

    public LinkClickSpan(int kind, Object value, Object extra) {
        super();
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.kind) {
            case 0: {
                ((AlertDialog) this.value).dismiss();
                // The fragment's activity must be a MainActivity, or the cast on the next line
                // throws.
                FragmentActivity activity = ((AccountFragment) this.extra).getActivity();
                ((MainActivity) activity).showDetailsFragment(new FaqFragment(), "FAQsFragment", true);
                break;
            }
            case 1: {
                // The listener's context must be a CsBaseActivity and its fragment a MoreFragment,
                // or the casts below throw.
                ItemListener listener = (ItemListener) this.extra;
                CharSequence text = ((TextView) widget).getText();
                // The widget must show a SpannableString, and that text must hold this span for
                // the start and end offsets to be valid.
                SpannableString spannableString = (SpannableString) text;
                int spanStart = spannableString.getSpanStart(this);
                int spanEnd = spannableString.getSpanEnd(this);
                // The offsets taken from the displayed text are applied to a fresh parse of value,
                // so both texts must share character positions. The search returns every URLSpan
                // that overlaps the tapped range.
                Spanned spannedFromHtml = Html.fromHtml((String) this.value, 0);
                URLSpan[] spans = new SpannableStringBuilder(spannedFromHtml).getSpans(spanStart, spanEnd, URLSpan.class);
                // Each overlapping link is routed on its own, so two links under the same span
                // both act.
                for (URLSpan urlSpan : spans) {
                    Context context = (Context) listener.context;
                    CsBaseActivity csBaseActivity = (CsBaseActivity) context;
                    // This holder is captured so the confirm dialog's yes callback can reach the
                    // activity and call logout.
                    ContextHolder contextHolder = new ContextHolder(csBaseActivity, (MoreFragment) listener.fragment);
                    String url = urlSpan.getURL();
                    // The whole displayed text, passed as the title "URLName" when a PDF is shown.
                    String string = spannableString.toString();
                    Fragment fragment = null;
                    String tag = "";
                    // Unknown URLs leave handled false, so they skip in-app routing and fall
                    // through to the external or PDF handling below.
                    boolean handled = true;
                    boolean openedActivity = false;
                    String message = "";
                    // The match is exact and case-sensitive.
                    switch (url) {
                        case "CONTACTUS": {
                            fragment = new ContactUsFragment();
                            // On the login screen, the contact page is told the user is a guest.
                            if (csBaseActivity instanceof LoginActivity) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isGuestUser", true);
                                fragment.setArguments(bundle);
                            }
                            tag = "ContactUsMainFragment";
                            break;
                        }
                        case "VIOLATIONS": {
                            // Inside MainActivity, a non-empty violation list opens the violations
                            // screen directly. Otherwise fragment stays null, which leads to the
                            // confirm dialog with the pay-bill message.
                            if (csBaseActivity instanceof MainActivity) {
                                ProfileModel.PresentationModel presentationModel = csBaseActivity.getApplicationInstance().presentationModel;
                                List<Violations> violationList;
                                int size;
                                if (presentationModel != null
                                        && (violationList = presentationModel.getViolationList()) != null) {
                                    size = violationList.size();
                                } else {
                                    size = 0;
                                }
                                if (size > 0) {
                                    csBaseActivity.openActivity(null, ViolationsActivity.class);
                                    openedActivity = true;
                                } else {
                                    // Records which action led to the dialog. The dialog's no
                                    // callback clears this value.
                                    ContextHolder.cachedValue = "VIOLATION-TB-LOGIN";
                                    JSONObject labels = StringResources.labels;
                                    // optString gives an empty string for a missing key, so the
                                    // fallback here only applies when labels is null.
                                    if (labels == null || (message = labels.optString("already_logged_in_paybill_msg")) == null) {
                                        message = "";
                                    }
                                }
                            } else {
                                // Outside MainActivity, the pay-bill form opens instead of the
                                // violations check.
                                fragment = new PayViolationOrTollBillFragment();
                                tag = "PayBillFragment";
                            }
                            break;
                        }
                        // This case and the other message-only cases set no fragment. In
                        // MainActivity they show the confirm dialog; elsewhere they add a
                        // LoginFragment.
                        case "REGISTERONLINE": {
                            ContextHolder.cachedValue = "REGISTERONLINE";
                            JSONObject labels = StringResources.labels;
                            if (labels == null || (message = labels.optString("already_logged_in_register_msg")) == null) {
                                message = "";
                            }
                            break;
                        }
                        case "VIOLATION-TB-LOGIN": {
                            ContextHolder.cachedValue = "VIOLATION-TB-LOGIN";
                            JSONObject labels = StringResources.labels;
                            if (labels == null || (message = labels.optString("already_logged_in_paybill_msg")) == null) {
                                message = "";
                            }
                            break;
                        }
                        case "ACCOUNTLOGIN": {
                            ContextHolder.cachedValue = "ACCOUNTLOGIN";
                            JSONObject labels = StringResources.labels;
                            if (labels == null || (message = labels.optString("already_logged_in_msg")) == null) {
                                message = "";
                            }
                            break;
                        }
                        case "TERMS-CONDITIONS": {
                            fragment = new TermsAndConditionsFragment();
                            tag = "TermsAndConditionsFragment";
                            break;
                        }
                        case "FORGOTUNPW": {
                            ContextHolder.cachedValue = "FORGOTUNPW";
                            JSONObject labels = StringResources.labels;
                            if (labels == null || (message = labels.optString("already_logged_in_forgot_msg")) == null) {
                                message = "";
                            }
                            break;
                        }
                        case "TOLLFACILITY": {
                            fragment = new TollFacilitiesFragment();
                            tag = "TollFacilitiesFragment";
                            break;
                        }
                        default:
                            handled = false;
                            break;
                    }
                    boolean navigated;
                    // A VIOLATIONS link that already opened its activity skips this block.
                    if (handled && !openedActivity) {
                        if (csBaseActivity instanceof MainActivity) {
                            // A null fragment here means one of the message-only cases, so the
                            // user gets a yes/no dialog built from the prepared message.
                            if (fragment == null) {
                                JSONObject titleLabels = StringResources.labels;
                                String title;
                                if (titleLabels == null || (title = titleLabels.optString("app_name_without_italics")) == null) {
                                    title = "";
                                }
                                JSONObject yesLabels = StringResources.labels;
                                String yes;
                                if (yesLabels == null || (yes = yesLabels.optString("global_yes")) == null) {
                                    yes = "";
                                }
                                JSONObject noLabels = StringResources.labels;
                                String no;
                                if (noLabels == null || (no = noLabels.optString("global_no")) == null) {
                                    no = "";
                                }
                                // Yes logs out through the captured activity; no clears the cached
                                // action.
                                CsBaseActivity.showConfirmDialog(csBaseActivity, title, message, yes, no, dialog -> contextHolder.activity.logout(), dialog -> ContextHolder.cachedValue = null);
                            } else {
                                ((MainActivity) csBaseActivity).showDetailsFragment(fragment, tag, true);
                            }
                        } else if (fragment != null) {
                            // Outside MainActivity, screen fragments are added to frameLayout
                            // rather than details_layout.
                            csBaseActivity.addFragment(R.id.frameLayout, fragment, tag, true);
                        } else {
                            // The tag is still empty here, because message-only cases never set
                            // it.
                            csBaseActivity.addFragment(R.id.frameLayout, new LoginFragment(), tag, false);
                            if (csBaseActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                FragmentManager supportFragmentManager = csBaseActivity.getSupportFragmentManager();
                                // Popping with a null name and the inclusive flag removes every
                                // back stack entry, so LoginFragment becomes the base screen.
                                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        }
                        navigated = true;
                    } else {
                        navigated = false;
                    }
                    // For example, a VIOLATIONS tap that opened ViolationsActivity leaves
                    // navigated false and is not a PDF, yet it is kept out of openLink by the
                    // check below.
                    if (!navigated && !StringSearchUtils.contains(url, ".pdf", false)) {
                        if (!url.equalsIgnoreCase("VIOLATIONS")) {
                            AppUtils.openLink(csBaseActivity, url);
                        }
                    } else {
                        // Reached when the link navigated or points to a PDF. A navigated non-PDF
                        // link matches neither inner branch and does nothing more.
                        SharedPreferences sharedPreferences = csBaseActivity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                        // The stored login flag picks the container: details_layout when it is
                        // true, frameLayout otherwise. The viewer fragment and its arguments are
                        // the same in both cases.
                        if (sharedPreferences.getBoolean("is_logged_in", false) && StringSearchUtils.contains(url, ".pdf", false)) {
                            TermsAndConditionsFragment termsFragment = new TermsAndConditionsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("key", "isFAQLINK");
                            bundle.putString("FAQLINK", url);
                            bundle.putString("URLName", string);
                            termsFragment.setArguments(bundle);
                            csBaseActivity.addFragment(R.id.details_layout, termsFragment, "TermsAndConditionsFragment", true);
                        } else if (StringSearchUtils.contains(url, ".pdf", false)) {
                            TermsAndConditionsFragment termsFragment2 = new TermsAndConditionsFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("key", "isFAQLINK");
                            bundle2.putString("FAQLINK", url);
                            bundle2.putString("URLName", string);
                            termsFragment2.setArguments(bundle2);
                            csBaseActivity.addFragment(R.id.frameLayout, termsFragment2, "TermsAndConditionsFragment", true);
                        }
                    }
                }
                break;
            }
            default: {
                // Clipboard kind: value must be a CsBaseActivity and extra the string to copy.
                Context context = (CsBaseActivity) this.value;
                ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                JSONObject labels = StringResources.labels;
                // This label only names the clip and falls back to an empty string.
                String label = labels != null ? labels.optString("sign_up_reference_id") : null;
                if (label == null) {
                    label = "";
                }
                ClipData clipData = ClipData.newPlainText(label, (String) this.extra);
                // If no clipboard service is available the copy is skipped, but the toast below
                // still appears.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                }
                JSONObject copiedLabels = StringResources.labels;
                String copiedMessage = copiedLabels != null ? copiedLabels.optString("sign_up_reference_id_copied_to_clipboard") : null;
                Toast.makeText(context, copiedMessage != null ? copiedMessage : "", Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Kind 1 and any other unlisted kind keep ClickableSpan's default look, which is the link
        // color with an underline.
        switch (this.kind) {
            case 0:
                ds.setUnderlineText(true);
                break;
            case 2:
                ds.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(ds);
                break;
        }
    }
}
