package unnamed;

import android.view.View;

/**
 * View holder that keeps the adapter it was created for.
 */
public final class OwnerViewHolder extends RecyclerViewHolder {
    public final SignUpPlanAdapter2 owner;

    public OwnerViewHolder(SignUpPlanAdapter2 signUpPlanAdapter2, View view) {
        super(view);
        this.owner = signUpPlanAdapter2;
    }
}
