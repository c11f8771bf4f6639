/*
 * Gson TypeAdapterFactory whose create always throws AssertionError, so any lookup that reaches it
 * fails. The int constructor ignores its argument and calls the private one.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NonInstantiableFactory implements TypeAdapterFactory {
    private NonInstantiableFactory() {}

    @Override
    public final TypeAdapter create(Gson jsonParser2, TypeToken typeToken) {
        throw new AssertionError("Factory should not be used");
    }

    public NonInstantiableFactory(int i) {
        this();
    }
}
