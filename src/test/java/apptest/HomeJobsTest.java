/*
 * Drives the signed-in screens (Home, the Transactions tab and its filter, the notifications
 * inbox, violations paid from Home, and a resolution plan's bank account) through AppDriver, and
 * checks what they show against the account data the server records. Most tests start from home,
 * which logs in through LoginTest and waits for the main screen with no dialog up. The tab helper
 * then switches TabLayout pages by index. Some tests edit the server's JSON before logging in or
 * searching to set up a case, or after reaching a screen to change what a submit meets. The rows,
 * alert and planMethod helpers read the shown list or the server's records back for the
 * assertions.
 */
package apptest;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.common.CommonActivity;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.transactions.TransactionFilterActivity;
import com.rentatro.njezpass.entities.violation.Violations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.SwipeActionCallback;
import unnamed.TextRegion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The signed-in Home, Transactions and Notifications jobs (E1, E2, E4, G1, I1) against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static AppDriver home() {
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        // Waiting for the account holder's name and for no dialog means Home's data has loaded and
        // any loading dialog has closed, so callers can tap at once.
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana") && app.dialog() == null);
        return app;
    }

    /**
     * Tabs are chosen by position: these tests use 1 for Transactions, 3 for the inbox and 0 for
     * Home.
     */
    static void tab(AppDriver app, int index) {
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(index).select();
    }

    /** Logs in and opens the Transactions tab's filter. */
    static AppDriver transactionFilter() {
        AppDriver app = home();
        tab(app, 1);
        // Waits for a row of the unfiltered list, so the filter opens only after the first load.
        app.await("the transactions", () -> app.shows("October 02, 2026"));
        app.click(R.id.tv_filter);
        // The filter is its own activity; after a search, the tests wait for MainActivity to come
        // back.
        app.await("the filter", () -> app.activity() instanceof TransactionFilterActivity);
        return app;
    }

    static JsonObject alert(String key) {
        // Scans the account's alerts for the one with this lookup key; a missing key fails the
        // test with an AssertionError instead of returning null.
        for (JsonElement alert : AppDriver.server().state.account("dwhitfield").getAsJsonArray("alerts")) {
            if (alert.getAsJsonObject().get("cscLookUpKey").getAsString().equals(key)) {
                return alert.getAsJsonObject();
            }
        }
        throw new AssertionError("No alert " + key);
    }

    /** The texts of the first line of each row the list shows. */
    static List<String> rows(AppDriver app, int list, int title) {
        RecyclerView recycler = app.view(list);
        List<String> rows = new ArrayList<>();
        // getChildCount counts the rows laid out on screen, not the adapter's items, so rows
        // scrolled out of view are left out.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Each row must hold a view with the given id; a row without one makes this throw.
            rows.add(((TextView) recycler.getChildAt(i).findViewById(title)).getText().toString());
        }
        return rows;
    }

    /** How many transactions the Transactions tab's list holds. */
    static int rows(AppDriver app) {
        // Counts the adapter's items, so rows loaded but not laid out still count; the paging test
        // needs this rather than the visible rows.
        return ((RecyclerView) app.view(R.id.recycle_transaction)).getAdapter().getItemCount();
    }

    @Test
    public void homeWithoutOpenViolationsShowsTheAccountsRecentTransactions() {
        AppDriver app = LoginTest.loginScreen();
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        // Open violations are cleared in the server data before logging in, so Home loads with
        // none of them.
        detail.add("violationsList", new JsonArray());
        detail.addProperty("openViolCount", "0");
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("the recent transactions", () -> app.shows("North Bridge"));
        assertTrue(app.screen(), app.shows("12/12/2026 08:14:22"));
        assertFalse(app.shows("No recent transactions."));
        RecyclerView recycler = app.view(R.id.recycle_transaction);
        // The row's content description spells the month out, while its text shows the numeric
        // date.
        assertEquals("December 12, 2026 08:14:22", String.valueOf(recycler.getChildAt(0).findViewById(R.id.txt_time).getContentDescription()));
    }

    /** The details screen's intent, parcelled as Android parcels it to start the screen, keeps the violation's transactions. */
    @Test
    public void aViolationOnHomeOpensItsDetailsWithItsTransactions() {
        AppDriver app = home();
        app.clickText("V2026120188");
        app.await("the details", () -> app.activity() instanceof CommonActivity);
        // The intent is written to a Parcel and read back, as Android does when starting the
        // screen, so a Violations that lost its transactions in parcelling fails here.
        Parcel parcel = Parcel.obtain();
        app.activity().getIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The app's class loader is set so that getParcelableExtra can rebuild the Violations
        // class from the parcel.
        delivered.setExtrasClassLoader(Violations.class.getClassLoader());
        Violations violation = delivered.getParcelableExtra("violation");
        assertEquals("V2026120188", violation.getViolationsDTOList().get(0).getViolationNumber());
    }

    @Test
    public void theTransactionsTabFiltersByPeriodAndShowsATransactionsDetails() {
        AppDriver app = transactionFilter();
        app.type(R.id.et_start_date, "11/01/2026");
        app.type(R.id.et_end_date, "11/30/2026");
        app.click(R.id.btn_search);
        // The wait needs MainActivity back, a row of the period and the unfiltered row gone, so it
        // cannot pass on the old list.
        app.await("the filtered list", () -> app.activity() instanceof MainActivity && app.shows("Exit 7") && !app.shows("October 02, 2026"));
        // Rows come back in this order; the second one, Exit 7, is opened next.
        assertEquals(List.of("Balance increase", "Exit 7", "Harbor Bridge"), rows(app, R.id.recycle_transaction, R.id.txt_item_title));
        RecyclerView recycler = app.view(R.id.recycle_transaction);
        recycler.getChildAt(1).findViewById(R.id.layout_transaction_item).performClick();
        app.await("the details", () -> app.activity() instanceof CommonActivity);
        // Passing app.screen() as the message prints what was shown if the amount is missing.
        assertTrue(app.screen(), app.shows("-$1.75"));
        assertTrue(app.shows("Exit 4"));
    }

    @Test
    public void theFilterSelectsByKind() {
        AppDriver app = transactionFilter();
        app.pick(R.id.dd_transaction_type, "Payments");
        app.type(R.id.et_start_date, "01/01/2026");
        app.click(R.id.btn_search);
        app.await("the filtered list", () -> app.activity() instanceof MainActivity && app.shows("Balance increase") && !app.shows("North Bridge"));
        // Only the balance increase counts as a payment, so the kind filter leaves a single row.
        assertEquals(List.of("Balance increase"), rows(app, R.id.recycle_transaction, R.id.txt_item_title));
    }

    @Test
    public void theNextPageOfAFilteredListKeepsTheFilter() {
        AppDriver app = transactionFilter();
        JsonArray txs = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").getAsJsonArray("tollTxList");
        // Adds 21 copies of the third transaction, each with its own id and day, so that more
        // payments match than the first page of 20 holds.
        for (int day = 1; day <= 21; day++) {
            JsonObject payment = txs.get(2).getAsJsonObject().deepCopy();
            payment.addProperty("transactionId", "TXP" + day);
            payment.addProperty("transactionDate", String.format("11/%02d/2026", day));
            txs.add(payment);
        }
        app.pick(R.id.dd_transaction_type, "Payments");
        app.type(R.id.et_start_date, "01/01/2026");
        app.click(R.id.btn_search);
        // The first response holds exactly 20 items; any more can only come from the next page.
        app.await("the first page", () -> app.activity() instanceof MainActivity && rows(app) == 20);
        app.await("the second page", () -> {
            // Each poll scrolls again, so the end of the list is reached and the next page is
            // requested even if an early scroll comes before layout.
            app.scroll(R.id.scrollView2);
            return rows(app) >= 22;
        });
        // 22 is the single payment seen in the kind-filter test plus the 21 copies, so the second
        // page also came back under the Payments filter.
        assertEquals(22, rows(app));
    }

    @Test
    public void aFilterWithoutAStartDateSaysSoAndStaysOpen() {
        AppDriver app = transactionFilter();
        app.type(R.id.et_start_date, "");
        app.click(R.id.btn_search);
        // An empty start date is refused on the filter screen itself: the error shows and the
        // activity is not left.
        app.await("the error", () -> app.shows("Please select a valid start date."));
        assertTrue(app.activity() instanceof TransactionFilterActivity);
    }

    @Test
    public void theTransactionsTabsIncreaseBalanceOpensTheReloadScreenWhichKeepsTheMinimum() {
        AppDriver app = home();
        tab(app, 1);
        app.await("the transactions", () -> app.shows("October 02, 2026"));
        app.click(R.id.btn_icrease_balance);
        app.await("the reload screen", () -> app.shows("Please enter an amount of at least $10.00."));
        ViewGroup keypad = app.view(R.id.cm_keypad);
        List<View> keys = new ArrayList<>();
        // Keys are gathered row by row and left to right, so one index counts across the whole
        // keypad.
        for (int row = 0; row < keypad.getChildCount(); row++) {
            ViewGroup cells = (ViewGroup) keypad.getChildAt(row);
            for (int cell = 0; cell < cells.getChildCount(); cell++) {
                keys.add(cells.getChildAt(cell));
            }
        }
        // These three presses enter an amount that Continue refuses, raising an error dialog that
        // quotes the $10.00 minimum.
        keys.get(11).performClick();
        keys.get(11).performClick();
        keys.get(4).performClick();
        app.click(R.id.btn_continue_reload);
        app.await("the error", () -> app.dialog() != null);
        assertTrue(app.screen(), app.shows("$10.00"));
    }

    @Test
    public void aBalanceIncreaseByCardFromHomeRaisesTheBalanceAndShowsAsATransaction() {
        AppDriver app = home();
        app.clickText("+ Increase Balance");
        // The reload screen opens with $25.00 filled in, which is the amount paid here.
        app.await("the reload screen", () -> app.shows("$25.00"));
        app.click(R.id.btn_continue_reload);
        app.settle();
        app.click(R.id.layout_vehicle_item);
        app.settle();
        app.click(R.id.ll_pay_with_different_card);
        app.click(R.id.btn_continue);
        app.settle();
        PaymentsTest.payByCard(app, "4111111111111111");
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        // A payment from Home offers no survey.
        assertEquals(View.GONE, app.activity().findViewById(R.id.tv_take_survey).getVisibility());
        assertEquals(View.GONE, app.activity().findViewById(R.id.tv_take_survey_link).getVisibility());
        // 42.75 before plus the 25.00 reload gives 67.75 in the server's account.
        assertEquals("67.75", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").get("currentBalance").getAsString());
        // Waits until no dialog is up, so the OK tap reaches the confirmation.
        app.await("the account's details", () -> app.dialog() == null);
        app.clickText("OK");
        app.await("Home's new balance", () -> ((TextView) app.view(R.id.balance_value_tv)).getText().toString().equals("$67.75"));
        tab(app, 1);
        // Waits on the remaining-balance column, since the new transaction's row may appear only
        // after the list reloads.
        app.await("the new transaction with the new balance", () -> rows(app, R.id.recycle_transaction, R.id.txt_remaining_amount).contains("$67.75"));
        assertEquals("Balance increase", rows(app, R.id.recycle_transaction, R.id.txt_item_title).get(0));
    }

    @Test
    public void aSavedCardBalanceIncreaseWithoutAServiceIdLeavesNoLoadingDialogUp() {
        AppDriver app = home();
        app.clickText("+ Increase Balance");
        app.await("the reload screen", () -> app.shows("$25.00"));
        app.click(R.id.btn_continue_reload);
        app.settle();
        app.type(R.id.txt_cvv_code, "123");
        app.type(R.id.txt_zip_code, "08611");
        // The static service id is cleared only after the reload screen has loaded, so just the
        // pay step runs without it; no card verification may be sent and no dialog may be left up.
        AppConfig.serviceId = null;
        app.click(R.id.btn_payNow);
        app.settle();
        assertFalse(AppDriver.server().state.calls.contains("paymentVerificationCreditCard"));
        assertNull(app.screen(), app.dialog());
    }

    @Test
    public void openingAnUnreadNotificationMarksItRead() {
        AppDriver app = home();
        tab(app, 3);
        app.await("the inbox", () -> app.shows("You have 2 open violations"));
        RecyclerView inbox = app.view(R.id.recycle_notification);
        inbox.getChildAt(1).performClick();
        // Waits on the server's record, since opening the row is what sends the viewed flag.
        app.await("the notification", () -> "Y".equals(alert("AL502").get("isViewed").getAsString()));
        // One unread message is left on the account after this one is read.
        assertEquals(1, AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").get("messageCount").getAsInt());
    }

    @Test
    public void theClosedViolationsAreSearchedByPeriod() {
        AppDriver app = home();
        // The closed list opens on a violation outside the period searched next, which the search
        // must drop.
        app.clickText("View Closed Violations");
        app.await("the closed violations", () -> app.shows("V2026090411"));
        app.type(R.id.et_start_date, "01/01/2026");
        app.type(R.id.et_end_date, "04/30/2026");
        app.click(R.id.btn_search);
        app.await("the search", () -> app.shows("V2026031502"));
        assertFalse(app.shows("V2026090411"));
    }

    @Test
    public void aDismissedNotificationIsGoneNextTime() throws ReflectiveOperationException {
        AppDriver app = home();
        tab(app, 3);
        app.await("the inbox", () -> app.shows("Your November statement is ready."));
        RecyclerView inbox = app.view(R.id.recycle_notification);
        // The row swiped left uncovers Delete; the user taps it.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        SwipeActionCallback swipe = (SwipeActionCallback) callback.get(inbox.getItemDecorationAt(0));
        RecyclerView.ViewHolder row = inbox.findViewHolderForAdapterPosition(2);
        // Draws the row swiped left by its full width, as a real swipe would, before the button
        // regions are read from buffer.
        swipe.onChildDraw(new Canvas(), inbox, row, -row.itemView.getWidth(), 0, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        swipe.onSwiped(row, ItemTouchHelper.LEFT);
        // The first region's bounds are taken as the Delete button, and the tap lands at their
        // center.
        RectF delete = ((TextRegion) swipe.buffer.get(0)).bounds;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a single tap for the callback's
        // gesture detector.
        swipe.gestureDetector.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, delete.centerX(), delete.centerY(), 0));
        swipe.gestureDetector.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, delete.centerX(), delete.centerY(), 0));
        app.await("the question", () -> app.shows("Delete this notification?"));
        app.clickText("Delete");
        app.await("the row to go", () -> !app.shows("Your November statement is ready."));
        // Deleting sets isDeleted to Y on the server rather than removing the alert.
        assertEquals("Y", alert("AL503").get("isDeleted").getAsString());
        // Leaving the tab and coming back reloads the inbox, so the row staying gone shows the
        // deletion was kept.
        tab(app, 0);
        tab(app, 3);
        app.await("the inbox again", () -> app.shows("You have 2 open violations"));
        assertFalse(app.shows("Your November statement is ready."));
    }

    /** Logs in, opens the account's violations from Home, selects them all and picks this way to pay them. */
    static AppDriver violationsPaidWith(int option) {
        AppDriver app = home();
        app.click(R.id.tv_view_all);
        app.await("the violations", () -> app.shows("Dana Whitfield") && app.shows("V2026120188"));
        app.click(R.id.cb_select_all);
        app.click(R.id.btn_pay_selected);
        app.await("the payment methods", () -> app.shows("Prepaid Balance"));
        // option is the view id of the payment method to tap, such as the card row or the prepaid
        // balance card.
        app.click(option);
        return app;
    }

    /** The account's violations paid by a typed card: they leave the violations screen, then Home. */
    @Test
    public void theAccountsViolationsArePaidByATypedCard() {
        AppDriver app = violationsPaidWith(R.id.ll_pay_with_card);
        PaymentsTest.payByCard(app, "4111111111111111");
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        // 16.45 is the whole amount of the selected violations, charged to the card.
        assertEquals("CARD 16.45", PaymentsTest.taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + PaymentsTest.taken().get(0).getAsJsonObject().get("amount").getAsString());
        app.clickText("OK");
        app.await("the violations, paid", () -> app.shows("No results found.") && !app.shows("V2026120188"));
        app.back();
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Recent Transactions"));
        // Home no longer shows the violations total once they are paid.
        assertFalse(app.shows("You have 16.45 in violations."));
    }

    /** One of the two paid by a typed card: the list loads again with the other, unticked, and nothing to pay yet. */
    @Test
    public void theListLoadedAgainAfterAPaymentHasNothingSelected() {
        AppDriver app = home();
        app.click(R.id.tv_view_all);
        app.await("the violations", () -> app.shows("Dana Whitfield") && app.shows("V2026120188"));
        // Only row 0 is ticked, so one violation is paid and the other remains.
        PaymentsTest.tick(app, R.id.rv_toll_bill_list, 0, R.id.cb_violationbill);
        app.click(R.id.btn_pay_selected);
        app.await("the payment methods", () -> app.shows("Prepaid Balance"));
        app.click(R.id.ll_pay_with_card);
        PaymentsTest.payByCard(app, "4111111111111111");
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        app.clickText("OK");
        app.await("the violations, one paid", () -> app.shows("V2026111903") && !app.shows("V2026120188"));
        // After the reload nothing is selected, so select-all is unticked and Pay stays disabled.
        assertFalse(((CompoundButton) app.view(R.id.cb_select_all)).isChecked());
        assertFalse(app.view(R.id.btn_pay_selected).isEnabled());
    }

    /** Logs in, opens the account's violations from Home, selects them all and pays from the prepaid balance. */
    static AppDriver violationsPaidFromBalance() {
        AppDriver app = violationsPaidWith(R.id.card_pptl);
        // The balance check asks to add the vehicle; waiting for no dialog lets Continue be
        // tapped.
        app.await("the balance check", () -> app.shows("I agree to add this vehicle") && app.dialog() == null);
        app.click(R.id.btn_continue);
        app.await("the balance", () -> app.shows("These items will be paid from your prepaid balance."));
        app.click(R.id.btn_continue);
        app.await("the verification", () -> app.shows("Prepaid balance after payment"));
        // 42.75 minus the 6.45 due at the toll rate leaves 36.30 after the payment.
        assertTrue(app.screen(), app.shows("$36.30"));
        return app;
    }

    @Test
    public void theAccountsViolationsArePaidFromThePrepaidBalanceAtTheTollRate() {
        AppDriver app = violationsPaidFromBalance();
        app.clickText("Submit");
        // From the balance the same violations cost 6.45, against 16.45 by card.
        app.await("the confirmation", () -> app.shows("$6.45 was paid from your prepaid balance."));
        assertTrue(app.shows("Violation Resolution Confirmation"));
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        // Paying empties the open list, puts a -$6.45 transaction first and moves the violations
        // to the closed list, which then holds 5 entries.
        assertEquals(0, detail.getAsJsonArray("violationsList").size());
        assertEquals("36.30", detail.get("currentBalance").getAsString());
        assertEquals("-$6.45", detail.getAsJsonArray("tollTxList").get(0).getAsJsonObject().get("amount").getAsString());
        assertEquals(5, AppDriver.server().state.data.getAsJsonObject("home").getAsJsonObject("accounts")
                .getAsJsonObject("dwhitfield").getAsJsonArray("closedViolations").size());
    }

    @Test
    public void violationsNoLongerOpenAreNotPaid() {
        AppDriver app = violationsPaidFromBalance();
        // Removes an open violation on the server after the verification screen was built, so
        // Submit meets a choice that is out of date.
        AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").getAsJsonArray("violationsList").remove(0);
        app.clickText("Submit");
        app.await("the error", () -> app.shows("The violations chosen are no longer open."));
        // The refused payment leaves the balance where it started, at 42.75.
        assertEquals("42.75", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").get("currentBalance").getAsString());
    }

    @Test
    public void homeShowsTheBalanceAfterViolationsArePaidFromIt() {
        AppDriver app = violationsPaidFromBalance();
        app.clickText("Submit");
        app.await("the confirmation", () -> app.shows("$6.45 was paid from your prepaid balance."));
        app.clickText("OK");
        app.await("the violations, all paid", () -> app.shows("No results found."));
        app.back();
        app.await("Home with the payment", () -> app.shows("Violations paid from balance"));
        // Home's balance shows the 36.30 left after the payment.
        assertEquals("$36.30", ((TextView) app.view(R.id.balance_value_tv)).getText().toString());
    }

    /** Logs in, opens the resolution plans from Home, the plan, and its bank account's edit screen. */
    static AppDriver planBankAccountScreen() {
        AppDriver app = home();
        app.click(R.id.tv_vrp_view_all);
        app.await("the plans", () -> app.shows("VRP1001"));
        app.click(R.id.ll_vrp_plan);
        // The plan screen shows its bank account masked down to the last four digits.
        app.await("the plan", () -> app.shows("*****4321"));
        app.click(R.id.layout_vehicle_item);
        app.await("the bank account", () -> app.shows("Edit Bank Account"));
        return app;
    }

    /** The plan's bank account's edit screen with a new number typed. */
    static AppDriver planBankAccount() {
        AppDriver app = planBankAccountScreen();
        // The same number goes into both the account field and the confirmation field, so the two
        // match.
        app.type(R.id.et_account_number, "000123456789");
        app.type(R.id.et_reaccount_number, "000123456789");
        return app;
    }

    static JsonObject planMethod() {
        return AppDriver.server().state.data.getAsJsonObject("home").getAsJsonObject("accounts").getAsJsonObject("dwhitfield")
                .getAsJsonObject("planMethods").getAsJsonObject("VRP1001");
    }

    @Test
    public void aResolutionPlansBankAccountIsChanged() {
        AppDriver app = planBankAccount();
        app.click(R.id.btn_save);
        app.await("the plan again", () -> app.shows("************6789"));
        // Saving stores the number masked with only its last four digits shown, and the plan
        // screen shows the same.
        assertEquals("************6789", planMethod().get("bankAccountNumber").getAsString());
    }

    @Test
    public void aResolutionPlansBankAccountWithABadRoutingNumberIsRefused() {
        AppDriver app = planBankAccount();
        // The server refuses this routing number; the error shows and the stored account stays
        // *****4321.
        app.type(R.id.et_routing_number, "021000022");
        app.click(R.id.btn_save);
        app.await("the error", () -> app.shows("Invalid routing number."));
        assertEquals("*****4321", planMethod().get("bankAccountNumber").getAsString());
    }

    @Test
    public void aResolutionPlansBankAccountIsNotSentWithoutANewNumber() {
        AppDriver app = planBankAccountScreen();
        app.click(R.id.btn_save);
        app.settle();
        // Saving without a new number sends no validateACH call.
        assertFalse(AppDriver.server().state.calls.contains("validateACH"));
    }
}
