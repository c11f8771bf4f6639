/*
 * Groups the mutable lists and capacity for one channel. The constructor starts three lists empty
 * and fills the slot list with one SlotItem per loaded extension, in load order.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelState {
    public final ArrayList events;
    public final ArrayList frames;
    public final ArrayList sessions;
    public final ArrayList slots;
    public int capacity;

    public ChannelState(final int max) {
        this.capacity = max;
        this.sessions = new ArrayList();
        this.frames = new ArrayList(0);
        this.events = new ArrayList(0);
        final Iterable extensions = ExtensionLoader.loadAll();
        // The extensions are used to presize the list, with 10 passed as the fallback capacity.
        final ArrayList slots = new ArrayList<>(CollectionUtils.sizeOrDefault(extensions, 10));
        for (final ExtensionPoint extensionPoint : (Iterable<ExtensionPoint>) extensions) {
            final ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) extensionPoint;
            // getClass() dereferences each entry, so a null extension throws NullPointerException
            // here.
            extensionDescriptor.getClass();
            slots.add(new SlotItem());
        }
        this.slots = slots;
    }
}
