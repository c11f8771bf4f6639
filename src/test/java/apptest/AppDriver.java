package apptest;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.material.textfield.TextInputLayout;
import com.rentatro.apollo.ui.CMDropDownView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalService;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.base.SplashActivity;
import com.rentatro.njezpass.presentation.utils.MyFirebaseMessagingService;
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import tollserver.TollServer;
import unnamed.ServerConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: starts it from its launcher against the server replacement, follows the
 * activities it starts, types, clicks, and reads what the screen shows (the current activity, or the dialog on
 * top of it).
 */
public final class AppDriver {

    private static TollServer server;

    /** The server replacement, started once per test run; the app's server setting points at it. */
    public static synchronized TollServer server() {
        if (server == null) {
            try {
                server = TollServer.start(TollServer.DEFAULT_DATA);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ServerConfig.PROPERTY, server.baseUrl());
        }
        return server;
    }

    private Activity current;
    /** The activities under the current one, latest on top. */
    private final Deque<Activity> below = new ArrayDeque<>();
    /** The intents the app handed to other apps (a PDF viewer, the browser, the dialer), in order. */
    public final List<Intent> outside = new ArrayList<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** The activities started for a result: each hands one back when it finishes (cancelled unless it set one). */
    private final Set<Intent.FilterComparison> forResult = new HashSet<>();

    /**
     * Starts the app from its launcher with the server's state fresh from the data file, and with FileProvider's roots
     * read from this test's files folder (it keeps them in a static cache), as a new process does.
     */
    public static AppDriver launch() {
        try {
            server().reset();
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            // A test with its own shadows runs in another sandbox with its own server: point the app at this one.
            System.setProperty(ServerConfig.PROPERTY, server.baseUrl());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A new process has no session timer: one that an earlier test's touch started would log this test out when
        // its 15 minutes run out.
        if (NJEZPassApplication.sessionTimer != null) {
            NJEZPassApplication.sessionTimer.cancel();
        }
        bindServices();
        // What the manifest's startup provider does on a device (Robolectric starts no content providers), once a run.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        // The messaging host hands the app its device token at the first start, as on a device.
        new MyFirebaseMessagingService().onNewToken("fcm-robolectric-device");
        AppDriver driver = new AppDriver();
        driver.current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        driver.settle();
        return driver;
    }

    /**
     * Lets the app bind to its own chat service and its chat request service as a device does (Robolectric hands a
     * bound connection no binder unless told which service answers).
     */
    private static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CSPortalChatService.class);
        IBinder binder = Robolectric.setupService(CSPortalChatService.class).onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        Intent requests = new Intent(app, CSPortalService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(requests, requests.getComponent(),
                Robolectric.setupService(CSPortalService.class).onBind(requests));
    }

