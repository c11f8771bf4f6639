/*
 * Holds the auto-size settings for one TextView (size list, min, max, step and mode) and cleans up
 * candidate size arrays. The size helper is static and keeps no state, so callers can run it
 * before storing its result in autoSizeTextSizes.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeHelper {
    public final Context context;
    public boolean needsAutoSize = false;
    public int[] autoSizeTextSizes = new int[0];
    public float maxTextSize = -1;
    public float minTextSize = -1;
    public float stepGranularity = -1;
    public final TextView textView;
    public int sizeMode = 0;

    static {
        new RectF();
        new ConcurrentHashMap<>();
    }

    public AutoSizeHelper(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
        new AutoSizeStrategy();
    }

    /**
     * Sorts the caller's array in place, then keeps only positive values not already kept. Because
     * the values arrive sorted, the kept list stays sorted, which binarySearch needs. Example:
     * {12, 0, 8, 12} sorts to {0, 8, 12, 12} and keeps [8, 12]. The length changed, so a new {8,
     * 12} is returned. When nothing is dropped, or the input is empty, the same array object comes
     * back.
     */
    public static int[] sanitizeSizes(int[] sizes) {
        int sizesLength = sizes.length;
        if (sizesLength != 0) {
            Arrays.sort(sizes);
            ArrayList<Integer> sizeList = new ArrayList<>();
            for (int size : sizes) {
                if (size > 0 && Collections.binarySearch(sizeList, size) < 0) {
                    sizeList.add(size);
                }
            }
            if (sizesLength != sizeList.size()) {
                int[] uniqueSizes = new int[sizeList.size()];
                for (int i = 0; i < uniqueSizes.length; i++) {
                    uniqueSizes[i] = sizeList.get(i);
                }
                return uniqueSizes;
            }
        }
        return sizes;
    }

    /**
     * Returns false only when the wrapped view is an EditTextField.
     */
    public final boolean isPlatformTextView() {
        return !(textView instanceof EditTextField);
    }
}
