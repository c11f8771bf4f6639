/*
 * Reads serialized class, package and type-table metadata, and derives JVM name and descriptor
 * pairs for constructors, functions and properties. Each reader decodes the string array into
 * bytes, reads a length-delimited string table from the front of the stream, then parses the main
 * message from the remaining bytes with the shared extension registry. The signature methods first
 * look for an explicit signature extension on the proto. They use its name and descriptor when the
 * matching presence bits are set. Otherwise they rebuild the descriptor from the receiver,
 * parameter and return types, and return null as soon as any type cannot be mapped to a class
 * descriptor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class JvmSignatureReader {
    /**
     * Holds the twelve extensions added in the static block below. Every parse call in this class
     * passes it, so the parsers can recognize those extension fields.
     */
    public static final KeyedCache extensionRegistry;

    static {
        KeyedCache obj = new KeyedCache();
        obj.put(JvmProtoBuf.constructorSignature);
        obj.put(JvmProtoBuf.methodSignature);
        obj.put(JvmProtoBuf.lambdaSignature);
        obj.put(JvmProtoBuf.propertySignature);
        obj.put(JvmProtoBuf.flags);
        obj.put(JvmProtoBuf.typeAnnotation);
        obj.put(JvmProtoBuf.isRaw);
        obj.put(JvmProtoBuf.typeParameterAnnotation);
        obj.put(JvmProtoBuf.classModuleName);
        obj.put(JvmProtoBuf.classLocalVariable);
        obj.put(JvmProtoBuf.anonymousObjectOriginName);
        obj.put(JvmProtoBuf.jvmClassFlags);
        extensionRegistry = obj;
    }

    /**
     * Returns a name and descriptor for a constructor, or null when a parameter type has no class
     * name. The name defaults to <init>. The derived descriptor wraps the parameter descriptors in
     * parentheses and ends with V, so parameter descriptors A and B give (AB)V.
     */
    public static ItemSource constructorSignature(ClassProto classProto, IndexedStringSource indexedStringSource, ItemList itemList) {
        // Calling getClass on each argument is a null check: a null argument throws
        // NullPointerException here rather than later.
        classProto.getClass();
        indexedStringSource.getClass();
        itemList.getClass();
        GeneratedExtension generatedExtension = JvmProtoBuf.constructorSignature;
        generatedExtension.getClass();
        JvmMethodSignatureProto jvmMethodSignatureProto = (JvmMethodSignatureProto) DeviceUtils.getExtensionOrNull(classProto, generatedExtension);
        String str = "<init>";
        // Bit 1 of bitField marks the name as present and bit 2 marks the descriptor. Each part
        // comes from the extension only when its own bit is set, so one part can be explicit while
        // the other is derived.
        if (jvmMethodSignatureProto != null && (jvmMethodSignatureProto.bitField & 1) == 1) {
            str = indexedStringSource.getString(jvmMethodSignatureProto.name);
        }
        String string;
        if (jvmMethodSignatureProto != null && (jvmMethodSignatureProto.bitField & 2) == 2) {
            string = indexedStringSource.getString(jvmMethodSignatureProto.desc);
        } else {
            Iterable iterable = classProto.valueParameters;
            iterable.getClass();
            ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ParameterProto parameterProto = (ParameterProto) it.next();
                parameterProto.getClass();
                // One unmappable parameter makes the whole signature unknown, so the method
                // returns null instead of a partial descriptor.
                String typeDescriptor = typeDescriptor(ArrayValidator.parameterType(parameterProto, itemList), indexedStringSource);
                if (typeDescriptor == null) {
                    return null;
                }
                arrayList.add(typeDescriptor);
            }
            string = CollectionUtils.joinToString(arrayList, "", "(", ")V", null, 56);
        }
        return new ItemSource(str, string);
    }

    /**
     * Returns the field name and descriptor behind a property, or null in three cases: the
     * property has no signature extension, requireField is true and the extension holds no field
     * entry, or the type cannot be mapped.
     */
    public static FieldSignature propertySignature(FunctionProto proto, IndexedStringSource indexedStringSource, ItemList itemList, boolean requireField) {
        proto.getClass();
        indexedStringSource.getClass();
        itemList.getClass();
        GeneratedExtension generatedExtension = JvmProtoBuf.propertySignature;
        generatedExtension.getClass();
        JvmPropertySignatureProto jvmPropertySignatureProto = (JvmPropertySignatureProto) DeviceUtils.getExtensionOrNull(proto, generatedExtension);
        if (jvmPropertySignatureProto == null) {
            return null;
        }
        JvmFieldSignatureProto jvmFieldSignatureProto = null;
        if ((jvmPropertySignatureProto.bitField & 1) == 1) {
            jvmFieldSignatureProto = jvmPropertySignatureProto.field;
        }
        if (jvmFieldSignatureProto == null && requireField) {
            return null;
        }
        // Without an explicit field name, the property's own name index is used.
        int nameIndex = proto.name;
        if (jvmFieldSignatureProto != null && (jvmFieldSignatureProto.bitField & 1) == 1) {
            nameIndex = jvmFieldSignatureProto.name;
        }
        String str;
        if (jvmFieldSignatureProto != null && (jvmFieldSignatureProto.bitField & 2) == 2) {
            str = indexedStringSource.getString(jvmFieldSignatureProto.desc);
        } else {
            // Falls back to the property's return type. A return type without a class name makes
            // the whole result null.
            str = typeDescriptor(ArrayValidator.propertyReturnType(proto, itemList), indexedStringSource);
            if (str == null) {
                return null;
            }
        }
        return new FieldSignature(indexedStringSource.getString(nameIndex), str);
    }

    /**
     * Returns a method name and descriptor. When no explicit descriptor is stored, it puts the
     * receiver type (if any) and the parameter types in parentheses and appends the return type.
     * For example, receiver R, parameter A and return T give (RA)T, each in descriptor form.
     */
    public static ItemSource functionSignature(ClassData classData, IndexedStringSource indexedStringSource, ItemList itemList) {
        classData.getClass();
        indexedStringSource.getClass();
        itemList.getClass();
        GeneratedExtension generatedExtension = JvmProtoBuf.methodSignature;
        generatedExtension.getClass();
        JvmMethodSignatureProto jvmMethodSignatureProto = (JvmMethodSignatureProto) DeviceUtils.getExtensionOrNull(classData, generatedExtension);
        int nameIndex = classData.name;
        if (jvmMethodSignatureProto != null && (jvmMethodSignatureProto.bitField & 1) == 1) {
            nameIndex = jvmMethodSignatureProto.name;
        }
        String str;
        if (jvmMethodSignatureProto != null && (jvmMethodSignatureProto.bitField & 2) == 2) {
            str = indexedStringSource.getString(jvmMethodSignatureProto.desc);
        } else {
            // listOfNotNull turns an absent receiver into an empty list, so only functions with a
            // receiver get an extra leading entry.
            List listOfNotNull = CollectionsKt.listOfNotNull(ArrayValidator.functionReceiverType(classData, itemList));
            Iterable iterable = classData.valueParameters;
            iterable.getClass();
            ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ParameterProto parameterProto = (ParameterProto) it.next();
                parameterProto.getClass();
                arrayList.add(ArrayValidator.parameterType(parameterProto, itemList));
            }
            // The receiver comes first, then the parameters in declared order, which matches their
            // order in the descriptor.
            ArrayList allTypes = CollectionUtils.plus(listOfNotNull, arrayList);
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(allTypes, 10));
            Iterator it2 = allTypes.iterator();
            while (it2.hasNext()) {
                String typeDescriptor = typeDescriptor((TypeProto) it2.next(), indexedStringSource);
                // Any type without a class name, including the return type below, aborts the
                // method with null.
                if (typeDescriptor == null) {
                    return null;
                }
                arrayList2.add(typeDescriptor);
            }
            String typeDescriptor2 = typeDescriptor(ArrayValidator.functionReturnType(classData, itemList), indexedStringSource);
            if (typeDescriptor2 == null) {
                return null;
            }
            String joinedParameters = CollectionUtils.joinToString(arrayList2, "", "(", ")", null, 56);
            str = joinedParameters.concat(typeDescriptor2);
        }
        return new ItemSource(indexedStringSource.getString(nameIndex), str);
    }

    /**
     * Reads the flags extension as an integer and tests it with the inline-class flag mapping. A
     * null flags value fails the getClass check with NullPointerException.
     */
    public static final boolean isInlineClass(FunctionProto proto) {
        proto.getClass();
        InlineClassMapping inlineClassMapping = JvmPrimitiveTypes.inlineClassFlag;
        GeneratedExtension generatedExtension = JvmProtoBuf.flags;
        Object flags = proto.getExtension(generatedExtension);
        flags.getClass();
        return inlineClassMapping.get(((Number) flags).intValue());
    }

    /**
     * Maps only types that have a class name: the name index is resolved through the string source
     * and converted by mapClass. Any other type gives null, which the signature methods pass up as
     * an unknown signature.
     */
    public static String typeDescriptor(TypeProto proto, IndexedStringSource indexedStringSource) {
        if (proto.hasClassName()) {
            return DescriptorUtil.mapClass(indexedStringSource.getNameAt(proto.className));
        }
        return null;
    }

    /**
     * Decodes class metadata and returns it paired with its string table. The string table must be
     * read first, because both share one stream and the class message follows it.
     */
    public static final Pair readClassData(String[] strArr, String[] strArr2) {
        try {
            strArr2.getClass();
            byte[] a = ByteArrayCodec.decodeBytes(strArr);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(a);
            ClassInfo readStringTable = readStringTable(byteArrayInputStream, strArr2);
            MessageParser2 messageParser2 = ClassFileProto.PARSER;
            messageParser2.getClass();
            // The coded stream wraps the same byte stream, so parsing continues right after the
            // delimited string table.
            CodedInputStream codedInputStream = new CodedInputStream(byteArrayInputStream);
            ProtoMessage message = (ProtoMessage) messageParser2.parsePartialFrom(codedInputStream, extensionRegistry);
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // Confirms that parsing stopped at the end of input. On failure, the partly parsed
                // message is stored on the exception before it is rethrown.
                codedInputStream.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.a = message;
                throw e;
            }
            // A message that is missing required fields is rejected with the uninitialized-message
            // text, again carrying the partial message.
            if (!message.isInitialized()) {
                InvalidProtocolBufferException e = new InvalidProtocolBufferException(new UninitializedMessageException().getMessage());
                e.a = message;
                throw e;
            }
            return new Pair(readStringTable, (ClassFileProto) message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same steps as readClassData, but parses package data with the ClassData parser.
     */
    public static final Pair readPackageData(String[] strArr, String[] strArr2) {
        try {
            strArr2.getClass();
            byte[] a = ByteArrayCodec.decodeBytes(strArr);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(a);
            ClassInfo readStringTable = readStringTable(byteArrayInputStream, strArr2);
            MessageParser2 messageParser2 = ClassData.PARSER;
            messageParser2.getClass();
            CodedInputStream codedInputStream = new CodedInputStream(byteArrayInputStream);
            ProtoMessage message = (ProtoMessage) messageParser2.parsePartialFrom(codedInputStream, extensionRegistry);
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                codedInputStream.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.a = message;
                throw e;
            }
            if (!message.isInitialized()) {
                InvalidProtocolBufferException e = new InvalidProtocolBufferException(new UninitializedMessageException().getMessage());
                e.a = message;
                throw e;
            }
            return new Pair(readStringTable, (ClassData) message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a length-prefixed string table from the current position, which leaves the stream just
     * past it. The table is wrapped together with strArr in a ClassInfo.
     */
    public static ClassInfo readStringTable(ByteArrayInputStream byteArrayInputStream, String[] strArr) {
        return new ClassInfo((StringTableProto) StringTableProto.PARSER.parseDelimitedFrom(byteArrayInputStream, extensionRegistry), strArr);
    }

    /**
     * Follows the same steps again, but parses a type table.
     */
    public static final Pair readTypeTableData(String[] strArr, String[] strArr2) {
        try {
            strArr2.getClass();
            byte[] a = ByteArrayCodec.decodeBytes(strArr);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(a);
            ClassInfo readStringTable = readStringTable(byteArrayInputStream, strArr2);
            MessageParser2 messageParser2 = TypeTableProto.PARSER;
            messageParser2.getClass();
            CodedInputStream codedInputStream = new CodedInputStream(byteArrayInputStream);
            ProtoMessage message = (ProtoMessage) messageParser2.parsePartialFrom(codedInputStream, extensionRegistry);
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                codedInputStream.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.a = message;
                throw e;
            }
            if (!message.isInitialized()) {
                InvalidProtocolBufferException e = new InvalidProtocolBufferException(new UninitializedMessageException().getMessage());
                e.a = message;
                throw e;
            }
            return new Pair(readStringTable, (TypeTableProto) message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
