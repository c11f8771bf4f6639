/*
 * Computes one of three lazily built values for a PackageView, chosen by kind. Kind 0 collects the
 * package's fragments from the module's fragment provider. Kind 1 asks whether that provider has
 * nothing for the package. Any other kind builds the package's member scope from the view's stored
 * emptiness flag and fragment list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyScopeSupplier implements LazyValue {

    public final int kind;
    public final PackageView owner;

    public LazyScopeSupplier(PackageView view, int kind) {
        this.kind = kind;
        this.owner = view;
    }

    @Override
    public final Object compute() {
        int i = this.kind;
        PackageView view = this.owner;
        switch (i) {
            case 0: {
                ModuleData moduleDescriptor = view.module;
                // Each branch validates the module before it reads the module's provider.
                moduleDescriptor.ensureValid();

                FragmentProvider provider = (FragmentProvider) moduleDescriptor.fragmentProvider.getValue();
                PackageName packageName = view.packageName;
                ArrayList members = new ArrayList();
                // The provider appends the matching fragments into the given list, and that list
                // is the computed value.
                provider.collectFragments(packageName, members);
                return members;
            }
            case 1: {
                ModuleData module = view.module;
                module.ensureValid();

                return FragmentProviders.isEmpty(
                        (FragmentProvider) module.fragmentProvider.getValue(),
                        view.packageName);
            }
            default: {
                StoredValue emptyValue = view.emptyValue;
                PropertyRef[] properties = PackageView.PROPERTIES;
                // The emptiness flag is read through the second property reference, and the
                // fragment list through the first.
                boolean isEmpty = (Boolean) Storage.getValue(emptyValue, properties[1]);
                PackageName packageName = view.packageName;
                ModuleData module = view.module;
                Scope descriptor;
                // An empty package short-circuits to the shared empty scope instead of building a
                // chain of fragment scopes.
                if (isEmpty) {
                    descriptor = EmptyScope.INSTANCE;
                } else {
                    List fragments = (List) Storage.getValue(view.fragmentsValue, properties[0]);

                    // The capacity comes from the size helper, with 10 as its default.
                    ArrayList mappedScopes = new ArrayList(CollectionHelpers.sizeOrDefault(fragments, 10));

                    for (PackageFragment fragment : (Iterable<PackageFragment>) fragments) {
                        mappedScopes.add(fragment.getScope());
                    }

                    // The subpackage scope is appended after every fragment scope, so it sits last
                    // in the list handed to the chain.
                    ArrayList allScopes = ListHelpers.plus(mappedScopes, new SubpackageScope(module, packageName));

                    String msg = "package view scope for " + packageName + "" + module.getName();
                    // The message labels the chained scope with the package name and the module
                    // name.
                    descriptor = ChainedScopes.create(msg, allScopes);
                }
                return descriptor;
            }
        }
    }
}
