/*
 * Relays connectivity events to its NetworkMonitor owner. When a network's capabilities change or
 * a network is lost, it calls Logger4's log and then passes the result of the owner's readState
 * straight to setState.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Objects;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

   public final NetworkMonitor owner;

   public NetworkChangeCallback(NetworkMonitor owner) {
      this.owner = owner;
   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      Logger4 logger = Logger4.getInstance();
      int logTag = NetworkMonitor.logTag;
      Objects.toString(capabilities);
      logger.log();
      // onLost does the same refresh, so both events leave the owner holding what readState
      // reports.
      this.owner.setState(this.owner.readState());
   }

   @Override
   public final void onLost(Network network) {
      Logger4 logger = Logger4.getInstance();
      int logTag = NetworkMonitor.logTag;
      logger.log();
      this.owner.setState(this.owner.readState());
   }
}
