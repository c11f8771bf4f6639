/*
 * One delegate type serves confirm-dialog, ready-to-pay and cache-listener callbacks for many
 * screens. Each callback switches on kind and casts target to the screen class that kind stands
 * for. kind and target must therefore be paired at construction, or the cast throws
 * ClassCastException. Dialog clicks cover kinds 1, 6, 12, 18 and 20, with a fallback. Availability
 * results cover kind 10 with a fallback. Drop-down events cover kind 16 with a fallback. Each
 * fallback handles all other kinds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.account.RemoveSecondaryUserModel;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;

import java.security.KeyStore;
import java.util.LinkedHashMap;

public final class TaggedDelegate implements ConfirmCallback, ReadyToPayCallback, CacheListener {
    /**
     * The screen object the callbacks act on. Its expected type depends on kind.
     */
    public Object target;
    public final int kind;

    /**
     * The boolean is ignored, and target is left null. Every callback branch dereferences target,
     * so it must be assigned before any callback fires.
     */
    public TaggedDelegate(int i, boolean z) {
        this.kind = i;
    }

    public TaggedDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAvailabilityChecked(boolean z) {
        switch (this.kind) {
            case 10:
                PayBillSummaryFragment payBillSummaryFragment = (PayBillSummaryFragment) this.target;
                // For kind 10 the card is shown only when the check reports availability and the
                // hidden flag does not equal "Y". Any other combination hides it.
                if (z && !StringUtils.equals(payBillSummaryFragment.googlePayHiddenFlag, "Y", true)) {
                    View view = payBillSummaryFragment.cardGooglePay;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // throw null is reached only if the helper returns, and it then raises a
                        // NullPointerException. Either way, an unset card view ends the callback
                        // with an exception.
                        ObjectUtils.throwUninitializedProperty("cardGooglePay");
                        throw null;
                    }
                }
                View view2 = payBillSummaryFragment.cardGooglePay;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                } else {
                    ObjectUtils.throwUninitializedProperty("cardGooglePay");
                    throw null;
                }
            default:
                // The fallback has no hidden flag: the availability result alone sets the card to
                // VISIBLE or GONE.
                View view3 = ((PaymentSelectionFragment) this.target).cardGooglePay;
                if (z) {
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        ObjectUtils.throwUninitializedProperty("cardGooglePay");
                        throw null;
                    }
                } else if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    return;
                } else {
                    ObjectUtils.throwUninitializedProperty("cardGooglePay");
                    throw null;
                }
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface) {
        int i = this.kind;
        RemoveSecondaryUserModel.Request request = null;
        // Fails fast with a NullPointerException on a null dialog before any branch runs.
        dialogInterface.getClass();
        switch (i) {
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                CsBaseActivity mActivity = homeFragment.getMActivity();
                if (mActivity != null) {
                    // Opens the violations screen only when the fragment is attached to an
                    // activity. Otherwise the click does nothing.
                    mActivity.navigateTo(null, ViolationsActivity.class);
                    return;
                }
                return;
            case 6:
                dialogInterface.dismiss();
                LoginActivity loginActivity = (LoginActivity) this.target;
                // The runtime request is made only on API 33 and above, with request code 101. If
                // the permission is already granted there, or below 33, the granted path runs
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(loginActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        androidx.core.app.ActivityCompat.requestPermissions(loginActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
                        return;
                    }
                }
                loginActivity.onNotificationPermissionGranted();
                return;
            case 12:
                ProfileBaseFragment profileBaseFragment = (ProfileBaseFragment) this.target;
                CsBaseActivity mActivity2 = profileBaseFragment.getMActivity();
                if (mActivity2 != null) {
                    // The back press runs only with an activity, but the address validation
                    // success handler runs in both cases.
                    mActivity2.onBackPressed();
                }
                profileBaseFragment.onAddressValidationSuccess();
                return;
            case 18:
                dialogInterface.dismiss();
                SecondaryUserFragment secondaryUserFragment = (SecondaryUserFragment) this.target;
                CsBaseActivity mActivity3 = secondaryUserFragment.getMActivity();
                // Throws a NullPointerException if the fragment has no activity, before the
                // network check.
                mActivity3.getClass();
                if (AppUtils.isNetworkAvailable(mActivity3)) {
                    // The progress dialog is shown only when the network is available. Without a
                    // network the click just dismisses the dialog.
                    secondaryUserFragment.showProgressDialog();
                    AccountActivityPresenterHolder accountActivityPresenterHolder = secondaryUserFragment.presenter;
                    if (accountActivityPresenterHolder != null) {
                        // The source is fixed to REMOTE here, so the remote repository is the one
                        // built. Either repository is given the presenter before it is used.
                        DataSource dataSource = DataSource.REMOTE;
                        AccountActivityPresenter mPresenter = accountActivityPresenterHolder.presenter;
                        mPresenter.getClass();
                        dataSource.getClass();
                        SecondaryUserApi repository;
                        switch (dataSource) {
                            case LOCAL:
                                LocalAccountActivityRepository localAccountActivityRepository = new LocalAccountActivityRepository();
                                repository = localAccountActivityRepository;
                                localAccountActivityRepository.presenter = mPresenter;
                                break;
                            case REMOTE:
                                RemoteAccountActivityRepository remoteAccountActivityRepository = new RemoteAccountActivityRepository();
                                repository = remoteAccountActivityRepository;
                                remoteAccountActivityRepository.presenter = mPresenter;
                                break;
                            default:
                                ErrorReporter.throwNoBranchMatched();
                                return;
                        }
                        String userId = AppConfig.serviceId;
                        // A request is sent only when a service id is configured. With a null id
                        // nothing is sent after the progress dialog appears.
                        if (userId != null) {
                            request = new RemoveSecondaryUserModel.Request(userId);
                        }
                        if (request != null) {
                            request.setAction("removeSecondaryContactDetails");
                        }
                        if (request != null) {
                            repository.removeSecondaryUser(request);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 20:
                dialogInterface.dismiss();
                Context context = ((SignUpLandingFragment) this.target).getContext();
                if (context != null) {
                    KeyStore keyStore = AppUtils.keyStore;
                    // The sign-up link opens only when the fragment still has a context.
                    AppUtils.openLink(context, ActionCodes.signUpLink);
                    return;
                }
                return;
            default:
                dialogInterface.dismiss();
                UpdateAddressFragment updateAddressFragment = (UpdateAddressFragment) this.target;
                // Any kind not listed above is treated as the address update screen, whose
                // activity is finished after the dialog closes.
                Activity mActivity4 = updateAddressFragment.getMActivity();
                if (mActivity4 != null) {
                    mActivity4.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public void onDropDownItemDetail(String extra, Object obj) {
        switch (this.kind) {
            case 16:
                RequestTagFragment requestTagFragment = (RequestTagFragment) this.target;
                // Any detail event on kind 16 marks the quantity valid and refreshes the continue
                // button. The extra and obj arguments are not read.
                requestTagFragment.quantityValid = true;
                requestTagFragment.updateContinueButton();
                return;
            default:
                ServiceRequestFragment serviceRequestFragment = (ServiceRequestFragment) this.target;
                CMTextInput cMTextInput = serviceRequestFragment.subTopicDropDown;
                if (cMTextInput != null) {
                    // The sub-topic text is cleared before the list is reloaded into the
                    // drop-down, so a stale choice never remains after the topic changes.
                    cMTextInput.getEditText_2().setText("");
                    CMDropDownView cMDropDownView = serviceRequestFragment.subTopicDropDown;
                    if (cMDropDownView != null) {
                        LinkedHashMap linkedHashMap = serviceRequestFragment.subTopicList;
                        if (linkedHashMap != null) {
                            cMDropDownView.setHashMap(linkedHashMap);
                            // The firstNameFilled flag is set and the submit button rechecked only
                            // after the list is reloaded. A missing view or list throws through
                            // the helper instead.
                            serviceRequestFragment.firstNameFilled = true;
                            serviceRequestFragment.updateSubmitButton();
                            return;
                        }
                        ObjectUtils.throwUninitializedProperty("subTopicList");
                        throw null;
                    }
                    ObjectUtils.throwUninitializedProperty("subTopicDropDown");
                    throw null;
                }
                ObjectUtils.throwUninitializedProperty("subTopicDropDown");
                throw null;
        }
    }

    @Override
    public void onDropDownItemSelected(int i, String str) {
        int i2 = this.kind;
        // Fails fast with a NullPointerException on a null selection string. The index i is not
        // read by any branch.
        str.getClass();
        switch (i2) {
            case 16:
                RequestTagFragment requestTagFragment = (RequestTagFragment) this.target;
                // Same effect as the detail callback for kind 16: any selection counts as a valid
                // quantity.
                requestTagFragment.quantityValid = true;
                requestTagFragment.updateContinueButton();
                return;
            default:
                ServiceRequestFragment serviceRequestFragment = (ServiceRequestFragment) this.target;
                CMTextInput cMTextInput = serviceRequestFragment.subTopicDropDown;
                if (cMTextInput != null) {
                    // Mirrors onDropDownItemDetail's fallback step for step, so a change to one of
                    // them likely needs the same change in the other.
                    cMTextInput.getEditText_2().setText("");
                    CMDropDownView cMDropDownView = serviceRequestFragment.subTopicDropDown;
                    if (cMDropDownView != null) {
                        LinkedHashMap linkedHashMap = serviceRequestFragment.subTopicList;
                        if (linkedHashMap != null) {
                            cMDropDownView.setHashMap(linkedHashMap);
                            serviceRequestFragment.firstNameFilled = true;
                            serviceRequestFragment.updateSubmitButton();
                            return;
                        }
                        ObjectUtils.throwUninitializedProperty("subTopicList");
                        throw null;
                    }
                    ObjectUtils.throwUninitializedProperty("subTopicDropDown");
                    throw null;
                }
                ObjectUtils.throwUninitializedProperty("subTopicDropDown");
                throw null;
        }
    }
}
