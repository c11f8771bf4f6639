/*
 * List holder whose config descriptor is built once, at class load, and shared by every instance.
 */
package unnamed;

import java.util.ArrayList;

public final class DescribedList implements ConfigProvider
{
    public static final Descriptor2 descriptor;
    public final ArrayList items;
    
    static
    {
        descriptor = new Descriptor2(DescriptorRegistry.factory.classOf(DescribedList.class));
    }
    
    public DescribedList() {
        // Starts with zero capacity until items are added.
        this.items = new ArrayList(0);
    }
    
    @Override
    public final Descriptor2 getConfig() {
        return DescribedList.descriptor;
    }
}
