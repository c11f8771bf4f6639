/*
 * Carries one int level that gates four throwable-logging methods. The same level is what the
 * two-argument lookup returns and the index substitute uses. getInstance lazily builds one shared
 * level-3 instance under the class lock, while the no-argument constructor takes level from a
 * ColorHelper colour and sets up paints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;

public final class Logger4 implements ContextLookup {
    public static Logger4 instance;
    public final int level;

    public Logger4() {
        Path path = new Path();
        Paint paint = new Paint();
        Paint paint2 = new Paint();
        // Here level holds the colour value returned by ColorHelper, which paint2 then uses.
        this.level = ColorHelper.withAlpha(-16777216, 68);
        ColorHelper.withAlpha(-16777216, 20);
        ColorHelper.withAlpha(-16777216, 0);
        paint2.setColor(this.level);
        paint.setColor(0);
        Paint paint3 = new Paint(4);
        paint3.setStyle(Paint.Style.FILL);
        new Paint(paint3);
    }

    public Logger4(int level) {
        this.level = level;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create just one instance.
     */
    public static synchronized Logger4 getInstance() {
        if (instance == null) {
            instance = new Logger4(3);
        }
        return instance;
    }

    /**
     * Keeps at most the first 20 characters: a 26-letter alphabet gives its first 20 letters, a
     * 5-character string comes back unchanged, and null throws.
     */
    public static String truncate(String str) {
        int length = str.length();
        StringBuilder sb2 = new StringBuilder(23);
        sb2.append("");
        if (length >= 20) {
            sb2.append(str.substring(0, 20));
        } else {
            sb2.append(str);
        }
        return sb2.toString();
    }

    @Override
    public final int lookup(Context context, String str, boolean z) {
        return 0;
    }

    @Override
    public final int lookup(Context context, String str) {
        return this.level;
    }

    public final void logDebug(Throwable... throwables) {
        // Returns early when level is above 3 or no throwable was passed; logInfo, logWarn and
        // logError apply the same test with 4, 5 and 6.
        if (this.level > 3 || throwables.length < 1) {
            return;
        }
        Throwable throwable = throwables[0];
    }

    public final void logError(Throwable... throwables) {
        if (this.level > 6 || throwables.length < 1) {
            return;
        }
        Throwable throwable = throwables[0];
    }

    public final Object substitute(SessionProvider provider, Object obj) {
        // obj must be a TypeSubstitution, and level serves as the position read from its values.
        return ((TypeSubstitution) obj).values.get(this.level);
    }

    public final void logInfo(Throwable... throwables) {
        if (this.level > 4 || throwables.length < 1) {
            return;
        }
        Throwable throwable = throwables[0];
    }

    public final void logWarn(Throwable... throwables) {
        if (this.level > 5 || throwables.length < 1) {
            return;
        }
        Throwable throwable = throwables[0];
    }
}
