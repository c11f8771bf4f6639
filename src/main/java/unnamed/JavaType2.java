/*
 * Lists the Java value kinds a protobuf field can hold, each written with a zero default; ENUM and
 * MESSAGE have null.
 */
package unnamed;

public enum JavaType2 {
    INT      (Integer.valueOf(0)),
    LONG     (Long.valueOf(0L)),
    FLOAT    (Float.valueOf(0.0f)),
    DOUBLE   (Double.valueOf(0.0)),
    BOOLEAN  (Boolean.FALSE),
    STRING   (""),
    BYTE_STRING (androidx.datastore.preferences.protobuf.ByteString.EMPTY),
    ENUM     (null),
    MESSAGE  (null);

    private JavaType2(Object defaultVal) {
    }
}