    /**
     * A finger on the sensor: the device has one enrolled (Robolectric's biometric manager stands for the sensor),
     * and a biometric prompt that shows accepts it.
     */
    public static void finger() {
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        }
    }

    public Activity activity() {
        return current;
    }

    /** Runs what is due on the main thread, lets delayed work and server answers come in, follows new activities. */
    public void settle() {
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            follow();
            sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the condition holds, or fails after about ten seconds. */
    public void await(String what, BooleanSupplier condition) {
        for (int round = 0; round < 400; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            follow();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(25);
        }
        throw new AssertionError("Timed out waiting for " + what + "; the screen shows:\n" + screen());
    }

    private void follow() {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(current).getNextStartedActivityForResult()) != null; ) {
            if (started.requestCode >= 0) {
                forResult.add(new Intent.FilterComparison(started.intent));
            }
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() == null) {
                outside.add(next);
                next = shadowOf(current).getNextStartedActivity();
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                below.push(current);
                lifecycle(current, false);
                ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next).setup();
                controllers.put(started.get(), started);
                current = started.get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            next = shadowOf(current).getNextStartedActivity();
        }
        // A finished activity gives way to the one below it, handing it the result it set (or, started for a result,
        // none: cancelled, as Android does).
        while (current.isFinishing() && !below.isEmpty()) {
            Activity done = current;
            current = below.pop();
            if (forResult.remove(new Intent.FilterComparison(done.getIntent())) || shadowOf(done).getResultIntent() != null) {
                shadowOf(current).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            lifecycle(current, true);
        }
    }


    /** An activity that another covers is paused and stopped; it is restarted and resumed when it shows again. */
    private void lifecycle(Activity activity, boolean showsAgain) {
        ActivityController<? extends Activity> controller = controllers.get(activity);
        if (controller != null && !activity.isFinishing()) {
            if (showsAgain) {
                controller.restart().resume();
            } else {
                controller.pause().stop();
            }
        }
    }

    /** The dialog showing on top (the last shown of those still showing), or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && ours(shown.get(i).getContext())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** False for an activity of an earlier test (a late answer may still show a dialog there). */
    private boolean ours(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current || below.contains(context);
    }

    /** The popup window showing on top (a drop-down list), or null. */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private View root() {
        if (popup() != null) {
            return popup().getContentView();
        }
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /**
     * The texts the screen shows, one per line: text views, buttons, fields (with their labels) and switches; then
     * those of the dialog on top, if one shows.
     */
    public String screen() {
        List<String> lines = new ArrayList<>();
        lines.add("== " + current.getClass().getSimpleName());
        collect(current.getWindow().getDecorView(), lines);
        if (popup() != null) {
            lines.add("== popup");
            collect(popup().getContentView(), lines);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            lines.add("== dialog");
            collect(dialog.getWindow().getDecorView(), lines);
        }
        return String.join("\n", lines);
    }

    public boolean shows(String text) {
        return screen().contains(text);
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            lines.add("[" + (edit.getHint() == null ? "" : edit.getHint()) + ": " + edit.getText() + "]");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String checked = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " (on)" : " (off)") : "";
                lines.add(text.toString().trim() + checked);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    /** The view with this id, on the dialog on top or else on the activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        T view = (T) topmost(root(), id);
        if (view == null) {
            view = (T) topmost(current.getWindow().getDecorView(), id);
        }
        if (view == null) {
            view = current.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("No view " + current.getResources().getResourceEntryName(id) + " on:\n" + screen());
        }
        return view;
    }

    /** The visible view with this id that is drawn last (on top, where screens are stacked), or null. */
    private static View topmost(View view, int id) {
        // A pager's pages beside the one it shows are off the screen.
        if (view.getVisibility() != View.VISIBLE || view.getParent() instanceof ViewPager
                && pagePosition(view) != ((ViewPager) view.getParent()).getCurrentItem()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = topmost(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.getId() == id ? view : null;
    }

    /** The position of a pager's page, as the pager records it in the page's layout params. */
    private static int pagePosition(View page) {
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types into a field: a text input (its edit text), an edit text, or the card field (see typeCard). */
    public void type(int id, String text) {
        View view = view(id);
        if (view instanceof CardTokenizerView) {
            typeCard((CardTokenizerView) view, text);
            return;
        }
        EditText edit = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does the card field page's part (Robolectric's WebView runs no script): posts the number to the tokenizer
     * URL the page is given and hands the answer to the app through the page's interface.
     */
    private void typeCard(CardTokenizerView field, String number) {
        JsonObject reply;
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(ServerConfig.url(CardTokenizerView.TOKENIZER_URL)))
                    .POST(HttpRequest.BodyPublishers.ofString("{\"account\":\"" + number + "\"}")).build();
            reply = JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        boolean ok = reply.get("errorcode").getAsInt() == 0;
        field.onTokenReceived(ok ? reply.get("token").getAsString() : null, ok ? null : reply.get("message").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view; a text input (a drop-down) is clicked in its edit text, as a finger does. */
    public void click(int id) {
        View view = view(id) instanceof TextInputLayout ? ((TextInputLayout) view(id)).getEditText() : view(id);
        if (!view.isEnabled()) {
            throw new AssertionError("View " + current.getResources().getResourceEntryName(id) + " is disabled");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the visible view that shows exactly this text (a button of a dialog or a screen, a list row). */
    public void clickText(String text) {
        View view = find(root(), shown -> shown instanceof TextView
                && text.contentEquals(((TextView) shown).getText().toString().trim()));
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + text + "\" on:\n" + screen());
        }
        // A text in a list's row: the row takes the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view that shows and matches, depth first. */
    static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an item of a drop-down field as a user does: opens its list and clicks the item that shows this text. */
    public void pick(int id, String item) {
        CMDropDownView dropDown = view(id);
        dropDown.getEditText().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list binds only the rows it shows: scroll it to the item first.
        View list = dropDown.getPopWindow() == null ? null : find(dropDown.getPopWindow().getContentView(), shown -> shown instanceof RecyclerView);
        if (list != null) {
            ((RecyclerView) list).scrollToPosition(dropDown.getDataSet().indexOf(item));
            shadowOf(Looper.getMainLooper()).idle();
        }
        View found = dropDown.getPopWindow() == null ? null : find(dropDown.getPopWindow().getContentView(), shown -> shown instanceof TextView
                && item.contentEquals(((TextView) shown).getText().toString().trim()));
        if (found == null) {
            throw new AssertionError("No item \"" + item + "\" in " + dropDown.getDataSet());
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls a list or a scrolling view to its end, as a user swipes up. The window's scroll listeners hear
     * of it as after the next drawn frame, which Robolectric does not draw.
     */
    public void scroll(int id) {
        view(id).scrollBy(0, 1_000_000);
        ReflectionHelpers.callInstanceMethod(view(id).getViewTreeObserver(), "dispatchOnScrollChanged");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses Back on the current activity. */
    public void back() {
        current.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
