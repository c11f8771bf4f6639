/*
 * Declares extension descriptors on a set of message types, all built once during static
 * initialization, and registerAllExtensions adds every one of them to a given registry. Most are
 * repeated ExtensionMessage fields numbered 150 on their containing message. The function message
 * also carries repeated fields 152 and 153 and a singular ValueMessage field 151, and the type
 * table carries a singular INT32 field 151.
 */
package unnamed;

public abstract class MessageExtensions {
    /**
     * Singular INT32 field 151 on the type table, read as Integer; it is set in its declaration,
     * before the static block runs.
     */
    public static final ProtoExtension typeTableExtension = MessageLiteSupport.newSingularExtension(TypeTableProto.defaultInstance, 0, null, 151, ProtoFieldType.INT32, Integer.class);
    public static final ProtoExtension classFileExtension;
    public static final ProtoExtension classExtension;
    public static final ProtoExtension classDataExtension;
    public static final ProtoExtension functionExtension;
    public static final ProtoExtension functionExtension152;
    public static final ProtoExtension functionExtension153;
    public static final ProtoExtension functionValueExtension;
    public static final ProtoExtension itemListExtension;
    public static final ProtoExtension parameterExtension;
    public static final ProtoExtension typeExtension;
    public static final ProtoExtension typeParameterExtension;

    static {
        ClassFileProto classFile = ClassFileProto.defaultInstance;
        ExtensionMessage defaultMessage = ExtensionMessage.defaultInstance;
        ProtoFieldType messageType = ProtoFieldType.MESSAGE;
        // The same number 150 recurs across different containing messages; only the function
        // message holds more than one extension, at 150, 151, 152 and 153.
        classFileExtension = MessageLiteSupport.newRepeatedExtension(classFile, defaultMessage, 150, messageType, ExtensionMessage.class);
        classExtension = MessageLiteSupport.newRepeatedExtension(ClassProto.defaultInstance, defaultMessage, 150, messageType, ExtensionMessage.class);
        classDataExtension = MessageLiteSupport.newRepeatedExtension(ClassData.defaultInstance, defaultMessage, 150, messageType, ExtensionMessage.class);
        FunctionProto function = FunctionProto.defaultInstance;
        functionExtension = MessageLiteSupport.newRepeatedExtension(function, defaultMessage, 150, messageType, ExtensionMessage.class);
        // 152 and 153 are further repeated ExtensionMessage fields on the function message that
        // differ from 150 only by number.
        functionExtension152 = MessageLiteSupport.newRepeatedExtension(function, defaultMessage, 152, messageType, ExtensionMessage.class);
        functionExtension153 = MessageLiteSupport.newRepeatedExtension(function, defaultMessage, 153, messageType, ExtensionMessage.class);
        ValueMessage defaultValue = ValueMessage.defaultInstance;
        // The only singular message extension; ValueMessage's default instance is passed in two
        // argument positions.
        functionValueExtension = MessageLiteSupport.newSingularExtension(function, defaultValue, defaultValue, 151, messageType, ValueMessage.class);
        itemListExtension = MessageLiteSupport.newRepeatedExtension(ItemListMessage2.defaultInstance, defaultMessage, 150, messageType, ExtensionMessage.class);
        parameterExtension = MessageLiteSupport.newRepeatedExtension(ParameterProto.defaultInstance, defaultMessage, 150, messageType, ExtensionMessage.class);
        typeExtension = MessageLiteSupport.newRepeatedExtension(TypeProto.defaultInstance, defaultMessage, 150, messageType, ExtensionMessage.class);
        typeParameterExtension = MessageLiteSupport.newRepeatedExtension(TypeParameterProto.defaultInstance, defaultMessage, 150, messageType, ExtensionMessage.class);
    }

    /**
     * Adds each of the twelve descriptors once, in declaration order; calling this static method
     * first completes the class's static initialization, so none of the fields is still null here.
     */
    public static void registerAllExtensions(KeyedCache keyedCache) {
        keyedCache.put(typeTableExtension);
        keyedCache.put(classFileExtension);
        keyedCache.put(classExtension);
        keyedCache.put(classDataExtension);
        keyedCache.put(functionExtension);
        keyedCache.put(functionExtension152);
        keyedCache.put(functionExtension153);
        keyedCache.put(functionValueExtension);
        keyedCache.put(itemListExtension);
        keyedCache.put(parameterExtension);
        keyedCache.put(typeExtension);
        keyedCache.put(typeParameterExtension);
    }
}
