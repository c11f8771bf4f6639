/*
 * Pairs an owning ActionBase with a list of items that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ActionQueue {
    public final ActionBase owner;
    public final ArrayList items;

    public ActionQueue(ActionBase actionBase) {
        this.owner = actionBase;
        this.items = new ArrayList();
    }
}
