/*
 * Lazily produces one of three values for a module, chosen by kind. Kind 0 builds a
 * ModuleContentView, and kind 1 combines the package providers of the module's dependency list
 * into a CompositeModuleProvider. Any other kind returns the value stored under
 * ModuleKeys.DEFAULT.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModuleProviderSupplier implements LazyValue {
    public final int kind;
    public final ModuleDescriptorImpl module;

    public ModuleProviderSupplier(ModuleDescriptorImpl moduleDescriptorImpl, int i) {
        this.kind = i;
        this.module = moduleDescriptorImpl;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ModuleDescriptorImpl moduleDescriptorImpl = this.module;
        switch (i) {
            case 0:
                return new ModuleContentView(moduleDescriptorImpl);
            case 1:
                GenericHandler dependencies = moduleDescriptorImpl.dependencies;
                CompositeModuleProvider provider;
                // Dependencies must be set before the content is queried; otherwise an error
                // naming the module is reported and null is returned.
                if (dependencies != null) {
                    List generic = (List) dependencies.target;
                    moduleDescriptorImpl.assertValid();
                    generic.contains(moduleDescriptorImpl);
                    Iterator it = generic.iterator();
                    while (it.hasNext()) {
                        ModuleDescriptorImpl moduleDescriptorImpl2 = (ModuleDescriptorImpl) it.next();
                    }

                    // The providers keep the order of the dependency list, one per module, so a
                    // list [A, B] gives [A.packageProvider, B.packageProvider].
                    ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(generic, 10));
                    Iterator it2 = generic.iterator();
                    while (it2.hasNext()) {
                        PackageProvider packageProvider = ((ModuleDescriptorImpl) it2.next()).packageProvider;
                        arrayList.add(packageProvider);
                    }

                    // The provider's label carries the module name, so each composite can be told
                    // apart.
                    provider = new CompositeModuleProvider(arrayList, "CompositeProvider@ModuleDescriptor for " + moduleDescriptorImpl.getName());
                } else {
                    String str = moduleDescriptorImpl.getName().text;
                    ErrorReporter.reportError(str, " were not set before querying module content", "Dependencies of module ");
                    provider = null;
                }
                return provider;

            default:
                return moduleDescriptorImpl.getEntry(ModuleKeys.DEFAULT).value;
        }
    }
}
