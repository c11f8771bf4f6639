/*
 * Base activity that the app's screens extend, supplying lifecycle plumbing and shared UI helpers.
 * onCreate inflates the subclass layout, may bind the chat service depending on a feature-flag
 * string, calls initViews, and sets up an edge-to-edge window whose content is padded by the
 * system-bar insets. The loading-dialog field is shared by showLoading, dismissLoadingDialog,
 * onPause and onDestroy, and the chat service is used by the pause/resume timer calls and by
 * logout. Static dialog builders all check that the activity is still alive before showing, and
 * several public methods are thin aliases over them. User interaction restarts a shared inactivity
 * timer, and the request manager follows onStart/onStop.
 */
package unnamed;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService;
import com.rentatro.njezpass.presentation.avayachat.utils.CSPortalSharedprefences;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.Timer;

import org.json.JSONObject;

import com.octo.android.robospice.SpiceManager;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalService;

/**
 * Base of the app's activities: layout + initViews template, chat-service binding, edge-to-edge window,
 * loading dialog, the common alert dialogs, navigation helpers, the 15-minute inactivity logout and
 * logout itself.
 */
public abstract class CsBaseActivity extends AppCompatActivity {

    /**
     * The single loading dialog. showLoading reuses it while its owner activity is alive, and
     * onPause and onDestroy cancel it and null it, so the next showLoading builds a fresh one.
     */
    public ProgressDialog progressDialog;

    /**
     * Chat service reached through chatServiceConnection; every use in this class null-checks it
     * first.
     */
    public CSPortalChatService chatService;

    public CSPortalSharedprefences sharedPrefs;

    /**
     * Read by onDestroy to decide whether unbindService is needed; this class only resets it to
     * false after unbinding.
     */
    public boolean isServiceBound = false;

    public boolean isChatEnabled = false;

    public boolean isSessionActive = false;

    /**
     * Request manager bound to CSPortalService; started in onStart and asked to stop in onStop, so
     * requests run only while the activity is visible.
     */
    public final SpiceManager spiceManager = new SpiceManager(CSPortalService.class);

    public final SpiceManager getSpiceManager() {
        return spiceManager;
    }

    /**
     * Layout resource that onCreate passes to setContentView before initViews runs.
     */
    public abstract int getLayoutId();

    /**
     * Called from onCreate after setContentView, so subclasses can look up views here.
     */
    public abstract void initViews();


    /**
     * One connection object for the activity's lifetime, so onDestroy unbinds the same instance
     * that onCreate bound.
     */
    public final ChatServiceConnection chatServiceConnection = new ChatServiceConnection(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Preferences are created before initViews, so subclasses can use sharedPrefs in
        // initViews; logout also depends on this being non-null.
        sharedPrefs = new CSPortalSharedprefences(this);
        FeatureFlag chatFeature = FeatureFlag.CHAT_UPDATE;
        // The flag string holds one character per feature at the index given by getValue(). For
        // example, with index 3, "0001" binds the service, "0000" skips it, and a null string or
        // one shorter than four characters also binds it.
        String featureFlags = AccessibilityUtils.featureFlags;
        // Bind the chat service unless the feature flag string explicitly disables it
        if (featureFlags == null || featureFlags.length() <= chatFeature.getValue()
                || '1' == featureFlags.charAt(chatFeature.getValue())) {
            Intent chatIntent = new Intent(this, CSPortalChatService.class);
            bindService(chatIntent, chatServiceConnection, Context.BIND_AUTO_CREATE);
        }
        // Runs after setContentView and the service bind call, but before the insets listener is
        // attached.
        initViews();
        setStatusBarColor();
        // The insets listener goes on the root content view, whose background is painted black
        // below: the content is padded clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        // The decor view is painted black, so the areas behind the system bars show black once the
        // content is padded.
        getWindow().getDecorView().setBackgroundColor(getColor(R.color.colorBlack));
    }

    private void setStatusBarColor() {
        // Turning off decor fitting lets the content draw behind the system bars; the insets
        // listener in onCreate then adds the matching padding back.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        // Light status-bar icons (the bars sit on the dark app background).
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightStatusBars(false);

    }

