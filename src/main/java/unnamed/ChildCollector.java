/*
 * Visitor step that gathers the children of nested descriptors into a shared Set, using childrenOf
 * to list the contents of a CollectableScope; getResult always yields UnitValue.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class ChildCollector extends CoroutineMarker {
   public final NestedDescriptor root;
   public final Set results;
   public final Continuation2 childrenOf;

   public ChildCollector(NestedDescriptor root, Set results, Continuation2 childrenOf) {
      super(0);
      this.root = root;
      this.results = results;
      this.childrenOf = childrenOf;
   }

   @Override
   public final Object getResult() {
      return UnitValue.INSTANCE;
   }

   @Override
   public final boolean visit(Object node) {
      NestedDescriptor descriptor = (NestedDescriptor) node;
      if (descriptor != this.root) {
         DescriptorScope scope = descriptor.getDescriptorScope();
         if (scope instanceof CollectableScope) {
            // The Set ignores children it already holds; visit then returns false, while the root
            // and every other scope kind return true.
            Collection children = (Collection) this.childrenOf.invoke(scope);
            this.results.addAll(children);
            return false;
         }
      }

      return true;
   }
}
