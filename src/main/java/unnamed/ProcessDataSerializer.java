/*
 * kotlinx.serialization serializer for ProcessData, with two required elements: pid at index 0 as
 * an int and uuid at index 1 as a string. A single INSTANCE and one static descriptor are shared
 * by every call. deserialize records which elements it saw in a bitmask, and serialize writes both
 * elements in index order.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ProcessDataSerializer implements GeneratedSerializer {
    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before this block runs, because static initializers run in textual
        // order, so the descriptor gets a non-null serializer; the false flags mark both elements
        // as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("pid", false);
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        Decoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        boolean z = true;
        // i is a bitmask of the elements seen: bit 1 for pid and bit 2 for uuid, so both give 3
        // and uuid alone gives 2. It goes to the constructor with the values.
        int i = 0;
        int i2 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                i2 = beginStructure.decodeIntElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                // Any index other than 0 or 1 is rejected instead of skipped.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str = beginStructure.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new ProcessData(str, i, i2);
    }

    @Override
    public final void serialize(CodegenContext encoder, Object obj) {
        ProcessData value = (ProcessData) obj;
        // Throws on a null value; the uuid is checked the same way below.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CodegenContext beginStructure = encoder.beginStructure(serialDescriptor);
        int i = value.pid;
        beginStructure.encodeElement(serialDescriptor, 0);
        beginStructure.encodeInt(i);
        String str = value.uuid;
        str.getClass();
        beginStructure.encodeElement(serialDescriptor, 1);
        beginStructure.encodeString(str);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the element indices: int for pid, string for uuid.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
