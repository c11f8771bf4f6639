/*
 * Clickable text span whose kind chooses both what a tap does and how the link is drawn. The
 * target object is cast to a different type for each kind, so a span built with a kind and a
 * target of the wrong type fails with ClassCastException on click. Taps navigate to screens or
 * fragments, and one path also records analytics.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.base.SplashActivity;
import com.rentatro.njezpass.presentation.common.CommonActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LinkSpan extends ClickableSpan {
    /**
     * Fixed per span; selects the branch in both onClick and updateDrawState.
     */
    public final int kind;
    public final Object target;

    public LinkSpan(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // getClass calls here and below only force a NullPointerException on a null reference.
        view.getClass();
        switch (kind) {
            // Any kind not listed opens CommonActivity from a SplashActivity target, tagged
            // through the Tag bundle entry.
            default:
                Bundle bundle = new Bundle();
                bundle.putString("Tag", "Privacy Policy");
                ((SplashActivity) target).navigateTo(bundle, CommonActivity.class);
            break;
            case 0:
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse(""));
                ((CsBaseActivity) target).startActivity(intent);
            break;
            case 1:
                FragmentActivity act = ((CloseAccountFragment) target).getActivity();
                act.getClass();
                ((MainActivity) act).showDetailsFragment(new TermsAndConditionsFragment(), "TermsAndConditionsFragment", true);
            break;
            case 2:
                SignUpEmailPhoneFragment fragment = (SignUpEmailPhoneFragment) target;
                fragment.showTermsOfUseFragment();
                break;
            case 3:
                // Navigation is skipped when the fragment has no activity yet.
                CsBaseActivity activity = ((BaseFragment) target).getMActivity();
                if (activity != null) {
                    activity.navigateTo((Bundle) null, ViolationsActivity.class);
                    break;
                }
                break;
            case 4:
                ParkingProgramFragment parkingProgramFragment = new ParkingProgramFragment();
                Context context = ((TwoLineViewHolder)target).itemView.getContext();
                context.getClass();
                ((MainActivity) context).showDetailsFragment(parkingProgramFragment, "EZPassPlusFragment", true);
                break;
            case 5:
                PlanListFragment planListFragment = (PlanListFragment) target;
                // The plan details fragment is shown through MainActivity when that is the host;
                // any other host swaps it into the frameLayout container.
                if (planListFragment.getActivity() instanceof MainActivity) {
                    FragmentActivity hostActivity = planListFragment.getActivity();
                    hostActivity.getClass();
                    ((MainActivity) hostActivity).showDetailsFragment(new PlanDescriptionsFragment(), "PlanDetailsFragment", true);
                    break;
                } else {
                    planListFragment.replaceFragment(R.id.frameLayout, new PlanDescriptionsFragment(), "PlanDetailsFragment", true);
                    break;
                }
            case 6:
                EditProfileFragment editProfileFragment = (EditProfileFragment) target;
                Fragment termsFragment = new TermsAndConditionsFragment();
                Bundle args = new Bundle();
                args.putString("key", "isMessagesAlertTermsOfUse");
                termsFragment.setArguments(args);
                CsBaseActivity csActivity = editProfileFragment.getMActivity();
                csActivity.getClass();
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(csActivity);
                instance.getClass();
                String serviceId = AppConfig.serviceId;
                // The Crashlytics ServiceId key is set only when a service id exists; screen and
                // event logging below run either way.
                if (serviceId != null && serviceId.length() != 0) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics sessionManager = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                    String str = AppConfig.serviceId;
                    sessionManager.setCustomKey("ServiceId", str == null ? "" : str);
                }
                // Analytics are recorded before the terms fragment is shown.
                instance.setCurrentScreen(csActivity, "terms_of_use", null);
                instance.logEvent("terms_of_use", null);
                MainActivity mainActivity = (MainActivity) editProfileFragment.getActivity();
                mainActivity.getClass();
                mainActivity.showDetailsFragment(termsFragment, "TermsAndConditionsFragment", true);
                break;
            case 7:
                SignUpLandingFragment signUpLandingFragment = (SignUpLandingFragment) target;
                signUpLandingFragment.replaceFragment(R.id.frame_sign_up, new TermsAndConditionsFragment(), "TermsAndConditionsFragment", true);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        int kind = this.kind;
        paint.getClass();
        // Kinds 1, 3 and 4 take the default link styling from ClickableSpan and then remove the
        // underline. Kinds 0 and 5 only remove the underline, keeping the text's own color. Kinds
        // 2, 6 and 7 leave the paint untouched.
        switch (kind) {
            case 0:
                paint.setUnderlineText(false);
                return;
            case 1:
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                return;
            case 2:
                return;
            case 3:
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                return;
            case 4:
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                return;
            case 5:
                paint.setUnderlineText(false);
                return;
            case 6:
                return;
            case 7:
                return;
            // Other kinds force an underline without the default link color.
            default:
                paint.setUnderlineText(true);
        }
    }
}
