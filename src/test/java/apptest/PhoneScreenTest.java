package apptest;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in on a phone of 360x740 dp, by touch from the first screen: the privacy and notification dialogs,
 * sign-in, each tab, a row of a list and the log-out dialog. Each control touched, and each control the screens on
 * the way show, has a size and lies on the screen (or in a view that scrolls it into sight), and takes the touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenTest {

    @Test
    public void theWayInIsOnTheScreenAndTakesTouches() {
        AppDriver app = AppDriver.launch();
        app.await("the privacy dialog", () -> app.shows("I Agree"));
        touch(shown(app, "I Agree"));
        app.await("the notifications question", () -> app.shows("Don't Allow"));
        touch(shown(app, "Don't Allow"));
        app.await("the login screen", () -> app.activity() instanceof LoginActivity && app.dialog() == null
                && app.activity().getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).contains("is_push_notification_enabled"));
        touch(app.view(R.id.et_userName));
        app.type(R.id.et_userName, "dwhitfield");
        touch(app.view(R.id.et_password));
        app.type(R.id.et_password, "Tolls#2026");
        touch(app.view(R.id.btn_login));
        app.await("Home", () -> app.activity() instanceof MainActivity && app.shows("Dana"));
        String[] tabs = {"Transactions", "Account #100234567", "Notifications", "Log Out"};
        for (int tab = 1; tab <= 4; tab++) {
            String shows = tabs[tab - 1];
            touch(((TabLayout) app.view(R.id.tabLayout)).getTabAt(tab).view);
            app.await("tab " + tab, () -> app.shows(shows));
            if (tab == 2) {
                touch(app.view(R.id.txt_vehicles));
                app.await("the vehicles", () -> app.shows("KLM4821"));
                app.back();
                app.await("My Account", () -> app.shows("Account #100234567"));
            }
        }
        touch(app.view(R.id.tv_logout));
        app.await("the question", () -> app.shows("Are you sure you want to sign out?"));
        touch(shown(app, "Log Out"));
        app.await("the login screen", () -> app.activity() instanceof LoginActivity && app.dialog() == null);
    }

    private static View shown(AppDriver app, String text) {
        View root = app.dialog() != null ? app.dialog().getWindow().getDecorView() : app.activity().getWindow().getDecorView();
        return AppDriver.find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText().toString().trim()));
    }

    /**
     * A finger on the middle of the view (a field: of its edit text; a row's text: of its row), once scrolled into sight as a user does: the
     * screen's controls must be on it, and the view must take the touch (a view covering it would).
     */
    private static void touch(View view) {
        if (view instanceof TextInputLayout) {
            view = ((TextInputLayout) view).getEditText();
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        controls(view.getRootView(), view.getRootView(), false);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name(view) + " at " + at[0] + "," + at[1] + " lies off the screen", at[1] + view.getHeight() <= view.getRootView().getHeight());
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        assertTrue(name(view) + " takes no touch at " + x + "," + y, view.isPressed());
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every control the window shows has a size and lies inside the window's width, and its height unless it scrolls. */
    private static void controls(View view, View window, boolean scrolls) {
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        // A pager's pages beside the one it shows lie beside the screen.
        if (view.getVisibility() != View.VISIBLE || parent instanceof ViewPager
                && (view.getRight() <= parent.getScrollX() || view.getLeft() >= parent.getScrollX() + parent.getWidth())) {
            return;
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1],
                    view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                            && (scrolls || at[1] >= 0 && at[1] + view.getHeight() <= window.getHeight()));
        }
        if (view instanceof ViewGroup) {
            boolean scrolling = scrolls || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), window, scrolling);
            }
        }
    }

    private static String name(View view) {
        return view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId()));
    }
}
