/*
 * Handles taps on the license-plate field's compound drawables. A left tap does nothing beyond a
 * null check, while a right tap opens a bottom sheet with two text options. Their labels come from
 * the shared StringResources JSON, and each option gets an OverlayOptionClickListener that holds
 * the dialog, the host fragment and an index of 0 or 1.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.Objects;

import org.json.JSONObject;

public final class OverlayClickListener implements DrawableClickListener {
    public final AddVehicleFragment.LicensePlateFragment host;

    public OverlayClickListener(AddVehicleFragment.LicensePlateFragment host) {
        this.host = host;
    }

    @Override
    public void onDrawableLeftClick(View view) {
        view.getClass();
    }

    @Override
    public void onDrawableRightClick(View view) {
        view.getClass();
        final AddVehicleFragment.LicensePlateFragment host = this.host;
        CsBaseActivity mActivity = host.getMActivity();
        // The activity must be present; a null one throws NullPointerException here, before
        // anything is inflated.
        mActivity.getClass();
        View overlayView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_tags_overlay, null);
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(Objects.requireNonNull(host.getMActivity()));
        dialog.setContentView(overlayView);
        // The lookups come after setContentView because the dialog searches only its own content;
        // a missing view throws NullPointerException at the getClass() check.
        View findViewById = dialog.findViewById(R.id.tv_reportLost);
        findViewById.getClass();
        CMTextView reportLost = (CMTextView) findViewById;
        View findViewById2 = dialog.findViewById(R.id.tv_reportStolen);
        findViewById2.getClass();
        CMTextView reportStolen = (CMTextView) findViewById2;
        JSONObject labels = StringResources.json;
        String global_gallery;
        // A missing JSON gives an empty label; optString already returns an empty string for an
        // absent key.
        if (labels == null || (global_gallery = labels.optString("global_gallery")) == null) {
            global_gallery = "";
        }
        reportLost.setText(global_gallery);
        JSONObject labels2 = StringResources.json;
        String global_camera = "";
        if (labels2 != null) {
            String camera = labels2.optString("global_camera");
            if (camera != null) {
                global_camera = camera;
            }
        }
        reportStolen.setText(global_camera);
        // Both views share one listener class and are told apart by the index, 0 for reportLost
        // and 1 for reportStolen.
        reportLost.setOnClickListener(new OverlayOptionClickListener(dialog, host, 0));
        reportStolen.setOnClickListener(new OverlayOptionClickListener(dialog, host, 1));
        dialog.show();
    }
}
