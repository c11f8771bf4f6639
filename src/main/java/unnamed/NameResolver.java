/*
 * Turns numbered name records into names. resolveRecord follows parentIndex links until it reaches
 * -1, collects package parts and class parts separately in root-first order, and notes whether any
 * LOCAL record was met. getNameAt joins the package parts with / and the class parts with a dot.
 * getString returns the entry of strings.b at an index, and hasStringAt returns the LOCAL flag for
 * a record chain.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class NameResolver implements IndexedStringSource {
    public final StringTable strings;
    public final RecordTable records;

    public NameResolver(StringTable strings, RecordTable records) {
        // getClass makes a null table fail here with NullPointerException rather than on first
        // use.
        strings.getClass();
        records.getClass();
        this.strings = strings;
        this.records = records;
    }

    // Walks the record chain up to the root, splitting names into package and class parts.
    public final NameParts resolveRecord(int i) {
        int i2 = i;
        LinkedList linkedList = new LinkedList();
        boolean z = false;
        LinkedList linkedList2 = new LinkedList();
        // Each step prepends, so the root ends up first. For example, the chain CLASS Inner, CLASS
        // Outer, PACKAGE util, PACKAGE java gives packages [java, util] and classes [Outer,
        // Inner].
        while (i2 != -1) {
            NameRecord nameRecord = (NameRecord) this.records.entries.get(i2);
            String string = (String) this.strings.b.get(nameRecord.stringIndex);
            ScopeKind scopeKind = nameRecord.kind;
            switch (scopeKind) {
                case CLASS:
                    linkedList2.addFirst(string);
                    break;
                case LOCAL:
                    linkedList2.addFirst(string);
                    z = true;
                    break;
                case PACKAGE:
                    linkedList.addFirst(string);
                    break;
                // Any other kind calls ErrorReporter.report, and resolveRecord returns null
                // instead of a NameParts.
                default:
                    ErrorReporter.report();
                    return null;
            }
            i2 = nameRecord.parentIndex;
        }
        return new NameParts(linkedList, linkedList2, z);
    }

    @Override // unnamed.IndexedStringSource
    public final String getNameAt(final int i) {
        final NameParts resolveRecord = resolveRecord(i);
        final List list = resolveRecord.packages;
        String joinToString = CollectionUtils.joinToString(resolveRecord.classes, ".", null, null, null, 62);
        if (list.isEmpty()) {
            return joinToString;
        }
        // Continuing the example, packages [java, util] and classes [Outer, Inner] give
        // java/util/Outer.Inner. With no packages, only Outer.Inner is returned.
        return CollectionUtils.joinToString(list, "/", null, null, null, 62) + "/" + joinToString;
    }

    @Override // unnamed.IndexedStringSource
    public final String getString(int i) {
        String string = (String) this.strings.b.get(i);
        string.getClass();
        return string;
    }

    @Override // unnamed.IndexedStringSource
    public final boolean hasStringAt(int i) {
        return resolveRecord(i).local;
    }
}
