/*
 * Exercises the dispute screen of a guest's toll bill. Each test ticks invoices of bill 700150021
 * for plate KJT4821, picks a dispute type, fills that type's form and then checks the records the
 * test server holds. disputeInvoice is the entry for every test, and signedIn builds on it for the
 * prepaid-account path. Assertions join several dispute fields into one string, so one comparison
 * shows every mismatched field at once. The invoice's totalAmountDue of 10.75 stays when a dispute
 * only opens, and it drops to 0.00 once the tolls are paid.
 */
package apptest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Disputes of a guest's toll bills (D3): A with an attachment, B paid by card, C of a vehicle at home or away. */
@RunWith(RobolectricTestRunner.class)
public class TollBillDisputesTest {

    /** Toll bill 700150021's first invoice (or with all, every invoice) ticked, on the dispute screen, with this dispute type picked. */
    static AppDriver disputeInvoice(String type, boolean all) {
        AppDriver app = PaymentsTest.notice("700150021", "KJT4821");
        // The dispute button is disabled before any invoice is ticked, so the tick below must come
        // first.
        assertFalse(app.view(R.id.btn_dispute_selected).isEnabled());
        if (all) {
            app.clickText("SELECT ALL");
        } else {
            // Otherwise only the checkbox of row 0, the bill's first invoice, is ticked.
            PaymentsTest.tick(app, R.id.rv_toll_bill_list, 0, R.id.cb_tollbill);
        }
        app.click(R.id.btn_dispute_selected);
        app.settle();
        DisputesTest.pick(app, R.id.dd_dispute_type, type);
        return app;
    }

    @Test
    public void aGuestDisputesATollBillWithAReasonAndAnAttachment() throws IOException {
        AppDriver app = disputeInvoice("I am not responsible for this vehicle", false);
        // Picking the type alone has already sent the InvoiceDisputeA1 request, before any form
        // field is touched.
        assertTrue(AppDriver.server().state.calls.contains("InvoiceDisputeA1"));
        DisputesTest.attach(app, "bill-of-sale.pdf");
        // With the attachment in place, submit is still disabled until the reason for
        // non-responsibility is picked.
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        DisputesTest.pick(app, R.id.dd_reason_for_non_responsibility, "Vehicle sold before the date");
        app.click(R.id.btn_submit);
        app.await("the service request number", () -> app.shows("800101"));
        JsonObject dispute = DisputesTest.dispute(0);
        // Joins kind, reason, status, the first attachment and the first item; the picked reason
        // is stored as the code SOLD.
        assertEquals("A1 SOLD OPEN bill-of-sale.pdf 700150021", dispute.get("kind").getAsString() + " " + dispute.get("reason").getAsString() + " "
                + dispute.get("status").getAsString() + " " + dispute.getAsJsonArray("attachments").get(0).getAsString() + " " + dispute.getAsJsonArray("items").get(0).getAsString());
        // Opening the dispute pays nothing, so the bill still owes its full 10.75.
        assertEquals("10.75", PaymentsTest.invoice("700150021").get("totalAmountDue").getAsString());
    }

    @Test
    public void aRentedVehiclesTollBillWaitsForTheRentalAgreement() throws IOException {
        AppDriver app = disputeInvoice("The vehicle was rented", false);
        // For a rental the attachment alone is enough to submit, with no reason to pick, and the
        // kind becomes A2 instead of A1.
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        DisputesTest.attach(app, "rental-agreement.pdf");
        app.click(R.id.btn_submit);
        app.await("the service request number", () -> app.shows("800101"));
        assertEquals("A2", DisputesTest.dispute(0).get("kind").getAsString());
    }

