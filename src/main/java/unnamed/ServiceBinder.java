/*
 * Accepts intents only from callers with the app's own uid and runs each one on the messaging
 * service's executor, passing a new completion source. It then adds a listener built from the
 * intent holder to that source's task.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class ServiceBinder extends Binder {
    public final TaggedHandler handler;

    public ServiceBinder(TaggedHandler handler) {
        this.handler = handler;
    }

    public final void send(IntentHolder intentHolder) {
        // Calls from any other uid are refused before the intent is read.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        Log.isLoggable("FirebaseMessaging", 3);
        Intent intent = intentHolder.intent;
        FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.handler.payload;
        CompletionSource completionSource = new CompletionSource();
        firebaseMessagingService.executor.execute(new DispatchRunnable4(firebaseMessagingService, intent, completionSource, 7));
        CoroutineDispatcher2 continuation = new CoroutineDispatcher2(2);
        MultiTaskDispatcher listener = new MultiTaskDispatcher(24, intentHolder);
        completionSource.task.addListener(continuation, listener);
    }
}
