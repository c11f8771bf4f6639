package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentatro.ezpassnj.R
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * The scanner view is built in code and returned from onCreateView without calling super, so
 * getResourceId returns 0 and init has nothing to set up.
 */
class BarcodeScannerFragment: BaseFragment(), ZXingScannerView.ResultHandler {
    @JvmField var scannerView: ZXingScannerView? = null
    override fun getResourceId(): Int = 0
    override fun init(view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val scannerView = ZXingScannerView(context)
        scannerView.setAutoFocus(true)
        scannerView.setFlash(true)
        scannerView.setLaserEnabled(true)
        with(scannerView) {
            setLaserColor(resources.getColor(R.color.viewfinder_laser))
            setBorderColor(resources.getColor(R.color.viewfinder_border))
            setMaskColor(resources.getColor(R.color.viewfinder_mask))
            setBorderStrokeWidth(resources.getInteger(R.integer.viewfinder_border_width))
            setBorderLineLength(resources.getInteger(R.integer.viewfinder_border_length))
            setIsBorderCornerRounded(false)
            setBorderCornerRadius(0)
            setSquareViewFinder(false)
            setAspectTolerance(0.1f)
        }
        // The scanner view builds its viewfinder from the settings above and decodes the formats
        // it reports (ZXingScannerView does both itself).
        this.scannerView = scannerView
        return scannerView
    }

    /**
     * Closing the session and releasing the camera here as well covers a teardown that reaches
     * onDestroy with the camera still held.
     */
    override fun onDestroy() {
        scannerView?.stopCamera()
        super.onDestroy()
    }

    /**
     * The camera is released on every pause, and onResume opens it again.
     */
    override fun onPause() {
        scannerView?.stopCamera()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Scan results are delivered to this fragment through ZXingScannerView.ResultHandler.
        scannerView?.setResultHandler(this)
        // The first back-facing camera is opened on the scanner's own handler thread.
        scannerView?.startCamera()
    }

    /**
     * A code was read: the bill screen opens with it ("rawResult"), and the scanner listens again
     * after two seconds.
     */
    override fun handleResult(rawResult: Result?) {
        val billFragment = PayViolationOrTollBillFragment()
        val arguments = Bundle()
        arguments.putString("rawResult", rawResult.toString())
        billFragment.arguments = arguments
        replaceFragment(R.id.frameLayout, billFragment, "TollBillFragment", false)
        Handler(Looper.getMainLooper()).postDelayed(PostRunnable(26, this), 2000L)
    }

}
