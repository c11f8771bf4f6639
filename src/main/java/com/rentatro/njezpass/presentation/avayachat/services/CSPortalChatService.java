/*
 * Runs as a bound Android service that owns at most one chat session and relays that session's
 * events to the UI. Outgoing operations (start, send, typing status, close, disconnect) are queued
 * on a single-thread executor, so they run in submission order away from the caller's thread, and
 * a failure opens the chat screen. Incoming ChatEventHandler callbacks append ChatUserData to an
 * in-memory transcript and send broadcasts. While the app is marked as in the background, each new
 * entry also posts a notification. startSession must run before startChat and the send methods,
 * because those call mCSPortalSession without a null check. startCountDownTimer and
 * stopCountDownTimer bracket the time in the background, with a 180-second timer that warns once
 * and then disconnects.
 */
package com.rentatro.njezpass.presentation.avayachat.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.Html;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.avayachat.activity.MainChatActivity;
import com.rentatro.njezpass.presentation.avayachat.models.ChatUserData;
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage;
import com.rentatro.njezpass.presentation.avayachat.utils.CSPortalSharedprefences;
import com.rentatro.njezpass.presentation.base.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.ServerConfig;
import androidx.core.app.NotificationCompat;
import unnamed.StringResources;

/**
 * Service that runs the CS portal chat session.
 */
public class CSPortalChatService extends Service implements ChatEventHandler {

	/**
	 * This is null before startSession and after endCurrentSession. startSession ends any existing
	 * session before it replaces this one.
	 */
	private CSPortalSession mCSPortalSession = null;
	/**
	 * With a single worker thread, queued session calls never overlap. For example, callFailed
	 * queues callClose and then endSession, and they run in that order.
	 */
	private final ExecutorService mNetworkingExecutor = Executors.newSingleThreadExecutor();

	protected static final String LOG_TAG = "CSPortalChatService";
	/**
	 * One Jetty client is shared by every session this service creates. It is started in the
	 * constructor and stopped in onDestroy.
	 */
	private final HttpClient mHttpClient;
	/**
	 * getChatUserData returns this list by reference, so callers see later additions. It is only
	 * emptied by getClearData.
	 */
	private final ArrayList<ChatUserData> chatUserData = new ArrayList<ChatUserData>();
	private final IBinder serviceBinder = new LocalBinder();

	NotificationManager notificationManager;

	CountDownTimer countDownTimer;

	Context mContext;

	/**
	 * This flag is true between startCountDownTimer and stopCountDownTimer, and it decides whether
	 * addTranscript posts a notification.
	 */
	Boolean isAppBackground = false;

	CSPortalSharedprefences csPortalSharedprefences;

