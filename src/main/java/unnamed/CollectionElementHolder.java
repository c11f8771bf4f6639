/*
 * Serializes one type through either of two modes, chosen by which constructor built the instance.
 * Mode 0 turns a JSON array into a collection made by a CollectionConstructor and writes a
 * collection back out as an array, handing each element to the adapter inside a TypeAdapterHolder.
 * Mode 1 hands reading and writing to the adapter of a HierarchyAdapter and rejects read values
 * that are not instances of a given class. The two Object fields swap roles between the modes, so
 * every use casts them to the type that matches switching_field.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.util.Collection;

public final class CollectionElementHolder extends TypeAdapter {
    /**
     * Set to 0 or 1 by the constructors; read and write treat any value other than 0 as mode 1.
     */
    public final int switching_field;
    /**
     * Holds the TypeAdapterHolder in mode 0 and the expected Class in mode 1.
     */
    public final Object delegate;
    /**
     * Holds the CollectionConstructor in mode 0 and the HierarchyAdapter in mode 1.
     */
    public final Object memberFactory;

    public CollectionElementHolder(TypeAdapterHolder typeAdapterHolder, CollectionConstructor collectionConstructor) {
        this.switching_field = 0;
        this.delegate = typeAdapterHolder;
        this.memberFactory = collectionConstructor;
    }

    public CollectionElementHolder(HierarchyAdapter hierarchyAdapter, Class cls) {
        this.switching_field = 1;
        this.memberFactory = hierarchyAdapter;
        this.delegate = cls;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        switch (this.switching_field) {
            case 0:
                // A JSON null is consumed and returned as null rather than as an empty collection;
                // an empty array [] gives an empty collection.
                if (jsonReader.peek() != JsonToken.NULL) {
                    Collection collection = (Collection) ((CollectionConstructor) this.memberFactory).create();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Each element is read by the holder's delegate adapter and added as
                        // returned, null included, in array order.
                        collection.add(((TypeAdapterHolder) this.delegate).delegate.read(jsonReader));
                    }
                    jsonReader.endArray();
                    return collection;
                }
                jsonReader.nextNull();
                return null;
            default:
                Class cls = (Class) this.delegate;
                Object obj = ((HierarchyAdapter) this.memberFactory).typeAdapter.read(jsonReader);
                // Null passes unchecked, and subclasses pass because isInstance is used; with cls
                // Number, an Integer passes but a String throws.
                if (obj != null && !cls.isInstance(obj)) {
                    throw new JsonSyntaxException("Expected a " + cls.getName() + " but was "
                            + obj.getClass().getName() + "; at path " + jsonReader.getPath(true));
                }
                return obj;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) {
        switch (this.switching_field) {
            case 0:
                Collection collection = (Collection) value;
                // A null collection is written as JSON null, while an empty one is written as [].
                if (collection == null) {
                    jsonWriter.nullValue();
                    return;
                }
                jsonWriter.beginArray();
                for (Object obj : collection) {
                    ((TypeAdapterHolder) this.delegate).write(jsonWriter, obj);
                }
                jsonWriter.endArray();
                return;
            // Writing does no instance check; only read enforces the expected class.
            default:
                ((HierarchyAdapter) this.memberFactory).typeAdapter.write(jsonWriter, value);
                return;
        }
    }
}
