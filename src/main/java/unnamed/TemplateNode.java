/*
 * Holds a named result made of raw bytes, ZXing result points, the barcode format and optional
 * metadata keyed by ResultMetadataType; toString yields only the name.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.EnumMap;
import java.util.Map;

public final class TemplateNode {
    public final String name;
    public final byte[] data;
    public ResultPoint[] children;
    public final BarcodeFormat source;
    public Map attributes;

    /**
     * The map stays null until the first put and is then an EnumMap; putting an existing key
     * replaces its value.
     */
    public final void putAttribute(ResultMetadataType key, Object value) {
        if (attributes == null) {
            attributes = new EnumMap(ResultMetadataType.class);
        }
        attributes.put(key, value);
    }

    @Override
    public final String toString() {
        return name;
    }

    public TemplateNode(String name, byte[] data, ResultPoint[] children, BarcodeFormat source, int dataStart) {
        this.name = name;
        this.data = data;
        this.children = children;
        this.source = source;
        // Starts with no metadata; putAttribute creates the map on demand.
        attributes = null;
    }
    public TemplateNode(String name, byte[] data, ResultPoint[] children, BarcodeFormat source) {
        this(name, data, children, source, 0);
        System.currentTimeMillis();
    }
}
