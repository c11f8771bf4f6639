/*
 * Presents a filtered view of another MarkerCollection in which only ContentSource entries whose
 * ClassId passes the predicate are visible. accepts and findFirst test the id first and consult
 * the source only when it passes. isEmpty and iterator scan the source and apply the same test to
 * each entry's id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredCollection implements MarkerCollection {
    public final MarkerCollection source;
    public final PrimitiveTypes predicate;

    public FilteredCollection(MarkerCollection markerCollection, PrimitiveTypes primitiveTypes) {
        this.source = markerCollection;
        this.predicate = primitiveTypes;
    }

    @Override // unnamed.MarkerCollection
    public final boolean accepts(ClassId classId) {
        // A null classId throws NullPointerException here, before the predicate runs.
        classId.getClass();
        if (((Boolean) this.predicate.test(classId)).booleanValue()) {
            return this.source.accepts(classId);
        }
        // Rejected ids short-circuit, so the source is never asked about them.
        return false;
    }

    @Override // unnamed.MarkerCollection
    public final ContentSource findFirst(ClassId classId) {
        classId.getClass();
        if (((Boolean) this.predicate.test(classId)).booleanValue()) {
            return this.source.findFirst(classId);
        }
        return null;
    }

    @Override // unnamed.MarkerCollection
    public final boolean isEmpty() {
        MarkerCollection markerCollection = this.source;
        boolean z = false;
        // Fast path when the source also implements java.util.Collection and is empty.
        if ((markerCollection instanceof Collection) && ((Collection) markerCollection).isEmpty()) {
            return true;
        }
        Iterator it = markerCollection.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ClassId classId = ((ContentSource) it.next()).getClassId();
            // Entries with a null ClassId never count as matches; the scan stops at the first
            // match, so the result is true only when no entry passes.
            if (classId != null && ((Boolean) this.predicate.test(classId)).booleanValue()) {
                z = true;
                break;
            }
        }
        return !z;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Matches are copied into a fresh list, so the returned iterator is a snapshot: later
        // source changes are not seen, and removing through it touches only the copy.
        ArrayList arrayList = new ArrayList();
        Iterator it = this.source.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ClassId classId = ((ContentSource) next).getClassId();
            if (classId != null && ((Boolean) this.predicate.test(classId)).booleanValue()) {
                arrayList.add(next);
            }
        }
        return arrayList.iterator();
    }
}
