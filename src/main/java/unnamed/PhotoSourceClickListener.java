package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

/**
 * The camera icon of the plate field on the sign-up add/edit vehicle screen: opens a bottom sheet
 * with two choices, pick a photo from the gallery (0) or take one with the camera (1), each
 * handled by PickerOptionClickListener. The left drawable does nothing.
 */
public final class PhotoSourceClickListener implements DrawableClickListener {
    public final AddEditVehicleFragment host;

    public PhotoSourceClickListener(AddEditVehicleFragment host) {
        this.host = host;
    }

    @Override
    public void onDrawableLeftClick(View view) {
    }

    @Override
    public void onDrawableRightClick(View view) {
        CsBaseActivity activity = host.getMActivity();
        if (activity == null) {
            return;
        }
        View overlayView = LayoutInflater.from(activity).inflate(R.layout.fragment_tags_overlay, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(overlayView);
        CMTextView gallery = overlayView.findViewById(R.id.tv_reportLost);
        CMTextView camera = overlayView.findViewById(R.id.tv_reportStolen);
        gallery.setText(StringResources.getString("global_gallery"));
        camera.setText(StringResources.getString("global_camera"));
        gallery.setOnClickListener(new PickerOptionClickListener(dialog, host, 0));
        camera.setOnClickListener(new PickerOptionClickListener(dialog, host, 1));
        dialog.show();
    }
}
