/*
 * Turns the results of vehicle network requests into calls on a vehicle add screen. Each callback
 * picks its branch by comparing the int request code with RequestType ordinals, so codes must be
 * issued as those ordinals. Requests that load the vehicle list, plate types or models by make, or
 * that read a plate, make, model and year from an uploaded file, each unpack their typed response
 * into a presentation model for the view. Any other code is treated as an add, edit or delete
 * outcome, whose route pops back to VEHICLE_LIST.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.common.Route;
import com.rentatro.njezpass.entities.vehicle.AddVehicleModel;
import com.rentatro.njezpass.entities.vehicle.GetVehicleModel;
import com.rentatro.njezpass.entities.vehicle.ModelByMakeModel;
import com.rentatro.njezpass.entities.vehicle.PlateTypeModel;
import com.rentatro.njezpass.entities.vehicle.Vehicle;
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class VehicleResponseHandler implements ResponseListener {
    /**
     * Must be set before a callback arrives; every branch that touches it dereferences it without
     * a null check.
     */
    public VehicleAddActivityBase view;

    @Override
    public final void onError(NzError.ErrorResponce errorResponce) {
        VehicleAddActivityBase vehicleAddActivityBase = this.view;
        // The progress dialog is hidden and the empty-list state is shown first; the error itself
        // is shown only while getMActivity is non-null.
        vehicleAddActivityBase.hideProgressDialog();
        vehicleAddActivityBase.onVehicleListEmpty();
        CsBaseActivity mActivity = vehicleAddActivityBase.getMActivity();
        if (mActivity != null) {
            mActivity.showErrorResponse(errorResponce);
        }
    }

    @Override
    public final void onFailure(NzError.ErrorResponce errorResponce, int i) {
        VehicleAddActivityBase vehicleAddActivityBase = this.view;
        if (i == RequestType.GET_VEHICLE.ordinal()) {
            // Null and non-null errors take the same steps here, with null passed straight to
            // showErrorResponse.
            if (errorResponce == null) {
                vehicleAddActivityBase.hideProgressDialog();
                vehicleAddActivityBase.onVehicleListEmpty();
                CsBaseActivity mActivity = vehicleAddActivityBase.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            vehicleAddActivityBase.hideProgressDialog();
            vehicleAddActivityBase.onVehicleListEmpty();
            CsBaseActivity mActivity2 = vehicleAddActivityBase.getMActivity();
            if (mActivity2 != null) {
                mActivity2.showErrorResponse(errorResponce);
                return;
            }
            return;
        } else if (i == RequestType.PLATE_TYPE.ordinal() || i == RequestType.MODEL_BY_MAKE.ordinal()) {
            // Failures of these two lookups leave the view untouched, including its progress
            // dialog.
            return;
        } else {
            if (i == RequestType.UPLOAD_FILE.ordinal()) {
                if (errorResponce == null) {
                    // Both branches call handlePlateFetchError, and the error object is not passed
                    // on.
                    vehicleAddActivityBase.handlePlateFetchError();
                } else {
                    vehicleAddActivityBase.handlePlateFetchError();
                }
            } else if (errorResponce == null) {
                // Every other failed code, such as add, edit or delete, reaches
                // handleAddVehicleError with the error, which may be null.
                vehicleAddActivityBase.handleAddVehicleError(null);
            } else {
                vehicleAddActivityBase.handleAddVehicleError(errorResponce);
            }
        }
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        VehicleAddActivityBase vehicleAddActivityBase = this.view;
        if (i == RequestType.GET_VEHICLE.ordinal()) {
            // PresentationModel is an inner class, so an outer GetVehicleModel instance is created
            // just to construct it.
            GetVehicleModel.PresentationModel presentationModel = new GetVehicleModel().new PresentationModel();
            GetVehicleModel.Response response = (GetVehicleModel.Response) obj;
            ArrayList<Vehicle> arrayList = (ArrayList<Vehicle>) response.getVehicleList().getVehicle();
            // A null vehicle list throws NullPointerException here, before the view is touched.
            arrayList.getClass();
            presentationModel.setVehicleList(arrayList);
            // The count comes from the response, not from the size of the list.
            presentationModel.setCount(response.getVehicleList().getCount());
            vehicleAddActivityBase.hideProgressDialog();
            vehicleAddActivityBase.onVehicleModelLoaded(presentationModel);
        } else if (i == RequestType.PLATE_TYPE.ordinal()) {
            PlateTypeModel.PresentationModel presentationModel2 = new PlateTypeModel().new PresentationModel();
            presentationModel2.setPlateTypeList(((PlateTypeModel.Response) obj).getPlateTypeList().getPlateTypeList());
            // Unlike the other success branches, this one does not hide the progress dialog.
            vehicleAddActivityBase.onVehicleListFailed(presentationModel2.getPlateTypeList());
        } else if (i == RequestType.MODEL_BY_MAKE.ordinal()) {
            ModelByMakeModel.PresentationModel presentationModel3 = new ModelByMakeModel().new PresentationModel();
            presentationModel3.setModelList(((ModelByMakeModel.Response) obj).getModelTypeList().getModelList());
            vehicleAddActivityBase.hideProgressDialog();
            vehicleAddActivityBase.onVehiclesLoaded(presentationModel3.getModelList());
        } else if (i == RequestType.UPLOAD_FILE.ordinal()) {
            ALPRModel.PresentationModel presentationModel4 = new ALPRModel().new PresentationModel();
            ALPRModel.Response response2 = (ALPRModel.Response) obj;
            // The plate is read outside the try block, so an exception from a missing first result
            // is not caught below.
            presentationModel4.setPlateNumber(response2.getResults().get(0).getPlate());
            try {
                // The first make_model name is split on an underscore: part one is the make and
                // part two the model, e.g. toyota_camry gives toyota and camry; if fewer than two
                // parts come back, get(1) throws and the catch blanks all three fields.
                presentationModel4.setMake(StringSearchUtils.split(response2.getResults().get(0).getVehicle().getMake_model().get(0).getName(), 6, new String[]{"_"}).get(0));
                presentationModel4.setModel(StringSearchUtils.split(response2.getResults().get(0).getVehicle().getMake_model().get(0).getName(), 6, new String[]{"_"}).get(1));
                List yearParts = StringSearchUtils.split(response2.getResults().get(0).getVehicle().getYear().get(0).getName(), 6, new String[]{"-"});
                // A single part is used as the year unless it is missing; two or more parts use
                // integer division, so 2015-2018 gives 4033 / 2 = 2016, and a non-numeric part
                // throws NumberFormatException into the catch.
                if (yearParts.size() == 1) {
                    String str = (String) yearParts.get(0);
                    if (ObjectUtils.areEqual((String) yearParts.get(0), "missing")) {
                        str = "";
                    }
                    presentationModel4.setYear(str);
                } else if (yearParts.size() > 1) {
                    // A year range such as "2015-2019" resolves to its midpoint.
                    presentationModel4.setYear(String.valueOf((Integer.parseInt((String) yearParts.get(0)) + Integer.parseInt((String) yearParts.get(1))) / 2));
                } else {
                    // A split with no parts leaves the year empty.
                    presentationModel4.setYear("");
                }
            } catch (Exception e) {
                // Make, model and year are cleared together, but the plate number set before the
                // try is kept.
                e.printStackTrace();
                presentationModel4.setMake("");
                presentationModel4.setModel("");
                presentationModel4.setYear("");
            }
            // The view receives the result even when make, model and year were blanked.
            vehicleAddActivityBase.hideProgressDialog();
            vehicleAddActivityBase.onAlprResult(presentationModel4);
        } else {
            // Every code not matched above lands here, not only edit, delete and add.
            AddVehicleModel.PresentationModel presentationModel5 = new AddVehicleModel().new PresentationModel();
            presentationModel5.setRequestCode(i);
            Route route = new Route();
            route.setNextURL("");
            route.setPath("VEHICLE_LIST");
            // The route carries an empty next URL, so the receiver relies on its path and the POP
            // navigation.
            route.setNavigation(Route.NavigationInfo.POP);
            presentationModel5.setRoute(route);
            vehicleAddActivityBase.hideProgressDialog();
            // The message stays empty when appStrings is null or, since JSONObject.optString
            // returns an empty string for a missing key, when the key is absent.
            String str2 = "";
            if (presentationModel5.getRequestCode() == RequestType.EDIT_VEHICLE.ordinal()) {
                JSONObject appStrings2 = StringResources.appStrings;
                String optString2;
                if (!(appStrings2 == null || (optString2 = appStrings2.optString("vehicle_edit_success")) == null)) {
                    str2 = optString2;
                }
            } else if (presentationModel5.getRequestCode() == RequestType.DELETE_VEHICLE.ordinal()) {
                JSONObject appStrings = StringResources.appStrings;
                String optString;
                if (!(appStrings == null || (optString = appStrings.optString("vehicle_delete_success")) == null)) {
                    str2 = optString;
                }
            } else if (presentationModel5.getRequestCode() == RequestType.ADD_VEHICLE.ordinal()) {
                JSONObject appStrings3 = StringResources.appStrings;
                String optString3;
                if (!(appStrings3 == null || (optString3 = appStrings3.optString("vehicle_add_success")) == null)) {
                    str2 = optString3;
                }
            }
            // A non-empty message sends the model to VehicleSuccessAction from the dialog;
            // listController is not called directly on this path.
            if (str2.length() > 0) {
                // The success message is only shown while the screen is still attached.
                if (vehicleAddActivityBase.isAdded() && vehicleAddActivityBase.getMActivity() != null) {
                    FragmentActivity activity = vehicleAddActivityBase.requireActivity();
                    // The dialog button text defaults to empty when appStrings is null or has no
                    // global_ok.
                    String okText = "";
                    JSONObject okStrings = StringResources.appStrings;
                    if (okStrings != null) {
                        String globalOk = okStrings.optString("global_ok");
                        if (globalOk != null) {
                            okText = globalOk;
                        }
                    }
                    CsBaseActivity.showErrorDialog(activity, str2, okText, AlertType.APP_NAME, new VehicleSuccessAction(vehicleAddActivityBase, presentationModel5));
                    return;
                }
                // When the screen is detached, nothing is shown and no listener is notified.
                return;
            }
            // Only an empty message reaches here; a null listController means the change is not
            // reported.
            VehicleFormListener vehicleFormListener2 = vehicleAddActivityBase.listController;
            if (vehicleFormListener2 != null) {
                vehicleFormListener2.onVehicleChanged(presentationModel5);
            }
        }
    }
}
