/*
 * Each test takes a sign-up through its pages and then checks the server replacement's JSON state,
 * mostly the `signUp` object, whose `pending` map holds unfinished sign-ups by reference and whose
 * `outbox` holds the codes it sent. The helpers chain, and each ends on the page the next one
 * starts from: landing, then holderPages, then usernamePage and toPayment, which runs addVehicle
 * and commuterPlan; payByCard then completes the order. A saved sign-up goes through continueWith,
 * refusedVehicle and sentPlates instead. The helpers wait on `dialog() == null` after sending a
 * page, so the next typing waits until the app's dialog has closed.
 */
package apptest;

import com.google.gson.JsonObject;
import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign-up (C1) and continuing a saved sign-up (C2), page by page, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Read again on each call, so every await and assertion sees the server's latest values.
     */
    private static JsonObject signUp() {
        return AppDriver.server().state.data.getAsJsonObject("signUp");
    }

    /** The sign-up landing page, from the login screen. */
    private static AppDriver landing() {
        AppDriver app = LoginTest.loginScreen();
        app.clickText("Sign Up");
        // Waiting for the "Continue Sign Up" text as well as the activity type means the page's
        // content is there before anything is clicked.
        app.await("the sign-up landing page", () -> app.activity() instanceof SignUpActivity && app.shows("Continue Sign Up"));
        return app;
    }

    /** The name and address, e-mail (with its code) and phone pages of a new sign-up; ends on the username page. */
    private static AppDriver holderPages() {
        AppDriver app = landing();
        app.click(R.id.btn_sign_up);
        app.type(R.id.et_first_name, "Riley");
        app.type(R.id.et_last_name, "Moreno");
        app.type(R.id.et_address_line_1, "48 Harbor Street");
        app.type(R.id.et_city, "Albany");
        app.pick(R.id.dd_state, "NY");
        // A four-digit ZIP must leave Continue disabled; the full five-digit ZIP is typed next.
        app.type(R.id.et_zipcode, "1220");
        assertFalse("a short ZIP code", app.view(R.id.btn_continue).isEnabled());
        app.type(R.id.et_zipcode, "12207");
        app.click(R.id.btn_continue);
        app.await("the standard address", () -> app.shows("Address Check"));
        // The Address Check dialog offers the standardized address; its Continue accepts it.
        app.clickText("Continue");
        // The first page counts as sent once the server holds the pending sign-up SU7001, the
        // reference this new sign-up gets (shown later as "Reference ID: SU7001").
        app.await("the e-mail page", () -> app.dialog() == null && signUp().getAsJsonObject("pending").has("SU7001"));
        app.type(R.id.et_email, "riley.moreno@example.com");
        app.type(R.id.et_confirm_email, "riley.moreno@example.com");
        app.clickText("Verify Email");
        // An outbox of exactly one entry means the code read next from key "K1" is the one this
        // Verify Email sent.
        app.await("the code screen", () -> app.dialog() == null && signUp().getAsJsonObject("outbox").size() == 1);
        app.type(R.id.edt_pin_entry, signUp().getAsJsonObject("outbox").getAsJsonObject("K1").get("code").getAsString());
        app.click(R.id.btn_verify);
        app.await("the verified e-mail", () -> app.shows("Verified"));
        app.type(R.id.et_cell_phone, "(518) 555-0147");
        app.click(R.id.btn_continue);
        // isShown requires the username field to be visible, not just present in the layout.
        app.await("the username page", () -> app.dialog() == null && app.view(R.id.et_username).isShown());
        return app;
    }

    /**
     * Sends the page without waiting; each caller then awaits its own outcome, either the
     * reference dialog or the server's refusal.
     */
    private static void usernamePage(AppDriver app, String username) {
        app.type(R.id.et_username, username);
        app.type(R.id.et_password, "Harbor#2027");
        app.type(R.id.et_confirm_password, "Harbor#2027");
        app.type(R.id.et_security_answer, "Rex");
        app.type(R.id.et_four_digit_pin, "4821");
        app.click(R.id.btn_continue);
    }

    /** Adds a Ford Focus with this New York plate on the vehicles page and sends the page. */
    private static void addVehicle(AppDriver app, String plate) {
        app.click(R.id.btn_add_another);
        app.type(R.id.et_plate_number, plate);
        app.pick(R.id.dd_state, "NY");
        // Plate types load only once a state is picked, so the pick would find an empty list
        // without this wait; the models below wait on the make the same way.
        app.await("the plate types", () -> !((CMDropDownView) app.view(R.id.dd_plate_type)).getDataSet().isEmpty());
        app.pick(R.id.dd_plate_type, "Passenger");
        app.pick(R.id.dd_make, "Ford");
        app.await("the models", () -> !((CMDropDownView) app.view(R.id.dd_model)).getDataSet().isEmpty());
        app.pick(R.id.dd_model, "Focus");
        app.type(R.id.dd_year, "2022");
        app.pick(R.id.dd_vehicle_type, "Two axles");
        // Add puts the vehicle on the page's list, and Continue then sends the whole page.
        app.click(R.id.btn_add);
        app.click(R.id.btn_continue);
    }

    /** The username page, a vehicle and the Commuter plan of the new sign-up; ends on the choice of a primary payment method. */
    private static void toPayment(AppDriver app) {
        usernamePage(app, "rmoreno27");
        app.await("the reference number", () -> app.shows("Reference ID: SU7001"));
        // OK closes the reference dialog that appears once the username page is accepted.
        app.clickText("OK");
        addVehicle(app, "HBR2027");
        commuterPlan(app, "SU7001");
    }

    /** The Commuter plan of this sign-up; ends on the choice of a primary payment method. */
    private static void commuterPlan(AppDriver app, String reference) {
        app.await("the plans page", () -> app.shows("Commuter plan") && app.dialog() == null);
        app.clickText("Commuter plan");
        app.click(R.id.btn_continue);
        // The plan counts as saved once the pending sign-up holds a `commuterList`.
        app.await("the plans saved", () -> app.dialog() == null && signUp().getAsJsonObject("pending").getAsJsonObject(reference).has("commuterList"));
        app.clickText("+ Add a primary payment method");
    }

    /** A Visa card expiring in this month of 2030 as the primary method of this sign-up; then Complete Order. */
    private static void payByCard(AppDriver app, String reference, String month) {
        app.clickText("Pay with Credit Card");
        app.type(R.id.et_card_number, "4111111111111111");
        app.pick(R.id.dd_card_type, "Visa");
        app.pick(R.id.dd_month, month);
        app.pick(R.id.dd_year, "2030");
        app.type(R.id.et_cvv, "737");
        app.click(R.id.btn_save);
        app.click(R.id.btn_continue);
        // The card counts as saved once the pending sign-up holds a `creditCardNumber`; only then
        // is the order completed.
        app.await("the payment saved", () -> app.dialog() == null && signUp().getAsJsonObject("pending").getAsJsonObject(reference).has("creditCardNumber"));
        app.click(R.id.btn_complete_order);
        app.await("the new account's number", () -> app.shows("Congratulations"));
    }

    @Test
    public void aNewAccountIsOpenedPageByPageAndLogsIn() {
        AppDriver app = holderPages();
        app.type(R.id.et_username, "rmoreno");
        // "rmoreno" has no digit, so Continue stays disabled; toPayment then types "rmoreno27".
        assertFalse("a username without a digit", app.view(R.id.btn_continue).isEnabled());
        toPayment(app);
        app.clickText("Pay with Bank Account");
        app.type(R.id.et_routing_number, "021000021");
        app.type(R.id.et_account_number, "12345678");
        app.type(R.id.et_repeat_account_number, "12345678");
        app.pick(R.id.dd_account_type, "Checking");
        app.click(R.id.btn_continue);
        // The first Continue checks the bank account in a dialog; the second sends the payment
        // page.
        app.await("the bank account checked", () -> app.dialog() == null);
        app.click(R.id.btn_continue);
        app.await("the payment saved", () -> app.dialog() == null && signUp().getAsJsonObject("pending").getAsJsonObject("SU7001").has("bankRoutingNumber"));
        app.click(R.id.btn_complete_order);
        app.await("the new account's number", () -> app.shows("Congratulations"));
        // The new account number 500007001 carries the reference's digits, as the saved sign-up
        // SU6999 becomes 500006999 below; completing the order removes the pending sign-up.
        assertTrue(app.screen(), app.shows("500007001."));
        assertFalse(signUp().getAsJsonObject("pending").has("SU7001"));

        app.clickText("Log In");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity);
        LoginTest.logIn(app, "rmoreno27", "Harbor#2027");
        app.await("Home of the new account", () -> app.activity() instanceof MainActivity && app.shows("Riley"));
        // Vehicles are kept under the new username, so the plate typed on the vehicles page must
        // be its first vehicle.
        assertEquals("HBR2027", AppDriver.server().state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts")
                .getAsJsonArray("rmoreno27").get(0).getAsJsonObject().get("plateNumber").getAsString());
        // Only the Commuter plan was chosen, yet the account must hold the Standard plan too,
        // listed first.
        assertEquals("[Standard plan, Commuter plan]", AppDriver.server().state.data.getAsJsonObject("plans").getAsJsonObject("accounts")
                .getAsJsonObject("rmoreno27").getAsJsonArray("plans").asList().stream()
                .map(plan -> plan.getAsJsonObject().get("planName").getAsString()).collect(Collectors.toList()).toString());
    }

    @Test
    public void aCardWithItsCvvIsSavedAndKeptAsTheNewAccountsPrimaryMethod() {
        AppDriver app = holderPages();
        toPayment(app);
        payByCard(app, "SU7001", "Apr");
        JsonObject card = AppDriver.server().state.data.getAsJsonObject("myAccount").getAsJsonObject("accounts")
                .getAsJsonObject("500007001").getAsJsonObject("paymentMethods").getAsJsonArray("cards").get(0).getAsJsonObject();
        // The month picked as "Apr" must be stored as "04", under the new account 500007001.
        assertEquals("Visa 04/2030", card.get("cardType").getAsString() + " " + card.get("expMonth").getAsString() + "/" + card.get("expYear").getAsString());
    }

    @Test
    public void aUsernameThatIsTakenIsRefused() {
        AppDriver app = holderPages();
        // An account with this username is added before the page is sent, so the server already
        // knows the name.
        JsonObject taken = new JsonObject();
        taken.addProperty("username", "rmoreno27");
        AppDriver.server().state.data.getAsJsonArray("accounts").add(taken);
        usernamePage(app, "rmoreno27");
        app.await("the server's refusal", () -> app.shows("This username is already taken. Please choose another."));
        // A refused username leaves the pending sign-up without a `userName`.
        assertFalse(signUp().getAsJsonObject("pending").getAsJsonObject("SU7001").has("userName"));
    }

    /** Continue Sign Up with a reference number, the last name and the ZIP code. */
    private static AppDriver continueWith(String reference) {
        AppDriver app = landing();
        app.click(R.id.cb_tnc);
        app.click(R.id.btn_continue_sign_up);
        app.type(R.id.et_reference_id, reference);
        // The last name and ZIP must match the saved sign-up; the server's error for an unknown
        // reference names all three values.
        app.type(R.id.et_last_name, "Pike");
        app.type(R.id.et_zipcode, "07030");
        app.click(R.id.btn_continue);
        return app;
    }

    @Test
    public void aSavedSignUpContinuesFromItsReferenceNumber() {
        AppDriver app = continueWith("SU6999");
        app.await("the saved sign-up", () -> app.shows("ID: SU6999"));
        // A saved sign-up resumes at the vehicles page, not at the first page.
        assertTrue(app.screen(), app.shows("Add Vehicles and Tags"));
        addVehicle(app, "KLM4821");
        // KLM4821 is already on the signed-in account's vehicles, so the page is refused and the
        // pending sign-up gets no `vehiclesList`.
        app.await("the refusal of a plate on an account", () -> app.shows("This plate is already on an account."));
        assertFalse(signUp().getAsJsonObject("pending").getAsJsonObject("SU6999").has("vehiclesList"));
    }

    /** The saved sign-up SU6999 with a vehicle whose plate is on an account: refused, the refusal closed. */
    private static AppDriver refusedVehicle() {
        AppDriver app = continueWith("SU6999");
        app.await("the saved sign-up", () -> app.shows("ID: SU6999"));
        addVehicle(app, "KLM4821");
        app.await("the refusal of a plate on an account", () -> app.shows("This plate is already on an account."));
        app.clickText("OK");
        return app;
    }

    /** The plates of SU6999's vehicles page, once the server holds it. */
    private static String sentPlates(AppDriver app) {
        // Waits until the server holds the sent page, then lists its `vehicleLicense` values in
        // order, formatted as "[A, B]" by List.toString.
        app.await("the vehicles page sent", () -> signUp().getAsJsonObject("pending").getAsJsonObject("SU6999").has("vehiclesList"));
        return signUp().getAsJsonObject("pending").getAsJsonObject("SU6999").getAsJsonObject("vehiclesList")
                .getAsJsonArray("vehicle").asList().stream()
                .map(vehicle -> vehicle.getAsJsonObject().get("vehicleLicense").getAsString()).collect(Collectors.toList()).toString();
    }

    @Test
    public void aRefusedVehicleIsDeletedFromTheList() {
        AppDriver app = refusedVehicle();
        // Touching the refused plate opens its row; Cancel closes the edit, and Delete then
        // removes the row.
        app.clickText("KLM4821");
        app.click(R.id.btn_cancel);
        app.clickText("Delete");
        addVehicle(app, "HBR2027");
        // Only the new plate is sent, so the deleted row is no longer on the page.
        assertEquals("[HBR2027]", sentPlates(app));
    }

    @Test
    public void aSavedSignUpIsCompletedAndItsUsernameLogsIn() {
        AppDriver app = continueWith("SU6999");
        app.await("the saved sign-up", () -> app.shows("ID: SU6999"));
        addVehicle(app, "HBR2027");
        commuterPlan(app, "SU6999");
        payByCard(app, "SU6999", "Nov");
        // The username and password used next are never typed in this test; they come with the
        // saved sign-up SU6999 in the server's data.
        assertTrue(app.screen(), app.shows("Sign Up Complete. Your account number is 500006999."));
        assertFalse(signUp().getAsJsonObject("pending").has("SU6999"));

        app.clickText("Log In");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity);
        LoginTest.logIn(app, "jpike2026", "Turnpike#26");
        app.await("Home of the new account", () -> app.activity() instanceof MainActivity && app.shows("Jordan"));
    }

    @Test
    public void aVehicleIsEditedFromItsRowsEdit() {
        AppDriver app = refusedVehicle();
        app.clickText("Edit");
        app.await("the plate types", () -> !((CMDropDownView) app.view(R.id.dd_plate_type)).getDataSet().isEmpty());
        // Edit fills the form with the vehicle's values, so Save must be enabled without picking a
        // plate type again.
        assertTrue("Save with the vehicle's own plate type", app.view(R.id.btn_add).isEnabled());
        app.type(R.id.et_plate_number, "HBR2027");
        app.type(R.id.dd_year, "2018");
        app.click(R.id.btn_add);
        // The edited row shows make and model in capitals, then the plate and the year, each on
        // its own line.
        assertTrue(app.screen(), app.shows("FORD FOCUS\nHBR2027\n2018"));
        app.click(R.id.btn_continue);
        assertEquals("[HBR2027]", sentPlates(app));
    }

    @Test
    public void anUnknownReferenceNumberGivesTheServersError() {
        AppDriver app = continueWith("SU1234");
        app.await("the server's error", () -> app.shows("No sign-up was found for this reference number, last name and ZIP code."));
    }
}
