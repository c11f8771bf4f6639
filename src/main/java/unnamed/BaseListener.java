/*
 * Abstract event handler: subclasses must implement handle, and the default onBind only rejects a
 * null request.
 */
package unnamed;

public abstract class BaseListener {
    public static final DefaultBaseListener DEFAULT_INSTANCE = new DefaultBaseListener();

    public void onBind(ListenerContext context, ListenerRequest request) {
        request.getClass();
    }

    public abstract void handle(ListenerEvent event);
}
