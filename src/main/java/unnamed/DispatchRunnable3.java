/*
 * A Runnable that, whatever its kind, detaches the scanner's result listener and stops its camera
 * preview. If a listener was attached, it opens a PayViolationOrTollBillFragment carrying the scan
 * result text and schedules a PostRunnable on the main thread two seconds later.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rentatro.ezpassnj.R;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public Object arg;

    @Override
    public void run() {
        // The switch has only a default branch, so every kind value takes this path.
        switch (this.kind) {
            default: {
                CameraScannerView camera15XScanner = (CameraScannerView) this.target;
                ScanResultListener scanResultListener = camera15XScanner.scanListener;
                // The listener is cleared before it is used, so a repeated run finds null and
                // opens no second fragment.
                camera15XScanner.scanListener = null;
                CameraSession cameraSession = camera15XScanner.cameraSession;
                if (cameraSession != null) {
                    cameraSession.stopPreview();
                }
                if (scanResultListener != null) {
                    com.google.zxing.Result template = (com.google.zxing.Result) this.arg;
                    BaseFragment scanFragment = (ScanFragment) scanResultListener;
                    androidx.fragment.app.Fragment o = new PayViolationOrTollBillFragment();
                    Bundle rawResult = new Bundle();
                    // String.valueOf stores "null" when arg is null rather than throwing.
                    rawResult.putString("rawResult", String.valueOf(template));
                    o.setArguments(rawResult);
                    scanFragment.replaceFragment(R.id.frameLayout, o, "TollBillFragment", false);
                    // A main-looper Handler makes the delayed task run on the UI thread whichever
                    // thread called run.
                    new Handler(Looper.getMainLooper()).postDelayed(new PostRunnable(26, scanFragment), 2000L);
                }
                return;
            }
        }
    }

    public DispatchRunnable3(Object object, Object object2, int n, boolean v) {
        this.kind = n;
        this.target = object;
        this.arg = object2;
    }

    /**
     * This constructor takes arg before target, the reverse of the other one.
     */
    public DispatchRunnable3(int n, Object object, Object object2) {
        this.kind = n;
        this.arg = object;
        this.target = object2;
    }
}
