/*
 * Gson TypeAdapter whose subclasses must expose the adapter they delegate to.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public abstract class DelegatingType extends TypeAdapter {
    public abstract TypeAdapter getDelegate();
}
