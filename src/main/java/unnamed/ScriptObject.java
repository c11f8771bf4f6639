/*
 * Base for named script objects that keep their properties in a map from names to script values.
 * Reading an absent property returns UNDEFINED, and setting null removes the property instead of
 * storing it. Conversions treat every such object as true, as not a number, and as its name in
 * string form. Invoking "toString" returns the name; other method names go to the shared
 * JsCallable dispatch. Equality and hashing rest on the name alone, not on the properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements ScriptValue, JsCallable {
    public final HashMap properties = new HashMap();
    public final String name;

    public ScriptObject(String name) {
        this.name = name;
    }

    @Override
    public final ScriptValue get(String propertyName) {
        // Absent keys give UNDEFINED rather than null.
        if (properties.containsKey(propertyName)) {
            return (ScriptValue) properties.get(propertyName);
        }
        return UNDEFINED;
    }

    @Override
    public final void set(String propertyName, ScriptValue value) {
        // Passing null deletes the entry, so hasProperty returns false afterwards.
        if (value == null) {
            properties.remove(propertyName);
        } else {
            properties.put(propertyName, value);
        }
    }

    @Override
    public final boolean hasProperty(String propertyName) {
        return properties.containsKey(propertyName);
    }

    @Override
    public ScriptValue unwrap() {
        return this;
    }

    public abstract ScriptValue callFunction(ScriptEnvironment env, List<ScriptValue> list);

    @Override
    public final Boolean asBoolean() {
        return true;
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final String asString() {
        return name;
    }

    @Override
    public final ScriptValue invoke(String functionName, ScriptEnvironment env, ArrayList<ScriptValue> list) {
        if ("toString".equals(functionName)) {
            return new JsString(name);
        }
        return JsCallable.invokeMethod(this, new JsString(functionName), env, list);
    }

    @Override
    public final Iterator iterator2() {
        Iterator iterator = properties.keySet().iterator();
        return new StringKeyIterator(iterator);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScriptObject)) {
            return false;
        }
        ScriptObject scriptObject = (ScriptObject) other;
        // Two objects with null names are unequal unless they are the same instance.
        if (name != null) {
            return name.equals(scriptObject.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (name != null) {
            return name.hashCode();
        }
        return 0;
    }
}
