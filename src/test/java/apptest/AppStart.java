package apptest;

import com.google.android.material.tabs.TabLayout;
import com.rentatro.ezpassnj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see the README): starts the app from its launcher under Robolectric, against the server
 * replacement, prints what the screen shows, then carries out the steps given in the system property "steps"
 * (separated by ';'), printing the screen after each:
 * click:TEXT (the view that shows TEXT), tap:ID (the view with that id), type:ID=TEXT, tab:N (the Nth tab of the
 * main screen, from 0), scroll:ID (a list to its end), back, wait:TEXT (until the screen shows TEXT),
 * pick:ID=TEXT (the item TEXT of a drop-down), finger (a finger on the sensor), attach:NAME (a PDF of that name from
 * the file picker), card:NUMBER (the card number typed into the tokenizer page).
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws java.io.IOException {
        AppDriver app = AppDriver.launch();
        print("start", app);
        String steps = System.getProperty("steps", "");
        for (String raw : steps.split(";")) {
            String step = raw.trim();
            if (step.isEmpty()) {
                continue;
            }
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1).trim();
            switch (verb) {
                case "click":
                    app.clickText(arg);
                    break;
                case "tap":
                    app.click(id(arg));
                    break;
                case "type":
                    app.type(id(arg.substring(0, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1));
                    break;
                case "tab":
                    ((TabLayout) app.view(R.id.tabLayout)).getTabAt(Integer.parseInt(arg)).select();
                    break;
                case "pick":
                    app.pick(id(arg.substring(0, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1));
                    break;
                case "scroll":
                    app.scroll(id(arg));
                    break;
                case "back":
                    app.back();
                    break;
                case "finger":
                    AppDriver.finger();
                    break;
                case "attach":
                    DisputesTest.attach(app, arg);
                    break;
                case "card":
                    PaymentsTest.typeCard(app, arg);
                    break;
                case "wait":
                    app.await("\"" + arg + "\"", () -> app.shows(arg));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step: " + step);
            }
            app.settle();
            print(step, app);
        }
    }

    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No view id " + name, e);
        }
    }

    private static void print(String step, AppDriver app) {
        System.out.println("\n---- after: " + step + "\n" + app.screen());
    }
}
