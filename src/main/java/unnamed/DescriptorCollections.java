/*
 * Holds mutable lists describing one declaration, plus a label, source and flags that callers fill
 * in after construction. The constructor builds one empty TypedList2 per extension returned by
 * ExtensionLoader, and the three ListProvider getters expose values, names and entries, in that
 * order.
 */
package unnamed;

import java.util.ArrayList;

public final class DescriptorCollections implements ListProvider {
    public final ArrayList ids = new ArrayList(0);

    public final ArrayList defaults = new ArrayList(1);

    public final ArrayList names = new ArrayList();

    public final ArrayList values = new ArrayList();

    public final ArrayList entries = new ArrayList(0);

    public final ArrayList extras = new ArrayList(1);

    public final ArrayList keys = new ArrayList(0);

    public final ArrayList tags = new ArrayList(0);

    public final ArrayList refs = new ArrayList(0);
    public final ArrayList marks = new ArrayList(0);
    public final ArrayList notes = new ArrayList(0);
    public final ArrayList hints = new ArrayList(0);

    public final ArrayList items = new ArrayList(0);

    public final ArrayList listeners;

    public String label;

    public TypeConstructorData source;

    public int flags;

    public DescriptorCollections() {
        ExtensionPoint.Companion.getClass();
        Iterable loader = ExtensionLoader.loadAll();
        // The capacity is only a sizing hint; the list still gets exactly one element per loaded
        // extension, so no extensions leave it empty.
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(loader, 10));
        for (ExtensionPoint extension : (Iterable<ExtensionPoint>) loader) {
            ((ExtensionPointImpl) extension).getClass();
            arrayList.add(new TypedList2());
        }
        this.listeners = arrayList;
    }

    @Override
    public final ArrayList getFirstList() {
        return this.values;
    }

    @Override
    public final ArrayList getSecondList() {
        return this.names;
    }

    @Override
    public final ArrayList getThirdList() {
        return this.entries;
    }
}
