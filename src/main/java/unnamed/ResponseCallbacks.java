/*
 * Callback interface for a response's lifecycle and payload events, plus access to a set of items;
 * one setter takes a LinkedHashSet so insertion order is kept.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public interface ResponseCallbacks {
    void onCancel();

    void onFinish();

    void onPause();

    void setItems(Set items);

    void onEvent(CallbackEvent event);

    void setOrderedItems(LinkedHashSet items);

    void onReset();

    void onStatus(CallbackStatus status);

    void onPayload(CallbackPayload payload);

    void onResume();

    void onStart();

    Set getItems();

    void onStop();
}
