/*
 * Answers a closed-violations request without any network call. fetchClosedViolations ignores its
 * request and builds a list of 30 entries with identical content. It wraps the list in a
 * ViolationResponse inside a Response and hands that to view on the calling thread, tagged with
 * the CLOSED_VIOLATIONS request code.
 */
package unnamed;

import com.rentatro.njezpass.entities.closedViolations.ClosedViolationsModel;

import java.util.ArrayList;

public final class LocalClosedViolationsRepository implements ClosedViolationsRepository {
    /**
     * Read once per fetch into a local, so the null check and the call below use the same listener
     * even if the field is reassigned in between.
     */
    public ResponseListener view;

    @Override
    public final void fetchClosedViolations(final ClosedViolationsModel.ClosedViolationsRequest closedViolationsRequest) {
        final ArrayList closedList = new ArrayList();
        int i = 0;
        // i runs from 0 to 29, so the list ends with exactly 30 separate objects that all have the
        // same field values.
        while (i < 30) {
            // Every entry gets the same fixed strings, false and Boolean.FALSE flags, and a null
            // last argument, whatever the request asked for.
            final ClosedViolationsModel.ClosedViolationList closedViolationList = new ClosedViolationsModel.ClosedViolationList("locale", "accountId", "violationNumber", "rowId", "detailSequenceNumber", "displayLpnDevNo", "licensePlateNumber", "licensePlateState", "licensePlateType", "licensePlateCountry", "dateAndTime", "facility", "status", "tollAmount", "feeAmount", "penaltyAmount", "amountDue", "nsfAmount", "lane", false, "photoImageName", "entryTimestamp", "citationLevel", "mailingDate", "currentCitationNumber", "levelFee", "violFeeId", "levelNsfFee", "linkSequence", "rentalname", "laneTxId", "citationLevelDesc", "noticePdfName", "noticeDate", false, "roadWayName", "newTolls", "disputeAllowed", "paymentAllowed", Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null);
            ++i;
            closedList.add(closedViolationList);
        }
        final ClosedViolationsModel.ViolationResponse response = new ClosedViolationsModel.ViolationResponse(31, closedList);
        // The ViolationResponse sits one level inside Response, and the listener receives it in
        // that shape.
        final ClosedViolationsModel.Response data = new ClosedViolationsModel.Response(response);
        final ResponseListener view = this.view;
        // With no listener attached, the built response is dropped.
        if (view != null) {
            // The ordinal of CLOSED_VIOLATIONS tags the response, so reordering DisputeType
            // constants changes the tag the listener receives.
            view.onResponse(RequestType.CLOSED_VIOLATIONS.ordinal(), data);
        }
    }
}
