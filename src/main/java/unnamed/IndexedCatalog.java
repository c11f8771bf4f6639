/*
 * Indexes the methods, fields and record components of a ClassModel by name, once and at
 * construction, into insertion-ordered maps that the lookup methods then read. Methods are
 * screened by the keyGetter predicate, while fields and record components are screened by the
 * filter the caller supplies. Methods are grouped into lists because several may share a name; for
 * fields and record components, a later entry with the same name replaces an earlier one. The key
 * sets for methods and fields are rebuilt from the source on each call, while the record-component
 * key set comes straight from its map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class IndexedCatalog implements MemberIndex {
    public final ClassModel source;
    public final Continuation2 filter;
    public final CallbackWrapper keyGetter;
    public final LinkedHashMap itemsByKey;
    public final LinkedHashMap entriesByKey;
    public final LinkedHashMap filteredByKey;

    /**
     * source.getClass() throws NullPointerException for a null source before anything is stored.
     * keyGetter must be assigned before excluded runs, and filter before excludedByRecord runs,
     * because those builders read the fields.
     */
    public IndexedCatalog(ClassModel source, Continuation2 filter) {
        source.getClass();
        this.source = source;
        this.filter = filter;
        this.keyGetter = new CallbackWrapper(7, this);
        this.itemsByKey = excluded(this, source.getMethods());
        this.entriesByKey = excludedByRecord(this, this.source.getFields());
        this.filteredByKey = excludedByANnotation(this, this.source.getRecordComponents(), this.filter);
    }

    // Groups the accepted methods by name; several methods may share one name
    private static final LinkedHashMap excluded(IndexedCatalog indexedCatalog, List ids) {
        FilteredIterable filtered = new FilteredIterable(new SequenceAdapter(1, ids), true, indexedCatalog.keyGetter);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        FilteringIterator iterator = new FilteringIterator(filtered);
        while (true) {
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Object key = ((MethodModel) next).getName();
                Object value = linkedHashMap.get(key);
                if (value == null) {
                    value = new ArrayList();
                    linkedHashMap.put(key, value);
                }
                ((List) value).add(next);
            }
            return linkedHashMap;
        }
    }

    private static final LinkedHashMap excludedByRecord(IndexedCatalog indexedCatalog, List ids) {
        Continuation2 continuation2 = indexedCatalog.filter;
        FilteredIterable filtered = new FilteredIterable(new SequenceAdapter(1, ids), true, continuation2);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        FilteringIterator iterator = new FilteringIterator(filtered);
        while (true) {
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Object key = ((FieldModel) next).getName();
                linkedHashMap.put(key, next);
            }
            return linkedHashMap;
        }
    }

    /**
     * Collects the accepted record components into a list first so that its size can set the map's
     * capacity, which is never below 16.
     */
    private static final LinkedHashMap excludedByANnotation(IndexedCatalog indexedCatalog, ArrayList ids, Continuation2 filter) {
        ArrayList target = new ArrayList();
        for (Object f : ids) {
            if ((Boolean) filter.invoke(f)) {
                target.add(f);
            }
        }
        int capacity = MapBuilder.mapCapacity(CollectionUtils2.sizeOrDefault(target, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap itemsByKey = new LinkedHashMap(capacity);
        Iterator iterator = target.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Object key = ((RecordComponentModel) next).getName();
            itemsByKey.put(key, next);
        }
        return itemsByKey;
    }

    @Override
    public final Collection getAllBy(MemberScopeFilter id) {
        List answer;
        // An unknown name returns the shared EmptyValues.INSTANCE rather than null, so callers
        // need no null check. A known name returns the stored list itself.
        id.getClass();
        answer = (List) itemsByKey.get(id);
        if (answer != null) return answer;
        return EmptyValues.INSTANCE;
    }

    @Override
    public final Set getKeys() {
        // Rebuilt on each call from the source with the same predicate the constructor used, so it
        // reflects the source at call time and holds each name once.
        List ids = source.getMethods();
        FilteringIterator iterator = new FilteringIterator(new FilteredIterable(new SequenceAdapter(1, ids), true, keyGetter));
        LinkedHashSet target = new LinkedHashSet();
        while (iterator.hasNext()) {
            Object key = ((MethodModel) iterator.next()).getName();
            target.add(key);
        }
        return target;
    }

    @Override
    public final FieldModel getEntry(MemberScopeFilter key) {
        // Returns null when no accepted field has that name. A lookup matches only when the key
        // equals a name returned by getName.
        key.getClass();
        return (FieldModel) entriesByKey.get(key);
    }

    @Override
    public final Set getEntryKeys() {
        List ids = source.getFields();
        FilteringIterator iterator = new FilteringIterator(new FilteredIterable(new SequenceAdapter(1, ids), true, filter));
        LinkedHashSet target = new LinkedHashSet();
        while (iterator.hasNext()) {
            Object key = ((FieldModel) iterator.next()).getName();
            target.add(key);
        }
        return target;
    }

    @Override
    public final RecordComponentModel getFilteredEntry(MemberScopeFilter key) {
        key.getClass();
        return (RecordComponentModel) filteredByKey.get(key);
    }

    @Override
    public final Set getFilteredKeys() {
        // The returned set is a live view of the internal map's keys.
        return filteredByKey.keySet();
    }
}
