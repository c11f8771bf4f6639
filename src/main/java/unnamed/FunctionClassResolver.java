/*
 * Resolves class ids for function types into nh1 objects, and answers whether a package and name
 * pair could denote one. a rejects ids whose c flag is set or whose g() is true. It then needs
 * z64.N to accept the short name against "Function", and di1.b.a to return a kind and arity for
 * that package and name. Next it takes the module's fragments for the package, keeps the qy
 * instances and builds nh1 from one of them with the storage manager. b yields h11.a for every
 * package, and c repeats a's lookup after testing the name with g74.K against four literals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FunctionClassResolver implements j70 {

    public final vf2 storageManager;

    public final un2 moduleDescriptor;

    public FunctionClassResolver(vf2 storageManager, vn2 moduleDescriptor) {
        this.storageManager = storageManager;
        this.moduleDescriptor = moduleDescriptor;
    }

    @Override
    public final sn2 a(o70 classId) {

        if (classId.c || classId.g())
            return null;

        String className = classId.b.a.a;
        if (!z64.N(className, "Function", false))
            return null;

        fe1 classPackageId = classId.a;
        ci1 functionClassData = di1.b.a(classPackageId, className);

        if (functionClassData != null) {


            bi1 functionKind = functionClassData.a;
            int arity = functionClassData.b;
            List packageFragments = (List) cl0.q(this.moduleDescriptor.j0(classPackageId).g, vb2.j[0]);


            // Only fragments that are qy instances take part; every other fragment is dropped.
            ArrayList filtered = new ArrayList();
            Iterator fragmentIterator = packageFragments.iterator();


            while (fragmentIterator.hasNext()) {

                Object item = fragmentIterator.next();
                if (item instanceof qy) {
                    filtered.add(item);
                }
            }

            List buildInsList = (List) filtered;
            ArrayList cond = new ArrayList();
            Iterator item2 = buildInsList.iterator();

            while (item2.hasNext()) {
                Object item = item2.next();

            }


            if (ja0.n0(cond) == null) {
                qy function = (qy) ja0.l0(buildInsList);
                return new nh1(this.storageManager, function, functionKind, arity);
            } else {

                y10.d();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final Collection b(fe1 packageFqName) {

        return h11.a;
    }

    @Override
    public final boolean c(fe1 packageFqName, sp2 name) {

        String nameString = name.b();

        // Because of short-circuit evaluation, di1.b.a is only queried when one of the four name
        // tests passes.
        return (g74.K(nameString, "Function", false) || g74.K(nameString, "KFunction", false) || g74.K(nameString, "SuspendFunction", false) || g74.K(nameString, "KSuspendFunction", false)) && di1.b.a(packageFqName, nameString) != null;
    }

}
