package unnamed;

import com.rentatro.njezpass.entities.vehicle.AddVehicleModel;
import com.rentatro.njezpass.entities.vehicle.GetVehicleModel;
import com.rentatro.njezpass.entities.vehicle.ModelByMakeModel;
import com.rentatro.njezpass.entities.vehicle.PlateTypeModel;
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel;

/**
 * The LOCAL source of the vehicle requests (the callers always pick REMOTE): like the app's other
 * local sources it accepts the requests and sends nothing.
 */
public final class LocalVehicleRepository implements VehicleRepository {
    @Override
    public final void getVehicleList(GetVehicleModel.Request request) {
    }

    @Override
    public final void modelFromMake(ModelByMakeModel.Request request) {
    }

    @Override
    public final void plateTypeByState(PlateTypeModel.Request request) {
    }

    @Override
    public final void addVehicle(AddVehicleModel.Request request) {
    }

    @Override
    public final void editVehicle(AddVehicleModel.Request request) {
    }

    @Override
    public final void deleteVehicle(AddVehicleModel.Request request) {
    }

    @Override
    public final void getPlateDetails(ALPRModel.Request request) {
    }
}
