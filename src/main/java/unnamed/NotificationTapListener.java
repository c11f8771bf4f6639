/*
 * Handles gestures in one of two modes chosen by switching_field. In mode 0, a confirmed single
 * tap is matched against the text regions buffered by a SwipeActionCallback, and the first region
 * that contains the tap leads to a delete confirmation dialog for that notification in its
 * NotificationFragment. In mode 1, double taps are consumed. Any other mode falls back to the
 * default listener.
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.njezpass.entities.notification.Messages;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class NotificationTapListener extends GestureDetector.SimpleOnGestureListener {
    public final int switching_field;
    /**
     * SwipeActionCallback in mode 0; not read in mode 1.
     */
    public final Object owner;

    public NotificationTapListener(int i, Object obj) {
        this.switching_field = i;
        this.owner = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.switching_field) {
            case 1:
                // Returns true, so the double tap counts as handled.
                motionEvent.getClass();
                motionEvent.getX();
                motionEvent.getY();
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.switching_field) {
            case 0:
                SwipeActionCallback swipeActionCallback = (SwipeActionCallback) this.owner;
                // Regions are checked in buffer order, and the first one whose bounds contain the
                // tap wins because of the break below.
                for (TextRegion textRegion : (List<TextRegion>) swipeActionCallback.buffer) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    RectF bounds = textRegion.bounds;
                    // Regions whose bounds are not set yet are skipped.
                    if (bounds == null || !bounds.contains(x, y)) {
                        continue;
                    }
                    ActionClickListener listener = textRegion.listener;
                    // The region's adapter position indexes the fragment's notifications list; get
                    // throws when the position is out of range.
                    int i = textRegion.adapterPosition;
                    NotificationFragment notificationFragment = (NotificationFragment) listener.target;
                    ArrayList arrayList = notificationFragment.notifications;
                    if (arrayList != null) {
                        Messages messages = (Messages) arrayList.get(i);
                        if (messages != null) {
                            String cscLookUpKey = messages.getCscLookUpKey();
                            // The dialog appears only when the message has a lookup key and the
                            // fragment still has an activity; otherwise the tap does nothing.
                            if (cscLookUpKey != null && notificationFragment.getMActivity() != null) {
                                FragmentActivity requireActivity = notificationFragment.requireActivity();
                                requireActivity.getClass();
                                // Each dialog text comes from StringResources.config, with "" used
                                // when the config is not loaded.
                                JSONObject jSONObject = StringResources.config;
                                String optString;
                                if (jSONObject == null || (optString = jSONObject.optString("global_confirmation")) == null) {
                                    optString = "";
                                }
                                JSONObject jSONObject2 = StringResources.config;
                                String optString2;
                                if (jSONObject2 == null || (optString2 = jSONObject2.optString("global_notification_delete_confirmation")) == null) {
                                    optString2 = "";
                                }
                                JSONObject jSONObject3 = StringResources.config;
                                String optString3;
                                if (jSONObject3 == null || (optString3 = jSONObject3.optString("global_delete")) == null) {
                                    optString3 = "";
                                }
                                JSONObject jSONObject4 = StringResources.config;
                                String str;
                                if (jSONObject4 == null || (str = jSONObject4.optString("global_cancel")) == null) {
                                    str = "";
                                }
                                // The positive action gets the fragment, position and lookup key
                                // for the delete; the negative action gets the position, 8 and the
                                // fragment.
                                CsBaseActivity.showConfirmDialog(requireActivity, optString, optString2, optString3, str, new NotificationDeleteAction(notificationFragment, i, cscLookUpKey), new AlertDialogBuilder(i, 8, notificationFragment));
                            }
                        }
                    }
                    // Any hit region ends the search, even when no dialog was shown.
                    break;
                }
                // Returns true whether or not a region was hit.
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
