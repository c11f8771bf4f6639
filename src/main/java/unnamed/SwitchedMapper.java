/*
 * Maps a MemberScopeFilter name through a ScopeLookup, resolving functions when kind is 0 and
 * properties for any other kind.
 */
package unnamed;

public final class SwitchedMapper implements ValueMapper {
    public final int kind;
    public final ScopeLookup target;

    public SwitchedMapper(ScopeLookup owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final Object map(Object obj) {
        int i = this.kind;
        ScopeLookup lookup = this.target;
        // The input must be a MemberScopeFilter, or a ClassCastException is thrown.
        MemberScopeFilter name = (MemberScopeFilter) obj;
        switch (i) {
            case 0:
                return lookup.resolveFunctions(name);
            default:
                return lookup.resolveProperties(name);
        }
    }
}
