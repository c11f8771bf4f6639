package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves many callback interfaces. `kind` picks the branch a shared method takes, and
 * `target` holds the object that branch casts to. If a kind is paired with the wrong target, the
 * cast throws ClassCastException.
 */
public final class GenericHandler implements DialogClickListener3, Transformer, ValueProvider2, DrawableClickListener, CacheListener, InstanceFactory, ConnectionSource, MetadataSource, MenuCallback, SuccessListener, CornerTransform {
    public static GenericHandler instance;
    public final int kind;
    public Object target;

    /**
     * Uses paymentResource.redirectUrl when that object exists, and otherwise
     * agreementSetup.approvalUrl. A missing URL key yields "". Throws JSONException if str is not
     * a JSON object.
     */
    public static GenericHandler parseRedirectUrl(String str) throws JSONException {
        JSONObject json = new JSONObject(str);
        // This constructor leaves target null, so it must be set before the handler is returned.
        GenericHandler generichandler = new GenericHandler(10, false);
        JSONObject paymentResource = json.optJSONObject("paymentResource");
        if (paymentResource != null) {
            generichandler.target = JsonUtils.optString(paymentResource, "redirectUrl", "");
        } else {
            generichandler.target = JsonUtils.optString(json.optJSONObject("agreementSetup"), "approvalUrl", "");
        }
        return generichandler;
    }

    @Override
    public int getBottomWithMargin(View view) {
        // Bottom edge plus decoration inset plus bottom margin: bottom 200, inset 8 and margin 4
        // give 212. The layout params must be RecyclerLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return view.getBottom() + ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
    }

    @Override
    public Object provide(RequestKey key) {
        return ((ProviderWrapper) this.target).delegate.resolve(key);
    }

