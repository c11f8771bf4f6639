/*
 * Builds the tag supplies order form: two quantity dropdowns filled from server defaults, and a
 * Submit button that is enabled once either dropdown has a real quantity. init reads the per-item
 * maximums from DropDownData.dynamicPageLoad and builds ordered option maps, each starting with a
 * null-valued placeholder, then hands them to the dropdowns. Each dropdown's select listener sets
 * one flag and calls updateSubmitButton, which enables Submit when either flag is true. Tapping
 * Submit runs validateAndProcess.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.LinkedHashMap

class RequestSuppliesFragment : BaseTagsFragment(), ConfirmCallback {
    lateinit var dropdownReadPreventionBag: CMDropDownView
    lateinit var dropdownAdhesiveStripSet: CMDropDownView
    private lateinit var btnSubmit: CMButton
    /**
     * Written only by the read-prevention bag dropdown listener; it is true while a real quantity,
     * not the placeholder, is selected.
     */
    @JvmField var submitEnabled = false
    /**
     * Written only by the adhesive strip dropdown listener; it is true while a real quantity, not
     * the placeholder, is selected.
     */
    @JvmField var submitLoading = false
    /**
     * Maps each label to its quantity value. LinkedHashMap keeps insertion order, so the
     * placeholder appears first, followed by 1 to N.
     */
    val readPreventionBagOptions = LinkedHashMap<String, String?>()
    val adhesiveStripOptions = LinkedHashMap<String, String?>()


    override fun getResourceId(): Int {
        return R.layout.fragment_request_suppliies
    }

    override fun init(view: View) {
        var title = view.findViewById<CMTextView>(R.id.toolbar_title)
        title?.apply {
            var request_supplies = StringResources.jsonConfig?.optString("tags_request_supplies") ?: ""
            text = request_supplies
        }

        dropdownReadPreventionBag = view.findViewById(R.id.dd_read_preventio_bag)
        dropdownAdhesiveStripSet = view.findViewById(R.id.dd_adhesive_strip_set)
        btnSubmit = view.findViewById(R.id.btn_submit)

        view.findViewById<CMTextView>(R.id.txt_request_supplies_desc).text =
            AppUtils.parseHtml(
                StringResources.jsonConfig?.optString("tags_request_supplies_desc") ?: ""
            )
        dropdownReadPreventionBag.setLabel(
            StringResources.jsonConfig?.optString("tags_read_prevention_bag") ?: ""
        )
        dropdownAdhesiveStripSet.setLabel(
            StringResources.jsonConfig?.optString(
                "global_adhesive_strip_set"
            ) ?: ""
        )


        btnSubmit.text = StringResources.jsonConfig?.optString("globaL_submit") ?: ""

        // Looks up the same btn_submit view that is already held in btnSubmit.
        view.findViewById<CMButton>(R.id.btn_submit).setOnClickListener {
            validateAndProcess()
        }


        val dynamicPageLoad = DropDownData.dynamicPageLoad
        // Both maximum counts are read from this map as strings.
        val map = AppUtils.parseToMap(dynamicPageLoad?.defaultValuesList)


        // Options are built only when both maximums are present. Otherwise both maps stay empty
        // and only log entries are written.
        if (map["PRIVATE_PREV_BAG_COUNT"] != null && map["PRIVATE_VELCRO_COUNT"] != null) {
            // toInt throws on a non-numeric value. For example, a bag count of "3" yields the
            // entries placeholder, "1", "2" and "3".
            val prevBagCount = (map["PRIVATE_PREV_BAG_COUNT"] as String).toInt()
            val velcroCount = (map["PRIVATE_VELCRO_COUNT"] as String).toInt()
            readPreventionBagOptions.put(
                StringResources.jsonConfig?.optString("tags_choose_quantity") ?: "", null
            )
            adhesiveStripOptions.put(
                StringResources.jsonConfig?.optString("tags_choose_quantity_in_sets") ?: "",
                null
            )
            // A count of 0 gives the empty range 1..0, so the map keeps just its placeholder.
            for (x in 1..prevBagCount) {
                readPreventionBagOptions.put(x.toString(), x.toString())
            }
            for (x in 1..velcroCount) {
                // Each key appends the pair label. For example, a count of 2 gives keys "1 " and
                // "2 " followed by that label, with values "1" and "2".
                adhesiveStripOptions.put("$x " + (StringResources.jsonConfig?.optString(
                    "global_pair"
                ) ?: ""), x.toString())
            }
        } else {
            AppLogger.logEvent(
                "defaultStatusList",
                "default Status List is ${0}",
                mActivity?.localClassName.toString()
            )
            AppLogger.logMessage(
                ViewLabelUtils.formatCount(map.size, "default Status List size"),
                mActivity?.localClassName.toString()
            )
        }


        // Both flags are still false at this point, so Submit starts out disabled.
        updateSubmitButton()

        AppLogger.logEvent(
            "readPreventiveBaglist",
            "Started",
            "RequestTagSuppliesFragment"
        )
        // The map is empty only when a count was missing, because otherwise the placeholder is
        // always added.
        if (readPreventionBagOptions.size > 0) {
            dropdownReadPreventionBag.setHashMap(readPreventionBagOptions)
        } else {
            AppLogger.logMessage(
                ViewLabelUtils.formatCount(readPreventionBagOptions.size, "readPrevntionBagList size"),
                mActivity?.localClassName.toString()
            )
        }
        AppLogger.logEvent(
            "readPreventiveBaglist",
            "Ended",
            "RequestTagSuppliesFragment"
        )
        AppLogger.logEvent(
            "adhesiveStripList",
            "Started",
            "RequestTagSuppliesFragment"
        )
        if (adhesiveStripOptions.size > 0) {
            dropdownAdhesiveStripSet.setHashMap(adhesiveStripOptions)
        } else {
            AppLogger.logMessage(
                ViewLabelUtils.formatCount(adhesiveStripOptions.size, "adhesiveStripList size"),
                mActivity?.localClassName.toString()
            )
        }
        AppLogger.logEvent(
            "adhesiveStripList",
            "Ended",
            "RequestTagSuppliesFragment"
        )
        dropdownReadPreventionBag.setDropDownItemSelectListener { selectedItem ->
            // The placeholder entry carries a null value
            submitEnabled = selectedItem.value != null
            updateSubmitButton()
        }

        dropdownAdhesiveStripSet.setDropDownItemSelectListener { item ->
            submitLoading = item.value != null
            updateSubmitButton()
        }


    }

    /**
     * One dropdown with a real quantity is enough. Picking the placeholder again clears that
     * dropdown's flag, which disables Submit if the other flag is also false.
     */
    fun updateSubmitButton() {
        if (submitLoading || submitEnabled) {
            btnSubmit.enable()
        } else {
            btnSubmit.disable()
        }
    }

    override fun onDialogClick(di: DialogInterface) {
    }

    /** Submit: sends the supplies order (tollTagSupplier, ActionClickListener kind 6). */
    fun validateAndProcess() {
        // btnSubmit is passed in as the clicked view.
        ActionClickListener(6, this).onClick(btnSubmit)
    }

}
