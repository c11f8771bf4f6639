/*
 * Wraps a compiled class header and exposes its class identity. The constructor derives an
 * internal class name from the header's class. It also records a facade name, but only for
 * multifile class parts. getClassId rebuilds a package-qualified id from that internal name, and
 * getLabel and toString format it for display.
 */
package unnamed;

public final class BinaryClassInfo implements Labeled {
    public final InternalClassName classId;
    public final InternalClassName facadeClassId;
    public final BinaryClass header;

    public BinaryClassInfo(BinaryClass classHeader, TypeTableProto typeTable, ClassInfo nameResolver, boolean isContinuation, AbiStabilityMode abiStability) {
        classHeader.getClass();
        typeTable.getClass();
        nameResolver.getClass();
        abiStability.getClass();
        QualifiedClassId classId = ReflectClassIds.classIdOf(classHeader.klass);
        this.classId = new InternalClassName(InternalClassName.byClassId(classId));
        String str = classHeader.header.multifileClassName;
        if (classHeader.header.kind != ClassHeaderKind.MULTIFILE_CLASS_PART) {
            str = null;
        }
        // A facade id exists only when the header kind is MULTIFILE_CLASS_PART and the multifile
        // class name is non-empty; otherwise it stays null.
        this.facadeClassId = (str == null || str.length() <= 0) ? null : InternalClassName.byInternalName(str);
        this.header = classHeader;
        GeneratedExtension extension = JvmProtoBuf.moduleNameExtension;
        extension.getClass();
        Integer q = (Integer) DeviceUtils.getExtensionOrNull(typeTable, extension);
        if (q != null) {
            nameResolver.getString(q.intValue());
        }
    }

    /**
     * Splits the internal name at its last '/'. For "a/b/C" the package becomes "a.b" and the
     * short name "C". A name with no slash lands in the root package.
     */
    public final QualifiedClassId getClassId() {
        PackageName packageName;
        InternalClassName internalClassName = this.classId;
        String str = internalClassName.internalName;
        int lastSlash = str.lastIndexOf("/");
        if (lastSlash == -1) {
            packageName = PackageName.ROOT;
            if (packageName == null) {
                InternalClassName.reportNull(9);
                throw null;
            }
        } else {
            packageName = new PackageName(str.substring(0, lastSlash).replace('/', '.'));
        }
        String d = internalClassName.getInternalName();
        d.getClass();
        return new QualifiedClassId(packageName, MemberScopeFilter.of(StringSearchUtils2.substringAfterLast(d, '/')));
    }

    @Override
    public final String getLabel() {
        // Wraps the qualified name's text in quotes, giving a label like Class 'a.b.C'.
        return "Class '" + getClassId().toQualifiedName().name.text + '\'';
    }

    @Override
    public final String toString() {
        return BinaryClassInfo.class.getSimpleName() + ": " + this.classId;
    }
}
