/*
 * Drives the legacy android.hardware.Camera through the MediaPlayerControl interface. open()
 * chooses a device from the settings provider, opens the first camera facing the same way and
 * mutes the shutter where allowed; callers then attach a surface, apply settings and start the
 * preview. Frame, picture and focus events arrive on this object as the camera's own callback and
 * go to the listener stored by the matching request method. Most methods lock on this, and most
 * device calls do nothing, or return null, unless a camera is open.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;

public final class CameraController2 implements MediaPlayerControl, Camera.PreviewCallback, Camera.PictureCallback, Camera.AutoFocusCallback {
    public SettingsProvider settingsProvider;
    public AppContext appContext;
    public CameraPreviewView previewCallback;
    public CameraPreviewView pictureCallback;
    public CameraManager autoFocusCallback;
    /**
     * Volatile and cleared by close() before release, so isPlaying() turns false once the camera
     * is given up; together with a non-null camera it marks an open device.
     */
    public volatile boolean opened;
    public Camera camera;
    public ChildSource device;
    public int cameraId;

    /**
     * Wraps the current camera parameters in a new CameraSettings; returns null when no camera is
     * open or when reading the parameters throws a RuntimeException, which is only logged.
     */
    @Override
    public final CameraSettings getSettings() {
        CameraSettings settings;
        synchronized (this) {
            if (this.isPlaying()) {
                try {
                    settings = new CameraSettings(this.camera.getParameters());
                }
                catch (RuntimeException e) {
                    e.printStackTrace();
                    settings = null;
                }
            }
            else {
                settings = null;
            }
        }
        return settings;
    }

    @Override
    public synchronized final boolean isPlaying() {
        return this.camera != null && this.opened;
    }

    /**
     * Clears opened first, so every guarded method then treats the camera as closed; the camera
     * field keeps its reference.
     */
    @Override
    public synchronized final void close() {
        if (this.isPlaying()) {
            this.opened = false;
            this.camera.release();
        }
    }

    /**
     * The stored callback is called from onAutoFocus; with no open camera it is called at once, so
     * a caller waiting for focus still gets completion.
     */
    @Override
    public synchronized final void autoFocus(CameraManager callback) {
        if (this.isPlaying()) {
            this.autoFocusCallback = callback;
            this.camera.autoFocus((Camera.AutoFocusCallback) this);
        }
        else {
            callback.onFocusComplete();
        }
    }

    @Override
    public synchronized final void stopPreviewing() {
        if (this.isPlaying()) {
            this.camera.stopPreview();
        }
    }

    @Override
    public synchronized final void takePicture(CameraPreviewView callback) {
        if (this.isPlaying()) {
            this.pictureCallback = callback;
            // Only the last, JPEG, slot is set; the shutter, raw and postview slots are null, so
            // onPictureTaken receives the JPEG bytes.
            this.camera.takePicture((Camera.ShutterCallback) null, (Camera.PictureCallback) null, (Camera.PictureCallback) null, (Camera.PictureCallback) this);
        }
    }

    @Override
    public synchronized final void setFrameCallback(CameraPreviewView callback) {
        if (this.isPlaying()) {
            // A null callback detaches this object from preview frames but leaves the previously
            // stored previewCallback in place.
            if (callback == null) {
                this.camera.setPreviewCallback((Camera.PreviewCallback) null);
            }
            else {
                this.previewCallback = callback;
                this.camera.setPreviewCallback((Camera.PreviewCallback) this);
            }

        }
    }

    @Override
    public synchronized final ChildSource getDevice() {
        return this.device;
    }

    @Override
    public synchronized final void setDisplay(SurfaceHolder holder) throws IOException {
        if (this.isPlaying()) {
            this.camera.setPreviewDisplay(holder);
        }
    }

    @Override
    public synchronized final int getCameraId() {
        return this.cameraId;
    }

    /**
     * Does nothing when already opened; otherwise throws when the system reports no camera
     * hardware or when no camera with the device's facing can be opened.
     */
    @Override
    public synchronized final void open() throws Exception {
        if (!this.opened) {
            // Camera type 0 selects a FloatAdapters device and any other value a Base64Encoder
            // device; that device's getFacing() drives the camera search below.
            this.device = this.settingsProvider.getCameraType() == 0 ? new FloatAdapters(18) : new Base64Encoder(29);
            PackageManager packageManager = this.appContext.context.getPackageManager();
            if (!packageManager.hasSystemFeature("android.hardware.camera")) {
                throw new Exception("MiSnap: Camera Hardware does not exist");
            }

            if (this.camera != null) {
                this.camera.release();
                this.camera = null;
                this.opened = false;
            }

            // Open the first camera whose facing matches the selected device
            for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == this.device.getFacing()) {
                    try {
                        this.camera = Camera.open(i);
                        this.cameraId = i;
                        // The chosen index is also published to the static DeviceUtils.cameraId.
                        DeviceUtils.cameraId = i;
                        this.opened = true;
                        if (info.canDisableShutterSound) {
                            this.camera.enableShutterSound(false);
                        }
                        break;
                    }
                    catch (Exception e) {
                        // A camera that fails at open or setup is released and the loop goes on,
                        // so a later index with the same facing can still succeed.
                        if (this.camera != null) {
                            this.camera.release();
                            this.camera = null;
                            this.opened = false;
                        }
                    }
                }
            }


            // Camera is still null here when no index matched the facing or every matching open
            // failed.
            if (this.camera == null) {
                throw new Exception("MiSnap: Trouble starting native Camera");
            }
        }
    }

    @Override
    public synchronized final void startPreviewing() {
        if (this.isPlaying()) {
            this.camera.startPreview();
        }
    }

    @Override
    public synchronized final void cancelFocus() {
        if (this.isPlaying()) {
            this.camera.cancelAutoFocus();
        }
    }

    /**
     * Copies the requested values onto the current parameters and sends them in one setParameters
     * call at the end. previewSize and pictureSize must be non-null; a null flashMode or focusMode
     * leaves that mode unchanged.
     */
    @Override
    public synchronized final void applySettings(CameraSettings settings) {
        if (this.isPlaying()) {
            Camera.Parameters params = this.camera.getParameters();
            CameraSize size = settings.previewSize;
            params.setPreviewSize(size.width, size.height);
            size = settings.pictureSize;
            params.setPictureSize(size.width, size.height);
            params.setPreviewFormat(settings.previewFormat);
            params.setPictureFormat(settings.pictureFormat);
            params.setJpegQuality(settings.jpegQuality);
            String mode;
            if ((mode = settings.flashMode) != null) {
                params.setFlashMode(mode);
            }

            if ((mode = settings.focusMode) != null) {
                params.setFocusMode(mode);
            }

            int rotation = settings.rotation;
            // Integer.MIN_VALUE leaves the rotation as it is; any other value goes to setRotation.
            if (rotation != -2147483648) {
                params.setRotation(rotation);
            }

            Iterator<String> keys = settings.additionalCameraInfo.keys();

            while (keys.hasNext()) {
                String k = keys.next();

                try {
                    // Each extra JSON entry becomes an integer parameter under its own key; a
                    // value that is not an int is logged and skipped while the other keys are
                    // still applied.
                    params.set(k, settings.additionalCameraInfo.getInt(k));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            this.camera.setParameters(params);
        }
    }

    /**
     * Runs on the camera's callback without taking the lock, and reports completion whatever the
     * success flag says.
     */
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.autoFocusCallback.onFocusComplete();
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        // Nothing is forwarded when the camera argument is null.
        if (camera != null) {
            this.pictureCallback.onPicture(data);
        }

    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        if (camera != null) {
            this.previewCallback.onFrame(data);
        }

    }

    @Override
    public synchronized final void seekTo(int msec) {
        if (this.isPlaying()) {
            this.camera.setDisplayOrientation(msec);
        }
    }
}
