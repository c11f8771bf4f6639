package apptest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Violation resolution plans: set up from the account's violations (E3). */
@RunWith(RobolectricTestRunner.class)
public class ResolutionPlanTest {

    /** On a violations screen: all selected, "Set up plan", the plan's terms agreed, and the plan asked for. */
    static void planOffer(AppDriver app) {
        app.click(R.id.cb_select_all);
        app.click(R.id.btn_set_up_vrp);
        app.settle();
        app.click(R.id.vrp_eligible_check_box);
        app.click(R.id.btn_vrp_plan_continue);
        app.settle();
        app.click(R.id.btn_set_up_vrp);
        app.settle();
    }

    /** On the plan offer: Continue, the saved Visa, Continue, the plan's terms ticked, Submit. */
    static void payPlanBySavedVisa(AppDriver app) {
        app.click(R.id.btn_continue);
        app.await("the payment methods", () -> app.shows("************1111"));
        app.clickText("************1111");
        app.click(R.id.btn_continue);
        app.await("the plan's verification", () -> app.shows("Payment Plan Verification"));
        app.click(R.id.cb_vrp_verification);
        app.click(R.id.btn_submit);
    }

    /** E3: from Home, the account's violations go on a plan paid first by a saved card; the plan stays on the account. */
    @Test
    public void theAccountsEligibleViolationsArePutOnAPlan() {
        AppDriver app = HomeJobsTest.home();
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        for (JsonElement violation : detail.getAsJsonArray("violationsList")) {
            violation.getAsJsonObject().addProperty("vrpEligible", "Y");
        }
        app.click(R.id.tv_view_all);
        app.await("the violations", () -> app.shows("V2026120188"));
        planOffer(app);
        assertTrue(app.screen(), app.shows("$16.45"));
        payPlanBySavedVisa(app);
        app.await("the confirmation", () -> app.shows("Payment Plan Set Up") && app.shows("Reference number: 100000001"));
        JsonObject plan = detail.getAsJsonArray("violResolutionPlanList").get(1).getAsJsonObject();
        assertEquals("14.80", plan.get("balance").getAsString());
        assertEquals("4.94", plan.get("monthlyPayAmt").getAsString());
        assertEquals(0, detail.getAsJsonArray("violationsList").size());
        JsonObject payment = PaymentsTest.taken().get(0).getAsJsonObject();
        assertEquals("SAVED 1.65", payment.get("method").getAsString() + " " + payment.get("amount").getAsString());
    }

    /** D5: a guest's notice goes on a plan kept on the account the guest signs in to, paid first by its saved card. */
    @Test
    public void aGuestsViolationsArePutOnAPlanOfTheAccountSignedInTo() {
        AppDriver app = PaymentsTest.notice("V40051123", "LMN2297");
        planOffer(app);
        app.type(R.id.et_userName, "dana.whitfield@example.com");
        app.type(R.id.et_password, "Tolls#2026");
        app.click(R.id.btn_login);
        app.await("the plan", () -> app.shows("100234567") && app.shows("$58.75"));
        payPlanBySavedVisa(app);
        app.await("the confirmation", () -> app.shows("Payment Plan Set Up"));
        JsonObject detail = AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail");
        assertEquals("52.87", detail.getAsJsonArray("violResolutionPlanList").get(1).getAsJsonObject().get("balance").getAsString());
    }
}
