/*
 * Serves several unrelated broadcast receivers from one class: kind chooses how onReceive reads
 * the intent and which type target is cast to. Kind 0 drives a capture fragment, kinds 1 and 2
 * forward to a listener or an intent handler, kind 3 runs a camera manager keyed on the static
 * CameraManager.sdkState, kind 4 gives capture feedback and updates a preview overlay, and any
 * other kind handles measurement notifications. Kinds 0 and 3 talk to each other by message ids.
 * The fragment's 50000 asks the camera side for views (20001), which replies 50001 so the fragment
 * initializes its controller. 20009 in state 5 replies 50003, and the fragment answers with 20003
 * to release the camera.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import java.util.Objects;

public final class MultiplexReceiver extends BroadcastReceiver {

    /**
     * Its type must match what the branch for kind expects, since each branch casts it without a
     * check.
     */
    public final Object target;

    /**
     * Values 0 to 4 pick a branch; any other value, such as 5, takes the measurement branch.
     */
    public final int kind;

    /**
     * Fixing kind at 5 sends every broadcast to the default, measurement branch.
     */
    public MultiplexReceiver(MeasurementContext target) {
        this.kind = 5;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent receiveIntent) {
        int param1;
        // Stays -1 when kind 3 sees an unknown action, so no message case matches.
        int messageId = -1;

        int i = kind;
        switch (i) {
            case 0:
                CaptureFragment fragment = (CaptureFragment)target;
                // Only MISNAP_BROADCASTER broadcasts are handled; a missing message id reads as 0
                // and matches no case.
                if (context != null && receiveIntent != null && receiveIntent.getAction().equals("MISNAP_BROADCASTER")) {
                    messageId = receiveIntent.getIntExtra("MISNAP_BROADCAST_MESSAGE_ID", 0);

                    switch (messageId) {
                        case 50000:
                            DeviceUtils.sendCameraMessage(fragment.requireActivity().getApplicationContext(), 20001);
                            break;
                        case 50001:
                            fragment.initializeController();
                            break;
                        case 50002:
                            // Logs SA for auto capture or SS otherwise, then publishes the capture
                            // mode as a CaptureModeEvent.
                            if (fragment.camParamsMgr.isAutoCapture()) {
                                ContextAttributes.getInstance().addEvent("SA");
                            } else {
                                ContextAttributes.getInstance().addEvent("SS");
                            }

                            param1 = fragment.camParamsMgr.getCaptureMode();
                            Uri clickSound = SoundConstants.cameraClickSound;
                            s31.b().f(new CaptureModeEvent(param1));
                            break;
                        case 50003:
                            DeviceUtils.sendCameraMessage(fragment.requireActivity().getApplicationContext(), 20003);
                            break;
                        case 50011: //Broadcast from MiSnap error
                            String error = receiveIntent.getStringExtra("MISNAP_BROADCAST_MESSAGE_PARAM1");
                            // A missing error text is reported as "Cancelled".
                            fragment.handleErrorState(error == null ? "Cancelled" : error);
                            break;
                    }
                }
                break;

            case 1:
                ((BroadcastListener)target).onBroadcast();
                break;

            case 2:
                // Null intents are dropped here, while kind 1 forwards the call without looking at
                // the intent.
                if (receiveIntent != null) {
                    ((IntentHandler)target).handleIntent(receiveIntent);
                }
                break;

            case 3:
                final CameraManager captureManager = (CameraManager)target;
                final int feedbackResultDelay = captureManager.feedbackResultDelay;
                final CameraTask freezeFrame = captureManager.freezeFrameTask;
                final CameraTask freeze = captureManager.freezeTask;
                final Context appContext = captureManager.appContext;
                final CameraParamsManager camParamsMgr = captureManager.camParamsMgr;
                HandlerThread bkg;
                Looper looper;
                CameraTask initTask;
                Handler handler;
                // All camera messages are ignored while isActive is false or the context or intent
                // is null.
                if (captureManager.isActive.get() && context != null && receiveIntent != null) {
                    String msgSender = receiveIntent.getAction();
                    // Only camera-manager broadcasts carry a parameter; UI-fragment broadcasts and
                    // unknown actions leave param1 at -1.
                    if (msgSender.equals("CAMERA__MANAGER_BROADCASTER")) {
                        messageId = receiveIntent.getIntExtra("CAM_BROADCAST_MESSAGE_ID", 0);
                        param1 = receiveIntent.getIntExtra("CAM_BROADCAST_MESSAGE_PARAM1", -1);
                    } else if (msgSender.equals("UI_FRAGMENT_BROADCASTER")) {
                        messageId = receiveIntent.getIntExtra("UI_FRAGMENT_BROADCAST_MESSAGE_ID", 0);
                        param1 = -1;
                    } else {
                        param1 = -1;
                    }

                    switch (messageId) {
                        case 20000: //Broadcast requesting Camera initializing
                            // Initialization runs only in state 0, as CameraTask kind 0 on a new
                            // HandlerThread, so it stays off the receiver's thread.
                            if (CameraManager.sdkState == 0) {
                                bkg = new HandlerThread("CameraInitializer");
                                bkg.start();
                                looper = bkg.getLooper();
                                initTask = new CameraTask(captureManager, 0);
                                (new Handler(looper)).post(initTask);
                            }
                            break;
                        case 20001: //Broadcast requesting initialize Camera Views
                            //Initialize camera views
                            String errorCode = "RESULT_ERROR_SDK_STATE_ERROR";
                            // In state 1 the state goes to 2 while the view is built, then to 5
                            // with a 50001 reply; the break inside try skips the error broadcast.
                            // On an exception the state returns to 1 with
                            // RESULT_ERROR_CREATING_CAMERA_VIEW. In any other state the error sent
                            // is RESULT_ERROR_SDK_STATE_ERROR.
                            if (CameraManager.sdkState == 1) {
                                try {
                                    CameraManager.sdkState = 2;
                                    captureManager.cameraView = new CameraPreviewView((Context) captureManager.contextRef.get(), captureManager, camParamsMgr);

                                    CameraManager.sdkState = 5;
                                    DeviceUtils.sendMiSnapMessage(appContext, 50001);
                                    break;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CameraManager.sdkState = 1;
                                    errorCode = "RESULT_ERROR_CREATING_CAMERA_VIEW";
                                }
                            }
                            DeviceUtils.sendMiSnapError(appContext, errorCode);
                            break;
                        case 20003:
                            captureManager.release();
                            break;
                        case 20004:
                            // Only in state 4: the fragment is told 50002, frame processing stops,
                            // and freeze runs at once with freezeFrame after feedbackResultDelay
                            // ms. Both posts are skipped when handler is null, but finishCapture
                            // still runs.
                            if (CameraManager.sdkState == 4) {
                                DeviceUtils.sendMiSnapMessage(appContext, 50002);
                                captureManager.stopFrameProcessing();
                                handler = captureManager.handler;
                                if (handler != null) {
                                    handler.postDelayed(freeze, 0L);
                                    captureManager.handler.postDelayed(freezeFrame, feedbackResultDelay);
                                }
                                captureManager.finishCapture();
                            }
                            break;
                        // 20006 and 20008 both restart capture.
                        case 20006:
                            captureManager.restartCapture();
                            break;
                        case 20008:
                            captureManager.restartCapture();
                            break;
                        case 20009:
                            // In state 5 the state moves to 3, 50003 is sent and the torch state
                            // is published as GET with 1 for on and 0 for off; in state 4 capture
                            // stops instead.
                            if (CameraManager.sdkState == 5) {
                                CameraManager.sdkState = 3;
                                DeviceUtils.sendMiSnapMessage(appContext, 50003);
                                s31.b().f(new TorchStateEvent("GET", captureManager.isTorchOn() ? 1 : 0));
                            } else if (CameraManager.sdkState == 4) {
                                captureManager.stopCapture();
                            }
                            break;
                        case 20012:
                            captureManager.stopCapture();
                            break;
                        case 20013:
                            // MiSnapTorchMode is read in the range 0 to 2, with a default from the
                            // settings. The torch turns on only when the mode is 1, it is off and
                            // the torch is not locked; 20014 turns it off under the same mode and
                            // lock rules.
                            if (camParamsMgr.getIntParameter("MiSnapTorchMode", 0, 2, CameraParamsManager.getDefault("MiSnapTorchMode", camParamsMgr.settings)) == 1 && !captureManager.isTorchOn() && !CameraManager.torchLocked) {
                                captureManager.setTorch(true, false);
                            }
                            break;
                        case 20014:
                            if (camParamsMgr.getIntParameter("MiSnapTorchMode", 0, 2, CameraParamsManager.getDefault("MiSnapTorchMode", camParamsMgr.settings)) == 1 && captureManager.isTorchOn() && !CameraManager.torchLocked) {
                                captureManager.setTorch(false, false);
                            }
                            break;
                        case 20015:
                            // Manual capture: mode 1 with a 1500 capture delay, the same freeze
                            // sequence as 20004 and an SM event, but no finishCapture call.
                            if (captureManager.cameraReady && captureManager.cameraView != null) {
                                captureManager.setCaptureMode(1);
                                captureManager.captureDelay = 1500;
                                captureManager.stopFrameProcessing();
                                handler = captureManager.handler;
                                if (handler != null) {
                                    handler.postDelayed(freeze, 0L);
                                    captureManager.handler.postDelayed(freezeFrame, feedbackResultDelay);
                                }
                                ContextAttributes.getInstance().addEvent("SM");
                            }
                            break;
                        case 20016:
                            // param1 is -1 unless the message came from the camera-manager
                            // broadcaster.
                            captureManager.applyParameter(param1);
                            break;
                    }
                }
                break;

            case 4:
                final BroadcastReceiverHolder holder = (BroadcastReceiverHolder)target;
                // Kind 4 reads only the message id and never checks the action.
                messageId = receiveIntent.getIntExtra("UI_FRAGMENT_BROADCAST_MESSAGE_ID", 0);
                switch (messageId) {
                    case 40017:
                        // The flag is static and shared by all holders, so feedback plays only
                        // while it is false and is then blocked until it is cleared.
                        if (!BroadcastReceiverHolder.feedbackPlayed) {
                            BroadcastReceiverHolder.feedbackPlayed = true;

                            Context ctfToMediaPlayer = (Context) holder.context;
                            AudioManager curVolume = (AudioManager) ctfToMediaPlayer.getSystemService(
                                    Context.AUDIO_SERVICE);
                            int volCam = curVolume.getStreamVolume(
                                    AudioManager.STREAM_NOTIFICATION);
                            // The click sound plays only when the notification volume is non-zero.
                            // The vibration plays regardless, vibrating 100 ms, pausing 100 ms and
                            // vibrating 200 ms with no repeat (-1).
                            if (volCam != 0) {
                                Uri uri = SoundConstants.cameraClickSound;
                                MediaPlayer soundPlayer = MediaPlayer.create(ctfToMediaPlayer, uri);
                                if (soundPlayer != null) {
                                    soundPlayer.setOnCompletionListener(
                                            new SoundCompletionListener());
                                    // MediaPlayer.create returns an already prepared player, so
                                    // the prepared listener is called directly instead of waiting
                                    // for a callback.
                                    new SoundPreparedListener(volCam).onPrepared(soundPlayer);
                                } else {
                                    Objects.toString(uri);
                                }
                            }

                            ((Vibrator)ctfToMediaPlayer.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(
                                    new long[]{0, 100, 100, 200}, -1);
                        }
                        break;

                    case 40018:
                        final PreviewView previewView = (PreviewView)holder.overlay;
                        if (previewView != null) {
                            // The message shows only when the overlay, the text extra and its
                            // message view all exist.
                            String message = receiveIntent.getStringExtra("UI_FRAGMENT_INTENT_STRING_PARAM1");
                            if (message != null) {
                                View messageOverlay = previewView.messageView;
                                if (messageOverlay != null) {
                                    messageOverlay.setVisibility(View.VISIBLE);
                                    previewView.messageView.setText(message);
                                }
                            }
                        }
                        break;

                    case 40019:
                        final PreviewView view = (PreviewView)holder.overlay;
                        if (view != null) {
                            // The overlay is hidden and then reset, each step guarded against a
                            // null overlay.
                            view.hideOverlay();
                        }
                        final PreviewView overlay = (PreviewView)holder.overlay;
                        if (overlay != null) {
                            overlay.resetOverlay();
                        }
                        break;
                }
                break;

            default:
                final MeasurementContext app = (MeasurementContext)target;
                // Null intents and null actions are logged as warnings and ignored.
                if (receiveIntent == null) {
                    MeasurementLog logger = app.logger;
                    MeasurementContext.checkInitialized(logger);
                    logger.warning.log("App receiver called with null intent");
                    return;
                }
                String action = receiveIntent.getAction();
                if (action == null) {
                    MeasurementLog logger2 = app.logger;
                    MeasurementContext.checkInitialized(logger2);
                    logger2.warning.log("App receiver called with null action");
                    return;
                }
                switch (action) {
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE":
                        // Feature flags are loaded before triggersEnabled is read; with the flag
                        // off, the notification is dropped without logging.
                        FeatureFlags.ensureLoaded();
                        if (!app.config.isEnabled(null, MeasurementFlags.triggersEnabled)) {
                            return;
                        }
                        MeasurementLog logger3 = app.logger;
                        MeasurementContext.checkInitialized(logger3);
                        logger3.verbose.log("App receiver notified triggers are available");
                        MeasurementWorker worker = app.worker;
                        MeasurementContext.checkInitialized(worker);
                        // The work is posted to the worker as task 20 with app rather than done on
                        // the receiver's thread.
                        worker.post(new MeasurementTask(20, app));
                        return;
                    case "com.google.android.gms.measurement.BATCHES_AVAILABLE":
                        MeasurementLog logger5 = app.logger;
                        MeasurementContext.checkInitialized(logger5);
                        logger5.verbose.log("[sgtm] App Receiver notified batches are available");
                        MeasurementWorker worker2 = app.worker;
                        MeasurementContext.checkInitialized(worker2);
                        // Batch notifications post task 19, passing this receiver rather than app.
                        worker2.post(new MeasurementTask(19, this));
                        return;
                }
                // Actions that match neither case reach this warning.
                MeasurementLog logger6 = app.logger;
                MeasurementContext.checkInitialized(logger6);
                logger6.warning.log("App receiver called with unknown action");
                return;
        }
    }

    public MultiplexReceiver(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
