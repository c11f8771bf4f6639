package tollserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * The vehicle actions of the server replacement: an account's vehicles (getVehicleList, addVehicleList,
 * editVehicleList, deleteVehicleList), the models of a make (modelFromMake) and the plate types of a state
 * (plateTypeByState), from the data file's "vehicles" key. Also the stand-in for the plate-recognition service
 * (recognizePlate), which can't be had: it takes the photo and reads no plate, so the user types it.
 */
final class VehicleActions {

    private VehicleActions() {
    }

    private static JsonObject vehicles(TollState state) {
        return state.data.getAsJsonObject("vehicles");
    }

    private static String message(TollState state, String name) {
        return vehicles(state).getAsJsonObject("messages").get(name).getAsString();
    }

    /** The vehicles of the session's account (kept under its username), or null without a session. */
    private static JsonArray accountVehicles(TollState state, JsonObject body) {
        JsonElement vehicles = accountData(state, body, "vehicles", new JsonArray());
        return vehicles == null ? null : vehicles.getAsJsonArray();
    }

    /**
     * The data of the session's account under a top-level key's "accounts" (kept under its username, starting as
     * fresh), or null without a session.
     */
    static JsonElement accountData(TollState state, JsonObject body, String key, JsonElement fresh) {
        JsonObject account = state.sessionAccount(body);
        if (account == null) {
            return null;
        }
        JsonObject accounts = state.data.getAsJsonObject(key).getAsJsonObject("accounts");
        String username = TollState.text(account, "username");
        if (!accounts.has(username)) {
            accounts.add(username, fresh);
        }
        return accounts.get(username);
    }

    static JsonObject noSession(TollState state) {
        return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
    }

