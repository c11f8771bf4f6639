/*
 * Decides the not-roaming network constraint: a status applies only when its network requirement
 * is NOT_ROAMING, and a network state counts as invalid when it is disconnected or roaming.
 */
package unnamed;

public final class NetworkNotRoamingController extends BaseController {

    static {
        WorkLogger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintContext properties) {
        super(properties);
    }

    @Override
    public final boolean isNotRoaming(ConnectivityEvent status) {
        return status.constraints.networkRequirement == NetworkRequirement.NOT_ROAMING;
    }

    @Override
    public final boolean isInvalidState(Object info) {
        return !((NetworkStatus) info).isConnected || ((NetworkStatus) info).isRoaming;
    }
}
