/*
 * Handles a successful result in one of two ways, chosen by the type given at construction. A type
 * of 0 treats the result as a TopicSyncTask, and any other value treats it as a ReceivedMessage.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTaskListener
        implements SuccessListener {

    public final int type;

    public final FirebaseMessaging messaging;

    public MessagingTaskListener(
            FirebaseMessaging firebaseMessaging, int i) {
        type = i;
        messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean scheduled;
        switch (type) {
            case 0:
                TopicSyncTask syncTask = (TopicSyncTask) obj;
                // A sync is started with zero delay only if messaging.e.j() holds, the store has a
                // pending operation and no sync is already scheduled. The flag is read under the
                // task's own lock.
                if (messaging.e.j() && syncTask.store.nextOperation() != null) {
                    synchronized (syncTask) {
                        scheduled = syncTask.syncScheduled;
                    }
                    if (!scheduled) {
                        syncTask.scheduleSync(0L);
                        return;
                    }
                    return;
                }
                return;
            default:
                ReceivedMessage message = (ReceivedMessage) obj;
                // A null message is ignored; otherwise its payload is recorded before
                // messaging.e() is called.
                if (message != null) {
                    AppConfig.recordMessage(message.payload);
                    messaging.e();
                    return;
                }
                return;
        }
    }
}
