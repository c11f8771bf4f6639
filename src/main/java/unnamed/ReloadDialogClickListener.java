/*
 * Dismisses the dialog on any click, then either schedules a delayed runnable on the fragment's
 * back image or hands the user on to IncreaseBalanceFragment. The handoff writes into the current
 * fragment's own arguments Bundle and then gives that same Bundle object to the new fragment, so
 * both fragments share one Bundle and every key written here remains in
 * PptlPrepaidBalanceFragment's arguments too. The from field chooses between two key sets. Several
 * keys are written only when their source is non-null or non-empty, so a value written by an
 * earlier click stays in the shared Bundle when its source later becomes empty or null.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rentatro.ezpassnj.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Click handler for the reload dialog of PptlPrepaidBalanceFragment. Mode 0 dismisses the dialog
 * and refocuses the back button. Any other mode dismisses it and opens IncreaseBalanceFragment,
 * carrying the fragment's data in its arguments bundle.
 */
public final class ReloadDialogClickListener implements View.OnClickListener {
    /**
     * Read on every click; only 0 is special-cased, so any non-zero value such as 1 or -5 runs the
     * handoff.
     */
    public final int mode;
    public final Dialog dialog;
    /**
     * Supplies every value copied into the arguments and performs the fragment replacement at the
     * end.
     */
    public final PptlPrepaidBalanceFragment fragment;

