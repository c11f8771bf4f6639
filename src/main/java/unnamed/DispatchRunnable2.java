package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import java.io.Serializable;

/**
 * The kind picks the action: 0 widens a touch area, 1 delivers a result, 2 reports a failed
 * intent-sender launch, and any other kind runs an indexed callback.
 */
public final class DispatchRunnable2 implements Runnable
{
    public final int kind;
    public final Object target;
    public final int requestCode;
    public final Object value;

    public DispatchRunnable2(final Object target, final int requestCode, final Object value, final int kind) {
        this.kind = kind;
        this.target = target;
        this.requestCode = requestCode;
        this.value = value;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object value = this.value;
        final int requestCode = this.requestCode;
        final Object target = this.target;
        switch (kind) {
            case 1: {
                // Delivers a result to its registered callback, or keeps it pending.
                final ResultRegistry resultRegistry = (ComponentResultRegistry)target;
                final Serializable mContractResult = (Serializable)((TaggedHandler)value).payload;
                final String s = (String)resultRegistry.rcToKey.get(requestCode);
                // A request code with no registered key is dropped.
                if (s == null) {
                    return;
                }
                final CallbackInfo callbackInfo = (CallbackInfo)resultRegistry.keyToCallback.get(s);
                if (((callbackInfo != null) ? callbackInfo.callback : null) != null) {
                    final ResultCallback resultCallback = callbackInfo.callback;
                    // The callback fires only while the key is marked launched, and removing the
                    // mark makes delivery happen once.
                    if (resultRegistry.launchedKeys.remove(s)) {
                        resultCallback.onResult(mContractResult);
                    }
                }
                else {
                    // With no callback, the parsed result replaces any raw pending one under the
                    // same key.
                    resultRegistry.pendingResults.remove(s);
                    resultRegistry.parsedPendingResults.put(s, mContractResult);
                }
                return;
            }
            case 2: {
                final ResultRegistry resultRegistry = (ComponentResultRegistry)target;
                final IntentSender.SendIntentException exception = (IntentSender.SendIntentException)value;
                // Reported as result code 0 with the exception attached to the intent.
                resultRegistry.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            }
            case 0: {
                // Enlarges the touch area of the view by the given amount in dp.
                final View view = (View)target;
                final View view2 = (View)value;
                final Rect rect = new Rect();
                view.getHitRect(rect);
                // Converts dp to pixels and truncates: 8 dp at density 2.75 gives 22 px on each
                // side.
                final int n = (int)(requestCode * view.getResources().getDisplayMetrics().density);
                rect.top -= n;
                rect.bottom += n;
                rect.left -= n;
                rect.right += n;
                // The delegate is installed on the value view and forwards touches inside the rect
                // to the target view.
                view2.setTouchDelegate(new TouchDelegate(rect, view));
                return;
            }
            default: {
                ((IndexedCallback)((CodegenContext)target).callback).invoke(requestCode, value);
                return;
            }
        }
    }
}
