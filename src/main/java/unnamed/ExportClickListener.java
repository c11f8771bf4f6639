/*
 * Draws the receipt fragment's layout_container either onto one PDF page, written to the app's
 * files directory and then opened, or onto a bitmap sent to the system print flow. The dialog is
 * dismissed after both branches, whatever the outcome.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.print.PrintHelper;

import java.io.File;
import java.io.FileOutputStream;

// Click listener of the receipt dialog: action 0 saves the layout as a PDF, any other action prints it
public final class ExportClickListener implements View.OnClickListener {

    public final int action;
    public final PaymentReceiptFragment receiptFragment;
    public final Dialog dialog;

    public ExportClickListener(PaymentReceiptFragment receiptFragment, Dialog dialog, int action) {
        this.action = action;
        this.receiptFragment = receiptFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A name such as payment1234.pdf keeps files unique unless two exports happen in
                // the same millisecond.
                String fileName = "payment" + System.currentTimeMillis() + ".pdf";
                File file = new File(receiptFragment.requireContext().getFilesDir(), fileName);
                try {
                    PdfDocument pdfDocument = new PdfDocument();
                    View layout = receiptFragment.layout_container;
                    // The view is measured and laid out again at its current on-screen size, so
                    // the page matches what is shown. A view that has not been laid out yet gives
                    // 0 by 0, and the page builder rejects a zero size inside this try.
                    layout.measure(View.MeasureSpec.makeMeasureSpec(layout.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(layout.getHeight(), View.MeasureSpec.EXACTLY));
                    layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
                    PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder(layout.getMeasuredWidth(),
                            layout.getMeasuredHeight(), 1);
                    // The final argument is the page number, so the document always has a single
                    // page, page 1.
                    PdfDocument.Page startPage = pdfDocument.startPage(builder.create());
                    layout.draw(startPage.getCanvas());
                    pdfDocument.finishPage(startPage);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // If writing fails, the stream is closed before the error is rethrown to the
                    // outer catch, which shows the failure toast.
                    try {
                        pdfDocument.writeTo(fileOutputStream);
                    } catch (Throwable th) {
                        fileOutputStream.close();
                        throw th;
                    }
                    fileOutputStream.close();
                    pdfDocument.close();
                    Toast.makeText(receiptFragment.requireContext(), "PDF Generated: ".concat(fileName), Toast.LENGTH_SHORT).show();
                    // The PDF is opened only when every step above has succeeded.
                    receiptFragment.openReceiptPdf(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(receiptFragment.requireContext(), "Failed to generate PDF", Toast.LENGTH_LONG).show();
                }
                // Runs after both success and failure, so the dialog never stays open.
                dialog.dismiss();
                return;
            default:
                View layout = receiptFragment.layout_container;
                // Unlike the PDF branch, the view is drawn at its current size with no new measure
                // or layout pass.
                Bitmap createBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
                layout.draw(new Canvas(createBitmap));
                FragmentActivity requireActivity = receiptFragment.requireActivity();
                if (createBitmap != null) {
                    // Printed fitted to the page, in colour; a square bitmap counts as portrait.
                    PrintHelper printHelper = new PrintHelper(requireActivity);
                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    printHelper.setColorMode(PrintHelper.COLOR_MODE_COLOR);
                    printHelper.setOrientation(createBitmap.getWidth() > createBitmap.getHeight()
                            ? PrintHelper.ORIENTATION_LANDSCAPE : PrintHelper.ORIENTATION_PORTRAIT);
                    // "layout.png" is the job name passed to the print framework.
                    printHelper.printBitmap("layout.png", createBitmap);
                }
                dialog.dismiss();
                return;
        }
    }
}
