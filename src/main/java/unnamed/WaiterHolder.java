/*
 * Wraps a coroutine Waiter; toString prints it inside a WaiterEB(...) label.
 */
package unnamed;

import kotlinx.coroutines.Waiter;

public final class WaiterHolder {

    public final Waiter waiter;

    public WaiterHolder(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
