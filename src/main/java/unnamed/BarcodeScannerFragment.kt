package unnamed

import android.graphics.Paint
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentatro.ezpassnj.R
import java.util.EnumMap

/**
 * The scanner view is built in code and returned from onCreateView without calling super, so
 * getResourceId returns 0 and init has nothing to set up.
 */
class BarcodeScannerFragment: BaseFragment2(), ScanResultListener {
    var scannerView: CameraScannerView? = null
    override fun getResourceId(): Int = 0
    override fun init(view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val scannerView = CameraScannerView(context)
        scannerView.autoFocus = true
        scannerView.flashEnabled = true
        scannerView.laserEnabled = true
        with(scannerView) {
            laserColor = resources.getColor(R.color.viewfinder_laser)
            borderColor = resources.getColor(R.color.viewfinder_border)
            maskColor = resources.getColor(R.color.viewfinder_mask)
            borderStrokeWidth = resources.getInteger(R.integer.viewfinder_border_width)
            borderLineLength = resources.getInteger(R.integer.viewfinder_border_length)
            borderCornerRounded = false
            borderCornerRadius = 0
            isSquareViewFinder = false
            frameRatio = 0.1f
        }
        // The viewfinder paints are first built from resources. The scanner view's settings are
        // then copied over them, and where both set a value the later setter wins.
        val viewFinder = ViewfinderView(scannerView.getContext())
        // Read out the relevant resource-derived values
        val resLaserColor = viewFinder.getResources().getColor(R.color.viewfinder_laser)
        val resMaskColor = viewFinder.getResources().getColor(R.color.viewfinder_mask)
        val resBorderColor = viewFinder.getResources().getColor(R.color.viewfinder_border)
        val resBorderWidth = viewFinder.getResources().getInteger(R.integer.viewfinder_border_width)
        val resBorderLength = viewFinder.getResources().getInteger(R.integer.viewfinder_border_length)

        viewFinder.viewFinderOffset = 0

        // Initialize the paints with values from the resources
        viewFinder.laserPaint = Paint()
        viewFinder.laserPaint.setColor(resLaserColor)
        viewFinder.laserPaint.setStyle(Paint.Style.FILL)

        viewFinder.maskPaint = Paint()
        viewFinder.maskPaint.setColor(resMaskColor)

        viewFinder.borderPaint = Paint()
        viewFinder.borderPaint.setColor(resBorderColor)
        viewFinder.borderPaint.setStyle(Paint.Style.STROKE)
        viewFinder.borderPaint.setStrokeWidth(resBorderWidth.toFloat())
        viewFinder.borderPaint.setAntiAlias(true)

        viewFinder.borderLineLength = resBorderLength

        // Copy the scanner view's settings to the viewfinder
        viewFinder.setBorderColor(scannerView.borderColor)
        viewFinder.setLaserColor(scannerView.laserColor)
        viewFinder.setLaserEnabled(scannerView.laserEnabled)
        viewFinder.setBorderStrokeWidth(scannerView.borderStrokeWidth)
        viewFinder.setBorderLineLength(scannerView.borderLineLength)
        viewFinder.setMaskColor(scannerView.maskColor)
        viewFinder.setBorderCornerRounded(scannerView.borderCornerRounded)
        viewFinder.setBorderCornerRadius(scannerView.borderCornerRadius)
        viewFinder.setSquareViewFinder(scannerView.isSquareViewFinder)
        viewFinder.setViewFinderOffset(0)
        scannerView.viewFinderView = viewFinder
        // Decoding is limited to the formats the scanner view reports.
        val DEFAULT_HINTS: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)

        DEFAULT_HINTS[DecodeHintType.POSSIBLE_FORMATS] = scannerView.getFormats()

        scannerView.barcodeReader = BarcodeReader()
        scannerView.barcodeReader.setHints(DEFAULT_HINTS)
        this.scannerView = scannerView
        return scannerView
    }

    /**
     * Closing the session and releasing the camera here as well covers a teardown that reaches
     * onDestroy with the camera still held.
     */
    override fun onDestroy() {
        scannerView?.cameraSession?.close()
        scannerView?.releaseCamera()
        super.onDestroy()
    }

    /**
     * The camera is released on every pause, and onStart opens it again.
     */
    override fun onPause() {
        scannerView?.cameraSession?.close()
        scannerView?.releaseCamera()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Scan results are delivered to this fragment through ScanResultListener.
        scannerView?.setResultHandler(this)
        scannerView?.let { scannerView ->
            // Use the first back-facing camera, else the last camera checked
            val numberOfCameras = Camera.getNumberOfCameras()
            var cameraId = -1
            val cameraInfo = Camera.CameraInfo()
            for (i in 0 until numberOfCameras) {
                cameraId = i
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break
                }
            }
            // The handler thread is created once and reused across start cycles. The camera is
            // opened on that thread's looper, not on the main thread.
            if (scannerView.handlerThread == null) {
                val cameraHandler = CameraHandler("CameraHandlerThread")
                cameraHandler.scannerView = scannerView
                cameraHandler.start()
                scannerView.handlerThread = cameraHandler
            }
            val handlerThread = scannerView.handlerThread!!
            Handler(handlerThread.getLooper()).post(
                Runnable {
                    handlerThread.openCamera(cameraId)
                })

        }
    }

}
