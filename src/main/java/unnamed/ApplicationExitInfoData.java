/*
 * Immutable value holder for one process exit record: pid, process name, reason code, importance,
 * pss and rss, timestamp, trace file path and a build-ID list. equals, hashCode and toString all
 * cover the same nine fields, so two records built from the same values compare and hash alike.
 * processName is dereferenced without a null check in equals and hashCode, while traceFile and
 * buildIdMappingForArch may be null.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitInfoData extends ExitInfo {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final List buildIdMappingForArch;

    public ApplicationExitInfoData(
            int pid,
            String processName,
            int reasonCode,
            int importance,
            long pss,
            long rss,
            long timestamp,
            String traceFile,
            List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        if (obj == this) {
            return true;
        }
        // instanceof rejects null and any other type, so comparing with null returns false rather
        // than throwing.
        if (!(obj instanceof ApplicationExitInfoData)) {
            return false;
        }
        ApplicationExitInfoData other = (ApplicationExitInfoData) obj;
        // A null traceFile equals only another null traceFile; the buildIdMappingForArch list is
        // handled the same way below, then compared by List.equals, which is element-wise and
        // order-sensitive.
        if (this.pid == other.pid
                && this.processName.equals(other.processName)
                && this.reasonCode == other.reasonCode
                && this.importance == other.importance
                && this.pss == other.pss
                && this.rss == other.rss
                && this.timestamp == other.timestamp && ((str = this.traceFile) != null ? str.equals(other.traceFile) : other.traceFile == null)) {
            List list = this.buildIdMappingForArch;
            if (list == null) {
                if (other.buildIdMappingForArch == null) {
                    return true;
                }
            } else if (list.equals(other.buildIdMappingForArch)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, with int overflow
        // wrapping silently; the last field, the list, is XORed without a further multiply.
        int hashCode =
                (((((((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003)
                        ^ this.reasonCode)
                        * 1000003)
                        ^ this.importance)
                        * 1000003;
        long j = this.pss;
        long j2 = this.rss;
        long j3 = this.timestamp;
        String str = this.traceFile;
        // Longs are reduced to int by XORing their high and low halves, as Long.hashCode does: a
        // pss of 0x100000002 gives 1 ^ 2 = 3. A null traceFile contributes 0.
        int hashCode2 =
                ((((((((hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003)
                        ^ ((int) (j2 ^ (j2 >>> 32))))
                        * 1000003)
                        ^ ((int) (j3 ^ (j3 >>> 32))))
                        * 1000003)
                        ^ (str == null ? 0 : str.hashCode()))
                        * 1000003);
        List list = this.buildIdMappingForArch;
        return hashCode2 ^ (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The prefix is the literal ApplicationExitInfo, not this class's name.
        return "ApplicationExitInfo{pid="
                + this.pid
                + ", processName="
                + this.processName
                + ", reasonCode="
                + this.reasonCode
                + ", importance="
                + this.importance
                + ", pss="
                + this.pss
                + ", rss="
                + this.rss
                + ", timestamp="
                + this.timestamp
                + ", traceFile="
                + this.traceFile
                + ", buildIdMappingForArch="
                + this.buildIdMappingForArch
                + "}";
    }
}
