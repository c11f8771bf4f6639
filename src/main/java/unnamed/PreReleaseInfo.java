/*
 * Holds a visibility flag and a feature list, with equality, hashing and toString over both
 * fields. The constructor always sets the list to Kotlin's shared empty list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PreReleaseInfo {
    public final boolean isInvisible;
    public final List poisoningFeatures;

    public PreReleaseInfo(boolean isInvisible) {
        this.isInvisible = isInvisible;
        this.poisoningFeatures = EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PreReleaseInfo) {
                PreReleaseInfo preReleaseInfo = (PreReleaseInfo) obj;
                if (this.isInvisible == preReleaseInfo.isInvisible && this.poisoningFeatures.equals(preReleaseInfo.poisoningFeatures)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: isInvisible true gives 1231 × 31 = 38161, plus 1 for the empty list's hash,
        // which is 38162.
        return (Boolean.hashCode(this.isInvisible) * 31) + this.poisoningFeatures.hashCode();
    }

    @Override
    public final String toString() {
        return "PreReleaseInfo(isInvisible=" + this.isInvisible + ", poisoningFeatures=" + this.poisoningFeatures + ")";
    }
}
