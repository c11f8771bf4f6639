package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.account.RemoveSecondaryUserModel;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

/**
 * Multi-purpose callback whose behaviour is chosen by kind; target holds a different object per
 * kind, and each method casts it to the type that kind expects, so a mismatched kind and target
 * fails with a ClassCastException.
 */
public final class TaggedDelegate implements DialogClickListener3, ContentType, AvailabilityListener, IndexedConsumer, CacheListener, CancelListener, SuccessListener, FailureListener, Task2, RemoteCall {
    public Object target;
    public final int kind;

    /**
     * The flag is ignored and target stays null, so only kinds whose methods never read target may
     * use this constructor.
     */
    public TaggedDelegate(int i, boolean z) {
        this.kind = i;
    }

    public TaggedDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The entries are copied into a new map, so later changes to the argument do not reach this
     * delegate.
     */
    public TaggedDelegate(EnumMap enumMap) {
        this.kind = 28;
        EnumMap enumMap2 = new EnumMap(ConsentType.class);
        this.target = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public TaggedDelegate(Registrar registrar) {
        this.kind = 4;
        // getClass() throws NullPointerException when registrar is null.
        registrar.getClass();
        this.target = new ArrayList(1);
    }

    public TaggedDelegate(Snapshot snapshot, EventRegistry eventRegistry) {
        this.kind = 26;
        this.target = snapshot;
    }

    /**
     * Kind 28 gets an empty consent map; every other kind gets a one-count latch, which the first
     * success, failure or cancel callback releases.
     */
    public TaggedDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 28:
                this.target = new EnumMap(ConsentType.class);
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }

    public TaggedDelegate(Context context, GestureHandler gestureHandler) {
        this.kind = 0;
        this.target = new GestureDetector(context, gestureHandler, null);
    }