    @Test
    public void aGuestPaysATollBillsTollsByCardAndDisputesItsFees() {
        AppDriver app = disputeInvoice("I will pay the tolls and dispute the fees", false);
        // This type turns the form into the pay-and-dispute variant, and its typed explanation
        // becomes the B dispute's reason.
        assertTrue(app.shows("Pay and Dispute"));
        app.type(R.id.et_inadvarent_toll_violations, "The bill came after I had sold the car.");
        app.click(R.id.switch_sectionb_terms);
        app.click(R.id.btn_pay_toll_dispute_fee);
        app.settle();
        app.click(R.id.ll_pay_with_card);
        PaymentsTest.payByCard(app, "4111111111111111");
        app.click(R.id.btn_submit_payment);
        app.await("the service request number", () -> app.shows("800101"));
        assertEquals("B The bill came after I had sold the car.", DisputesTest.dispute(0).get("kind").getAsString() + " " + DisputesTest.dispute(0).get("reason").getAsString());
        // The first payment taken is by card for the bill's whole 10.75, which brings its total
        // due to 0.00.
        assertEquals("CARD 10.75", PaymentsTest.taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + PaymentsTest.taken().get(0).getAsJsonObject().get("amount").getAsString());
        assertEquals("0.00", PaymentsTest.invoice("700150021").get("totalAmountDue").getAsString());
    }

    @Test
    public void aGuestPaysATollBillsTollsByBankAccountAndDisputesItsFees() {
        AppDriver app = disputeInvoice("I will pay the tolls and dispute the fees", false);
        // The shared pay-and-dispute flow is entered with the bank-account option, and the routing
        // and account numbers follow on the next screen.
        AccountDisputesTest.payAndDispute(app, R.id.violation_pay_with_eCheck);
        app.click(R.id.btn_continue);
        app.type(R.id.et_routing_number, "021000021");
        app.type(R.id.et_account_number, "55501234");
        AccountDisputesTest.clickAll(app, R.id.btn_submit, R.id.cb_terms, R.id.btn_paynow);
        // The payment record is expected as method ACH for 10.75, the same amount as in the card
        // case.
        AccountDisputesTest.assertPaidAndDisputed(app, "ACH 10.75");
        assertEquals("0.00", PaymentsTest.invoice("700150021").get("totalAmountDue").getAsString());
    }

    @Test
    public void aGuestPaysATollBillsTollsByScanningACheckAndDisputesItsFees() throws InterruptedException {
        AppDriver app = disputeInvoice("I will pay the tolls and dispute the fees", false);
        AccountDisputesTest.payAndDispute(app, R.id.violation_pay_with_checkscanning);
        AccountDisputesTest.clickAll(app, R.id.btn_continue, R.id.front_scan_card);
        // Sleeps just over a second in real time between the front and rear scans, outside the
        // driver's own waiting.
        Thread.sleep(1100);
        AccountDisputesTest.clickAll(app, R.id.rear_scan_card, R.id.btn_paynow);
        // Recorded as method CHECK for the full 10.75.
        AccountDisputesTest.assertPaidAndDisputed(app, "CHECK 10.75");
        assertEquals("0.00", PaymentsTest.invoice("700150021").get("totalAmountDue").getAsString());
    }

    /** The C dispute of the vehicle at home, signed in to dwhitfield's prepaid account (a wrong password first). */
    static AppDriver signedIn() {
        AppDriver app = disputeInvoice("The vehicle is on my prepaid toll account", false);
        // The server saw the InvoiceDisputeCHome request, and the screen asks for the account's
        // username and password.
        assertTrue(AppDriver.server().state.calls.contains("InvoiceDisputeCHome"));
        app.type(R.id.edt_username, "dwhitfield");
        app.type(R.id.edt_password, "Tolls#2025");
        app.click(R.id.btn_login);
        // The first password is refused, and its dialog is dismissed with OK before the second
        // attempt, which uses the password the other tests log in with.
        app.await("the refusal", () -> app.shows("The username or password you entered is incorrect."));
        app.clickText("OK");
        app.type(R.id.edt_password, "Tolls#2026");
        app.click(R.id.btn_login);
        // Returns after settling, with no check of the signed-in screen; each caller checks its
        // own outcome.
        app.settle();
        return app;
    }

