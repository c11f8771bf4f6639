package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService;

/** Binds an activity to the chat service: keeps the service in the activity while it is bound. */
public final class ChatServiceConnection implements ServiceConnection {
    public final CsBaseActivity activity;

    public ChatServiceConnection(CsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        activity.chatService = ((CSPortalChatService.LocalBinder) binder).getService();
        activity.isServiceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.chatService = null;
        activity.isServiceBound = false;
    }
}
