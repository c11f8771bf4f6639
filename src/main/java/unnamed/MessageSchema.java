/*
 * Declares what a message schema provides for message instances: creating, merging, parsing from a
 * byte range or a field reader, writing, sizing, equality, initialization checks and making
 * immutable.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

import java.io.IOException;

public interface MessageSchema {
    boolean equalsSchema(GeneratedMessageBase first, GeneratedMessageBase second);

    int getSerializedSize(ProviderRef objectRef);

    int getSerializedSizeFull(GeneratedMessageBase message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void merge(Object message, Object other);

    void mergeFrom(Object message, FieldReader reader, ExtensionRegistry extensionRegistry) throws IOException;

    GeneratedMessageBase newInstance();

    /**
     * Parses the bytes from position up to limit; a parse failure surfaces as zzaeh.
     */
    void parseFrom(Object message, byte[] data, int position, int limit, ParseState parseState) throws zzaeh;

    void writeTo(Object message, TypedCallbackHolder typedCallbackHolder) throws IOException;
}
