/*
 * Receives event callbacks over Binder and forwards them to a local EventDelegate.
 * dispatchTransaction unpacks each incoming parcel by code and either forwards the event through
 * onEvent or replies with the delegate's identity hash, which lets a caller tell listeners apart
 * by object identity rather than by equals.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerStub extends BinderStub implements EventHandler {
    public final EventDelegate listener;

    public EventHandlerStub(EventDelegate listener) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");

        this.listener=listener;
    }

    @Override
    public final int getListenerHash() {
        return System.identityHashCode(listener);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        String first;
        String second;
        // Code 1 carries an event and code 2 asks for the listener hash; returning false reports
        // any other code as not handled.
        switch (code) {
            case 1: {
                // Fields must be read in the order the sender wrote them: two strings, a Bundle,
                // then a long.
                first = data.readString();
                second = data.readString();
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                long l = data.readLong();
                ParcelHelper.enforceEnd(data);

                this.onEvent(first, second, bundle, l);
                reply.writeNoException();
                return true;
            }
            case 2: {
                int h = System.identityHashCode(listener);
                reply.writeNoException();
                reply.writeInt(h);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onEvent(String first, String second, Bundle bundle, long value) {

        this.listener.handle(first, second, bundle, value);

    }

}
