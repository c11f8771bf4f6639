package unnamed;

/**
 * A simple static loader for {@link DefaultStackGetter}: the first listed implementation that can be
 * created is used, otherwise the default one.
 */
public abstract class StackGetters
{
   /**
    * Order matters: names are tried first to last and the first one that can be created wins.
    */
   public static final String[] stackGetterClassNames =
      new String[] {
         "com.google.common.flogger.util.StackWalkerStackGetter",
         "com.google.common.flogger.util.JavaLangAccessStackGetter",
      };

   /**
    * Resolved once, when this class is initialized.
    */
   public static final DefaultStackGetter stackGetter = loadFirstSupportedImpl();

   private static DefaultStackGetter loadFirstSupportedImpl()
   {
      for (String className : stackGetterClassNames)
      {
         final DefaultStackGetter impl;
         // Any failure here moves on to the next name, such as a missing class, a wrong type or a
         // constructor that throws.
         try
         {
            impl = Class.forName(className)
               .asSubclass(DefaultStackGetter.class)
               .getDeclaredConstructor()
               .newInstance();
         }
         catch (Throwable e)
         {
            // We mustn't let this loading class fail.
            continue;
         }
         if (impl != null)
         {
            return impl;
         }
      }
      // Fall back to the default implementation.
      return new DefaultStackGetter();
   }
}
