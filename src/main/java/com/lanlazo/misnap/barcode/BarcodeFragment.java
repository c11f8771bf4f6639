/*
 * Sets up barcode scanning on the camera preview and tears it down again. initializeController
 * builds a PdfBarcodeScanner from the application context, a MiSnapSettings made from miSnapParams
 * and the current orientation, initializes it, then hands it with the preview view to a
 * BarcodeController. The controller's two observable fields are observed with handlers bound to
 * this fragment, and the controller is started. onConfigurationChanged keeps the scanner's
 * orientation current, and deinit releases the scanner and the controller. A missing preview view
 * and any exception during setup both end in handleErrorState with "RESULT_ERROR_SDK_STATE_ERROR".
 */
package com.lanlazo.misnap.barcode;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.manateeworks.BarcodeScanner;

import org.json.JSONObject;

import unnamed.Dispatcher;
import unnamed.MiSnapSettings;
import unnamed.TaggedHandler;
import unnamed.CameraManager;
import unnamed.CameraPreviewView;
import unnamed.DeviceUtils;
import unnamed.ProfileBaseFragment;
import unnamed.EventBus;
import unnamed.PdfBarcodeScanner;

public class BarcodeFragment extends ProfileBaseFragment {
    /**
     * Set in initializeController and reset to null in deinit; onConfigurationChanged does nothing
     * while it is null.
     */
    public PdfBarcodeScanner d;
    public BarcodeController e;

    // Gives callers outside the fragment access to its camera manager
    public static CameraManager r(BarcodeFragment fragment) {
        return fragment.cameraMgr;
    }

    @Override
    public void deinit() {
        super.deinit();
        PdfBarcodeScanner pdfBarcodeScanner = this.d;
        // The null checks let deinit run more than once; a second call finds both fields null and
        // only repeats super.deinit().
        if (pdfBarcodeScanner != null) {
            EventBus.getDefault().unregister(pdfBarcodeScanner);
            // A static library call, so it acts on the library as a whole rather than on this
            // scanner instance.
            BarcodeScanner.MWBcleanupLib();
            // Marks the scanner as not ready for anything that still holds a reference to it after
            // this field is cleared.
            pdfBarcodeScanner.ready = false;
            this.d = null;
        }
        BarcodeController barcodeController = this.e;
        if (barcodeController != null) {
            barcodeController.end();
            this.e = null;
        }
    }

    @Override
    public void initializeController() {
        try {
            CameraPreviewView cameraPreviewView = this.cameraMgr.previewView;
            // Without a preview view no scanner or controller is built, and control falls through
            // to the error report below.
            if (cameraPreviewView != null) {
                PdfBarcodeScanner pdfBarcodeScanner = new PdfBarcodeScanner();
                // The application context keeps the scanner independent of this activity instance.
                Context applicationContext = requireActivity().getApplicationContext();
                pdfBarcodeScanner.context = applicationContext;
                pdfBarcodeScanner.settings = new MiSnapSettings(this.miSnapParams);
                pdfBarcodeScanner.deviceOrientation = DeviceUtils.getDeviceOrientation(requireActivity());
                pdfBarcodeScanner.orientationMode = s();
                // Stored before initialize() runs, so if initialize() throws, deinit still finds
                // and releases the scanner.
                this.d = pdfBarcodeScanner;
                pdfBarcodeScanner.initialize();
                this.e = new BarcodeController(cameraPreviewView, this.d, this.miSnapParams);
                // Both observers are attached with the fragment as owner before start(), so they
                // are in place when the controller begins running.
                this.e.h.observe(this, new Dispatcher(12, this));
                this.e.g.observe(this, new TaggedHandler(11, this));
                this.e.start();
                ((ViewGroup) getView()).addView(this.cameraMgr.previewView);
                return;
            }
            handleErrorState("RESULT_ERROR_SDK_STATE_ERROR");
        } catch (Exception e) {
            e.toString();
            handleErrorState("RESULT_ERROR_SDK_STATE_ERROR");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        PdfBarcodeScanner pdfBarcodeScanner = this.d;
        if (pdfBarcodeScanner != null) {
            // Takes the orientation from the new configuration rather than querying the device
            // again, and recomputes the mode from s().
            int orientation = configuration.orientation;
            int orientationMode = s();
            pdfBarcodeScanner.deviceOrientation = orientation;
            pdfBarcodeScanner.orientationMode = orientationMode;
            // Pushes the recomputed scan direction into the library, which otherwise keeps the
            // direction it had before the rotation.
            BarcodeScanner.MWBsetDirection(pdfBarcodeScanner.getScanDirection());
        }
    }

    // Picks the scan orientation mode from the device orientation and the camera settings
    public final int s() {
        // For example, device orientation 1 with requested orientation 3 gives 1, while device
        // orientation 1 with requested orientation 0, or any other device orientation, gives 2.
        return (DeviceUtils.getDeviceOrientation(requireActivity()) == 1 && (this.camParamsMgr.getRequestedOrientation() == 3 || this.camParamsMgr.getRequestedOrientation() == 2)) ? 1 : 2;
    }
}
