/*
 * Deferred action that performs one of five UI or service calls, chosen by type, using two stored
 * objects and one int. The constructors only fill the final fields. The run method reads those
 * fields once and casts the objects to the types its case expects, so a wrong pairing fails with a
 * ClassCastException.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class RunnableTask2 implements Runnable {

    public final int type;

    public final int widthMode;
    public final Object connector;
    public final Object dataHandle;

    /**
     * Takes the same four values as the next constructor but in another order, so callers must
     * match the order of the overload they use.
     */
    public RunnableTask2(Object dataHandle, Object connector, int widthMode, int type)
    {
        this.type = type;
        this.dataHandle = dataHandle;
        this.connector = connector;
        this.widthMode = widthMode;
    }

    public RunnableTask2(Object connector, int widthMode, Object dataHandle, int type)
    {
        this.type = type;
        this.connector = connector;
        this.widthMode = widthMode;
        this.dataHandle = dataHandle;
    }

    /**
     * Fixes type 2, so run calls K on the behavior with the view and the state.
     */
    public RunnableTask2(BottomSheetBehavior behavior, View view, int state)
    {
        type = 2;
        connector = behavior;
        dataHandle = view;
        widthMode = state;
    }

    @Override
    public final void run()
    {
        int type = this.type;
        Object dataHandle = this.dataHandle;
        int widthMode = this.widthMode;
        Object connector = this.connector;
        switch (type)
        {
            case 0:
                ((TextView) dataHandle).setTypeface((Typeface) connector, widthMode);
                break;

            case 1:
                bv holderWrapper = (bv) connector;
                kv biometricPromptHost = holderWrapper.a;
                // Creates an hv and stores it in the host's c field when that field is null, so r
                // always gets an object and later runs reuse it.
                hv containerBuilder = biometricPromptHost.c;
                if (containerBuilder == null)
                {
                    containerBuilder = new hv();
                    biometricPromptHost.c = containerBuilder;
                }

                containerBuilder.r(widthMode, ((CharSequence) dataHandle));
                break;

            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) connector;
                View view = (View) dataHandle;
                int i = this.widthMode;
                bottomSheetBehavior.K(view, i, false);
                break;

            case 3:
                ((IntentSender2) dataHandle).send((Intent) connector, widthMode);
                break;

            // Any type other than 0 to 3, such as 4, lands here and passes widthMode as the first
            // argument to notify on the service's e field.
            default:
                SystemForegroundService systemForegroundService =
                    (SystemForegroundService) connector;
                systemForegroundService.e.notify(widthMode, (Notification) dataHandle);
        }
    }
}
