/*
 * Drives the app's dispute screen through AppDriver, starting from the guest violation notice that
 * PaymentsTest opens, and checks both what the screen shows and what the server's state records.
 * Each test reaches the screen through disputeViolations, which ticks every violation of the
 * notice, or through disputeOneViolation, which ticks the first one and picks a dispute type. The
 * pick and attach helpers then fill fields, and each ends in settle so the screen has reacted
 * before the next assertion. Records are read back with dispute, which indexes the server's list
 * of disputes. Amounts due come through PaymentsTest and balances from the account data.
 */
package apptest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Disputes of guest violations and toll bills (D3, D4): A with an attachment, B, C and from a prepaid balance. */
@RunWith(RobolectricTestRunner.class)
public class DisputesTest {

    /** The guest's violation notice with all its violations ticked, on the dispute screen. */
    static AppDriver disputeViolations() {
        // Opens the notice by its number and plate; SELECT ALL then ticks each of its violations,
        // which is why the A1 dispute submitted from here records two items.
        AppDriver app = PaymentsTest.notice("V40051123", "LMN2297");
        app.clickText("SELECT ALL");
        app.click(R.id.btn_dispute_selected);
        // settle lets the dispute screen finish loading before the caller picks a type or asserts
        // on its fields.
        app.settle();
        return app;
    }

    /** The guest's first violation ticked, on the dispute screen, with this dispute type picked. */
    static AppDriver disputeOneViolation(String type) {
        AppDriver app = PaymentsTest.notice("V40051123", "LMN2297");
        // Only row 0 is ticked, so disputes started here cover a single violation.
        PaymentsTest.tick(app, R.id.rv_toll_bill_list, 0, R.id.cb_violationbill);
        app.click(R.id.btn_dispute_selected);
        app.settle();
        // Picking the type here leaves each caller on the fields that type shows, such as the
        // sign-in fields for the prepaid type.
        pick(app, R.id.dd_dispute_type, type);
        return app;
    }

    /** Picks the drop-down entry that shows this text from its list, and lets the screen answer. */
    static void pick(AppDriver app, int dropDown, String text) {
        app.pick(dropDown, text);
        // The settle matters: picking a type calls the server (ViolationDisputeA1 or A2 are
        // checked right after a pick) and swaps the fields shown, so asserting without it could
        // still see the old screen.
        app.settle();
    }

