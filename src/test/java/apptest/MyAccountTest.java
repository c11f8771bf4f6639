package apptest;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;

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
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(2).select();
        app.await("My Account", () -> app.shows("Account Activity"));
        return app;
    }

    /** The account's payment data in the server's state. */
    static JsonObject payment() {
        return AppDriver.server().state.data.getAsJsonObject("myAccount").getAsJsonObject("accounts")
                .getAsJsonObject("100234567").getAsJsonObject("paymentMethods");
    }

    static AppDriver paymentMethods(AppDriver app) {
        app.clickText("Payment Methods");
        app.await("the payment methods", () -> app.shows("Primary payment method: Visa"));
        return app;
    }

    /** Scrolls the payment methods to their end: whether it shows the text. */
    static boolean scrolled(AppDriver app, String text) {
        app.scroll(R.id.recycler_payment_hierarchy);
        return app.shows(text);
    }

    @Test
    public void aCardAddedThroughTheCardFieldShowsInTheList() {
        AppDriver app = paymentMethods(myAccount());
        app.await("the add rows", () -> scrolled(app, "Add Credit Card"));
        app.clickText("Add Credit Card");
        app.pick(R.id.dd_card_type, "Discover");
        app.type(R.id.et_card_number, "6011000990139424");
        app.pick(R.id.dd_year, "2030");
        app.pick(R.id.dd_month, "04");
        app.click(R.id.btn_save);
        app.await("the card in the list", () -> app.shows("************9424"));
        JsonArray cards = payment().getAsJsonArray("cards");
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
        app.clickText("OK");
        app.clickText("************1111");
        app.click(R.id.btn_delete);
        app.clickText("Yes");
        app.await("the list without the Visa", () -> app.shows("Primary payment method: MasterCard") && !app.shows("************1111"));
        assertEquals(2, payment().getAsJsonArray("cards").size());
    }

    @Test
    public void deletingTheOnlyMethodLeftIsRefusedAndTheListKeepsIt() {
        AppDriver app = paymentMethods(myAccount());
        app.clickText("************4444");
        JsonArray cards = payment().getAsJsonArray("cards");
        cards.remove(1);
        cards.remove(0); // removed meanwhile, from another device
        app.click(R.id.btn_delete);
        app.clickText("Yes");
        app.await("the refusal", () -> app.shows("This is the account's only replenishment method."));
        assertEquals(1, payment().getAsJsonArray("cards").size());
    }

    @Test
    public void withAsManyMethodsAsAllowedNoneCanBeAdded() {
        AppDriver app = myAccount();
        payment().addProperty("maxAllowedPayMethod", "3");
        paymentMethods(app);
        app.await("the end of the list", () -> scrolled(app, "************4444"));
        assertFalse(app.screen(), app.shows("Add Credit Card") || app.shows("Add Bank Account"));
        assertTrue(app.shows("************4444"));
    }
}
