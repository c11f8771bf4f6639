package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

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
                // The millisecond timestamp keeps each export from overwriting an earlier file.
                String fileName = "payment" + System.currentTimeMillis() + ".pdf";
                File file = new File(receiptFragment.requireContext().getFilesDir(), fileName);
                try {
                    PdfDocument pdfDocument = new PdfDocument();
                    View layout = receiptFragment.layoutContainer;
                    // 1073741824 is MeasureSpec.EXACTLY; the layout is remeasured at its current
                    // on-screen size.
                    layout.measure(View.MeasureSpec.makeMeasureSpec(layout.getWidth(), 1073741824),
                            View.MeasureSpec.makeMeasureSpec(layout.getHeight(), 1073741824));
                    layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
                    // Page size in points equals the measured pixel size, so the whole layout fits
                    // on one page, numbered 1.
                    PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder(layout.getMeasuredWidth(),
                            layout.getMeasuredHeight(), 1);
                    PdfDocument.Page startPage = pdfDocument.startPage(builder.create());
                    layout.draw(startPage.getCanvas());
                    pdfDocument.finishPage(startPage);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        pdfDocument.writeTo(fileOutputStream);
                    } catch (Throwable th) {
                        // The stream is closed with the failure attached, then the failure is
                        // rethrown to the outer catch, which shows the failure toast.
                        FileUtils.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    pdfDocument.close();
                    // 0 here and 1 in the failure toast are Toast.LENGTH_SHORT and
                    // Toast.LENGTH_LONG.
                    Toast.makeText(receiptFragment.requireContext(), "PDF Generated: ".concat(fileName), 0).show();
                    receiptFragment.openReceiptPdf(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(receiptFragment.requireContext(), "Failed to generate PDF", 1).show();
                }
                // Dismissed whether or not the PDF was written.
                dialog.dismiss();
                return;
            default:
                View layout = receiptFragment.layoutContainer;
                // createBitmap throws if the layout has zero width or height.
                Bitmap createBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
                layout.draw(new Canvas(createBitmap));
                FragmentActivity requireActivity = receiptFragment.requireActivity();
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireActivity);
                alertDialogBuilder.index = 1;
                if (createBitmap != null) {
                    // "print" is Context.PRINT_SERVICE.
                    PrintManager printManager = (PrintManager) requireActivity.getSystemService("print");
                    // A square bitmap counts as portrait.
                    PrintAttributes.MediaSize mediaSize = (createBitmap.getWidth() > createBitmap.getHeight()) ?
                            PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE : PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
                    PrintAttributes.Builder builder2 = new PrintAttributes.Builder();
                    builder2.setMediaSize(mediaSize);
                    // 2 is PrintAttributes.COLOR_MODE_COLOR.
                    builder2.setColorMode(2);

                    PrintAttributes printAttributes = builder2.build();
                    final Bitmap finalCreateBitmap = createBitmap;
                    printManager.print("layout.png", new PrintBitmapAdapter(alertDialogBuilder, alertDialogBuilder.index, finalCreateBitmap), printAttributes);
                }
                dialog.dismiss();
                return;
        }
    }
}