    /** Picks a file for the attachment field, as the document picker hands it back. */
    static void attach(AppDriver app, String name) throws IOException {
        // Registers the pdf extension in Robolectric's MIME map so that looking up the picked
        // file's extension returns application/pdf.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File file = new File(app.activity().getFilesDir(), name);
        // A real file with a few bytes is written to the activity's files directory, so the URI
        // handed back names a file that exists.
        Files.write(file.toPath(), "%PDF-1.4 statement".getBytes());
        ((CMTextInput) app.view(R.id.edt_attachment)).getEditText().performClick();
        // Tapping the field's inner EditText is what starts the picker; settle lets that outgoing
        // intent be recorded before it is read.
        app.settle();
        // The newest intent the app sent outside itself is taken as the picker's, so no other
        // outgoing intent may come between the tap and this line.
        Intent picker = app.outside.get(app.outside.size() - 1);
        // Answers the picker as if the user chose the file: RESULT_OK with the file's URI as data,
        // delivered to the activity as its result.
        shadowOf(app.activity()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();
    }

    /**
     * Reads the dispute at this position of the server's recorded list; index 0 is the first
     * dispute the test submitted, and an empty list throws rather than giving null.
     */
    static JsonObject dispute(int index) {
        return AppDriver.server().state.data.getAsJsonObject("disputes").getAsJsonArray("list").get(index).getAsJsonObject();
    }

    @Test
    public void aGuestDisputesViolationsWithAReasonAndAnAttachment() throws IOException {
        AppDriver app = disputeViolations();
        pick(app, R.id.dd_dispute_type, "I am not responsible for this vehicle");
        // Picking the type alone already calls the server for type A1, before anything is
        // submitted.
        assertTrue(AppDriver.server().state.calls.contains("ViolationDisputeA1"));
        attach(app, "bill-of-sale.pdf");
        // With a type and an attachment but no reason, Submit stays disabled; picking the reason
        // next enables it.
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        pick(app, R.id.dd_reason_for_non_responsibility, "Vehicle sold before the date");
        assertTrue(app.view(R.id.btn_submit).isEnabled());
        app.click(R.id.btn_submit);
        app.await("the service request number", () -> app.shows("800101"));
        JsonObject dispute = dispute(0);
        // Kind, reason and status are joined into one string so a single assertion shows all three
        // when it fails.
        assertEquals("A1 SOLD OPEN", dispute.get("kind").getAsString() + " " + dispute.get("reason").getAsString() + " " + dispute.get("status").getAsString());
        assertEquals("bill-of-sale.pdf", dispute.getAsJsonArray("attachments").get(0).getAsString());
        assertEquals(2, dispute.getAsJsonArray("items").size());
        // Filing the dispute leaves the amount due at 28.50; compare 25.00 after the
        // pay-and-dispute test and 0.00 after the prepaid one.
        assertEquals("28.50", PaymentsTest.violation("VR40051121").get("amountDue").getAsString());
    }

    @Test
    public void aGuestPaysTheTollOfAViolationByCardAndDisputesItsFee() {
        AppDriver app = disputeOneViolation("I will pay the tolls and dispute the fees");
        assertTrue(app.shows("Pay and Dispute"));
        app.type(R.id.et_inadvarent_toll_violations, "The notice came after I had moved.");
        app.click(R.id.switch_sectionb_terms);
        app.click(R.id.btn_pay_toll_dispute_fee);
        app.settle();
        app.click(R.id.ll_pay_with_card);
        PaymentsTest.payByCard(app, "4111111111111111");
        // $3.50 is the toll alone being charged, while the fees stay disputed.
        assertTrue(app.shows("$3.50"));
        app.click(R.id.btn_submit_payment);
        app.await("the service request number", () -> app.shows("800101"));
        JsonObject dispute = dispute(0);
        assertEquals("B The notice came after I had moved.", dispute.get("kind").getAsString() + " " + dispute.get("reason").getAsString());
        assertEquals("CARD 3.50", PaymentsTest.taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + PaymentsTest.taken().get(0).getAsJsonObject().get("amount").getAsString());
        // 28.50 less the 3.50 toll paid by card leaves 25.00 still due on the violation.
        assertEquals("25.00", PaymentsTest.violation("VR40051121").get("amountDue").getAsString());
    }

    @Test
    public void payAndDisputeWaitsForAReasonAndTheTerms() {
        AppDriver app = disputeOneViolation("I will pay the tolls and dispute the fees");
        // await rather than settle, since the button must be on screen before its enabled state
        // means anything.
        app.await("the pay-and-dispute button", () -> app.shows("Pay and Dispute"));
        assertFalse(app.view(R.id.btn_pay_toll_dispute_fee).isEnabled());
        app.type(R.id.et_inadvarent_toll_violations, "The notice came after I had moved.");
        // A typed reason alone does not enable the button; switching the terms on as well does.
        assertFalse(app.view(R.id.btn_pay_toll_dispute_fee).isEnabled());
        app.click(R.id.switch_sectionb_terms);
        assertTrue(app.view(R.id.btn_pay_toll_dispute_fee).isEnabled());
    }

    @Test
    public void aGuestsDisputedViolationShowsAppealedWhenTheNoticeIsReadAgain() throws IOException {
        AppDriver app = disputeOneViolation("The vehicle was rented");
        attach(app, "rental-agreement.pdf");
        app.click(R.id.btn_submit);
        app.await("the service request number", () -> app.shows("800101"));
        app.clickText("OK");
        // OK reads the notice again, and the violation just disputed now shows APPEALED.
        app.await("the notice read again", () -> app.shows("APPEALED"));
    }

    @Test
    public void aGuestDisputesViolationsOfAVehicleOnAPrepaidAccountFromItsBalance() {
        AppDriver app = disputeOneViolation("The vehicle is on my prepaid toll account");
        // The guest signs in on the dispute screen itself; the server then reports that the
        // notice's plate is not on that account.
        app.type(R.id.edt_username, "dwhitfield");
        app.type(R.id.edt_password, "Tolls#2026");
        app.click(R.id.btn_login);
        app.settle();
        app.await("the plate's message", () -> app.shows("LMN2297 is not on your account."));
        app.click(R.id.cb_vehicle);
        // Ticking the vehicle and agreeing lets the flow go on; the two Continue taps pass through
        // the screens that come before Submit.
        app.clickText("I agree to add this vehicle to my account and pay these violations at the toll rate.");
        app.click(R.id.btn_continue);
        app.settle();
        app.click(R.id.btn_continue);
        app.settle();
        app.click(R.id.btn_submit);
        app.settle();
        app.await("the confirmation", () -> app.shows("$3.50 was paid from your prepaid balance."));
        assertTrue(app.shows("Violation Resolution Confirmation"));
        JsonArray vehicles = AppDriver.server().state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts").getAsJsonArray("dwhitfield");
        // The plate is appended as the last entry of the account's vehicle list.
        assertEquals("LMN2297", vehicles.get(vehicles.size() - 1).getAsJsonObject().get("plateNumber").getAsString());
        // The account starts at 42.75, the balance a refused payment leaves in HomeJobsTest, so
        // 42.75 minus the 3.50 toll gives 39.25.
        assertEquals("39.25", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").get("currentBalance").getAsString());
        assertEquals("0.00", PaymentsTest.violation("VR40051121").get("amountDue").getAsString());
        // A type C dispute paid from the balance is recorded as RESOLVED at once, unlike the OPEN
        // disputes of the other types.
        assertEquals("C RESOLVED", dispute(0).get("kind").getAsString() + " " + dispute(0).get("status").getAsString());
    }

    @Test
    public void submitWaitsForAReasonAndAnAttachmentAndWhatIsDisputedIsRefused() throws IOException {
        AppDriver app = disputeViolations();
        pick(app, R.id.dd_dispute_type, "I am not responsible for this vehicle");
        pick(app, R.id.dd_reason_for_non_responsibility, "Vehicle or plate stolen");
        // The stolen reason needs the attachment too: Submit stays disabled until a file is
        // attached.
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        attach(app, "police-report.pdf");
        assertTrue(app.view(R.id.btn_submit).isEnabled());
        JsonObject disputed = new JsonObject();
        disputed.addProperty("VR40051122", "800099");
        // Marks one violation of the notice as already under service request 800099, after the
        // screen was filled, so only the submit meets it.
        AppDriver.server().state.data.getAsJsonObject("disputes").add("disputed", disputed);
        app.click(R.id.btn_submit);
        // The refusal names the notice, though only one of its violations was marked.
        app.await("the server's refusal", () -> app.shows("V40051123 is already disputed."));
        // A refused submit records no dispute.
        assertEquals(0, AppDriver.server().state.data.getAsJsonObject("disputes").getAsJsonArray("list").size());
    }

    @Test
    public void aGuestDisputesAViolationOfAVehicleThatWasAway() {
        AppDriver app = disputeOneViolation("The vehicle is on my prepaid toll account");
        // Continuing without signing in takes the path for a vehicle that was away: the first
        // Continue already records a C dispute with reason Away as PENDING.
        app.click(R.id.btn_continue);
        app.settle();
        assertEquals("C Away PENDING", dispute(0).get("kind").getAsString() + " " + dispute(0).get("reason").getAsString() + " " + dispute(0).get("status").getAsString());
        app.click(R.id.btn_continue);
        app.await("the confirmation", () -> app.shows("Violation Resolution Confirmation"));
        // The second Continue turns it OPEN; nothing is paid, so the amount due stays 28.50.
        assertEquals("OPEN", dispute(0).get("status").getAsString());
        assertEquals("28.50", PaymentsTest.violation("VR40051121").get("amountDue").getAsString());
    }

    @Test
    public void aGuestDisputesViolationsOfARentedVehicleWithTheRentalAgreement() throws IOException {
        AppDriver app = disputeViolations();
        pick(app, R.id.dd_dispute_type, "The vehicle was rented");
        // Picking this type calls the server for A2, just as the not-responsible type calls A1.
        assertTrue(AppDriver.server().state.calls.contains("ViolationDisputeA2"));
        // Submit waits for the rental agreement; once the file is attached, the submit goes
        // through without a reason being picked.
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        attach(app, "rental-agreement.pdf");
        app.click(R.id.btn_submit);
        app.await("the service request number", () -> app.shows("800101"));
        JsonObject dispute = dispute(0);
        assertEquals("A2 rental-agreement.pdf", dispute.get("kind").getAsString() + " " + dispute.getAsJsonArray("attachments").get(0).getAsString());
    }

    @Test
    public void eachDisputeTypeShowsOnlyItsOwnFields() {
        AppDriver app = disputeOneViolation("The vehicle is on my prepaid toll account");
        // isShown also needs every parent visible; the prepaid type shows the sign-in fields and
        // hides the non-responsibility reason, and picking another type swaps the two sets.
        assertTrue(app.view(R.id.edt_username).isShown());
        assertFalse(app.view(R.id.dd_reason_for_non_responsibility).isShown());
        pick(app, R.id.dd_dispute_type, "I am not responsible for this vehicle");
        assertTrue(app.view(R.id.dd_reason_for_non_responsibility).isShown());
        assertFalse(app.view(R.id.edt_username).isShown());
    }
}
