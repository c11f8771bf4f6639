/*
 * Immutable pair of a selectable channel and an arbitrary attachment object, both set at
 * construction.
 */
package unnamed;

import java.nio.channels.SelectableChannel;

public final class ChannelAttachment {
    public final SelectableChannel channel;

    public final Object attachment;

    public ChannelAttachment(SelectableChannel ch, Object att) {
        channel = ch;
        attachment = att;
    }
}
