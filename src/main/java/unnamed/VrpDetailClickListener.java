/*
 * On click, opens CommonActivity with the violation resolution plan at position, a fixed tag and a
 * home flag, reading the plan list, context and flag from the adapter at click time rather than
 * when the listener is built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.common.CommonActivity;

import java.util.List;

public final class VrpDetailClickListener implements View.OnClickListener {
        public final ViolationPlanAdapter adapter;
        public final int position;

        @Override
        public final void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("Tag", "Transaction vrp Details");
            List plans = adapter.plans;
            Context context = adapter.context;
            // A null plan list sends a null plan; a position outside a non-null list throws
            // IndexOutOfBoundsException.
            bundle.putParcelable("vrp_transaction_detail",
                    plans != null ? (ProfileModel.ViolResolutionPlanList) plans.get(position) : null);
            // The isFromHome flag is taken from adapter.enabled.
            bundle.putBoolean("isFromHome", adapter.enabled);
            Intent intent = new Intent(context, CommonActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public VrpDetailClickListener(ViolationPlanAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }
    }
