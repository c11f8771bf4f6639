/*
 * Value object for one session. It holds the session ids, an index, an event timestamp, the
 * data-collection status, firebaseInstallationId and firebaseAuthenticationToken. equals compares
 * all seven fields, hashCode folds them in the same order with the multiplier 31, and toString
 * lists them all by name. Every field is final and set once in the constructor.
 */
package unnamed;

public final class SessionInfo2 {

    public final String sessionId;

    public final String firstSessionId;

    public final int sessionIndex;

    public final long eventTimestampUs;

    /**
     * 是否开启数据收集的状态
     */
    public final DataCollectionStatus2 dataCollectionStatus;

    public final String firebaseInstallationId;

    public final String firebaseAuthenticationToken;

    public SessionInfo2(String sessionId,
                       String firstSessionId,
                       int sessionIndex,
                       long eventTimestampUs,
                       DataCollectionStatus2 dataCollectionStatus,
                       String firebaseInstallationId,
                       String firebaseAuthenticationToken) {
        // sessionId, firstSessionId and firebaseAuthenticationToken go to Helpers.checkNotNull
        // before any field is assigned.
        Helpers.checkNotNull(sessionId, firstSessionId, firebaseAuthenticationToken);
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo2)) {
            return false;
        }
        SessionInfo2 otherInfo = (SessionInfo2) other;
        // The string ids are compared through ObjectUtils.areEqual, the numbers with ==, and the
        // status and installation id with their own equals.
        if (ObjectUtils.areEqual(this.sessionId, otherInfo.sessionId)
                && ObjectUtils.areEqual(this.firstSessionId, otherInfo.firstSessionId)
                && this.sessionIndex == otherInfo.sessionIndex
                && this.eventTimestampUs == otherInfo.eventTimestampUs
                && this.dataCollectionStatus.equals(otherInfo.dataCollectionStatus)
                && this.firebaseInstallationId.equals(otherInfo.firebaseInstallationId)
                && ObjectUtils.areEqual(this.firebaseAuthenticationToken, otherInfo.firebaseAuthenticationToken)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the running total multiplied by 31, so fields that swap places
        // give different hashes.
        int result = sessionId.hashCode() * 31;
        result = Helpers.mixStringHash(firstSessionId, result, 31);
        result = Helpers.mixIntHash(sessionIndex, result, 31);
        // Long.hashCode folds the high and low 32 bits of the timestamp into one int.
        result = (Long.hashCode(eventTimestampUs) + result) * 31;
        result = (dataCollectionStatus.hashCode() + result) * 31;
        result = Helpers.mixStringHash(firebaseInstallationId, result, 31);
        // The last field is added without a further multiply, which ends the chain.
        result = firebaseAuthenticationToken.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        // StringHelpers.appendAndBuild receives the builder, the token and the closing parenthesis
        // to finish the text.
        return StringHelpers.appendAndBuild(new StringBuilder("SessionInfo(sessionId=").append(sessionId)
                .append(", firstSessionId=").append(firstSessionId)
                .append(", sessionIndex=").append(sessionIndex).append(", eventTimestampUs=").append(eventTimestampUs)
                .append(", dataCollectionStatus=").append(dataCollectionStatus)
                .append(", firebaseInstallationId=").append(firebaseInstallationId)
                .append(", firebaseAuthenticationToken="), firebaseAuthenticationToken, ')');
    }
}