    @Override
    public boolean onMenuItemClick(PanelMenu menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onTextSet(String str, Object obj) {
        // Kind 12 is the profile form and kind 16 the supplies form. Any other kind is treated as
        // the address form.
        switch (this.kind) {
            case 12:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                editProfileFragment.isCheckingZip = false;
                editProfileFragment.isZipValid = true;
                editProfileFragment.updateSaveButtonState();
                CMTextInput zipInput = editProfileFragment.zipCodeInput;
                if (zipInput != null) {
                    // Writes the current text back unchanged. A missing zipCodeInput is skipped.
                    zipInput.setText(String.valueOf(zipInput.getText()));
                    break;
                }
                break;
            case 16:
                RequestSuppliesFragment requestSuppliesFragment = (RequestSuppliesFragment) this.target;
                // Loading is shown only when a result object arrived.
                requestSuppliesFragment.submitLoading = obj != null;
                requestSuppliesFragment.updateSubmitButton();
                break;
            default:
                UpdateAddressFragment updateAddressFragment = (UpdateAddressFragment) this.target;
                updateAddressFragment.isCheckingZip = false;
                updateAddressFragment.zipValid = true;
                updateAddressFragment.updateSaveButtonState();
                break;
        }
    }

    @Override
    public void onResultCode(int i, String str) {
        int i2 = this.kind;
        // Throws NullPointerException on a null str before any branch runs.
        str.getClass();
        switch (i2) {
            case 12:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                editProfileFragment.isZipValid = true;
                editProfileFragment.updateSaveButtonState();
                break;
            case 16:
                RequestSuppliesFragment requestSuppliesFragment = (RequestSuppliesFragment) this.target;
                // Any nonzero code keeps the submit button in its loading state.
                requestSuppliesFragment.submitLoading = i != 0;
                requestSuppliesFragment.updateSubmitButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        // Null check. Kind 0 reloads home, kind 3 drops the login dialog reference, and other
        // kinds navigate back only while an activity is attached.
        dialogInterface.getClass();
        switch (i) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.onReloadClick();
                dialogInterface.dismiss();
                break;
            case 3:
                ((LoginActivity) this.target).alertDialog = null;
                break;
            default:
                HostActivity mActivity = ((VerificationCodeFragment2) this.target).getMActivity();
                if (mActivity != null) {
                    mActivity.onBackPressed();
                    break;
                }
                break;
        }
    }

    @Override
    public Request getNameResolver() {
        try {
            IOException firstException = null;
            // Plans are tried until the call is canceled or the planner runs out of routes.
            while (!((ConnectionPlanner) this.target).call.canceled) {
                try {
                    ConnectionPlan plan = ((ConnectionPlanner) this.target).plan();
                    if (!plan.isReady()) {
                        ConnectResult result = plan.connectTcp();
                        // The secure handshake runs only when the TCP step produced neither a
                        // follow-up plan nor a failure.
                        if (result.nextPlan == null && result.failure == null) {
                            result = plan.connectSecure();
                        }
                        ConnectionPlan nextPlan = result.nextPlan;
                        Throwable failure = result.failure;
                        if (failure != null) {
                            throw failure;
                        }
                        if (nextPlan != null) {
                            // Retry the follow-up plan before asking the planner for a new one
                            ((ConnectionPlanner) this.target).deferredPlans.addFirst(nextPlan);
                            continue;
                        }
                    }
                    return plan.handleSuccess();
                } catch (IOException e) {
                    // The first IOException is kept and later ones are attached to it as
                    // suppressed, so the first failure is the one finally thrown.
                    if (firstException == null) {
                        firstException = e;
                    } else {
                        BaseCollectionFlags.addSuppressed(firstException, e);
                    }
                    // A failure is rethrown only once no further route remains. Otherwise the loop
                    // tries the next plan.
                    if (!((ConnectionPlanner) this.target).hasNext(null)) {
                        throw firstException;
                    }
                }
            }
            // Cancellation is reported and yields null rather than an exception.
            ErrorReporter.report("Canceled");
            return null;
        } catch (Throwable th) {
            // Rethrows checked throwables unchanged without declaring them.
            throw rethrow(th);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        int i = this.kind;
        TaskSource taskSource = (TaskSource) obj2;
        switch (i) {
            case 27:
                WalletClient walletClient = (WalletClient) obj;
                ParcelablePayload parcelablePayload = (ParcelablePayload) this.target;
                walletClient.getClass();
                TaskResultCallback callback = new TaskResultCallback(0, taskSource);
                try {
                    IOwService service = (IOwService) walletClient.getService();
                    Bundle clientSettings = walletClient.getServiceExtras();
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
                    int initFlag = ParcelHelper.initFlag;
                    // The 1 marks that a parcelable follows. Each parcelable written here is
                    // preceded by one.
                    data.writeInt(1);
                    parcelablePayload.writeToParcel(data, 0);
                    data.writeInt(1);
                    clientSettings.writeToParcel(data, 0);
                    data.writeStrongBinder(callback);
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply parcel and the
                        // result arrives through the callback binder.
                        service.remote.transact(14, data, null, 1);
                    } finally {
                        // The parcel is recycled even if transact throws.
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    Bundle bundle = Bundle.EMPTY;
                    TaskSource pendingResult = callback.taskSource;
                    TransitionBase.setResult(Status.e, Boolean.FALSE, pendingResult);
                }
                break;
            default:
                GmsClientBase client = (BinderClient) obj;
                int apiLevel = ClientConstants.apiLevel;
                ResultBinder resultBinder = new ResultBinder(taskSource);
                ServiceProxyBase proxy = (ServiceProxy) client.getService();
                byte[] requestBytes = ((RequestData) this.target).toByteArray();
                Parcel request = proxy.obtainData();
                // The result binder is written before the request bytes. The receiver reads them
                // in that order.
                ParcelWriter.writeBinder(request, resultBinder);
                request.writeByteArray(requestBytes);
                proxy.transactOneway(request, 31);
                break;
        }
    }

    @Override
    public int getCount() {
        ListLayoutManager layoutManager = (ListLayoutManager) this.target;
        // The usable area starts below the top padding.
        return layoutManager.getPaddingTop();
    }

    @Override
    public View getChildAt(int i) {
        return ((ListLayoutManager) this.target).getChildAt(i);
    }

    @Override
    public int getRemainingSpace() {
        ListLayoutManager layoutManager = (ListLayoutManager) this.target;
        // End of the usable area: height 800 minus bottom padding 16 gives 784.
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    @Override
    public int getTopWithMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        // Top edge minus decoration inset minus top margin: top 100, inset 8 and margin 4 give 88.
        return view.getTop() - ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
    }

    @Override
    public ConnectionPlanner getProtoClass() {
        return (ConnectionPlanner) this.target;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result value is ignored. Success only completes the task.
        Void v = (Void) obj;
        ((TaskSource) ((TaskCompletionListener) this.target).completer).task.complete();
    }

    public CornerValue withDelay(CornerValue corner) {
        // Relative corners pass through unchanged. Absolute ones are shifted by the negated inset,
        // so an inset of 4 gives an offset of -4.
        return corner instanceof RelativeCornerValue ? corner : new OffsetShape(-((ShapeDrawable) this.target).getInset(), corner);
    }

    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.target).get();
        int version = Integer.valueOf(EventDatabase.currentVersion);
        return new EventDatabase(version, context, "com.google.android.datatransport.events");
    }