	// called when bindService IBinder object that is sent to the client
	public class LocalBinder extends Binder {
		/**
		 * Lets a client bound in the same process call the service's public methods directly.
		 */
		public CSPortalChatService getService() {
			return CSPortalChatService.this;
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return serviceBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return super.onStartCommand(intent, flags, startId);

	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override

	public void onCreate() {
		super.onCreate();
		mContext = this;
		csPortalSharedprefences = new CSPortalSharedprefences(this);
	}

	public CSPortalChatService() {
		super();

		// The connect timeout is 30000 ms and the idle timeout is 30000 + 5000 = 35000 ms.
		mHttpClient = new HttpClient();
		mHttpClient.setConnectTimeout(30 * 1000);
		mHttpClient.setIdleTimeout(30 * 1000 + 5000);
		QueuedThreadPool settings = new QueuedThreadPool();

		// The pool is pinned to exactly 5 threads.
		settings.setMaxThreads(5);
		settings.setMinThreads(5);
		// Daemon threads do not keep the process alive.
		settings.setDaemon(true);
		settings.setName("CSPortalChatService.mhttpClient");
		mHttpClient.setThreadPool(settings);
		try {
			// A start failure is rethrown unchecked, so the service instance cannot be created.
			mHttpClient.start();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onDestroy()
	 */

	@Override
	public void onDestroy() {
		// The timer is cancelled first, so onFinish cannot queue callDisconnect during teardown.
		// The session is ended directly on this thread. After the executor is shut down,
		// executeNotifyError silently drops any further calls.
		stopCountDownTimer();
		if (mCSPortalSession != null) {
			mCSPortalSession.endSession();
		}
		mNetworkingExecutor.shutdown();
		try {
			// A failure while stopping is ignored, so destroy() and super.onDestroy() still run.
			mHttpClient.stop();
		} catch (Exception ex) {
		}
		mHttpClient.destroy();
		super.onDestroy();
	}

	/**
	 * Starts the comet connection of the current session.
	 * 
	 * @param resp
	 *            the result of a previous auth call.
	 * @param alias
	 * @param executor
	 */
	public void startChat(ResponseMessage resp, String alias, Executor executor) {
		// The lambda reads mCSPortalSession when the task runs, not when it is queued, so it uses
		// whichever session is current at that moment.
		executeNotifyError(() -> mCSPortalSession.startComet(resp, alias, this, executor));
	}

	/**
	 * Sends a chat message in this session.
	 * 
	 * @param text
	 *            the chat message
	 */
	public void sendChat(String text) {
		executeNotifyError(() -> mCSPortalSession.chatSend(text));
	}

	public void sendTypingStatus(String status) {
		executeNotifyError(() -> mCSPortalSession.sendTypingStatus(status));
	}

	public void callClose() {
		executeNotifyError(() -> mCSPortalSession.callClose());
	}

	public void endSession() {
		// This copies the field to a local and checks it for null, so the call does nothing when
		// there is no session.
		executeNotifyError(() -> {
			CSPortalSession session = mCSPortalSession;
			if (session != null) {
				session.endSession();
			}
		});
	}

	/**
	 * Notifies the session that the call has been connected.
	 */
	public void postCallConnected() {
		executeNotifyError(() -> mCSPortalSession.postCallConnected());
	}

	public void callDisconnect() {
		// This only logs, for the case where execute still rejects the task after the shutdown
		// check in executeNotifyError.
		try {

			executeNotifyError(() -> {
				CSPortalSession session = mCSPortalSession;
				if (session != null) {
					session.callDisconnect();
				}
			});
		} catch (Exception ex) {
			AppLogger.log("RejectedExecutionException", LOG_TAG + ".callDisconnect");
		}
	}

	/**
	 * Ends this chat session.
	 */
	public void endCurrentSession() {
		// Unlike endSession, this runs at once on the caller's thread. It clears the field, so
		// isChatConnected returns false afterwards.
		if (mCSPortalSession != null) {
			mCSPortalSession.endSession();
			mCSPortalSession = null;
		}
	}

	/**
	 * Checks whether the chat of the current session is connected.
	 * 
	 * @return false if there is no session
	 */
	public boolean isChatConnected() {
		return mCSPortalSession == null ? false : mCSPortalSession.isChatConnected();
	}

	/**
	 * Ensures that a Runnable is queued in the mNetworkingExecutor.
	 * 
	 * @param runnable
	 *            the Runnable to execute
	 */
	public void execute(Runnable runnable) {
		// This skips the shutdown check and the error handling of executeNotifyError. After
		// onDestroy the executor rejects the task with a RejectedExecutionException.
		mNetworkingExecutor.execute(runnable);
	}

	/**
	 * Queues a Runnable in the mNetworkingExecutor unless it has been shut
	 * down.
	 * 
	 * @param runnable
	 *            the Runnable to execute
	 */
	private void executeNotifyError(Runnable runnable) {
		// The executor is final and set at construction. Tasks submitted after shutdown are
		// dropped without any notice.
		if (mNetworkingExecutor != null && !mNetworkingExecutor.isShutdown() && !mNetworkingExecutor.isTerminated()) {
			mNetworkingExecutor.execute(() -> doExecuteNotifyError(runnable));
		}
	}

	/**
	 * Runs a Runnable. If it throws, the chat screen is opened.
	 * 
	 * @param runnable
	 *            the Runnable to run.
	 */
	private void doExecuteNotifyError(Runnable runnable) {
		try {
			// Any RuntimeException from the session call is swallowed. It is never passed to the
			// UI, and MainChatActivity is launched instead.
			runnable.run();
		} catch (Exception ex) {
			Intent intent = new Intent(this, MainChatActivity.class);
			// A Service context can only start an activity with FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/** Runs a queued task of the service the way the service does (DispatchRunnable kind 7). */
	public static void invokeNotifyError(CSPortalChatService service, Runnable runnable) {
		// Runs the task at once on the calling thread, with the same error handling but without
		// queueing.
		service.doExecuteNotifyError(runnable);
	}

	public ArrayList<ChatUserData> getChatUserData() {
		return chatUserData;
	}

	public void addTranscript(ChatUserData data) {
		// The entry is stored before the notification check and the "chat_filter" broadcast, so a
		// receiver that reads getChatUserData already finds it.
		chatUserData.add(data);
		Intent intent = new Intent("chat_filter");
		intent.putExtra("chat_Broadcast", data);
		checkIfAppInBackground();
		sendBroadcast(intent);
	}

	public void getClearData() {
		if (chatUserData != null && chatUserData.size() > 0) {
			chatUserData.clear();
		}
	}

	private void canTypeMessage(boolean type) {
		// Tells the chat UI whether typing is allowed. personEntered and agentAvailable send true,
		// and callCloseReceived sends false.
		Intent intent = new Intent("chat_type_allowed_filter");
		intent.putExtra("allowedType", type);
		sendBroadcast(intent);
	}

	private void checkIfAppInBackground() {

		// While the app is in the background, every transcript entry posts notification id 3. Each
		// entry replaces the previous one, and setOnlyAlertOnce keeps the sound to the first alert
		// while it is still shown.
		if (isAppBackground) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("notificationIntent", true);
			// All three notification methods build the same intent with request code 0, so
			// FLAG_UPDATE_CURRENT updates one shared PendingIntent.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			notificationManager = (NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplication(),
					"ChatTranscript Local Notifications");
			builder.setSmallIcon(R.mipmap.ic_noti_small);
			builder.setColor(this.getColor(R.color.colorIcon));
			// When StringResources.strings is null, the title and text stay empty strings.
			JSONObject jsonCache = StringResources.strings;
			String invoiceString = "";
			if (jsonCache != null) {
				invoiceString = jsonCache.optString("app_name_without_italics");
			}
			builder.setContentTitle(invoiceString);

			NotificationCompat.BigTextStyle bigTS = new NotificationCompat.BigTextStyle();
			String invoiceStringTitle = "";
			if (jsonCache != null) {
				invoiceStringTitle = jsonCache.optString("received_message_representative");
			}
			bigTS.bigText(invoiceStringTitle);
			builder.setStyle(bigTS);

			String contentText = "";
			if (jsonCache != null) {
				contentText = jsonCache.optString("received_message_representative");
			}
			builder.setContentText(contentText);
			builder.setAutoCancel(true);
			builder.setOnlyAlertOnce(true);
			builder.setSound(soundUri);
			builder.setContentIntent(pendingIntent);
			builder.setGroup("nj_ezpass");
			builder.setPriority(Notification.PRIORITY_HIGH);
			final AudioAttributes att = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION)
					.build();
			NotificationChannel notificationChannel = new NotificationChannel("ChatTranscript Local Notifications",
					"ChatTranscript Local Notifications", NotificationManager.IMPORTANCE_HIGH);
			notificationChannel.setDescription("ChatTranscript Local Notifications");
			notificationChannel.enableVibration(true);
			notificationChannel.enableLights(true);
			notificationChannel.setSound(soundUri, att);
			// Creating a channel whose id already exists does not change the importance or sound
			// that the channel already has.
			notificationManager.createNotificationChannel(notificationChannel);
			notificationManager.notify(3, builder.build());

		}
	}

	/**
	 * Adds the entered person to the transcript, saves the connected state and
	 * allows typing.
	 *
	 * @param id
	 * @param personEntered
	 *            ChatUserData - Chat Response Object
	 *
	 */
	@Override
	public void personEntered(String id, ChatUserData personEntered) {
		// The entry is added first. The connected text is then saved to preferences and typing is
		// enabled. callJoined is routed through here as well.
		addTranscript(personEntered);
		String personentered="";
		if (StringResources.strings != null) {
			personentered = StringResources.strings.optString("Connected_to_Representative");
		}
		csPortalSharedprefences.saveState(personentered);
		canTypeMessage(true);
	}

	@Override
	public void personLeft(String id, ChatUserData personentered) {
		addTranscript(personentered);
	}

	@Override
	public void callInitiated(String id, ChatUserData callInitiated) {
		addTranscript(callInitiated);
	}

	@Override
	public void agentAvailable() {
		canTypeMessage(true);
	}

	@Override
	public void callJoined(String id, ChatUserData joined) {
		personEntered(id, joined);
	}

	/**
	 * Reentry and wrap-up events are ignored.
	 */
	@Override
	public void callReentered(String id, ChatUserData reentered, boolean auth) {
	}

	@Override
	public void chatReceived(String id, String chat, ChatUserData chatReceived) {
		addTranscript(chatReceived);
	}

	@Override
	public void callWrapped(String id, String wrapped) {
	}

	@Override
	public void callCloseReceived() {
		canTypeMessage(false);
	}

	@Override
	public void connectionChanged(boolean connected) {
		// Forwards the connection state to the UI in the "connected" extra of a "chat_connection"
		// broadcast.
		sendBroadcast(new Intent("chat_connection").putExtra("connected", connected));
	}

	@Override
	public void callConnected(String id, ChatUserData connected) {
		// After the entry is recorded, postCallConnected queues a report back to the session on
		// the networking executor.
		addTranscript(connected);
		postCallConnected();
	}

	/*
	 * If the server disconnects the chat
	 */
	@Override
	public void callDisconnected(String id, ChatUserData disconnected) {

		// The UI is told through "chat_disconnect", the disconnected text is saved to preferences,
		// and a callClose is queued. mCSPortalSession itself stays set.
		Intent intent = new Intent("chat_disconnect");
		intent.putExtra("chat_disconnected", disconnected);
		sendBroadcast(intent);
		String disconnectedStr="";
		if (StringResources.strings != null) {
			disconnectedStr = StringResources.strings.optString("Disconnected");
		}
		csPortalSharedprefences.saveState(disconnectedStr);
		callClose();
	}

	@Override
	public void typingStatusReceived(String id, String status, String text) {
		Intent intent = new Intent("typing_filter");
		intent.putExtra("typingState", status);
		intent.putExtra("displayMessage", text);
		sendBroadcast(intent);
	}

	@Override
	public void urlReceived(String id, String url, String hello, ChatUserData data) {
		addTranscript(data);
	}

	@Override
	public void callFailed(String error) {
		// Both calls are queued, so the close runs before the session ends.
		callClose();
		endSession();
	}

	public void cancelNotifications() {
		if (notificationManager != null) {
			// These ids match the notify calls: 1 is the additional-time warning, 2 is the
			// disconnect notice and 3 is a new transcript entry.
			notificationManager.cancel(1);
			notificationManager.cancel(2);
			notificationManager.cancel(3);
		}
	}

	/**
	 * Marks the app as in background and starts the inactivity timer.
	 */
	public void startCountDownTimer() {
		isAppBackground = true;
		// The timer runs for 180000 ms and ticks every 1000 ms. The warning fires when a tick
		// lands in the window between 59000 and 60000 ms remaining, which is about 120 s into the
		// background period.
		countDownTimer = new CountDownTimer(180 * 1000, 1000) {

			public void onTick(long millisUntilFinished) {

				if (millisUntilFinished > 59000 && millisUntilFinished < 60000) {
					JSONObject jsonCache = StringResources.strings;
					String invoiceString = "";
					if (jsonCache != null) {
						invoiceString = jsonCache.optString("additional_time");
					}
					triggerLocalNotification(invoiceString);

				}
			}

			// When the 180 s are over, a disconnect notice is posted and a callDisconnect is
			// queued, which does nothing if there is no session.
			public void onFinish() {
				JSONObject jsonCache = StringResources.strings;
				String invoiceString = "";
				if (jsonCache != null) {
					invoiceString = jsonCache.optString("chat_session_disconnected");
				}
				triggerLocalDisconnectNotification(invoiceString);
				callDisconnect();
			}

		}.start();
	}

	/**
	 * Marks the app as in foreground and cancels the inactivity timer.
	 */
	public void stopCountDownTimer() {
		isAppBackground = false;
		// countDownTimer stays null until the first startCountDownTimer, so it is only cancelled
		// once one exists.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	public void startSession(String url, String cookie, String alias) {
		// Any previous session is ended synchronously. The base URL comes from the
		// "prefcsportalurl" preference, falling back to ServerConfig.url(...), and
		// "/csportal/cometd" is appended. The new session does not connect until startChat runs.
		endCurrentSession();
		String baseURL = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("prefcsportalurl", ServerConfig.url("https://chat.tollservice.example"));
		String targetUrl = baseURL + "/csportal/cometd";
		mCSPortalSession = new CSPortalSession(targetUrl, mHttpClient, "CSPortalChatService", cookie, alias);
	}

	/**
	 * Triggers a local notification that additional time is added in the chat
	 * session.
	 */
	private void triggerLocalNotification(String match) {
		/* Intent to pass to NotificationManager */
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("notificationIntent", true);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		notificationManager = (NotificationManager) getSystemService(
				Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplication(),
				"ChatTranscript Local Notifications");
		builder.setSmallIcon(R.mipmap.ic_noti_small);
		builder.setColor(this.getColor(R.color.colorIcon));
		JSONObject jsonCache = StringResources.strings;
		String invoiceString = "";
		if (jsonCache != null) {
			invoiceString = jsonCache.optString("app_name");
		}
		// Only this notification passes its title through Html.fromHtml; the other two set the
		// title as a plain string.
		builder.setContentTitle(Html.fromHtml(invoiceString));

		NotificationCompat.BigTextStyle bigTS = new NotificationCompat.BigTextStyle();
		bigTS.bigText(match);
		builder.setStyle(bigTS);

		builder.setContentText(match);
		builder.setAutoCancel(true);
		builder.setSound(soundUri);
		builder.setContentIntent(pendingIntent);
		builder.setGroup("nj_ezpass");
		builder.setPriority(Notification.PRIORITY_HIGH);
		final AudioAttributes att = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();
		NotificationChannel notificationChannel = new NotificationChannel("ChatTranscript Local Notifications",
				"ChatTranscript Local Notifications", NotificationManager.IMPORTANCE_HIGH);
		notificationChannel.setDescription("ChatTranscript Local Notifications");
		notificationChannel.enableVibration(true);
		notificationChannel.enableLights(true);
		notificationChannel.setSound(soundUri, att);
		notificationManager.createNotificationChannel(notificationChannel);
		// Id 1 is used here, so a repeated warning replaces the earlier one.
		notificationManager.notify(1, builder.build());
	}

	/**
	 * Triggers a local notification that the chat session has been
	 * disconnected.
	 */
	private void triggerLocalDisconnectNotification(String match) {
		/* Intent to pass to NotificationManager */
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("notificationIntent", true);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		notificationManager = (NotificationManager) getSystemService(
				Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplication(),
				"ChatTranscript Local Notifications");
		builder.setSmallIcon(R.mipmap.ic_noti_small);
		builder.setColor(this.getColor(R.color.colorIcon));
		JSONObject jsonCache = StringResources.strings;
		String invoiceString = "";
		if (jsonCache != null) {
			invoiceString = jsonCache.optString("app_name_without_italics");
		}
		builder.setContentTitle(invoiceString);

		NotificationCompat.BigTextStyle bigTS = new NotificationCompat.BigTextStyle();
		bigTS.bigText(match);
		builder.setStyle(bigTS);

		builder.setContentText(match);
		builder.setAutoCancel(true);
		builder.setSound(soundUri);
		builder.setContentIntent(pendingIntent);
		builder.setGroup("nj_ezpass");
		builder.setPriority(Notification.PRIORITY_HIGH);

		final AudioAttributes att = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();
		NotificationChannel notificationChannel = new NotificationChannel("ChatTranscript Local Notifications",
				"ChatTranscript Local Notifications", NotificationManager.IMPORTANCE_HIGH);
		notificationChannel.setDescription("ChatTranscript Local Notifications");
		notificationChannel.enableVibration(true);
		notificationChannel.enableLights(true);
		notificationChannel.setSound(soundUri, att);
		notificationManager.createNotificationChannel(notificationChannel);
		// Id 2 is used here, separate from the warning and the message notifications, so all three
		// can be shown at the same time.
		notificationManager.notify(2, builder.build());
	}
}
