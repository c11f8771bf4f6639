/*
 * Parcelable value holding a name, a version and a fully-rolled-out flag. The version is
 * rawVersion, or versionCode when rawVersion is -1. equals, hashCode and toString all use that
 * derived version rather than the raw fields, so objects whose raw fields differ can still be
 * equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RolloutStatus extends ParcelableBase {

    public static final Parcelable.Creator<RolloutStatus> CREATOR = new ParcelableCreator(6);
    public final String name;
    public final int versionCode;
    public final long rawVersion;
    public final boolean fullyRolledOut;

    public RolloutStatus(final String name, final int versionCode, final long rawVersion, final boolean fullyRolledOut) {
        this.name = name;
        this.versionCode = versionCode;
        this.rawVersion = rawVersion;
        this.fullyRolledOut = fullyRolledOut;
    }

    /**
     * -1 marks rawVersion as unset: rawVersion -1 with versionCode 7 gives 7, while rawVersion 12
     * gives 12 whatever versionCode is.
     */
    public final long getVersion() {
        long l = this.rawVersion;
        if (l == -1) {
            return this.versionCode;
        }
        return l;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean z2 = false;
        if (!(o instanceof RolloutStatus)) {
            return false;
        }
        final RolloutStatus rolloutStatus = (RolloutStatus) o;
        if (BaseCollectionFlags.equal(name, rolloutStatus.name) && getVersion() == rolloutStatus.getVersion() && fullyRolledOut == rolloutStatus.fullyRolledOut) {
            return true;
        }
        return z2;
    }

    @Override
    public final int hashCode() {
        final Object[] values = new Object[3];
        // Hashes the same three values equals compares, so equal objects hash alike.
        final Long value = this.getVersion();
        Boolean value2 = Boolean.valueOf(fullyRolledOut);
        values[0] = name;
        values[1] = value;
        values[2] = value2;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        final PendingBroadcast toStringHelper = new PendingBroadcast(this);
        toStringHelper.addField("name", name);
        toStringHelper.addField("version", this.getVersion());
        toStringHelper.addField("is_fully_rolled_out", fullyRolledOut);
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Fields are written between writeHeaderStart and writeHeaderEnd, which gets back the
        // position Y; each field is preceded by writeIntPair with its field number and byte size,
        // 4 for an int and 8 for a long.
        final int Y = ParcelAndBarcodeUtils.writeHeaderStart(parcel, 20293);
        ParcelAndBarcodeUtils.writeStringField(parcel, 1, name);
        ParcelAndBarcodeUtils.writeIntPair(parcel, 2, 4);
        parcel.writeInt(versionCode);
        // Field 3 carries the derived version, not rawVersion, so a rawVersion of -1 is written as
        // versionCode.
        final long version = this.getVersion();
        ParcelAndBarcodeUtils.writeIntPair(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelAndBarcodeUtils.writeIntPair(parcel, 4, 4);
        int i;
        // The flag is written as an int, 1 for true and 0 for false.
        if (fullyRolledOut) {
            i = 1;
        } else {
            i = 0;
        }
        parcel.writeInt(i);
        ParcelAndBarcodeUtils.writeHeaderEnd(parcel, Y);
    }
}
