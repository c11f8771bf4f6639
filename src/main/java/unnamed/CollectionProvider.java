/*
 * Declares lookups that return the members, subtypes, supertypes and overrides of a
 * NestedDescriptor as collections.
 */
package unnamed;

import java.util.Collection;

public interface CollectionProvider {
    Collection getMembers(NestedDescriptor nestedDescriptor);

    Collection getSubtypes(NestedDescriptor nestedDescriptor);

    Collection getSupertypes(NestedDescriptor nestedDescriptor);

    Collection getOverrides(MemberScopeFilter typeResolverBuilder, NestedDescriptor nestedDescriptor);
}
