/*
 * Adds swipe-to-reveal delete buttons to a RecyclerView of notification rows. While a row is
 * swiped left, onChildDraw creates or reuses a button list for that adapter position, draws each
 * button behind the row and records its bounds and position. onSwiped then keeps that list in
 * buffer and sets the swipe threshold from its size. Rows previously swiped open are queued in
 * pendingRemovals and redrawn through notifyItemChanged. Touches on the list go through listeners
 * built in the constructor with this callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public final class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {
    public int dragFlags;
    /**
     * Adapter position of the row currently swiped open; -1 means none, and the flush skips
     * negative values.
     */
    public int swipedPosition;
    /**
     * Returned by getSwipeThreshold; it starts at 0.5 and after onSwiped becomes 0.5 × button
     * count × 250.
     */
    public float swipeThreshold;
    public List buffer;
    public final NotificationFragment callbacks;
    /**
     * Button lists keyed by adapter position; drawing fills it and each swipe clears it.
     */
    public final HashMap buttonsByPosition;
    public final RecyclerView recyclerView;
    public final LinkedList<Integer> pendingRemovals;
    public final GestureDetector gestureDetector;

    public SwipeActionCallback(NotificationFragment callbacks, CsBaseActivity activity, RecyclerView recyclerView) {
        // Rows are not dragged; they are swiped left (ItemTouchHelper.LEFT, 4).
        super(0, ItemTouchHelper.LEFT);
        this.callbacks = callbacks;
        this.dragFlags = 4;
        this.swipedPosition = -1;
        this.swipeThreshold = 0.5F;
        NotificationTapListener tapListener = new NotificationTapListener(0, this);
        MultiTouchListener touchListener = new MultiTouchListener(2, this);
        this.recyclerView = recyclerView;
        this.buffer = new ArrayList<>();
        this.gestureDetector = new GestureDetector(activity, tapListener);
        recyclerView.setOnTouchListener(touchListener);
        this.buttonsByPosition = new HashMap<>();
        this.pendingRemovals = new LinkedList<>();

        // attach the touch helper to the list
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * A row swiped open keeps its delete button showing; the row swiped before it is queued to be
     * drawn closed again.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (this.swipedPosition != position) {
            // The queued value is -1 when no row was open, and the flush skips it.
            this.pendingRemovals.add(this.swipedPosition);
        }
        this.swipedPosition = position;
        if (this.buttonsByPosition.containsKey(position)) {
            this.buffer = (List) this.buttonsByPosition.get(position);
        } else {
            this.buffer.clear();
        }
        // Clears the map so the next drawing pass builds fresh buttons; buffer still refers to the
        // swiped row's list.
        this.buttonsByPosition.clear();
        // For example, one button gives 0.5 × 1 × 250 = 125.
        this.swipeThreshold = 0.5F * this.buffer.size() * 250.0F;
        flushPendingRemovals();
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return this.swipeThreshold;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView parent, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;
        // RecyclerView.NO_POSITION or any other negative position skips both the button drawing
        // and the super call.
        if (position < 0) {
            this.swipedPosition = position;
            return;
        }
        // swiping to the left draws the action buttons behind the row
        if (actionState == 1 && dX < 0.0F) {
            ArrayList newButtons = new ArrayList<>();
            List buttons = newButtons;
            Integer key = position;
            HashMap buttonsByPosition = this.buttonsByPosition;
            if (!buttonsByPosition.containsKey(key)) {
                JSONObject strings = StringResources.strings;
                String text;
                // Uses an empty label when no string table is loaded.
                if (strings == null || (text = strings.optString("global_delete")) == null) {
                    text = "";
                }
                int color = Color.parseColor("#FF3C30");
                NotificationFragment callbacks = this.callbacks;
                ActionClickListener listener = new ActionClickListener(14, callbacks);
                TextRegion button = new TextRegion();
                button.text = text;
                button.color = color;
                button.listener = listener;
                newButtons.add(button);
                buttonsByPosition.put(position, buttons);
            } else {
                buttons = (List) buttonsByPosition.get(position);
            }
            // Scales the offset so a full swipe reveals 250 units per button: one button and dX
            // -540 on a 1080-wide row give -125.
            dX = buttons.size() * dX * 250.0F / itemView.getWidth();
            float right = itemView.getRight();
            // Each button gets an equal share of the revealed width, laid out right to left from
            // the row's right edge.
            float buttonWidth = -1.0F * dX / buttons.size();
            for (TextRegion button : (List<TextRegion>) buttons) {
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
                // Centres the label in the button rectangle, correcting for the text bounds' own
                // left and bottom offsets.
                float offsetX = width / 2.0F - textBounds.width() / 2.0F - textBounds.left;
                float offsetY = textBounds.height() / 2.0F + height / 2.0F - textBounds.bottom;
                canvas.drawText(label, bounds.left + offsetX, bounds.top + offsetY, paint);
                // Saves the button's last drawn rectangle and its row position on the button
                // object.
                button.bounds = bounds;
                button.adapterPosition = position;
                right = left;
            }
        }
        // While active, the row is raised above its siblings; the row moves by dX.
        super.onChildDraw(canvas, parent, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Synchronized; drains the whole queue and asks the adapter to rebind each non-negative
     * position so that row is redrawn.
     */
    public final synchronized void flushPendingRemovals() {
        while (!this.pendingRemovals.isEmpty()) {
            int position = this.pendingRemovals.poll();
            if (position > -1) {
                this.recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }
}
