/*
 * Handles clicks on the plans-and-payments step of sign-up, with the action code choosing what
 * happens. Action 0 clears the additional amount, 1 and 2 open its keypad, 3 and 4 show its info,
 * and any other code goes back. Action 5 copies the fragment's choices into the shared view
 * model's planState. When online it then fills the static SignUpRequestHolder.request, skipping
 * each setter while that request is null, and submits it through a RemoteSignUpRepository. When
 * offline it shows a connection error instead.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.njezpass.entities.signup.CommuterList;
import com.rentatro.njezpass.entities.signup.SignUpModel;
import com.rentatro.njezpass.entities.signup.StandardList;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PlanSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final PlansPaymentsFragment fragment;

    /**
     * The view argument is ignored, and this constructor always gives action 0.
     */
    public PlanSummaryClickListener(PlansPaymentsFragment plansPaymentsFragment, View view) {
        this.action = 0;
        this.fragment = plansPaymentsFragment;
    }

    public PlanSummaryClickListener(PlansPaymentsFragment plansPaymentsFragment, int i) {
        this.action = i;
        this.fragment = plansPaymentsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlansPaymentsFragment plansPaymentsFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The amount is reset before updateTotals runs so the totals use 0.00. The label
                // reads "+" and the formatted zero, and the edit row is swapped for the add row.
                plansPaymentsFragment.additionalAmount = "0.00";
                TextView textView2 = plansPaymentsFragment.tvAddtional;
                if (textView2 == null) {
                    ObjectUtils.throwUninitialized("tvAddtional");
                    throw null;
                }
                StringBuilder sb = new StringBuilder();
                sb.append((Object) "+");
                sb.append(AppUtils.formatCurrency("0.00"));
                textView2.setText(sb.toString());
                View view2 = plansPaymentsFragment.rlAdditionalEdit;
                if (view2 == null) {
                    ObjectUtils.throwUninitialized("rlAdditionalEdit");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                View view3 = plansPaymentsFragment.rlAdditionalAdd;
                if (view3 == null) {
                    ObjectUtils.throwUninitialized("rlAdditionalAdd");
                    throw null;
                }
                view3.setVisibility(View.VISIBLE);
                plansPaymentsFragment.updateTotals();
                return;
            case 1:
                plansPaymentsFragment.openAdditionalAmountKeypad();
                return;
            case 2:
                plansPaymentsFragment.openAdditionalAmountKeypad();
                return;
            case 3:
                plansPaymentsFragment.showAdditionalAmountInfo();
                return;
            case 4:
                plansPaymentsFragment.showAdditionalAmountInfo();
                return;
            case 5: {
                // The choices are saved to planState before the network check, so they are kept
                // even when offline.
                SignUpFlowState flowstate = plansPaymentsFragment.getSharedViewModel().planState;
                AppCompatTextView appCompatTextView = plansPaymentsFragment.tvGrandTotalValue;
                if (appCompatTextView == null) {
                    ObjectUtils.throwUninitialized("tvGrandTotalValue");
                    throw null;
                }
                // The grand total is copied as the displayed, formatted text.
                flowstate.grandTotal = appCompatTextView.getText().toString();
                plansPaymentsFragment.getSharedViewModel().planState.additionalAmount = plansPaymentsFragment.additionalAmount;
                SignUpFlowState flowstate3 = plansPaymentsFragment.getSharedViewModel().planState;
                // The parking flag is stored as "Y" or "N".
                String parkingOption = plansPaymentsFragment.parkingSelected ? "Y" : "N";
                flowstate3.parkingOption = parkingOption;
                plansPaymentsFragment.getSharedViewModel().planState.standardPlans = plansPaymentsFragment.standardPlans;
                plansPaymentsFragment.getSharedViewModel().planState.commuterPlans = plansPaymentsFragment.commuterPlans;
                String str = "";
                if (AppUtils.isNetworkConnected(plansPaymentsFragment.getMActivity())) {
                    List list = plansPaymentsFragment.standardPlans;
                    List list2 = plansPaymentsFragment.commuterPlans;
                    SignUpFlowState flowstate4 = plansPaymentsFragment.getSharedViewModel().planState;
                    plansPaymentsFragment.showProgressDialog();
                    SignUpRequestHolder requestHolder = plansPaymentsFragment.getSignUpController();
                    if (requestHolder != null) {
                        AccountInfo accountDetails = flowstate4.accountDetails;
                        // The language is copied into a static field of RemoteSignUpRepository
                        // before that repository is created.
                        RemoteSignUpRepository.language = NJEZPassApplication.language;
                        // The source is fixed to REMOTE, so a RemoteSignUpRepository over the holder's
                        // api always sends the request. The default branch returns without
                        // sending.
                        DataSource dataSource = DataSource.REMOTE;
                        SignUpApi signUpApi = requestHolder.api;
                        SignUpRepository signupPresenter;
                        switch (dataSource) {
                            case LOCAL:
                                signupPresenter = new LocalSignUpRepository();
                                break;
                            case REMOTE:
                                signupPresenter = new RemoteSignUpRepository(signUpApi);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        // Each setter re-reads the static request and skips when it is null. If it
                        // is null, nothing is filled and nothing is submitted.
                        SignUpModel.Request request1 = SignUpRequestHolder.request;
                        if (request1 != null) {
                            request1.setAccountSignupDeviceSRNo(flowstate4.deviceSerialNo);
                        }
                        SignUpModel.Request request2 = SignUpRequestHolder.request;
                        if (request2 != null) {
                            request2.setAccountId(accountDetails.accountId);
                        }
                        SignUpModel.Request request3 = SignUpRequestHolder.request;
                        if (request3 != null) {
                            request3.setParkingOption(flowstate4.parkingOption);
                        }
                        SignUpModel.Request request4 = SignUpRequestHolder.request;
                        // The additional amount goes through formatCurrency, and then every "$"
                        // and "," is removed. For example, a formatted "$1,234.50" becomes
                        // "1234.50".
                        if (request4 != null) {
                            // Amount without currency symbol and thousands separators
                            request4.setAdditionalAmount(StringUtils.replace(StringUtils.replace(AppUtils.formatCurrency(flowstate4.additionalAmount), "$", "", false), ",", "", false));
                        }
                        SignUpModel.Request request5 = SignUpRequestHolder.request;
                        if (request5 != null) {
                            request5.setInteriorTollTagsNo(flowstate4.interiorTollTagsNo);
                        }
                        SignUpModel.Request request6 = SignUpRequestHolder.request;
                        if (request6 != null) {
                            request6.setAccountId(accountDetails.accountId);
                        }
                        // The checkboxes are copied so planState's list is untouched, then the
                        // empty strings are removed. The loop runs once per element and removes at
                        // most one "" per pass, so every empty entry goes. Example: ["A", "", "B",
                        // ""] becomes ["A", "B"].
                        ArrayList checkboxes = new ArrayList<>(flowstate4.standardCheckboxes);
                        for (int size = checkboxes.size() - 1; -1 < size; size--) {
                            if (checkboxes.contains("")) {
                                checkboxes.remove("");
                            }
                        }
                        SignUpModel.Request request7 = SignUpRequestHolder.request;
                        if (request7 != null) {
                            request7.setStandardCheckbox(checkboxes);
                        }
                        SignUpModel.Request request8 = SignUpRequestHolder.request;
                        if (request8 != null) {
                            request8.setCommuterCheckbox1(flowstate4.commuterCheckbox1);
                        }
                        SignUpModel.Request request9 = SignUpRequestHolder.request;
                        if (request9 != null) {
                            request9.setCommuterCheckbox2(flowstate4.commuterCheckbox2);
                        }
                        SignUpModel.Request request10 = SignUpRequestHolder.request;
                        if (request10 != null) {
                            request10.setCommuterCheckbox3(flowstate4.commuterCheckbox3);
                        }
                        SignUpModel.Request request11 = SignUpRequestHolder.request;
                        if (request11 != null) {
                            request11.setCommuterCheckbox4(flowstate4.commuterCheckbox4);
                        }
                        SignUpModel.Request request12 = SignUpRequestHolder.request;
                        if (request12 != null) {
                            request12.setCommuterCheckbox5(flowstate4.commuterCheckbox5);
                        }
                        SignUpModel.Request request13 = SignUpRequestHolder.request;
                        if (request13 != null) {
                            request13.setCommuterCheckbox6(flowstate4.commuterCheckbox6);
                        }
                        SignUpModel.Request request14 = SignUpRequestHolder.request;
                        if (request14 != null) {
                            // The plan lists are wrapped in StandardList and CommuterList objects
                            // before being attached.
                            request14.setStandardList(new StandardList(list));
                        }
                        SignUpModel.Request request15 = SignUpRequestHolder.request;
                        if (request15 != null) {
                            request15.setCommuterList(new CommuterList(list2));
                        }
                        SignUpModel.Request request16 = SignUpRequestHolder.request;
                        if (request16 != null) {
                            // The action name is set last, just before submission, on the same
                            // non-null request.
                            request16.setAction("FTPlansSignup");
                            signupPresenter.submit(request16);
                        }
                    }
                } else if (plansPaymentsFragment.getMActivity() != null) {
                    // Offline: the check-connection error appears only while an activity is
                    // attached.
                    FragmentActivity activity = plansPaymentsFragment.requireActivity();
                    JSONObject strings = StringResources.strings;
                    String message;
                    if (strings == null || (message = strings.optString("global_check_connection")) == null) {
                        message = "";
                    }
                    JSONObject strings2 = StringResources.strings;
                    if (strings2 != null) {
                        String ok = strings2.optString("global_ok");
                        if (ok != null) {
                            str = ok;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, message, str, AlertType.ERROR, null);
                }
                return;
            }
            default:
                // Any unhandled action code closes the screen through the activity's back
                // handling.
                CsBaseActivity mactivity2 = plansPaymentsFragment.getMActivity();
                if (mactivity2 != null) {
                    mactivity2.onBackPressed();
                }
                return;
        }
    }
}
