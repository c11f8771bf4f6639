/*
 * Shows a list of plans in a RecyclerView, one row_plan row per PlanModel. onCreateViewHolder
 * inflates the row and wraps it in a PresenterViewHolder. onBindViewHolder shows the plan header,
 * parsed as HTML, and gives the card a click listener that carries the model and the holder's
 * presenter. The list is held by reference, so the item count follows its current size.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.Objects;

public final class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
   public final CsBaseActivity listener;
   public final ArrayList<PlansDescriptionsModel.PlanModel> plans;

   public PlanAdapter(CsBaseActivity listener, ArrayList<PlansDescriptionsModel.PlanModel> plans)
   {
      super();
      this.listener = listener;
      this.plans = plans;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
   {
      // The cast holds because every holder comes from onCreateViewHolder below.
      final PresenterViewHolder viewHolder = (PresenterViewHolder)holder;
      final PlansDescriptionsModel.PlanModel model = plans.get(position);

      final View itemView = viewHolder.itemView;

      final CMTextView planName = itemView.findViewById(R.id.txt_plan_name);
      planName.setText(Html.fromHtml(model.getHeader(), Html.FROM_HTML_MODE_LEGACY));

      final CardView card = itemView.findViewById(R.id.card_plan);
      // A new listener on each bind, so a click carries the model now shown at this position.
      card.setOnClickListener(new ActionClickListener2(16, model, viewHolder.presenter));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
   {
      final View view = ViewUtils.inflate(parent, R.layout.row_plan, parent, false);
      // requireNonNull throws at once if inflation returned null.
      return new PresenterViewHolder(this, Objects.requireNonNull(view));
   }

   @Override
   public final int getItemCount()
   {
      return plans.size();
   }
}
