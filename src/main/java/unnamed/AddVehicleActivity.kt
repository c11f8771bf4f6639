package unnamed

import com.rentatro.ezpassnj.R

/** Hosts the add-vehicle wizard (AddVehicleFragment), started from the vehicle list. */
class AddVehicleActivity : CsBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_common

    override fun initViews() {
        addFragment(R.id.frameLayout, AddVehicleFragment(), "AddVehicleFragment", false)
    }
}
