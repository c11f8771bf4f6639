/*
 * Shows a bitmap and its file name passed in through the fragment arguments: init finds the
 * toolbar title and the zoomable image view in the inflated layout, then fills both from the
 * "photoImageBitmap" and "fileName" entries.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.rentatro.njezpass.presentation.utils.customview.TouchImageView

class LicensePlateImageFragment : ViolationInvoiceFragment() {

    private var licensePlateImage: TouchImageView? = null

    override fun getResourceId(): Int {
        return R.layout.licence_plate_view_image
    }




    override fun init(view: View) {
        val tvTitle: CMTextView = view.findViewById(R.id.toolbar_title)
        licensePlateImage = view.findViewById(R.id.imgLicence)

        val args = arguments
        // Without arguments the image and the title stay as the layout left them.
        if (args != null) {
            // Retrieve the Bitmap from arguments
            val bitmap = args.getParcelable<Bitmap>("photoImageBitmap")
            val photoName = args.getString("fileName")
            // Set the Bitmap to the ImageView
            licensePlateImage?.setImageBitmap(bitmap)
            tvTitle.text=photoName
        }
    }


}