    @Test
    public void aGuestPaysATollBillsTollsFromThePrepaidBalanceOfTheAccountItsVehicleJoins() {
        AppDriver app = signedIn();
        // Ticking the vehicle and agreeing to add it makes the tolls payable from the prepaid
        // balance.
        app.click(R.id.cb_vehicle);
        app.clickText("I agree to add this vehicle to my account and pay the tolls for these toll bills at the toll rate.");
        app.click(R.id.btn_continue);
        app.await("the confirmation", () -> app.shows("$10.75 was paid from your prepaid balance."));
        // The balance loses 10.75: 42.75, which the limit test sees unchanged, minus 10.75 leaves
        // 32.00.
        assertEquals("32.00", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").get("currentBalance").getAsString());
        assertEquals("0.00", PaymentsTest.invoice("700150021").get("totalAmountDue").getAsString());
        // A dispute that is paid is closed at once as RESOLVED and names account 100234567.
        assertEquals("C RESOLVED 100234567", DisputesTest.dispute(0).get("kind").getAsString() + " " + DisputesTest.dispute(0).get("status").getAsString()
                + " " + DisputesTest.dispute(0).get("account").getAsString());
    }

    @Test
    public void aVehicleNotTickedIsAddedOnConfirmationAndItsDisputeWaitsForReview() {
        AppDriver app = signedIn();
        // Continuing without ticking the vehicle shows the tolls and fees of adding it, instead of
        // paying.
        app.click(R.id.btn_continue);
        app.await("the tolls and fees of adding the vehicle", () -> app.shows("Toll amount: $10.75"));
        app.click(R.id.btn_add_vehicle);
        app.await("the confirmation", () -> app.shows("Toll Bill Resolution Confirmation"));
        // Here the dispute stays OPEN for review, with the added plate as its reason, and the bill
        // still owes 10.75.
        assertEquals("C Vehicle added: KJT4821 OPEN", DisputesTest.dispute(0).get("kind").getAsString() + " " + DisputesTest.dispute(0).get("reason").getAsString()
                + " " + DisputesTest.dispute(0).get("status").getAsString());
        assertEquals("10.75", PaymentsTest.invoice("700150021").get("totalAmountDue").getAsString());
        // The vehicle joins the account's list at the end, so the last element is the one checked.
        JsonArray vehicles = AppDriver.server().state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts").getAsJsonArray("dwhitfield");
        assertEquals("KJT4821", vehicles.get(vehicles.size() - 1).getAsJsonObject().get("plateNumber").getAsString());
    }

    @Test
    public void anAccountAtItsLimitOfDisputesIsToldSoAndMayGoOn() {
        AppDriver app = signedIn();
        // Two earlier disputes on account 100234567 are put straight into the server's list after
        // sign-in and before continuing, so the account is at its limit when the C dispute is
        // sent.
        for (int i = 0; i < 2; i++) {
            JsonObject earlier = new JsonObject();
            earlier.addProperty("account", "100234567");
            AppDriver.server().state.data.getAsJsonObject("disputes").getAsJsonArray("list").add(earlier);
        }
        app.click(R.id.cb_vehicle);
        app.clickText("I agree to add this vehicle to my account and pay the tolls for these toll bills at the toll rate.");
        app.click(R.id.btn_continue);
        // The limit notice still offers to add the vehicle, and that goes on to the confirmation.
        app.await("the limit", () -> app.shows("Dispute Limit Exceeded"));
        app.click(R.id.btn_add_vehicle);
        app.await("the confirmation", () -> app.shows("Toll Bill Resolution Confirmation"));
        // The new dispute follows the two added entries, so it is read at index 2. It stays OPEN,
        // and the balance keeps 42.75 because nothing was paid.
        assertEquals("OPEN", DisputesTest.dispute(2).get("status").getAsString());
        assertEquals("42.75", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").get("currentBalance").getAsString());
    }

    @Test
    public void aGuestDisputesAllTheTollBillsOfAVehicleThatWasAway() {
        // Ticks every invoice and continues without signing in.
        AppDriver app = disputeInvoice("The vehicle is on my prepaid toll account", true);
        app.click(R.id.btn_continue);
        app.settle();
        // After the first continue the C dispute already exists as PENDING, with the reason Away.
        assertEquals("C Away PENDING", DisputesTest.dispute(0).get("kind").getAsString() + " " + DisputesTest.dispute(0).get("reason").getAsString()
                + " " + DisputesTest.dispute(0).get("status").getAsString());
        app.click(R.id.btn_continue);
        app.await("the confirmation", () -> app.shows("Toll Bill Resolution Confirmation"));
        // The second continue opens it, with both ticked invoices as its 2 items.
        assertEquals("OPEN 2", DisputesTest.dispute(0).get("status").getAsString() + " " + DisputesTest.dispute(0).getAsJsonArray("items").size());
    }
}
