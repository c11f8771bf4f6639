package unnamed;

import android.content.Context;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.vehicle.AddVehicleModel;
import com.rentatro.njezpass.entities.vehicle.GetVehicleModel;
import com.rentatro.njezpass.entities.vehicle.ModelByMakeModel;
import com.rentatro.njezpass.entities.vehicle.PlateTypeModel;
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel;

import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the vehicle requests of the account (list, models of a make, plate types of a state, add,
 * edit, delete, plate recognition of a photo) and hands each answer, by RequestType ordinal, to
 * the handler. Plate type, model list and plate recognition answers carry no status code.
 */
public final class RemoteVehicleRepository extends ApiClientBase implements VehicleRepository, ResultErrorListener {
    /** Language of the model and plate-type lists; set by the screens before asking. */
    public static String language = "";
    public static Context context;
    public ResponseListener handler;

    @Override
    public final void getVehicleList(GetVehicleModel.Request request) {
        invokeWithRequest("getVehicleList", request, RequestType.GET_VEHICLE, this);
    }

    @Override
    public final void modelFromMake(ModelByMakeModel.Request request) {
        request.setLanguage(language);
        invokeWithRequest("modelFromMake", request, RequestType.MODEL_BY_MAKE, this);
    }

    @Override
    public final void plateTypeByState(PlateTypeModel.Request request) {
        request.setLanguage(language);
        invokeWithRequest("plateTypeByState", request, RequestType.PLATE_TYPE, this);
    }

    @Override
    public final void addVehicle(AddVehicleModel.Request request) {
        invokeWithRequest("addVehicleList", request, RequestType.ADD_VEHICLE, this);
    }

    @Override
    public final void editVehicle(AddVehicleModel.Request request) {
        invokeWithRequest("editVehicleList", request, RequestType.EDIT_VEHICLE, this);
    }

    @Override
    public final void deleteVehicle(AddVehicleModel.Request request) {
        invokeWithRequest("deleteVehicleList", request, RequestType.DELETE_VEHICLE, this);
    }

    /** Sends the photo as the multipart "upload" part to the recognition URL (url + key). */
    @Override
    public final void getPlateDetails(ALPRModel.Request request) {
        RequestBody body = RequestBody.create(request.getFile(), MediaType.get("image/jpeg"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("upload", request.getFile().getName(), body);
        ApiCallDispatcher.enqueue(this.apiService.getPlateDetails(ServerConfig.url(request.getUrl()) + request.getSecretKey(), part), RequestType.UPLOAD_FILE.ordinal(), this);
    }

    @Override
    public final void onResult(ApiResponse response, int requestType) {
        ResponseListener handler = this.handler;
        if (response.header.success) {
            ViewUtils.logDebug(RemoteVehicleRepository.class, "vehicle success..");
            Object body = response.body;
            if (RequestType.PLATE_TYPE.ordinal() != requestType && RequestType.MODEL_BY_MAKE.ordinal() != requestType && RequestType.UPLOAD_FILE.ordinal() != requestType) {
                BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) body;
                if (!ErrorUtils.isIgnorableCode(baseResponse.getStatusCode())) {
                    ErrorUtils.notifyErrorResponse(baseResponse, requestType, handler);
                    return;
                }
            }
            // A photo with no recognised plate counts as a failure with no error.
            if (RequestType.UPLOAD_FILE.ordinal() == requestType && ((ALPRModel.Response) body).getResults().size() == 0) {
                if (handler != null) {
                    handler.onFailure(null, requestType);
                }
                return;
            }
            if (handler != null) {
                handler.onSuccess(requestType, body);
            }
        } else if (handler != null) {
            handler.onFailure(ViewUtils.buildErrorResponse("vehicle fail..", response, Logger.getLogger(RemoteVehicleRepository.class.getName()), response), requestType);
        }
    }

    @Override
    public final void onError(Throwable error) {
        ErrorUtils.handleError(this.handler, error);
    }
}
