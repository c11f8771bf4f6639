/*
 * Receives a callback with the changed value source and a lookup map.
 */
package unnamed;

import java.util.EventListener;

public interface ValueChangeListener extends EventListener {

    void onValueChanged(ValueSource source, LookupMap lookupMap);
}
