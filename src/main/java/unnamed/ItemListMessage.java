/*
 * A message that holds a single list of items. Its shared default instance is created and
 * registered at class load, and parseFrom parses bytes against that default. dynamicMethod answers
 * the message base class's requests for an initialised flag, a schema, a new instance, a builder,
 * the default instance and a lazily created parser.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

import java.util.List;

public final class ItemListMessage extends GeneratedMessageBase {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    // field name is resolved reflectively through the message schema
    private ProtoList zzb = EmptyProtoList.EMPTY;

    public static ItemListMessage parseFrom(byte[] bArr, ExtensionRegistry bioRacePlayer2) throws zzaeh {
        return (ItemListMessage) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, bArr, bioRacePlayer2);
    }

    public final List getItems() {
        return this.zzb;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code is 1-based, so subtracting one gives the cases. Code 2 has no case, and
        // it falls to the default along with every unknown code, where throw null raises a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ProfileBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so concurrent first calls still create just one parser.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ItemListMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    static {
        // The default instance has to exist before it is registered and before parseFrom or
        // dynamicMethod reads it.
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }
}