    @Override
    public void onDestroy() {
        // Unbinding only when bound avoids the IllegalArgumentException that unbindService throws
        // for a connection that is not registered.
        if (isServiceBound) {
            unbindService(chatServiceConnection);
            isServiceBound = false;
        }
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // cancelled and the field cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }

        super.onDestroy();
    }

    /**
     * Final, so subclasses cannot change the pause handling.
     */
    @Override
    public final void onPause() {
        // Any running countdown is stopped first, then restarted only while a chat is connected,
        // so leaving the screen with an open chat begins a fresh countdown.
        if (chatService != null) {
            chatService.stopCountDownTimer();
        }
        if (chatService != null && chatService.isChatConnected()) {
            if (chatService != null) {
                chatService.startCountDownTimer();
            }

        }

        // The loading dialog is cancelled and dropped on pause; a later showLoading creates a new
        // one.
        if (progressDialog != null && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;


        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stores the foreground activity in a static Application field, so whatever reads
        // sharedConfig sees the most recently resumed screen.
        NJEZPassApplication.sharedConfig = this;
        // Coming back to the foreground halts the countdown that onPause may have started for a
        // connected chat.
        if (chatService != null) {
            chatService.stopCountDownTimer();
        }

    }

    /**
     * Helper method to add a fragment into a container.
     *
     * @param containerId      The ID of the container where the fragment will be placed.
     * @param fragment         The fragment instance to add.
     * @param tag              The  tag to associate with the fragment for later retrieval.
     * @param addToBackStack   Flag indicating whether to add the fragment to the back stack.
     */

    public final void addFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack) {

        // Commits with commitAllowingStateLoss, so a call after onSaveInstanceState does not
        // throw, but the change can be lost if the activity is later recreated.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerId, fragment, tag);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }

        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Display LoadingDialog
     */
    public final void showLoading() {
        // Reuse path: the existing dialog is shown again when it has no owner or its owner is not
        // finishing. Otherwise, including the first call when the field is null, a new dialog is
        // built.
        if (progressDialog != null && (progressDialog.getOwnerActivity() == null || !progressDialog.getOwnerActivity().isFinishing())) {
            if (progressDialog != null) {
                progressDialog.show();
            }

        } else {
            int dialogStyle = ProgressDialog.DEFAULT_STYLE;
            // Title and body come from the shared JSON string table. optString yields "" for a
            // missing key, and the table being null also leaves "".
            String appName = "";
            JSONObject object = StringResources.strings;
            if (object != null) {
                appName = object.optString("app_name_without_italics");
                if (appName == null) {
                    appName = "";
                }
            }
            String loadingText = "";
            JSONObject object2 = StringResources.strings;
            if (object2 != null) {
                loadingText = object2.optString("global_loading_text");
                if (loadingText == null) {
                    loadingText = "";
                }
            }
            // The dialog is shown before it is stored in the field, and the italic font is applied
            // to the title after it is already visible.
            ProgressDialog loadingDialog = new ProgressDialog(this);
            TextView titleView = loadingDialog.titleText;
            titleView.setText(appName);
            loadingDialog.descriptionText.setText(loadingText);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            progressDialog = loadingDialog;
            titleView.setTypeface(Typeface.createFromAsset(loadingDialog.getContext().getAssets(), "fonts/Roboto-MediumItalic.ttf"));
        }
        // Whichever path ran, ownership is reassigned to this activity, so a dialog left over from
        // another screen now follows this one.
        if (progressDialog != null) {
            progressDialog.setOwnerActivity(this);
        }
        // Second show attempt, made only when this activity is not finishing and the dialog is not
        // already visible.
        if (progressDialog != null && progressDialog.getOwnerActivity() != null && !isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing() && !progressDialog.getOwnerActivity().isFinishing()) {
                if (progressDialog != null) {
                    progressDialog.show();
                }


            }

        }
    }

