/*
 * Holds a type, its argument types and an optional abbreviation. When an abbreviation is given,
 * the constructor also builds abbreviatedType: a second TypeInfo with the type and each argument
 * expanded and no abbreviation, so the nesting stops after one level.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TypeInfo {
    public final String abbreviation;
    public final TypeInfo abbreviatedType;
    public final List arguments;
    public final TypeModel type;

    public TypeInfo(TypeModel typeModel, List list, String str) {
        TypeInfo typeInfo;
        this.type = typeModel;
        this.arguments = list;
        this.abbreviation = str;
        if (str == null) {
            typeInfo = null;
        } else {
            // Null types and null arguments stay null instead of being expanded.
            TypeModel expand = typeModel == null ? null : typeModel.expand();
            List arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
            for (TypeModel typeModel2 : (List<TypeModel>) list) {
                arrayList.add(typeModel2 == null ? null : typeModel2.expand());
            }
            typeInfo = new TypeInfo(expand, arrayList, null);
        }
        this.abbreviatedType = typeInfo;
    }
}
