/*
 * Holds one named configuration flag whose value is read from a single typed field chosen by type:
 * 1 long, 2 boolean, 3 double, 4 string, 5 bytes. appendTo renders the flag for toString.
 * compareTo orders flags by name, then by type, then by the typed value. equals matches name,
 * type, subtype, variant and the typed value. writeToParcel writes each non-default field under
 * its own numeric id. Any other type code raises an AssertionError when printed, and is reported
 * rather than thrown when compared or tested for equality.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Arrays;

public final class ConfigFlag2 extends AbstractSafeParcelable implements Comparable {
    public static final Parcelable.Creator<ConfigFlag2> CREATOR = new ParcelableCreator(3);
    public final String name;
    public final long longValue;
    public final boolean booleanValue;
    public final double doubleValue;
    public final String stringValue;
    public final byte[] bytesValue;
    /**
     * Selects which value field is meaningful; codes 1 to 5 are handled and any other code takes
     * the invalid-type path in every method that switches on it.
     */
    public final int type;
    public final int subtype;
    public final int variant;

    public ConfigFlag2(String name, long longValue, boolean booleanValue, double doubleValue, String stringValue, byte[] bytesValue, int type, int subtype, int variant) {
        this.name = name;
        this.longValue = longValue;
        this.booleanValue = booleanValue;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.bytesValue = bytesValue;
        this.type = type;
        this.subtype = subtype;
        this.variant = variant;
    }

    /**
     * Writes Flag(name, value, type, subtype, variant), with string and byte values wrapped in
     * single quotes, e.g. a string flag gives Flag(mode, 'fast', 4, 0, 0).
     */
    public final void appendTo(StringBuilder sb) {
        sb.append("Flag(");
        sb.append(this.name);
        sb.append(", ");
        int i = this.type;
        if (i == 1) {
            sb.append(this.longValue);
        } else if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        String str = this.name;
                        // Sizes the builder to the exact message: "Invalid type: " is 14
                        // characters and ", " adds 2, giving the 16, so name x with type 9 needs
                        // 18; a null name counts as the four letters of null, as append writes
                        // them.
                        int capacity = String.valueOf(str).length() + 16 + String.valueOf(i).length();
                        String message = new StringBuilder(capacity).append("Invalid type: ").append(str).append(", ").append(i)
                                .toString();
                        throw new AssertionError(message);
                    }
                    sb.append("'");
                    // A type-5 flag must hold a non-null array here before it is encoded.
                    Preconditions.checkNotNull(this.bytesValue);
                    // Flag 3 is Base64.NO_PADDING | Base64.NO_WRAP, so the output has no trailing
                    // = and no line breaks.
                    sb.append(Base64.encodeToString(this.bytesValue, 3));
                    sb.append("'");
                } else {
                    sb.append("'");
                    Preconditions.checkNotNull(this.stringValue);
                    sb.append(this.stringValue);
                    sb.append("'");
                }
            } else {
                sb.append(this.doubleValue);
            }
        } else {
            sb.append(this.booleanValue);
        }
        sb.append(", ");
        sb.append(i);
        sb.append(", ");
        sb.append(this.subtype);
        sb.append(", ");
        sb.append(this.variant);
        sb.append(")");
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        ConfigFlag2 other = (ConfigFlag2) o;
        int compareTo = this.name.compareTo(other.name);
        if (compareTo != 0) {
            return compareTo;
        }
        int otherType = other.type;
        int thisType = this.type;
        // A lower type code sorts first whatever the values, e.g. a long flag (1) comes before a
        // string flag (4) with the same name.
        if (thisType < otherType) {
            return -1;
        }
        if (thisType <= otherType) {
            int index = 0;
            if (thisType != 1) {
                if (thisType != 2) {
                    if (thisType != 3) {
                        if (thisType != 4) {
                            if (thisType == 5) {
                                byte[] otherBytes = other.bytesValue;
                                byte[] thisBytes = this.bytesValue;
                                // The same reference, including two nulls, compares as 0;
                                // otherwise a null array sorts before any non-null one.
                                if (thisBytes == otherBytes) {
                                    return 0;
                                }
                                if (thisBytes == null) {
                                    return -1;
                                }
                                if (otherBytes == null) {
                                    return 1;
                                }
                                // Compares signed bytes pairwise, so 0x80 (-128) sorts before 0x7F
                                // (127), and the first difference is returned as is, e.g. -255,
                                // not clamped to -1.
                                int min = Math.min(thisBytes.length, otherBytes.length);
                                while (index < min) {
                                    int diff = thisBytes[index] - otherBytes[index];
                                    if (diff != 0) {
                                        return diff;
                                    }
                                    index++;
                                }
                                // With a shared prefix the shorter array sorts first, e.g. {1, 2}
                                // before {1, 2, 3}.
                                int length = thisBytes.length;
                                int otherLength = otherBytes.length;
                                if (length < otherLength) {
                                    return -1;
                                }
                                return length == otherLength ? 0 : 1;
                            }
                            // An unknown type code is reported, with the builder sized for its
                            // digits plus the 20 characters of "Invalid enum value: ", and the two
                            // flags then compare as 0.
                            int length3 = String.valueOf(thisType).length();
                            ErrorReporter2.report(ViewLabelUtils.buildMessage(new StringBuilder(length3 + 20), "Invalid enum value: ", thisType));
                            return 0;
                        } else {
                            String otherString = other.stringValue;
                            String thisString = this.stringValue;
                            // Null strings sort before non-null ones, and two nulls or the same
                            // reference compare as 0.
                            if (thisString == otherString) {
                                return 0;
                            }
                            if (thisString == null) {
                                return -1;
                            }
                            if (otherString == null) {
                                return 1;
                            }
                            return thisString.compareTo(otherString);
                        }
                    } else {
                        // Double.compare gives a total order: -0.0 sorts before 0.0 and NaN after
                        // every other value.
                        return Double.compare(this.doubleValue, other.doubleValue);
                    }
                } else {
                    boolean otherBoolean = other.booleanValue;
                    boolean thisBoolean = this.booleanValue;
                    // Booleans order false before true: equal values give 0, a true this gives 1,
                    // and false against true falls through to the -1 below.
                    if (thisBoolean == otherBoolean) {
                        return 0;
                    }
                    if (thisBoolean) {
                        return 1;
                    }
                }
            } else {
                long thisLong = this.longValue;
                long otherLong = other.longValue;
                if (thisLong < otherLong) {
                    return -1;
                }
                return thisLong == otherLong ? 0 : 1;
            }
            return -1;
        }
        // Reached when this flag's type code is greater than the other's.
        return 1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        int i;
        if (obj instanceof ConfigFlag2) {
            ConfigFlag2 other = (ConfigFlag2) obj;
            // Name, type, subtype and variant must all match before any value is looked at, and
            // then only the field chosen by type is compared.
            if (ObjectUtils.equal(this.name, other.name) && (i = this.type) == other.type && this.subtype == other.subtype && this.variant == other.variant) {
                if (i == 1) {
                    return this.longValue == other.longValue;
                } else if (i == 2) {
                    return this.booleanValue == other.booleanValue;
                } else if (i == 3) {
                    // Primitive == makes NaN unequal to itself and 0.0 equal to -0.0.
                    return this.doubleValue == other.doubleValue;
                } else if (i == 4) {
                    return ObjectUtils.equal(this.stringValue, other.stringValue);
                } else {
                    if (i == 5) {
                        // Arrays.equals compares contents, so two distinct arrays holding the same
                        // bytes are equal, and so are two nulls.
                        return Arrays.equals(this.bytesValue, other.bytesValue);
                    }
                    // An unknown type code is reported and the two flags count as unequal.
                    int length = String.valueOf(i).length();
                    ErrorReporter2.report(ViewLabelUtils.buildMessage(new StringBuilder(length + 20), "Invalid enum value: ", i));
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes only name, type, subtype and variant; flags that are equal under equals share all
        // four, so the values need no hashing.
        return Arrays.hashCode(new Object[]{this.name, this.type, this.subtype, this.variant});
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        String nameValue = this.name;
        // The position returned here must be passed to finishObjectHeader after the last field is
        // written.
        int headerStart = ParcelAndBarcodeUtils.beginObjectHeader(parcel, 20293);
        // Each field is written only when it differs from its default (null, 0, false or 0.0), so
        // a reader must fill absent ids 2 to 10 with those defaults.
        if (nameValue != null) {
            ParcelAndBarcodeUtils.writeString(parcel, 2, nameValue);
        }
        long longField = this.longValue;
        if (longField != 0) {
            // Header sizes are 8 bytes for the long and double fields and 4 for the int fields;
            // the boolean is stored as the int 1.
            ParcelAndBarcodeUtils.writeHeader(parcel, 3, 8);
            parcel.writeLong(longField);
        }
        if (this.booleanValue) {
            ParcelAndBarcodeUtils.writeHeader(parcel, 4, 4);
            parcel.writeInt(1);
        }
        double doubleField = this.doubleValue;
        if (doubleField != 0.0d) {
            ParcelAndBarcodeUtils.writeHeader(parcel, 5, 8);
            parcel.writeDouble(doubleField);
        }
        String stringField = this.stringValue;
        if (stringField != null) {
            ParcelAndBarcodeUtils.writeString(parcel, 6, stringField);
        }
        byte[] bytesField = this.bytesValue;
        if (bytesField != null) {
            ParcelAndBarcodeUtils.writeByteArray(parcel, 7, bytesField);
        }
        int typeField = this.type;
        if (typeField != 0) {
            ParcelAndBarcodeUtils.writeHeader(parcel, 8, 4);
            parcel.writeInt(typeField);
        }
        int subtypeField = this.subtype;
        if (subtypeField != 0) {
            ParcelAndBarcodeUtils.writeHeader(parcel, 9, 4);
            parcel.writeInt(subtypeField);
        }
        int variantField = this.variant;
        if (variantField != 0) {
            ParcelAndBarcodeUtils.writeHeader(parcel, 10, 4);
            parcel.writeInt(variantField);
        }
        ParcelAndBarcodeUtils.finishObjectHeader(parcel, headerStart);
    }
}
