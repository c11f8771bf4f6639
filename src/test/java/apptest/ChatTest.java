/*
 * Tests live chat by driving the app through AppDriver against the chat server replacement. Each
 * scenario logs in with the chat server's clock pinned, opens Contact Us from More, and then
 * checks the screen text together with what the chat server recorded: its calls, their user,
 * account, transcript and end. The download test stands in for the system file picker by hand, and
 * the session test pushes the main looper forward by minutes.
 */
package apptest;

import com.google.android.material.tabs.TabLayout;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live chat with an agent (F1), against the chat server replacement: in and out of chat hours, and a dropped connection. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Logs in at the given time and opens Contact Us from More. */
    private static AppDriver contactUsAt(String instant) {
        AppDriver app = LoginTest.loginScreen();
        // The chat server judges chat hours by this fixed clock, not the real one, so the in-hours
        // and out-of-hours cases give the same result whenever the test runs.
        AppDriver.server().chat.clock = Clock.fixed(Instant.parse(instant), ZoneOffset.UTC);
        LoginTest.logIn(app, "dwhitfield", "Tolls#2026");
        // Waiting for no dialog matters: while one shows, view() and clickText() search the dialog
        // instead of the tabs.
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana") && app.dialog() == null);
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(4).select();
        app.await("More", () -> app.shows("Contact Us"));
        app.clickText("Contact Us");
        app.settle();
        return app;
    }

    /** In chat hours (a Wednesday, 10:00 in New York), opens the chat and asks a question. */
    private static AppDriver chatWithAgent() {
        AppDriver app = contactUsAt("2026-12-16T15:00:00Z");
        app.clickText("Live Chat");
        app.await("the chat", () -> app.shows("Enter a detailed question here"));
        send(app, "Why was I charged twice?");
        app.await("the agent's answer", () -> app.shows("Connected to a Representative")
                && app.shows("you asked: \"Why was I charged twice?\""));
        return app;
    }

    private static void send(AppDriver app, String message) {
        app.type(R.id.textChatMessage, message);
        // The field's end icon is the send button; typing alone sends nothing.
        app.click(R.id.text_input_end_icon);
    }

    @Test
    public void theAgentAnswersEachMessageAndTheEndedChatOffersTheTranscript() {
        AppDriver app = chatWithAgent();
        send(app, "Can you refund one?");
        // The typing notice shows before the answer, so waiting for it first proves both appear.
        app.await("the agent typing", () -> app.shows("Alex is typing..."));
        app.await("the second answer", () -> app.shows("About \"Can you refund one?\""));

        // Only one chat was opened in this test, so the server's first recorded call is this one.
        ChatServer.Call call = AppDriver.server().chat.calls.get(0);
        assertEquals("dwhitfield", call.user);
        assertEquals("100234567", call.account);
        assertTrue(call.transcript.toString(), call.transcript.contains("Dana: Can you refund one?"));

        app.clickText("Exit");
        app.clickText("Yes");
        app.await("the transcript offer", () -> app.shows("Download Chat Transcript") && app.shows("Take Our Survey"));
        // The server marks the call ended on its own; await polls until the app's exit has reached
        // it.
        app.await("the call's end", () -> call.ended);
    }

    /** Downloads the transcript to a new document, the picker covering the screen meanwhile as on a device. */
    private static String download(AppDriver app, String name) {
        app.clickText("Download Chat Transcript");
        app.settle();
        Activity chat = app.activity();
        // The picker intent names no component, so AppDriver records it in outside and starts no
        // activity. lifecycle is private and is called here to pause and stop the chat screen, as
        // a covering picker would.
        ReflectionHelpers.callInstanceMethod(app, "lifecycle", ClassParameter.from(Activity.class, chat), ClassParameter.from(boolean.class, false));
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F" + name);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Whatever the app writes to this document URI lands in the byte stream, which becomes the
        // returned text.
        shadowOf(chat.getContentResolver()).registerOutputStream(document, written);
        // The last outside intent is the picker request; answering it with RESULT_OK and the URI
        // is what the picker returns on a device.
        shadowOf(chat).receiveResult(app.outside.get(app.outside.size() - 1), Activity.RESULT_OK, new Intent().setData(document));
        ReflectionHelpers.callInstanceMethod(app, "lifecycle", ClassParameter.from(Activity.class, chat), ClassParameter.from(boolean.class, true));
        app.settle();
        return written.toString();
    }

    @Test
    public void aSecondDownloadWritesTheTranscriptToTheNewDocumentToo() {
        AppDriver app = chatWithAgent();
        app.clickText("Exit");
        app.clickText("Yes");
        app.await("the transcript offer", () -> app.shows("Download Chat Transcript"));
        String first = download(app, "first.txt");
        assertTrue(first, first.contains("you asked: \"Why was I charged twice?\""));
        assertTrue(app.screen(), app.shows("Download Chat Transcript"));
        // The second download must write the same transcript as the first, to the new document.
        assertEquals(first, download(app, "second.txt"));
    }

    @Test
    public void outOfHoursTheAppSaysChatIsNotAvailable() {
        AppDriver app = contactUsAt("2026-12-17T02:00:00Z");
        // Out of hours, Contact Us offers no Live Chat entry at all.
        assertFalse(app.screen(), app.shows("Live Chat"));
        app.back();
        ((TabLayout) app.view(R.id.tabLayout)).getTabAt(0).select();
        app.await("Home", () -> app.shows("Dana") && app.dialog() == null);
        app.click(R.id.chat_btn);
        app.await("the notice", () -> app.shows("Live chat is not available right now."));
        // No call reaching the server shows the notice came from the app's own hours check.
        assertTrue(AppDriver.server().chat.calls.isEmpty());
    }

    @Test
    public void aDroppedConnectionIsToldInTheTranscriptAndSoIsItsReturn() {
        AppDriver app = chatWithAgent();
        // While this flag is set, the chat server behaves as if the connection is lost; clearing
        // it lets the app reconnect.
        AppDriver.server().chat.dropped = true;
        app.await("the lost connection", () -> app.shows("No internet connection."));
        AppDriver.server().chat.dropped = false;
        app.await("the connection back", () -> app.shows("Connection restored."));
        send(app, "Still there?");
        app.await("the answer after it", () -> app.shows("About \"Still there?\""));
    }

    @Test
    public void aLongChatKeepsTheAppSessionAlive() {
        AppDriver app = chatWithAgent();
        // Thirteen minutes is less than the app's fifteen-minute session timer, so the session is
        // still alive when the chat screen extends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(13));
        app.await("the extended session", () -> ShadowLog.getLogsForTag("ChatTranscriptFragment").stream()
                .anyMatch(log -> log.msg.equals("extendSession: session extended")));
        // One server session means the extension kept the existing login instead of starting a new
        // one.
        assertEquals(1, AppDriver.server().state.sessions.size());
        assertFalse(AppDriver.server().chat.calls.get(0).ended);
    }
}
