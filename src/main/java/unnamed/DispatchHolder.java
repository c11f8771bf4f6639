package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.vehicle.PlateTypeModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.google.gson.JsonIOException;

import java.lang.annotation.Annotation;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One holder implements many callbacks. kind selects the branch each method takes, and the runtime
 * type of target follows from kind and the constructor used. A target of another type fails with
 * ClassCastException.
 */
public class DispatchHolder implements MenuCallback, DrawableClickListener, StringConsumer, SelectionListener, AnnotationSet, InstanceProvider, ResultCallback2, DialogClickListener3, HoverListener, BreadcrumbReceiver, EventLogger, InputResolver, CancelCallback, BodyConverter, Transformer {

    public static volatile DispatchHolder instance;
    public static DispatchHolder sharedInstance;
    public static final Object lock = new Object();

    public final int kind;
    public Object target;

    public DispatchHolder(int kind) {
        this.kind = kind;
        // Kinds 2, 19, 22 and 23 build their own target. Any other kind starts with an empty
        // CopyOnWriteArrayList. Holders that need a different target use the two-argument
        // constructors.
        switch (kind) {
            case 2:
                this.target = new NodeProviderBridge(this);
                break;
            case 19: {
                SchedulerConfig scheduler = SchedulerConfig.DEFAULT;
                SchedulerWorker worker = new SchedulerWorker(scheduler);
                this.target = worker;
                break;
            }
            case 22:
                this.target = new StateCell(ResultStates.INITIAL);
                break;
            case 23:
                // An async handler's messages are not held back by synchronization barriers on the
                // main looper.
                this.target = Handler.createAsync(Looper.getMainLooper());
                break;
            default:
                this.target = new CopyOnWriteArrayList();
                break;
        }
    }

    public static DispatchHolder mergeAnnotations (DispatchHolder existing, DispatchHolder candidate) {
        if (existing != null) {
            HashMap map4 = (HashMap) existing.target;
            if (map4 != null && !map4.isEmpty()) {
                DispatchHolder paramExisting = existing;
                if (candidate != null) {
                    paramExisting = existing;
                    HashMap map3 = (HashMap) candidate.target;
                    if (map3 != null) {
                        paramExisting = existing;
                        if (!map3.isEmpty()) {
                            HashMap merged = new HashMap();
                            Iterator iterator = ((HashMap) candidate.target).values().iterator();

                            Class type;
                            while(iterator.hasNext()) {
                                Annotation annotation = (Annotation)iterator.next();
                                type = annotation.annotationType();
                                merged.put(type, annotation);
                            }

                            // Annotations of the existing holder win over the candidate's
                            iterator = ((HashMap) existing.target).values().iterator();

                            while(iterator.hasNext()) {
                                Annotation annotation = (Annotation)iterator.next();
                                type = annotation.annotationType();
                                merged.put(type, annotation);
                            }

                            DispatchHolder mergedHolder = new DispatchHolder(9, merged);
                            paramExisting = mergedHolder;
                        }
                    }
                }

                return paramExisting;
            }
        }

        return candidate;
    }

