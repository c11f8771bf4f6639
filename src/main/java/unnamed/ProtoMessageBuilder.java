/*
 * Passes the given implementation to MessageBuilderBase and adds nothing.
 */
package unnamed;

public final class ProtoMessageBuilder extends MessageBuilderBase
{
   public ProtoMessageBuilder(androidx.datastore.preferences.protobuf.e impl)
   {
      super(impl);
   }
}
