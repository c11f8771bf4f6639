/*
 * Handles a tap on a commuter plan checkbox. The tap flips the view's selected state, and the new
 * state is passed to the view holder's static updatePlanSelection. The same state is then written
 * into the adapter's view model, in the selection list for this group at this position. Last, the
 * view holder is notified through onPlanToggled.
 */
package unnamed;

import android.view.View;

import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;

public final class CommuterPlanClickListener implements View.OnClickListener {
   public final SignUpPlanViewHolder viewHolder;
   /**
    * Picks which of the six lists, commuterCheckbox1 to commuterCheckbox6, is updated. Only values
    * 0 to 5 match; any other value leaves every list unchanged.
    */
   public final int group;
   public final GetSignupPlansModel.CommuterplanSignup plan;
   public final SignUpPlanAdapter adapter;
   public final int position;

   public CommuterPlanClickListener(SignUpPlanViewHolder viewHolder, int group, GetSignupPlansModel.CommuterplanSignup plan, SignUpPlanAdapter adapter, int position) {
      this.viewHolder = viewHolder;
      this.group = group;
      this.plan = plan;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      // The selected flag is toggled first, so every later read of isSelected sees the state after
      // the tap.
      view.setSelected(!view.isSelected());
      boolean selected = view.isSelected();
      int group = this.group;
      GetSignupPlansModel.CommuterplanSignup plan = this.plan;
      SignUpPlanViewHolder.updatePlanSelection(group, plan, selected);
      SignUpPlanAdapter adapter = this.adapter;
      int position = this.position;
      // The group decides which selection list of the shared state is updated
      if (group == 0) {
         // For example, group 2 with position 4 replaces entry 4 of commuterCheckbox3. The entry
         // is rebuilt from the position, the plan and the current selected state.
         adapter.getViewModel().planSelections.commuterCheckbox1.set(position, SignUpPlanViewHolder.buildSelection(position, plan, view.isSelected()));
      } else if (group == 1) {
         adapter.getViewModel().planSelections.commuterCheckbox2.set(position, SignUpPlanViewHolder.buildSelection(position, plan, view.isSelected()));
      } else if (group == 2) {
         adapter.getViewModel().planSelections.commuterCheckbox3.set(position, SignUpPlanViewHolder.buildSelection(position, plan, view.isSelected()));
      } else if (group == 3) {
         adapter.getViewModel().planSelections.commuterCheckbox4.set(position, SignUpPlanViewHolder.buildSelection(position, plan, view.isSelected()));
      } else if (group == 4) {
         adapter.getViewModel().planSelections.commuterCheckbox5.set(position, SignUpPlanViewHolder.buildSelection(position, plan, view.isSelected()));
      } else if (group == 5) {
         adapter.getViewModel().planSelections.commuterCheckbox6.set(position, SignUpPlanViewHolder.buildSelection(position, plan, view.isSelected()));
      }
      boolean selectedNow = view.isSelected();
      this.viewHolder.onPlanToggled(selectedNow, plan);
   }
}
