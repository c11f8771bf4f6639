/*
 * Looks up the six views of a plan row once, when the holder is created, so binding a plan writes
 * to these fields instead of searching the view tree each time. If the inflated layout lacks one
 * of these ids, findViewById returns null and that field stays null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;

/** One violation resolution plan row of ViolationPlanAdapter (layout vrpp_list_item). */
public final class VrpPlanViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView planIdText;
    public final TextView monthlyPaymentText;
    public final TextView durationText;
    public final TextView totalDueText;
    public final ImageView nextArrow;

    public VrpPlanViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ll_vrp_plan);
        planIdText = itemView.findViewById(R.id.txt_plan_id);
        monthlyPaymentText = itemView.findViewById(R.id.txt_monthly_payment);
        durationText = itemView.findViewById(R.id.txt_payment_duration);
        totalDueText = itemView.findViewById(R.id.txt_total_due);
        nextArrow = itemView.findViewById(R.id.img_next_arrow);
    }
}
