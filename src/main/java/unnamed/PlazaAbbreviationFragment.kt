/*
 * Lists the plaza abbreviations of one toll agency, whose code and name arrive in the "Agency" and
 * "AgencyDesc" arguments. init sets the labels and registers a BackStackListener on the activity's
 * fragment manager. It then reads that agency's array from the plaza_abbreviations.json asset into
 * PlazaModel rows for a MultiTypeAdapter. The listener is kept in a field so that onDestroy can
 * unregister the same instance.
 */
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.tollfacilities.PlazaModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.StringResources as LocaleLabels

class PlazaAbbreviationFragment : BaseFragment() {
    override fun getResourceId(): Int = R.layout.plaza_abbreviation_fragment

    private var backStackListener: BackStackListener? = null


    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title).text = LocaleLabels.labels?.optString("global_plaza_abbreviations") ?: ""
        val supportFragmentManager = requireActivity().supportFragmentManager
        // Removing any earlier listener first keeps repeated init calls from stacking
        // registrations on the same manager.
        backStackListener?.let { supportFragmentManager.removeOnBackStackChangedListener(it) }
        val listener = BackStackListener(supportFragmentManager)
        backStackListener = listener
        supportFragmentManager.addOnBackStackChangedListener(listener)

        val rvPlazaList = view.findViewById<RecyclerView>(R.id.rv_plaza_list)

        rvPlazaList.layoutManager = LinearLayoutManager(mActivity)

        val back = view.findViewById<ImageView>(R.id.back)

        // The back arrow takes input focus and sends an accessibility-focused event when the
        // screen opens.
        back?.isFocusable = true
        back?.isFocusableInTouchMode = true
        back?.requestFocus()

        back?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)

        // Joins the code and the name, so "GSP" and "Garden State Parkway" give "(GSP) Garden
        // State Parkway".
        val strAgency = "(" + arguments?.getString("Agency") + ") " + arguments?.getString("AgencyDesc")
        view.findViewById<CMTextView>(R.id.tv_agency_name).text = strAgency
        view.findViewById<CMTextView>(R.id.tv_plaza_title).text = LocaleLabels.labels?.optString("global_plaza") ?: ""
        view.findViewById<CMTextView>(R.id.tv_description_title).text = LocaleLabels.labels?.optString("global_description") ?: ""
        view.findViewById<CMTextView>(R.id.tv_agency_title).text =
                LocaleLabels.labels?.optString("global_agency") ?: ""


        val plazaList = ArrayList<PlazaModel>()
        mActivity?.let { activity ->
            try {
                val jsonObject = AppUtils.loadJsonAsset(activity,"plaza_abbreviations.json")
                // The asset is one object keyed by agency code, and each key holds an array of
                // objects with Plaza, Description and Agency strings.
                val jsonArray = jsonObject?.getJSONArray(arguments?.getString("Agency"))

                jsonArray?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i).run {
                            plazaList.add(
                                    PlazaModel(
                                            getString("Plaza"), getString("Description"), getString("Agency")
                                    )
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        rvPlazaList.adapter = MultiTypeAdapter(this@PlazaAbbreviationFragment, plazaList)
    }

    override fun onResume() {
        super.onResume()
        val back = requireActivity().findViewById<View>(R.id.back)
        // Posting defers the work until the view's message queue runs it, after the resumed layout
        // is in place.
        back.post(ViewFocusRunnable(back, 0))

    }

    override fun onDestroy() {
        // Uses the activity's manager only if the fragment is still attached, and clears the field
        // so a later init starts fresh.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }
}
