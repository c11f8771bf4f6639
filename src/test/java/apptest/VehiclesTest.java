/*
 * Tests the vehicles, tags and plans rows of the My Account tab. Each test logs in, drives the
 * screens and then reads the test server's JSON data directly. myAccount is the common entry: it
 * logs in, opens the third tab, waits for account 100234567 and opens one row, and plateStep and
 * verifyLostTag build on it. serverVehicles and serverData return the objects held inside the
 * server state, so tests both read results from them and change them to set up a case before the
 * app reloads. A static flag of the tags screen is reset before each test.
 */
package apptest;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AddVehicleActivity;
import unnamed.BaseTagsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Account: vehicles (H4), tags (H5) and plans (H6), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    /** Each test starts the app as a new process does: without the lost-tag report an earlier test left. */
    @Before
    public void freshProcess() {
        // The static field outlives a single test in the same JVM, so without this reset a lost
        // report left by an earlier test would still be set here.
        BaseTagsFragment.lostStolenVerified = false;
    }

    /** Logs in as dwhitfield and opens a row of the My Account tab. */
    static AppDriver myAccount(int row, String shows) {
        // Starts from a fresh launch's login screen; the overload below takes a driver that is
        // already launched.
        return myAccount(LoginTest.loginScreen(), row, shows);
    }

    static AppDriver myAccount(AppDriver app, int row, String shows) {
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(2).select();
        app.await("My Account", () -> app.shows("Account #100234567"));
        // row is the view id clicked on My Account, and shows is text that the opened screen must
        // contain before this returns.
        app.click(row);
        app.await("\"" + shows + "\"", () -> app.shows(shows));
        return app;
    }

    static JsonArray serverVehicles() {
        // Gson hands back the account's vehicle array inside the server state itself, so removing
        // from it changes what the app loads next.
        return AppDriver.server().state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts")
                .getAsJsonArray("dwhitfield");
    }

    static JsonObject serverVehicle(String plate) {
        // Linear search by exact plate. It returns null when no vehicle has that plate, which
        // callers use to assert a deletion.
        for (JsonElement vehicle : serverVehicles()) {
            if (vehicle.getAsJsonObject().get("plateNumber").getAsString().equals(plate)) {
                return vehicle.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the add-vehicle screen from the list and fills the plate step. */
    static AppDriver plateStep(String plate, String state) {
        AppDriver app = myAccount(R.id.txt_vehicles, "KLM4821");
        app.click(R.id.menu);
        app.await("the plate step", () -> app.activity() instanceof AddVehicleActivity);
        // Continue starts disabled on the empty plate step.
        assertFalse(app.view(R.id.btn_continue).isEnabled());
        app.type(R.id.et_plate_number, plate);
        app.pick(R.id.dd_state, state);
        // The plate types arrive after the state is picked, so this wait makes sure Passenger is
        // in the list before it is picked.
        app.await("the plate types", () -> !((com.rentatro.apollo.ui.CMDropDownView) app.view(R.id.dd_plate_type)).getDataSet().isEmpty());
        app.pick(R.id.dd_plate_type, "Passenger");
        app.click(R.id.btn_continue);
        return app;
    }

    @Test
    public void theListShowsTheAccountsVehiclesWithTheEndedRentalArchived() {
        AppDriver app = myAccount(R.id.txt_vehicles, "KLM4821");
        // The screen dump is the failure message, so a missing vehicle shows what was on screen
        // instead.
        assertTrue(app.screen(), app.shows("TRX2207") && app.shows("HONDA CIVIC"));
        // The ended rental RNT5150 is kept off the active list and shown only under the archive
        // tab, which in turn hides the active KLM4821.
        assertFalse(app.shows("RNT5150"));
        app.click(R.id.archive_veh_tab);
        app.await("the archived rental", () -> app.shows("RNT5150"));
        assertFalse(app.shows("KLM4821"));
    }

    @Test
    public void anAddedVehicleIsStoredAndListedWhenTheListShowsAgain() {
        AppDriver app = plateStep("abc123", "NY");
        app.pick(R.id.dd_make, "Honda");
        // Models load for the chosen make, hence the wait before Accord is picked.
        app.await("the models of the make", () -> !((com.rentatro.apollo.ui.CMDropDownView) app.view(R.id.dd_model)).getDataSet().isEmpty());
        app.pick(R.id.dd_model, "Accord");
        app.type(R.id.dd_year, "2020");
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("The vehicle was added."));
        app.clickText("OK");
        app.await("the list again", () -> app.activity() instanceof MainActivity && app.shows("ABC123"));
        JsonObject added = serverVehicle("ABC123");
        // Typed as abc123, the plate is stored upper case. The fields joined with bars are
        // expected as NY, plate type code PAS, HONDA, ACCORD and 2020, and the JSON itself is the
        // failure message.
        assertEquals(added.toString(), "NY|PAS|HONDA|ACCORD|2020", added.get("state").getAsString() + "|"
                + added.get("plateType").getAsString() + "|" + added.get("make").getAsString() + "|"
                + added.get("model").getAsString() + "|" + added.get("year").getAsString());
    }

    @Test
    public void aPlateAlreadyOnTheAccountIsRefusedAndTheFormStays() {
        AppDriver app = plateStep("KLM4821", "NY");
        // Only a year is typed before the duplicate plate is saved.
        app.type(R.id.dd_year, "2018");
        app.click(R.id.btn_save);
        app.await("the refusal", () -> app.shows("This plate is already on your account."));
        assertTrue(app.activity() instanceof AddVehicleActivity);
        // The vehicle count stays at the three the account starts with: KLM4821, TRX2207 and
        // RNT5150.
        assertEquals(3, serverVehicles().size());
    }

    @Test
    public void aPlatePhotoTheRecognitionStandInCantReadLeavesThePlateToType() throws IOException {
        AppDriver app = myAccount(R.id.txt_vehicles, "KLM4821");
        app.click(R.id.menu);
        app.await("the plate step", () -> app.activity() instanceof AddVehicleActivity);
        com.rentatro.apollo.ui.CMTextInput plate = app.view(R.id.et_plate_number);
        // The plate field's end icon opens the choice of photo source.
        plate.getTextInputLayout().findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        app.clickText("Gallery");
        // Waits until the app has sent an intent out; the test answers it further on.
        app.await("the gallery", () -> !app.outside.isEmpty());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plate.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40 by 20 PNG, written to the cache, holds no plate to read.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the photo as RESULT_OK to the first intent that was sent out, as a gallery
        // would.
        shadowOf(app.activity()).receiveResult(app.outside.get(0), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.await("the answer", () -> app.shows("We couldn't read the plate. Please enter it by hand."));
        // The plate field is left empty for the user to type.
        assertTrue(app.screen(), app.shows("[Plate Number: ]"));
    }

    @Test
    public void anEditedYearIsSavedAndADeletedVehicleIsGone() {
        AppDriver app = myAccount(R.id.txt_vehicles, "KLM4821");
        app.clickText("Edit");
        // The edit screen opens with KLM4821's stored year of 2018.
        app.await("the edit screen", () -> app.shows("[Year: 2018]"));
        app.type(R.id.dd_year, "2019");
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("The vehicle was updated."));
        app.clickText("OK");
        // The server holds 2019 as soon as the confirmation is dismissed, before the list reloads.
        assertEquals("2019", serverVehicle("KLM4821").get("year").getAsString());
        app.await("the list reloaded", () -> app.shows("KLM4821\n2019"));
        app.clickText("Edit");
        app.await("the edit screen", () -> app.shows("[Year: 2019]"));
        app.click(R.id.btn_delete);
        app.await("the confirmation", () -> app.shows("The vehicle was removed."));
        app.clickText("OK");
        // Goes back to My Account and opens the vehicles row again, so the list is loaded anew.
        app.back();
        app.click(R.id.txt_vehicles);
        app.await("the list again", () -> app.shows("TRX2207"));
        assertFalse(app.shows("KLM4821"));
        assertNull(serverVehicle("KLM4821"));
        // The account's vehicle count drops from three to 2, and it is stored as a string.
        assertEquals("2", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail")
                .get("noOfVehicles").getAsString());
    }

    @Test
    public void theEndOfARentalUnderWayIsExtendedWithNoErrorOnItsLockedStart() {
        // Dates use the MM/dd/yyyy form of the date fields; 86_400_000 ms is one day.
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        long now = System.currentTimeMillis();
        AppDriver app = myAccount(R.id.txt_vehicles, "KLM4821");
        // After the list first loads, the record is made a rental under way directly in the server
        // data: it started a day ago and ends in three days.
        JsonObject rental = serverVehicle("KLM4821");
        rental.addProperty("isRentalVehicle", "Y");
        rental.addProperty("vehicleStartdate", day.format(new Date(now - 86_400_000L)));
        rental.addProperty("vehicelStartTime", "09:00 AM");
        rental.addProperty("vehicleEnddate", day.format(new Date(now + 3 * 86_400_000L)));
        rental.addProperty("vehicleEndTime", "09:00 AM");
        // Going back and reopening the row makes the app fetch the changed record.
        app.back();
        app.click(R.id.txt_vehicles);
        app.await("the list again", () -> app.shows("KLM4821"));
        app.clickText("Edit");
        app.await("the edit screen", () -> app.shows("[Year: 2018]"));
        // The new end lies ten days from now, seven days past the old end.
        String end = day.format(new Date(now + 10 * 86_400_000L));
        app.type(R.id.et_end_date, end);
        app.click(R.id.btn_save);
        // Checked right after save: the start date, already in the past, raises no error on its
        // field.
        assertFalse(((com.rentatro.apollo.ui.CMTextInput) app.view(R.id.et_start_date)).getTextInputLayout().isErrorEnabled());
        app.await("the confirmation", () -> app.shows("The vehicle was updated."));
        app.clickText("OK");
        assertEquals(end, serverVehicle("KLM4821").get("vehicleEnddate").getAsString());
    }

    @Test
    public void deletingTheLastVehicleShowsTheEmptyList() {
        AppDriver app = myAccount(R.id.txt_vehicles, "KLM4821");
        // Removing the other two vehicles straight from the server leaves KLM4821 alone, so
        // deleting it empties the list.
        serverVehicles().remove(serverVehicle("TRX2207"));
        serverVehicles().remove(serverVehicle("RNT5150"));
        app.clickText("Edit");
        app.await("the edit screen", () -> app.shows("[Year: 2018]"));
        app.click(R.id.btn_delete);
        app.await("the confirmation", () -> app.shows("The vehicle was removed."));
        app.clickText("OK");
        // Waits for the empty-list layout to become visible, rather than for text.
        app.await("the empty list", () -> app.view(R.id.layout_empty_vehicles).getVisibility() == View.VISIBLE);
        assertFalse(app.shows("KLM4821"));
    }

    static JsonObject serverData(String key) {
        // Returns the account's own object under accounts of the given top-level key, as held in
        // the server state; tags and plans use it.
        return AppDriver.server().state.data.getAsJsonObject(key).getAsJsonObject("accounts").getAsJsonObject("dwhitfield");
    }

    @Test
    public void aTagOrderShowsItsDepositIsChargedToTheBalanceAndCountsAsOpenNextTime() {
        AppDriver app = myAccount(R.id.txt_tags, "00412345689");
        // The count of open tag orders starts at 0.
        app.await("no open order", () -> app.shows("Outstanding Tag Requests: 0"));
        app.click(R.id.btn_request_tag);
        app.await("the order form", () -> app.shows("[Quantity: 1]"));
        // Two tags give the $20.00 summary.
        app.pick(R.id.dropdown_quantity, "2");
        app.click(R.id.btn_continue);
        app.await("the summary", () -> app.shows("$20.00"));
        app.click(R.id.btn_submit);
        app.await("the confirmation", () -> app.shows("Your request was submitted."));
        // The deposit comes off the balance at once: the 42.75 the dispute tests see, less 20.00,
        // leaves 22.75.
        assertEquals("22.75", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail")
                .get("currentBalance").getAsString());
        app.click(R.id.btn_ok);
        // Reopening the tags row shows the two ordered tags as outstanding.
        app.click(R.id.txt_tags);
        app.await("the open order", () -> app.shows("Outstanding Tag Requests: 2"));
    }

    static AppDriver verifyLostTag() {
        return verifyLostTag(myAccount(R.id.txt_tags, "00412345689"));
    }

    /** Opens the last listed active tag's lost report and goes on to its verification. */
    static AppDriver verifyLostTag(AppDriver app) {
        app.click(R.id.selected_tick_img);
        app.clickText("Report Lost");
        app.await("the report", () -> app.shows("Report this tag as lost. It will stop working right away."));
        app.click(R.id.btn_continue);
        app.await("the verification", () -> app.shows("Verify Lost Tag"));
        return app;
    }

    @Test
    public void aTagReportedLostShowsLostNextTimeAndSuppliesAreRequestedOnceChosen() {
        AppDriver app = verifyLostTag();
        app.click(R.id.switch_verify_lost_switch);
        app.click(R.id.btn_continue);
        app.await("the confirmation", () -> app.shows("Your tag was reported lost."));
        // Counts the transponders whose status is LOST in the server's tags data; 2 are expected
        // after this first report.
        assertEquals(2, serverData("tags").getAsJsonArray("transponders").asList().stream()
                .filter(tag -> tag.getAsJsonObject().get("status").getAsString().equals("LOST")).count());
        app.click(R.id.btn_ok);
        // The wait also needs Verify to be gone, so the verification screen has closed before the
        // list is read.
        app.await("the list with the tag's new status", () -> app.shows("EXTERIOR\nLost") && !app.shows("Verify"));
        // The second report runs on the same driver, and the list then shows INTERIOR as lost too.
        verifyLostTag(app).click(R.id.switch_verify_lost_switch);
        app.click(R.id.btn_continue);
        app.await("the other tag's confirmation", () -> app.shows("Your tag was reported lost."));
        app.click(R.id.btn_ok);
        app.await("the list with both tags lost", () -> app.shows("INTERIOR\nLost") && !app.shows("Verify"));
        app.click(R.id.btn_request_supplies);
        app.await("the supplies form", () -> app.shows("Request Supplies") && app.view(R.id.btn_submit) != null);
        // Submit starts disabled, and picking a bag count is the only change made before it is
        // clicked.
        assertFalse(app.view(R.id.btn_submit).isEnabled());
        app.pick(R.id.dd_read_preventio_bag, "2");
        app.click(R.id.btn_submit);
        // Waits on the server instead of the screen, for one supplies request holding 2 bags.
        app.await("the request", () -> serverData("tags").getAsJsonArray("supplies").size() == 1);
        assertEquals(2, serverData("tags").getAsJsonArray("supplies").get(0).getAsJsonObject().get("readPreventionBag").getAsInt());
    }

    @Test
    public void aTagIsReportedLostOnlyOnceTheLossIsConfirmed() {
        AppDriver app = verifyLostTag();
        // The switch is the only input changed between these two checks, so it alone enables
        // continue.
        assertFalse(app.view(R.id.btn_continue).isEnabled());
        app.click(R.id.switch_verify_lost_switch);
        assertTrue(app.view(R.id.btn_continue).isEnabled());
    }

    @Test
    public void anAddedPlanIsStoredAndAPlanAlreadyOnTheAccountIsRefused() {
        AppDriver app = myAccount(R.id.txt_plans, "20 trips a month at one plaza, at a reduced toll.");
        app.click(R.id.menu);
        // The plan names load after the menu opens, so the list is awaited before a plan is
        // picked.
        app.await("the plan names", () -> !((com.rentatro.apollo.ui.CMDropDownView) app.view(R.id.dd_plans)).getDataSet().isEmpty());
        app.pick(R.id.dd_plans, "Senior discount");
        app.click(R.id.btn_add_plan);
        app.await("the confirmation", () -> app.shows("The plan was added."));
        app.clickText("OK");
        // The account starts with two plans, so the added one makes three.
        assertEquals(3, serverData("plans").getAsJsonArray("plans").size());
        app.click(R.id.txt_plans);
        app.await("the new plan", () -> app.shows("A discount for account holders aged 65 and over."));
        app.click(R.id.menu);
        app.await("the plan names", () -> !((com.rentatro.apollo.ui.CMDropDownView) app.view(R.id.dd_plans)).getDataSet().isEmpty());
        // Off-peak plan is already on the account, and the refusal leaves the count at three.
        app.pick(R.id.dd_plans, "Off-peak plan");
        app.click(R.id.btn_add_plan);
        app.await("the refusal", () -> app.shows("The plan Off-peak plan is already on your account."));
        assertEquals(3, serverData("plans").getAsJsonArray("plans").size());
    }

    @Test
    public void aPlanWhoseUploadTypeIsNotTheLastListedOffersAttachments() {
        // The login screen loads the page lists after the start, so the server has the new list first.
        AppDriver app = AppDriver.launch();
        // Sets addUploadforPlan to a two-entry, comma-separated list of upload types.
        AppDriver.server().state.data.getAsJsonObject("dynamicPageLoad").addProperty("addUploadforPlan", "PASI,COMMUTER");
        myAccount(LoginTest.loginScreen(app), R.id.txt_plans, "20 trips a month at one plaza, at a reduced toll.");
        app.click(R.id.menu);
        app.await("the plan names", () -> !((com.rentatro.apollo.ui.CMDropDownView) app.view(R.id.dd_plans)).getDataSet().isEmpty());
        app.pick(R.id.dd_plans, "Senior discount");
        // The attachments section is visible once Senior discount is picked.
        assertEquals(View.VISIBLE, app.activity().findViewById(R.id.llAttachments).getVisibility());
    }

    @Test
    public void aSuspendedPlanIsListedNextTimeAndItsSuspensionCanBeCancelled() {
        AppDriver app = myAccount(R.id.txt_plans, "20 trips a month at one plaza, at a reduced toll.");
        app.click(R.id.img_down_arrow);
        app.click(R.id.suspend_btn);
        app.type(R.id.et_start_date, "12/20/2026");
        app.click(R.id.btn_suspend);
        app.await("the confirmation", () -> app.shows("The plan was suspended."));
        app.clickText("OK");
        app.click(R.id.txt_plans);
        // Reopened, the plan shows as suspended with the typed start date.
        app.await("the suspension", () -> app.shows("Suspended") && app.shows("12/20/2026"));
        app.click(R.id.btn_cancel_suspension);
        app.clickText("Yes");
        // Cancelling and answering Yes empties the server's suspensions array.
        app.await("the suspension to end", () -> serverData("plans").getAsJsonArray("suspensions").size() == 0);
    }

    @Test
    public void aDeletedPlanIsGoneAndTheLastPlanIsKept() {
        AppDriver app = myAccount(R.id.txt_plans, "20 trips a month at one plaza, at a reduced toll.");
        // Deletes one of the account's two plans.
        deletePlanOfLastRow(app);
        app.await("the confirmation", () -> app.shows("The plan was deleted."));
        app.clickText("OK");
        assertEquals(1, serverData("plans").getAsJsonArray("plans").size());
        app.click(R.id.txt_plans);
        // The remaining plan's description, a lower toll outside the busy hours, must show in its
        // place.
        app.await("the list without it", () -> !app.shows("20 trips a month at one plaza, at a reduced toll.")
                && app.shows("A lower toll on trips made outside the busy hours."));
        deletePlanOfLastRow(app);
        // The one remaining plan can't be deleted, and the count stays at 1.
        app.await("the refusal", () -> app.shows("The plan Off-peak plan is the last plan on your account and can't be deleted."));
        assertEquals(1, serverData("plans").getAsJsonArray("plans").size());
    }

    /**
     * Opens the last row's actions and confirms a deletion; the caller waits for the outcome.
     */
    private static void deletePlanOfLastRow(AppDriver app) {
        app.click(R.id.img_down_arrow);
        app.click(R.id.delete_btn);
        app.await("the delete screen", () -> app.shows("Deleting a plan removes its discount from your account."));
        // delete_btn is clicked twice: first on the row, then on the delete screen the wait
        // confirmed, which asks the question.
        app.click(R.id.delete_btn);
        app.await("the question", () -> app.shows("Are you sure you want to delete this plan?"));
        app.clickText("OK");
    }
}
