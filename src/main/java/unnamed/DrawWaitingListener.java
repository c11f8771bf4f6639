/*
 * Runs a queued action on the activity's next draw and then stops listening. execute stores the
 * action and asks the decor view for a redraw. onDraw runs the action and detaches this listener
 * once the fully drawn reporter says it has reported. Without an action, it also detaches once the
 * deadline ten seconds after construction has passed.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawWaitingListener implements FullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {
   public final androidx.fragment.app.t activity;
   public final long timeoutAt;
   public Runnable pendingAction;
   public boolean drawn;

   public DrawWaitingListener(androidx.fragment.app.t activity) {
      this.activity = activity;
      // The deadline uses uptimeMillis, so it does not count time the device spends in deep sleep.
      this.timeoutAt = SystemClock.uptimeMillis() + 10000L;
   }

   @Override
   public final void onDraw() {
      Runnable pendingAction = this.pendingAction;
      if (pendingAction != null) {
         pendingAction.run();
         this.pendingAction = null;
         DrawnReporter reporter = this.activity.getFullyDrawnReporter();
         boolean reported;
         synchronized (reporter.lock) {
            reported = reporter.reportedFullyDrawn;
         }

         // The lock is held only while reading the flag. The decision to detach is made after the
         // lock is released.
         if (reported) {
            this.drawn = false;
            // Removal is posted to run later, not done here, because a draw listener cannot be
            // removed from inside its own onDraw callback. The posted run call does the removal.
            this.activity.getWindow().getDecorView().post(this);
         }

      } else if (SystemClock.uptimeMillis() > this.timeoutAt) {
         this.drawn = false;
         this.activity.getWindow().getDecorView().post(this);
      }
   }

   @Override
   public final void run() {
      this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
   }

   @Override
   public final void execute(Runnable runnable) {
      this.pendingAction = runnable;
      View v = this.activity.getWindow().getDecorView();
      // invalidate is only allowed on the main thread, so other threads use postInvalidate. Either
      // way a redraw is scheduled, and that redraw triggers onDraw.
      if (this.drawn) {
         if (Checks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            v.invalidate();
         } else {
            v.postInvalidate();
         }
      } else {
         v.postOnAnimation(new PostRunnable(9, this));
      }

   }
}
