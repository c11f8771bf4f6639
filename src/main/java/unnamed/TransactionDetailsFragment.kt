/*
 * Fills a toll transaction detail screen from a TollTx parcelable passed in the fragment arguments
 * under "transaction_detail". It also reads an "isFromHome" flag from the same arguments. The
 * values are copied into the layout's text views, and blank entry fields show "-". Static captions
 * are labelled through a chain of ViewUtils.labelAndFind calls that ends at the dispute button.
 * The flag decides whether the exit time field shows transactionTime or exitTime.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.userprofile.TollTx
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Shows transaction details
 */
class TransactionDetailsFragment : AbstractTransactionFragment() {

    /**
     * Null until init assigns it from toolbar_title, which is why every use goes through ?.
     */
    var toolbarTitle: CMTextView? = null

    override fun getResourceId(): Int = R.layout.fragment_transaction_details

    /**
     * If arguments are missing or hold no TollTx, tollTx is null and every ?. chain below yields
     * null, so those fields show no text and only the "-" fallbacks appear.
     */
    override fun init(view: View) {

        toolbarTitle = view.findViewById(R.id.toolbar_title)
        toolbarTitle?.setTextColor(resources.getColor(R.color.colorBlack))
        val tollTx = arguments?.getParcelable<TollTx>("transaction_detail")
        // The result is a nullable Boolean: null when arguments are absent, which the check
        // further down treats the same as false.
        val isFromHome = arguments?.getBoolean("isFromHome", false)
        // The plaza name is trimmed before display, so "  Exit 9 " shows as "Exit 9".
        toolbarTitle?.text = tollTx?.exitPlazaName?.trim()?.toString()

        val tv_transaction_amount_val = view.findViewById(R.id.txt_transaction_amount_val) as TextView
        tv_transaction_amount_val.text = tollTx?.amount

        val tv_posted_date_val = view.findViewById(R.id.tv_posted_date_val) as TextView
        tv_posted_date_val.text = tollTx?.postingDate
        // This finds the same view as tv_posted_date_val, so the visible date and its spoken
        // description live on one widget; a null date is passed as "" so toAccessibleText always
        // gets a string.
        val postedDate = view.findViewById(R.id.tv_posted_date_val) as TextView
        postedDate.contentDescription =
            AccessibilityUtils.toAccessibleText(tollTx?.postingDate ?: "")

        val tv_transaction_date_val =
            view.findViewById(R.id.tv_transaction_date_val) as TextView
        tv_transaction_date_val.text = tollTx?.transactionDate
        // The same pattern as the posted date: one widget gets both the text and an accessible
        // description, with "" for a null date.
        val transactionDate = view.findViewById(R.id.tv_transaction_date_val) as TextView
        transactionDate.contentDescription =
            AccessibilityUtils.toAccessibleText(tollTx?.transactionDate ?: "")

        val tv_plate_number_val = view.findViewById(R.id.tv_plate_number_val) as TextView
        // The plate number is the part before the first "/"
        val formattedPlateNum =
            tollTx?.tagorplate?.split("/")?.get(0)?.trim()?.toString()
        // split always returns at least one element, so get(0) works when there is no "/". For
        // example, "ABC123 / NJ" gives "ABC123" and "ABC123" stays as it is.
        tv_plate_number_val.text = formattedPlateNum

        // Each call labels the given text view and returns the next one to label
        val binding = view.let { ViewUtils.labelAndFind("transaction_exit_lane",
            ViewUtils.labelAndFind("transaction_exit_plaza",
            ViewUtils.labelAndFind("transaction_entry_lane",
            ViewUtils.labelAndFind("transaction_entry_plaza",
            ViewUtils.labelAndFind("transaction_exit_time",
            ViewUtils.labelAndFind("transaction_entry_time",
            ViewUtils.labelAndFind("global_description",
            ViewUtils.labelAndFind("transaction_agency",
            ViewUtils.labelAndFind("tags_vehicle_plate",
            ViewUtils.labelAndFind("posted_date",
                ViewUtils.labelAndFind("transaction_date",
                    ViewUtils.labelAndFind("transaction_amount", it.findViewById<CMTextView>(
                                   R.id.txt_transaction_amount),
                        it, R.id.txt_transaction_date) as CMTextView, it,
                            R.id.txt_posted_date) as CMTextView, it,
                                R.id.txt_tag_vehicle_plate) as CMTextView, it,
                                    R.id.txt_agency) as CMTextView, it,
                                            R.id.txt_description) as CMTextView, it,
                                                R.id.txt_entry_time) as CMTextView, it,
                                                    R.id.txt_exit_time) as CMTextView, it,
                                                        R.id.txt_entry_plaza) as CMTextView, it,
                                                            R.id.txt_entry_lane) as CMTextView, it,
                                                                R.id.txt_exit_plaza) as CMTextView, it,
                                                                    R.id.txt_exit_lane) as CMTextView, it,
                                                                        R.id.btn_dispute_transaction) as CMButton}
        // The innermost labelAndFind call runs first, so captions are set from amount out to exit
        // lane. The last call returns btn_dispute_transaction, and its text comes from the
        // "transactions_dispute" string key.
        binding.text = StringResources.get("transactions_dispute")

        val tv_agency_val = view.findViewById(R.id.tv_agency_val) as TextView
        tv_agency_val.text = tollTx?.plazaAgencyName

        val tv_description_val =
            view.findViewById(R.id.tv_description_val) as TextView
        tv_description_val.text = tollTx?.description

        val isEntryTimeEmpty = AppUtils.isNullOrEmpty(tollTx?.entryTime)
        val entryTime = view.findViewById(R.id.tv_entry_time_val) as TextView
        // AppUtils.isNullOrEmpty covers both null and "", so either shows "-".
        entryTime.text = if(isEntryTimeEmpty) "-" else tollTx?.entryTime

        val isNullOrEmptyEntryPlaza = AppUtils.isNullOrEmpty(tollTx?.entryPlaza)
        // Plaza and lane are checked separately, so one can show "-" while the other shows a
        // value.
        val isNullOrEmptyEntryLane = AppUtils.isNullOrEmpty(tollTx?.entryLane)

        val plaza = view.findViewById(R.id.tv_entry_plaza_val) as TextView
        plaza.text = if(isNullOrEmptyEntryPlaza) "-" else tollTx?.entryPlaza

        val entryLane = view.findViewById(R.id.tv_entry_lane_val) as TextView
        entryLane.text = if(isNullOrEmptyEntryLane) "-" else tollTx?.entryLane

        val plazaNme = view.findViewById(R.id.tv_exit_plaza_val) as TextView
        // Exit plaza and exit lane have no "-" fallback, so a null value leaves the field empty.
        plazaNme.text = tollTx?.exitPlaza

        val lane = view.findViewById(R.id.tv_exit_lane_val) as TextView
        lane.text = tollTx?.exitLane

        // The click opens the dispute screen in place of this one (ActionClickListener case 14).
        view.findViewById<View>(R.id.btn_dispute_transaction).setOnClickListener(ActionClickListener(14, this))

        // Comparing with true routes both null and false to the else branch.
        if (isFromHome == true) {
            (view.findViewById(R.id.tv_exit_time_val) as TextView).text = if(!AppUtils.isNullOrEmpty(tollTx?.transactionTime)) tollTx?.transactionTime else "-"

            val tv_description_val = view.findViewById(R.id.tv_description_val) as TextView
            // The description set earlier is replaced with the trimmed exit plaza name, the same
            // text as the toolbar title.
            tv_description_val.text = tollTx?.exitPlazaName?.trim()?.toString()
        } else {
            (view.findViewById(R.id.tv_exit_time_val) as TextView).text = if(!AppUtils.isNullOrEmpty(tollTx?.exitTime)) tollTx?.exitTime else "-"

            val tv_description_val = view.findViewById(R.id.tv_description_val) as TextView
            // In this branch the exit time falls back to "-" when exitTime is blank, and the
            // description again shows the exit plaza name.
            tv_description_val.text = tollTx?.exitPlazaName?.trim()?.toString()
        }
    }
}