    /** A page of the vehicles: startIndex is the first row, counted from 1 (0 reads as 1); count the page size. */
    static JsonObject getVehicleList(TollState state, JsonObject body) {
        JsonArray all = accountVehicles(state, body);
        if (all == null) {
            return noSession(state);
        }
        int from = Math.max(number(body, "startIndex", 1), 1) - 1;
        int size = number(body, "count", all.size());
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && page.size() < size; i++) {
            page.add(all.get(i));
        }
        JsonObject vehicleList = new JsonObject();
        vehicleList.addProperty("count", String.valueOf(all.size()));
        vehicleList.add("vehicle", page);
        JsonObject reply = TollState.ok();
        reply.add("vehicleList", vehicleList);
        return reply;
    }

    /** The models of a make, as "CODE~Name" entries; an unknown make has none. */
    static JsonObject modelFromMake(TollState state, JsonObject body) {
        JsonObject models = vehicles(state).getAsJsonObject("models");
        String make = TollState.text(body, "make").toUpperCase();
        return listReply("modelTypeList", "modelList", models.has(make) ? models.get(make) : new JsonArray());
    }

    /** The plate types of a state, as "CODE~Name" entries; a state without its own list has the default ones. */
    static JsonObject plateTypeByState(TollState state, JsonObject body) {
        JsonObject types = vehicles(state).getAsJsonObject("plateTypes");
        String name = TollState.text(body, "state").toUpperCase();
        return listReply("plateTypeList", "plateTypeList", types.has(name) ? types.get(name) : types.get("default"));
    }

    /** A reply holding the list inside an object, as {outer: {inner: list}}. */
    static JsonObject listReply(String outer, String inner, JsonElement list) {
        JsonObject wrapper = new JsonObject();
        wrapper.add(inner, list);
        JsonObject reply = TollState.ok();
        reply.add(outer, wrapper);
        return reply;
    }

    /** Adds a vehicle; an empty or too long plate, or one already on the account in that state, is refused. */
    static JsonObject addVehicleList(TollState state, JsonObject body) {
        JsonArray all = accountVehicles(state, body);
        if (all == null) {
            return noSession(state);
        }
        JsonObject refused = checkPlate(state, all, body, "");
        if (refused != null) {
            return refused;
        }
        int next = 1;
        for (JsonElement element : all) {
            next = Math.max(next, number(element.getAsJsonObject(), "vehicleId", 0) + 1);
        }
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicleId", String.valueOf(next));
        fill(vehicle, body);
        all.add(vehicle);
        countVehicles(state, body, all);
        return TollState.ok();
    }

    /** Saves the changes of a vehicle (by vehicleId); a new plate is checked as on adding. */
    static JsonObject editVehicleList(TollState state, JsonObject body) {
        return change(state, body, false);
    }

    /** Deletes a vehicle (by vehicleId). */
    static JsonObject deleteVehicleList(TollState state, JsonObject body) {
        return change(state, body, true);
    }

    private static JsonObject change(TollState state, JsonObject body, boolean delete) {
        JsonArray all = accountVehicles(state, body);
        if (all == null) {
            return noSession(state);
        }
        JsonObject vehicle = find(all, TollState.text(body, "vehicleId"));
        if (vehicle == null) {
            return TollState.error("1054", message(state, "noVehicle"));
        }
        if (delete) {
            all.remove(vehicle);
            countVehicles(state, body, all);
            return TollState.ok();
        }
        JsonObject refused = checkPlate(state, all, body, TollState.text(vehicle, "vehicleId"));
        if (refused != null) {
            return refused;
        }
        fill(vehicle, body);
        return TollState.ok();
    }

    /**
     * Stand-in for the plate-recognition service (a multipart photo upload): it reads the photo and recognises
     * no plate, which the app takes as a failed read, so the user types the plate.
     */
    static JsonObject recognizePlate(InputStream photo) throws IOException {
        photo.readAllBytes();
        JsonObject reply = new JsonObject();
        reply.add("results", new JsonArray());
        return reply;
    }

    private static JsonObject checkPlate(TollState state, JsonArray all, JsonObject body, String ownId) {
        String plate = TollState.text(body, "plateNumber").trim();
        if (plate.isEmpty() || plate.length() > 10) {
            return TollState.error("1050", message(state, "badPlate"));
        }
        for (JsonElement element : all) {
            JsonObject other = element.getAsJsonObject();
            if (TollState.text(other, "plateNumber").equalsIgnoreCase(plate)
                    && TollState.text(other, "state").equalsIgnoreCase(TollState.text(body, "plateSate"))
                    && !TollState.text(other, "vehicleId").equals(ownId)) {
                return TollState.error("1051", message(state, "duplicatePlate"));
            }
        }
        return null;
    }

    /** Copies the request's fields under the names the app's Vehicle model reads. */
    private static void fill(JsonObject vehicle, JsonObject body) {
        vehicle.addProperty("plateNumber", TollState.text(body, "plateNumber").trim().toUpperCase());
        vehicle.addProperty("state", TollState.text(body, "plateSate"));
        vehicle.addProperty("country", TollState.text(body, "vehicleCountry"));
        vehicle.addProperty("plateType", TollState.text(body, "plateTypedesc"));
        vehicle.addProperty("make", TollState.text(body, "vehicleMake"));
        vehicle.addProperty("model", TollState.text(body, "vehicleModel"));
        vehicle.addProperty("year", TollState.text(body, "vehicleYear"));
        vehicle.addProperty("vehicleType", TollState.text(body, "vehicleType"));
        vehicle.addProperty("iagCode", TollState.text(body, "vehicleType"));
        vehicle.addProperty("isRentalVehicle", TollState.text(body, "isRental"));
        vehicle.addProperty("vehicleStartdate", TollState.text(body, "vehicleStartdate"));
        vehicle.addProperty("vehicelStartTime", TollState.text(body, "vehicelStartTime"));
        vehicle.addProperty("vehicleEnddate", TollState.text(body, "vehicleEnddate"));
        vehicle.addProperty("vehicleEndTime", TollState.text(body, "vehicleEndTime"));
    }

    private static void countVehicles(TollState state, JsonObject body, JsonArray all) {
        JsonObject detail = state.sessionAccount(body).getAsJsonObject("accountDetail");
        detail.addProperty("noOfVehicles", String.valueOf(all.size()));
    }

    private static JsonObject find(JsonArray all, String vehicleId) {
        for (JsonElement element : all) {
            if (TollState.text(element.getAsJsonObject(), "vehicleId").equals(vehicleId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int number(JsonObject object, String name, int otherwise) {
        try {
            return Integer.parseInt(TollState.text(object, name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
