/*
 * Shows a fixed list of account activity entries in a RecyclerView: each row is inflated once per
 * holder, Holder looks up its four text views once, and onBindViewHolder fills them from the entry
 * at the bound position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.account.AccountActivityModel

/** Rows of the account activity history: date and time, category / sub-category, description, by whom. */
class AccountActivityAdapter(
    private val items: List<AccountActivityModel.AccountActivityData>
) : RecyclerView.Adapter<AccountActivityAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.txt_activity_date)
        val category: TextView = view.findViewById(R.id.txt_activity_category)
        val description: TextView = view.findViewById(R.id.txt_activity_description)
        val user: TextView = view.findViewById(R.id.txt_activity_user)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_account_activity, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.date.text = item.transactionDateAndTime.orEmpty()
        // Null and empty parts are dropped before joining, so category Toll with sub-category Fee
        // gives "Toll - Fee", and Toll with a null or empty sub-category gives just "Toll".
        holder.category.text = listOfNotNull(item.category, item.subCategory).filter { it.isNotEmpty() }.joinToString(" - ")
        holder.description.text = item.description.orEmpty()
        holder.user.text = item.userType.orEmpty()
    }
}
