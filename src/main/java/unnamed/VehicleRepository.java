/*
 * Contract for the account's vehicle requests. Each method takes a request and returns nothing, so
 * results come back through the implementation's response handler, not a return value.
 */
package unnamed;

import com.rentatro.njezpass.entities.vehicle.AddVehicleModel;
import com.rentatro.njezpass.entities.vehicle.GetVehicleModel;
import com.rentatro.njezpass.entities.vehicle.ModelByMakeModel;
import com.rentatro.njezpass.entities.vehicle.PlateTypeModel;
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel;

/** Vehicle requests of the account (remote: RemoteVehicleRepository; local: LocalVehicleRepository). */
public interface VehicleRepository {
    void getVehicleList(GetVehicleModel.Request request);

    void modelFromMake(ModelByMakeModel.Request request);

    void plateTypeByState(PlateTypeModel.Request request);

    /**
     * Add, edit and delete share one request type, so the caller sets request.action to tell them
     * apart.
     */
    void addVehicle(AddVehicleModel.Request request);

    void editVehicle(AddVehicleModel.Request request);

    void deleteVehicle(AddVehicleModel.Request request);

    void getPlateDetails(ALPRModel.Request request);
}
