/*
 * Renders one bitmap onto a single PDF page in the background and writes it to a print output file
 * descriptor, then reports the outcome to the print framework's write callback. doInBackground
 * checks the cancellation signal before creating the document, after the grayscale step and before
 * writing. On every path that follows document creation, it closes the document and the descriptor
 * and recycles any converted bitmap copy. It returns null on success or cancellation and the
 * caught Throwable on failure, and onPostExecute uses the signal and that value to choose
 * cancelled, finished or failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfPrintTask extends AsyncTask<Void, Void, Throwable> {
    /**
     * Its data field supplies the Context used to create the PDF document.
     */
    public final AlertDialogBuilder printJob;
    public final CancellationSignal cancellation;
    public final PrintAttributes attributes;
    public final Bitmap bitmap;
    public final int scaleMode;
    public final ParcelFileDescriptor descriptor;
    public final PrintDocumentAdapter.WriteResultCallback callback;

    public PdfPrintTask(AlertDialogBuilder alertDialogBuilder, CancellationSignal cancellationSignal, PrintAttributes printAttributes, Bitmap bitmap, PrintAttributes printAttributes2, int i, ParcelFileDescriptor parcelFileDescriptor, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        this.printJob = alertDialogBuilder;
        this.cancellation = cancellationSignal;
        this.attributes = printAttributes;
        this.bitmap = bitmap;
        this.scaleMode = i;
        this.descriptor = parcelFileDescriptor;
        this.callback = writeResultCallback;
    }

    @Override
    public final Throwable doInBackground(Void[] voids) {
        Throwable th;
        PrintAttributes printAttributes = this.attributes;
        CancellationSignal cancellationSignal = this.cancellation;
        ParcelFileDescriptor parcelFileDescriptor = this.descriptor;
        Bitmap bitmap = this.bitmap;
        try {
            if (cancellationSignal.isCanceled()) {
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                return null;
            }
            PrintedPdfDocument printedPdfDocument = new PrintedPdfDocument((Context) this.printJob.data, printAttributes);
            // applyGrayscale may return the same bitmap or a new one; only a new one is recycled,
            // and the bitmap passed in is never recycled here.
            Bitmap bitmap2 = AlertDialogBuilder.applyGrayscale(bitmap, printAttributes.getColorMode());
            if (cancellationSignal.isCanceled()) {
                printedPdfDocument.close();
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                if (bitmap2 != bitmap) {
                    bitmap2.recycle();
                }
                return null;
            }
            try {
                PdfDocument.Page startPage = printedPdfDocument.startPage(1);
                RectF rectF = new RectF(startPage.getInfo().getContentRect());
                int width = bitmap2.getWidth();
                int height = bitmap2.getHeight();
                int i = this.scaleMode;
                Matrix matrix = new Matrix();
                float width2 = rectF.width() / ((float) width);
                // mode 2 fills the page, any other mode fits the bitmap inside it
                float min = i == 2 ? Math.max(width2, rectF.height() / ((float) height)) : Math.min(width2, rectF.height() / ((float) height));
                matrix.postScale(min, min);
                // The translation centres the scaled image: in the fit example, (500 - 500) / 2 =
                // 0 across and (800 - 500) / 2 = 150 down.
                matrix.postTranslate((rectF.width() - (((float) width) * min)) / 2.0f, (rectF.height() - (((float) height) * min)) / 2.0f);
                startPage.getCanvas().drawBitmap(bitmap2, matrix, null);
                printedPdfDocument.finishPage(startPage);
                // A cancel that arrives during drawing skips the write but still falls through to
                // the normal cleanup and returns null.
                if (!cancellationSignal.isCanceled()) {
                    printedPdfDocument.writeTo(new FileOutputStream(parcelFileDescriptor.getFileDescriptor()));
                }
            } catch (Throwable th3) {
                printedPdfDocument.close();
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                if (bitmap2 != bitmap) {
                    bitmap2.recycle();
                }
                throw th3;
            }
            printedPdfDocument.close();
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
            if (bitmap2 != bitmap) {
                bitmap2.recycle();
            }
            return null;
        } catch (Throwable th4) {
            th = th4;
        }
        return th;
    }

    @Override
    public final void onPostExecute(Throwable th) {
        // Cancellation is checked first, so a task cancelled after a failure still reports
        // cancelled.
        if (this.cancellation.isCanceled()) {
            this.callback.onWriteCancelled();
        } else if (th == null) {
            this.callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } else {
            // No error message is passed to the framework.
            this.callback.onWriteFailed(null);
        }
    }
}
