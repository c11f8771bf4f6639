/*
 * Holds one shared map-entry codec whose key and value field types are both strings.
 */
package unnamed;

public abstract class Defaults3 {
    public static final MapEntryCodec EMPTY_STRING_VALUE = new MapEntryCodec(FieldType.STRING, FieldType.STRING, "");
}
