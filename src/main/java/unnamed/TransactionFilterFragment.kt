/*
 * Shows a filter form for toll transactions (date type, date range, transaction type, agency, tag
 * and plate) and hands the chosen values back to the calling activity. onCreate fills three
 * ordered label maps from DropDownData, and init reads them, so they must be assigned before init
 * runs; a lateinit map read earlier throws. init binds the views, loads the maps into the
 * dropdowns, prefills fields from the arguments bundle, then lets applyDefaultFilters fill
 * whatever is still blank. When transactions arrive, onTransactionsReceived checks both dates and
 * returns the filters as result extras before finishing the activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDateInput
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.EntityConstants
import com.rentatro.njezpass.entities.transactions.TransactionModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.security.KeyStore
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import unnamed.AppUtils

class TransactionFilterFragment : AbstractTransactionFragment() {
	lateinit var btnSearch: CMButton
	lateinit var tvReset: CMTextView
	lateinit var etStartDate: CMDateInput
	lateinit var etEndDate: CMDateInput
	lateinit var etTagNumber: CMTextInput
	lateinit var etPlateNumber: CMTextInput
	lateinit var ddDateType: CMDropDownView
	lateinit var ddTransactionType: CMDropDownView
	lateinit var ddAgency: CMDropDownView

	/**
	 * Filled in onCreate. Being a LinkedHashMap keeps insertion order, so the "first value" and
	 * "key at index 1" picks in applyDefaultFilters land on the same entry every time.
	 */
	lateinit var dateTypeList: LinkedHashMap<String, String>

	lateinit var transactionTypeList: LinkedHashMap<String, String>
	lateinit var agencyList: LinkedHashMap<String, String>
	val defaultPageSize: Int = 10
	val defaultPageNumber: Int = 1

	override fun getResourceId(): Int = R.layout.transaction_filter

	/**
	 * Wires up the form. Saved values from the arguments are written first, and only afterwards
	 * does applyDefaultFilters(false) fill the blanks, so passed-in values are never overwritten.
	 */
	override fun init(v: View) {
		btnSearch = v!!.findViewById<CMButton>(R.id.btn_search)
		tvReset = v.findViewById<CMTextView>(R.id.tv_reset)
		etStartDate = v.findViewById<CMDateInput>(R.id.et_start_date)
		etEndDate = v.findViewById<CMDateInput>(R.id.et_end_date)
		etTagNumber = v.findViewById<CMTextInput>(R.id.et_tag_number)
		etPlateNumber = v.findViewById<CMTextInput>(R.id.et_licence_plate)
		ddDateType = v.findViewById<CMDropDownView>(R.id.dd_datetype)
		ddTransactionType = v.findViewById<CMDropDownView>(R.id.dd_transaction_type)
		ddAgency = v.findViewById<CMDropDownView>(R.id.dd_agency)

		etStartDate.setEndIconContentDescription(StringResources.getLabel("global_calendar"))
		etEndDate.setEndIconContentDescription(StringResources.getLabel("global_calendar"))
		tvReset.setAccessibilityDelegate(ActionAccessibilityDelegate(2))

		AppLogger.logEvent("Data Type", "Started", "TransactionFilterFragment")
		// An empty map leaves the dropdown unpopulated and only logs its size, so the screen still
		// opens; the same pattern repeats for the transaction type and agency lists.
		if (dateTypeList != null && !dateTypeList.isEmpty()) {
			ddDateType.setHashMap(dateTypeList)
		} else {
			AppLogger.logMessage(
				AppUtils.appendCount(dateTypeList.size, "dateTypeList size"),
				mActivity?.localClassName.toString()
			)
		}
		AppLogger.logEvent("Data Type", "Ended", "TransactionFilterFragment")
		AppLogger.logEvent("Transaction Type", "Started", "TransactionFilterFragment")
		if (transactionTypeList != null && !transactionTypeList.isEmpty()) {
			ddTransactionType.setHashMap(transactionTypeList)
		} else {
			AppLogger.logMessage(
				AppUtils.appendCount(transactionTypeList.size, "transactionTypeList size"),
				mActivity?.localClassName.toString()
			)
		}
		AppLogger.logEvent("Transaction Type", "Ended", "TransactionFilterFragment")
		AppLogger.logEvent("Agency Type", "Started", "TransactionFilterFragment")
		if (agencyList != null && !agencyList.isEmpty()) {
			ddAgency.setHashMap(agencyList)
		} else {
			AppLogger.logMessage(
				AppUtils.appendCount(agencyList.size, "agencyList size"),
				mActivity?.localClassName.toString()
			)
		}
		AppLogger.logEvent("Agency Type", "Ended", "TransactionFilterFragment")

		val tvTitle = v.findViewById<CMTextView>(R.id.toolbar_title)
		tvTitle.setText(StringResources.getLabel("global_filter"))

		ddAgency.setLabel(StringResources.getLabel("transaction_agency"))
		ddDateType.setLabel(StringResources.getLabel("global_date_type"))
		etStartDate.setLabel(StringResources.getLabel("global_start_date"))
		etEndDate.setLabel(StringResources.getLabel("global_end_date"))
		ddTransactionType.setLabel(StringResources.getLabel("transaction_type"))
		etTagNumber.setLabel(StringResources.getLabel("global_tag_number_optional"))
		etPlateNumber.setLabel(StringResources.getLabel("transaction_licence_plate_optional"))
		btnSearch.setText(StringResources.getLabel("gobal_search"))
		tvReset.setText(StringResources.getLabel("global_reset"))

		etStartDate.editText.addTextChangedListener(ViewTextWatcher(this, etStartDate))
		etEndDate.editText.addTextChangedListener(ViewTextWatcher(this, etEndDate))

		// The argument keys here match the keys onTransactionsReceived puts into its result
		// bundle, so a caller can pass a previous result back in to reopen the form prefilled.
		if (getArguments() != null) {
			val dateTypeValue: String? = requireArguments().getString("dateType")
			val transactionTypeValue: String? =
				if (transactionTypeList.values != null &&
					!transactionTypeList.values.isEmpty()
				)
					transactionTypeList.values.iterator()
						.next().toString() else null
			val agencyValue: String? =
				if (agencyList.values != null && !agencyList.values.isEmpty()) agencyList.values.iterator()
					.next().toString() else null

			var startDateValue: String? = requireArguments().getString("startDate")
			var endDateValue: String? = requireArguments().getString("endDate")

			// The calendar starts at today and is only shifted when the start date is missing. A
			// passed-in end date does not move it, so a default start date is always counted back
			// from today, not from that end date.
			val mCalendar: Calendar = GregorianCalendar()
			mCalendar.setTime(Date())
			if (endDateValue.isNullOrBlank()) {
				endDateValue = EntityConstants.apiDateFormat.format(mCalendar.getTime())
			}
			// Subtracting 29 days gives a range of 30 days counting today, and subtracting 89
			// gives 90. Today itself is the end date formatted just above.
			if (startDateValue.isNullOrBlank()) {
				// Business accounts default to a 30-day range, others to 90 days
				if ("BUSINESS".equals(AppConfig.accountType, ignoreCase = true)) {
					mCalendar.add(Calendar.DAY_OF_MONTH, -29)
				} else {
					mCalendar.add(Calendar.DAY_OF_MONTH, -89)
				}
				startDateValue = EntityConstants.apiDateFormat.format(mCalendar.getTime())
			}
			val tagNumberValue: String? = requireArguments().getString("tagNumber")
			val plateNumberValue: String? = requireArguments().getString("plateNumber")
			// The date type is restored only when the list has entries and the argument is
			// present; otherwise the dropdown is left for applyDefaultFilters to choose.
			if (!dateTypeList.isEmpty()) {
				if (dateTypeValue != null) {
					ddDateType.setSelectedValue(dateTypeValue!!)
				}
			} else {
				AppLogger.logEvent("dateTypeList", "data Type list is 0", mActivity?.localClassName.toString())
				AppLogger.logMessage(
					AppUtils.appendCount(dateTypeList.size, "Data Type list size"),
					mActivity?.localClassName.toString()
				)
			}
			if (!transactionTypeList.isEmpty()) {
				transactionTypeList.values.iterator().next().toString()
			} else {
				AppLogger.logEvent(
					"transactionTypeList",
					"transaction Type List is 0", mActivity?.localClassName.toString()
				)
				AppLogger.logMessage(
					AppUtils.appendCount(transactionTypeList.size, "transaction Type List size"),
					mActivity?.localClassName.toString()
				)
			}
			if (!agencyList.isEmpty()) {
				agencyList.values.iterator().next().toString()
			} else {
				AppLogger.logEvent("agencyList", "agency List is 0", mActivity?.localClassName.toString())
				AppLogger.logMessage(
					AppUtils.appendCount(agencyList.size, "agency List size"),
					mActivity?.localClassName.toString()
				)
			}
			if (startDateValue != null) {
				etStartDate.setText(startDateValue)
			}
			if (endDateValue != null) {
				etEndDate.setText(endDateValue)
			}
			if (tagNumberValue != null) {
				etTagNumber.setText(tagNumberValue)
			}
			if (plateNumberValue != null) {
				etPlateNumber.setText(plateNumberValue)
			}
		}

		// Search and reset share one listener class, passed 0 for the search button and 1 for the
		// reset text.
		btnSearch.setOnClickListener(TransactionFilterClickListener(this, 0))
		applyDefaultFilters(false)

		tvReset.setOnClickListener(TransactionFilterClickListener(this, 1))
	}

	/**
	 * Builds the three dropdown maps. If dynamicPageLoad is null, the safe call hands null to
	 * parseToReversedMap, and the lists init later checks come from whatever that returns.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val securedModel: KeyStore = AppUtils.keyStore

		dateTypeList = AppUtils.parseToReversedMap(
			DropDownData.dynamicPageLoad?.transactionDateList)
		transactionTypeList = AppUtils.parseToReversedMap(
			DropDownData.dynamicPageLoad?.transactionTypeDisplayList)
		agencyList = AppUtils.parseToReversedMap(
			DropDownData.dynamicPageLoad?.transactionAgencyFilterList)
	}

	/**
	 * Result path: it hides the progress dialog first. A null or empty tollTxList returns with no
	 * result set, so the activity stays open on the filter form.
	 */
	override fun onTransactionsReceived(transactionModel: TransactionModel.PresentationModel?) {
		hideProgressDialog()
		if (transactionModel!!.tollTxList == null || transactionModel!!.tollTxList!!
				.isEmpty()
		) {
			return
		}
		val startDate: String = "${etStartDate.editText.getText()}"
		val endDate: String = "${etEndDate.editText.getText()}"

		// The start date is checked before the end date, so only one error shows at a time. A
		// missing label falls back to an empty message and still marks the field as an error.
		if (TextUtils.isEmpty(startDate)) {
			val error = StringResources.labels
				?.optString("global_error_start_date")
				?: ""
			etStartDate.showStatus(CMTextInput.ValidationState.ERROR, error, true)
			return
		} else if (TextUtils.isEmpty(endDate)) {
			val error = StringResources.labels
				?.optString("global_error_end_date")
				?: ""
			etEndDate.showStatus(CMTextInput.ValidationState.ERROR, error, true)
			return
		}

		// The result bundle reuses the keys init reads, plus "transactionType" and "agency", which
		// init does not read back. Tag and plate go in as their current text, so an empty field
		// returns "".
		val intent: Intent = Intent()
		val bundle: Bundle = Bundle()
		bundle.putString("dateType", ddDateType.getSelectedValue())
		bundle.putString("startDate", startDate)
		bundle.putString("endDate", endDate)
		val mCalendar: Calendar = GregorianCalendar()
		mCalendar.setTime(Date())
		if ("BUSINESS".equals(AppConfig.accountType, ignoreCase = true)) {
			mCalendar.add(Calendar.DAY_OF_MONTH, -29)
		} else {
			mCalendar.add(Calendar.DAY_OF_MONTH, -89)
		}
		bundle.putString("transactionType", ddTransactionType.getSelectedValue())
		bundle.putString("tagNumber", "${etTagNumber.editText.getText()}")
		bundle.putString("plateNumber", "${etPlateNumber.editText.getText()}")
		bundle.putString("agency", ddAgency.getSelectedValue())
		intent.putExtras(bundle)
		// The result is set before finish so the caller receives RESULT_OK together with these
		// extras.
		getActivity()?.setResult(Activity.RESULT_OK, intent)
		getActivity()?.finish()
	}

	/**
	 * With resetAll false, only blank fields get defaults; with true, every field is overwritten.
	 * The dropdown defaults also need the maps filled by onCreate.
	 */
	fun applyDefaultFilters(resetAll: Boolean) {
		val mCalendar: Calendar = GregorianCalendar()
		mCalendar.setTime(Date())
		val endDate: Editable? = etEndDate.getText()
		// The end date is formatted before the calendar is shifted. Shifting first would put the
		// start-date offset into the end date too.
		if (endDate.isNullOrBlank() || resetAll) {
			etEndDate.setText(EntityConstants.apiDateFormat.format(mCalendar.getTime()))
		}

		val startDate: Editable? = etStartDate.getText()
		if (startDate.isNullOrBlank() || resetAll) {
			// Same 30/90-day rule as in init, applied to the calendar that still holds today.
			if ("BUSINESS".equals(AppConfig.accountType, ignoreCase = true)) {
				mCalendar.add(Calendar.DAY_OF_MONTH, -29)
			} else {
				mCalendar.add(Calendar.DAY_OF_MONTH, -89)
			}
			etStartDate.setText(EntityConstants.apiDateFormat.format(mCalendar.getTime()))
		}

		val dateTypeValue: String? = ddDateType.getSelectedValue()
		if (dateTypeValue.isNullOrBlank() || resetAll) {
			// Needs at least two entries because it picks the key at index 1. With entries A, B
			// and C it selects B; with one entry it only logs the size.
			if (dateTypeList.size > 1) {
				ddDateType.setSelectedValue(dateTypeList.keys.elementAt(1).toString())
			} else {
				AppLogger.logEvent(
					"dateTypeList",
					"default data Type list is 0", mActivity?.localClassName.toString()
				)
				AppLogger.logMessage(
					AppUtils.appendCount(dateTypeList.size, "default Data Type list Size"),
					mActivity?.localClassName.toString()
				)
			}
		}

		val transactionTypeValue: String? = ddTransactionType.getSelectedValue()
		if (transactionTypeValue.isNullOrBlank() || resetAll) {
			if (!transactionTypeList.isEmpty()) {
				// Selects the first value in insertion order. Note that this uses values, while
				// the date type above uses a key.
				ddTransactionType.setSelectedValue(transactionTypeList.values.iterator().next().toString())
			} else {
				AppLogger.logEvent(
					"transactionTypeList",
					"default transaction Type List is 0", mActivity?.localClassName.toString()
				)
				AppLogger.logMessage(
					AppUtils.appendCount(
						transactionTypeList.size,
						"default Transaction Type List Size"
					),
					mActivity?.localClassName.toString()
				)
			}
		}

		val agencyValue: String? = ddAgency.getSelectedValue()
		if (agencyValue.isNullOrBlank() || resetAll) {
			if (!agencyList.isEmpty()) {
				ddAgency.setSelectedValue(agencyList.values.iterator().next().toString())
			} else {
				AppLogger.logEvent("agencyList", "default agency List is 0", mActivity?.localClassName.toString())
				AppLogger.logMessage(
					AppUtils.appendCount(agencyList.size, "default Agency List Size"),
					mActivity?.localClassName.toString()
				)
			}
		}

		val tagNumberValue: Editable? = etTagNumber.getText()
		// A blank field is set to "", which also clears whitespace-only input; reset clears it
		// unconditionally.
		if (tagNumberValue.isNullOrBlank() || resetAll) {
			etTagNumber.setText("")
		}

		val plateNumberValue: Editable? = etPlateNumber.getText()
		// Keeps a non-blank plate unless resetting; every other path ends by clearing it.
		if (!plateNumberValue.isNullOrBlank() && !resetAll) {
			return
		}
		etPlateNumber.setText("")
	}
}
