/*
 * Holds a primary object plus volatile source and delegate values, filled differently by each
 * constructor.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

public final class EventBusHolder {
    public final Object primary;
    public volatile Object source;
    public volatile Object delegate;

    public EventBusHolder(final LazyValue4 value) {
        this.delegate = new InitialDelegate();
        this.source = new InitialSource(14);
        this.primary = new ArrayList();
        // The subscribed bridge keeps a reference to this holder.
        value.subscribe(new FirebaseCrashlyticsBridge(this));
    }

    public EventBusHolder(final Looper looper, final ConfigMessage configMessage, final String s) {
        super();
        this.primary = new MainHandler(looper);
        this.source = configMessage;
        // An empty name is rejected before the EventRegistry is built from it.
        Preconditions.checkNotEmpty(s);
        this.delegate = new EventRegistry(configMessage, s);
    }

    /**
     * Only primary is set here, so source and delegate stay null.
     */
    public EventBusHolder(final ValueHolder2 primary) {
        this.primary = primary;
    }
}
