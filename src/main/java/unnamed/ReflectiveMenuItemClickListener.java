/*
 * Handles menu item clicks in one of two modes fixed at construction. Mode 1 passes the item
 * through a MenuItemWrapper and forwards the click to a wrapped listener. Mode 0 calls a reflected
 * Method on a receiver object. PARAMETER_TYPES holds the single MenuItem parameter type, matching
 * the argument that mode 0 passes.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class ReflectiveMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
   public static final Class[] PARAMETER_TYPES;
   public final int mode;
   public Object target;
   public Object listener;

   public ReflectiveMenuItemClickListener(MenuItemWrapper target, MenuItem.OnMenuItemClickListener listener) {
      super();
      this.mode = 1;
      this.target = target;
      this.listener = listener;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      boolean handled;
      switch(this.mode) {
      default:
         MenuItem.OnMenuItemClickListener wrappedListener = (MenuItem.OnMenuItemClickListener)this.listener;
         MenuItemWrapper wrapper = (MenuItemWrapper)this.target;
         handled = wrappedListener.onMenuItemClick(wrapper.wrap(item));
         break;
      case 0:
         Object receiver = this.listener;
         // In mode 0, target holds the Method and listener holds its receiver; if target is unset,
         // the failure is caught below and the click reports false.
         Method method = (Method)this.target;
         boolean result = false;

         try {
            // A boolean-returning method decides the result itself; any other return type counts
            // as handled.
            if (method.getReturnType() == Boolean.TYPE) {
               result = (Boolean)method.invoke(receiver, new Object[]{item});
            } else {
               method.invoke(receiver, new Object[]{item});
               result = true;
            }
         } catch (Exception e) {
            // Any invocation failure is logged, and the click is reported as not handled.
            ConstantSupplier.log(e);
         }

         handled = result;
      }

      return handled;
   }

   /**
    * Leaves target and listener unset; both are public and must hold a Method and its receiver
    * before a click arrives.
    */
   public ReflectiveMenuItemClickListener() {
      this.mode = 0;
   }

   static {
      Class menuItemClass = MenuItem.class;
      PARAMETER_TYPES = new Class[]{menuItemClass};
   }
}
