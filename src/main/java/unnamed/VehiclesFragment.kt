/*
 * Lists the user's vehicles under two tabs, active and archived, and loads them page by page.
 * fetchVehicleList is called with an offset and pageSize from onCreate, onResume, the search
 * listener and onScrollChanged. Each answer arrives in onVehicleModelLoaded, which sorts that page
 * into activeVehicles or archivedVehicles, picks a tab, and builds or refreshes the adapter.
 * currentPage and isLoadingPage are shared by all these paths: a scroll to the bottom advances the
 * offset and blocks further loads until a page arrives.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.apollo.ui.CMSearchView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.entities.vehicle.GetVehicleModel
import com.rentatro.njezpass.entities.vehicle.Vehicle
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Date

/**
 * The fragment itself is the listener added to the scroll view's ViewTreeObserver, which is how it
 * learns that the user has reached the bottom.
 */
class VehiclesFragment : VehicleAddActivityBase(),
    ViewTreeObserver.OnScrollChangedListener {

    private var vehiclesTabsLayout: View? = null
    @JvmField var myVehiclesTab: CMTextView? = null
    @JvmField var archiveVehiclesTab: CMTextView? = null
    @JvmField var vehicleAdapter: VehicleListAdapter? = null
    private var addVehicleButton: TextView? = null
    private var vehiclesInfoLayout: ViewGroup? = null
    @JvmField var emptyVehiclesLayout: View? = null
    private var vehiclesRecycler: RecyclerView? = null
    private var addMenuItem: View? = null
    private var backStackListener: BackStackListener? = null
    @JvmField var vehicleSearchView: CMSearchView? = null
    @JvmField var hasMorePages = false
    private var vehiclesScrollView: NestedScrollView? = null
    private var loadingProgressBar: ProgressBar? = null
    /**
     * Guards onScrollChanged. It is set true when a scroll load starts, set false only when a page
     * arrives with items still missing, and left true once everything is loaded.
     */
    private var isLoadingPage = false
    /**
     * Items accumulate across pages. They are cleared only where paging restarts from offset 1.
     */
    @JvmField val activeVehicles: ArrayList<Vehicle> = ArrayList()
    @JvmField val archivedVehicles: ArrayList<Vehicle> = ArrayList()
    /** True while the My Vehicles tab is shown (set by TabClickListener). */
    @JvmField var showingActive = true
    /** The search text of each tab, kept while the other tab is shown. */
    @JvmField var activeQuery: String? = null
    @JvmField var archivedQuery: String? = null
    /**
     * Starts empty. Only the search listener compares it with the day-pass status filter, to
     * choose a server search over a local filter.
     */
    @JvmField var vehicleStatusFilter = ""
    @JvmField var vehicleSearchTerm = ""
    /**
     * currentPage is sent as the first fetch argument and grows by pageSize per scroll load, so it
     * acts as an offset, not a page number, counted from 1. From the start value of 1 it goes 1,
     * 21, 41, as it does after a reset.
     */
    private val pageSize = 20
    private var currentPage = 1

    /**
     * An empty list hides the list, search, tabs and menu, and shows the empty layout with the add
     * button.
     */
    override fun onVehicleListEmpty() {
        setVehiclesVisible(false)

    }

    //setting adapter for user's selected vehicle tab.
    fun setupAdapter(vehicleList: ArrayList<Vehicle>?) {
        // A new adapter is built on each call, taking the archive tab's selected state at that
        // moment as its third argument.
        setVehiclesVisible(true)

        vehicleAdapter = VehicleListAdapter(
            activity,
            vehicleList,
            archiveVehiclesTab?.isSelected
        )
        vehiclesRecycler?.adapter = vehicleAdapter
        // Removing before adding keeps this fragment registered only once, since init has already
        // added it; a second registration would run onScrollChanged twice per scroll.
        vehiclesScrollView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        vehiclesScrollView?.viewTreeObserver?.addOnScrollChangedListener(this)
        AppLogger.logError(
            "scrollView Not Initialized",
            mActivity?.localClassName.toString()
        )
    }

    private fun setVehiclesVisible(visible: Boolean) {
        vehiclesInfoLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        vehicleSearchView?.visibility = if (visible) View.VISIBLE else View.GONE
        addMenuItem?.visibility = if (visible) View.VISIBLE else View.GONE
        vehiclesTabsLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        emptyVehiclesLayout?.visibility = if (visible) View.GONE else View.VISIBLE
        addVehicleButton?.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    /**
     * A back press on the archive tab switches to My Vehicles by clicking that tab and returns
     * false; on the My Vehicles tab it returns true.
     */
    override fun onBackPressed(): Boolean {
        if (archiveVehiclesTab?.isSelected == true) {
            myVehiclesTab?.performClick()
            return false
        }
        return true
    }

    override fun getResourceId() = R.layout.fragment_vehicles

    override fun init(view: View) {
        val mFragmentManager = requireActivity().supportFragmentManager
        // The listener is kept in a field so that onDestroy can remove the same instance from the
        // activity's fragment manager.
        backStackListener = BackStackListener(
            mFragmentManager
        ).also { mFragmentManager.addOnBackStackChangedListener(it) }

        val toolbarTitleView = view.findViewById<CMTextView>(R.id.toolbar_title)
        vehiclesScrollView = view.findViewById(R.id.scrollView2)
        loadingProgressBar = view.findViewById(R.id.progressBar)

        addMenuItem = view.findViewById(R.id.menu)
        addMenuItem?.contentDescription = StringResources.localizedStrings.optString("vehicles_add_vehicle") ?: ""
        if (toolbarTitleView != null) {
            toolbarTitleView.text = StringResources.localizedStrings.optString("global_vehicles") ?: ""

        }
        view.findViewById<View>(R.id.btn_request_supplies).setOnClickListener {
            DeviceOrderUtil.requestSupplies(requireContext())
        }
        addMenuItem?.visibility = View.VISIBLE
        view.findViewById<View>(R.id.view_line).visibility = View.GONE
        vehiclesScrollView?.viewTreeObserver?.addOnScrollChangedListener(this)

        vehiclesTabsLayout = view.findViewById(R.id.vehicles_tabslayout)
        myVehiclesTab = view.findViewById(R.id.my_veh_tab)
        myVehiclesTab?.isSelected = true
        myVehiclesTab?.setOnClickListener(TabClickListener(this, view, 0))
        archiveVehiclesTab = view.findViewById(R.id.archive_veh_tab)
        archiveVehiclesTab?.setOnClickListener(TabClickListener(this, view, 1))
        vehicleSearchView = view.findViewById(R.id.search_vehicle)
        emptyVehiclesLayout = view.findViewById(R.id.layout_empty_vehicles)
        // This checks the visibility the layout starts with, before any data arrives. Later
        // visibility changes do not update these accessibility settings.
        if (emptyVehiclesLayout?.visibility == View.VISIBLE) {
            emptyVehiclesLayout?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            emptyVehiclesLayout?.isFocusableInTouchMode = true
            emptyVehiclesLayout?.isFocusable = true
        }


        vehiclesInfoLayout = view.findViewById(R.id.layout_vehicles_info)

        addVehicleButton = view.findViewById(R.id.btn_add_vehicle)

        vehiclesRecycler = view.findViewById(R.id.recycler_vehicles)

        vehiclesRecycler?.layoutManager = LinearLayoutManager(mActivity)
        // The recycler sits inside the NestedScrollView with nested scrolling off, so the outer
        // view does the scrolling. That is why paging listens to the scroll view and not to the
        // recycler.
        vehiclesRecycler?.isNestedScrollingEnabled = false
        // Under the day-pass filter, a new search discards both lists, resets the offset to 1 and
        // asks the server again, with the term kept in vehicleSearchTerm. Otherwise the term is
        // stored and the items already loaded are filtered in the adapter.
        vehicleSearchView?.setSearchTextChangeListener { s ->
            if (vehicleStatusFilter == VehicleStatusFilter.DAY_PASS_VEHICLES.statusFilter) {
                activeVehicles.clear()
                archivedVehicles.clear()
                currentPage = 1
                showProgressDialog()
                vehicleStatusFilter = VehicleStatusFilter.DAY_PASS_VEHICLES.statusFilter
                vehicleSearchTerm = s
                fetchVehicleList(currentPage.toString(), pageSize.toString())
            } else {
                vehicleSearchTerm = s
                (activity)?.let { vehiclesSearch(s, it) }
            }
        }
        view.findViewById<CMTextView>(R.id.txt_no_vehicles).text =
            "vehicles_no_vehicles".getLocalizedString()
        view.findViewById<CMTextView>(R.id.empty_txt).text =
            "vehicles_no_vehicles_on_file".getLocalizedString()
        view.findViewById<CMTextView>(R.id.txt_vehicles_linked).text =
            AppUtils.parseHtml("vehicles_linked".getLocalizedString() ?: "")

        addVehicleButton?.text = "vehicles_add_vehicle".getLocalizedString()
        vehicleSearchView?.setHint("vehicle_plate_number".getLocalizedString())
        myVehiclesTab?.text = "vehicle_my_vehicles".getLocalizedString()
        archiveVehiclesTab?.text = "vehicle_archive_vehicles".getLocalizedString()

        addMenuItem?.contentDescription = "vehicles_add_vehicle".getLocalizedString()


        // The flag string holds one character per feature; anything but '1' at the feature's index disables it
        val feature = FeatureFlag.VEHICLE_INSERT
        val flags = AccessibilityUtils.userPermissions
        // A null or too short flag string leaves the feature on. For example, with flags "101" an
        // index of 1 reads '0' and disables adding. An index of 2 reads '1' and enables it, and an
        // index of 5 is past the end, so adding stays enabled.
        val isEnabled = !(flags != null && flags.length > feature.value && '1' != flags[feature.value])
        if (!isEnabled) {
            // When disabled, both add controls are dimmed and get no click listener, so neither
            // one can open AddVehicleActivity.
            addVehicleButton?.isEnabled = false
            addVehicleButton?.alpha = 0.5f // visually indicate disabled state
            addMenuItem?.isEnabled = false
            addMenuItem?.alpha = 0.5f // visually indicate disabled state
        } else {
            addVehicleButton?.accessibilityDelegate = ActionAccessibilityDelegate(0)
            addVehicleButton?.setOnClickListener {
                activity?.startActivity(
                    Intent(
                        activity,
                        AddVehicleActivity::class.java
                    )
                )
            }
            addMenuItem?.setOnClickListener {
                activity?.startActivity(
                    Intent(
                        activity,
                        AddVehicleActivity::class.java
                    )
                )
            }
        }
        vehicleSearchView?.accessibilityDelegate = ActionAccessibilityDelegate(6)

    }


    /** Filters the shown vehicles by plate number ([query]; empty shows all). */
    fun vehiclesSearch(query: String, activity: androidx.fragment.app.FragmentActivity) {
        // Before the first page builds vehicleAdapter, this call does nothing, because the safe
        // call skips a null adapter.
        vehicleAdapter?.filter?.filter(query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The first page is requested only when a network is connected. Otherwise an error dialog
        // is shown, and nothing here requests the list again.
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            showProgressDialog()
            fetchVehicleList(currentPage.toString(), pageSize.toString())
        }else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.localizedStrings.optString("global_check_connection") ?: "",
                StringResources.localizedStrings.optString("global_ok") ?: "",
                AlertType.ERROR, {}
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // When isRequestInProgress is set, the list is emptied and paging restarts from offset 1.
        // notifyDataSetChanged runs after clearing, so the adapter shows no stale rows while
        // loading.
        if (isRequestInProgress) {
            isRequestInProgress = false
            currentPage = 1
            activeVehicles.clear()
            archivedVehicles.clear()
            vehicleAdapter?.notifyDataSetChanged()
            showProgressDialog()
            fetchVehicleList(currentPage.toString(), pageSize.toString())
        }
    }

    override fun onScrollChanged() {
        // The observer can call back after the fragment is detached. Returning early avoids a
        // fetch for a fragment with no activity.
        if (!isAdded) {
            return
        }

        val sv =
            vehiclesScrollView ?: return
        val child =
            sv.getChildAt(sv.childCount - 1)

        // diff is how far the content's bottom lies below the visible bottom. For example, a child
        // bottom of 2000 with a height of 800 and a scrollY of 1200 gives 0, so the next page
        // loads and currentPage moves from 1 to 21.
        val diff = child.bottom - (sv.height + sv.scrollY)

        if (diff <= 0 && !isLoadingPage) {
            isLoadingPage = true
            currentPage += pageSize
            loadingProgressBar?.visibility = View.VISIBLE
            fetchVehicleList(currentPage.toString(), pageSize.toString())
        }

    }

    override fun onVehicleModelLoaded(getVehicleModel: GetVehicleModel.PresentationModel) {
        loadingProgressBar?.visibility = View.GONE

        getVehicleModel.count?.toInt()
        // count!! throws a NullPointerException when the response carries no count. The count is
        // used both for the profile and to decide when paging ends.
        val vehicleCount: Int = getVehicleModel.count?.toInt()!!

        mActivity?.applicationInstance?.profilePresentation!!.noOfVehicles =
            vehicleCount.toString()
        if (getVehicleModel.vehicleList?.isNotEmpty() == true) {
            archiveVehiclesTab?.isSelected = false
            vehiclesInfoLayout?.visibility = View.VISIBLE
            vehicleSearchView?.visibility = View.VISIBLE
            emptyVehiclesLayout?.visibility = View.GONE
            getVehicleModel.vehicleList?.let { tempList ->
                for (i in tempList.indices) {

                    // A missing end time defaults to "12:00 AM". An end date that fails to parse
                    // is logged and treated as no end date, so that vehicle stays active.
                    val dateEnd = if (!TextUtils.isEmpty(tempList[i].vehicleEnddate)) {
                        val endDate = tempList[i].vehicleEnddate
                        val endTime: String =
                            if (!TextUtils.isEmpty(tempList[i].vehicleEndTime)) {
                                tempList[i].vehicleEndTime
                            } else {
                                "12:00 AM"
                            }
                        val endDateTime = "$endDate $endTime"
                        AppLogger.logDebug("dataFormat", "Started", "vehicleFragment")
                        val parsedDate = try {
                            EntityConstants.apiDateTimeFormat.parse(
                                endDateTime
                            )
                        } catch (e: Exception) {
                            AppLogger.logError(
                                "VehiclesDataFormat $e",
                                "vehicleFragment"
                            )
                            null
                        }
                        AppLogger.logDebug("dataFormat", "Ended", "vehicleFragment")
                        parsedDate
                    } else {
                        null
                    }

                    // A vehicle is archived only when its end date has passed and it is a rental
                    // or a temp plate, with either flag reading "true" or "Y" in any case. For
                    // example, a past end date with isTempPlate "y" archives the vehicle, while a
                    // past end date with both flags "N" keeps it active.
                    if (dateEnd != null &&
                        dateEnd.before(Date()) &&
                        ("true".equals(tempList[i].isRentalVehicle, ignoreCase = true) ||
                                "Y".equals(tempList[i].isRentalVehicle, ignoreCase = true) ||
                                "true".equals(tempList[i].isTempPlate, ignoreCase = true) ||
                                "Y".equals(tempList[i].isTempPlate, ignoreCase = true))
                    ) {
                        archivedVehicles.add(tempList[i])
                    } else {
                        activeVehicles.add(tempList[i])
                    }
                }
            }
            // Clicking a tab selects the list to show; a later page keeps the archive tab while it
            // is shown. The empty layout is shown only when this page left both lists empty.
            if (activeVehicles.isNotEmpty() && (showingActive || archivedVehicles.isEmpty())) {
                myVehiclesTab?.performClick()
            } else if (archivedVehicles.isNotEmpty()) {
                archiveVehiclesTab?.performClick()
            } else if (activeVehicles.isEmpty()) {
                emptyVehiclesLayout?.visibility = View.VISIBLE
            }
            // Only the first loaded page builds the adapter; later pages just notify the existing
            // adapter that the data changed.
            if (vehicleAdapter == null) {
                setupAdapter(activeVehicles)
            } else {
                vehicleAdapter?.notifyDataSetChanged()
            }
            addVehicleButton?.visibility = View.GONE
            addMenuItem?.visibility = View.VISIBLE
            vehiclesTabsLayout?.visibility = View.VISIBLE
        } else if (currentPage == 1) {
            setVehiclesVisible(false)
        }
        // Paging ends when both lists together hold at least count items. For example, with a
        // count of 45, pages at offsets 1, 21 and 41 give 20, 20 and 5 items. At 45 the scroll
        // listener is removed and isLoadingPage stays true.
        if ((activeVehicles.size + archivedVehicles.size) >= vehicleCount) {
            vehiclesScrollView?.viewTreeObserver
                ?.removeOnScrollChangedListener(this)
            loadingProgressBar?.visibility =
                View.GONE
            isLoadingPage = true
        } else {
            isLoadingPage = false
        }
    }

    override fun onDestroy() {
        // The back stack listener is removed from the activity's fragment manager and dropped, so
        // it does not outlive this fragment.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        // The scroll listener sits in the window's observer, which this view has left by now.
        activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        super.onDestroy()
    }
}
