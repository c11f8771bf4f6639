package apptest;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AddVehicleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My Account: vehicles (H4), tags (H5) and plans (H6), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    /** Logs in as dwhitfield and opens a row of the My Account tab. */
    static AppDriver myAccount(int row, String shows) {
        AppDriver app = LoginTest.loginScreen();
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(2).select();
        app.await("My Account", () -> app.shows("Account #100234567"));
        app.click(row);
        app.await("\"" + shows + "\"", () -> app.shows(shows));
        return app;
    }

    static JsonArray serverVehicles() {
        return AppDriver.server().state.data.getAsJsonObject("vehicles").getAsJsonObject("accounts")
                .getAsJsonArray("dwhitfield");
    }

    static JsonObject serverVehicle(String plate) {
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
        assertFalse(app.view(R.id.btn_continue).isEnabled());
        app.type(R.id.et_plate_number, plate);
        app.pick(R.id.dd_state, state);
        app.await("the plate types", () -> !((com.rentatro.apollo.ui.CMDropDownView) app.view(R.id.dd_plate_type)).getDataSet().isEmpty());
        app.pick(R.id.dd_plate_type, "Passenger");
        app.click(R.id.btn_continue);
        return app;
    }

    @Test
    public void theListShowsTheAccountsVehiclesWithTheEndedRentalArchived() {
        AppDriver app = myAccount(R.id.txt_vehicles, "KLM4821");
        assertTrue(app.screen(), app.shows("TRX2207") && app.shows("HONDA CIVIC"));
        assertFalse(app.shows("RNT5150"));
        app.click(R.id.archive_veh_tab);
        app.await("the archived rental", () -> app.shows("RNT5150"));
        assertFalse(app.shows("KLM4821"));
    }

    @Test
    public void anAddedVehicleIsStoredAndListedWhenTheListShowsAgain() {
        AppDriver app = plateStep("abc123", "NY");
        app.pick(R.id.dd_make, "Honda");
        app.await("the models of the make", () -> !((com.rentatro.apollo.ui.CMDropDownView) app.view(R.id.dd_model)).getDataSet().isEmpty());
        app.pick(R.id.dd_model, "Accord");
        app.type(R.id.dd_year, "2020");
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("The vehicle was added."));
        app.clickText("OK");
        app.await("the list again", () -> app.activity() instanceof MainActivity && app.shows("ABC123"));
        JsonObject added = serverVehicle("ABC123");
        assertEquals(added.toString(), "NY|PAS|HONDA|ACCORD|2020", added.get("state").getAsString() + "|"
                + added.get("plateType").getAsString() + "|" + added.get("make").getAsString() + "|"
                + added.get("model").getAsString() + "|" + added.get("year").getAsString());
    }

    @Test
    public void aPlateAlreadyOnTheAccountIsRefusedAndTheFormStays() {
        AppDriver app = plateStep("KLM4821", "NY");
        app.type(R.id.dd_year, "2018");
        app.click(R.id.btn_save);
        app.await("the refusal", () -> app.shows("This plate is already on your account."));
        assertTrue(app.activity() instanceof AddVehicleActivity);
        assertEquals(3, serverVehicles().size());
    }

    @Test
    public void anEditedYearIsSavedAndADeletedVehicleIsGone() {
        AppDriver app = myAccount(R.id.txt_vehicles, "KLM4821");
        app.clickText("Edit");
        app.await("the edit screen", () -> app.shows("[Year: 2018]"));
        app.type(R.id.dd_year, "2019");
        app.click(R.id.btn_save);
        app.await("the confirmation", () -> app.shows("The vehicle was updated."));
        app.clickText("OK");
        assertEquals("2019", serverVehicle("KLM4821").get("year").getAsString());
        app.back();
        app.click(R.id.txt_vehicles);
        app.await("the list again", () -> app.shows("2019"));
        app.clickText("Edit");
        app.await("the edit screen", () -> app.shows("[Year: 2019]"));
        app.click(R.id.btn_delete);
        app.await("the confirmation", () -> app.shows("The vehicle was removed."));
        app.clickText("OK");
        app.back();
        app.click(R.id.txt_vehicles);
        app.await("the list again", () -> app.shows("TRX2207"));
        assertFalse(app.shows("KLM4821"));
        assertNull(serverVehicle("KLM4821"));
        assertEquals("2", AppDriver.server().state.account("dwhitfield").getAsJsonObject("accountDetail")
                .get("noOfVehicles").getAsString());
    }
}
