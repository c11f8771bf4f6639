/*
 * Callable reference that gets its session from the reflected target and hands each two-argument
 * invoke to that session's call; its annotated return type comes from ReferenceFactory.
 */
package unnamed;

public final class ReflectiveCallable extends BoundMemberReference implements SessionProvider {

   @Override
   public final Session getSession() {
      return ((SessionProvider) this.reflectedTarget()).getSession();
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return this.getSession().call(obj, obj2);
   }

   @Override
   public final ItemSource2 getAnnotatedReturnType() {
      return ReferenceFactory.INSTANCE.createReference(this);
   }

   public ReflectiveCallable(Object obj, Class cls, String str, String str2, int i) {
      super(obj, cls, str, str2, i);
   }
}
