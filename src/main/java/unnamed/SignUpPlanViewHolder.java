package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;

/**
 * Row holder of {@link SignUpPlanAdapter}: one commuter plan with a checkbox per tag. Which tags
 * take the plan is kept in the sign-up state, one list per tag (commuterCheckbox1 for tag 1 ...),
 * whose slot at the plan's position holds the plan id or "".
 */
public final class SignUpPlanViewHolder extends RecyclerView.ViewHolder {
    public final SignUpPlanAdapter adapter;

    public SignUpPlanViewHolder(SignUpPlanAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /** Whether tag {@code tag} (0-based) takes the plan shown at {@code position}. */
    public final boolean isTagSelected(int position, int tag) {
        ArrayList<String> selections = tagSelections(adapter.getViewModel(), tag);
        return selections != null && position >= 0 && position < selections.size()
                && !selections.get(position).isEmpty();
    }

    /** The state's list of plan choices of tag {@code tag} (0-based), or null past the sixth tag. */
    private static ArrayList<String> tagSelections(SignUpFlowState state, int tag) {
        switch (tag) {
            case 0:
                return state.commuterCheckbox1;
            case 1:
                return state.commuterCheckbox2;
            case 2:
                return state.commuterCheckbox3;
            case 3:
                return state.commuterCheckbox4;
            case 4:
                return state.commuterCheckbox5;
            case 5:
                return state.commuterCheckbox6;
            default:
                return null;
        }
    }

    /** Records on the plan itself that tag {@code tag} now takes it, or no longer does. */
    public static void updatePlanSelection(int tag, GetSignupPlansModel.CommuterplanSignup plan, boolean selected) {
        if (plan == null) {
            return;
        }
        ArrayList<Integer> tags = plan.getSelectedTagPositions();
        if (tags == null) {
            // A plan read from the server's answer is built without its constructor, so the list starts out null.
            tags = new ArrayList<>();
            plan.setSelectedTagPositions(tags);
        }
        if (selected) {
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        } else {
            tags.remove(Integer.valueOf(tag));
        }
    }

    /** The value stored in a tag's slot for the plan: its id when chosen, "" otherwise. */
    public static String buildSelection(int position, GetSignupPlansModel.CommuterplanSignup plan, boolean selected) {
        String id = plan != null ? plan.getId() : null;
        return selected && id != null ? id : "";
    }

    /**
     * A tag was checked or unchecked for the plan: the row's total changes by one transponder
     * amount and the plans page adds or takes that amount off its total.
     */
    public final void onPlanToggled(boolean selected, GetSignupPlansModel.CommuterplanSignup plan) {
        if (plan == null) {
            return;
        }
        String amount = plan.getTransponderAmount() != null ? plan.getTransponderAmount() : "0.00";
        double change = AppUtils.parseCurrency(amount);
        plan.setTotalSelectedAmount(plan.getTotalSelectedAmount() + (selected ? change : -change));
        ((CMTextView) itemView.findViewById(R.id.tv_total_value))
                .setText(AppUtils.formatCurrency(String.valueOf(plan.getTotalSelectedAmount())));
        PlansPaymentsFragment plansPage = adapter.onTotalChanged;
        if (plansPage != null) {
            String description = plan.getTransDescription() != null ? plan.getTransDescription() : "";
            if (selected) {
                plansPage.addAdditionalAmount(amount, description);
            } else {
                plansPage.subtractAdditionalAmount(amount, description);
            }
        }
    }
}
