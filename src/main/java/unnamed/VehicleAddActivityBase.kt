/*
 * Gives the add-vehicle screens the calls that add a vehicle, fetch a plate's vehicle details and
 * fetch a make's models, along with error handling for those calls. onCreate builds a
 * VehicleFormListener tied to the activity and this fragment, and a VehicleAddController whose
 * VehicleResponseHandler has this fragment as its view. The fetch methods reuse that handler in
 * new remote repositories. isRequestInProgress is one flag shared by every instance, and it is
 * cleared when an add fails.
 */
package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.vehicle.GetVehicleModel
import com.rentatro.njezpass.entities.vehicle.ModelByMakeModel
import com.rentatro.njezpass.entities.vehicle.Vehicle
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.ezpassnj.R

/**
 * Base fragment for the add-vehicle screens. Subclasses override the result callbacks.
 */
abstract class VehicleAddActivityBase : BaseFragment(), PopCurrentable {

    /**
     * Both are null until onCreate runs; before that the fetch methods send nothing, and
     * addVehicle shows the progress dialog but skips the call.
     */
    @JvmField var listController: VehicleFormListener? = null
    @JvmField var addController: VehicleAddController? = null

    open fun onVehicleModelsLoaded(list: List<*>) {}
    open fun onVehicleMakesLoaded(list: List<*>) {}
    open fun onVehicleListEmpty() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if no activity is attached when the fragment is created.
        val activity = mActivity!!
        val form = VehicleFormListener().apply {
            this.activity = activity
            this.host = this@VehicleAddActivityBase
        }
        addController = VehicleAddController().apply {
            responseHandler = VehicleResponseHandler().apply { view = this@VehicleAddActivityBase }
        }
        listController = form
    }

    /**
     * Final, so every subclass pops the top back-stack entry of the activity.
     */
    final override fun popCurrent() {
        mActivity?.supportFragmentManager?.popBackStack()
    }

    /** Sends the vehicle of the add-vehicle steps (in the order AddVehicleFragment's step 2 hands them). */
    fun addVehicle(
        plateNumber: String?, country: String?, state: String?, vehicleClass: String?,
        make: String?, model: String?, year: String?, plateType: String?, isRental: Boolean,
        startDate: String, startTime: String, endDate: String, endTime: String,
        skipPlateValidation: String?
    ) {
        showProgressDialog()
        // A rental is flagged as "Y"; otherwise the field is an empty string, never "N".
        val vehicle = Vehicle(
            country, if (isRental) "Y" else "", make, model, plateNumber, plateType, state, "", "", vehicleClass, year,
            skipPlateValidation, false
        ).apply {
            // The rental window is set on the vehicle after construction, for rentals and
            // non-rentals alike.
            vehicleStartdate = startDate
            vehicelStartTime = startTime
            vehicleEnddate = endDate
            vehicleEndTime = endTime
        }
        addController?.addVehicle(vehicle, VehicleAction.ADD_VEHICLE)
    }

    fun handleAddVehicleError(error: NzError.ErrorResponce?) {
        val errCode = error?.error
        hideProgressDialog()
        isRequestInProgress = false
        // This error code is shown as it is and skips the checks below, which require a non-null
        // error and a non-null description.
        if (errCode == "1053") {
            mActivity?.showErrorResponse(error)
            return
        }
        val desc = error!!.error_description!!
        // An English or Spanish phrase about additional overdue violations first stores the
        // description in AbstractHelper.lastErrorDescription and then opens
        // AddPlateMaintenanceFragment; any other description is shown as a plain error.
        if (desc.contains("account has additional violations due of", false)
            || error.error_description!!.contains(
                "tienen infracciones adicionales vencidas que suman una cantidad de ", false
            )
        ) {
            AbstractHelper.lastErrorDescription = error.error_description!!
            mActivity?.addFragment(R.id.frameLayout, AddPlateMaintenanceFragment(), "AddVehicleFragment", false)
        } else {
            mActivity?.showErrorResponse(error)
        }
    }

    fun fetchVehicleList(state: String, plateNumber: String) {
        val controller = addController
        if (controller != null) {
            val dataSource = DataSource.REMOTE
            val handler = controller.responseHandler
            val repository: VehicleRepository = when (dataSource) {
                DataSource.LOCAL -> LocalVehicleRepository()
                // Replies go to the controller's response handler created in onCreate.
                DataSource.REMOTE -> RemoteVehicleRepository().also { it.handler = handler }
            }
            val accountId = AppConfig.accountId
            // With no account ID in AppConfig, no request is built and nothing is sent.
            val request = if (accountId != null) GetVehicleModel.Request(accountId, state, plateNumber) else null
            request?.action = "getVehicleList"
            if (request != null) {
                repository.getVehicleList(request)
            }
        }
    }

    fun handlePlateFetchError() {
        hideProgressDialog()
        // Missing strings become empty, so the error can show a blank title or message.
        val title = StringResources.jsonStrings?.optString("gobal_error") ?: ""
        val message = StringResources.jsonStrings?.optString("vehicles_unable_to_fetch_plate_details") ?: ""
        val response = NzError.ErrorResponce(title, message)
        mActivity?.showErrorResponse(response)
    }

    fun fetchModelsByMake(vehicleMake: String) {
        val controller = addController
        if (controller != null) {
            // Unlike fetchVehicleList, this sets the repository class's shared language before the
            // request.
            RemoteVehicleRepository.language = NJEZPassApplication.language
            val dataSource = DataSource.REMOTE
            val handler = controller.responseHandler
            val repository: VehicleRepository = when (dataSource) {
                DataSource.LOCAL -> LocalVehicleRepository()
                DataSource.REMOTE -> RemoteVehicleRepository().also { it.handler = handler }
            }
            val request = ModelByMakeModel.Request(vehicleMake)
            request.action = "modelFromMake"
            repository.modelFromMake(request)
        }
    }

    open fun onAlprResult(result: ALPRModel.PresentationModel) {}

    open fun onVehicleModelLoaded(result: GetVehicleModel.PresentationModel) {}

    /** The models of the chosen make. */
    open fun onVehiclesLoaded(list: List<*>?) {}

    /** The plate types of the chosen state. */
    open fun onVehicleListFailed(list: List<*>?) {}

    companion object {
        /**
         * JvmField on a companion makes this one static flag for all instances and subclasses.
         */
        @JvmField var isRequestInProgress = false
    }
}