    public ReloadDialogClickListener(Dialog alertDialog, PptlPrepaidBalanceFragment pptlPrepaidBalanceFragment, int i) {
        this.mode = i;
        this.dialog = alertDialog;
        this.fragment = pptlPrepaidBalanceFragment;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView;
        int i = this.mode;
        PptlPrepaidBalanceFragment pptlPrepaidBalanceFragment = this.fragment;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                // Both paths dismiss the dialog before touching the fragment's views or starting
                // the fragment transaction.
                dialog.dismiss();
                // getView is null when the fragment has no view, for example after its view was
                // destroyed; then no lookup happens and nothing is scheduled.
                View view3 = pptlPrepaidBalanceFragment.getView();
                if (view3 != null) {
                    imageView = (ImageView) view3.findViewById(R.id.back);
                } else {
                    imageView = null;
                }
                // A view without an R.id.back child also gives null here, which ends the click
                // with no further action.
                if (imageView != null) {
                    // The runnable gets the image and the number 1 and runs on the UI thread about
                    // 600 ms after this click, not right away.
                    imageView.postDelayed(new ViewFocusRunnable(imageView, 1), 600L);
                    return;
                }
                return;
            default:
                // Dismissed first here too, before any argument is written.
                dialog.dismiss();
                // Created empty; it receives its arguments only at setArguments below, after one
                // of the two key sets has been written.
                androidx.fragment.app.Fragment reloadFragment = new IncreaseBalanceFragment();
                // Any non-null from, whatever its content, takes the dispute key set tagged
                // From=disputePPTL; only null takes the pptl set in the else branch.
                if (pptlPrepaidBalanceFragment.from != null) {
                    // Each write fetches getArguments again and skips itself when the result is
                    // null, so a fragment with no arguments Bundle writes nothing in either branch
                    // and hands null to the new fragment.
                    BaseBundle arguments = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments != null) {
                        arguments.putString("From", "disputePPTL");
                    }
                    // Stored only when it holds at least one element; for a null or empty list the
                    // cardListData key keeps whatever the Bundle already held, possibly from an
                    // earlier click.
                    Collection cardListData = pptlPrepaidBalanceFragment.cardListData;
                    if (cardListData != null && !cardListData.isEmpty()) {
                        Bundle arguments2 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments2 != null) {
                            arguments2.putParcelableArrayList("cardListData", pptlPrepaidBalanceFragment.cardListData);
                        }
                    }
                    // Same non-empty rule as the card list, under vehiclesList, which the pptl
                    // branch also uses.
                    Collection collection = pptlPrepaidBalanceFragment.vehicleList;
                    if (collection != null && !collection.isEmpty()) {
                        Bundle arguments3 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments3 != null) {
                            arguments3.putParcelableArrayList("vehiclesList", pptlPrepaidBalanceFragment.vehicleList);
                        }
                    }
                    // Unlike the two lists above, violationList, selectedInvoices and tollBillList
                    // are stored even when empty; only null skips them.
                    if (pptlPrepaidBalanceFragment.violationList != null) {
                        Bundle arguments4 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments4 != null) {
                            arguments4.putParcelableArrayList("violationList", pptlPrepaidBalanceFragment.violationList);
                        }
                    }
                    // selectedInvoices is stored under selectdInvoiceList, spelled as the key
                    // stands; a reader must use that exact key.
                    if (pptlPrepaidBalanceFragment.selectedInvoices != null) {
                        Bundle arguments5 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments5 != null) {
                            arguments5.putParcelableArrayList("selectdInvoiceList", pptlPrepaidBalanceFragment.selectedInvoices);
                        }
                    }
                    // tollBillList goes under tollBillListC; the key and field names differ.
                    if (pptlPrepaidBalanceFragment.tollBillList != null) {
                        Bundle arguments6 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments6 != null) {
                            arguments6.putParcelableArrayList("tollBillListC", pptlPrepaidBalanceFragment.tollBillList);
                        }
                    }
                    // chargeBackFlag is read from the same Bundle it is written back to, so its
                    // value stays as it was; achChargeBackFlag, loginType and password below
                    // follow the same pattern.
                    BaseBundle arguments7 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments7 != null) {
                        BaseBundle arguments8 = pptlPrepaidBalanceFragment.getArguments();
                        arguments7.putString("chargeBackFlag", arguments8 != null ? arguments8.getString("chargeBackFlag") : null);
                    }
                    BaseBundle arguments9 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments9 != null) {
                        BaseBundle arguments10 = pptlPrepaidBalanceFragment.getArguments();
                        arguments9.putString("achChargeBackFlag", arguments10 != null ? arguments10.getString("achChargeBackFlag") : null);
                    }
                    BaseBundle arguments11 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments11 != null) {
                        BaseBundle arguments12 = pptlPrepaidBalanceFragment.getArguments();
                        arguments11.putString("loginType", arguments12 != null ? arguments12.getString("loginType") : null);
                    }
                    BaseBundle arguments13 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments13 != null) {
                        BaseBundle arguments14 = pptlPrepaidBalanceFragment.getArguments();
                        arguments13.putString("password", arguments14 != null ? arguments14.getString("password") : null);
                    }
                    // amountToBeAdded is a static field of PptlPrepaidBalanceFragment, so its
                    // value is shared across instances rather than read from this fragment; its
                    // text form is stored here and again as paymentAmount.
                    BaseBundle arguments15 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments15 != null) {
                        arguments15.putString("replenishedAmount", String.valueOf(PptlPrepaidBalanceFragment.amountToBeAdded));
                    }
                    // isFromDialog and fromPPTLAddFunds are always true after a handoff through
                    // either branch, given a non-null Bundle.
                    BaseBundle arguments16 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments16 != null) {
                        arguments16.putBoolean("isFromDialog", true);
                    }
                    BaseBundle arguments17 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments17 != null) {
                        arguments17.putBoolean("fromPPTLAddFunds", true);
                    }
                    BaseBundle arguments18 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments18 != null) {
                        arguments18.putString("paymentAmount", String.valueOf(PptlPrepaidBalanceFragment.amountToBeAdded));
                    }
                    // accountNumber, addVehicleFlag, agreeFullPayFlag and onDisputePPTLScenario
                    // are copied as they are, null included, since putString accepts null values.
                    BaseBundle arguments19 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments19 != null) {
                        arguments19.putString("accountNumber", pptlPrepaidBalanceFragment.accountNumber);
                    }
                    BaseBundle arguments20 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments20 != null) {
                        arguments20.putString("addVehicleFlag", pptlPrepaidBalanceFragment.addVehicleFlag);
                    }
                    BaseBundle arguments21 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments21 != null) {
                        arguments21.putString("agreeFullPayFlag", pptlPrepaidBalanceFragment.agreeFullPayFlag);
                    }
                    BaseBundle arguments22 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments22 != null) {
                        // Stored under onDisputePPTLScenario although the field is
                        // onDisputeScenario; the key, not the field name, is what a reader of the
                        // Bundle sees.
                        arguments22.putString("onDisputePPTLScenario", pptlPrepaidBalanceFragment.onDisputeScenario);
                    }
                    Bundle arguments23 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments23 != null) {
                        // A null defaultAddress still writes the key, mapping it to null.
                        arguments23.putParcelable("defaultAddress", pptlPrepaidBalanceFragment.defaultAddress);
                    }
                    BaseBundle arguments24 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments24 != null) {
                        // Stored as a primitive boolean that is true only when ObjectUtils.isEqual
                        // matches disputeLimitExceeded against Boolean.TRUE.
                        arguments24.putBoolean("isDisputeCLimitExceeded", ObjectUtils.isEqual(pptlPrepaidBalanceFragment.disputeLimitExceeded, Boolean.TRUE));
                    }
                    BaseBundle arguments25 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments25 != null) {
                        // verifyNote, accountAsvLockEnabled and disputeSessionId are written in
                        // both branches, so IncreaseBalanceFragment sees them whichever set was
                        // chosen.
                        arguments25.putString("verifyNote", pptlPrepaidBalanceFragment.verifyNote);
                    }
                    BaseBundle arguments26 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments26 != null) {
                        arguments26.putString("accountAsvLockEnabled", pptlPrepaidBalanceFragment.accountAsvLockEnabled);
                    }
                    BaseBundle arguments27 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments27 != null) {
                        // Field disputeSessionId goes under key disputePPTLSessionId, the same key
                        // used in the pptl branch.
                        arguments27.putString("disputePPTLSessionId", pptlPrepaidBalanceFragment.disputeSessionId);
                    }
                    // The Boolean is unboxed only after the null check, which avoids a
                    // NullPointerException; when it is null, isSufficientFlag keeps any earlier
                    // value in the Bundle.
                    Boolean bool = pptlPrepaidBalanceFragment.sufficientFlag;
                    if (bool != null) {
                        boolean booleanValue = bool.booleanValue();
                        BaseBundle arguments28 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments28 != null) {
                            arguments28.putBoolean("isSufficientFlag", booleanValue);
                        }
                    }
                } else {
                    // pptl set: From=pptl, the card list under cardsList instead of cardListData,
                    // and many amount, fee and balance strings that the dispute set does not
                    // write.
                    BaseBundle arguments29 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments29 != null) {
                        arguments29.putString("From", "pptl");
                    }
                    Collection cardList = pptlPrepaidBalanceFragment.cardList;
                    // cardList must be an ArrayList whenever it is non-empty, because the cast
                    // below throws ClassCastException for any other type; an empty or null list
                    // skips the cast.
                    if (cardList != null && !cardList.isEmpty()) {
                        Bundle arguments30 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments30 != null) {
                            arguments30.putParcelableArrayList("cardsList", (ArrayList) pptlPrepaidBalanceFragment.cardList);
                        }
                    }
                    // Same read-back of chargeBackFlag, achChargeBackFlag, loginType and password
                    // as in the dispute branch.
                    BaseBundle arguments31 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments31 != null) {
                        BaseBundle arguments32 = pptlPrepaidBalanceFragment.getArguments();
                        arguments31.putString("chargeBackFlag", arguments32 != null ? arguments32.getString("chargeBackFlag") : null);
                    }
                    BaseBundle arguments33 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments33 != null) {
                        BaseBundle arguments34 = pptlPrepaidBalanceFragment.getArguments();
                        arguments33.putString("achChargeBackFlag", arguments34 != null ? arguments34.getString("achChargeBackFlag") : null);
                    }
                    BaseBundle arguments35 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments35 != null) {
                        BaseBundle arguments36 = pptlPrepaidBalanceFragment.getArguments();
                        arguments35.putString("loginType", arguments36 != null ? arguments36.getString("loginType") : null);
                    }
                    BaseBundle arguments37 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments37 != null) {
                        BaseBundle arguments38 = pptlPrepaidBalanceFragment.getArguments();
                        arguments37.putString("password", arguments38 != null ? arguments38.getString("password") : null);
                    }
                    // Same static amountToBeAdded as above, stored as replenishedAmount and
                    // paymentAmount.
                    BaseBundle arguments39 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments39 != null) {
                        arguments39.putString("replenishedAmount", String.valueOf(PptlPrepaidBalanceFragment.amountToBeAdded));
                    }
                    BaseBundle arguments40 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments40 != null) {
                        arguments40.putBoolean("isFromDialog", true);
                    }
                    BaseBundle arguments41 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments41 != null) {
                        arguments41.putBoolean("fromPPTLAddFunds", true);
                    }
                    BaseBundle arguments42 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments42 != null) {
                        arguments42.putString("paymentAmount", String.valueOf(PptlPrepaidBalanceFragment.amountToBeAdded));
                    }
                    BaseBundle arguments43 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments43 != null) {
                        arguments43.putString("accountNumber", pptlPrepaidBalanceFragment.accountNumber);
                    }
                    Bundle arguments44 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments44 != null) {
                        arguments44.putParcelable("defaultAddress", pptlPrepaidBalanceFragment.defaultAddress);
                    }
                    // totalToll, disputeCount, disputeLimit and verifyNote are each put twice in
                    // this branch from the same field; the later put overwrites the earlier with
                    // an equal value, since nothing between them changes those fields.
                    BaseBundle arguments45 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments45 != null) {
                        arguments45.putString("totalToll", pptlPrepaidBalanceFragment.totalToll);
                    }
                    // additionalFunds, pptlBalance and amountDue exist only in this set; after a
                    // dispute handoff they remain as an earlier click left them, if any.
                    BaseBundle arguments46 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments46 != null) {
                        arguments46.putString("additionalFunds", pptlPrepaidBalanceFragment.additionalFunds);
                    }
                    BaseBundle arguments47 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments47 != null) {
                        arguments47.putString("verifyNote", pptlPrepaidBalanceFragment.verifyNote);
                    }
                    BaseBundle arguments48 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments48 != null) {
                        arguments48.putString("pptlBalance", pptlPrepaidBalanceFragment.pptlBalance);
                    }
                    BaseBundle arguments49 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments49 != null) {
                        arguments49.putString("amountDue", pptlPrepaidBalanceFragment.amountDue);
                    }
                    // The account number is also stored under lower-case accountnumber; Bundle
                    // keys are case-sensitive, so this is a second entry alongside accountNumber.
                    BaseBundle arguments50 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments50 != null) {
                        arguments50.putString("accountnumber", pptlPrepaidBalanceFragment.accountNumber);
                    }
                    BaseBundle arguments51 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments51 != null) {
                        arguments51.putString("disputeCount", pptlPrepaidBalanceFragment.disputeCount);
                    }
                    BaseBundle arguments52 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments52 != null) {
                        arguments52.putString("disputeLimit", pptlPrepaidBalanceFragment.disputeLimit);
                    }
                    BaseBundle arguments53 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments53 != null) {
                        // All amount and balance values here are stored as strings exactly as the
                        // fragment holds them; no parsing or formatting happens in this listener.
                        arguments53.putString("totalDeductAmount", pptlPrepaidBalanceFragment.totalDeductAmount);
                    }
                    BaseBundle arguments54 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments54 != null) {
                        arguments54.putString("totalToll", pptlPrepaidBalanceFragment.totalToll);
                    }
                    BaseBundle arguments55 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments55 != null) {
                        arguments55.putString("totalFees", pptlPrepaidBalanceFragment.totalFees);
                    }
                    BaseBundle arguments56 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments56 != null) {
                        arguments56.putString("totalNsfFees", pptlPrepaidBalanceFragment.totalNsfFees);
                    }
                    BaseBundle arguments57 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments57 != null) {
                        arguments57.putString("balanceAfterPayment", pptlPrepaidBalanceFragment.balanceAfterPayment);
                    }
                    BaseBundle arguments58 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments58 != null) {
                        arguments58.putString("deductAmount", pptlPrepaidBalanceFragment.deductAmount);
                    }
                    BaseBundle arguments59 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments59 != null) {
                        arguments59.putString("replenishAmount", pptlPrepaidBalanceFragment.replenishAmount);
                    }
                    BaseBundle arguments60 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments60 != null) {
                        arguments60.putString("rebillThreshold", pptlPrepaidBalanceFragment.rebillThreshold);
                    }
                    BaseBundle arguments61 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments61 != null) {
                        arguments61.putString("rebillAmount", pptlPrepaidBalanceFragment.rebillAmount);
                    }
                    // emailId is copied only in the pptl branch; the dispute branch leaves any
                    // earlier emailId in the Bundle untouched.
                    BaseBundle arguments62 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments62 != null) {
                        arguments62.putString("emailId", pptlPrepaidBalanceFragment.emailId);
                    }
                    BaseBundle arguments63 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments63 != null) {
                        arguments63.putString("disputeCount", pptlPrepaidBalanceFragment.disputeCount);
                    }
                    BaseBundle arguments64 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments64 != null) {
                        arguments64.putString("disputeLimit", pptlPrepaidBalanceFragment.disputeLimit);
                    }
                    BaseBundle arguments65 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments65 != null) {
                        arguments65.putString("verifyNote", pptlPrepaidBalanceFragment.verifyNote);
                    }
                    BaseBundle arguments66 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments66 != null) {
                        arguments66.putString("accountAsvLockEnabled", pptlPrepaidBalanceFragment.accountAsvLockEnabled);
                    }
                    BaseBundle arguments67 = pptlPrepaidBalanceFragment.getArguments();
                    if (arguments67 != null) {
                        arguments67.putString("disputePPTLSessionId", pptlPrepaidBalanceFragment.disputeSessionId);
                    }
                    // vehiclesList is written here only when non-empty, after the other pptl keys,
                    // so it follows the same gate as in the dispute branch.
                    Collection collection2 = pptlPrepaidBalanceFragment.vehicleList;
                    if (collection2 != null && !collection2.isEmpty()) {
                        Bundle arguments68 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments68 != null) {
                            arguments68.putParcelableArrayList("vehiclesList", pptlPrepaidBalanceFragment.vehicleList);
                        }
                    }
                    // Same null-guarded unboxing of sufficientFlag as in the dispute branch.
                    Boolean bool2 = pptlPrepaidBalanceFragment.sufficientFlag;
                    if (bool2 != null) {
                        boolean booleanValue2 = bool2.booleanValue();
                        BaseBundle arguments69 = pptlPrepaidBalanceFragment.getArguments();
                        if (arguments69 != null) {
                            arguments69.putBoolean("isSufficientFlag", booleanValue2);
                        }
                    }
                }
                // Passes the Bundle object itself, not a copy, so the new fragment and this one
                // share every key written above; with no Bundle the new fragment gets null.
                reloadFragment.setArguments(pptlPrepaidBalanceFragment.getArguments());
                // Called after setArguments because a fragment's arguments cannot be set once it
                // is added and its state saved; the replacement targets R.id.frameLayout under the
                // tag AccountReloadFragment.
                pptlPrepaidBalanceFragment.replaceFragment(R.id.frameLayout, reloadFragment, "AccountReloadFragment", true);
                return;
        }
    }
}
