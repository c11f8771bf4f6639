/*
 * Builds plain Java values from JSON when the declared target is Object. Objects become a
 * LinkedHashMap and arrays an ArrayList or Object[]; scalars become a String, a number, a Boolean
 * or null, unless a delegate deserializer is set for that kind. resolve must run before use,
 * because it fills the four delegate fields from the context. createContextual then returns a
 * SkipNullDeserializer when all four are null, or else this or a copy with a different noMerge.
 * Each deserialize variant switches on p.C() and calls itself for nested values; the
 * three-argument form can fill an existing Map or Collection instead of building a new one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UntypedValueDeserializer extends BaseDeserializer implements ContextualDeserializer, ResolvableDeserializer
{
    /**
     * This is a placeholder for representing empty arrays used for all object arrays (of which
     * size is zero)
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /*
    /**********************************************************************
    /* Deserializers we may need
    /**********************************************************************
     */

    public NullValueProvider2 mapDeserializer;
    /**
     * Like mapDeserializer, these are filled by resolve; a null field makes deserialize use its
     * built-in path for that kind, such as deserializeList or p.Z().
     */
    public NullValueProvider2 listDeserializer;
    public NullValueProvider2 stringDeserializer;
    public NullValueProvider2 numberDeserializer;

    /**
     * Explicitly configured types for JSON arrays and objects, or null to use the defaults
     */
    public final JavaType listType, mapType;

    /**
     * When true, the three-argument deserialize ignores intoValue and returns a fresh value from
     * the two-argument form.
     */
    public final boolean noMerge;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public UntypedValueDeserializer(JavaType listType, JavaType mapType)
    {
        // The delegates stay null here until resolve fills them; noMerge starts false, so merging
        // into intoValue is allowed.
        super(Object.class);
        this.listType = listType;
        this.mapType = mapType;
        noMerge = false;
    }

    /**
     * Copies every delegate and configured type from base; the merge argument is stored as
     * noMerge, which lets createContextual change that flag alone.
     */
    public UntypedValueDeserializer(UntypedValueDeserializer base, boolean merge)
    {
        super(Object.class);
        this.mapDeserializer = base.mapDeserializer;
        this.listDeserializer = base.listDeserializer;
        this.stringDeserializer = base.stringDeserializer;
        this.numberDeserializer = base.numberDeserializer;
        this.listType = base.listType;
        this.mapType = base.mapType;
        this.noMerge = merge;
    }

    /*
    /**********************************************************************
    /* Initialization
    /**********************************************************************
     */

    @Override // ResolvableDeserializer
    public void resolve(DeserializationContext ctxt)
    {
        final JavaType unknownType = ctxt.L0(Object.class);
        JavaType stringT = ctxt.L0(String.class);

        final TypeFactory tf = ctxt.E();

        // check explicitly configured defs
        if (listType == null) {
            // When ClassUtil.s returns true for the looked-up delegate, the field is left null so
            // deserialize uses its own list handling; a configured listType skips that check, and
            // Map is handled the same way below.
            NullValueProvider2 nvp1 = ctxt.Q0(
                    tf.f(unknownType, List.class));
            listDeserializer = ClassUtil.s(nvp1) ? null : nvp1;
        } else {
            NullValueProvider2 deser = ctxt.Q0(listType);
            listDeserializer = deser;
        }
        if (mapType == null) {
            NullValueProvider2 nvp2 = ctxt.Q0(tf.h(Map.class,
                    stringT, unknownType));
            mapDeserializer = ClassUtil.s(nvp2) ? null : nvp2;
        } else {
            mapDeserializer = ctxt.Q0(mapType);
        }

        // String and Number delegates go through the same ClassUtil.s check, so a null field means
        // deserialize reads the value from the parser directly.
        NullValueProvider2 nvp3 = ctxt.Q0(stringT);
        stringDeserializer = ClassUtil.s(nvp3) ? null : nvp3;
        NullValueProvider2 nvp4 = ctxt.Q0(tf.j(Number.class));
        numberDeserializer = ClassUtil.s(nvp4) ? null : nvp4;

        // Each field, null ones included, is then replaced by what ctxt.Y0 returns for it with
        // cache c; this runs after all four lookups so Y0 receives the chosen delegates.
        DeserializerCache c = TypeFactory.n();

        // and then see which ones need contextual treatment
        mapDeserializer = ctxt.Y0(mapDeserializer, null, c);
        listDeserializer = ctxt.Y0(listDeserializer, null, c);
        stringDeserializer = ctxt.Y0(stringDeserializer, null, c);
        numberDeserializer = ctxt.Y0(numberDeserializer, null, c);
    }

    @Override // ContextualDeserializer
    public NullValueProvider2 createContextual(DeserializationContext ctxt, BeanProperty property)
    {
        boolean skipNulls;
        if (property == null) {
            Boolean mergeable = Boolean.FALSE;
            ctxt.f.g.getClass();
            skipNulls = mergeable.equals(null);
        } else {
            skipNulls = false;
        }

        // nothing custom configured: use the plain variant
        if ((stringDeserializer == null) && (numberDeserializer == null)
                && (mapDeserializer == null) && (listDeserializer == null)) {
            if (skipNulls) {
                return new SkipNullDeserializer(skipNulls);
            }
            return SkipNullDeserializer.INSTANCE;
        }
        // A copy is made only when skipNulls differs from the current noMerge, so repeated calls
        // with the same setting return this itself.
        if (skipNulls != noMerge) {
            return new UntypedValueDeserializer(this, skipNulls);
        }
        return this;
    }

    /*
    /**********************************************************************
    /* Accessors
    /**********************************************************************
     */

    @Override public boolean isCachable() { return true; }
    @Override public Boolean supportsUpdate(ConfigContext config) { return null; }

    /*
    /**********************************************************************
    /* Deserializer impl
    /**********************************************************************
     */

    @Override
    public Object deserialize(DeserializationContext ctxt, JsonParser p)
    {
        // The case comments name the token each int from p.C() stands for. Cases 5, 2 and 1 all
        // take the map path, which is why deserializeMap accepts START_OBJECT, FIELD_NAME or
        // END_OBJECT as its starting token.
        switch (p.C()) {
        // object start, field name or object end
        case 5:
        case 2:
        case 1:
            {
                NullValueProvider2 deser2 = mapDeserializer;
                if (deser2 != null) {
                    return deser2.deserialize(ctxt, p);
                }
                return deserializeMap(ctxt, p);
            }

        case 3: // START_ARRAY
            // This check comes before listDeserializer, so with USE_JAVA_ARRAY_FOR_JSON_ARRAY on,
            // a JSON array becomes an Object[] even when a list delegate is set.
            if (ctxt.h1(DeserializationFeature.USE_JAVA_ARRAY_FOR_JSON_ARRAY)) {
                return deserializeObjectArray(ctxt, p);
            }
        {
            NullValueProvider2 deser2 = listDeserializer;
            if (deser2 != null) {
                return deser2.deserialize(ctxt, p);
            }
            return deserializeList(ctxt, p);
        }

        case 6: // JsonToken.VALUE_STRING:
            {
                NullValueProvider2 deser2 = stringDeserializer;
                if (deser2 != null) return deser2.deserialize(ctxt, p);
                return p.Z();
            }
        case 7: // JsonToken.VALUE_NUMBER_INT:
            {
                NullValueProvider2 deser2 = numberDeserializer;
                if (deser2 != null) return deser2.deserialize(ctxt, p);
                // Without a number delegate, ALLOW_COERCION sends integers through the inherited
                // deserializeNumber; otherwise p.V() is returned as is.
                if (ctxt.f1(BaseDeserializer.ALLOW_COERCION)) return deserializeNumber(ctxt, p);
                return p.V();
            }
        case 8: // JsonToken.VALUE_NUMBER_FLOAT:
            {
                NullValueProvider2 deser2 = this.numberDeserializer;
                if (deser2 != null) return deser2.deserialize(ctxt, p);
                // USE_BIG_DECIMAL_FOR_FLOATS picks p.F() over p.V() for floating values, and it is
                // checked only when no number delegate exists.
                if (ctxt.h1(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)) {
                    return p.F();
                }
                return p.V();
            }
        case 9: //JsonToken.VALUE_TRUE:
            return Boolean.TRUE;
        case 10: // JsonToken.VALUE_FALSE:
            return Boolean.FALSE;
        case 11: // JsonToken.VALUE_NULL:
            return null;
        case 12: // JsonToken.VALUE_EMBEDDED_OBJECT:
            return p.L();

        default:
            ctxt.b1(Object.class, p);
            throw null;
        }
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt, Object intoValue)
    {
        // With noMerge set, intoValue is ignored and the result is built exactly as by the
        // two-argument method.
        if (noMerge) { // don't merge if explicitly non-merging
            return deserialize(ctxt, p);
        }

        switch (p.C()) {
        // object start, field name or object end
        case 5:
        case 2:
        case 1:
            {
                NullValueProvider2 deser2 = mapDeserializer;
                if (deser2 != null) {
                    return deser2.deserialize(p, ctxt, intoValue);
                }
                // Ok: must replicate logic a bit; can't pass Map due to signature
                if (intoValue instanceof Map<?,?>) {
                    @SuppressWarnings("unchecked")
                    Map<Object,Object> m = (Map<Object,Object>) intoValue;
                    // if at START_OBJECT, move to the first field
                    JsonToken t = p.B();
                    if (t == JsonToken.START_OBJECT) {
                        t = p.q0();
                    }
                    // An object with no fields leaves intoValue unchanged and returns it.
                    if (t != JsonToken.END_OBJECT) {
                        String key = p.z();
                        // Each value is merged into the existing entry when that entry is
                        // non-null, and built fresh otherwise; the map is written only when the
                        // result is a different object. E.g. with no delegates, m = {a:{x:1}} and
                        // input {"a":{"y":2}}: the inner map gains y and comes back as old itself,
                        // so no put is made and m becomes {a:{x:1,y:2}}.
                        do {
                            p.q0();
                            Object old = m.get(key);
                            Object newV = (old != null)
                                    ? deserialize(p, ctxt, old) : deserialize(ctxt, p);
                            if (newV != old) {
                                m.put(key, newV);
                            }
                        } while ((key = p.o0()) != null);
                    }
                    return m;
                }
                return deserializeMap(ctxt, p);
            }
        case 3: // START_ARRAY
            {
                // Here a list delegate takes precedence over USE_JAVA_ARRAY_FOR_JSON_ARRAY, the
                // reverse of the order in the two-argument method.
                NullValueProvider2 deser2 = listDeserializer;
                if (deser2 != null) {
                    return deser2.deserialize(p, ctxt, intoValue);
                }
            }
            // same thing, can't pass collection, signature
            if (intoValue instanceof Collection<?>) {
                @SuppressWarnings("unchecked")
                Collection<Object> l = (Collection<Object>) intoValue;
                // Elements are appended after those already in intoValue and never replace them:
                // [1] merged with [2,3] gives [1,2,3]; each element is built fresh, not merged.
                while (p.q0() != JsonToken.END_ARRAY) {
                    l.add(deserialize(ctxt, p));
                }
                return l;
            }
            // With no Collection to fill, the array is built new, as in the two-argument method.
            if (ctxt.h1(DeserializationFeature.USE_JAVA_ARRAY_FOR_JSON_ARRAY)) {
                return deserializeObjectArray(ctxt, p);
            }
            return deserializeList(ctxt, p);

        // Otherwise same as non-merging variant
        case 6: // JsonToken.VALUE_STRING:
            {
                NullValueProvider2 deser2 = stringDeserializer;
                if (deser2 != null) return deser2.deserialize(p, ctxt, intoValue);
                return p.Z();
            }
        case 7: // JsonToken.VALUE_NUMBER_INT:
            {
                NullValueProvider2 deser2 = numberDeserializer;
                if (deser2 != null) return deser2.deserialize(p, ctxt, intoValue);
                if (ctxt.f1(BaseDeserializer.ALLOW_COERCION)) return deserializeNumber(ctxt, p);
                return p.V();
            }
        case 8: // JsonToken.VALUE_NUMBER_FLOAT:
            {
                NullValueProvider2 deser2 = this.numberDeserializer;
                if (deser2 != null) return deser2.deserialize(p, ctxt, intoValue);
                if (ctxt.h1(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)) {
                    return p.F();
                }
                return p.V();
            }
        case 9: //JsonToken.VALUE_TRUE:
            return Boolean.TRUE;
        case 10: // JsonToken.VALUE_FALSE:
            return Boolean.FALSE;
        case 11: // JsonToken.VALUE_NULL:
            return null;
        case 12: // JsonToken.VALUE_EMBEDDED_OBJECT:
            return p.L();
        }
        // Tokens that no case handles go to the two-argument method and reach its default branch.
        return deserialize(ctxt, p);
    }

    @Override
    public Object deserializeWithType(JsonParser p, DeserializationContext ctxt,
            TypeDeserializer typeDeserializer)
    {
        // Cases 5, 1 and 3 go to typeDeserializer.b; case 2 has no label here and so reaches the
        // default branch. Scalars bypass the type deserializer and are built as in deserialize.
        switch (p.C()) {
        case 5:
        case 1:
        case 3: // START_ARRAY
            return typeDeserializer.b(ctxt, p);

        case 6: // JsonToken.VALUE_STRING:
            {
                NullValueProvider2 deser2 = stringDeserializer;
                if (deser2 != null) return deser2.deserialize(ctxt, p);
                return p.Z();
            }
        case 7: // JsonToken.VALUE_NUMBER_INT:
            {
                NullValueProvider2 deser2 = numberDeserializer;
                if (deser2 != null) return deser2.deserialize(ctxt, p);
                if (ctxt.f1(BaseDeserializer.ALLOW_COERCION)) return deserializeNumber(ctxt, p);
                return p.V();
            }
        case 8: // JsonToken.VALUE_NUMBER_FLOAT:
            {
                NullValueProvider2 deser2 = this.numberDeserializer;
                if (deser2 != null) return deser2.deserialize(ctxt, p);
                if (ctxt.h1(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)) {
                    return p.F();
                }
                return p.V();
            }
        case 9: //JsonToken.VALUE_TRUE:
            return Boolean.TRUE;
        case 10: // JsonToken.VALUE_FALSE:
            return Boolean.FALSE;
        case 11: // JsonToken.VALUE_NULL:
            return null;
        case 12: // JsonToken.VALUE_EMBEDDED_OBJECT:
            return p.L();

        default:
            ctxt.b1(Object.class, p);
            throw null;
        }
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    public Object deserializeList(DeserializationContext ctxt, JsonParser p)
    {
        // empty? Let's optimize for that case...
        if (p.q0() == JsonToken.END_ARRAY) {
            // Arrays of zero, one or two elements take these early returns with capacity-2 lists,
            // so buffer is used only from the third element on.
            return new ArrayList<>(2);
        }
        Object value1 = deserialize(ctxt, p);
        if (p.q0() == JsonToken.END_ARRAY) { // only one entry
            ArrayList<Object> ideal = new ArrayList<>(2);
            ideal.add(value1);
            return ideal;
        }
        Object value2 = deserialize(ctxt, p);
        if (p.q0() == JsonToken.END_ARRAY) { // two
            ArrayList<Object> ideal = new ArrayList<>(2);
            ideal.add(value1);
            ideal.add(value2);
            return ideal;
        }

        // The first two values are stored at indices 0 and 1 without a length check, so this
        // relies on buffer.k() returning an array with at least two slots.
        BeanDeserializer buffer = ctxt.k1();
        Object[] values = buffer.k();
        values[0] = value1;
        values[1] = value2;
        
        int ptr = 2;
        int totalSize = 2;
        do {
            Object value = deserialize(ctxt, p);
            ++totalSize;
            // A full chunk is handed to buffer.d, and the returned array becomes the chunk with
            // ptr reset to 0; totalSize keeps counting across chunks. E.g. for five elements,
            // value1 and value2 come first, then three loop passes bring totalSize to 5.
            if (ptr >= values.length) {
                values = buffer.d(values);
                ptr = 0;
            }
            values[ptr++] = value;
        } while (p.q0() != JsonToken.END_ARRAY);
        // totalSize sizes the result to the exact element count; buffer.f gets the last chunk and
        // ptr, its count of filled slots.
        ArrayList<Object> result = new ArrayList<>(totalSize);
        buffer.f(values, ptr, result);
        return result;
    }

    public Object[] deserializeObjectArray(DeserializationContext ctxt, JsonParser p)
    {
        // Every empty array returns this same shared zero-length instance.
        if (p.q0() == JsonToken.END_ARRAY) {
            return EMPTY_ARRAY;
        }
        BeanDeserializer buffer = ctxt.k1();
        Object[] chunk = buffer.k();
        int ix = 0;
        do {
            Object value = deserialize(ctxt, p);
            // Same chunk rotation as in deserializeList: a full chunk goes to buffer.d and ix
            // restarts at 0.
            if (ix >= chunk.length) {
                chunk = buffer.d(chunk);
                ix = 0;
            }
            chunk[ix++] = value;
        } while (p.q0() != JsonToken.END_ARRAY);
        // ix is the number of filled slots in the last chunk.
        return buffer.g(ix, chunk);
    }

    public Object deserializeMap(DeserializationContext ctxt, JsonParser p)
    {
        String firstKey;
        // The starting token must be START_OBJECT, FIELD_NAME or END_OBJECT, matching the three
        // case labels that route here; any other token goes to ctxt.b1 with valueClass.
        JsonToken t = p.B();
        
        if (t == JsonToken.START_OBJECT) {
            firstKey = p.o0();
        } else if (t == JsonToken.FIELD_NAME) {
            firstKey = p.z();
        } else if (t == JsonToken.END_OBJECT) { // empty map, that's ok
            firstKey = null;
        } else {
            ctxt.b1(valueClass, p);
            throw null;
        }

        // firstKey is also null when p.o0() returns null right after START_OBJECT, which likewise
        // gives an empty map.
        if (firstKey == null) { // empty map, that's fine
            return new LinkedHashMap<>(2);
        }
        p.q0();
        Object value1 = deserialize(ctxt, p);
        String key2 = p.o0();
        
        if (key2 == null) { // single entry map, also fine
            LinkedHashMap<String,Object> result = new LinkedHashMap<String,Object>(2);
            result.put(firstKey, value1);
            return result;
        }
        p.q0();
        Object value2 = deserialize(ctxt, p);
        String key = p.o0();

        // Ok, now, do we have a two-entry map?
        if (key == null) {
            // Capacity 4 for two entries, against 2 for one.
            LinkedHashMap<String,Object> result = new LinkedHashMap<String,Object>(4);
            result.put(firstKey, value1);
            result.put(key2, value2);
            return result;
        }

        // And then the general case
        LinkedHashMap<String,Object> result = new LinkedHashMap<String,Object>();
        // Duplicate keys keep the last value but the first key's position, as LinkedHashMap does:
        // {"a":1,"b":2,"a":3} takes this path and yields {a=3, b=2}.
        result.put(firstKey, value1);
        result.put(key2, value2);
        // The loop ends when p.o0() returns null after a value.
        do {
            p.q0();
            Object value = deserialize(ctxt, p);
            result.put(key, value);
            key = p.o0();
        } while (key != null);
        return result;
    }
}
