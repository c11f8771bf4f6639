/*
 * List of items plus an enabled flag, with value equality over both and a shared config
 * descriptor.
 */
package unnamed;

import java.util.ArrayList;

public final class FlaggedList implements ConfigProvider
{
    public static final Descriptor2 descriptor;
    public boolean enabled;
    public final ArrayList items;
    
    static
    {
        descriptor = new Descriptor2(DescriptorRegistry.factory.classOf(FlaggedList.class));
    }
    
    public FlaggedList() {
        this.items = new ArrayList();
    }
    
    @Override
    public final Descriptor2 getConfig() {
        return FlaggedList.descriptor;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            final Class<?> otherClass = (o != null) ? o.getClass() : null;
            // Only an object of exactly this class can be equal; a null argument gives a null
            // class and so false.
            if (!FlaggedList.class.equals(otherClass)) {
                return false;
            }
            o.getClass();
            final FlaggedList list = (FlaggedList)o;
            if (this.enabled != list.enabled || !ObjectUtils.areEqual(this.items, list.items)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so an empty enabled list hashes
        // to 1 plus 1231 times 31, which is 38162.
        return this.items.hashCode() + Boolean.hashCode(this.enabled) * 31;
    }
}
