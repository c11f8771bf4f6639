/*
 * Holds a string checked to be a dotted numeric object identifier, builds child identifiers by
 * appending an arc, and takes equality, hash and text from that string.
 */
package unnamed;

public final class ObjectIdentifier implements Identifier {
    public final String value;

    public ObjectIdentifier(String str) {
        // Valid only for dotted numeric arcs whose first arc is 0, 1 or 2
        boolean z = false;
        // The first arc must be a single character followed by a dot, so "10.5" fails here.
        if (str.length() >= 3 && str.charAt(1) == '.') {
            char charAt = str.charAt(0);
            if (charAt >= '0' && charAt <= '2') {
                // The scan runs right to left down to index 2: z ends true only if the last
                // character is a digit and each dot has at least one digit to its right; "1.2.840"
                // passes, while "1.2." and "1..2" fail.
                int length = str.length() - 1;
                while (true) {
                    if (length < 2) {
                        break;
                    }
                    char charAt2 = str.charAt(length);
                    if ('0' <= charAt2 && charAt2 <= '9') {
                        z = true;
                    } else {
                        if (charAt2 != '.' || !z) {
                            z = false;
                            break;
                        }
                        z = false;
                    }
                    length--;
                }
            }
        }
        if (z) {
            this.value = str;
            return;
        }
        ErrorUtils.fail(Strings.concat("string ", str, " not an OID"));
        throw null;
    }

    public final ObjectIdentifier child(String attribute) {
        // The joined string is checked again by the constructor, so an attribute that is not made
        // of numeric arcs throws.
        return new ObjectIdentifier(Strings.join(new StringBuilder(), this.value, ".", attribute));
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;

        // Identifiers are equal when their strings match, which agrees with hashCode using the
        // same string.
        if (this == other || (other instanceof ObjectIdentifier) && this.value.equals(((ObjectIdentifier) other).value)) {
            equal = true;
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
