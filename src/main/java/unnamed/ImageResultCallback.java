/*
 * Delivers an activity result to the license plate fragment, and kind decides how the result is
 * read. Kind 0 expects a Boolean saying a camera picture was saved. Any other kind expects a
 * picked Uri.
 */
package unnamed;

import android.net.Uri;

public final class ImageResultCallback implements androidx.activity.result.ActivityResultCallback<Object> {
    public final int kind;
    public final AddVehicleFragment.LicensePlateFragment owner;

    public ImageResultCallback(AddVehicleFragment.LicensePlateFragment licensePlateFragment, int i10) {
        this.kind = i10;
        this.owner = licensePlateFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        onResult(obj);
    }

    public final void onResult(Object obj) {
        int i10 = this.kind;
        AddVehicleFragment.LicensePlateFragment licensePlateFragment = this.owner;
        switch (i10) {
            case 0: {
                // Unboxing requires a non-null Boolean. The image is taken from the fragment's
                // cameraImageUri, not from the result itself, and is skipped when that Uri is
                // null.
                Boolean isPictureSaved = (Boolean) obj;
                if (isPictureSaved.booleanValue()) {
                    Uri uri = licensePlateFragment.cameraImageUri;
                    if (uri != null) {
                        licensePlateFragment.handleSelectedImage(uri);
                    }
                }
                return;
            }
            default: {
                // A null Uri means nothing was picked, so the fragment is left untouched.
                Uri uri = (Uri) obj;
                if (uri != null) {
                    licensePlateFragment.handleSelectedImage(uri);
                }
                return;
            }
        }
    }
}
