package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Multi-role holder. kind records which constructor built it, and each method reads index and data
 * in its own way. Only toString consults kind.
 */
public final class AlertDialogBuilder implements ViewAction, ApiCallback, CancelCallback, DialogAction {
    public final int kind;
    public int index;
    public Object data;

    public AlertDialogBuilder(Context context) {
        this.kind = 0;
        // The resolved theme id is stored in index, and create passes it to the dialog.
        int iF = AlertDialogWrapper.resolveDialogTheme(context, 0);
        this.data = new AlertParams(new ContextThemeWrapper(context, AlertDialogWrapper.resolveDialogTheme(context, iF)));
        this.index = iF;
    }

    public static AlertDialogBuilder createDefault() {
        // kind 1 with the DEFAULT mode. buildInfo pairs index, left at 0, with that mode.
        AlertDialogBuilder grayScaleSpecification = new AlertDialogBuilder(1);
        grayScaleSpecification.data = ImageFilterMode.DEFAULT;
        return grayScaleSpecification;
    }

    public static Bitmap applyGrayscale(Bitmap bitmap, int value) {
        // Only value 1 converts. Any other value returns the same bitmap object.
        if (value != 1) {
            return bitmap;
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Zero saturation removes colour. The result is a new ARGB_8888 bitmap of the same size,
        // and the input is not modified.
        colorMatrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        // Detaches the canvas from the result bitmap once drawing is done.
        canvas.setBitmap(null);
        return bitmapCreateBitmap;
    }

    @Override
    public boolean perform(View v) {
        ((BottomSheetBehavior) this.data).H(this.index);
        return true;
    }

    public ImageFilterSpec buildInfo() {
        return new ImageFilterSpec(this.index, (ImageFilterMode) this.data);
    }

    @Override
    public ListenableFuture call() {
        return ((ConverterConfig) this.data).submit(this.index);
    }

    @Override
    public void handleResponse(ApiCall call, ApiResponse message) {
        ((ResultErrorListener) this.data).onResult(message, this.index);
    }

    /**
     * Builds the dialog from AlertParams. A custom title view takes precedence over both title and
     * icon.
     */
    public AlertDialogWrapper create() {
        AlertParams params;
        AlertDialogWrapper dialog = new AlertDialogWrapper((params = (AlertParams) this.data).context, this.index);
        View customTitleView = params.customTitleView;
        DialogController controller = dialog.controller;
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        CharSequence message = params.message;
        if (message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        CharSequence positiveText = params.positiveButtonText;
        if (positiveText != null) {
            // -1 and -2 are the positive and negative button ids of DialogInterface. The positive
            // button gets no listener.
            controller.setButton(-1, positiveText, null);
        }
        CharSequence negativeText = params.negativeButtonText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, params.negativeButtonListener);
        }
        if (params.adapter != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);
            int layout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter adapter = params.adapter;
            controller.adapter = adapter == null ? new ChoiceListAdapter(params.context, layout, android.R.id.text1, null) : adapter;
            controller.checkedItem = params.checkedItem;
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(new ListItemClickListener(params, controller));
            }
            if (params.isSingleChoice) {
                // Choice mode 1 is single choice, matching the single-choice item layout chosen
                // above.
                listView.setChoiceMode(1);
            }
            controller.listView = listView;
        }
        View view = params.view;
        if (view != null) {
            controller.view = view;
            controller.viewSpacingSpecified = false;
        }
        dialog.setCancelable(params.cancelable);
        // Touching outside cancels the dialog only when it is cancelable.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The cancel listener is always cleared, while the dismiss listener comes from params.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(params.onDismissListener);
        DialogKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialogInterface) {
        // Dismisses first, then asks the adapter to redraw the one item at index. A missing
        // adapter throws.
        dialogInterface.dismiss();
        RecyclerAdapter recyclerAdapter = ((NotificationFragment) this.data).adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.observable.notifyItemRange(this.index, 1);
        } else {
            ObjectUtils.throwUninitialized("adapter");
            throw null;
        }
    }

    /**
     * Grows the buffer to the larger of required and twice size when its length is at most
     * required. With size 10, extra 3 and length 12, required is 13 and the new length is 20.
     */
    public void ensureCapacity(int size, int extra) {
        int required = extra + size;
        char[] originalBuffer = (char[]) this.data;
        if (originalBuffer.length <= required) {
            int doubled = size * 2;
            this.data = Arrays.copyOf(originalBuffer, required < doubled ? doubled : required);
        }
    }

    /**
     * Sift-up in a 1-based min-heap ordered by time. Slot 0 is unused and the parent of i is i >>
     * 1.
     */
    public void siftUp(int i, TimedNode middleNode) {
        while (true) {
            int i2 = i >> 1;
            if (i2 == 0) {
                break;
            }
            TimedNode node = ((TimedNode[]) this.data)[i2];
            node.getClass();
            long j = node.time;
            // The sign of the time difference is compared, not the raw times. A node no earlier
            // than its parent stops the climb.
            if (ObjectUtils.compare(0L, middleNode.time - j) <= 0) {
                break;
            }
            // Each node's heapIndex is kept equal to its slot, so removeNode can find it directly.
            node.heapIndex = i;
            ((TimedNode[]) this.data)[i] = node;
            i = i2;
        }
        ((TimedNode[]) this.data)[i] = middleNode;
        middleNode.heapIndex = i;
    }

    public void recycle() {
        ConfigHolder configHolderInstance = ConfigHolder.INSTANCE;
        // Returns the buffer to the shared pool under its lock, but only while the pooled total
        // stays below PoolLimits.MAX_CHARS. Otherwise the buffer is dropped.
        char[] originalBuffer = (char[]) this.data;
        configHolderInstance.getClass();
        originalBuffer.getClass();
        synchronized (configHolderInstance) {
            int size = configHolderInstance.size;
            if (originalBuffer.length + size < PoolLimits.MAX_CHARS) {
                configHolderInstance.size = size + originalBuffer.length;
                configHolderInstance.pool.addLast(originalBuffer);
            }
        }
    }

    /**
     * index is the last occupied slot. The last node fills the hole left by removed. It sifts down
     * if it is later than removed and up if it is earlier. A heapIndex of -1 means the node is not
     * in the heap, and removing it fails the requirement.
     */
    public void removeNode(TimedNode removed) {
        int i = removed.heapIndex;
        if (i != -1) {
            int i2 = this.index;
            TimedNode middle = ((TimedNode[]) this.data)[i2];
            middle.getClass();
            removed.heapIndex = -1;
            ((TimedNode[]) this.data)[i2] = null;
            this.index = i2 - 1;
            // If removed was the last node, clearing its slot is enough.
            if (removed == middle) {
                return;
            }
            long j = removed.time;
            int order = ObjectUtils.compare(0L, middle.time - j);
            if (order == 0) {
                ((TimedNode[]) this.data)[i] = middle;
                middle.heapIndex = i;
                return;
            }
            if (order < 0) {
                while (true) {
                    int i3 = i << 1;
                    int i4 = i3 + 1;
                    int last = this.index;
                    TimedNode child;
                    // Picks the earlier of two children. On equal times the right child is picked.
                    if (i4 <= last) {
                        child = ((TimedNode[]) this.data)[i3];
                        child.getClass();
                        TimedNode child2 = ((TimedNode[]) this.data)[i4];
                        child2.getClass();
                        long j4 = child.time;
                        if (ObjectUtils.compare(0L, child2.time - j4) >= 0) {
                            child = child2;
                        }
                    } else {
                        if (i3 > last) {
                            break;
                        }
                        child = ((TimedNode[]) this.data)[i3];
                        child.getClass();
                    }
                    long j6 = middle.time;
                    if (ObjectUtils.compare(0L, child.time - j6) <= 0) {
                        break;
                    }
                    // child.heapIndex equals the child's slot, so the hole moves down to where the
                    // child was.
                    int i5 = child.heapIndex;
                    child.heapIndex = i;
                    ((TimedNode[]) this.data)[i] = child;
                    i = i5;
                }
                ((TimedNode[]) this.data)[i] = middle;
                middle.heapIndex = i;
                return;
            }
            siftUp(i, middle);
            return;
        }
        Requirements.fail("Failed requirement.");
    }

    public void append(String charSequence) {
        charSequence.getClass();
        int length = charSequence.length();
        // An empty string returns without touching the buffer.
        if (length == 0) {
            return;
        }
        ensureCapacity(this.index, length);
        char[] originalBuffer = (char[]) this.data;
        int i = this.index;
        charSequence.getChars(0, charSequence.length(), originalBuffer, i);
        this.index += length;
    }

    @Override
    public void handleFailure(ApiCall call, Throwable t) {
        ((ResultErrorListener) this.data).onError(t);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                // kind 6 treats data as a char buffer holding index characters.
                return new String((char[]) this.data, 0, this.index);
            default:
                return super.toString();
        }
    }

    public AlertDialogBuilder(int i, int i2, Object obj) {
        this.kind = i2;
        this.data = obj;
        this.index = i;
    }

    /**
     * kind 12 wraps a single descriptor together with the given index.
     */
    public AlertDialogBuilder(int i, ElementDescriptor descriptor) {
        this.kind = 12;
        this.index = i;
        this.data = new ElementDescriptor[]{descriptor};
    }

    public AlertDialogBuilder(ElementDescriptor first, ElementDescriptor second) {
        this.kind = 12;
        this.index = 62;
        this.data = new ElementDescriptor[]{first, second};
    }

    public AlertDialogBuilder(androidx.fragment.app.t tVar) {
        this.kind = 9;
        this.index = 2;
        this.data = tVar;
    }

    public AlertDialogBuilder(int i, ElementDescriptor[] descriptors) {
        this.kind = 11;
        this.index = i;
        this.data = descriptors;
    }

    public AlertDialogBuilder(int i) {
        this.kind = i;
    }

    /**
     * kind 4 holding a one-element list with a null entry, with index set to 1.
     */
    public AlertDialogBuilder() {
        this.kind = 4;
        this.index = 1;
        this.data = Collections.singletonList(null);
    }

    /**
     * kind 4 over the given list, with index 0.
     */
    public AlertDialogBuilder(ArrayList arrayList) {
        this.kind = 4;
        this.index = 0;
        this.data = arrayList;
    }
}
