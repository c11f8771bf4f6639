/*
 * Robolectric tests that drive the app's guest payment screens through AppDriver and then check
 * what the app's server recorded. The static helpers build on each other: notice opens a bill from
 * the login screen, payInvoice ticks one invoice and picks a payment option, and payByCard
 * finishes a card payment, so each test starts with one call and adds only its own steps. Server
 * data is read and changed live through AppDriver.server().state, either before a step to set up a
 * case or afterwards to check balances and the taken list. Two shadow classes stand in for the
 * Google Pay and PayPal clients, only in the tests that name them in @Config.
 */
package apptest;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.PayPalClient;
import com.braintreepayments.api.PayPalListener;
import com.braintreepayments.api.PayPalRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.modules.paybill.PayBillActivity;
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import tollserver.TollState;
import unnamed.AppConfig;
import unnamed.BarcodeScannerFragment;
import unnamed.PaymentMethodFragment;
import unnamed.ServerConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Guest bill and violation payments (D1, D2, D4-D6) and the payment sub-flows they use (J1-J4). */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /** The push token a test gave the app stays out of the tests after it. */
    @After
    public void forgetTheDeviceToken() {
        // deviceId is a static field, so a token set by prepaidBalance would otherwise still be
        // set in whichever test runs next.
        NJEZPassApplication.deviceId = null;
    }

    /** From the login screen, "Pay a Violation or Toll Bill", then a notice's number and plate: its bill screen. */
    static AppDriver notice(String number, String plate) {
        // Starts from the screen LoginTest.loginScreen gives, then follows the pay-bill link.
        AppDriver app = LoginTest.loginScreen();
        app.click(R.id.tv_pay_bill);
        // The click starts a new activity, so the driver waits for PayBillActivity before typing
        // into its fields.
        app.await("the pay-bill screen", () -> app.activity() instanceof PayBillActivity);
        app.type(R.id.et_violation_toll_num, number);
        app.type(R.id.et_licence_plate_num, plate);
        // An empty number leaves this button disabled, as
        // anUnknownNoticeIsRefusedAndAnEmptyNumberSendsNothing checks; settle then lets the
        // lookup's answer arrive and the bill be drawn before the caller reads it.
        app.click(R.id.btn_view_bill);
        app.settle();
        return app;
    }

    /** Toll bill 700150021's invoice at this row, ticked and paid with this option of the payment summary. */
    static AppDriver payInvoice(int row, int option) {
        // In this bill, row 0 is invoice 700150021 ($10.75 due) and row 1 is invoice 700150022
        // ($8.75 due), so row picks which amount is paid.
        AppDriver app = notice("700150021", "KJT4821");
        tick(app, R.id.rv_toll_bill_list, row, R.id.cb_tollbill);
        // The tick enables pay-selected, which opens the payment summary; option is the view id of
        // one of its choices, such as R.id.ll_pay_with_card or R.id.card_google_pay.
        app.click(R.id.btn_pay_selected);
        app.click(option);
        return app;
    }

    /** Ticks the row of the list at this position. */
    static void tick(AppDriver app, int list, int row, int checkBox) {
        RecyclerView rows = app.view(list);
        // A holder exists only for a row that is laid out, so the list is scrolled and settled
        // first; otherwise findViewHolderForAdapterPosition returns null and the click below
        // throws.
        rows.scrollToPosition(row);
        app.settle();
        // The check box toggles, so ticking the same row twice unticks it, which
        // untickingTheOnlyTickedInvoiceTurnsPayAndDisputeOff relies on.
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(checkBox).performClick();
        app.settle();
    }

    /**
     * Does the tokenizer page's part (Robolectric's WebView runs no script): posts the card number to the
     * tokenizer URL the page is given and hands the answer to the app through the page's interface.
     */
    static void typeCard(AppDriver app, String number) {
        // This is the field whose onTokenReceived the page's script would call.
        CardTokenizerView field = app.view(R.id.et_card_number);
        JsonObject reply;
        try {
            // The body holds the card number under the JSON field account, placed into the string
            // as it stands; callers pass digits only.
            HttpRequest request = HttpRequest.newBuilder(URI.create(ServerConfig.url(CardTokenizerView.TOKENIZER_URL)))
                    .POST(HttpRequest.BodyPublishers.ofString("{\"account\":\"" + number + "\"}")).build();
            // The JDK's HttpClient.send blocks, so the reply has been read before the app is told
            // anything.
            reply = JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        } catch (Exception e) {
            // Any network or parse failure is rethrown unchecked, so the helpers and tests need no
            // throws clause.
            throw new IllegalStateException(e);
        }
        // An errorcode of 0 means a token came back, and any other code means an error message, so
        // exactly one of token and message reaches the field and the other is null. For example,
        // {"errorcode":0,"token":"t"} gives onTokenReceived("t", null).
        boolean ok = reply.get("errorcode").getAsInt() == 0;
        field.onTokenReceived(ok ? reply.get("token").getAsString() : null, ok ? null : reply.get("message").getAsString());
        app.settle();
    }

    /** The pay-now screen from its address step (filled in from the notice) to the payment, by card. */
    static void payByCard(AppDriver app, String number) {
        // The address step is already filled in from the notice, so continue goes straight on to
        // the card step.
        app.click(R.id.btn_continue);
        app.settle();
        typeCard(app, number);
        app.click(R.id.btn_submit);
        app.settle();
        // Submitting the tokenized card must move the pay-now pager to index 2. If the token was
        // refused, the test stops here.
        assertEquals(2, PaymentMethodFragment.viewPager.getCurrentItem());
        // CVV and terms are filled in on that page; paynow sends the payment, and settle lets the
        // server's answer arrive.
        app.type(R.id.et_cvv, "123");
        app.click(R.id.cb_terms);
        app.click(R.id.btn_paynow);
        app.settle();
    }

    /** The invoice (of a toll bill) or violation (of a violation notice) in the server's data with this key. */
    static JsonObject item(String notices, String items, String key, String value) {
        // Reads the server's live state, so the returned object is the one the server holds. Tests
        // change the server by calling addProperty on it, as aPaymentOverWhatIsStillDueIsRefused
        // does.
        TollState state = AppDriver.server().state;
        // notices names the array under payments, and items names the array inside each notice.
        // Every item must have key, or get(key) is null and getAsString throws.
        for (com.google.gson.JsonElement notice : state.data.getAsJsonObject("payments").getAsJsonArray(notices)) {
            for (com.google.gson.JsonElement item : notice.getAsJsonObject().getAsJsonArray(items)) {
                // The first matching item is returned, so a later item with the same value is
                // never reached.
                if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                    return item.getAsJsonObject();
                }
            }
        }
        // No match in any notice gives null.
        return null;
    }

    /**
     * Invoices are found by invoiceNumber under tollBills, then invoices.
     */
    static JsonObject invoice(String number) {
        return item("tollBills", "invoices", "invoiceNumber", number);
    }

    /**
     * Violations are found by rowId under violationNotices, then violations, for example
     * "VR40051121".
     */
    static JsonObject violation(String rowId) {
        return item("violationNotices", "violations", "rowId", rowId);
    }

    /** What the server took, in order. */
    static com.google.gson.JsonArray taken() {
        JsonObject payments = AppDriver.server().state.data.getAsJsonObject("payments");
        // A missing taken key reads as an empty array, so a test can assert size 0 before any
        // payment has been recorded.
        return payments.has("taken") ? payments.getAsJsonArray("taken") : new com.google.gson.JsonArray();
    }

    @Test
    public void paysATollBillByCard() {
        // Row 0 is invoice 700150021, whose $10.75 is paid by card.
        AppDriver app = payInvoice(0, R.id.ll_pay_with_card);
        payByCard(app, "4111111111111111");
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        // Only the ticked invoice changes: 700150021 drops to 0.00 with 10.75 paid, while
        // 700150022 keeps its 8.75.
        assertEquals("0.00", invoice("700150021").get("totalAmountDue").getAsString());
        assertEquals("10.75", invoice("700150021").get("amountPaid").getAsString());
        assertEquals("8.75", invoice("700150022").get("totalAmountDue").getAsString());
        JsonObject payment = taken().get(0).getAsJsonObject();
        // Method and amount are joined so one assert checks both; "CARD" and "10.75" give "CARD
        // 10.75".
        assertEquals("CARD 10.75", payment.get("method").getAsString() + " " + payment.get("amount").getAsString());
        // The reference number on screen must be the transactionId the server stored with the
        // payment.
        assertTrue(app.shows("Your reference number is " + payment.get("transactionId").getAsString()));
    }

    @Test
    public void untickingTheOnlyTickedInvoiceTurnsPayAndDisputeOff() {
        AppDriver app = notice("700150021", "KJT4821");
        // One tick enables pay-selected; ticking the same row again leaves nothing ticked, so pay
        // and dispute must both turn off.
        tick(app, R.id.rv_toll_bill_list, 0, R.id.cb_tollbill);
        assertTrue(app.view(R.id.btn_pay_selected).isEnabled());
        tick(app, R.id.rv_toll_bill_list, 0, R.id.cb_tollbill);
        assertFalse(app.view(R.id.btn_pay_selected).isEnabled());
        assertFalse(app.view(R.id.btn_dispute_selected).isEnabled());
    }

    @Test
    public void aPaymentOverWhatIsStillDueIsRefused() {
        AppDriver app = payInvoice(0, R.id.ll_pay_with_card);
        // The app has already loaded 10.75 as due. Lowering the server's figure to 4.00 now makes
        // the app ask to pay 10.75 against 4.00.
        invoice("700150021").addProperty("totalAmountDue", "4.00");
        payByCard(app, "4111111111111111");
        app.await("the server's error", () -> app.shows("The payment amount is more than the amount due."));
        // A refused payment adds nothing to taken and leaves the lowered due as it was.
        assertEquals(0, taken().size());
        assertEquals("4.00", invoice("700150021").get("totalAmountDue").getAsString());
    }

    @Test
    public void anUnknownNoticeIsRefusedAndAnEmptyNumberSendsNothing() {
        AppDriver app = notice("700150099", "KJT4821");
        app.await("the server's error", () -> app.shows("We could not find a notice with that number and license plate."));
        // The error is dismissed before the fields are changed.
        app.clickText("OK");
        app.type(R.id.et_violation_toll_num, "");
        app.type(R.id.et_licence_plate_num, "KJT4821");
        // With the number empty, the view-bill button stays disabled, so nothing can be sent.
        assertFalse(app.view(R.id.btn_view_bill).isEnabled());
        // Neither the refused lookup nor the empty number left a guest session on the server.
        assertTrue(AppDriver.server().state.sessions.isEmpty());
    }

    /** D1 by a scanned bill number: the number field's camera icon opens the scanner; the code read fills the field. */
    @Test
    public void aScannedBillNumberOpensItsBill() {
        AppDriver app = LoginTest.loginScreen();
        app.click(R.id.tv_pay_bill);
        app.await("the pay-bill screen", () -> app.activity() instanceof PayBillActivity);
        // Granting the camera permission up front lets the scanner open without a permission
        // prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        app.click(R.id.text_input_end_icon);
        // settle lets the scanner fragment be added before it is looked up by its tag
        // "ScanFragment".
        app.settle();
        // The camera's and its decoder's part: the code they read from the bill.
        ((BarcodeScannerFragment) ((FragmentActivity) app.activity()).getSupportFragmentManager().findFragmentByTag("ScanFragment"))
                .handleResult(new com.google.zxing.Result("700150021", null, null, com.google.zxing.BarcodeFormat.CODE_128));
        // The scanner's result fills the number field, so only the plate is typed by hand.
        app.settle();
        app.type(R.id.et_licence_plate_num, "KJT4821");
        app.click(R.id.btn_view_bill);
        // $19.50 equals 10.75 + 8.75, the amounts the other tests pay for rows 0 and 1 of this
        // bill.
        app.await("the bill", () -> app.shows("Toll Bill Number") && app.shows("$19.50"));
    }

    @Test
    public void loggingOutOfTheBillEndsTheGuestSession() {
        AppDriver app = notice("700150021", "KJT4821");
        // Opening a bill as a guest leaves exactly one server session.
        assertEquals(1, AppDriver.server().state.sessions.size());
        app.click(R.id.tv_logout);
        app.settle();
        // Logout must call logoffViolationInvoiceUser and leave no session behind.
        assertTrue(AppDriver.server().state.calls.contains("logoffViolationInvoiceUser"));
        assertTrue(AppDriver.server().state.sessions.isEmpty());
    }

    @Test
    public void paysATollBillByECheckAfterTheBankAccountIsChecked() {
        // Row 1 is invoice 700150022, whose $8.75 is paid by eCheck.
        AppDriver app = payInvoice(1, R.id.violation_pay_with_eCheck);
        app.click(R.id.btn_continue);
        app.settle();
        // The server refuses this first routing number, so the bank-account check fails and its
        // error is shown.
        app.type(R.id.et_routing_number, "021000022");
        app.type(R.id.et_account_number, "55501234");
        app.click(R.id.btn_submit);
        app.await("the server's error", () -> app.shows("Invalid routing number."));
        app.clickText("OK");
        // After the refusal, the pager stays at index 1, the bank-account page.
        assertEquals(1, PaymentMethodFragment.viewPager.getCurrentItem());
        // Only the routing number is retyped, so the account number typed earlier is still in its
        // field. With the accepted number, the pager moves to index 2.
        app.type(R.id.et_routing_number, "021000021");
        app.click(R.id.btn_submit);
        app.settle();
        assertEquals(2, PaymentMethodFragment.viewPager.getCurrentItem());
        app.click(R.id.cb_terms);
        app.click(R.id.btn_paynow);
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        assertEquals("0.00", invoice("700150022").get("totalAmountDue").getAsString());
        // eCheck payments are recorded with the method ACH.
        assertEquals("ACH 8.75", taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + taken().get(0).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void paysAllViolationsOfANoticeAsAGuest() {
        AppDriver app = notice("V40051123", "LMN2297");
        // Select-all ticks every violation of notice V40051123, so one card payment covers them.
        app.click(R.id.cb_select_all);
        app.click(R.id.btn_pay_selected);
        app.click(R.id.ll_pay_with_card);
        payByCard(app, "5555555555554444");
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        // Both violations drop to 0.00, and a single payment of 58.75 is taken for them together.
        assertEquals("0.00", violation("VR40051121").get("amountDue").getAsString());
        assertEquals("0.00", violation("VR40051122").get("amountDue").getAsString());
        assertEquals("58.75", taken().get(0).getAsJsonObject().get("amount").getAsString());
    }

    /**
     * Test code alone sets Google Pay to paid: a Wallet client that is ready and hands back payment data with a
     * gateway token, as Google Pay does once the customer approves.
     */
    @Implements(PaymentsClient.class)
    public static class PaidGooglePay {
        /**
         * Returns an already completed Task, so the app's readiness check passes at once and the
         * Google Pay option is offered.
         */
        @Implementation
        protected Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
            return Tasks.forResult(true);
        }

        /**
         * Returns a CARD payment whose tokenizationData is of type PAYMENT_GATEWAY. Its token is
         * itself a JSON string, escaped a second time inside the outer JSON literal.
         */
        @Implementation
        protected Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
            return Tasks.forResult(PaymentData.fromJson("{\"paymentMethodData\":{\"type\":\"CARD\","
                    + "\"info\":{\"cardNetwork\":\"VISA\",\"cardDetails\":\"1881\"},\"tokenizationData\":"
                    + "{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"{\\\"protocolVersion\\\":\\\"ECv2\\\"}\"}}}"));
        }
    }

    @Test
    @Config(shadows = PaidGooglePay.class)
    public void paysATollBillWithGooglePay() {
        // PaidGooglePay is in force only for this test, through @Config, so choosing Google Pay
        // yields payment data straight away.
        AppDriver app = payInvoice(1, R.id.card_google_pay);
        app.click(R.id.btn_continue);
        app.settle();
        // No card or bank details are needed: continue goes directly to pager index 2.
        assertEquals(2, PaymentMethodFragment.viewPager.getCurrentItem());
        app.click(R.id.cb_terms);
        app.click(R.id.btn_paynow);
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        assertEquals("0.00", invoice("700150022").get("totalAmountDue").getAsString());
        // Google Pay payments are recorded with the method GOOGLE_PAY for row 1's 8.75.
        assertEquals("GOOGLE_PAY 8.75", taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + taken().get(0).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void opensATollBillsNoticeAsAPdfMadeFromTheBill() throws Exception {
        AppDriver app = notice("700150021", "KJT4821");
        RecyclerView rows = app.view(R.id.rv_toll_bill_list);
        // Row 0's view-PDF button is clicked without tick's scroll, because row 0 is already laid
        // out when the bill opens.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_view_pdf).performClick();
        // app.outside collects intents that leave the app. The first one carries the viewer intent
        // in EXTRA_INTENT, as a chooser intent does.
        app.await("a PDF viewer", () -> !app.outside.isEmpty());
        Intent view = app.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        // The app writes the PDF to its own files directory, and the first .pdf found there is
        // read.
        File[] pdfs = app.activity().getFilesDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        // ISO-8859-1 maps every byte to one char, so the PDF's binary bytes decode without loss
        // and the text drawn in it can be searched.
        String pdf = new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // The PDF is made from the bill: it must hold the bill's number and a line for invoice
        // 700150022 with its due date and $8.75.
        assertTrue(pdf.contains("Toll Bill 700150021") && pdf.contains("Invoice 700150022  due 01/13/2027  amount due $8.75"));
    }

    /** A row reused for another invoice, as the list does on scrolling, drops the red number and the underline. */
    @Test
    public void aReusedInvoiceRowKeepsNoLookOfTheInvoiceBefore() {
        AppDriver app = LoginTest.loginScreen();
        // tbViolation is set in the server's data before the bill is fetched, so row 0 is drawn in
        // red.
        invoice("700150021").addProperty("tbViolation", true);
        app.click(R.id.tv_pay_bill);
        app.await("the pay-bill screen", () -> app.activity() instanceof PayBillActivity);
        app.type(R.id.et_violation_toll_num, "700150021");
        app.type(R.id.et_licence_plate_num, "KJT4821");
        app.click(R.id.btn_view_bill);
        app.settle();
        RecyclerView rows = app.view(R.id.rv_toll_bill_list);
        int red = app.activity().getColor(R.color.red);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = rows.findViewHolderForAdapterPosition(1);
        android.widget.TextView firstNumber = first.itemView.findViewById(R.id.txt_tollbill_number);
        android.widget.TextView secondNumber = second.itemView.findViewById(R.id.txt_tollbill_number);
        // The starting look is checked first: a red number on row 0 and the underline flag on row
        // 1. The later asserts then show that a rebind clears that look, not that it never
        // appeared.
        assertTrue(firstNumber.getCurrentTextColor() == red && (secondNumber.getPaintFlags() & android.graphics.Paint.UNDERLINE_TEXT_FLAG) != 0);
        ((unnamed.InvoiceBillAdapter) rows.getAdapter()).onBindViewHolder(first, 1);
        ((unnamed.InvoiceBillAdapter) rows.getAdapter()).onBindViewHolder(second, 0);
        // Each holder is bound to the other row, as recycling on scroll would do. The first holder
        // must then show 700150022 without red, and the second must lose the underline.
        assertEquals("700150022", firstNumber.getText().toString());
        assertNotEquals(red, firstNumber.getCurrentTextColor());
        assertEquals(0, secondNumber.getPaintFlags() & android.graphics.Paint.UNDERLINE_TEXT_FLAG);
    }

    /** From a toll's or violation's details, its photos, then the first one full size: the picture it shows. */
    static android.graphics.drawable.BitmapDrawable photo(AppDriver app) {
        // Needs a toll's or violation's details screen already open; opens its photos, then the
        // first one full size.
        app.click(R.id.btn_view_image);
        app.settle();
        app.click(R.id.imgLicence);
        app.settle();
        // The full-size view must hold a BitmapDrawable; any other drawable makes this cast throw.
        return (android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) app.view(R.id.imgLicence)).getDrawable();
    }

    @Test
    public void opensAViolationsNoticeAndShowsItsPhoto() throws Exception {
        AppDriver app = notice("V40051123", "LMN2297");
        // This notice-level PDF button sits on the bill screen itself, not on a row.
        app.click(R.id.btn_view_pdf);
        app.await("a PDF viewer", () -> !app.outside.isEmpty());
        assertEquals("application/pdf", ((Intent) app.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The violation notice's PDF is found by its file name starting with violation.
        File[] pdfs = app.activity().getFilesDir().listFiles((dir, name) -> name.startsWith("violation"));
        assertTrue(new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1).contains("Violation Notice V40051123"));
        RecyclerView rows = app.view(R.id.rv_toll_bill_list);
        // Row 0's details lead to the notice's violations, and the one wanted is opened by
        // clicking its date and time text.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_view_details).performClick();
        app.await("the violation", () -> app.shows("09/12/2026 07:41"));
        app.clickText("09/12/2026 07:41");
        android.graphics.drawable.BitmapDrawable photo = photo(app);
        // app.screen() is the failure message, so a missing label prints what the screen did show;
        // the label is the photo's file name.
        assertTrue(app.screen(), app.shows("LVX11231-plate.png.pdf"));
        // A decoded bitmap 160 wide shows that the image itself was loaded, not only its label.
        assertEquals(160, photo.getBitmap().getWidth());
    }

    @Test
    public void showsATollsPhotoFromItsTollBill() {
        AppDriver app = notice("700150021", "KJT4821");
        // The bill's details button opens its tolls, and the toll is opened by clicking its plaza
        // name.
        app.click(R.id.btn_view_details);
        app.await("the toll", () -> app.shows("Bayview Plaza"));
        app.clickText("Bayview Plaza");
        // A decoded height of 90 shows the photo was loaded; 1.pdf is the label shown for it.
        assertEquals(90, photo(app).getBitmap().getHeight());
        assertTrue(app.screen(), app.shows("1.pdf"));
    }

    /** A violation of the notice, to be paid from a prepaid balance: up to the prepaid login. */
    static AppDriver prepaidLogin() {
        AppDriver app = notice("V40051123", "LMN2297");
        // Violation rows use the check box cb_violationbill, not the toll bill's cb_tollbill.
        tick(app, R.id.rv_toll_bill_list, 0, R.id.cb_violationbill);
        app.click(R.id.btn_pay_selected);
        // card_pptl is the prepaid-balance option, which asks for an account login before paying.
        app.click(R.id.card_pptl);
        app.settle();
        return app;
    }

    /** A violation of the notice, paid from dwhitfield's prepaid balance: up to the balance screen. */
    static AppDriver prepaidBalance() {
        AppDriver app = prepaidLogin();
        // The device's push token, which Firebase hands a device (the prepaid-balance requests carry it).
        NJEZPassApplication.deviceId = "device-token-7f3a";
        // Logs in to an account the server holds with a prepaid balance; the continue after login
        // leads on to the balance screen.
        app.type(R.id.et_userName, "dwhitfield");
        app.type(R.id.et_password, "Tolls#2026");
        app.click(R.id.btn_login);
        app.settle();
        app.click(R.id.btn_continue);
        app.settle();
        return app;
    }

    @Test
    public void paysAViolationFromAPrepaidBalance() {
        AppDriver app = prepaidBalance();
        // $42.75 is the prepaid balance shown before paying.
        assertTrue(app.screen(), app.shows("$42.75"));
        app.click(R.id.btn_continue);
        app.settle();
        app.click(R.id.btn_submit);
        app.await("the confirmation", () -> app.shows("$3.50 was paid from your prepaid balance.") && app.shows("Violation number: V40051123"));
        // The server's balance drops by the $3.50 paid: 42.75 − 3.50 = 39.25.
        assertEquals("39.25", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").get("currentBalance").getAsString());
        assertEquals("0.00", violation("VR40051121").get("amountDue").getAsString());
        // Prepaid-balance payments are recorded with the method PPTL.
        assertEquals("PPTL 3.50", taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + taken().get(0).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void thePrepaidLoginsPasswordIsNotKeptInTheScreensArguments() {
        AppDriver app = prepaidBalance();
        // Every fragment the support manager holds is checked, and a failure names the fragment by
        // its toString. No fragment's arguments may hold the typed password under the key
        // password.
        for (androidx.fragment.app.Fragment shown : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            assertFalse(shown.toString(), shown.getArguments() != null && "Tolls#2026".equals(shown.getArguments().getString("password")));
        }
    }

    @Test
    public void aPrepaidBalanceTooSmallIsRefused() {
        AppDriver app = prepaidBalance();
        // detail is the server's live account object, so the balance set here is the one the
        // server checks.
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        // 2.00 is less than the amount asked, so the server refuses the payment.
        detail.addProperty("currentBalance", "2.00");
        app.click(R.id.btn_continue);
        app.settle();
        app.click(R.id.btn_submit);
        app.await("the server's error", () -> app.shows("Your prepaid balance is not enough to pay the amount due."));
        // Nothing changes: the balance stays 2.00, the violation keeps its 28.50 due, and taken
        // stays empty.
        assertEquals("2.00", detail.get("currentBalance").getAsString());
        assertEquals("28.50", violation("VR40051121").get("amountDue").getAsString());
        assertEquals(0, taken().size());
    }

    @Test
    public void aBalancePaymentWithoutADeviceIdLeavesNoLoadingDialogUp() {
        AppDriver app = prepaidLogin();
        // Clearing AppConfig.serviceId before the login is the case under test.
        AppConfig.serviceId = null;
        app.type(R.id.et_userName, "dwhitfield");
        app.type(R.id.et_password, "Tolls#2026");
        app.click(R.id.btn_login);
        app.settle();
        // The balance payment must never be requested, and app.dialog() must return null, so no
        // dialog, loading or otherwise, is left on screen.
        assertFalse(AppDriver.server().state.calls.contains("payUsingPptlBalance"));
        assertNull(app.screen(), app.dialog());
    }

    @Test
    public void paysATollBillByScanningACheck() throws InterruptedException {
        // Row 0's $10.75 is paid by scanning a check, front then rear.
        AppDriver app = payInvoice(0, R.id.violation_pay_with_checkscanning);
        app.click(R.id.btn_continue);
        app.settle();
        app.click(R.id.front_scan_card);
        app.settle();
        // A real 1.1-second wall-clock wait between the front and rear scans.
        Thread.sleep(1100);
        app.click(R.id.rear_scan_card);
        app.settle();
        app.click(R.id.btn_paynow);
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        assertEquals("0.00", invoice("700150021").get("totalAmountDue").getAsString());
        // Check-scan payments are recorded with the method CHECK.
        assertEquals("CHECK 10.75", taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + taken().get(0).getAsJsonObject().get("amount").getAsString());
    }

    /**
     * Test code alone sets PayPal to paid: the Braintree PayPal client hands back an approval (a nonce and the
     * payer), as Braintree does once the customer approves in PayPal.
     */
    @Implements(PayPalClient.class)
    public static class PaidPayPal {
        /**
         * Holds the listener the app registers. tokenizePayPalAccount reports to it, so the app
         * must call setListener before tokenizing.
         */
        private PayPalListener listener;

        @Implementation
        protected void setListener(PayPalListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void tokenizePayPalAccount(FragmentActivity activity, PayPalRequest request) throws Exception {
            // fromJSON is not public, so it is found with getDeclaredMethod and made accessible.
            // invoke with a null receiver works only because the method is static.
            Method fromJson = PayPalAccountNonce.class.getDeclaredMethod("fromJSON", JSONObject.class);
            fromJson.setAccessible(true);
            // The JSON holds one PayPal account with its nonce, the payer's email, names and payer
            // id. The nonce built from it goes to the app as a success.
            listener.onPayPalSuccess((PayPalAccountNonce) fromJson.invoke(null, new JSONObject("{\"paypalAccounts\":[{"
                    + "\"nonce\":\"paypal-nonce-51c2\",\"details\":{\"email\":\"riley.moreno@example.com\","
                    + "\"payerInfo\":{\"firstName\":\"Riley\",\"lastName\":\"Moreno\",\"payerId\":\"PAYER7F3A\"}}}]}")));
        }
    }

    @Test
    @Config(shadows = PaidPayPal.class)
    public void paysATollBillWithPayPal() {
        // With PaidPayPal in force, continue alone completes the approval and pays row 1's $8.75.
        AppDriver app = payInvoice(1, R.id.card_violation_paypal);
        app.click(R.id.btn_continue);
        app.await("the confirmation", () -> app.shows("Payment Successful"));
        assertEquals("0.00", invoice("700150022").get("totalAmountDue").getAsString());
        // PayPal payments are recorded with the method PAYPAL.
        assertEquals("PAYPAL 8.75", taken().get(0).getAsJsonObject().get("method").getAsString() + " "
                + taken().get(0).getAsJsonObject().get("amount").getAsString());
    }

    /** PayPal does not approve (Braintree refuses the replacement's client token): the user is shown its error. */
    @Test
    public void aPayPalPaymentNotApprovedShowsItsError() {
        // No shadow here, so the real Braintree client runs; its refusal must reach the screen,
        // and no payment is taken.
        AppDriver app = payInvoice(1, R.id.card_violation_paypal);
        app.click(R.id.btn_continue);
        app.await("PayPal's error", () -> app.shows("Authorization provided is invalid"));
        assertEquals(0, taken().size());
    }

    /** Presses the amount keypad's keys: a digit or point by its text, '<' the key that takes the last one back. */
    static void press(AppDriver app, String keys) {
        // Each character is one key press, made in order.
        for (char key : keys.toCharArray()) {
            // '<' finds the keypad view whose content description is Delete and clicks its parent
            // view.
            if (key == '<') {
                ((View) AppDriver.find(app.view(R.id.cm_keypad), view -> "Delete".contentEquals(String.valueOf(view.getContentDescription()))).getParent()).performClick();
            } else {
                // Any other character clicks the view showing that text, so digits and the point
                // must appear on the keypad as text.
                app.clickText(String.valueOf(key));
            }
        }
    }

    /** V40051123's plan offer, logged in to from the guest's plan: the keypad of the plan's first payment. */
    static AppDriver firstPaymentKeypad() {
        // Opens the plan offer for violation notice V40051123, then logs in to the plan's account
        // from that offer.
        AppDriver app = notice("V40051123", "LMN2297");
        ResolutionPlanTest.planOffer(app);
        app.type(R.id.et_userName, "dana.whitfield@example.com");
        app.type(R.id.et_password, "Tolls#2026");
        app.click(R.id.btn_login);
        // $5.88 is the plan's first payment before any change; the last click opens the keypad to
        // change it.
        app.await("the plan", () -> app.shows("$5.88"));
        app.click(R.id.change_initial_payment_text);
        return app;
    }

    /**
     * D5 by a typed card: the guest changes the plan's first payment (the server refuses one under the minimum) and
     * pays it by a new card; the plan's set-up takes it with the plan.
     */
    @Test
    public void aPlansChangedFirstPaymentIsPaidByATypedCardWithThePlan() {
        AppDriver app = firstPaymentKeypad();
        // Three deletes and then a 1 ask for a first payment under the $5.88 minimum, which the
        // server refuses.
        press(app, "<<<1");
        app.click(R.id.btn_continue_reload);
        app.await("the server's error", () -> app.shows("The first payment must be at least $5.88 and less than the total due."));
        app.clickText("OK");
        app.click(R.id.change_initial_payment_text);
        // The keypad is opened again, and three deletes and then 10 ask for $10.00.
        press(app, "<<<10");
        app.click(R.id.btn_continue_reload);
        // The rest after the first payment is spread over three months: 3 × 16.25 = 48.75.
        app.await("the changed plan", () -> app.shows("$10.00") && app.shows("16.25 per month for 3 months"));
        app.click(R.id.btn_continue);
        app.settle();
        // A different card is chosen, so payByCard's steps run from here.
        app.click(R.id.ll_pay_with_different_card);
        payByCard(app, "4111111111111111");
        // The plan's verification box must be ticked before its set-up is submitted.
        app.click(R.id.cb_vrp_verification);
        app.click(R.id.btn_submit);
        app.await("the confirmation", () -> app.shows("Payment Plan Set Up"));
        JsonObject payment = taken().get(0).getAsJsonObject();
        assertEquals("CARD 10.00", payment.get("method").getAsString() + " " + payment.get("amount").getAsString());
        // The payment must carry the violation's planNumber, which ties it to the plan.
        assertEquals(violation("VR40051121").get("planNumber"), payment.get("planNumber"));
        // The plan is the account's second plan (index 1). Its balance of 48.75 plus the first
        // payment of 10.00 gives 58.75, the notice's total.
        JsonObject plan = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").getAsJsonArray("violResolutionPlanList").get(1).getAsJsonObject();
        assertEquals("48.75", plan.get("balance").getAsString());
    }

    /** A delete after typed cents takes back the cents, not a dollar digit: "12.00" and delete makes the first payment $12.00. */
    @Test
    public void aDeleteAfterTypedCentsKeepsTheDollars() {
        AppDriver app = firstPaymentKeypad();
        // Three deletes clear the amount before 12.00 is typed, and one delete follows.
        press(app, "<<<12.00<");
        app.click(R.id.btn_continue_reload);
        app.await("the changed plan", () -> app.shows("$12.00"));
    }

    /** E3's plan, its first payment from a new bank account: the plan's set-up takes it by eCheck with the plan. */
    @Test
    public void anAccountsPlanIsPaidFirstFromANewBankAccount() {
        // HomeJobsTest.home gives the logged-in account's home screen.
        AppDriver app = HomeJobsTest.home();
        // Every violation of the account is marked vrpEligible "Y" in the server's data before the
        // list is opened, so the plan offer includes them.
        for (com.google.gson.JsonElement violation : AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail").getAsJsonArray("violationsList")) {
            violation.getAsJsonObject().addProperty("vrpEligible", "Y");
        }
        app.click(R.id.tv_view_all);
        app.await("the violations", () -> app.shows("V2026120188"));
        ResolutionPlanTest.planOffer(app);
        app.click(R.id.btn_continue);
        app.await("the payment methods", () -> app.shows("Pay with eCheck"));
        app.click(R.id.onetime_pay_with_bank_card_ll);
        // Map.of has no fixed iteration order, so the address fields are typed in any order; each
        // goes to its own field, so the order has no effect.
        java.util.Map.of(R.id.et_firstName, "Dana", R.id.et_lastName, "Whitfield", R.id.et_address_line_1, "12 Elm Street",
                R.id.et_city, "Trenton", R.id.et_zipcode, "08608").forEach(app::type);
        app.click(R.id.btn_continue);
        app.settle();
        // The bank account is entered and submitted, then the terms box is ticked and the payment
        // confirmed.
        app.type(R.id.et_routing_number, "021000021");
        app.type(R.id.et_account_number, "55501234");
        app.click(R.id.btn_submit);
        app.settle();
        app.click(R.id.cb_terms);
        app.click(R.id.btn_paynow);
        // Paying only completes the first payment's step; the plan still needs its verification
        // box and submit to be set up.
        app.click(R.id.cb_vrp_verification);
        app.click(R.id.btn_submit);
        app.await("the confirmation", () -> app.shows("Payment Plan Set Up"));
        JsonObject payment = taken().get(0).getAsJsonObject();
        // The first payment must be taken by ACH for 1.65 under plan VRP100002.
        assertEquals("ACH 1.65 VRP100002", payment.get("method").getAsString() + " " + payment.get("amount").getAsString()
                + " " + payment.get("planNumber").getAsString());
    }

    @Test
    public void startsAViolationResolutionPlanForEligibleViolations() {
        AppDriver app = notice("V40051123", "LMN2297");
        ResolutionPlanTest.planOffer(app);
        // Reaching the plan offer must call resolutionPlanSetup exactly twice; calls lists each
        // call by name, repeats included.
        assertEquals(2, AppDriver.server().state.calls.stream().filter("resolutionPlanSetup"::equals).count());
        // $58.75 is the notice's total, the same amount paysAllViolationsOfANoticeAsAGuest takes
        // in one payment.
        assertTrue(app.screen(), app.shows("$58.75"));
    }
}
