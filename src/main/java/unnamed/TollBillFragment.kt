/*
 * Shows one toll bill's invoices so the user can pay or dispute a selection. init binds views,
 * wires click listeners by numeric action code and, when online, calls loadInvoiceDetails;
 * onInvoiceDetailsLoaded then fills the totals, owner address and invoice list, and links row
 * selection to the pay and dispute buttons and the running selected total. Asking for an invoice's
 * details stores it in selectedInvoice and downloads its PDF, which onInvoicePdfDownloaded saves
 * and opens in an outside viewer. The static BaseFragment.isAPICalled flag, set in init and read
 * in onResume, keeps the details from loading twice.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMCenteredIconButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.paybill.DownLoadViolationInvoicePDFModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

import java.io.File
import java.util.Locale
import unnamed.AppUtils.formatCurrency
import unnamed.AppUtils.getFileUri
import unnamed.AppUtils.isNetworkConnected
import unnamed.AppUtils.parseCurrency
import unnamed.AppUtils.parseHtml
import unnamed.ErrorUtils.saveStreamAsPdf
import unnamed.StringResources.getString
import unnamed.StringResources.labelJson

class TollBillFragment : ViolationInvoiceFragment(), PermissionGrantedListener {

	/**
	 * Last loaded response; stays null until onInvoiceDetailsLoaded runs, and putPersonalInfo
	 * reads from it.
	 */
	@JvmField
	var invoiceResponse: GetInvoiceDetailsModel.InvoiceResponse? = null
	@JvmField
	var invoiceAdapter: InvoiceBillAdapter? = null
	/**
	 * Invoice whose PDF was last asked for; downloadInvoice reads it.
	 */
	var selectedInvoice: GetInvoiceDetailsModel.Invoice? = null
	/**
	 * Running sum of selected amounts, reset to 0.0 on every details load and raised by
	 * addToTotalAmount.
	 */
	@JvmField
	var totalSelectedAmount = 0.0
	lateinit var recyclerView: RecyclerView
	lateinit var checkBox: CMCheckBox
	lateinit var totalAmountView: CMTextView
	lateinit var totalAmountDueByView: CMTextView
	lateinit var tollBillNumView: CMTextView
	lateinit var vehicleOwnerAddressView: CMTextView
	lateinit var infoView: CMTextView
	lateinit var tollBillDescriptionView: CMTextView
	lateinit var tollDesView: CMTextView
	lateinit var paySelectedButton: CMButton
	lateinit var disputeSelectedButton: CMButton
	lateinit var totalSelectedAmountView: CMTextView
	lateinit var llTollBillLayout: ViewGroup

	override fun getResourceId(): Int {
		return R.layout.fragment_toll_violation_bill_workflow
	}

	override fun init(view: View) {
		view.findViewById<View>(R.id.back).visibility = View.GONE
		recyclerView = view.findViewById(R.id.rv_toll_bill_list)
		checkBox = view.findViewById(R.id.cb_select_all)
		totalAmountView = view.findViewById(R.id.tv_total_amount)
		totalAmountDueByView = view.findViewById(R.id.tv_total_amount_due_by)
		tollBillNumView = view.findViewById(R.id.tv_toll_violation_bill_num_value)
		vehicleOwnerAddressView = view.findViewById(R.id.tv_vehicel_owner_info_value)
		paySelectedButton = view.findViewById(R.id.btn_pay_selected)
		disputeSelectedButton = view.findViewById(R.id.btn_dispute_selected)
		val noDataView: CMTextView = view.findViewById(R.id.txt_no_data_found)
		totalSelectedAmountView = view.findViewById(R.id.tv_selected_amount)
		llTollBillLayout = view.findViewById(R.id.ll_parent)
		recyclerView.layoutManager = LinearLayoutManager(mActivity)

		// The bill content stays INVISIBLE until onInvoiceDetailsLoaded makes it visible, so empty
		// views are not shown while loading.
		llTollBillLayout.visibility = View.INVISIBLE
		totalAmountDueByView.visibility = View.GONE
		tollBillDescriptionView = view.findViewById(R.id.toll_bill_desciption)
		tollDesView = view.findViewById(R.id.tv_toll_des)

		// InvoiceActionListener tells actions apart by its code: 0 for pay, 1 for dispute, and
		// below 2 for the info text and 3 for logout.
		paySelectedButton.setOnClickListener(InvoiceActionListener(this, 0))
		disputeSelectedButton.setOnClickListener(InvoiceActionListener(this, 1))

		// isAPICalled is set only on the online branch, so after an offline start onResume tries
		// the load again; mActivity must be non-null here or the call throws. If labelJson is
		// null, the error dialog gets empty strings.
		if (isNetworkConnected(mActivity!!)) {
			loadInvoiceDetails()
			BaseFragment.isAPICalled = true
		} else {
			CsBaseActivity.showErrorDialog(requireActivity(),
							labelJson?.optString("global_check_connection") ?: "",
							labelJson?.optString("global_ok") ?: "",
							AlertType.ERROR,
							null)
		}
		infoView = view.findViewById(R.id.tv_important_info)
		infoView.visibility = View.VISIBLE
		infoView.setOnClickListener(InvoiceActionListener(this, 2))
		val tvLogout = view.findViewById<TextView>(R.id.tv_logout)
		tvLogout.setText(getString("more_logout"))
		tvLogout.visibility = View.VISIBLE
		tvLogout.setOnClickListener(InvoiceActionListener(this, 3))
		(ViewUtils.findLabeledView("global_vehicle_owner_info",
							  ViewUtils.findLabeledView("pay_bill_toll_bill_num",
														ViewUtils.findLabeledView("pay_bill_total_amount_due",
																				  view.findViewById(R.id.tv_total_amount_due),
																				  view,
																				  R.id.tv_toll_violation_bill_num) as CMTextView,
														view,
														R.id.tv_vehicle_owner_info) as CMTextView,
							  view,
							  R.id.btn_pay_selected) as CMCenteredIconButton).setText(getString("pay_bill_pay_selected"))
		// The nested calls just above and here run innermost first, and each findLabeledView
		// result becomes the second argument of the next call; only the outermost result is cast
		// and given text.
		val selectAllView = ViewLabelUtils.findLabeledView("pay_bill_dispute_selected",
												  view.findViewById<CMButton>(R.id.btn_dispute_selected),
												  view,
												  R.id.cb_select_all) as CMCheckBox
		// Locale.ROOT keeps the uppercase form the same on every device locale.
		selectAllView.text = getString("pay_bill_select_all").uppercase(Locale.ROOT)
		(ViewUtils.findLabeledView("global_toll_bill(s)",
								   ViewUtils.findLabeledView("global_no_result_found",
															 view.findViewById(R.id.txt_no_data_found),
															 view,
															 R.id.tv_item_title) as CMTextView,
								   view,
								   R.id.tv_selected_amount_title) as CMTextView).text =
			getString("global_selected_amount")
		infoView.text = getString("pay_bill_important_pay_toll_bill")
		tollBillDescriptionView.text = getString("pay_bill_the_unbilled_and")
		ViewLabelUtils.setLabelKey("toll_bill_description", tollDesView)
		// The HTML label is parsed and flattened to plain text so screen readers do not read the
		// markup.
		tollDesView.contentDescription =
			parseHtml(getString("toll_bill_description")).toString()
		(ViewUtils.findLabeledPlainView("pay_bill_ez_pass_payment_plan",
							  view.findViewById(R.id.tv_payment_plan),
							  view,
							  R.id.btn_pay_plan_amount) as CMCenteredIconButton).setText(
			getString("pay_bill_pay_plan_amount"))
		(ViewUtils.findLabeledView("global_toll_bill(s)",
								   view.findViewById(R.id.tv_item_title),
								   view,
								   R.id.tv_selected_amount_title) as CMTextView).text =
			getString("global_selected_amount")
	}

	/**
	 * isChatEnabled is true only while onBackPressed runs and is set back to false right after.
	 */
	override fun onLoadFinished() {
		mActivity?.isChatEnabled = true
		mActivity?.onBackPressed()
		mActivity?.isChatEnabled = false
	}

	override fun onInvoicePdfDownloaded(pModel: DownLoadViolationInvoicePDFModel.PresentationModel) {
		try {
			// With no response body the method returns without any message.
			val responseBody = pModel.response ?: return

			val context = requireContext()
			// The timestamp gives each download its own file name, so a new download never writes
			// over an older PDF.
			val fileName = "invoiceDetail" + System.currentTimeMillis() + ".pdf"

			val success = saveStreamAsPdf(responseBody, context, fileName)

			if (!success) {
				Toast.makeText(context, "Unable to save file", Toast.LENGTH_LONG).show()
				return
			}

			// The file is looked up under filesDir by the same name that was passed to
			// saveStreamAsPdf.
			val pdfFile = File(context.filesDir, fileName)
			val fileUri = getFileUri(context, pdfFile.absolutePath)

			val intent = Intent(Intent.ACTION_VIEW).apply {
				setDataAndType(fileUri, "application/pdf")
				// NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the
				// chosen app open the URI.
				addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
				addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			}

			startActivity(Intent.createChooser(intent, labelJson?.optString("global_open_with") ?: ""))

		} catch (e: Exception) {
			// Any failure while saving or opening ends in a single toast; the chooser title is
			// empty if labelJson is null.
			e.printStackTrace()
			Toast.makeText(
				requireContext(),
				labelJson?.optString("global_can_not_view_this_pdf") ?: "",
				Toast.LENGTH_LONG
			).show()
		}
	}
	/**
	 * Each load resets the selection: the total goes back to 0.0 and both action buttons start
	 * disabled.
	 */
	override fun onInvoiceDetailsLoaded(pModel: GetInvoiceDetailsModel.PresentationModel) {
		llTollBillLayout.visibility = View.VISIBLE
		totalSelectedAmountView.text = "$0.00"
		totalSelectedAmount = 0.0
		disputeSelectedButton.disable()
		paySelectedButton.disable()
		invoiceResponse = pModel.response?.invoiceResponse


		tollBillNumView.text = invoiceResponse?.invoiceNumber
		tollBillNumView.contentDescription =
			AccessibilityUtils.getContentDescription(invoiceResponse?.invoiceNumber.toString())
		// With a due date the label is followed by a space and the date; otherwise, or when it is
		// empty, the view shows the label and " -".
		if (invoiceResponse?.invoiceDuedate != null && invoiceResponse?.invoiceDuedate!!.isNotEmpty()) {
			ViewLabelUtils.setLabelWithValue(labelJson?.optString("global_due_by") ?: "",
							  " ",
							  invoiceResponse!!.invoiceDuedate,
							  totalAmountDueByView)
		} else {
			totalAmountDueByView.text = (labelJson?.optString("global_due_by") ?: "") + " -"
		}
		var isNotVideoTollBillAgency = false
		val invoices = invoiceResponse?.invoices
		if (invoices != null) {
			for (i in invoices) {
				// The first invoice whose plazaAgencyId is "6" decides the total's format:
				// "$12.50" is shown as is, "-5.00" becomes "(" plus formatCurrency("5.00") plus
				// ")", and any other value goes through formatCurrency.
				if (i.plazaAgencyId == "6") {
					val cost: String? = invoiceResponse!!.invoiceTotal
					if (cost!!.contains("$", false)) {
						totalAmountView.text = invoiceResponse!!.invoiceTotal.toString()
						isNotVideoTollBillAgency = true
						break
					} else if (invoiceResponse!!.invoiceTotal?.contains("-", false) == true) {
						totalAmountView.text = "(" +
								formatCurrency(invoiceResponse!!.invoiceTotal?.replace("-", "", false)) + ")"
						isNotVideoTollBillAgency = true
						break
					} else {
						totalAmountView.text = formatCurrency(invoiceResponse!!.invoiceTotal)
						isNotVideoTollBillAgency = true
						break
					}
				}
			}
		}
		// With no such invoice the same three cases apply, but an asterisk is appended, e.g.
		// "$12.50" shows as "$12.50*"; a null response or total throws here.
		if (!isNotVideoTollBillAgency) {
			if (invoiceResponse!!.invoiceTotal!!.contains("$", false)) {
				totalAmountView.text = invoiceResponse!!.invoiceTotal + "*"
			} else if (invoiceResponse!!.invoiceTotal?.contains("-", false) == true) {
				totalAmountView.text = "(" +
						formatCurrency(invoiceResponse!!.invoiceTotal?.replace("-", "", false)) + ")*"
			} else {
				totalAmountView.text = formatCurrency(invoiceResponse!!.invoiceTotal) + "*"
			}
		}
		// Joins owner, first address line and cSZ with newlines and skips empty parts, e.g. owner
		// "A", empty address, cSZ "B" gives "A\nB".
		var amount = ""
		if (!invoiceResponse!!.vehicleOwner.isNullOrEmpty()) {
			amount += invoiceResponse!!.vehicleOwner
		}
		if (!invoiceResponse!!.addressOne.isNullOrEmpty()) {
			amount += "\n" + invoiceResponse!!.addressOne
		}
		if (!invoiceResponse!!.cSZ.isNullOrEmpty()) {
			amount += "\n" + invoiceResponse!!.cSZ
		}
		vehicleOwnerAddressView.text = amount
		vehicleOwnerAddressView.contentDescription =
			AccessibilityUtils.getContentDescription(amount)
		// Adds no extra spacing and sets line height to 1.3 times normal.
		vehicleOwnerAddressView.setLineSpacing(0f, 1.3f)

		invoiceAdapter = InvoiceBillAdapter(invoiceResponse, this)

		recyclerView.adapter = invoiceAdapter

		// The description shows only for "Y" in any case; a null flag or response hides it.
		if (invoiceResponse?.isCapeMayOrSJTAAgency.equals("Y", true)) {
			tollDesView.visibility = View.VISIBLE
		} else {
			tollDesView.visibility = View.GONE
		}
		// If invoices is null, the visibility of the info and description views stays as it was.
		if (invoices != null) {
			var isVideoTollBillAgency = false
			for (i in invoices) {
				if (i.plazaAgencyId == "6") {
					isVideoTollBillAgency = true
					break
				}
			}
			if (isVideoTollBillAgency) {
				tollBillDescriptionView.visibility = View.GONE
				infoView.visibility = View.GONE
			} else {
				tollBillDescriptionView.visibility = View.VISIBLE
				infoView.visibility = View.VISIBLE
			}
		}


		// Select All Checkbox logic
		val selectAllListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
			invoiceAdapter?.getInvoiceList()?.forEach { invoice ->
				if (invoice.enabled) {
					invoice.isSelected = isChecked
				}
			}
			invoiceAdapter?.notifyDataSetChanged()
		}
		// The select-all box sends its changes through CheckedChangeDispatcher with code 13 and
		// this fragment.
		checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(13, this))
		invoiceAdapter?.listener =
			// Individual Item Selection
			object : OnInvoiceItemSelectListener {
				override fun onInvoiceItemSelect(
					totalAmount: Double,
					isSelected: Boolean,
					invoiceId: String?,
					disputeResn: String?,
					invoicesCount: Int,
				) {
					// Selecting always enables pay and dispute. Deselecting disables them when no invoice
					// in the list remains selected.
					if (isSelected) {
						paySelectedButton.enable()
						disputeSelectedButton.enable()
					} else {
						// Reads the list back from the adapter on the RecyclerView and counts
						// selected rows; only when none remain are both buttons disabled.
						val adapter = recyclerView.adapter as InvoiceBillAdapter
						val invoiceList = adapter.getInvoiceList()
						var disableCount = 0
						for (i in invoiceList) if (i.isSelected) disableCount++
						if (0 == disableCount) {
							paySelectedButton.disable()
							disputeSelectedButton.disable()
						}
					}
					// Update the checkbox without triggering the select-all logic
					checkBox.setOnCheckedChangeListener(null)
					// The box ends up checked only when disputeResn is non-null and invoicesCount
					// is 0; the dispatcher is attached again afterwards.
					checkBox.isChecked = disputeResn != null && invoicesCount == 0
					checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(13, this@TollBillFragment))
					// The amount reported for the row is added to the running total as text and
					// parsed back in addToTotalAmount.
					addToTotalAmount(totalAmount.toString())
				}

				override fun onClickInvoiceDetails(invoice: GetInvoiceDetailsModel.Invoice) {
					loadInvoicePdfWithPermission(invoice)
				}
			}

		// Select-all is enabled when at least one invoice has paymentAllowed "Y" in any case; a
		// null list leaves the box's enabled state unchanged.
		if (invoices != null) {
			var isPaymentAllowed = false
			for (i in invoices) {
				if ("Y".equals(i.paymentAllowed, true)) {
					isPaymentAllowed = true
					break
				}
			}
			checkBox.isEnabled = isPaymentAllowed
		}
		// Dispute shows only when allowConv is exactly false; true or null hides it.
		if (invoiceResponse?.allowConv == false) {
			disputeSelectedButton.visibility = View.VISIBLE
		} else {
			disputeSelectedButton.visibility = View.GONE
		}
	}

	/**
	 * Parses the amount and adds it to totalSelectedAmount, then shows the new sum formatted, e.g.
	 * 0.0 plus "12.5" shows formatCurrency("12.5"). If parsing throws, the total and the text stay
	 * unchanged.
	 */
	fun addToTotalAmount(amount: String) {
		try {
			val amt = parseCurrency(amount)
			totalSelectedAmount += amt

			// Format as currency
			totalSelectedAmountView.text = formatCurrency(totalSelectedAmount.toString())
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Returns true, with no other action, while BaseFragment.isAccountUpdate is set; otherwise it
	 * logs the invoice user off and returns false.
	 */
	override fun onBackPressed(): Boolean {
		return if (BaseFragment.isAccountUpdate) {
			true
		} else {
			logOffInvoiceUser()
			false
		}
	}

	override fun onResume() {
		super.onResume()
		// Loads again only when no load has been started yet, since init sets this shared flag
		// right after starting one.
		if (!BaseFragment.isAPICalled) {
			loadInvoiceDetails()
		}
	}

	/**
	 * Copies the loaded contact fields into the bundle; middle_name and zip_code_plus are always
	 * empty, and the other values are null while no response is loaded.
	 */
	fun putPersonalInfo(chatData: Bundle) {
		chatData.putString("first_name", invoiceResponse?.firstName)
		chatData.putString("middle_name", "")
		chatData.putString("last_name", invoiceResponse?.lastName)
		chatData.putString("address_line1", invoiceResponse?.addressOne)
		chatData.putString("address_line2", invoiceResponse?.addressTwo)
		chatData.putString("contry", invoiceResponse?.country)
		chatData.putString("city", invoiceResponse?.city)
		chatData.putString("state", invoiceResponse?.state)
		chatData.putString("zip_code", invoiceResponse?.zipcode)
		chatData.putString("zip_code_plus", "")
		chatData.putString("cell_phone", invoiceResponse?.phoneCell)
		chatData.putString("email_address", invoiceResponse?.emailAddress)
	}

	/** Keeps the invoice and downloads its notice PDF (saved in app storage, so no permission is asked). */
	fun loadInvoicePdfWithPermission(invoice: GetInvoiceDetailsModel.Invoice) {
		selectedInvoice = invoice
		downloadInvoice()
	}

	/**
	 * Does nothing when no invoice is selected or the invoice has no fileName; otherwise it
	 * downloads the PDF by that name.
	 */
	override fun downloadInvoice() {
		selectedInvoice?.let { invoice ->
			val invoiceName = invoice.fileName
			invoiceName?.let { downloadViolationPdf(it) }
		}
	}
}
