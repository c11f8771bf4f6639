package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Swipe callback for the notification list: draws a delete button behind rows swiped left and
 * queues adapter positions for removal.
 */
public final class SwipeActionCallback extends ItemTouchCallback {
    public int dragFlags;
    public int swipedPosition;
    public float swipeThreshold;
    public List buffer;
    public final NotificationFragment callbacks;
    public final HashMap buttonsByPosition;
    public final RecyclerView recyclerView;
    public final PendingRemovalQueue pendingRemovals;
    public final GestureDetector gestureDetector;

    public SwipeActionCallback(NotificationFragment callbacks, BaseActivity activity, RecyclerView recyclerView) {
        this.callbacks = callbacks;
        this.mDefaultFlags = -1;
        this.dragFlags = 4;
        // A swipedPosition of -1 means no row is currently swiped.
        this.swipedPosition = -1;
        this.swipeThreshold = 0.5F;
        NotificationTapListener tapListener = new NotificationTapListener(0, this);
        MultiTouchListener touchListener = new MultiTouchListener(2, this);
        this.recyclerView = recyclerView;
        this.buffer = new ArrayList<>();
        this.gestureDetector = new GestureDetector(activity, tapListener);
        recyclerView.setOnTouchListener(touchListener);
        this.buttonsByPosition = new HashMap<>();
        this.pendingRemovals = new PendingRemovalQueue();

        // attach the touch helper to the list, detaching it from a previous one first
        TaggedDelegate touchHelper = new TaggedDelegate(this);
        RecyclerView attached = touchHelper.recyclerView;
        // If the helper is already attached to this list, nothing more is done.
        if (attached == recyclerView) {
            return;
        }
        ItemTouchListener itemTouchListener = touchHelper.itemTouchListener;
        // Detach from the previous list first: decoration, item touch listener, attach-state
        // listener, running animations, velocity tracker and gesture listener.
        if (attached != null) {
            attached.removeItemDecoration(touchHelper);
            RecyclerView previous = touchHelper.recyclerView;
            previous.mOnItemTouchListeners.remove(itemTouchListener);
            if (previous.mInterceptingOnItemTouchListener == itemTouchListener) {
                previous.mInterceptingOnItemTouchListener = null;
            }
            List attachListeners = touchHelper.recyclerView.mOnChildAttachStateListeners;
            if (attachListeners != null) {
                attachListeners.remove(touchHelper);
            }
            List recoverAnimations = touchHelper.recoverAnimations;
            for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                RecoverAnimation animation = (RecoverAnimation) recoverAnimations.get(0);
                animation.animator.cancel();
                RecyclerViewHolder holder = animation.viewHolder;
                ItemTouchCallback.clearView(holder);
            }
            recoverAnimations.clear();
            touchHelper.overdrawChild = null;
            VelocityTracker velocityTracker = touchHelper.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                touchHelper.velocityTracker = null;
            }
            SwipeChildDrawer gestureListener = touchHelper.gestureListener;
            if (gestureListener != null) {
                gestureListener.enabled = false;
                touchHelper.gestureListener = null;
            }
            if (touchHelper.gestureDetector != null) {
                touchHelper.gestureDetector = null;
            }
        }
        // The dimensions and touch slop come from the new list's resources and context, before the
        // decoration and listeners are registered on it.
        touchHelper.recyclerView = recyclerView;
        Resources resources = recyclerView.getResources();
        touchHelper.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
        touchHelper.maxSwipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
        touchHelper.touchSlop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
        touchHelper.recyclerView.addItemDecoration(touchHelper);
        touchHelper.recyclerView.mOnItemTouchListeners.add(itemTouchListener);
        RecyclerView current = touchHelper.recyclerView;
        // The attach-state listener list is created on first use.
        if (current.mOnChildAttachStateListeners == null) {
            current.mOnChildAttachStateListeners = new ArrayList<>();
        }
        current.mOnChildAttachStateListeners.add(touchHelper);
        touchHelper.gestureListener = new SwipeChildDrawer(touchHelper);
        touchHelper.gestureDetector = new ItemGestureDetector(touchHelper.recyclerView.getContext(), touchHelper.gestureListener);
    }

    public final void onChildDraw(Canvas canvas, RecyclerView parent, RecyclerViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;
        // A row with no adapter position draws nothing; the negative position is kept in
        // swipedPosition.
        if (position < 0) {
            this.swipedPosition = position;
            return;
        }
        // swiping to the left draws the action buttons behind the row
        if (actionState == 1 && dX < 0.0F) {
            // Buttons are built once per adapter position and cached, so later frames reuse the
            // same Region objects.
            ArrayList newButtons = new ArrayList<>();
            List buttons = newButtons;
            Integer key = position;
            HashMap buttonsByPosition = this.buttonsByPosition;
            if (!buttonsByPosition.containsKey(key)) {
                JSONObject strings = StringResources.strings;
                String text;
                // The label is empty while the string table is not loaded.
                if (strings == null || (text = strings.optString("global_delete")) == null) {
                    text = "";
                }
                int color = Color.parseColor("#FF3C30");
                NotificationFragment callbacks = this.callbacks;
                ActionClickListener listener = new ActionClickListener(14, callbacks);
                Region button = new Region();
                button.text = text;
                button.color = color;
                button.listener = listener;
                newButtons.add(button);
                buttonsByPosition.put(position, buttons);
            } else {
                buttons = (List) buttonsByPosition.get(position);
            }
            // Each button limits the row travel to 250 px at full swipe. With one button on a 1000
            // px row, dX -1000 becomes -250.
            dX = buttons.size() * dX * 250.0F / itemView.getWidth();
            float right = itemView.getRight();
            // The travel is shared equally between the buttons: -250 across one button gives a
            // width of 250.
            float buttonWidth = -1.0F * dX / buttons.size();
            // Buttons are laid out right to left, each ending where the previous one began.
            for (Region button : (List<Region>) buttons) {
                float left = right - buttonWidth;
                float top = itemView.getTop();
                float bottom = itemView.getBottom();
                RectF bounds = new RectF(left, top, right, bottom);
                Paint paint = new Paint();
                paint.setColor(button.color);
                canvas.drawRect(bounds, paint);
                paint.setColor(-1);
                paint.setTextSize(36.0F);
                Rect textBounds = new Rect();
                float height = bounds.height();
                float width = bounds.width();
                paint.setTextAlign(Paint.Align.LEFT);
                String label = button.text;
                paint.getTextBounds(label, 0, label.length(), textBounds);
                // Centres the label in the button, correcting for the text bounds' own left and
                // bottom offsets.
                float offsetX = width / 2.0F - textBounds.width() / 2.0F - textBounds.left;
                float offsetY = textBounds.height() / 2.0F + height / 2.0F - textBounds.bottom;
                canvas.drawText(label, bounds.left + offsetX, bounds.top + offsetY, paint);
                // Bounds and position are stored on the button on every frame that draws it.
                button.bounds = bounds;
                button.position = position;
                right = left;
            }
        }
        // While active, the row is raised one unit above its highest sibling. The elevation tag
        // makes this happen once, and the old elevation is stored in it.
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap animators = ViewCompatHolder.viewPropertyAnimators;
            Float previousElevation = itemView.getElevation();
            int childCount = parent.getChildCount();
            float maxElevation = 0.0F;
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child != itemView) {
                    WeakHashMap childAnimators = ViewCompatHolder.viewPropertyAnimators;
                    float elevation = child.getElevation();
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            itemView.setElevation(maxElevation + 1.0F);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    /**
     * Synchronized so that queue draining is serialized. Each queued position is passed to the
     * adapter's observable with a count of 1; negative positions are dropped.
     */
    public final synchronized void flushPendingRemovals() {
        while (!this.pendingRemovals.isEmpty()) {
            int position = (Integer) this.pendingRemovals.poll();
            if (position > -1) {
                this.recyclerView.getAdapter().mObservable.c(position, 1);
            }
        }
    }
}
