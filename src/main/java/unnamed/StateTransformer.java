/*
 * Turns one TransitionState into the next. The kind field chooses among four rules, and payload
 * supplies the new connection state, either directly or inside a ConnectionEvent. Every rule keeps
 * the old endpoint. The rules differ in whether the old label is passed on or the three-argument
 * constructor gets 2 instead.
 */
package unnamed;

public final class StateTransformer extends TransitionBase {
    public final int kind;
    public final Object payload;

    @Override
    public final TransitionState transform(TransitionState state) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts payload straight to ConnectionState. The label is kept while the
                // status is connecting, connected or disconnecting, and any other status passes 2
                // instead.
                ConnectionState newState = (ConnectionState) payload;
                String oldLabel = state.label;

                if (state.status != ConnectionStatus.CONNECTING && state.status != ConnectionStatus.CONNECTED) {
                    boolean isDisconnecting = state.status == ConnectionStatus.DISCONNECTING;

                    if (isDisconnecting) {
                        return new TransitionState(newState, state.endpoint, oldLabel);
                    }
                    return new TransitionState(newState, state.endpoint, 2);
                }
                return new TransitionState(newState, state.endpoint, oldLabel);

            case 1:
                ConnectionState connState2 = ((ConnectionEvent) this.payload).state;
                // Kind 1 copies registration, attributes, endpoint and label, and adds the value
                // that TransitionState.elapsed computes from the old state.
                long id2 = TransitionState.elapsed(state);
                return new TransitionState(connState2, state.registration,
                        state.attributes, state.endpoint, state.label, id2);

            case 2:
                // Kind 2 keeps only the endpoint and passes 2, like the default branch.
                ConnectionState connState1 = ((ConnectionEvent) this.payload).state;
                return new TransitionState(connState1,
                        state.endpoint, 2);

            case 3:
            // Any kind other than 0, 1 or 2 lands here; the event constructor selects this branch
            // by setting kind to 3.
            default:
                ConnectionEvent event = (ConnectionEvent) this.payload;
                // The name is read but not used
                state.endpoint.getName();
                ConnectionState connState = event.state;
                TransitionState updatedState = new TransitionState(
                        connState, state.endpoint, 2);
                return updatedState;
        }
    }

    public StateTransformer(ConnectionEvent event,
                            Throwable cause) {
        super(4);
        // Fixing kind at 3 makes transform read payload as a ConnectionEvent.
        this.kind = 3;
        this.payload = event;
    }

    /**
     * The caller must pair kind with the right payload type, ConnectionState for 0 and
     * ConnectionEvent otherwise, or transform throws ClassCastException.
     */
    public StateTransformer(int i, Object object) {
        super(4);
        this.kind = i;
        this.payload = object;
    }
}
