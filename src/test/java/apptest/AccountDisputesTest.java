/*
 * Drives the app under Robolectric against the test server reached through AppDriver.server(). The
 * server's state records calls, disputes, payments and the account's violations. Helpers build
 * each flow in steps: open the dispute screen, pick a type, pay, then assert. Each test checks the
 * shown text and the server's stored records. Some tests change that stored state partway through
 * a flow to make the app refuse.
 */
package apptest;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Disputes of the signed-in account's violations (D3 from Home: A, B, C away, from the prepaid balance), and the
 * pay-and-dispute (B) payments by bank account, check scan and PayPal.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDisputesTest {

    /** Logs in, opens the account's violations from Home, ticks the first and opens the dispute screen. */
    static AppDriver disputeScreen() {
        // Logs in, opens the violations list, and waits until the first notice number shows, since
        // the list arrives asynchronously.
        AppDriver app = HomeJobsTest.home();
        app.click(R.id.tv_view_all);
        app.await("the violations", () -> app.shows("V2026120188"));
        // Ticks the checkbox of row 0, the violation the later assertions read as
        // accountViolation(0).
        PaymentsTest.tick(app, R.id.rv_toll_bill_list, 0, R.id.cb_violationbill);
        app.click(R.id.btn_dispute_selected);
        // Lets pending work finish so the dispute screen exists when the caller continues.
        app.settle();
        return app;
    }

    /** The dispute screen of the account's first violation, with this dispute type picked. */
    static AppDriver disputeAccountViolation(String type) {
        AppDriver app = disputeScreen();
        // Chooses the dropdown entry by its visible text.
        DisputesTest.pick(app, R.id.dd_dispute_type, type);
        return app;
    }

    /** Clicks each view in turn, letting the app answer after each. */
    static void clickAll(AppDriver app, int... ids) {
        // Settles after each click, because the next view may exist only once the app has answered
        // the previous one.
        for (int id : ids) {
            app.click(id);
            app.settle();
        }
    }

    /** Pays the tolls to dispute the fees: a reason, the terms, then this option of the payment summary. */
    static void payAndDispute(AppDriver app, int option) {
        app.type(R.id.et_inadvarent_toll_violations, "I was charged for a trip I did not make.");
        // The terms switch is turned on before the pay button is clicked, and then the payment
        // option is chosen.
        clickAll(app, R.id.switch_sectionb_terms, R.id.btn_pay_toll_dispute_fee, option);
    }

    /** The confirmation shows the payment's transaction and the dispute is kept with its reason, paid this way. */
    static void assertPaidAndDisputed(AppDriver app, String payment) {
        // Waits for both the success text and the transaction number the server returns.
        app.await("the confirmation", () -> app.shows("Payment Successful") && app.shows("100000001"));
        // Joins the first stored dispute's kind and reason; kind "B" is the pay-and-dispute type.
        assertEquals("B I was charged for a trip I did not make.", DisputesTest.dispute(0).get("kind").getAsString() + " "
                + DisputesTest.dispute(0).get("reason").getAsString());
        JsonObject taken = PaymentsTest.taken().get(0).getAsJsonObject();
        // Checks "method amount" of the first recorded payment, such as "ACH 2.35".
        assertEquals(payment, taken.get("method").getAsString() + " " + taken.get("amount").getAsString());
    }

    /** Opens the dispute screen with this button and disputes the item as a rented vehicle's, with the rental agreement. */
    static void disputeRented(AppDriver app, int button) throws IOException {
        app.click(button);
        app.settle();
        DisputesTest.pick(app, R.id.dd_dispute_type, "The vehicle was rented");
        DisputesTest.attach(app, "rental-agreement.pdf");
        app.click(R.id.btn_submit);
        // 800101 is the service request number the server answers a submitted dispute with.
        app.await("the service request number", () -> app.shows("800101"));
    }

    /**
     * Reads the violation from the server's stored account, so the status checked is the server's,
     * not the screen's.
     */
    static JsonObject accountViolation(int index) {
        return AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").getAsJsonArray("violationsList")
                .get(index).getAsJsonObject();
    }

    /**
     * For example, status APPEALED with amount due 7.35 gives "APPEALED 7.35".
     */
    static String statusAndDue(JsonObject violation) {
        return violation.get("status").getAsString() + " " + violation.get("amountDue").getAsString();
    }

    @Test
    public void theAccountDisputesAViolationWithAReasonAndAnAttachmentAndItShowsAppealed() throws IOException {
        AppDriver app = disputeAccountViolation("I am not responsible for this vehicle");
        // Picking the type alone has already sent this request.
        assertTrue(AppDriver.server().state.calls.contains("acctViolationDisputeA1"));
        DisputesTest.attach(app, "bill-of-sale.pdf");
        DisputesTest.pick(app, R.id.dd_reason_for_non_responsibility, "Vehicle sold before the date");
        app.click(R.id.btn_submit);
        app.await("the service request number", () -> app.shows("800101"));
        JsonObject dispute = DisputesTest.dispute(0);
        // The dropdown's "Vehicle sold" reason is stored as SOLD; the dispute opens with the
        // uploaded file as its first attachment.
        assertEquals("A1 SOLD OPEN bill-of-sale.pdf", dispute.get("kind").getAsString() + " " + dispute.get("reason").getAsString() + " "
                + dispute.get("status").getAsString() + " " + dispute.getAsJsonArray("attachments").get(0).getAsString());
        // An appeal without payment keeps the full amount due.
        assertEquals("APPEALED 7.35", statusAndDue(accountViolation(0)));
        app.clickText("OK");
        // Confirming reloads the list, which now shows the new status.
        app.await("the account's violations read again", () -> app.shows("APPEALED"));
    }

    @Test
    public void theAccountPaysAViolationsTollByBankAccountAndDisputesItsFee() {
        AppDriver app = disputeAccountViolation("I will pay the tolls and dispute the fees");
        payAndDispute(app, R.id.violation_pay_with_eCheck);
        app.click(R.id.btn_continue);
        app.type(R.id.et_routing_number, "021000021");
        app.type(R.id.et_account_number, "55501234");
        clickAll(app, R.id.btn_submit, R.id.cb_terms, R.id.btn_paynow);
        assertPaidAndDisputed(app, "ACH 2.35");
        // Paying the 2.35 toll lowers the amount due from 7.35 to 5.00, and the rest is under
        // appeal.
        assertEquals("APPEALED 5.00", statusAndDue(accountViolation(0)));
    }

    @Test
    public void aGuestPaysAViolationsTollByScanningACheckAndDisputesItsFee() throws InterruptedException {
        AppDriver app = DisputesTest.disputeOneViolation("I will pay the tolls and dispute the fees");
        payAndDispute(app, R.id.violation_pay_with_checkscanning);
        clickAll(app, R.id.btn_continue, R.id.front_scan_card);
        // Real time passes between the front and rear scans, not only the looper's.
        Thread.sleep(1100);
        clickAll(app, R.id.rear_scan_card, R.id.btn_paynow);
        assertPaidAndDisputed(app, "CHECK 3.50");
        // The guest notice's remaining due after paying 3.50 by check.
        assertEquals("25.00", PaymentsTest.violation("VR40051121").get("amountDue").getAsString());
    }

    @Test
    @Config(shadows = PaymentsTest.PaidPayPal.class)
    public void theAccountPaysAViolationsTollWithPayPalAndDisputesItsFee() {
        AppDriver app = disputeAccountViolation("I will pay the tolls and dispute the fees");
        payAndDispute(app, R.id.card_violation_paypal);
        app.click(R.id.btn_continue);
        assertPaidAndDisputed(app, "PAYPAL 2.35");
    }

    @Test
    public void theAccountDisputesAViolationOfAVehicleThatWasAway() {
        AppDriver app = disputeAccountViolation("The vehicle is on my prepaid toll account");
        clickAll(app, R.id.btn_continue, R.id.btn_continue);
        app.await("the confirmation", () -> app.shows("Violation Resolution Confirmation"));
        // A "prepaid account" dispute is stored as kind C with reason Away and stays open.
        assertEquals("C Away OPEN", DisputesTest.dispute(0).get("kind").getAsString() + " " + DisputesTest.dispute(0).get("reason").getAsString() + " "
                + DisputesTest.dispute(0).get("status").getAsString());
        assertEquals("APPEALED 7.35", statusAndDue(accountViolation(0)));
    }

    @Test
    public void theAccountPaysADisputedViolationsTollFromItsPrepaidBalance() {
        AppDriver app = disputeAccountViolation("The vehicle is on my prepaid toll account");
        clickAll(app, R.id.btn_login);
        // The screen names the violation's plate as not on the account before the prepaid payment.
        app.await("the plate's message", () -> app.shows("KDW4821 is not on your account."));
        assertEquals("KDW4821", app.<TextView>view(R.id.txt_plate_number).getText().toString());
        clickAll(app, R.id.btn_continue, R.id.btn_continue, R.id.btn_submit);
        app.await("the confirmation", () -> app.shows("$2.35 was paid from your prepaid balance."));
        assertTrue(app.shows("Violation Resolution Confirmation"));
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        // The stored detail spells its key "volationsBalance"; both balances are read after 2.35
        // is taken from the prepaid balance.
        assertEquals("40.40 9.10", detail.get("currentBalance").getAsString() + " " + detail.get("volationsBalance").getAsString());
        // Another violation is now first in the list, so the resolved one no longer sits at index
        // 0.
        assertEquals("V2026111903", accountViolation(0).get("violationNumber").getAsString());
        // Paying from the prepaid balance resolves the kind C dispute at once.
        assertEquals("C RESOLVED", DisputesTest.dispute(0).get("kind").getAsString() + " " + DisputesTest.dispute(0).get("status").getAsString());
    }

    @Test
    public void theAccountDisputesATollFromItsTransactionDetails() throws IOException {
        AppDriver app = HomeJobsTest.home();
        HomeJobsTest.tab(app, 1);
        app.await("the transactions", () -> app.shows("October 02, 2026"));
        ((RecyclerView) app.view(R.id.recycle_transaction)).getChildAt(0).findViewById(R.id.layout_transaction_item).performClick();
        // The detail screen shows the toll as a charge of -$2.35.
        app.await("the details", () -> app.shows("-$2.35"));
        disputeRented(app, R.id.btn_dispute_transaction);
        // A dispute made from a transaction is kind A2 and lists the transaction id as its first
        // item.
        assertEquals("A2 TX0006", DisputesTest.dispute(0).get("kind").getAsString() + " " + DisputesTest.dispute(0).getAsJsonArray("items").get(0).getAsString());
    }

    @Test
    public void theAccountDisputesAViolationFromItsDetails() throws IOException {
        AppDriver app = HomeJobsTest.home();
        app.click(R.id.tv_view_all);
        app.await("the violations", () -> app.shows("V2026120188"));
        app.clickText("View Details");
        app.await("the violation", () -> app.shows("North Bridge"));
        // Tapping the plaza text opens that transaction's details, where the dispute button lives.
        app.clickText("North Bridge");
        disputeRented(app, R.id.btn_dispute);
        assertEquals("APPEALED 7.35", statusAndDue(accountViolation(0)));
    }

    @Test
    public void aPaidOrNoLongerOpenAccountViolationIsRefused() {
        AppDriver app = disputeScreen();
        // The stored violation is marked paid after the screen opened, so the next type pick meets
        // a paid violation.
        accountViolation(0).addProperty("amountDue", "0.00");
        DisputesTest.pick(app, R.id.dd_dispute_type, "I am not responsible for this vehicle");
        app.await("the refusal", () -> app.shows("V2026120188 is already paid."));
        app.clickText("OK");
        // Removing the violation leaves the selection with nothing to dispute, which gives the
        // second refusal and a disabled submit.
        AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").getAsJsonArray("violationsList").remove(0);
        DisputesTest.pick(app, R.id.dd_dispute_type, "The vehicle is on my prepaid toll account");
        app.await("the refusal", () -> app.shows("Please select the violations or toll bills you want to dispute."));
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        // Neither refusal stored a dispute.
        assertEquals(0, AppDriver.server().state.data.getAsJsonObject("disputes").getAsJsonArray("list").size());
    }

    @Test
    @Config(shadows = PaymentsTest.PaidPayPal.class)
    public void aGuestPaysAViolationsTollWithPayPalAndDisputesItsFee() {
        AppDriver app = DisputesTest.disputeOneViolation("I will pay the tolls and dispute the fees");
        payAndDispute(app, R.id.card_violation_paypal);
        app.click(R.id.btn_continue);
        // The guest pays the same 3.50 toll as in the check-scan flow.
        assertPaidAndDisputed(app, "PAYPAL 3.50");
    }
}
