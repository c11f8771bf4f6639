/*
 * Singleton marker whose presence is what matters: every accessor except getEnhancedType and
 * toString throws IllegalStateException.
 */
package unnamed;

import java.util.Map;

public final class EnhancedTypeDescriptor implements ContentSource {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public final Item getDeclaredType() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final ContentType getMemberScope() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    /**
     * Looks up the nested descriptor for this marker through Validator and returns its class id,
     * or null when there is no descriptor or DescriptorChecks marks it invalid.
     */
    @Override
    public final ClassId getEnhancedType() {
        NestedDescriptor descriptor = Validator.getNestedDescriptor(this);
        if (descriptor != null) {
            // An invalid descriptor yields no class id
            if (DescriptorChecks.isInvalid(descriptor)) {
                descriptor = null;
            }
            if (descriptor != null) {
                return Validator.getClassId(descriptor);
            }
        }
        return null;
    }

    @Override
    public final Map getAttributes() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final String toString() {
        return "[EnhancedType]";
    }
}