    /**
     * Dismiss LoadingDialog
     */
    public final void dismissLoadingDialog() {
        // Ownership is set first so getOwnerActivity below is non-null whenever a dialog exists;
        // this makes the finishing check refer to this activity.
        if (progressDialog != null) {
            progressDialog.setOwnerActivity(this);
        }

        Activity activity = null;

        if (progressDialog != null) {
            activity = progressDialog.getOwnerActivity();
        }
        // Dismiss rather than cancel, and the field is kept, so the next showLoading reuses the
        // same dialog.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog != null && progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }

    }

    /**
     * Show error response when api call fails
     */
    public final void showErrorResponse(NzError.ErrorResponce responce) {

        // Fallback text is the table's unknown-error message; a response whose error_description
        // is non-empty replaces it, while a null response keeps the fallback.
        String errorDescription = "";
        JSONObject object = StringResources.strings;
        if (object != null) {
            errorDescription = object.optString("global_unknown_error");
            if (errorDescription == null) {
                errorDescription = "";
            }
        }

        if (responce != null) {
            if (responce.getError_description() != null && responce.getError_description().length() > 0) {
                errorDescription = responce.getError_description();
            }
        }
        String okStr = "";
        JSONObject object2 = StringResources.strings;
        if (object2 != null) {
            okStr = object2.optString("global_ok");
            if (okStr == null) {
                okStr = "";
            }
        }

        // The click listener receives both the response and this activity, so the OK action can
        // depend on the error that was shown.
        CsBaseActivity.showErrorDialog((Activity) this, errorDescription, okStr, AlertType.ERROR,
                new ErrorDialogClickListener(responce, this));
    }

    /**
     * Custom dialog for pair vehicle show
     */
    public static void showVehicleAddedDialog(Context activity, String message, String title, String positiveButton, final ConfirmCallback positiveListener,
                                              final CancelCallback negativeListener) {
        // Not cancelable, so back or outside taps cannot close it; the OK button's listener is the
        // only way out.
        Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme1);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Dimming and the transparent background are applied only when the dialog has a window.
        if (window != null) window.setDimAmount(0.5f);

