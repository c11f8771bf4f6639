/*
 * Value object for a type alias identified by its name alone: equality and hashing use only the
 * name, and toString gives TypeAlias(name=...).
 */
package unnamed;

public final class TypeAliasHolder extends ClassRegistry {
    public final String name;

    public TypeAliasHolder(String str) {
        super();
        this.name = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeAliasHolder)) {
            return false;
        }
        TypeAliasHolder typeAliasHolder = (TypeAliasHolder) obj;
        if (!ObjectUtils.areEqual(this.name, typeAliasHolder.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null name makes this throw NullPointerException.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return ViewUtils.buildString(new StringBuilder("TypeAlias(name="), this.name, ')');
    }
}
