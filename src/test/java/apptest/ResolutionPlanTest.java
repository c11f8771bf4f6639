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
        assertEquals(3, AppDriver.server().state.calls.stream().filter(call -> call.endsWith("esolutionPlanSetup")).count());
    }
}
