/*
 * Reads Kotlin class metadata from a Metadata annotation. When d1 holds data, it is parsed
 * together with d2 into class info and class data, and the class data is registered with a codegen
 * context. That context records whether the metadata version is below 1.4.0.
 */
package unnamed;

import java.util.Objects;

import kotlin.Metadata;

public final class KotlinMetadataLoader extends BaseOperationState {
    public KotlinMetadataLoader(final Metadata forClass) {
        super();
        String[] array;
        Pair readPackageData;
        ClassData classData;
        boolean isOldVersion;
        array = forClass.d1();
        // An empty d1 is treated like absent data, so nothing is registered.
        if (array.length == 0) {
            array = null;
        }
        if (array != null) {
            readPackageData = JvmSignatureReader.readPackageData(array, forClass.d2());
            final ClassInfo classInfo = (ClassInfo) readPackageData.first;
            classData = (ClassData) readPackageData.second;
            final VersionInfo major = new VersionInfo(forClass.mv());
            final VersionInfo major2 = new VersionInfo(1, 4, 0);
            // Example: an mv of 1.3.x compares below 1.4.0 and sets isOldVersion to true, while
            // 1.4.0 or later sets it to false.
            if (major.compareTo(major2) < 0) {
                isOldVersion = true;
            } else {
                isOldVersion = false;
            }
            // classData.table must be non-null, or requireNonNull throws before registration.
            ClassRegistry.register(classData, new CodegenContext(classInfo, new ItemTable(Objects.requireNonNull(classData.table)), ShardContext.DEFAULT, isOldVersion, null, 48));
        }
        final VersionInfo version = new VersionInfo(forClass.mv());
        final int xi = forClass.xi();
    }

    public KotlinMetadataLoader() {
    }
}
