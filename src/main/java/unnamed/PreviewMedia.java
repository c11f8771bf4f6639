package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.rentatro.njezpass.presentation.utils.customview.TouchImageView;

import java.io.File;

/**
 * Tapping a plate photo in the photo list: shows the photo full screen in a zoomable view; a tap
 * on it closes the preview. The kind tells which list posted it (2 = licence plate photos).
 */
public final class PreviewMedia implements View.OnClickListener {
    public final Bitmap bitmap;
    public final File file;

    public PreviewMedia(Bitmap bitmap, File file, MultiTypeAdapter adapter, int kind) {
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TouchImageView imageView = new TouchImageView(context);
        imageView.setImageBitmap(bitmap);
        imageView.setContentDescription(file.getName());
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
