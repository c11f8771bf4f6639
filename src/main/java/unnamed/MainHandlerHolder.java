/*
 * Static setup sets DEFAULT_MODE to zero, reads the shared linear interpolator, and creates a
 * main-looper Handler without storing it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandlerHolder {
   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
      LinearInterpolator interpolator = MathHelper.linearInterpolator;
      new Handler(Looper.getMainLooper(), new MainHandlerCallback());
   }
}
