/*
 * A broadcast receiver whose behaviour is picked by mode: the no-argument constructor sets 0 and
 * the LegacyEdgeController constructor sets 1. In mode 0, register listens for connectivity
 * changes on the SyncTask's context, and once the task reports the device connected it is enqueued
 * with zero delay, the receiver unregisters and the target is dropped. In mode 1, a broadcast
 * whose data names the com.google.android.gms package clears the pending result, sends message 3
 * to the API handler, dismisses the dialog if it is showing, and unregisters.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public Context context;
    public final int mode;
    /**
     * Holds a SyncTask in mode 0 and a LegacyEdgeController in mode 1; onReceive casts it
     * according to mode.
     */
    public Object target;

    public NetworkChangeReceiver(LegacyEdgeController legacyEdgeController) {
        this.mode = 1;
        this.target = legacyEdgeController;
    }

    public void register() {
        Log.isLoggable("FirebaseMessaging", 3);
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        SyncTask syncTask = (SyncTask) this.target;
        if (syncTask != null) {
            // The context is kept so onReceive can later unregister from the same context it
            // registered with.
            this.context = syncTask.firebaseMessaging.context;
            this.context.registerReceiver(this, intentFilter);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                SyncTask syncTask = (SyncTask) this.target;
                if (syncTask != null && syncTask.isDeviceConnected()) {
                    Log.isLoggable("FirebaseMessaging", 3);
                    SyncTask syncTask2 = (SyncTask) this.target;
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(syncTask2, 0L);
                    Context context2 = this.context;
                    if (context2 != null) {
                        context2.unregisterReceiver(this);
                    }
                    // With the target cleared, any later broadcast fails the null check above and
                    // does nothing.
                    this.target = null;
                    return;
                }
                return;
            default:
                Uri data = intent.getData();
                // Package broadcasts carry a package: URI whose scheme-specific part is the
                // package name; a missing URI never matches.
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                    LegacyEdgeController legacyEdgeController = (LegacyEdgeController) this.target;
                    ResolutionCallback resolutionCallback = (ResolutionCallback) legacyEdgeController.callback;
                    ConnectionResolver connectionResolver = (ConnectionResolver) resolutionCallback.resolver;
                    connectionResolver.pendingResult.set(null);
                    Handler handler = connectionResolver.apiManager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    Dialog dialog = (AlertDialog) legacyEdgeController.dialog;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The context is cleared after unregistering, so a repeat through this branch
                    // finds null and skips the unregister call.
                    synchronized (this) {
                        Context context3 = this.context;
                        if (context3 != null) {
                            context3.unregisterReceiver(this);
                        }
                        this.context = null;
                    }
                    return;
                }
                return;
        }
    }

    public NetworkChangeReceiver() {
        this.mode = 0;
    }
}
