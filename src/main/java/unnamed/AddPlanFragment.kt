/*
 * Drives a screen where the user picks a plan, a tag number, a mount type and a vehicle type, and
 * attaches up to four files. init binds the views, sets localized labels and fills the mount and
 * vehicle drop-downs from cached page data. When the network is up, init also requests plan names.
 * onPlanNamesLoaded fills the plan list and then requests the transponder list, whose reply
 * onTransponderPlanLoaded puts into the tag drop-down. Attachment taps store a slot number in
 * attachmentIndex before opening the picker, and onActivityResult reads that same index to save
 * the chosen path and update the matching input.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.plans.GetPlanNamesModel
import com.rentatro.njezpass.entities.plans.GetPlanTransponderModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Implements the drawable, click and permission callbacks itself, so attachment inputs and picker
 * requests route back to this instance.
 */
class AddPlanFragment : BasePlanFragment(), DrawableClickListener, View.OnClickListener,
    PermissionGrantedListener {
    lateinit var ddPlans: CMDropDownView
    lateinit var ddSelectTagNumber: CMDropDownView
    lateinit var ddSelectMountType: CMDropDownView
    lateinit var ddSelectVehicleType: CMDropDownView
    lateinit var btnAddPlan: CMButton
    lateinit var llPlansDetails: LinearLayout
    @JvmField var pendingValue: String? = null
    lateinit var tvAdditionalAttachments: CMTextView
    lateinit var llAttachments: LinearLayout
    lateinit var etAttachment: CMTextInput
    /**
     * Slot that the picker was opened for, from 1 to 4. It starts at -1 and is set by onClick or
     * onDrawableRightClick just before the picker opens.
     */
    var attachmentIndex = -1
    /**
     * Maps an attachment slot from 1 to 4 to its stored file path; a slot with no key is free.
     */
    val attachmentPaths = HashMap<Int, String>()
    /**
     * Display text to code. Linked maps keep the server's order in the drop-down, and a repeated
     * key keeps its first position while its value is overwritten.
     */
    val transponderMap = linkedMapOf<String?, String?>()
    val planNameMap = linkedMapOf<String?, String?>()
    lateinit var mountTypeList: LinkedHashMap<String?, String?>
    lateinit var vehicleTypeList: LinkedHashMap<String?, String?>


    /**
     * Returns the lowest slot from 1 to 4 without a stored path, or -1 when all four are taken;
     * for example, with slots 1 and 3 filled it returns 2.
     */
    fun nextAttachmentSlot(): Int {
        for (i in 1..4) {
            if (!attachmentPaths.containsKey(i)) return i
        }
        return -1
    }

    fun openFilePicker() {
        val types = arrayOf(
            "application/pdf",
            "application/vnd.ms-excel",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/pdf",
            "text/csv",
            "image/jpeg",
            "image/bmp",
            "image/png"
        )

        // Request code 111 must match the check in onActivityResult, or every picked file is
        // ignored.
        startActivityForResult(
            Intent.createChooser(
                (Intent().setType("*/*"))
                    .setAction(Intent.ACTION_GET_CONTENT)
                    .putExtra(Intent.EXTRA_MIME_TYPES, types),
                StringResources.localizedStrings?.optString("global_select_a_file") ?: ""
            ),
            111
        )
    }

    override fun onFilePickRequested() {
        openFilePicker()
    }

    override fun onTransponderPlanLoaded(response: GetPlanTransponderModel.PresentationModel) {
        // A null list leaves the map unchanged. Entries are added to what is already there, so a
        // second load merges instead of replacing.
        response.existingTransponder?.forEach { item ->
            transponderMap.put(item?.transponderNumber, item?.transponderCode)
        }


        ddSelectTagNumber.setHashMap(transponderMap)
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_add_plan
    }

    override fun init(view: View) {
        rootView = view
        ddPlans = view.findViewById<com.rentatro.apollo.ui.CMDropDownView>(R.id.dd_plans)
        ddSelectTagNumber =
            view.findViewById<com.rentatro.apollo.ui.CMDropDownView>(R.id.dd_select_tag_number)
        ddSelectMountType =
            view.findViewById<com.rentatro.apollo.ui.CMDropDownView>(R.id.dd_select_mount_type)
        ddSelectVehicleType =
            view.findViewById<com.rentatro.apollo.ui.CMDropDownView>(R.id.dd_select_vehicle_type)
        btnAddPlan = view.findViewById<com.rentatro.apollo.ui.CMButton>(R.id.btn_add_plan)
        llPlansDetails = view.findViewById<LinearLayout>(R.id.ll_plans_details)
        llAttachments = view.findViewById(R.id.llAttachments)
        tvAdditionalAttachments = view.findViewById(R.id.tvAdditionalAttachments)
        etAttachment = view.findViewById(R.id.edt_attachment)

        etAttachment.getEditText_2().accessibilityDelegate =
            TextInputAccessibilityDelegate(etAttachment.getEditText_2(), 0)

        (ViewLabelUtils.setTextAndFind(
            "view_plan_description",
            ViewLabelUtils.setTextAndFind(
                "global_additional_attachments",
                view.findViewById<CMTextView>(R.id.tvAdditionalAttachments),
                view,
                R.id.tv_plan_descriptions
            ) as CMTextView,
            view,
            R.id.tv_label_choose_plan
        ) as CMTextView).setText(
            StringResources.getString("plan_choose_type_of_plan")
        )
        etAttachment.setLabel(
            StringResources.getString("global_attachments")
        )
        ddPlans.setLabel(StringResources.getString("plan_select"))
        ddSelectTagNumber.setLabel(
            StringResources.getString("plan_select_tag_number")
        )
        ddSelectMountType.setLabel(
            StringResources.getString("plan_select_mount_type")
        )
        ddSelectVehicleType.setLabel(
            StringResources.getString("plan_select_vehicle_type")
        )
        (ViewLabelUtils.setTextAndFind(
            "global_or",
            ViewLabelUtils.setTextAndFind(
                "plan_use_existing_tag",
                ViewLabelUtils.setTextAndFind(
                    "plan_add_a_plan",
                    ViewLabelUtils.setTextAndFind(
                        "plan_add_plan",
                        btnAddPlan,
                        view,
                        R.id.toolbar_title
                    ) as CMTextView,
                    view,
                    R.id.tv_tag_number_info
                ) as CMTextView,
                view,
                R.id.tv_or
            ) as CMTextView,
            view,
            R.id.tv_request_new_tag
        ) as CMTextView).setText(
            StringResources.getString("plan_request_new_tag")
        )
        // Not focusable, so a tap never raises the keyboard; the click reaches onClick, which
        // opens the picker.
        etAttachment.getEditText_2().isFocusable = false
        etAttachment.getEditText_2().isClickable = true
        etAttachment.getEditText_2().setOnClickListener(this)
        etAttachment.setDrawableClickListener(this)
        // The tag is how onClick and onDrawableRightClick map this field to slot 1; other rows
        // need attachment2 to attachment4.
        etAttachment.getEditText_2().tag = "attachment1"
        etAttachment.getEditText_2().isLongClickable = false
        tvAdditionalAttachments.setOnClickListener(PlanFormClickListener(this, 0))
        btnAddPlan.setOnClickListener(PlanFormClickListener(this, 1))
        val keyStore = AppUtils.keyStore
        // Plan names are fetched only when connected. Otherwise an error dialog shows, and in this
        // class the transponder request, which follows only from onPlanNamesLoaded, is not made
        // either.
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            showProgressDialog()
            val dataSource = DataSource.REMOTE
            // When AppConfig.planId is null, no Request is built and null is passed.
            planPresenter?.getPlanNames(
                dataSource,
                AppConfig.planId?.let { GetPlanNamesModel.Request(it) }?.apply {
                    action = "getPlanNames"
                })
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.localizedStrings?.optString("global_check_connection") ?: "",
                StringResources.localizedStrings?.optString("global_ok") ?: "",
                AlertType.ERROR, null
            )
        }
        // Mount and vehicle lists come from cached page data rather than the network, so they fill
        // even when offline.
        mountTypeList = AppUtils.parseToReversedMap(
            DropDownData.dynamicPageLoad?.planMountTypeList
        )
        vehicleTypeList = AppUtils.parseToReversedMap(
            DropDownData.dynamicPageLoad?.vehicleMakeList
        )
        ddSelectMountType.setHashMap(mountTypeList)
        // Business accounts, compared ignoring case, get the business vehicle class list; any
        // other or null account type gets the private list.
        if ("BUSINESS".equals(AppConfig.accountType, ignoreCase = true)) {
            vehicleTypeList = AppUtils.parseToReversedMap(
                DropDownData.dynamicPageLoad?.vehicleClassBusinessList
            )
        } else {
            vehicleTypeList = AppUtils.parseToReversedMap(
                DropDownData.dynamicPageLoad?.vehicleClassPrivateList
            )
        }
        ddSelectVehicleType.setHashMap(vehicleTypeList)
        view.findViewById<CMTextView>(R.id.tv_plan_descriptions)
            .setOnClickListener(PlanFormClickListener(this, 2))
        ddPlans.setDropDownItemSelectListener(Dispatcher(9, this))
        // tagNumberListener is a field so that resetTagNumber can detach and reattach this same
        // instance.
        ddSelectTagNumber.setDropDownItemSelectListener(tagNumberListener)
        ddSelectMountType.setDropDownItemSelectListener(mountTypeListener)
        ddSelectVehicleType.setDropDownItemSelectListener(vehicleTypeListener)
    }

    @JvmField val tagNumberListener = TaggedHandler(8, this)
    @JvmField val mountTypeListener = DispatchHolder(8, this)
    @JvmField val vehicleTypeListener = DropDownSelectListener(7, this)
    /**
     * Splits the comma-separated upload types from page data; the result is null when the data or
     * field is missing. As a property initializer, it runs at construction, before init.
     */
    @JvmField val addUploadTypes: List<String?>? = DropDownData.dynamicPageLoad?.addUploadforPlan?.let {
        it.split(",")
    }

    var rootView: View? = null

    companion object {
        @JvmStatic
        fun resetTagNumber(model: AddPlanFragment) {
            // Detaching first keeps the reset to index -1 and empty text from firing the tag
            // handler; the same listener is restored at the end.
            model.ddSelectTagNumber.setDropDownItemSelectListener(null)
            model.ddSelectTagNumber.onDropDownItemSelected(-1, "")
            model.ddSelectTagNumber.getEditText_2().getText()?.clear()
            model.ddSelectTagNumber.selectedItemValue = null
            model.ddSelectTagNumber.setDropDownItemSelectListener(model.tagNumberListener)
        }
    }

    override fun onPlanNamesLoaded(response: GetPlanNamesModel.PresentationModel) {
        // Merges entries into planNameMap, keyed by display name with the code as the value.
        response.accountPlanName?.forEach { item ->
            planNameMap.put(item.planNameList, item.planNameListCode)
        }


        ddPlans.setHashMap(planNameMap)

        // Chain: load transponder list next
        val keyStore = AppUtils.keyStore
        // Transponders are requested only once plan names have arrived, so the two calls run in
        // sequence, and each shows a progress dialog.
        if (AppUtils.isNetworkConnected(mActivity!!)) {
            showProgressDialog()
            val dataSource = DataSource.REMOTE
            planPresenter?.getPlanTransponderList(
                dataSource,
                AppConfig.planId?.let { GetPlanTransponderModel.Request(it) }?.apply {
                    action = "getPlanTransponderList"
                })
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.localizedStrings?.optString("global_check_connection") ?: "",
                StringResources.localizedStrings?.optString("global_ok") ?: "",
                AlertType.ERROR, null
            )
        }
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // Ignores anything other than a successful result for request 111.
        if (i != 111 || i2 != Activity.RESULT_OK) return
        val uri = intent!!.data!!
        // Turns the content URI into a file path; a null path drops the pick with no message.
        val realPath = ClassRegistry.resolveFilePath(uri, activity!!)
        if (realPath != null) {
            val file = File(realPath)
            // The size is compared in bytes, so anything over 2 MiB is rejected.
            if (file.length() <= 2L * 1024L * 1024L) {
                // Stored under the slot chosen before the picker opened, so picking again for the
                // same slot replaces its path.
                attachmentPaths[attachmentIndex] = realPath
            } else {
                // An oversized file only shows a toast; no path is stored and the input is left as
                // it was.
                Toast.makeText(
                    activity!!,
                    StringResources.localizedStrings?.optString(
                        "global_attachment_size_less_than_2_mb"
                    ) ?: "",
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        } else {
            return
        }
        // The slot's input is looked up by the "attachment" prefix plus the index and given the
        // file name. Once it has text, a tap on the right icon clears the slot instead of picking.
        mActivity?.let {
            val fileName = ClassRegistry.readFileName(it, uri)
            val word =
                rootView?.let { rootView -> ViewLookup.findIndexedView("attachment", attachmentIndex, rootView) as CMTextInput }
            word!!.setText(fileName.orEmpty())
            var view =
                rootView?.let { rootView -> ViewLookup.findIndexedView("attachment", attachmentIndex, rootView) as CMTextInput }
            // The delete icon marks the slot as filled.
            view!!.drawableRight = mActivity!!.getDrawable(R.drawable.ic_delete)
            view =
                rootView?.let { rootView -> ViewLookup.findIndexedView("attachment", attachmentIndex, rootView) as CMTextInput }
            val drawable =
                rootView?.let { rootView ->
                    ViewLookup.findIndexedView(
                        "attachment",
                        attachmentIndex,
                        rootView
                    ) as CMTextInput
                }
            // Reapplies the input's own right drawable so the icon just assigned is shown.
            view!!.setRightDrawable(drawable!!.drawableRight)
        }
    }

    override fun onClick(view: View?) {
        // Only taps on the inner edit text count. A tag outside attachment1 to attachment4 keeps
        // the previous index, yet the picker still opens.
        if (view?.id == R.id.text_input_edt_data) {
            when (view.tag) {
                "attachment1" -> attachmentIndex = 1
                "attachment2" -> attachmentIndex = 2
                "attachment3" -> attachmentIndex = 3
                "attachment4" -> attachmentIndex = 4
            }
            openFilePicker()
        }
    }

    override fun onDrawableRightClick(view: View) {
        when (view.tag) {
            "attachment1" -> attachmentIndex = 1
            "attachment2" -> attachmentIndex = 2
            "attachment3" -> attachmentIndex = 3
            "attachment4" -> attachmentIndex = 4
        }
        // Assumes the drawable callback passes the edit text itself, whose tag was read above.
        val textInputEditText = view as TextInputEditText
        // An empty field means nothing is attached, so the icon acts as upload; otherwise it acts
        // as delete.
        if (TextUtils.isEmpty(textInputEditText.text)) {
            openFilePicker()
            return
        }
        val view2 = rootView?.let { ViewLookup.findIndexedView("attachment", attachmentIndex, it) as CMTextInput }
        // Clears the name and swaps back to the upload icon, matching the state before any pick.
        view2!!.setText("")
        var cMTextInput =
            rootView?.let { ViewLookup.findIndexedView("attachment", attachmentIndex, it) as CMTextInput }
        cMTextInput!!.drawableRight = mActivity!!.getDrawable(R.drawable.ic_upload)
        cMTextInput = rootView?.let { ViewLookup.findIndexedView("attachment", attachmentIndex, it) as CMTextInput }
        var cMTextInput2 =
            rootView?.let { ViewLookup.findIndexedView("attachment", attachmentIndex, it) as CMTextInput }
        cMTextInput!!.setRightDrawable(cMTextInput2!!.drawableRight)
        // Frees the slot so nextAttachmentSlot can hand it out again.
        attachmentPaths.remove(attachmentIndex)
        llAttachments.run {
            // The last remaining row is only cleared, never removed. For example, with three rows,
            // deleting one leaves two, and since 2 < 4 the link to add more is shown again.
            if (this.childCount > 1) {
                // The whole attachment row sits four levels above the edit text
                this.removeView(
                    textInputEditText.parent.parent.parent.parent as View
                )
            }
        }
        llAttachments.run {
            if (this.childCount < 4) {
                tvAdditionalAttachments.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Left icon taps are ignored.
     */
    override fun onDrawableLeftClick(view: View) {}
}