    /**
     * Produces {"name": name, "parameters": {...}} with one entry per bundle key. A bundle value
     * of null leaves its key out, because JSONObject.put removes the key on null.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            params.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", params);
        return json.toString();
    }


    /**
     * The branch is chosen by kind. Any kind not listed treats target as an EditVehicleFragment.
     */
    @Override
    public void setValue(String key, Object value) {
        int kind = this.kind;

        switch (kind) {

            case 18: {
                CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment)this.target;
                CMButton button = fragment .btnSave;
                if (button == null) {
                    ObjectUtils.throwUninitialized("btnSave");
                    throw null;
                } else {
                    button.enable();
                    return;
                }
            }



            case 8: {
                AddPlanFragment .resetTagNumber((AddPlanFragment) this.target);
                return;
            }

            case 7: {

                AddEditVehicleFragment fragment = (AddEditVehicleFragment) this.target;
                String str;
                if (value != null) {
                    str = value.toString();
                } else {
                    str = null;
                }

                fragment.state = str;
                // A null or empty state only clears the stored state. The plate-type selection and
                // button state stay as they were.
                if (str != null && str.length() > 0) {
                    fragment.stateReady = true;
                    // The previous plate type belongs to the old state, so it is cleared before
                    // types for the new state arrive.
                    fragment.plateType = "";
                    fragment.plateTypeAutoSelected = false;
                    CMDropDownView dropDown = fragment.plateTypeDropDown;
                    if (dropDown != null) {
                        dropDown.setSelectedValue("");
                    }
                    VehicleRequestHolder requestHolder = fragment.requestHolder;
                    if (requestHolder != null) {
                        // Plate types for the chosen state are requested from the remote source
                        RemoteVehicleDataSource.appContext = NJEZPassApplication.appContext;
                        DataSourceType sourceType = DataSourceType.REMOTE;
                        VehicleApi api = requestHolder.api;
                        VehicleDataSource dataSource;
                        switch (sourceType) {
                            case LOCAL:
                                dataSource = new LocalVehicleDataSource();
                                break;
                            case REMOTE: {
                                RemoteVehicleDataSource remote = new RemoteVehicleDataSource();
                                dataSource = remote;
                                remote.api = api;
                                break;
                            }
                            default:
                                ErrorReporter.unexpectedCase();
                                return;
                        }
                        // The request carries only the chosen state; its other fields are null.
                        PlateTypeModel.Request request = new PlateTypeModel.Request(str, null, 2, null);
                        request.setAction("plateTypeByState");
                        dataSource.plateTypeByState(request);
                    }
                    fragment.updateSubmitButton();
                }
                return;
            }

            case 6: {
                AddCreditCardFragment2 fragment = (AddCreditCardFragment2) this.target;
                fragment.isSaveCardTypeValid = true;
                fragment.updateSaveButtonState();
                return;
            }
            default: {
                EditVehicleFragment fragment = (EditVehicleFragment)this.target;
                String str = null;

                if (value != null) {
                    str = value.toString();
                }
                fragment.vehicleType = str;
                fragment.stateValid = true;
                EditVehicleFragment .updateSaveButton(fragment);
            }
        }
    }

    /**
     * Kinds 7 and 8 ignore the event.
     */
    @Override
    public void onEvent(int event, String param) {

        int kind = this.kind;

        switch (kind) {

            case 18:{
                CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment)this.target;
                CMButton button = fragment.btnSave;
                if (button == null) {
                    ObjectUtils.throwUninitialized("btnSave");
                    throw null;
                }
                button .enable();
                return;
            }

            case 8:
                break;

            case 6: {

                AddCreditCardFragment2 fragment = (AddCreditCardFragment2) this.target;
                fragment.isSaveCardTypeValid = true;
                fragment.updateSaveButtonState();
                return;
            }

            case 7:
                break;
            default:
                EditVehicleFragment fragment = (EditVehicleFragment)this.target;
                fragment.stateValid = true;
                EditVehicleFragment.updateSaveButton(fragment);
                return;
        }

    }


    @Override
    public void onDialogDismissed(DialogInterface dialog) {
        int kind = this.kind;

        switch (kind) {
            // The switch is turned off before the system security settings screen is opened.
            case 14: {
                dialog.dismiss();
                BiometricsFragment fragment = (BiometricsFragment) this.target;

                CompoundButton compoundButton = fragment.fingerprintSwitch;
                if (compoundButton != null) {
                    compoundButton.setChecked(false);
                }

                Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
                fragment.startActivity(intent);
                return;
            }
            default:
                ParkingProgramFragment fragment = (ParkingProgramFragment) this.target;
                CsBaseActivity activity = fragment.getMActivity();

                // Without an attached activity, nothing is navigated.
                if (activity != null) {
                    activity.navigateTo(null, ViolationsActivity.class);
                }
                return;
        }
    }

    /**
     * The map is keyed by annotation class. A holder without a map yields null for every type.
     */
    @Override
    public Annotation getAnnotation(Class annotationType) {
        HashMap map = (HashMap) this.target;
        if (map == null) {
            return null;
        }
        return (Annotation) map.get(annotationType);
    }



    @Override
    public void setDelegate(CrashLogSink delegate) {
        this.target = delegate;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Kind 3 closes the root of a submenu and forwards to the host's callback. Other kinds close
     * the panel that shows the menu's root.
     */
    @Override
    public void closeMenu(MenuModel menu, boolean allMenusAreClosing) {

        int kind = this.kind;

        switch (kind) {

            case 3: {
                if (menu instanceof SubMenuModel) {
                    ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
                }
                MenuCallback callback = ((ActionMenuHost) this.target).callback;
                if (callback != null) {
                    callback.closeMenu(menu, allMenusAreClosing);
                }
                return;
            }
            default: {

                SwitchView panelHost = (SwitchView) this.target;
                MenuModel root = menu .getRootMenu();

                int isSubMenu;

                // Panels hold root menus, so a submenu is looked up through its root.
                if (root != menu) {
                    isSubMenu = 1;
                } else {
                    isSubMenu = 0;
                }

                if (isSubMenu != 0) {
                    menu = root;
                }

                int panelCount;
                int panelIndex;
                PanelState displayedPanel;

                PanelState[] panels = panelHost.panels;
                // Without a panel array, no panel is found and nothing is closed.
                if (panels != null) {
                    panelCount = panels.length;
                } else {
                    panelCount = 0;
                }

                panelIndex = 0;

                while(true) {
                    if (panelIndex >= panelCount) {
                        displayedPanel = null;
                        break;
                    }

                    PanelState candidate = panels[panelIndex];
                    if (candidate != null && candidate.menu == menu) {
                        displayedPanel = candidate;
                        break;
                    }

                    ++panelIndex;
                }

                if (displayedPanel != null) {
                    // For a submenu, the root's panel is notified and always closed. For a root
                    // menu, closing follows allMenusAreClosing.
                    if (isSubMenu != 0) {
                        panelHost.notifyPanelClosed(displayedPanel.featureId, displayedPanel, root);
                        panelHost.closePanel(displayedPanel, true);
                    } else {
                        panelHost.closePanel(displayedPanel, allMenusAreClosing);
                    }
                }

                return;
            }
        }
    }

    @Override
    public void cancelPending(MenuModel menu, MenuItem item) {
        ((NestedMenuPopup)target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void accept(String str) {

        AddCreditCardFragment fragment = (AddCreditCardFragment) this.target;

        // Any non-empty string marks a primary entry. A null str throws NullPointerException.
        fragment.hasPrimary = str.length() > 0;
        TextView textView = fragment .cardErrorText;
        if (textView == null) {
            ObjectUtils.throwUninitialized("tvCardNumberError");
            throw null;
        } else {
            textView .setText("");
            fragment.updateSaveButtonState();
        }
    }

    @Override
    public Object resolve(ResolveKey input) {
        // The cast succeeds only for a null input; any other value throws ClassCastException.
        Void ignored = (Void) (Object) input;
        return (ResolvedTarget) target;
    }

    @Override
    public void onCancelDialog(DialogInterface dialog) {
        // Cancelling the JsResult lets the page's pending dialog call return before the dialog
        // closes.
        JsResult jsResult = (JsResult) target;
        if (jsResult != null) {
            jsResult.cancel();
        }
        dialog.dismiss();
    }

    public NodeItem getDefaultItem(int id) {
        return null;
    }

    @Override
    public Object get() {

        Context context = (Context) ((ContextHolder)target).context;
        ConfigFlag fingerprintFlag;
        ConfigFlag deviceCredentialFlag;

        fingerprintFlag = new ConfigFlag(15);
        deviceCredentialFlag = new ConfigFlag(14);

        return new BiometricPromptInfo(context, fingerprintFlag, deviceCredentialFlag, 10);
    }

    public NodeItem getFallbackItem(int id) {
        return null;
    }

    public Result2 getCurrent() {
        Result2 current = (Result2) ((StateCell)target).getValue();
        return current;
    }

    /**
     * All pending callbacks are cleared first, since a null token matches every one. Then the item
     * is dispatched 200 ms later with the menu as token. If the menu is not in the shown chain,
     * nothing is posted.
     */
    @Override
    public void scheduleDispatch(MenuModel menu, MenuEntryItem item) {
        NestedMenuPopup popup = (NestedMenuPopup)target;
        Handler menuHandler = popup.handler;
        CacheEntry nextEntry = null;
        menuHandler.removeCallbacksAndMessages(null);
        ArrayList<CacheEntry> displayedMenuChain = popup.showingPopups;
        int menuSize = displayedMenuChain.size();

        int entryIndex = 0;
        while(true) {
            if (entryIndex >= menuSize) {
                entryIndex = -1;
                break;
            }

            if (menu == ((CacheEntry)displayedMenuChain.get(entryIndex)).value) {
                break;
            }

            ++entryIndex;
        }

        if (entryIndex != -1) {
            // The entry after the menu is passed along. It is null when the menu is the last one
            // shown.
            ++entryIndex;
            if (entryIndex < displayedMenuChain.size()) {
                nextEntry = (CacheEntry)displayedMenuChain.get(entryIndex);
            }

            menuHandler.postAtTime(new MenuItemDispatch(this, nextEntry, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
        }

    }

    public void reportFailure(Throwable throwable, LookupMap[] lookupMaps) {
        ConnectionState owner = (ConnectionState)target;
        owner.logDebug("Messages failed " + Arrays.toString(lookupMaps), throwable);
        owner.failMessages(throwable, lookupMaps);
    }


    /**
     * Holding the crash handler's lock makes concurrent uncaught exceptions get captured one at a
     * time. Each caller waits for its capture before returning.
     */
    public void handleUncaught(CrashSettings settings, Thread thread, Throwable throwable) {
        CrashHandler crash = (CrashHandler) target;
        synchronized (crash) {
            Objects.toString(throwable);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            TypeFactory.checkWorkerThread();
            long timestamp = System.currentTimeMillis();
            TaskQueue taskQueue = (TaskQueue) crash.workers.queue;
            CrashCaptureTask captureTask = new CrashCaptureTask(crash, timestamp, throwable, thread, settings);
            TaskResult result;
            // Chain the capture after the queued work
            synchronized (taskQueue.lock) {
                // The tail is replaced under the queue lock so later submissions chain after this
                // capture.
                result = taskQueue.tail = taskQueue.tail.continueWith(taskQueue.executor, new TaskContinuation(8, captureTask));
            }
            // Failures while waiting are swallowed so the handler still returns.
            try {
                TaskAwaiter.await(result);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void logEvent(Bundle bundle, String eventName) {
        // Without a delegate, events are dropped.
        CrashLogSink delegate = (CrashLogSink) this.target;
        if (delegate != null) {
            try {
                String jsonString = bundleToJson(bundle, eventName);
                String prefixedJsonString = "$A$:" + jsonString;
                CrashController analyticsHandler = delegate.controller;
                long currentTimestamp = System.currentTimeMillis();
                // The timestamp is stored relative to the controller's start time.
                long elapsedTimestamp = currentTimestamp - analyticsHandler.startTime;
                TaskQueue taskQueue = (TaskQueue) analyticsHandler.workers.queue;
                LogEventTask logTask = new LogEventTask(analyticsHandler, elapsedTimestamp, prefixedJsonString, 0);
                // If the bundle cannot be turned into JSON, the event is dropped silently.
                taskQueue.submit(logTask);
            } catch (JSONException jsonException) {
            }
        }
    }


    public boolean handleCommand(int commandId, int flags, Bundle data) {
        return false;
    }

    @Override
    public void onDrawableLeftClick(View view) {
    }

    @Override
    public void onDrawableRightClick(View view) {

        AddBankAccountFragment2 fragment = (AddBankAccountFragment2) this.target;

        // Throws NullPointerException when the fragment has no activity.
        Dialog dialog = new Dialog(Objects.requireNonNull(fragment.getMActivity()));
        dialog.setContentView(R.layout.layout_cvv);
        LinearLayout llSecurityCode = (LinearLayout) dialog.findViewById(R.id.ll_security_code);
        // 8 is View.GONE, so the security-code row is hidden and takes no space.
        llSecurityCode.setVisibility(8);
        TextView txtSecurityCode = (CMTextView) dialog.findViewById(R.id.txt_security_code);
        String securityCodeString;
        JSONObject securityCodeLabel = LabelConfig.labels;

        // Without label configuration, the text is empty.
        if (securityCodeLabel == null || (securityCodeString = securityCodeLabel.optString("payment_us_check")) == null) {
            securityCodeString = "";
        }

        txtSecurityCode .setText(securityCodeString);
        ImageView imgCheckquote = (ImageView) dialog.findViewById(R.id.check_popup);
        if (imgCheckquote != null) {
            imgCheckquote.setImageResource(R.drawable.check_popup);
        }

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.iv_cancel);
        if (imgClose != null) {
            imgClose .setOnClickListener(new DialogDismissListener3(dialog, 3));
        }

        dialog.show();
    }


    public void processMessage(InboundMessage message) {

        ConnectionState state = (ConnectionState) this.target;
        state.logDebug("Processing message {}", message);
        state .dispatch(message);
    }


    /**
     * Retries until the compare-and-set succeeds, so a concurrent change forces a new decision.
     * INITIAL or a ThrowableResult is always replaced. An AnalyticsEvent is replaced only by a
     * higher sequence: with current 5, item 4 is dropped and item 6 stored. An ErrorState is kept.
     * Any other state is reported and nothing is stored.
     */
    public void pushItem(Result2 item) {
        StateCell eventSource = (StateCell) target;
        Object currentState;
        Object newResult;
        do {
            currentState = eventSource .getValue();
            Result2 current = (Result2) currentState;
            newResult = current;
            if (!(newResult instanceof ThrowableResult) && !ObjectUtils.areEqual(newResult, ResultStates.INITIAL)) {
                if (!(newResult instanceof AnalyticsEvent)) {
                    if (!(newResult instanceof ErrorState)) {
                        ErrorReporter.unexpectedCase();
                        return;
                    }
                } else if (item.sequence > current.sequence) {
                    newResult = item;
                }
            } else {
                newResult = item;
            }

            // Nulls are stored as the marker value
            NullMarker nullMarker = NullMarkers.NULL;
            if (currentState == null) {
                currentState = nullMarker;
            }

            if (newResult == null) {
                newResult = nullMarker;
            }
        } while (!eventSource .compareAndSet(currentState, newResult));
    }


    @Override
    public int size() {
        // A holder without a map reports size 0.
        HashMap map = (HashMap) this.target;
        if (map == null) {
            return 0;
        }
        return map.size();
    }

    @Override
    public String toString() {

        switch (this.kind) {

            // Kind 9 holds an annotation map and prints it, or "[null]" when there is none.
            case 9: {
                HashMap map = (HashMap) this.target;
                String text;
                if (map == null) {
                    text = "[null]";
                } else {
                    text = map.toString();
                }

                return text;
            } default:
                return super.toString();

        }
    }

    /**
     * The reader is cached on the body, so later calls reuse it. Without a declared charset, the
     * default is used.
     */
    @Override
    public Object transform(Object input) {
        HttpResponseBody responseBody = (HttpResponseBody) input;
        CharsetReader source0 = responseBody.reader;
        if (source0 == null) {
            DtdValidator2 delegateSource = responseBody.source();
            ContentType contentType = responseBody.contentType();
            Charset charset;
            if (contentType == null || (charset = ContentType.charsetOf(contentType)) == null) {
                charset = Charsets2.DEFAULT;
            }
            source0 = new CharsetReader(delegateSource, charset);
            responseBody.reader = source0;
        }

        JsonReader2 jsonReader = new JsonReader2(source0);
        jsonReader.setStrictness(ParseStrictness.LEGACY_STRICT);

        Object result;
        try {
            result = ((ValueAdapter) target) .read(jsonReader);
            // Content after the first value is rejected, so a document with trailing data fails
            // instead of being partly read.
            if (jsonReader.peek() != JsonTokenKind.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            responseBody.close();
        }
        return result;
    }

    /**
     * For kind 3, the host's own menu returns false. A submenu is forwarded to the callback, and
     * without a callback the result is false.
     */
    @Override
    public boolean prepareMenuPanel(MenuModel menu) {

        switch (this.kind) {

            case 3: {
                ActionMenuHost host = (ActionMenuHost) target;
                if (menu != host.menu) {
                    ((SubMenuModel) menu).menuItem.getClass();
                    MenuCallback callback = host.callback;
                    if (callback != null) {
                        return callback.prepareMenuPanel(menu);
                    }
                }
                return false;
            }
            default:
                break;
        }

        SwitchView listener = (SwitchView) target;

        // Only a root menu with an action bar notifies the window callback, and only while the
        // window is not destroyed. The result is true in every case.
        if (menu == menu.getRootMenu() && listener.hasActionBar) {
            Window.Callback callBackInfoData = listener.window.getCallback();
            if (callBackInfoData != null && !listener.destroyed) {
                callBackInfoData.onMenuOpened(108, menu);
            }
        }

        return true;

    }

    @Override
    public void onResult(Object result) {

        // A null result throws on unboxing. A false result does nothing.
        Boolean failed = (Boolean) result;
        HolderWrapper fragment = (HolderWrapper)target;
        if (failed) {
            BiometricPromptInfo promptInfo = fragment.callbacks.promptInfo;
            String errString = null;

            // The prompt payload supplies the error text, with the default message as fallback.
            if (promptInfo != null) {
                errString = (String) promptInfo .payload;
            }

            if (errString == null) {
                errString = fragment .getString(R.string.default_error_msg);
            }

            fragment.reportError(13, errString);
            fragment .finishWith(2);
            BiometricCallbacks callbacks = fragment.callbacks;
            callbacks .setActive(false);
        }
    }

    /**
     * target stays null, and flag is not stored.
     */
    public DispatchHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The engine is not kept; only the adapter is used, by transform.
     */
    public DispatchHolder(JsonEngine engine, ValueAdapter adapter) {
        this.kind = 29;
        this.target = adapter;
    }
}
