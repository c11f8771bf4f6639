/*
 * Fragment whose view is a PreviewView capture overlay, hosted by a workflow activity whose
 * session it reads and updates. onCreate builds the overlay from the job-settings JSON in the
 * activity's intent. onResume subscribes to the default EventBus, hooks a global layout listener
 * and registers a local receiver for "UI_FRAGMENT_BROADCASTER". onPause undoes all three and
 * strips the overlay's views and images. Clicks go to help navigation, the torch toggle, capture,
 * or tap counting. The preview size arrives as a sticky event and starts overlay initialization.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentatro.ezpassnj.R;
import com.lanlazo.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2;

import org.json.JSONException;
import org.json.JSONObject;

public class MiSnapOverlayFragment extends Fragment implements View.OnClickListener {

    /**
     * Built in onCreate, returned as the fragment's view and nulled in onDestroy, so event
     * handlers must check it for null.
     */
    public PreviewView previewView;
    /**
     * Made fresh in every onResume; onPause tears it down and nulls it.
     */
    public BroadcastReceiverHolder broadcastHolder;
    /**
     * Set in onAttach only when the host is the workflow activity; cleared in onDetach.
     */
    public MiSnapWorkflowActivity_UX2 activity;
    /**
     * Pre-incremented before each record, so the first recorded tap is 1.
     */
    public int tsCounter;
    /**
     * Set to true on every configuration change and never reset here.
     */
    public boolean configChanged = false;
    /**
     * Nulled in onPause so that onCreateView or onResume create and add a fresh listener exactly
     * once.
     */
    public LayoutListenerDispatcher layoutListener = new LayoutListenerDispatcher(4, this);
    /**
     * Keeps initializeOverlay to one call per resume, whether the size comes from onResume or from
     * a later sticky delivery.
     */
    public boolean previewSizeSet = false;

    public MiSnapOverlayFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the host is not the workflow activity, the cast fails, HostChecks handles it and
        // activity stays null.
        try {
            this.activity = (MiSnapWorkflowActivity_UX2) context;
        } catch (ClassCastException e) {
            HostChecks.onInvalidHost(context);
        }
    }

    @Override
    public final void onClick(View v) {
        // Help, flash and capture ids get their own branches; a click with any other id is counted
        // as a screen tap.
        int id = v.getId();
        if (id == R.id.misnap_overlay_help_button) {
            // The help button is disabled so repeated taps cannot navigate twice; this method
            // never re-enables it.
            v.setEnabled(false);
            v.setClickable(false);
            MiSnapSession session = activity.a;
            // Navigation only happens while the session is not finishing: target 8 in manual mode,
            // 9 otherwise.
            if (!session.finishing) {
                EventBus.getDefault().post(new ClickEvent(1, "help_button"));
                session.navigate(session.settings.isManualMode() ? 8 : 9);
            }
        } else if (id == R.id.overlay_flash_toggle) {
            MiSnapWorkflowActivity_UX2 workflowActivity = activity;
            // The torch is toggled to the opposite of its current state; for example, off becomes
            // on, the event carries true and the stored mode becomes "2".
            boolean torchStatus = previewView.getTorchStatus();
            MiSnapSession session = workflowActivity.a;
            EventBus.getDefault().post(new TorchEvent(!torchStatus));
            JSONObject settingsJson = session.settingsJson;
            try {
                settingsJson.put("MiSnapTorchMode", !torchStatus ? "2" : "0");
            } catch (JSONException e) {
                // On a JSON failure the torch event is already posted, but the intent extra and
                // session settings keep the old mode.
                return;
            }
            // The updated JSON is written back into the session intent and the settings are
            // rebuilt from it, so later reads see the new torch mode.
            session.intent.putExtra("misnap.lanlazo.com.JobSettings", settingsJson.toString());
            session.settings = new WorkflowSettings(settingsJson);
        } else if (id == R.id.misnap_overlay_capture_button) {
            v.setEnabled(false);
            v.setClickable(false);
            int orientation;
            // Locks the screen to the sensor variant of the current orientation while capture
            // runs; an undefined orientation leaves it unspecified.
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    break;
            }
            requireActivity().setRequestedOrientation(orientation);
            // The progress dialog stays up until the overlay teardown in onPause dismisses it.
            previewView.progressDialog.show();
            Context context = activity.a.context;
            // Message 40019 reaches receivers of the action that onResume registers; it is skipped
            // when the session has no context.
            if (context != null) {
                Intent intent = new Intent();
                intent.setAction("UI_FRAGMENT_BROADCASTER");
                intent.putExtra("UI_FRAGMENT_BROADCAST_MESSAGE_ID", 40019);
                BroadcastDispatcher.getInstance(context).sendBroadcast(intent);
            }
            EventBus.getDefault().post(new CaptureEvent());
        } else {
            Analytics analytics = Analytics.getInstance();
            analytics.record(++this.tsCounter, "TS");
            EventBus.getDefault().post(new TouchEvent());
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.configChanged = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject jSONObject;
        // A missing extra makes the JSONObject constructor throw, as does invalid JSON; either way
        // the overlay gets an empty settings object.
        try {
            String extra = requireActivity().getIntent().getStringExtra("misnap.lanlazo.com.JobSettings");
            jSONObject = new JSONObject(extra);
        } catch (Exception ignored) {
            jSONObject = new JSONObject();
        }
        this.previewView = new PreviewView(requireActivity(), jSONObject, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After onPause the listener is null, so it is recreated before being added to the view
        // tree.
        if (this.layoutListener == null) {
            this.layoutListener = new LayoutListenerDispatcher(4, this);
        }
        this.previewView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.previewView.setOnClickListener(this);
        return this.previewView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.previewView = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Subscribe(sticky = true)
    public void onEstablishedPreviewSizeStickyEvent(PreviewSizeEvent previewSizeEvent) {
        PreviewView previewView = this.previewView;
        // Every delivery updates the preview size, but the overlay is initialized only on the
        // first one since the last resume.
        if (previewView != null) {
            previewView.setPreviewSize(previewSizeEvent);
            if (!this.previewSizeSet) {
                this.previewView.initializeOverlay();
                this.previewSizeSet = true;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unsubscribing first stops events from reaching the fragment while its overlay is being
        // dismantled.
        EventBus.getDefault().unregister(this);
        PreviewView previewView = this.previewView;
        if (previewView != null) {
            previewView.getViewTreeObserver().removeGlobalOnLayoutListener(this.layoutListener);
        }
        // Nulling the listener tells onResume to create and add a new one.
        this.layoutListener = null;
        BroadcastReceiverHolder broadcastReceiverHolder = this.broadcastHolder;
        if (broadcastReceiverHolder != null) {
            MultiplexReceiver receiver = (MultiplexReceiver) broadcastReceiverHolder.receiver;
            // registered is a static flag shared across holders; the receiver is unregistered only
            // while it is set, and the flag is then cleared.
            if (receiver != null && BroadcastReceiverHolder.registered) {
                BroadcastDispatcher.getInstance((Context) broadcastReceiverHolder.context).unregisterReceiver(receiver);
                BroadcastReceiverHolder.registered = false;
            }
            // Releases the overlay's listeners, views and images.
            PreviewView overlay = (PreviewView) broadcastReceiverHolder.view;
            if (overlay != null) {
                overlay.postInvalidate();
                overlay.started = false;
                OrientationEventListener orientationListener = overlay.orientationListener;
                if (orientationListener != null) {
                    orientationListener.disable();
                    overlay.orientationListener = null;
                }
                OverlayAnimator animator = overlay.animator;
                if (animator != null) {
                    // The animator's flags are changed under its own lock before refresh, so a
                    // concurrent user of the animator sees both changes together.
                    synchronized (animator) {
                        animator.running = false;
                        animator.visible = false;
                        animator.refresh();
                    }
                }
                overlay.started = false;
                overlay.layoutDone = false;
                overlay.hintShown = false;
                overlay.captureRequested = false;
                View hint = overlay.hintView;
                if (hint != null) {
                    hint.setVisibility(View.INVISIBLE);
                }
                OverlayAnimation hintAnimation = overlay.hintAnimation;
                if (hintAnimation != null) {
                    OverlayAnimation.cancel(hintAnimation);
                }
                Dialog dialog = overlay.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Drops every pending callback and message on the overlay's handler, so no delayed
                // work runs against the cleared views.
                overlay.handler.removeCallbacksAndMessages(null);
                // The overlay is unsubscribed only if it is registered, and any exception from
                // unregistering is swallowed.
                if (EventBus.getDefault().isRegistered(overlay)) {
                    try {
                        EventBus.getDefault().unregister(overlay);
                    } catch (Exception ignored) {
                    }
                }
                if (overlay.guideBitmap != null) {
                    overlay.guideBitmap = null;
                }
                // Each image view is cleared by resource id, by drawable and again with a
                // transparent color, and then the reference is dropped.
                ImageView guideImage = overlay.guideImage;
                if (guideImage != null) {
                    guideImage.setImageResource(0);
                    overlay.guideImage.setImageDrawable(null);
                    overlay.guideImage.setImageResource(android.R.color.transparent);
                    overlay.guideImage = null;
                }
                if (overlay.frameBitmap != null) {
                    overlay.frameBitmap = null;
                }
                ImageView frameImage = overlay.frameImage;
                if (frameImage != null) {
                    frameImage.setImageResource(0);
                    overlay.frameImage.setImageDrawable(null);
                    overlay.frameImage.setImageResource(android.R.color.transparent);
                    overlay.frameImage = null;
                }
                TextView hintText = overlay.hintView;
                if (hintText != null) {
                    hintText.setText("");
                    overlay.hintView = null;
                }
                if (overlay.showAnimation != null) {
                    overlay.showAnimation = null;
                }
                if (overlay.hideAnimation != null) {
                    overlay.hideAnimation = null;
                }
                TextView messageView = overlay.messageView;
                if (messageView != null) {
                    messageView.clearComposingText();
                    overlay.messageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    overlay.messageView.setBackgroundColor(0);
                    overlay.messageView = null;
                }
                ImageView flashToggle = overlay.flashToggle;
                if (flashToggle != null) {
                    flashToggle.setImageResource(0);
                    overlay.flashToggle.setImageDrawable(null);
                    overlay.flashToggle.setImageResource(android.R.color.transparent);
                    overlay.flashToggle = null;
                }
                ImageView helpButton = overlay.helpButton;
                if (helpButton != null) {
                    helpButton.setImageResource(0);
                    overlay.helpButton.setImageDrawable(null);
                    overlay.helpButton.setImageResource(android.R.color.transparent);
                    overlay.helpButton = null;
                }
                ImageView captureButton = overlay.captureButton;
                if (captureButton != null) {
                    captureButton.setImageResource(0);
                    overlay.captureButton.setImageDrawable(null);
                    overlay.captureButton.setImageResource(android.R.color.transparent);
                    overlay.captureButton = null;
                }
                overlay.animator = null;
                overlay.callback = null;
                // A garbage collection is requested only after all the overlay's references have
                // been dropped.
                System.gc();
                broadcastReceiverHolder.view = null;
            }
            // The shared active flag is cleared even when the holder had no view.
            BroadcastReceiverHolder.active = false;
            this.broadcastHolder = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus eventBus = EventBus.getDefault();
        PreviewSizeEvent previewSize;
        // The sticky map is read under its own lock, because the bus may be writing to it from
        // another thread.
        synchronized (eventBus.stickyEvents) {
            previewSize = PreviewSizeEvent.class.cast(eventBus.stickyEvents.get(PreviewSizeEvent.class));
        }
        // If a size is already posted, the overlay is initialized here and previewSizeSet becomes
        // true, so the sticky redelivery that follows register at the end does not initialize it
        // again.
        if (previewSize != null) {
            this.previewView.setPreviewSize(previewSize);
            this.previewView.initializeOverlay();
            this.previewSizeSet = true;
        } else {
            this.previewSizeSet = false;
        }
        // Only needed after onPause; on the first resume the listener from field creation was
        // already added in onCreateView.
        if (this.layoutListener == null) {
            this.layoutListener = new LayoutListenerDispatcher(4, this);
            this.previewView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
        Context context = requireActivity().getApplicationContext();
        PreviewView previewView = this.previewView;
        // Each resume builds a new holder that ties a receiver to the application context and the
        // current overlay, so onPause can unregister the receiver and tear down that same view.
        BroadcastReceiverHolder broadcastReceiverHolder = new BroadcastReceiverHolder(28, false);
        broadcastReceiverHolder.context = null;
        broadcastReceiverHolder.view = null;
        MultiplexReceiver receiver = new MultiplexReceiver(4, broadcastReceiverHolder);
        broadcastReceiverHolder.receiver = receiver;
        Context appContext = context.getApplicationContext();
        broadcastReceiverHolder.context = appContext;
        BroadcastReceiverHolder.active = false;
        broadcastReceiverHolder.view = previewView;
        this.broadcastHolder = broadcastReceiverHolder;
        IntentFilter filter = new IntentFilter();
        filter.addAction("UI_FRAGMENT_BROADCASTER");
        BroadcastDispatcher bd = BroadcastDispatcher.getInstance(appContext);
        bd.registerReceiver(receiver, filter);
        BroadcastReceiverHolder.registered = true;
        // Subscribing comes last, after the view, listener and receiver are ready for any events
        // this call delivers.
        EventBus.getDefault().register(this);
    }
}