        Window window1 = dialog.getWindow();
        if (window1 != null) window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.vehicle_added_custom_pop_up);
        TextView tvTitle = dialog.findViewById(R.id.title);
        TextView tvMessage = dialog.findViewById(R.id.message);
        TextView tvAddVehiclePopUpInfo = dialog.findViewById(R.id.vehicleAddedInformation);
        TextView tvNo = dialog.findViewById(R.id.cancel_btn);
        TextView tvYes = dialog.findViewById(R.id.ok_btn);
        KeyStore keyStore = AppUtils.keyStore;
        String appName = "";
        JSONObject object = StringResources.strings;
        if (object != null) {
            appName = object.optString("global_app_name");
            if (appName == null) {
                appName = "";
            }
        }

        // The title is always the app name from the string table, parsed as HTML. The title
        // parameter goes into the message view and the message parameter into the information
        // view.
        tvTitle.setText(AppUtils.parseHtml(appName));
        tvMessage.setText(title);
        tvAddVehiclePopUpInfo.setText(message);
        tvNo.setText("");
        tvYes.setText(positiveButton);

        // The listener gets the dialog as well as the callback, so it can close the dialog when it
        // fires.
        tvYes.setOnClickListener(new ActionClickListener2(8, positiveListener, dialog));

        dialog.show();
    }

    /**
     * Custom dialog
     */
    public static void showAlertDialog(FragmentActivity context, String titleStr, Spanned message, String button2, String button1, final ConfirmCallback positiveListener,
                                       CancelCallback negativeListener) {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);

        // The dialog is created from the builder, so setCancelable(false) carries over and back
        // cannot close it.
        AlertDialog alertDialog = alertDialogBuilder.create();


        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }

        // The custom title layout is inflated into a throwaway LinearLayout so that its layout
        // parameters resolve. The content description is copied from the title text before
        // setText, so it holds the layout's initial text.
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_title_layout, new LinearLayout(context));
        CMTextView title = view.findViewById(R.id.alert_dialog_title_text);
        title.setContentDescription(title.getText());

        title.setText(AppUtils.parseHtml(titleStr));
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
        title.setTypeface(typeface);
        alertDialog.setCustomTitle(view);
        alertDialog.setMessage(message);
        // The first text argument labels the positive button and the second labels the negative
        // one.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, button2,
                new ConfirmAndDismissListener(positiveListener, alertDialog, 1));

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, button1,
                new DialogClickHandler(
                        0, negativeListener, alertDialog));
        alertDialog.setOnShowListener(new DialogShowListener(title, alertDialog, context, 1));
        // Liveness is checked again just before showing, because showing a dialog on a finishing
        // or destroyed activity throws a window exception.
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        } else {
            alertDialog.show();
            return;
        }
    }


    /**
     * Error alert dialog
     */
    public static AlertDialog showErrorDialog(Activity context, String message, String buttonText,
                                                     AlertType alertType, final ConfirmCallback dialogOkListener) {


        // For an activity that is gone, an unshown empty dialog is returned so callers always get
        // a non-null AlertDialog.
        if (context.isFinishing() || context.isDestroyed()) {
            return new AlertDialog.Builder(context).create();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);
        AlertDialog dialog = builder.create();


        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_title_layout, new LinearLayout(context));
        CMTextView title = view.findViewById(R.id.alert_dialog_title_text);
        title.setContentDescription(title.getText());

        KeyStore keyStore = AppUtils.keyStore;
        String appName = "";

        JSONObject object = StringResources.strings;
        if (object != null) {
            appName = object.optString("global_app_name");
            if (appName == null) {
                appName = "";
            }
        }

        // The title is always the app name from the string table; only the message varies.
        title.setText(AppUtils.parseHtml(appName));
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
        title.setTypeface(typeface);

        dialog.setCustomTitle(view);
        // A null or empty message leaves the dialog without a message area. Otherwise the text is
        // parsed as legacy-mode HTML, so markup such as bold tags renders.
        if (message == null  || message.length() == 0) {
        } else {
            Spanned fromHtml = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);

            dialog.setMessage(fromHtml);
        }
        // Only a positive button is added; the alertType argument is not read here.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonText,
                new ConfirmAndDismissListener(
                dialogOkListener, dialog, 2));

        dialog.setOnShowListener(new DialogShowListener(dialog, context, title));
        dialog.show();

        return dialog;
    }

    /**
     * Confirmation alert dialog
     */
    public static void showConfirmDialog(Activity activity, String title, String message, String positiveText, String
            negativeText, final ConfirmCallback positiveListener,
                                         final CancelCallback negativeListener) {
        // Nothing is shown or returned for a finishing or destroyed activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setCancelable(false);

        AlertDialog dialog = builder.create();


        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_custom_title_layout,
                new LinearLayout(activity));
        CMTextView alertTitle = view.findViewById(R.id.alert_dialog_title_text);


        alertTitle.setContentDescription(alertTitle.getText());
        // A null title clears the text, leaving the dialog with an empty custom title.
        alertTitle.setText((title != null) ? AppUtils.parseHtml(title) : null);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-MediumItalic.ttf");
        alertTitle.setTypeface(typeface);

        dialog.setCustomTitle(view);
        // The message is shown as plain text, unlike showErrorDialog, which parses HTML.
        dialog.setMessage(message);

        DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener(positiveListener, 1);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText,
                dialogButtonClickListener);
        CancelButtonListener clickListener = new CancelButtonListener(negativeListener, 1);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText,
                clickListener);

        // The show listener receives the dialog and the activity, so it can adjust the dialog once
        // it is on screen.
        dialog.setOnShowListener(new ShowListenerAction(dialog, activity));

        dialog.show();
    }

    /**
     * Custom title  alert dialog
     */
    public static void showCustomTitleDialog(FragmentActivity context, String titleStr, Spanned messageStr, String button1, String button2, final ConfirmCallback positiveListener, CancelCallback negativeListener) {


        // The whole dialog is built only when the activity is alive; otherwise the call does
        // nothing.
        if (!context.isFinishing() && !context.isDestroyed()) {
            AlertDialog.Builder b = new AlertDialog.Builder(context);
            b.setCancelable(false);
            AlertDialog dialog = b.create();
            View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_title_layout,
                    new LinearLayout(context));

            TextView title = (CMTextView) view.findViewById(R.id.alert_dialog_title_text);
            title.setText(AppUtils.parseHtml(titleStr));

            Typeface boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-MediumItalic.ttf");
            title.setTypeface(boldFont);
            dialog.setCustomTitle(view);
            dialog.setMessage(messageStr);

            // The buttons are swapped compared with showAlertDialog: here the first text argument
            // is the positive button.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, button1,
                    new DialogButtonClickListener(positiveListener, 0));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, button2,
                    new CancelButtonListener(
                            negativeListener, 0));

            dialog.setOnShowListener(new ShowListenerAction(dialog, context, 1));
            dialog.show();
        }
    }


    /**
     * Show payment error
     */
    public final void showPaymentError() {

        // Message and button text both come from the string table, falling back to "" when the
        // table is null. A null callback means OK only closes the dialog.
        String text = "";
        JSONObject object = StringResources.strings;
        if (object != null) {
            text = object.optString("payment_error_message");
            if (text == null) {
                text = "";
            }
        }
        String okStr = "";
        JSONObject object2 = StringResources.strings;
        if (object2 != null) {
            okStr = object2.optString("global_ok");
            if (okStr == null) {
                okStr = "";
            }
        }
        showErrorDialog(this, text, okStr, AlertType.ERROR, null);
    }

    /**
     * Error dialog show
     */
    public final void showDialog(Context activityContext, String title, String message, String button1, AlertType type,
                           final ConfirmCallback listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        if(title != null) {
            dialog.setTitle(title);
        }
        // The message is parsed as legacy-mode HTML, and the title is set only when it is
        // non-null.
        Spanned fromHtml = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);

        CharSequence chatText = fromHtml;

        dialog.setMessage(chatText);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, button1, new ConfirmAndDismissListener(listener, dialog, 0));
        // The show listener is given this activity, not activityContext.
        dialog.setOnShowListener(new ShowListenerAction(dialog, this, 0));

        // activityContext must be an Activity, because of this cast; any other Context throws
        // ClassCastException here.
        Activity activity = (Activity) activityContext;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        } else {
            dialog.show();
        }
    }

    /**
     * Navigates to the given activity class with optional extras.
     */
    public final void navigateTo(Bundle bundle, Class t) {
        // Extras are attached only for a non-null bundle; with no flags the target is stacked on
        // top of this activity.
        Intent intent = new Intent(this, t);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Show simple alert
     */
    public final void showSimpleAlert(String str) {


        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setCancelable(false);
        AlertDialog alert = adb.create();
        String appName = "";

        JSONObject object = StringResources.strings;
        if (object != null) {
            appName = object.optString("app_name_without_italics");
            if (appName == null) {
                appName = "";
            }
        }
        // The title and OK label come from the string table, and the message is first set as plain
        // text.
        alert.setTitle(appName);
        alert.setMessage(str);
        String okay = "";

        JSONObject object2 = StringResources.strings;
        if (object2 != null) {
            okay = object2.optString("global_ok");
            if (okay == null) {
                okay = "";
            }
        }


        // Kind 2 of the dismiss listener; the button only closes the alert.
        alert.setButton(AlertDialog.BUTTON_POSITIVE, okay, new DialogDismissListener(alert, 2));
        alert.show();
        // The message view exists only after show, so the HTML rendering, link clicking and link
        // colour are applied afterwards. The plain text set earlier is replaced by the parsed
        // text.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        if (messageText != null)
            messageText.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));

        TextView messageText1 = (TextView) alert.findViewById(android.R.id.message);
        if (messageText1 != null) {
            // LinkMovementMethod makes links in the parsed HTML respond to taps.
            messageText1.setMovementMethod(LinkMovementMethod.getInstance());
        }

        TextView messageText2 = (TextView) alert.findViewById(android.R.id.message);
        if (messageText2 != null) {
            messageText2.setLinkTextColor(getColor(R.color.colorIcon));
        }
    }

    /**
     * The cast assumes the manifest's Application class is NJEZPassApplication.
     */
    public final NJEZPassApplication getApplicationInstance() {
        return (NJEZPassApplication) this.getApplication();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key event cancels the shared timer and schedules a new one, so
        // SessionTimerTask runs only after 15 × 60 × 1000 = 900000 ms, or 15 minutes, with no
        // interaction on any screen that extends this class.
        if ((NJEZPassApplication.sessionTimer) != null)
            (NJEZPassApplication.sessionTimer).cancel();
        NJEZPassApplication.sessionTimer = new Timer();
        NJEZPassApplication.sessionTimer.schedule(new SessionTimerTask(), 15 * 60 * 1000);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // While the window lacks focus, for example under another window or in the recents view,
        // FLAG_SECURE blocks screenshots and thumbnails of its contents. It is cleared again when
        // focus returns.
        if (hasFocus) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The request manager is started whenever it is not running. onStop stops it, so a later
        // onStart starts it again.
        if (!spiceManager.isStarted()) {
            spiceManager.start(this);
        }
    }

    @Override
    protected void onStop() {
        // shouldStop lets the request manager stop after pending work rather than stopping at
        // once; onStart restarts it if it is no longer running.
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
        super.onStop();
    }

    public final void logout() {
        final CSPortalChatService service = chatService;
        // Chat cleanup runs only when a chat service and preferences both exist: the stored
        // preferences are cleared, the chat is disconnected, its data is cleared and its
        // notifications are cancelled, in that order.
        if (service != null && sharedPrefs != null) {
            sharedPrefs.clearData();
            if (chatService != null) {
                chatService.callDisconnect();
            }
            if (chatService != null) {
                chatService.getClearData();
            }
            if (chatService != null) {
                chatService.cancelNotifications();
            }
            CSPortalSharedprefences sharedPrefs = this.sharedPrefs;
            if (sharedPrefs != null) {
                String string = "";
                JSONObject object2 = StringResources.strings;
                String key;
                if (object2 != null) {
                    key = "live_support";
                    // After clearing, the preferences are seeded with the table's live_support
                    // text (or "" when the table is null) as the saved state.
                    string = object2.optString(key);
                    if (string == null) {
                        string = "";
                    }
                }
                if (sharedPrefs != null) {
                    sharedPrefs.saveState(string);
                }
            }
        }

        // Login is opened in every case. NEW_TASK with CLEAR_TASK removes all existing activities
        // of the task, so back cannot return to a signed-in screen.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }


    /** Tells a guest that the screen asked for needs signing in (OK closes the dialog). */
    public final void loginDialog() {
        showErrorDialog(this, StringResources.getString("global_login_required"), StringResources.getString("global_ok"), AlertType.INFO, null);
    }

    // To show force upgrade dialog
    public final void showUpdateDialog(boolean isForceUpgrade) {
        // The static session flag allows at most one update dialog. It is set before the dialog is
        // built and never reset here, so later calls do nothing.
        if (!LoginActivity.sessionFlag) {
            LoginActivity.sessionFlag = true;

            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            String remindText = "";
            JSONObject object = StringResources.strings;
            if (object != null) {
                remindText = object.optString("global_please_update_app_to_continue");
                if (remindText == null) {
                    remindText = "";
                }
            }
            dialog.setTitle(remindText);
            String text = "";
            JSONObject object2 = StringResources.strings;
            if (object2 != null) {
                text = object2.optString("global_new_version_available");
                if (text == null) {
                    text = "";
                }
            }
            dialog.setMessage(text);
            String string = "";
            JSONObject object3 = StringResources.strings;
            if (object3 != null) {
                string = object3.optString("global_update");
                if (string == null) {
                    string = "";
                }
            }
            // The buttons have no listeners of their own; the update kind of show listener
            // receives the dialog.
            dialog.setPositiveButton(string, null);
            // A forced upgrade omits the not-now button, leaving only the update button.
            if (!isForceUpgrade) {
                String string2 = "";
                JSONObject object4 = StringResources.strings;
                if (object4 != null) {
                    string2 = object4.optString("global_not_now");
                    if (string2 == null)
                        string2 = "";
                }
                dialog.setNegativeButton(string2, null);
            }


            AlertDialog alertDialog = dialog.create();
            alertDialog.setOnShowListener(new ShowListenerAction(alertDialog, this, ShowListenerAction.KIND_UPDATE));

            // Not cancelable and not closed by outside taps, so only its buttons can close it.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    /** A listener for the OK button of an alert (an alert's ConfirmCallback). */
    public interface DismissDialogListener extends ConfirmCallback {
    }

    /** An alert with one button (see showErrorDialog). */
    public static AlertDialog showAlert(Activity context, String message, String buttonText, AlertType alertType,
                                       ConfirmCallback dialogOkListener) {
        // Same dialog as showErrorDialog, including the unshown dialog returned for a dead
        // activity.
        return showErrorDialog(context, message, buttonText, alertType, dialogOkListener);
    }

    public static AlertDialog showMessage(Activity context, String message, String buttonText, AlertType alertType,
                                          ConfirmCallback dialogOkListener) {
        // Delegates to showErrorDialog with the same arguments and returns its result.
        return showErrorDialog(context, message, buttonText, alertType, dialogOkListener);
    }

    public static AlertDialog updateNavTitle(Activity context, String message, String buttonText, AlertType alertType,
                                             ConfirmCallback dialogOkListener) {
        // Despite the name, no title is changed; it shows the same one-button dialog as
        // showErrorDialog.
        return showErrorDialog(context, message, buttonText, alertType, dialogOkListener);
    }

    /** The one-button alert under the name some screens call it (same as showErrorDialog). */
    public static AlertDialog showAlertDialog(Activity context, String message, String buttonText, AlertType alertType,
                                              ConfirmCallback dialogOkListener) {
        return showErrorDialog(context, message, buttonText, alertType, dialogOkListener);
    }

    /** A confirmation with two buttons (see showConfirmDialog). */
    public static void showTwoButtonAlert(Activity activity, String title, String message, String positiveText,
                                          String negativeText, ConfirmCallback positiveListener,
                                          CancelCallback negativeListener) {
        showConfirmDialog(activity, title, message, positiveText, negativeText, positiveListener, negativeListener);
    }

    /** A confirmation with an HTML message (see showAlertDialog). */
    public static void showSpannedConfirmDialog(FragmentActivity context, String titleStr, Spanned message, String button2,
                                                String button1, ConfirmCallback positiveListener,
                                                CancelCallback negativeListener) {
        showAlertDialog(context, titleStr, message, button2, button1, positiveListener, negativeListener);
    }

    public final void showError(NzError.ErrorResponce responce) {
        // Delegates to showErrorResponse, so a null response shows the unknown-error text.
        showErrorResponse(responce);
    }

    public final void showLoadingDialog(boolean cancelable, String message) {
        // Both arguments are ignored; this shows the standard loading dialog.
        showLoading();
    }

    public final void hideKeyboard() {
        AppUtils.hideKeyboard(this);
    }

    public final void openActivity(Bundle bundle, Class t) {
        navigateTo(bundle, t);
    }

    public final void launchActivity(Bundle bundle, Class t) {
        navigateTo(bundle, t);
    }

    /** Puts [fragment] into [containerId] in place of what is there. */
    public final void replaceFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes every fragment in the container before adding this one. Like
        // addFragment, it commits allowing state loss.
        fragmentTransaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /** Stores a flag in the app's preferences ("EzPassPref"). */
    public final void saveBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, so the value can be read back at once in memory,
        // but a process kill right after the call may lose it.
        getSharedPreferences("EzPassPref", MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /** The signed-in session's profile, settings and invoice details (held by the Application). */
    public final SessionPresentations getSessionData() {
        // A new SessionPresentations is built around the Application on every call, so the three
        // getters below each return a fresh wrapper.
        return new SessionPresentations(getApplicationInstance());
    }

    public final SessionPresentations getProfileState() {
        return getSessionData();
    }

    public final SessionPresentations getProfileHolder() {
        return getSessionData();
    }

    public final SessionPresentations getProfilePresentation() {
        return getSessionData();
    }

}