    /**
     * The marker file lives in the no-backup directory, so a restored install lacks it even when
     * its preferences came back with a backup. Creating the marker and clearing any existing
     * preferences in one pass makes sure such restored values are dropped exactly once.
     */
    public TaggedDelegate(Context context) {
        this.kind = 22;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        boolean z = false;
        try {
            // If another caller created the marker first, this one leaves the preferences alone.
            if (!file.createNewFile()) {
                return;
            }
            synchronized (this) {
                if (!sharedPreferences.getAll().isEmpty()) {
                    z = true;
                }
            }
            if (z) {
                synchronized (this) {
                    // commit() writes synchronously, so the clear is on disk before the
                    // constructor returns.
                    sharedPreferences.edit().clear().commit();
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                e.getMessage();
            }
        }
    }

    @Override
    public void onAvailabilityChecked(boolean z) {
        switch (this.kind) {
            case 10:
                PayBillSummaryFragment payBillSummaryFragment = (PayBillSummaryFragment) this.target;
                // Kind 10 shows the card only when the check succeeded and the hidden flag is not
                // "Y". Every other kind shows it whenever the check succeeded. Both throw if the
                // view was never initialized.
                if (z && !StringUtils.equals(payBillSummaryFragment.googlePayHiddenFlag, "Y", true)) {
                    View view = payBillSummaryFragment.cardGooglePay;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    } else {
                        ObjectUtils.throwUninitializedProperty("cardGooglePay");
                        throw null;
                    }
                }
                View view2 = payBillSummaryFragment.cardGooglePay;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                } else {
                    ObjectUtils.throwUninitializedProperty("cardGooglePay");
                    throw null;
                }
            default:
                View view3 = ((PaymentSelectionFragment) this.target).googlePayCard;
                if (z) {
                    if (view3 != null) {
                        view3.setVisibility(0);
                        return;
                    } else {
                        ObjectUtils.throwUninitializedProperty("cardGooglePay");
                        throw null;
                    }
                } else if (view3 != null) {
                    view3.setVisibility(8);
                    return;
                } else {
                    ObjectUtils.throwUninitializedProperty("cardGooglePay");
                    throw null;
                }
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        CompletionSource completionSource = (CompletionSource) obj2;
        BinderProxyBase proxy = (ServiceProxy) ((ServiceClient) obj).getService();
        // The callback binder completes the caller's CompletionSource when the remote side
        // answers; the transact code 27 selects the remote method.
        CallbackBinder callbackBinder = new CallbackBinder((ServiceRequest) this.target, completionSource);
        Parcel parcel = proxy.obtainData();
        ParcelWriter.writeBinder(parcel, callbackBinder);
        proxy.transact(parcel, 27);
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onResultReceived(int i, Object obj) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable throwable = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Builds a two-level index from start to end to entry. An entry with the same start and end as
     * an earlier one replaces it, and the later argument wins.
     */
    public void addEntries(RangeEntry... entries) {
        for (RangeEntry entry : entries) {
            int start = entry.start;
            int end = entry.end;
            HashMap hashMap = (HashMap) this.target;
            TreeMap treeMap = (TreeMap) hashMap.get(start);
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(start, treeMap);
            }
            RangeEntry existing = (RangeEntry) treeMap.get(end);
            if (existing != null) {
                existing.toString();
                entry.toString();
            }
            treeMap.put(end, entry);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Corrects received in place, using twoS check symbols. The coefficients run from the highest
     * degree first, so index 0 is the highest term. It throws on empty input or when the errors
     * cannot be located, and returns with received unchanged when every syndrome is zero.
     */
    public void decode(int[] received, int twoS) throws ReedSolomonException {
        int[] coefficients = received;
        GaloisField field = (GaloisField) this.target;
        if (received.length == 0) {
            ErrorReporter.throwIllegalArgument();
            return;
        }
        int length = received.length;
        // Leading zero coefficients are stripped so the degree is exact; an all-zero input becomes
        // the single polynomial 0.
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        }
        int[] syndromes = new int[twoS];
        boolean noError = true;
        for (int s = 0; s < twoS; s++) {
            int point = field.expTable[field.generatorBase + s];
            int evaluation;
            // At x = 0 only the constant term remains, and that is the last coefficient.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                // At x = 1 every power is 1, so the value is the XOR sum of the coefficients.
                int count = coefficients.length;
                evaluation = 0;
                for (int c = 0; c < count; c++) {
                    int coefficient = coefficients[c];
                    GaloisField defaultField = GaloisField.DEFAULT_FIELD;
                    evaluation ^= coefficient;
                }
            } else {
                // Horner's rule, working from the highest-degree coefficient down.
                evaluation = coefficients[0];
                int count = coefficients.length;
                for (int c = 1; c < count; c++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[c];
                }
            }
            // Syndromes are stored in reverse, highest degree first, to match the polynomial
            // layout.
            syndromes[(twoS - 1) - s] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        AdapterFactory rLast = new AdapterFactory(field, syndromes);
        field.getClass();
        AdapterFactory zero = field.zero;
        if (twoS < 0) {
            ErrorReporter.throwIllegalArgument();
            return;
        }
        int[] monomial = new int[twoS + 1];
        monomial[0] = 1;
        // This builds x^twoS: leading 1 followed by twoS zeros. The extended Euclidean algorithm
        // runs on it and the syndrome polynomial, larger degree first.
        AdapterFactory r = new AdapterFactory(field, monomial);
        if (r.getDegree() >= rLast.getDegree()) {
            AdapterFactory swap = r;
            r = rLast;
            rLast = swap;
        }
        AdapterFactory t = field.one;
        AdapterFactory tLast = zero;
        // Stops once deg(r) < twoS/2; for twoS = 4 that means deg(r) < 2. What remains in t is the
        // error locator and what remains in r is the evaluator, both unscaled.
        while (r.getDegree() >= twoS / 2) {
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int dltInverse = field.inverse(r.getCoefficient(r.getDegree()));
            AdapterFactory q = zero;
            // Long division of rLast by r. q collects the quotient terms and rLast ends as the
            // remainder.
            while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                if (degreeDiff < 0) {
                    ErrorReporter.throwIllegalArgument();
                    return;
                }
                AdapterFactory term;
                if (scale == 0) {
                    term = zero;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    term = new AdapterFactory(field, termCoefficients);
                }
                q = q.addOrSubtract(term);
                int[] rCoefficients = (int[]) r.coefficients;
                GaloisField rField = (GaloisField) r.field;
                AdapterFactory scaled;
                if (scale == 0) {
                    scaled = rField.zero;
                } else {
                    int rLength = rCoefficients.length;
                    // This multiplies r by scale·x^degreeDiff. The extra trailing zeros are the
                    // shift.
                    int[] scaledCoefficients = new int[degreeDiff + rLength];
                    for (int k = 0; k < rLength; k++) {
                        scaledCoefficients[k] = rField.multiply(rCoefficients[k], scale);
                    }
                    scaled = new AdapterFactory(rField, scaledCoefficients);
                }
                rLast = rLast.addOrSubtract(scaled);
            }
            GaloisField qField = (GaloisField) q.field;
            if (!qField.equals((GaloisField) t.field)) {
                Logger6.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
                return;
            }
            AdapterFactory product;
            if (!q.isZero() && !t.isZero()) {
                int[] qCoefficients = (int[]) q.coefficients;
                int qLength = qCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                int[] productCoefficients = new int[qLength + tLength - 1];
                for (int x = 0; x < qLength; x++) {
                    int qCoefficient = qCoefficients[x];
                    for (int y = 0; y < tLength; y++) {
                        productCoefficients[x + y] ^= qField.multiply(qCoefficient, tCoefficients[y]);
                    }
                }
                product = new AdapterFactory(qField, productCoefficients);
            } else {
                product = qField.zero;
            }
            AdapterFactory newT = product.addOrSubtract(tLast);
            // The remainder must have dropped below r's degree; otherwise the loop would never
            // terminate.
            if (rLast.getDegree() >= r.getDegree()) {
                Logger6.throwIllegalState("Division algorithm failed to reduce polynomial?");
                return;
            }
            AdapterFactory swap = rLast;
            rLast = r;
            r = swap;
            tLast = t;
            t = newT;
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        AdapterFactory[] sigmaOmega = new AdapterFactory[2];
        // Dividing by sigma(0) normalizes the locator to a constant term of 1.
        int inverse = field.inverse(sigmaTildeAtZero);
        sigmaOmega[0] = t.multiply(inverse);
        sigmaOmega[1] = r.multiply(inverse);
        AdapterFactory sigma = sigmaOmega[0];
        AdapterFactory omega = sigmaOmega[1];
        int numErrors = sigma.getDegree();
        int[] errorLocations;
        if (numErrors == 1) {
            // A degree-1 locator 1 + c·x has its root at 1/c, so the error location is c itself
            // and no search is needed.
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Trial-evaluates every nonzero field element and keeps the inverse of each root as an
            // error location.
            for (int x = 1; x < field.size && found < numErrors; x++) {
                if (sigma.evaluateAt(x) == 0) {
                    errorLocations[found] = field.inverse(x);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        for (int x = 0; x < locationCount; x++) {
            int xiInverse = field.inverse(errorLocations[x]);
            int denominator = 1;
            for (int y = 0; y < locationCount; y++) {
                if (x != y) {
                    int term = field.multiply(errorLocations[y], xiInverse);
                    // This computes 1 + term; in a characteristic-2 field, addition is XOR, so it
                    // flips the lowest bit.
                    if ((term & 1) == 0) {
                        term |= 1;
                    } else {
                        term &= -2;
                    }
                    denominator = field.multiply(denominator, term);
                }
            }
            int magnitude = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            errorMagnitudes[x] = magnitude;
            // With a nonzero generator base, each magnitude needs an extra factor of the inverse
            // location.
            if (field.generatorBase != 0) {
                errorMagnitudes[x] = field.multiply(magnitude, xiInverse);
            }
        }
        for (int x = 0; x < errorLocations.length; x++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[x];
            if (location == 0) {
                ErrorReporter.throwIllegalArgument();
                return;
            }
            // The location's logarithm counts positions from the end. With 10 symbols and log 3,
            // position 9 − 3 = 6 is corrected.
            int position = lastIndex - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[x];
        }
    }

    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The child is detached from RecyclerView's bookkeeping and its animation is stopped
        // before the view is removed.
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * Nested classes are resolved recursively through the declaring class's inner-class scope.
     * Top-level classes are looked up in the first package fragment for the class id's parent.
     * Returns null when neither path finds a descriptor.
     */
    public NestedDescriptor findClass(JavaClassInfo javaClass) {
        JavaClassInfo outerClass;
        javaClass.getClass();
        ClassId classId = javaClass.getClassId();
        if (classId == null || ClassOrigin.SOURCE != null) {
            Class<?> declaringClass = javaClass.klass.getDeclaringClass();
            if (declaringClass != null) {
                outerClass = new JavaClassInfo(declaringClass);
            } else {
                outerClass = null;
            }
            if (outerClass != null) {
                NestedDescriptor outer = findClass(outerClass);
                MemberScope scope = null;
                if (outer != null) {
                    scope = outer.getInnerClassesScope();
                }
                Classifier classifier = null;
                if (scope != null) {
                    classifier = scope.findClassifier(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER);
                }
                if (classifier instanceof NestedDescriptor) {
                    return (NestedDescriptor) classifier;
                }
            } else if (classId != null) {
                PackageFragment fragment = (PackageFragment) CollectionUtils.firstOrNull(Defaults4.toList(((PackageProvider) this.target).getFragments(classId.getParent())));
                if (fragment != null) {
                    ClassScope classScope = fragment.components.scope;
                    classScope.getClass();
                    return classScope.findClass(javaClass.getName(), javaClass);
                }
            }
        }
        return null;
    }

    /**
     * Maps the numeric code to a source: −30 is TCF, −20 and 0 are API, −10 is MANIFEST and 30 is
     * INITIALIZATION. Any other code stores UNSET.
     */
    public void setSourceFromCode(ConsentType consentType, int i) {
        ConsentSource source = ConsentSource.UNSET;
        if (i != -30) {
            if (i != -20) {
                if (i != -10) {
                    if (i == 0) {
                        source = ConsentSource.API;
                    } else if (i == 30) {
                        source = ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    public void setSource(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        int i = this.kind;
        RemoveSecondaryUserModel.Request request = null;
        dialogInterface.getClass();
        switch (i) {
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                CsBaseActivity mActivity = homeFragment.getMActivity();
                if (mActivity != null) {
                    mActivity.navigateTo(null, ViolationsActivity.class);
                    return;
                }
                return;
            case 6:
                dialogInterface.dismiss();
                LoginActivity loginActivity = (LoginActivity) this.target;
                // The runtime request is made only on API 33 and above, with request code 101. If
                // the permission is already granted there, nothing more happens. Below 33 the
                // granted path runs directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Factories.checkSelfPermission(loginActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        Factories.requestPermissions(loginActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
                        return;
                    }
                    return;
                }
                loginActivity.onNotificationPermissionGranted();
                return;
            case 12:
                ProfileBaseFragment profileBaseFragment = (ProfileBaseFragment) this.target;
                HostActivity mActivity2 = profileBaseFragment.getMActivity();
                if (mActivity2 != null) {
                    mActivity2.onBackPressed();
                }
                profileBaseFragment.onAddressValidationSuccess();
                return;
            case 18:
                dialogInterface.dismiss();
                SecondaryUserFragment secondaryUserFragment = (SecondaryUserFragment) this.target;
                CsBaseActivity mActivity3 = secondaryUserFragment.getMActivity();
                mActivity3.getClass();
                // Without a network, only the dismissal takes effect.
                if (secondaryUserFragment.isNetworkAvailable(mActivity3)) {
                    secondaryUserFragment.showProgressDialog();
                    AccountActivityPresenterHolder accountActivityPresenterHolder = secondaryUserFragment.presenterHolder;
                    if (accountActivityPresenterHolder != null) {
                        DataSource2 dataSource = DataSource2.REMOTE;
                        AccountActivityPresenter mPresenter = accountActivityPresenterHolder.presenter;
                        mPresenter.getClass();
                        dataSource.getClass();
                        AccountActivityRepository repository;
                        switch (dataSource) {
                            case LOCAL:
                                LocalAccountActivityRepository localAccountActivityRepository = new LocalAccountActivityRepository();
                                repository = localAccountActivityRepository;
                                localAccountActivityRepository.presenter = mPresenter;
                                break;
                            case REMOTE:
                                RemoteAccountActivityRepository remoteAccountActivityRepository = new RemoteAccountActivityRepository();
                                repository = remoteAccountActivityRepository;
                                remoteAccountActivityRepository.presenter = mPresenter;
                                break;
                            default:
                                ErrorReporter.throwNoBranchMatched();
                                return;
                        }
                        String userId = AppConfig.userId;
                        // No request is sent when no user id is set.
                        if (userId != null) {
                            request = new RemoveSecondaryUserModel.Request(userId);
                        }
                        if (request != null) {
                            request.setAction("removeSecondaryContactDetails");
                        }
                        if (request != null) {
                            repository.removeSecondaryUser(request);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 20:
                dialogInterface.dismiss();
                Context context = ((SignUpLandingFragment) this.target).getContext();
                if (context != null) {
                    KeyStore keyStore = AppUtils.keyStore;
                    AppUtils.openLink(context, ActionCodes.signUpLink);
                    return;
                }
                return;
            default:
                dialogInterface.dismiss();
                UpdateAddressFragment updateAddressFragment = (UpdateAddressFragment) this.target;
                Activity mActivity4 = updateAddressFragment.getMActivity();
                if (mActivity4 != null) {
                    mActivity4.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public void onItemSelected(String extra, Object obj) {
        switch (this.kind) {
            case 16:
                RequestTagFragment requestTagFragment = (RequestTagFragment) this.target;
                requestTagFragment.quantityValid = true;
                requestTagFragment.updateContinueButton();
                return;
            default:
                ServiceRequestFragment serviceRequestFragment = (ServiceRequestFragment) this.target;
                CMTextInput cMTextInput = serviceRequestFragment.subTopicDropDown;
                if (cMTextInput != null) {
                    // The sub-topic text is cleared before the list is reloaded, so no stale
                    // choice stays shown for the new topic. This method and onOptionSelected must
                    // be kept in step.
                    cMTextInput.getEditText_2().setText("");
                    CMDropDownView cMDropDownView = serviceRequestFragment.subTopicDropDown;
                    if (cMDropDownView != null) {
                        LinkedHashMap linkedHashMap = serviceRequestFragment.subTopicList;
                        if (linkedHashMap != null) {
                            cMDropDownView.setHashMap(linkedHashMap);
                            serviceRequestFragment.firstNameFilled = true;
                            ServiceRequestFragment.updateSubmitButton(serviceRequestFragment);
                            return;
                        }
                        ObjectUtils.throwUninitializedProperty("subTopicList");
                        throw null;
                    }
                    ObjectUtils.throwUninitializedProperty("subTopicDropDown");
                    throw null;
                }
                ObjectUtils.throwUninitializedProperty("subTopicDropDown");
                throw null;
        }
    }

    @Override
    public void onOptionSelected(int i, String str) {
        int i2 = this.kind;
        str.getClass();
        switch (i2) {
            case 16:
                RequestTagFragment requestTagFragment = (RequestTagFragment) this.target;
                requestTagFragment.quantityValid = true;
                requestTagFragment.updateContinueButton();
                return;
            default:
                ServiceRequestFragment serviceRequestFragment = (ServiceRequestFragment) this.target;
                CMTextInput cMTextInput = serviceRequestFragment.subTopicDropDown;
                if (cMTextInput != null) {
                    cMTextInput.getEditText_2().setText("");
                    CMDropDownView cMDropDownView = serviceRequestFragment.subTopicDropDown;
                    if (cMDropDownView != null) {
                        LinkedHashMap linkedHashMap = serviceRequestFragment.subTopicList;
                        if (linkedHashMap != null) {
                            cMDropDownView.setHashMap(linkedHashMap);
                            serviceRequestFragment.firstNameFilled = true;
                            ServiceRequestFragment.updateSubmitButton(serviceRequestFragment);
                            return;
                        }
                        ObjectUtils.throwUninitializedProperty("subTopicList");
                        throw null;
                    }
                    ObjectUtils.throwUninitializedProperty("subTopicDropDown");
                    throw null;
                }
                ObjectUtils.throwUninitializedProperty("subTopicDropDown");
                throw null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                PackageFragment packageFragment = (PackageFragment) this.target;
                return packageFragment + ": " + ((Map) Executors2.getValue(packageFragment.lazyEntries, PackageFragment.delegatedProperties[0])).keySet();
            case 28:
                // Encodes the map as "1" followed by one code per ConsentType in declaration
                // order, with UNSET for absent types. The length is therefore always 1 + the
                // number of types.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.getCode());
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
