/*
 * Wraps a platform DisplayCutout so that equality, hashing and the string form all follow the
 * wrapped cutout.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Compares exact classes rather than using instanceof, so only another DisplayCutoutCompat
        // can be equal.
        if (DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }

        // The cutout is dereferenced directly, so a wrapper built around null throws
        // NullPointerException here and in hashCode.
        return this.cutout.equals(((DisplayCutoutCompat)obj).cutout);
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DisplayCutoutCompat{");
        builder.append(this.cutout);
        builder.append("}");
        return builder.toString();
    }
}
