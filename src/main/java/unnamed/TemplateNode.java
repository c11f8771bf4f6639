package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Named node holding raw bytes, child points, a source and optional attributes; toString returns
 * only the name.
 */
public final class TemplateNode {
    public final String name;
    public final byte[] data;
    public PointBase[] children;
    public final NodeSource source;
    public Map attributes;

    public final void putAttribute(AttributeKey key, Object value) {
        // Map is created on first put, so nodes without attributes keep attributes null and
        // readers must handle null.
        if (attributes == null) {
            attributes = new EnumMap(AttributeKey.class);
        }
        attributes.put(key, value);
    }

    @Override
    public final String toString() {
        return name;
    }

    public TemplateNode(String name, byte[] data, PointBase[] children, NodeSource source, int dataStart) {
        this.name = name;
        this.data = data;
        this.children = children;
        this.source = source;
        attributes = null;
    }
    public TemplateNode(String name, byte[] data, PointBase[] children, NodeSource source) {
        this(name, data, children, source, 0);
        System.currentTimeMillis();
    }
}
