/*
 * Small tasks selected by an integer kind. Some do nothing, one sets a global flag, one loads
 * emoji support inside a trace section, one posts an application event, and unhandled kinds throw.
 */
package unnamed;

import android.os.Trace;

public final class RunnableTask implements Runnable {
    /**
     * Kinds 0 and 6 do nothing. Kind 7, like any other kind not handled in run, throws
     * IllegalStateException when run.
     */
    public static final RunnableTask NOOP_LOCAL = new RunnableTask(0);
    public static final RunnableTask NOOP_DEFERRED = new RunnableTask(6);
    public static final RunnableTask NOOP_EXIT = new RunnableTask(7);
    public final int kind;

    public RunnableTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                AppState.triggered = true;
                break;
            case 2:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiManager.instance != null) {
                        EmojiManager.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 5:
                EventDispatcher.getDefault().post(new AppEvent(0));
                // falls through
            case 3:
            case 4:
                return;
            case 6:
                return;
            default:
                throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
        }
    }
}