    @Override
    public void onDrawableRightClick(View view) {
        // Null check. Tapping the right drawable asks for camera permission, with the fragment
        // receiving the result.
        view.getClass();
        PayViolationOrTollBillFragment payViolationOrTollBillFragment = (PayViolationOrTollBillFragment) this.target;
        payViolationOrTollBillFragment.checkRuntimePermission("android.permission.CAMERA", payViolationOrTollBillFragment);
    }

    @Override
    public void onDrawableLeftClick(View view) {
        view.getClass();
    }

    @Override
    public void onMenuPrepared(PanelMenu menu) {
        ToolbarMenuCallback menuCallback = (ToolbarMenuCallback) this.target;
        boolean menuShowing = menuCallback.toolbarWrapper.toolbar.isOverflowMenuShowing();
        Window.Callback callback = menuCallback.windowCallback;
        // While the overflow menu shows, the panel is reported closed. Otherwise it opens only if
        // onPreparePanel accepts it.
        if (menuShowing) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public Object transform(Object obj) {
        ResponseBody responseBody = (ResponseBody) obj;
        // A null result from the delegate becomes an empty Optional.
        return Optional.ofNullable(((Transformer) this.target).transform(responseBody));
    }

    public void animateAppearance(RecyclerViewHolder recyclerViewHolder, ViewBounds viewBounds, ViewBounds viewBounds2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The holder stays non-recyclable while it animates.
        recyclerViewHolder.setRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.L;
        boolean animate = true;
        // With no previous bounds, or the same position, the item fades in from alpha 0 as a
        // pending addition. Otherwise it moves from the old position to the new one.
        if (viewBounds == null || (viewBounds.x == viewBounds2.x && viewBounds.y == viewBounds2.y)) {
            animator.endAnimation(recyclerViewHolder);
            recyclerViewHolder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(recyclerViewHolder);
        } else {
            animate = animator.animateMove(recyclerViewHolder, viewBounds.x, viewBounds.y, viewBounds2.x, viewBounds2.y);
        }
        // The call below runs only when the animator reports queued work.
        if (animate) {
            recyclerView.T();
        }
    }

    public void animatePersistence(RecyclerViewHolder recyclerViewHolder, ViewBounds viewBounds, ViewBounds viewBounds2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.b.m(recyclerViewHolder);
        recyclerView.f(recyclerViewHolder);
        recyclerViewHolder.setRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.L;
        animator.getClass();
        int i = viewBounds.x;
        int i2 = viewBounds.y;
        View view = recyclerViewHolder.itemView;
        // With no final bounds, the view's current left and top serve as the destination.
        int left = viewBounds2 == null ? view.getLeft() : viewBounds2.x;
        int top = viewBounds2 == null ? view.getTop() : viewBounds2.y;
        boolean animate = false;
        // Removed or unmoved holders are queued as pending removals.
        if (recyclerViewHolder.isRemoved() || (i == left && i2 == top)) {
            animator.endAnimation(recyclerViewHolder);
            animator.pendingRemovals.add(recyclerViewHolder);
            animate = true;
        } else {
            // The view is laid out at its destination before the move is animated back from the
            // old position.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            animate = animator.animateMove(recyclerViewHolder, i, i2, left, top);
        }
        if (animate) {
            recyclerView.T();
        }
    }

    public GenericHandler(AppMeasurementSdk appMeasurementSdk, AdapterFactory adapterFactory) {
        // Kind 28 registers this handler with the measurement SDK through a listener adapter.
        this.kind = 28;
        this.target = adapterFactory;
        appMeasurementSdk.a(new ListenerAdapter(1, this));
    }

    public GenericHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public GenericHandler(int i) {
        try {
            this.kind = i;
            // Kind 4 takes the shared InstanceHolder. Every other kind opens the Android keystore
            // and creates alias "KEY" only if it is absent.
            switch (i) {
                case 4:
                    this.target = InstanceHolder.getInstance();
                    return;
                default:
                    // Creates the AES-GCM key in the Android keystore on first use
                    this.target = KeyStore.getInstance("AndroidKeyStore");
                    KeyStore keyStore = (KeyStore) this.target;
                    keyStore.getClass();
                    keyStore.load(null);
                    KeyStore keyStore2 = (KeyStore) this.target;
                    keyStore2.getClass();
                    if (!keyStore2.containsAlias("KEY")) {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        // Purpose 3 is encrypt or decrypt. Randomized encryption is off because
                        // encrypt supplies its own 12-byte IV to init.
                        keyGenerator.init(new KeyGenParameterSpec.Builder("KEY", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false).setDigests("SHA-256").build());
                        keyGenerator.generateKey();
                    }
                    String encodedSeed = Base64.encodeToString(new SecureRandom().generateSeed(12), 0);
                    encodedSeed.getClass();
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Returns "<base64 iv>|<base64 ciphertext>"
    public String encrypt(androidx.fragment.app.t activity, String str) throws NoSuchAlgorithmException {
        try {
            // A null str throws NullPointerException. An empty str returns "" without touching the
            // keystore.
            str.getClass();
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            // A fresh 12-byte IV for each call. It is encoded and then decoded back to the same
            // bytes.
            String encodedIv = Base64.encodeToString(new SecureRandom().generateSeed(12), 0);
            encodedIv.getClass();
            byte[] iv = Base64.decode(encodedIv, 0);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.getClass();
            try {
                cipher.init(1, getSecretKey(), new GCMParameterSpec(128, iv));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String ivText = Base64.encodeToString(iv, 0);
            Charset charset = Charset.forName("UTF-8");
            charset.getClass();
            byte[] bytes = str.getBytes(charset);
            bytes.getClass();
            // GCM appends a 16-byte tag, so 5 plaintext bytes give 21 ciphertext bytes.
            return ViewUtils.concat(ivText, "|", Base64.encodeToString(cipher.doFinal(bytes), 0));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public String decrypt(Context context, String str) {
        try {
            context.getClass();
            List parts = StringUtils2.split(str, 6, new String[]{"|"});
            // Input without an IV part and a ciphertext part returns "".
            if (parts.size() < 2) {
                return "";
            }
            byte[] iv = Base64.decode((String) parts.get(0), 0);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.getClass();
            try {
                // A key or IV that cannot be used returns "".
                cipher.init(2, getSecretKey(), new GCMParameterSpec(128, iv));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            String cipherText = (String) parts.get(1);
            Charset charset = Charset.forName("UTF-8");
            charset.getClass();
            byte[] bytes = cipherText.getBytes(charset);
            bytes.getClass();
            // A tampered ciphertext or a wrong IV fails the GCM tag check, and the exception is
            // rethrown unchecked.
            byte[] plainBytes = cipher.doFinal(Base64.decode(bytes, 0));
            return new String(Objects.requireNonNull(plainBytes), Charsets2.UTF_8);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public SecretKey getSecretKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        // Reloads the keystore on every call and replaces target with it. If alias "KEY" is
        // missing, this throws NullPointerException.
        this.target = KeyStore.getInstance("AndroidKeyStore");
        KeyStore keyStore = (KeyStore) this.target;
        keyStore.getClass();
        keyStore.load(null);
        KeyStore keyStore2 = (KeyStore) this.target;
        keyStore2.getClass();
        Key key = keyStore2.getKey("KEY", null);
        key.getClass();
        return (SecretKey) key;
    }

    public GenericHandler(TypedCallbackHolder typedcallbackholder, TaskCompletionListener taskcompletionlistener) {
        // The holder is only null-checked, never stored.
        this.kind = 26;
        this.target = taskcompletionlistener;
        Objects.requireNonNull(typedcallbackholder);
    }

    public GenericHandler(int i, boolean z) {
        // The boolean is ignored and target stays null.
        this.kind = i;
    }

    /**
     * The cast is erased, so the original throwable is thrown unchanged. The return type lets
     * callers write `throw rethrow(th)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
