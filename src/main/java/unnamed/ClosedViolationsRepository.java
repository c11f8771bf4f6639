package unnamed;

import com.rentatro.njezpass.entities.closedViolations.ClosedViolationsModel;

/**
 * The closed-violations request of ClosedViolationsFragment: RemoteClosedViolationsRepository
 * asks the server, LocalClosedViolationsRepository answers with local sample data.
 */
public interface ClosedViolationsRepository {
    void fetchClosedViolations(ClosedViolationsModel.ClosedViolationsRequest closedViolationsRequest);
}
