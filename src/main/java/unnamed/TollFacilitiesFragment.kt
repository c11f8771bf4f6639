/*
 * Shows a fixed list of eight toll facilities in a RecyclerView backed by TollFacilityAdapter,
 * each with an image, a title label and a description label. init registers a BackStackListener,
 * which onDestroy unregisters, and renders the HTML intro text. It builds the rows through
 * createFacilityData, which looks up both label keys.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.tollfacilities.TollFacilityModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.StringResources as LocaleLabels

class TollFacilitiesFragment : BaseFragment(){
    override fun getResourceId(): Int = R.layout.fragment_toll_facilities


    /**
     * Assigned in init; reading it before then throws.
     */
    lateinit var rvTollFacilitiesList: RecyclerView
    private var backStackListener: BackStackListener? = null


    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text = LocaleLabels.labels?.optString("global_toll_facilities") ?: ""
        val supportFragmentManager = requireActivity().supportFragmentManager
        backStackListener = BackStackListener(supportFragmentManager).also { supportFragmentManager.addOnBackStackChangedListener(it) }
        rvTollFacilitiesList = view.findViewById(R.id.rv_tollfacilities_list)
        rvTollFacilitiesList.layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<CMTextView>(R.id.toll_facilities_description).text =
            AppUtils.parseHtml(LocaleLabels.labels?.optString("global_toll_facilities_description") ?: "")
        // The same HTML label is flattened to plain text for the content description, so the
        // screen reader gets the words without markup.
        view.findViewById<CMTextView>(R.id.toll_facilities_description).contentDescription =
            AppUtils.parseHtml(LocaleLabels.labels?.optString("global_toll_facilities_description") ?: "").toString()

        // Each row pairs a drawable with a title key and a description key; a missing label
        // becomes an empty string.
        val tollFacilitiesList = ArrayList<TollFacilityModel.TollFacilityData>().apply {
            add(createFacilityData(R.drawable.img_gsp, "global_toll_facilities_garden_state", "global_gsp"))
            add(createFacilityData(R.drawable.njtp, "global_toll_facilities_new_jersey_authority", "global_njtp"))
            add(createFacilityData(R.drawable.img_sj, "global_toll_facilities_south_jersey", "global_sj"))
            add(createFacilityData(R.drawable.img_delaware_bay_authority, "global_toll_facilities_delaware_authority", "global_drba"))
            add(createFacilityData(R.drawable.img_delaware_pennsylvania, "global_toll_facilities_delaware_pennsylvania", "global_drpa"))
            add(createFacilityData(R.drawable.img_burlington, "global_toll_facilities_burlington", "global_bcbc"))
            add(createFacilityData(R.drawable.img_delaware_bridge, "global_toll_facilities_delaware_bridge", "global_drjtbc"))
            add(createFacilityData(R.drawable.img_cape_my_country, "global_toll_facilities_cape_may_country", "global_cmc"))
        }

        val adapter = TollFacilityAdapter(mActivity, tollFacilitiesList)
        rvTollFacilitiesList.adapter = adapter

    }

    /**
     * Needs mActivity to be set, because the drawable is loaded through it with a non-null
     * assertion; a detached fragment throws here.
     */
    fun createFacilityData(drawableId: Int, titleKey: String, descriptionKey: String): TollFacilityModel.TollFacilityData {
        return TollFacilityModel.TollFacilityData(
            mActivity!!.getDrawable(drawableId),
            LocaleLabels.labels?.optString(titleKey) ?: "",
            LocaleLabels.labels?.optString(descriptionKey) ?: ""
        )
    }

    override fun onDestroy() {
        // Unregisters the same listener instance that init added, then drops the reference.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }
}
