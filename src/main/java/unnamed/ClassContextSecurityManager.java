package unnamed;

public final class ClassContextSecurityManager extends SecurityManager {
   // widens access to the protected class context of the current call stack
   @Override
   public final Class[] getClassContext() {
      // The first entry is this class, because the stack is read inside this override.
      return super.getClassContext();
   }
}
