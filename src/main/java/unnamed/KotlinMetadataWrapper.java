/*
 * Parses a Kotlin @Metadata class header into DescriptorCollections, reading the proto and string
 * table from d1 and d2 and telling the registry whether the metadata version is below 1.4.0.
 */
package unnamed;

import kotlin.Metadata;

public final class KotlinMetadataWrapper extends BaseOperationState {
    public final DescriptorCollections type;

    public KotlinMetadataWrapper(Metadata classHeader) {
        Pair parseClassWithNames = JvmSignatureReader.readClassData(Utf8Utils.readData(classHeader), classHeader.d2());
        ClassInfo strings = (ClassInfo) parseClassWithNames.first;
        ClassFileProto proto = (ClassFileProto) parseClassWithNames.second;
        VersionInfo version = new VersionInfo(classHeader.mv());
        // Only a version strictly below 1.4.0 sets the flag; 1.4.0 itself gives false.
        boolean isBefore14 = version.compareTo(new VersionInfo(1, 4, 0)) < 0;
        DescriptorCollections descriptors = ClassRegistry.create(proto, strings, isBefore14, 4);

        new VersionInfo(classHeader.mv());
        classHeader.xi();
        this.type = descriptors;
    }
}
