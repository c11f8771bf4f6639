/*
 * Immutable object-id settings for Jackson: property name, scope class, generator type, resolver
 * type and the always-as-id flag. DEFAULT has no name, Object as its scope and no generator.
 */
package unnamed;

import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.util.ClassUtil;

public final class ObjectIdInfo {
    public static final ObjectIdInfo DEFAULT = new ObjectIdInfo(PropertyName.NO_NAME, Object.class, null, false, null);
    public final boolean alwaysAsId;
    public final Class generatorType;
    public final PropertyName propertyName;
    public final Class resolverType;
    public final Class scope;

    public ObjectIdInfo(PropertyName propertyName, Class cls, Class cls2, boolean z, Class cls3) {
        this.propertyName = propertyName;
        this.scope = cls;
        this.generatorType = cls2;
        this.alwaysAsId = z;
        // A null resolver falls back to SimpleObjectIdResolver, so resolverType is never null.
        this.resolverType = cls3 == null ? SimpleObjectIdResolver.class : cls3;
    }

    @Override
    public final String toString() {
        // resolverType is left out of the text.
        return "ObjectIdInfo: propName=" + this.propertyName + ", scope=" + ClassUtil.nameOf(this.scope) + ", generatorType=" + ClassUtil.nameOf(this.generatorType) + ", alwaysAsId=" + this.alwaysAsId;
    }
}
