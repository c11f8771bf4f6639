/*
 * A zero-argument deferred action that starts a controlled transition on the dispatcher's
 * TransitionSupport, for the host view group and the payload. The transition's result is stored on
 * the dispatcher. If the result is null, the dispatcher's r flag is set; otherwise a
 * TransitionListener built from the dispatcher, payload and host is placed in the shared
 * ResultHolder2's value.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Objects;

public final class FragmentContainerOp extends Lambda implements LazyValue {
    public final androidx.fragment.app.g dispatcher;
    public final ViewGroup host;
    public final Object payload;
    public final ResultHolder2 container;

    public FragmentContainerOp(androidx.fragment.app.g dispatcher, ViewGroup host, Object payload, ResultHolder2 container) {
        super(0);
        this.dispatcher = dispatcher;
        this.host = host;
        this.payload = payload;
        this.container = container;
    }

    @Override
    public Object execute() {
        androidx.fragment.app.y.N(2);
        androidx.fragment.app.g g = this.dispatcher;
        TransitionSupport transition = g.f;
        ViewGroup container = this.host;
        Object payload = this.payload;
        Object controller = transition.beginControlledTransition(container, payload);
        g.q = controller;
        if (controller == null) {
            androidx.fragment.app.y.N(2);
            g.r = true;
        } else {
            TransitionListener listener = new TransitionListener(g, payload, container);
            this.container.value = listener;
            if (androidx.fragment.app.y.N(2)) {
                Objects.toString(g.d);
                Objects.toString(g.e);
            }
        }
        // Returns the Unit singleton, since the useful outcome is the changes made to the
        // dispatcher and the holder.
        return UnitValue.INSTANCE;
    }
}
