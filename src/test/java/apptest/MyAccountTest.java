/*
 * Robolectric tests drive the app from its login screen into My Account and check both what the
 * screen shows and the server replacement's JSON state. myAccount logs the holder in and opens tab
 * 2; paymentMethods, editProfile and myAccountWithoutSecondaryUser each start from it. payment,
 * history and mine all read the subtree of account "100234567" in AppDriver.server().state.data.
 * Gson returns the stored members themselves, so tests edit that state in place to stand for
 * changes made elsewhere. Such edits must come before the screen that should see them is loaded.
 */
package apptest;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My Account (H1 edit profile, H2 secondary user, H3 payment methods, H7 account activity), from the app's start
 * against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /** Logs in as the account holder and opens the My Account tab. */
    static AppDriver myAccount() {
        // Starts on the login screen and logs in as the account holder; the later tests assume
        // this account's data.
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        // The tab layout is touched only once Home is up and greets the holder by name.
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(2).select();
        // Waiting for no dialog as well keeps later clicks from landing while a request's dialog
        // is still open.
        app.await("My Account", () -> app.shows("Account Activity") && app.dialog() == null);
        return app;
    }

    /** The account's payment data in the server's state. */
    static JsonObject payment() {
        // Walks myAccount, accounts, "100234567", paymentMethods and returns that object itself,
        // so changes made through it alter what the server answers afterwards.
        return AppDriver.server().state.data.getAsJsonObject("myAccount").getAsJsonObject("accounts")
                .getAsJsonObject("100234567").getAsJsonObject("paymentMethods");
    }

    static AppDriver paymentMethods(AppDriver app) {
        app.clickText("Payment Methods");
        // The starting data has a Visa as primary; the card and bank rows the tests click
        // ("************1111", "************4444", "*****6789") come from the same data.
        app.await("the payment methods", () -> app.shows("Primary payment method: Visa"));
        return app;
    }

    /** Scrolls the payment methods to their end: whether it shows the text. */
    static boolean scrolled(AppDriver app, String text) {
        // Scrolls the list to its end before looking, so rows laid out only near the end can be
        // found; inside an await the scroll repeats on each check.
        app.scroll(R.id.recycler_payment_hierarchy);
        return app.shows(text);
    }

    @Test
    public void aCardAddedThroughTheCardFieldShowsInTheList() {
        AppDriver app = paymentMethods(myAccount());
        app.await("the add rows", () -> scrolled(app, "Add Credit Card"));
        app.clickText("Add Credit Card");
        app.pick(R.id.dd_card_type, "Discover");
        // The list masks all but the last four digits, hence the wait for "************9424".
        app.type(R.id.et_card_number, "6011000990139424");
        app.pick(R.id.dd_year, "2030");
        app.pick(R.id.dd_month, "04");
        app.click(R.id.btn_save);
        app.await("the card in the list", () -> app.shows("************9424"));
        JsonArray cards = payment().getAsJsonArray("cards");
        // The data starts with three cards, so the new one makes four and sits last, at index 3,
        // with the month picked above.
        assertEquals(4, cards.size());
        assertEquals("04", cards.get(3).getAsJsonObject().get("expMonth").getAsString());
    }

    @Test
    public void aMethodMadePrimaryComesFirstAndADeletedOneLeavesTheList() {
        AppDriver app = paymentMethods(myAccount());
        app.clickText("************4444");
        app.click(R.id.primary_method);
        app.click(R.id.btn_save);
        app.await("MasterCard first", () -> app.shows("Primary payment method: MasterCard"));
        // OK closes the message left by the save, so the next row can be clicked.
        app.clickText("OK");
        app.clickText("************1111");
        app.click(R.id.btn_delete);
        app.clickText("Yes");
        // Both parts are needed, since the MasterCard line already showed before the delete.
        app.await("the list without the Visa", () -> app.shows("Primary payment method: MasterCard") && !app.shows("************1111"));
        // Three cards less the deleted Visa leaves two.
        assertEquals(2, payment().getAsJsonArray("cards").size());
        app.clickText("OK");
        app.back();
        // After going back the payment methods screen is gone, so the primary line must no longer
        // show.
        assertFalse(app.screen(), app.shows("Primary payment method"));
    }

    @Test
    public void deletingTheOnlyMethodLeftIsRefusedAndTheListKeepsIt() {
        AppDriver app = paymentMethods(myAccount());
        app.clickText("************4444");
        // The card is opened first, and only then is the server's list changed behind the open
        // screen.
        JsonArray cards = payment().getAsJsonArray("cards");
        // Index 1 goes before index 0 so the indexes don't shift: removing 0 first would move the
        // old third card into index 1 and delete that one instead.
        cards.remove(1);
        cards.remove(0); // removed meanwhile, from another device
        app.click(R.id.btn_delete);
        app.clickText("Yes");
        app.await("the refusal", () -> app.shows("This is the account's only replenishment method."));
        // The refused delete leaves the one remaining card on the server.
        assertEquals(1, payment().getAsJsonArray("cards").size());
    }

    @Test
    public void aBankAccountsTypeIsSavedOnlyWithSave() {
        AppDriver app = paymentMethods(myAccount());
        app.clickText("*****6789");
        app.type(R.id.et_account_number, "000111222333");
        app.type(R.id.et_reaccount_number, "000111222333");
        app.pick(R.id.dd_account_type, "Savings");
        // Lets pending work finish, so the check below would catch a validateACH call caused by
        // the typing or the type pick.
        app.settle();
        assertFalse(AppDriver.server().state.calls.contains("validateACH"));
        app.click(R.id.btn_save);
        // The list shows the last four digits of 000111222333, so "*****2333".
        app.await("the saved account", () -> app.shows("*****2333"));
    }

    @Test
    public void withAsManyMethodsAsAllowedNoneCanBeAdded() {
        AppDriver app = myAccount();
        // Set as the string "3" before the list is opened, so the screen loads with that limit in
        // place.
        payment().addProperty("maxAllowedPayMethod", "3");
        paymentMethods(app);
        // The list is scrolled until its last card shows, so the missing add rows can't just be
        // off screen.
        app.await("the end of the list", () -> scrolled(app, "************4444"));
        assertFalse(app.screen(), app.shows("Add Credit Card") || app.shows("Add Bank Account"));
        assertTrue(app.shows("************4444"));
    }

    /** The account's activity history in the server's state. */
    static JsonArray history() {
        // Same account path as payment, ending at the "history" array.
        return AppDriver.server().state.data.getAsJsonObject("myAccount").getAsJsonObject("accounts")
                .getAsJsonObject("100234567").getAsJsonArray("history");
    }

    static void searchActivity(AppDriver app, String start, String end) {
        // Dates are typed only after the screen's first listing is done, which ends either with
        // rows or with the empty message.
        app.await("the account's activity", () -> app.dialog() == null && (rows(app) > 0 || app.shows("No results found.")));
        app.type(R.id.et_start_date, start);
        app.type(R.id.et_end_date, end);
        app.click(R.id.btn_search);
        // Lets the search's request finish before the caller's checks.
        app.settle();
    }

    static int rows(AppDriver app) {
        // Counts the adapter's items, that is, every row loaded so far, not only the visible ones.
        return ((RecyclerView) app.view(R.id.recycle_account_list)).getAdapter().getItemCount();
    }

    @Test
    public void accountActivityListsThePeriodsEntriesNewestFirst() {
        AppDriver app = myAccount();
        app.clickText("Account Activity");
        searchActivity(app, "11/01/2026", "12/15/2026");
        app.await("the latest entry", () -> app.shows("Account replenished with $25.00 from Visa ending 1111"));
        assertTrue(app.shows("12/01/2026 09:00:00"));
        // Three history entries fall between 11/01 and 12/15.
        assertEquals(3, rows(app));
    }

    @Test
    public void aPeriodWithoutActivitySaysNothingWasFound() {
        AppDriver app = myAccount();
        app.clickText("Account Activity");
        searchActivity(app, "01/01/2026", "01/31/2026");
        app.await("the empty result", () -> app.shows("No results found."));
    }

    @Test
    public void scrollingPastAPageLoadsTheNextOne() {
        AppDriver app = myAccount();
        // Adds eleven entries dated 10/01 to 10/11; with the one October entry already in the data
        // the month holds 12.
        for (int day = 1; day <= 11; day++) {
            // deepCopy keeps the date change from altering entry 0 itself.
            JsonObject entry = history().get(0).getAsJsonObject().deepCopy();
            // %02d pads the day, so day 1 gives "10/01/2026 10:00:00".
            entry.addProperty("transactionDateAndTime", String.format("10/%02d/2026 10:00:00", day));
            history().add(entry);
        }
        app.clickText("Account Activity");
        searchActivity(app, "10/01/2026", "10/31/2026");
        // The first page holds 10 rows.
        app.await("the first page", () -> rows(app) == 10);
        // Scrolling inside the condition repeats until the next page brings in the other two rows,
        // 10 + 2 = 12.
        app.await("the second page", () -> {
            app.scroll(R.id.recycle_account_list);
            return rows(app) == 12;
        });
    }

    /** The account's own data under "myAccount" in the server's state. */
    static JsonObject mine() {
        // The account object that payment and history reach into; secondary user and profile data
        // sit directly under it.
        return AppDriver.server().state.data.getAsJsonObject("myAccount").getAsJsonObject("accounts").getAsJsonObject("100234567");
    }

    static void logOutAndIn(AppDriver app, String username, String password) {
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(4).select();
        app.await("the More tab", () -> app.shows("Log Out"));
        app.click(R.id.tv_logout);
        // The second Log Out answers the prompt opened by the first click.
        app.clickText("Log Out");
        app.await("the login screen", () -> app.activity() instanceof LoginActivity);
        LoginTest.logIn(app, username, password);
    }

    /** My Account of an account that has no secondary user. */
    static AppDriver myAccountWithoutSecondaryUser() {
        AppDriver app = myAccount();
        // Removed after My Account has loaded, so the screen still shows the old state until it
        // reads again.
        mine().remove("secondaryUser");
        app.back();
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(2).select();
        app.await("no secondary user", () -> app.shows("Add Secondary User") && app.dialog() == null);
        return app;
    }

    static void addSecondaryUser(AppDriver app, String email, String retyped) {
        app.clickText("Add Secondary User");
        app.type(R.id.et_first_name, "Sam");
        app.type(R.id.et_last_name, "Rivera");
        app.type(R.id.et_email_address, email);
        app.type(R.id.et_retype_email_address, retyped);
        app.click(R.id.btn_submit);
        // settle rather than a wait, so callers can check for a success message or for nothing
        // having been sent.
        app.settle();
    }

    @Test
    public void aSecondaryUserAddedHereLogsInAsSecondaryOnceRegistered() {
        AppDriver app = myAccountWithoutSecondaryUser();
        addSecondaryUser(app, "sam.rivera@example.com", "sam.rivera@example.com");
        app.await("the invitation sent", () -> app.shows("An email was sent to the secondary user"));
        JsonObject user = mine().getAsJsonObject("secondaryUser");
        // The user stays INITIATED until they register.
        assertEquals("INITIATED", user.get("status").getAsString());
        app.clickText("OK");
        app.await("the pending user", () -> app.shows("Pending"));
        // The user object is the stored one, so these three properties make the server treat the
        // user as registered and active.
        user.addProperty("username", "srivera"); // registered through the e-mailed invitation
        user.addProperty("password", "Alias#2027");
        user.addProperty("status", "ACTIVE");
        logOutAndIn(app, "srivera", "Alias#2027");
        app.await("Home greeting the secondary user", () -> app.activity() instanceof MainActivity && app.shows("Welcome Sam"));
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(2).select();
        app.await("My Account", () -> app.shows("Account Activity"));
        // Logged in as the secondary user, My Account shows no Secondary User entry.
        assertFalse(app.screen(), app.shows("Secondary User"));
    }

    @Test
    public void aSecondaryUserWhoseAccessIsStoppedCanNoLongerLogIn() {
        AppDriver app = myAccount();
        // Excluding "Add Secondary User" tells an existing secondary user apart from the row that
        // offers to add one.
        app.await("the secondary user", () -> app.shows("Secondary User") && !app.shows("Add Secondary User"));
        app.clickText("Secondary User");
        app.await("the secondary user", () -> app.shows("jamie.whitfield@example.com"));
        // Turning access off is saved as status INACTIVE, as checked below.
        app.click(R.id.switch_allow_access);
        app.click(R.id.btn_save);
        app.await("the change saved", () -> app.shows("Your changes were saved."));
        assertEquals("INACTIVE", mine().getAsJsonObject("secondaryUser").get("status").getAsString());
        app.clickText("OK");
        app.back();
        // The secondary user's credentials from the starting data, which now must be refused.
        logOutAndIn(app, "jwhitfield", "Alias#2026");
        app.await("the refusal", () -> app.shows("The username or password you entered is incorrect."));
        assertTrue(app.activity() instanceof LoginActivity);
    }

    @Test
    public void aRemovedSecondaryUserLeavesMyAccount() {
        AppDriver app = myAccount();
        app.await("the secondary user", () -> app.shows("Secondary User") && !app.shows("Add Secondary User"));
        app.clickText("Secondary User");
        app.await("the secondary user", () -> app.shows("jamie.whitfield@example.com"));
        app.click(R.id.btn_delete);
        app.clickText("OK");
        app.await("the removal", () -> app.shows("The secondary user was removed."));
        app.clickText("OK");
        app.await("My Account offering a new one", () -> app.shows("Add Secondary User"));
        assertFalse(mine().has("secondaryUser"));
    }

    @Test
    public void aRetypedEmailThatDiffersSendsNothing() {
        AppDriver app = myAccountWithoutSecondaryUser();
        // The retyped address differs by one letter, so nothing may be sent or stored.
        addSecondaryUser(app, "sam.rivera@example.com", "sam.rivra@example.com");
        assertFalse(AppDriver.server().state.calls.contains("addSecondaryContactDetails"));
        assertFalse(mine().has("secondaryUser"));
    }

    static AppDriver editProfile() {
        AppDriver app = myAccount();
        // The profile is opened only once no request dialog is left on My Account.
        app.await("no request under way", () -> app.dialog() == null);
        app.clickText("Edit Profile");
        app.await("the profile", () -> app.shows("[Primary Email Address: dana.whitfield@example.com]"));
        return app;
    }

    /** What the screen needs before Save: a ten-digit phone (the data's has seven), country and state, the terms. */
    static void completeProfile(AppDriver app) {
        app.type(R.id.et_primary_phone, "(609) 555-0142");
        app.pick(R.id.dd_country, "USA");
        app.pick(R.id.dd_state, "NY");
        app.click(R.id.cb_tnc);
    }

    /** Saves the profile, taking the standard form of the address that the server offers. */
    static void saveProfile(AppDriver app) {
        // Saving first brings up the server's standard form of the address, which Continue
        // accepts.
        app.click(R.id.btn_save_profile_data);
        app.await("the standard address", () -> app.shows("12 ORCHARD LN"));
        app.clickText("Continue");
        app.await("the update", () -> app.shows("Your profile was updated."));
        app.clickText("OK");
        // After OK, My Account reloads, so the caller waits for its dialog to close.
        app.await("My Account read again", () -> app.dialog() == null);
    }

    @Test
    public void aSavedProfileTakesTheStandardAddressAndShowsOnTheNextVisit() {
        AppDriver app = editProfile();
        app.type(R.id.et_city, "Riverdale");
        completeProfile(app);
        saveProfile(app);
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        // Typed "Riverdale" comes back as "RIVERDALE", taken from the standard address.
        assertEquals("RIVERDALE", detail.get("city").getAsString());
        // The phone is stored as digits only: "(609) 555-0142" becomes "6095550142".
        assertEquals("6095550142", detail.get("phoneNumberCell").getAsString());
        app.clickText("Edit Profile");
        app.await("the saved address", () -> app.shows("[Address Line 1: 12 ORCHARD LN]") && app.shows("[City: RIVERDALE]"));
    }

    @Test
    public void aChangedEmailWaitsForItsLinkWhichIsSentAgain() {
        AppDriver app = editProfile();
        app.type(R.id.et_primary_email, "dana.w@example.com");
        completeProfile(app);
        saveProfile(app);
        app.clickText("Edit Profile");
        // A changed address shows together with Resend Link until it is verified.
        app.await("the pending e-mail", () -> app.shows("[Primary Email Address: dana.w@example.com]") && app.shows("Resend Link"));
        app.click(R.id.btn_link_primary);
        app.await("the link sent", () -> app.shows("We sent a verification link to your email address."));
        // Exactly one link, to the new address, is recorded; Gson's toString gives the array as
        // JSON text.
        assertEquals("[\"dana.w@example.com\"]", mine().getAsJsonObject("profile").get("activationEmailsSent").toString());
    }

    @Test
    public void anInvalidEmailKeepsSaveOffAndSendsNothing() {
        AppDriver app = editProfile();
        completeProfile(app);
        // Once the profile is completed, Save is on; the invalid address alone then turns it off.
        assertTrue(app.view(R.id.btn_save_profile_data).isEnabled());
        app.type(R.id.et_primary_email, "dana.whitfield@");
        assertFalse(app.view(R.id.btn_save_profile_data).isEnabled());
        // With Save off, no updateAccountProfile call reaches the server.
        assertFalse(AppDriver.server().state.calls.contains("updateAccountProfile"));
    }
}
