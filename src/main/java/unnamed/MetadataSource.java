/*
 * Declares a source that provides a class id and its class protobuf.
 */
package unnamed;

public interface MetadataSource {
    ClassId getClassId();

    ClassProto getProtoClass();
}
