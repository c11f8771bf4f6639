package unnamed;

/**
 * Holds the response handler of a dispute screen (BaseDisputeFragment), which the dispute sources
 * report to; also read under the names service and repository.
 */
public final class DisputeController {
    public final DisputeResponseHandler handler = new DisputeResponseHandler();
    public final DisputeResponseHandler service = handler;
    public final DisputeResponseHandler repository = handler;
}
