package unnamed

import android.view.View
import com.rentatro.ezpassnj.R

/**
 * Sign-up page 4 (vehicles and tags): a frame (vehicle_main_frame) that shows the vehicle list
 * ([VehicleTagsFragment]) and, in its place, the add/edit vehicle screen opened from it. Rows of
 * the list open the edit screen through this page ([SignUpVehicleListAdapter.itemListener]).
 */
class AddVehicleTagsMainFragment : SignUpBaseFragment() {

    override fun getResourceId(): Int = R.layout.fragment_add_vehicle_tags_main

    override fun init(view: View) {
        val vehicleTagsFragment = VehicleTagsFragment()
        vehicleTagsFragment.vehicleTagsViewModel = this
        signUpActivity.supportFragmentManager.beginTransaction()
            .add(R.id.vehicle_main_frame, vehicleTagsFragment, "VehicleTagsFragment")
            .commitAllowingStateLoss()
    }

    /** Back to this page restores the vehicle list's tag quantity. */
    override fun onBackPressed(): Boolean {
        (signUpActivity.supportFragmentManager.findFragmentByTag("VehicleTagsFragment") as? VehicleTagsFragment)
            ?.onBackPressed()
        return true
    }
}
