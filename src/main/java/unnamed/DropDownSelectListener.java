package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.braintreepayments.api.AuthenticationException;
import com.braintreepayments.api.AuthorizationException;
import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.ErrorWithResponse;
import com.braintreepayments.api.RateLimitException;
import com.braintreepayments.api.ServerException;
import com.braintreepayments.api.ServiceUnavailableException;
import com.braintreepayments.api.UnexpectedException;
import com.braintreepayments.api.UnprocessableEntityException;
import com.braintreepayments.api.UpgradeRequiredException;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.ReaderException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class DropDownSelectListener implements DialogClickListener3, DrawableClickListener, CacheListener, WindowInsetsHandler, ResultCallback2, EmojiInitCallback, InsetsListener, AnalyticsLogger, FutureCallback, ValueProvider, ExtendedMarker, ActivityResultHandler {
    public static volatile DropDownSelectListener instance;
    public static final String[] UPPER_TABLE = new String[]{"CTRL_PS", " ", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "CTRL_LL", "CTRL_ML", "CTRL_DL", "CTRL_BS"};
    public static final String[] LOWER_TABLE = new String[]{"CTRL_PS", " ", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "CTRL_US", "CTRL_ML", "CTRL_DL", "CTRL_BS"};
    public static final String[] MIXED_TABLE = new String[]{"CTRL_PS", " ", "\u0001", "\u0002", "\u0003", "\u0004", "\u0005", "\u0006", "\u0007", "\b", "\t", "\n", "\u000b", "\f", "\r", "\u001b", "\u001c", "\u001d", "\u001e", "\u001f", "@", "\\", "^", "_", "`", "|", "~", "\u007f", "CTRL_LL", "CTRL_UL", "CTRL_PL", "CTRL_BS"};
    public static final String[] PUNCT_TABLE = new String[]{"", "\r", "\r\n", ". ", ", ", ": ", "!", "\"", "#", "$", "%", "&", "'", "(", ")", "*", "+", ",", "-", ".", "/", ":", ";", "<", "=", ">", "?", "[", "]", "{", "}", "CTRL_UL"};
    public static final String[] DIGIT_TABLE = new String[]{"CTRL_PS", " ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ",", ".", "CTRL_UL", "CTRL_US"};
    public static final Sentinel sentinel = new Sentinel();
    public final int type;
    public Object target;

    public DropDownSelectListener(int kind) {
        this.type = kind;

        switch (kind) {

            case 1:
                return;

            case 9:
                target = new AtomicReference<>(null);
                return;

            case 13: {
                ByteArrayInputStream ins = new ByteArrayInputStream(StreamData.BYTES);
                ByteStreamReader reader = new ByteStreamReader(ins);
                TaggedDelegate2 delegate = new TaggedDelegate2(13);
                BroadcastReceiverHolder holder = new BroadcastReceiverHolder(reader, delegate);
                this.target = holder;
                return;
            }

            case 14: {
                Object defaults = BindingRegistry.DEFAULT;
                final KeySet cmp = KeyComparators.DEFAULT_ORDER;
                TreeMap map = new TreeMap<>(cmp);
                BindingRegistry registry = new BindingRegistry(map);

                this.target = registry;

                final KeyScope visibleFactoryScope = BindingKeys.TARGET_CLASS;
                final Map visibleFactories = (Map) map.get(visibleFactoryScope);
                final Class current = (Class) ((visibleFactories == null) ? null : visibleFactories.get((BindingPriority) Collections.min(visibleFactories.keySet())));
                if (current != null && !current.equals(Factories.class)) {
                    ExceptionThrower.throwIllegalArgument("Invalid target class configuration for ", this, ": ", current);
                    throw null;
                }
                registry.bind(visibleFactoryScope, Factories.class);

                final KeyScope generatedImplScope = BindingKeys.TARGET_NAME;

                final Map generatedImpls = (Map) map.get(generatedImplScope);

                final Object currentImpl = (generatedImpls == null) ? null : generatedImpls.get((BindingPriority) Collections.min(generatedImpls.keySet()));
                if (currentImpl == null) {
                    registry.bind(generatedImplScope, Factories.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
            }

            case 20:
                this.target = new TaggedDelegate(15, GaloisField.QR_CODE_FIELD_256);
                return;

            case 22:
                Base64Encoder encoder = new Base64Encoder(18);
                this.target = encoder;
                return;

            case 26:
                this.target = EmptyCollections.EMPTY;
                return;

            default:
                target = new HashSet<>();
                return;
        }

    }

    public static DeviceInfo collectDeviceInfo(Context context, CodegenContext configuration, String sessionId, String integration) {
        String appId = context != null ? context.getPackageName() : null;
        ApplicationInfo applicationInfo;
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                } else {
                    applicationInfo = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                applicationInfo = null;
            }
        } else {
            applicationInfo = null;
        }
        String appName;
        if (applicationInfo != null) {
            PackageManager packageManager;
            CharSequence applicationLabel;
            if (context != null && (packageManager = context.getPackageManager()) != null) {
                applicationLabel = packageManager.getApplicationLabel(applicationInfo);
            } else {
                applicationLabel = null;
            }
            appName = String.valueOf(applicationLabel);
        } else {
            appName = "ApplicationNameUnknown";
        }
        String clientOs = TextUtil.concat(Build.VERSION.SDK_INT, "Android API ");
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        boolean isSimulator = true;
        String dropInVersion = null;
        try {
            Field field = Class.forName("com.braintreepayments.api.dropin.BuildConfig").getField("VERSION_NAME");
            field.setAccessible(true);
            dropInVersion = (String) field.get(ReflectionFactory.INSTANCE.getOrCreateKotlinClass(String.class));
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            // The drop-in module is not available; the version stays unset.
        }
        String environment = configuration != null ? (String) configuration.environment : null;
        String product = Build.PRODUCT;
        if (!"google_sdk".equalsIgnoreCase(product) && !"sdk".equalsIgnoreCase(product)
                && !"Genymotion".equalsIgnoreCase(Build.MANUFACTURER)) {
            String fingerprint = Build.FINGERPRINT;
            if (!StringUtils2.contains(fingerprint, "generic", false)) {
                isSimulator = false;
            }
        }
        String versionName;
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                } else {
                    versionName = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                versionName = null;
            }
        } else {
            versionName = null;
        }
        String merchantAppVersion = versionName == null ? "VersionUnknown" : versionName;
        String merchantId = configuration != null ? (String) configuration.merchantId : null;
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.appId = appId;
        deviceInfo.appName = appName;
        deviceInfo.clientOs = clientOs;
        deviceInfo.dropInVersion = dropInVersion;
        deviceInfo.environment = environment;
        deviceInfo.integration = integration;
        deviceInfo.isSimulator = isSimulator;
        deviceInfo.merchantAppVersion = merchantAppVersion;
        deviceInfo.merchantId = merchantId;
        deviceInfo.sessionId = sessionId;
        return deviceInfo;
    }

    private static int readBits(boolean[] bitarray, int start, int numBits) {
        int result = 0;
        for (int i = start; i < start + numBits; i++) {
            result <<= 1;
            if (bitarray[i]) {
                result |= 1;
            }
        }
        return result;
    }

    public static void reportLoggingError(String message, LogEntry entry) {
        StringBuilder builder = new StringBuilder();
        Date date = new Date(entry.timestampNanos / 1000000L);
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        builder.append(": logging error [");
        LogSite logSite = entry.logSite;
        if (logSite != null) {
            StringResources.appendLogSite(1, logSite, builder);
            StringBuilder line = builder.append("]: ").append(message);
            System.err.println(line);
            System.err.flush();
            return;
        }
        ErrorReporter.reportIllegalState("cannot request log site information prior to postProcess()");
    }

    @Override
    public void resetSubTopicInput(String s, Object o) {

        switch (this.type) {
            case 6: {
                SelectionFragment selection = (SelectionFragment) this.target;
                selection.selectionMade = true;
                selection.validateForm();
                break;
            }

            case 7:

                AddPlanFragment.resetTagNumber((AddPlanFragment) this.target);
                break;

            case 15: {
                CloseAccountFragment preset = (CloseAccountFragment) this.target;
                String optionValp = null;
                if (o != null) {
                    optionValp = o.toString();
                }
                preset.reasonSelected = true;
                boolean isOther = StringUtils2.contains(optionValp, "OTHER", false);
                View etMessage = preset.etMessage;
                if (isOther) {
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }

                    etMessage.setVisibility(View.VISIBLE);
                    preset.messageOptional = false;
                } else {
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }

                    etMessage.setVisibility(View.GONE);
                    preset.messageOptional = true;
                }

                preset.updateSubmitButton();
                break;
            }

            default: {
                EditVehicleFragment s2 = (EditVehicleFragment) this.target;
                s2.isEdited = true;
                s2.selectedMake = o != null ? o.toString() : null;
                s2.selectedModel = "";
                CMTextInput d = s2.mModelDD;
                if (d == null) {
                    ObjectUtils.throwUninitialized("mModelDD");
                    throw null;
                }

                d.getEditText_2().setText("");
                String state = s2.selectedMake;
                if (state != null) {
                    s2.initViews(state);
                }

                EditVehicleFragment.updateSaveButton(s2);
                break;
            }
        }

    }

    @Override
    public void onOptionChosen(int i, String s) {
        switch (this.type) {
            case 6: {
                SelectionFragment selection = (SelectionFragment) this.target;
                selection.selectionMade = true;
                selection.validateForm();
                break;
            }

            case 7:

                break;

            case 15: {
                CloseAccountFragment preset = (CloseAccountFragment) this.target;
                preset.reasonSelected = true;
                boolean isOther = StringUtils2.contains(s, "OTHER", false);
                View etMessage = preset.etMessage;
                if (isOther) {
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }

                    etMessage.setVisibility(View.VISIBLE);
                    preset.messageOptional = false;
                } else {
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }

                    etMessage.setVisibility(View.GONE);
                    preset.messageOptional = true;
                }

                preset.updateSubmitButton();
                break;
            }

            default:
                EditVehicleFragment s2 = (EditVehicleFragment) this.target;
                s2.isEdited = true;
                EditVehicleFragment.updateSaveButton(s2);
                break;
        }

    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        switch (this.type) {

            case 3: {
                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ActionCodes.externalLink));
                ((AccountFragment) this.target).startActivity(intent);
                break;
            }

            case 10: {
                dialog.dismiss();
                CsBaseActivity cs = (CsBaseActivity) this.target;
                SharedPreferences sharedPreferences = cs.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("is_logged_in", false);
                editor.commit();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(cs);
                String serId = AppConfig.serviceId;
                if (serId != null && serId.length() != 0) {
                    String currentServiceId = AppConfig.serviceId;
                    ServiceIdStore.getInstance().put("ServiceId", currentServiceId == null ? "" : currentServiceId);
                }
                firebaseAnalytics.setCurrentScreen(cs, "logout", null);
                firebaseAnalytics.a("logout");

                cs.logout();
                break;
            }

            case 12: {
                final CompoundButton fs = ((BiometricsFragment) this.target).fingerprintSwitch;
                if (fs != null) {
                    fs.setChecked(false);
                }
                break;
            }

            case 16: {
                final CommunicationPreferencesFragment comm = (CommunicationPreferencesFragment) this.target;
                CompoundButton a = comm.switchText;
                if (a == null) {
                    ObjectUtils.throwUninitialized("switchText");
                    throw null;
                }

                a.setChecked(false);
                a = comm.switchText;
                if (a == null) {
                    ObjectUtils.throwUninitialized("switchText");
                    throw null;
                }

                a.setOnCheckedChangeListener(new SettingsSwitchListener(comm));
                break;
            }

            default:
                ((DisputeSelectedFragment) this.target).onContinueClicked();
                break;
        }
    }

    @Override
    public void onResultReceived(Object result) {

        ActivityResultBundle resultBundle = (ActivityResultBundle) result;
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;

        LaunchedFragmentEntry launched = (LaunchedFragmentEntry) fragmentManager.F.pollFirst();
        if (launched != null) {
            String who = launched.who;
            int requestCode = launched.requestCode;

            androidx.fragment.app.Fragment f = fragmentManager.c.c(who);

            if (f != null) {
                f.onActivityResult(requestCode, resultBundle.resultCode, resultBundle.data);
            }
        }
    }

    @Override
    public void initializeEmojiCompat(EmojiLoadCallback globalEmojiConfig) {

        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, deque, threadFactory);
        poolExecutor.allowCoreThreadTimeOut(true);
        poolExecutor.execute(new DispatchRunnable4(this, globalEmojiConfig, poolExecutor, 6));
    }

    public ZxingResult decodeRaw(DecodeInput rawCodewords) {
        try {
            this.target = rawCodewords;
            BitMatrix matrix = rawCodewords.bits;

            boolean compact = rawCodewords.compact;
            int layers = rawCodewords.nbLayers;
            int baseMatrixSize = (compact ? 11 : 14) + (layers << 2); // not including alignment lines
            int[] alignmentMap = new int[baseMatrixSize];
            int totalBits = ((compact ? 88 : 112) + (layers << 4)) * layers;
            boolean[] rawBits = new boolean[totalBits];
            if (compact) {
                // no alignment marks in compact mode, alignmentMap is a no-op
                for (int i = 0; i < baseMatrixSize; i++) {
                    alignmentMap[i] = i;
                }
            } else {
                int origCenter = baseMatrixSize / 2;
                int center = ((origCenter - 1) / 15 * 2 + (baseMatrixSize + 1)) / 2;
                for (int i = 0; i < origCenter; i++) {
                    int newOffset = i / 15 + i;
                    alignmentMap[origCenter - i - 1] = center - newOffset - 1;
                    alignmentMap[origCenter + i] = center + newOffset + 1;
                }
            }
            int rawBitsOffset = 0;
            for (int i = 0; i < layers; i++) {
                int rowSize = ((layers - i) << 2) + (compact ? 9 : 12);
                int low = i << 1;
                int high = baseMatrixSize - 1 - low;
                for (int j = 0; j < rowSize; j++) {
                    int columnOffset = j << 1;
                    for (int k = 0; k < 2; k++) {
                        // left column
                        rawBits[rawBitsOffset + columnOffset + k] =
                                matrix.get(alignmentMap[low + k], alignmentMap[low + j]);
                        // bottom row
                        rawBits[rawBitsOffset + 2 * rowSize + columnOffset + k] =
                                matrix.get(alignmentMap[low + j], alignmentMap[high - k]);
                        // right column
                        rawBits[rawBitsOffset + 4 * rowSize + columnOffset + k] =
                                matrix.get(alignmentMap[high - k], alignmentMap[high - j]);
                        // top row
                        rawBits[rawBitsOffset + 6 * rowSize + columnOffset + k] =
                                matrix.get(alignmentMap[high - j], alignmentMap[low + k]);
                    }
                }
                rawBitsOffset += rowSize << 3;
            }
            DecodeInput codewords = (DecodeInput) this.target;
            int layers2 = codewords.nbLayers;
            GaloisField field;
            int codewordSize;
            if (layers2 <= 2) {
                field = GaloisField.AZTEC_DATA_6;
                codewordSize = 6;
            } else if (layers2 <= 8) {
                field = GaloisField.AZTEC_DATA_8;
                codewordSize = 8;
            } else if (layers2 <= 22) {
                field = GaloisField.AZTEC_DATA_10;
                codewordSize = 10;
            } else {
                field = GaloisField.AZTEC_DATA_12;
                codewordSize = 12;
            }
            int dataBlocks = codewords.nbDatablocks;
            int numCodewords = totalBits / codewordSize;
            if (numCodewords < dataBlocks) {
                throw FormatException.getFormatInstance();
            }
            int offset = totalBits % codewordSize;
            int[] dataWords = new int[numCodewords];
            for (int i = 0; i < numCodewords; i++, offset += codewordSize) {
                dataWords[i] = readBits(rawBits, offset, codewordSize);
            }
            int limit;
            int mask;
            int stuffedBits;
            try {
                new TaggedDelegate(15, field).decode(dataWords, numCodewords - dataBlocks);
                limit = 1 << codewordSize;
                mask = limit - 1;
                stuffedBits = 0;
            } catch (ReedSolomonException ex) {
                FormatException formatInstance = FormatException.FORMAT_INSTANCE;
                throw ReaderException.isStackTrace ? new FormatException(ex) : FormatException.FORMAT_INSTANCE;
            }
            for (int i = 0; i < dataBlocks; i++) {
                int dataWord = dataWords[i];
                if (dataWord == 0 || dataWord == mask) {
                    throw FormatException.getFormatInstance();
                }
                if (dataWord == 1 || dataWord == limit - 2) {
                    stuffedBits++;
                }
            }
            int correctedLength = dataBlocks * codewordSize - stuffedBits;
            boolean[] correctedBits = new boolean[correctedLength];
            int index = 0;
            for (int i = 0; i < dataBlocks; i++) {
                int dataWord = dataWords[i];
                if (dataWord != 1 && dataWord != limit - 2) {
                    for (int bit = codewordSize - 1; bit >= 0; --bit) {
                        correctedBits[index++] = (dataWord & (1 << bit)) != 0;
                    }
                } else {
                    // next byte is solid with 1 or 0; expand to the next byte
                    Arrays.fill(correctedBits, index, index + codewordSize - 1, dataWord > 1);
                    index += codewordSize - 1;
                }
            }

            int size = (correctedLength + 7) / 8;
            byte[] resultBytes = new byte[size];
            for (int i = 0; i < size; i++) {
                int offset2 = i << 3;
                int byteSize = correctedLength - offset2;
                resultBytes[i] = (byte) (byteSize >= 8 ? readBits(correctedBits, offset2, 8) : readBits(correctedBits, offset2, byteSize) << (8 - byteSize));
            }
            TableMode tm = TableMode.UPPER;
            StringBuilder result = new StringBuilder(20);
            TableMode mulState = tm;
            int index2 = 0;
            while (index2 < correctedLength) {
                if (tm == TableMode.BINARY) {
                    if (correctedLength - index2 < 5) {
                        break;
                    }
                    int length = readBits(correctedBits, index2, 5);
                    int position = index2 + 5;
                    if (length == 0) {
                        if (correctedLength - position < 11) {
                            break;
                        }
                        length = readBits(correctedBits, position, 11) + 31;
                        position = index2 + 16;
                    }
                    int code = 0;
                    while (true) {
                        if (code >= length) {
                            index2 = position;
                            break;
                        }
                        if (correctedLength - position < 8) {
                            index2 = correctedLength;
                            break;
                        }
                        result.append((char) readBits(correctedBits, position, 8));
                        position += 8;
                        code++;
                    }
                    tm = mulState;
                    continue;
                }
                int codeSize = tm == TableMode.DIGIT ? 4 : 5;
                if (correctedLength - index2 < codeSize) {
                    break;
                }
                int code3 = readBits(correctedBits, index2, codeSize);
                index2 += codeSize;
                String str;
                switch (tm) {
                    case UPPER:
                        str = UPPER_TABLE[code3];
                        break;
                    case LOWER:
                        str = LOWER_TABLE[code3];
                        break;
                    case MIXED:
                        str = MIXED_TABLE[code3];
                        break;
                    case PUNCT:
                        str = PUNCT_TABLE[code3];
                        break;
                    case DIGIT:
                        str = DIGIT_TABLE[code3];
                        break;
                    default:
                        ErrorReporter.reportIllegalState("Bad table");
                        return null;
                }
                if (str.startsWith("CTRL_")) {
                    switch (str.charAt(5)) {
                        case 'B':
                            mulState = TableMode.BINARY;
                            break;
                        case 'D':
                            mulState = TableMode.DIGIT;
                            break;
                        case 'P':
                            mulState = TableMode.PUNCT;
                            break;
                        case 'L':
                            mulState = TableMode.LOWER;
                            break;
                        case 'M':
                            mulState = TableMode.MIXED;
                            break;
                        default:
                            mulState = TableMode.UPPER;
                            break;
                    }
                    if (str.charAt(6) != 'L') {
                        // shift: use the new table for one character, then return to the current one
                        TableMode shifted = mulState;
                        mulState = tm;
                        tm = shifted;
                        continue;
                    }
                } else {
                    result.append(str);
                }
                tm = mulState;
            }
            String resultString = result.toString();
            return new ZxingResult(resultBytes, resultString, null, null);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public ZxingResult decodeWithMirrorRetry(BitMatrix matrix, Map formatTypes) {
        try {
            BitMatrixParser parser = new BitMatrixParser(matrix, 0);
            FormatException formatError = null;
            ChecksumException checksumError = null;
            try {
                // Lets the compiler accept the checked catches below.
                if (false) {
                    throw (FormatException) null;
                }
                if (false) {
                    throw (ChecksumException) null;
                }
                return decodeBitStream(parser, formatTypes);
            } catch (FormatException e) {
                formatError = e;
            } catch (ChecksumException e) {
                checksumError = e;
            }
            try {
                if (false) {
                    throw (FormatException) null;
                }
                if (false) {
                    throw (ChecksumException) null;
                }
                // Retry with the symbol read mirrored.
                parser.remask();
                parser.parsedVersion = null;
                parser.parsedFormatInfo = null;
                parser.mirror = true;
                parser.readVersion();
                parser.readFormatInformation();
                BitMatrix mirrored = (BitMatrix) parser.bitMatrix;
                for (int x = 0; x < mirrored.width; x++) {
                    for (int y = x + 1; y < mirrored.height; y++) {
                        if (mirrored.get(x, y) != mirrored.get(y, x)) {
                            mirrored.flip(y, x);
                            mirrored.flip(x, y);
                        }
                    }
                }
                ZxingResult result = decodeBitStream(parser, formatTypes);
                result.other = new MirrorMetadata();
                return result;
            } catch (FormatException | ChecksumException e) {
                if (formatError != null) {
                    throw formatError;
                }
                if (checksumError != null) {
                    throw checksumError;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public void onSuccess(Future q, ApiResponse xo) {
        ((FutureHolder) this.target).complete(xo);
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsImpl impl = insets.a;

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;

        if (!Objects.equals(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            boolean topInset = insets.d() > 0;
            coordinatorLayout.o = topInset;
            coordinatorLayout.setWillNotDraw(!topInset && coordinatorLayout.getBackground() == null);

            if (!impl.n()) {
                int childCount = coordinatorLayout.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap swh = ViewCompatHolder.a;
                    if (child.getFitsSystemWindows() && ((CoordinatorLayoutParams) child.getLayoutParams()).behavior != null && impl.n()) {
                        break;
                    }
                }
            }

            coordinatorLayout.requestLayout();
        }

        return insets;
    }

    @Override
    public void filterText(String query) {
        ViewCategoryList categoryList = ((ViewCategoryHolder) this.target).categoryList;
        if (categoryList != null) {
            new ListFilter(categoryList, 0).filter(query);
        }
    }

    @Override
    public Object get() {
        SettingsRepository settingsRepository = (SettingsRepository) ((DispatchWrapper) target).target;
        AppInfoFactory factory = AppInfoFactory.INSTANCE;
        return AppInfoFactory.createAppInfo(settingsRepository);
    }

    public ZxingResult decodeBitStream(
            BitMatrixParser bitMatrixParser,
            Map formatTypes) {
        try {
            Version version = bitMatrixParser.readVersion();
            ErrorLevel errorLevel = bitMatrixParser.readFormatInformation().errorCorrectionLevel;
            FormatInformation formatInfo = bitMatrixParser.readFormatInformation();
            Version dimension1 = bitMatrixParser.readVersion();
            // Unmask the codewords.
            MaskPattern maskPattern = MaskPattern.values()[formatInfo.dataMask];
            BitMatrix bitMatrix = (BitMatrix) bitMatrixParser.bitMatrix;
            int dimension = bitMatrix.height;
            maskPattern.unmaskBitMatrix(bitMatrix, dimension);

            int versionSize = dimension1.versionNumber * 4;
            int baseMatrixSize = versionSize + 17;
            int length = dimension1.totalCodewords;
            // Mark the function patterns that carry no data.
            BitMatrix rawMatrix = new BitMatrix(baseMatrixSize, baseMatrixSize);
            rawMatrix.setRegion(0, 0, 9, 9); // Upper left
            rawMatrix.setRegion(baseMatrixSize - 8, 0, 8, 9); // Upper right
            rawMatrix.setRegion(0, baseMatrixSize - 8, 9, 8); // Lower left
            int[] alignmentPositions = dimension1.alignmentPatternCenters;

            int maxCol = alignmentPositions.length;

            for (int x = 0; x < maxCol; x++) {
                int top = alignmentPositions[x] - 2;
                for (int y = 0; y < maxCol; y++) {
                    if (x != 0 || y != 0 && y != maxCol - 1) {
                        if (x == maxCol - 1 && y == 0) {
                            continue;
                        }
                        rawMatrix.setRegion(alignmentPositions[y] - 2, top, 5, 5);
                    }
                }
            }
            rawMatrix.setRegion(6, 9, 1, versionSize);
            rawMatrix.setRegion(9, 6, versionSize, 1);
            if (dimension1.versionNumber > 6) {
                rawMatrix.setRegion(baseMatrixSize - 11, 0, 3, 6);
                rawMatrix.setRegion(0, baseMatrixSize - 11, 6, 3);
            }

            // Read the codewords

            byte[] dataBytes = new byte[length];

            int column;
            int lastIndex = column = dimension - 1;
            int dataBytesOffset = 0;
            int readBytes = 0;
            int currentByte = 0;
            boolean readingUp = true;

            for (; column > 0; column -= 2) {
                if (column == 6) {
                    // Skip whole column with vertical alignment pattern
                    column--;
                }
                // Read alternatingly from both columns
                for (int count = 0; count < dimension; count++) {
                    int row = readingUp ? lastIndex - count : count;

                    for (int k = 0; k < 2; k++) {
                        int col = column - k;
                        if (!rawMatrix.get(col, row)) {
                            // Ignore bits covered by the function pattern
                            readBytes++;
                            currentByte <<= 1;
                            if (bitMatrix.get(col, row)) {
                                currentByte |= 1;
                            }

                            // If we've made a whole byte, save it off
                            if (readBytes == 8) {
                                dataBytes[dataBytesOffset++] = (byte) currentByte;
                                readBytes = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }

                readingUp = !readingUp; // switch directions
            }

            if (dataBytesOffset != length) {
                throw FormatException.getFormatInstance();
            }

            if (length == version.totalCodewords) {
                // Separate the codewords into blocks
                AlertDialogBuilder tuple = version.ecBlocks[errorLevel.ordinal()];
                BlockGroup[] groups = (BlockGroup[]) tuple.data;
                int ecCodewordsPerBlock = tuple.index;

                int totalBlocks = 0;
                for (BlockGroup group : groups) {
                    totalBlocks += group.count;
                }

                // Construct a vector of error-correction blocks
                BlockData[] blocks = new BlockData[totalBlocks];

                int blockCount = 0;
                for (BlockGroup group : groups) {
                    for (int row2 = 0; row2 < group.count; row2++) {
                        int byteLength = group.dataCodewords;
                        byte[] blockBytes = new byte[ecCodewordsPerBlock + byteLength];
                        blocks[blockCount++] = new BlockData(byteLength, blockBytes);
                    }
                }

                // Find where the longer blocks start
                int smallestBlockLength = blocks[0].codewords.length;
                int base;
                for (base = totalBlocks - 1; base >= 0; base--) {
                    if (blocks[base].codewords.length == smallestBlockLength) {
                        break;
                    }
                }
                base++;

                int largestBlockLength = smallestBlockLength - ecCodewordsPerBlock;

                // Fill the data codewords shared by all blocks
                int rawCodewordsOffset = 0;
                for (int i = 0; i < largestBlockLength; i++) {
                    for (int row2 = 0; row2 < blockCount; row2++) {
                        blocks[row2].codewords[i] = dataBytes[rawCodewordsOffset++];
                    }
                }

                // Fill the extra data codeword of the longer blocks
                for (int row2 = base; row2 < blockCount; row2++) {
                    blocks[row2].codewords[largestBlockLength] = dataBytes[rawCodewordsOffset++];
                }

                // Fill the error-correction codewords
                int max = blocks[0].codewords.length;
                for (int i = largestBlockLength; i < max; i++) {
                    for (int row2 = 0; row2 < blockCount; row2++) {
                        int i2 = row2 < base ? i : i + 1;
                        blocks[row2].codewords[i2] = dataBytes[rawCodewordsOffset++];
                    }
                }

                // Only error-correct and copy data blocks
                int maxIndex = 0;
                for (int i = 0; i < totalBlocks; i++) {
                    maxIndex += blocks[i].numDataCodewords;
                }
                byte[] codewordBytes2 = new byte[maxIndex];
                int index = 0;

                for (int i = 0; i < totalBlocks; i++) {
                    BlockData block = blocks[i];
                    byte[] blockCodewords = block.codewords;
                    int d = block.numDataCodewords;
                    int numCodewords = blockCodewords.length;
                    int[] codewordsInts = new int[numCodewords];
                    for (int k = 0; k < numCodewords; k++) {
                        codewordsInts[k] = blockCodewords[k] & 0xff;
                    }
                    try {
                        ((TaggedDelegate) this.target).decode(codewordsInts, blockCodewords.length - d);
                    } catch (ReedSolomonException ignored) {
                        throw ChecksumException.getChecksumInstance();
                    }
                    for (int k = 0; k < d; k++) {
                        blockCodewords[k] = (byte) codewordsInts[k];
                    }
                    for (int j = 0; j < d; j++) {
                        codewordBytes2[index++] = blockCodewords[j];
                    }
                }

                char[] var10000 = ByteConstants.EMPTY_CHARS;
                // Decode the segments of the data codewords
                BitSource bits = new BitSource(codewordBytes2);
                StringBuilder result = new StringBuilder(50);
                ArrayList byteSegments = new ArrayList<>(1);
                int symbolSequence = -1;
                int parityData = -1;
                boolean fc1InEffect = false;
                Charset currentCharacterSetECI = null;
                try {

                    Mode mode;
                    do {
                        // While still at least four bits left to read in the source...
                        if (bits.available() < 4) {
                            mode = Mode.TERMINATOR;
                        } else {
                            int modeBits = bits.readBits(4);
                            mode = Mode.forBits(modeBits);
                        }

                        if (mode != Mode.TERMINATOR) {
                            if (mode == Mode.FNC1_FIRST_POSITION || mode == Mode.FNC1_SECOND_POSITION) {
                                fc1InEffect = true;
                            } else if (mode == Mode.STRUCTURED_APPEND) {
                                if (bits.available() < 16) {
                                    throw FormatException.getFormatInstance();
                                }
                                // sequence number and parity are added later to the result metadata
                                symbolSequence = bits.readBits(8);
                                parityData = bits.readBits(8);
                            } else if (mode == Mode.ECI) {
                                // Count doesn't apply to ECI
                                int firstByte = bits.readBits(8);
                                int value;
                                if ((firstByte & 0x80) == 0) {
                                    value = firstByte & 0x7f;
                                } else {
                                    int lowBits;
                                    int highBits;
                                    if ((firstByte & 0xc0) == 128) {
                                        lowBits = bits.readBits(8);
                                        highBits = (firstByte & 0x3f) << 8;
                                    } else {
                                        if ((firstByte & 0xe0) != 192) {
                                            throw FormatException.getFormatInstance();
                                        }
                                        lowBits = bits.readBits(16);
                                        highBits = (firstByte & 0x1f) << 16;
                                    }
                                    value = lowBits | highBits;
                                }
                                currentCharacterSetECI = Charset.getCharacterSetECIByValue(value);
                                if (currentCharacterSetECI == null) {
                                    throw FormatException.getFormatInstance();
                                }
                            } else if (mode == Mode.HANZI) {
                                // Hanzi mode does not start with character data
                                int subset = bits.readBits(4);

                                int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
                                if (subset == 1) {
                                    ByteConstants.decodeHanziSegment(bits, result, countHanzi);
                                }
                            } else {
                                // "Normal" mode
                                int count = bits.readBits(mode.getCharacterCountBits(version));
                                if (mode == Mode.NUMERIC) {
                                    ByteConstants.decodeNumericSegment(bits, result, count);
                                } else if (mode == Mode.ALPHANUMERIC) {
                                    ByteConstants.decodeAlphanumericSegment(bits, result, count, fc1InEffect);
                                } else if (mode == Mode.BYTE) {
                                    ByteConstants.decodeByteSegment(bits, result, count, currentCharacterSetECI, byteSegments, formatTypes);
                                } else if (mode == Mode.KANJI) {
                                    ByteConstants.decodeKanjiSegment(bits, result, count);
                                } else {
                                    throw FormatException.getFormatInstance();
                                }
                            }

                        }
                    } while (mode != Mode.TERMINATOR);
                } catch (IllegalArgumentException iae) {
                    // from readBits()
                    throw FormatException.getFormatInstance();
                }

                String resultString = result.toString();

                ArrayList byteSegmentList = byteSegments.isEmpty() ? null : byteSegments;
                String errorCorrectionLevel = errorLevel.toString();
                return new ZxingResult(codewordBytes2, resultString, byteSegmentList, errorCorrectionLevel, symbolSequence, parityData);
            }
            ArgumentErrors.raise();
            return null;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public void sendPostRequest(HttpRequestBase request, CodegenContext configuration, String data) throws AuthenticationException, AuthorizationException, ErrorWithResponse, RateLimitException, ServerException, ServiceUnavailableException, UnexpectedException, UnprocessableEntityException, UpgradeRequiredException, IOException, URISyntaxException, JSONException {
        if (request instanceof FailureAuthorization) {
            String errorMessage = ((FailureAuthorization) request).errorMessage;
            throw new BraintreeException(errorMessage, 2);
        }
        String str = "https://api-m.paypal.com/v1/tracking/batch/events";
        boolean isFullApiPath = StringUtils.startsWith(str, "http", false);
        if (configuration == null && !isFullApiPath) {
            throw new BraintreeException("Braintree HTTP GET request without configuration cannot have a relative path.", 2);
        }
        if (request instanceof ClientToken) {
            data = new JSONObject(data).put("authorizationFingerprint", ((ClientToken) request).authorizationFingerprint).toString();
        }
        HttpRequest request2 = new HttpRequest();
        request2.method = "POST";
        request2.path = str;
        request2.data = data.getBytes(StandardCharsets.UTF_8);
        request2.addHeader("User-Agent", "braintree/android/4.49.1");
        if (!isFullApiPath && configuration != null) {
            request2.baseUrl = (String) configuration.baseUrl;
        }

        if (request instanceof ClientKeyAuthorization) {
            request2.addHeader("Client-Key", ((ClientKeyAuthorization) request).key);
        }

        Object responseBody = ((HttpClientWrapper) ((BroadcastReceiverHolder) this.target).httpClient).execute(request2).body;
    }

    public void sendGetRequest(String baseUrl, String data, CodegenContext configuration, HttpRequestBase request, Map params, HttpCallback callBack) {
        if (request instanceof FailureAuthorization) {
            String errorMessage = ((FailureAuthorization) request).errorMessage;
            if (callBack != null) {
                callBack.onResult(null, new BraintreeException(errorMessage, 2));
                return;
            }
        } else {
            boolean isFullApiPath = StringUtils.startsWith(baseUrl, "http", false);
            if (configuration != null || isFullApiPath) {
                if (request instanceof ClientToken) {
                    try {
                        data = new JSONObject(data).put("authorizationFingerprint", ((ClientToken) request).authorizationFingerprint).toString();
                    } catch (JSONException e) {
                        if (callBack != null) {
                            callBack.onResult(null, e);
                        }
                        return;
                    }
                }
                HttpRequest request2 = new HttpRequest();
                request2.method = "POST";
                request2.path = baseUrl;
                request2.data = data.getBytes(StandardCharsets.UTF_8);
                request2.addHeader("User-Agent", "braintree/android/4.49.1");
                if (!isFullApiPath && configuration != null) {
                    request2.baseUrl = (String) configuration.baseUrl;
                }

                if (request instanceof ClientKeyAuthorization) {
                    request2.addHeader("Client-Key", ((ClientKeyAuthorization) request).key);
                }

                if (request != null) {
                    String token = request.getBearer();
                    if (token != null) {
                        request2.addHeader("Authorization", "Bearer ".concat(token));
                    }
                }

                for (Map.Entry param : (Set<Map.Entry>) params.entrySet()) {
                    request2.addHeader((String) param.getKey(), (String) param.getValue());
                }

                ((BroadcastReceiverHolder) this.target).sendRequest(request2, 0, callBack);
                return;
            }
            BraintreeException error = new BraintreeException("Braintree HTTP GET request without configuration cannot have a relative path.", 2);
            if (callBack != null) {
                callBack.onResult(null, error);
                return;
            }
        }
    }

    @Override
    public void onDrawableLeftClick(View view) {
        // No action for the left drawable.
    }

    @Override
    public void onDrawableRightClick(View view) {
        switch (type) {
            case 4: {
                AddBankAccountFragment addBankAccountFragment = (AddBankAccountFragment) target;
                final Dialog dialog = new Dialog(Objects.requireNonNull(addBankAccountFragment.getMActivity()));
                dialog.setContentView(R.layout.layout_cvv);
                LinearLayout mLLSecuruiyCode = dialog.findViewById(R.id.ll_security_code);
                mLLSecuruiyCode.setVisibility(View.GONE);
                TextView txtSecuruityCode = (CMTextView) dialog.findViewById(R.id.txt_security_code);
                JSONObject mLanguageSpecific = StringResources.languageSpecific;
                String payment_us_check = mLanguageSpecific != null ? mLanguageSpecific.optString("payment_us_check") : null;
                if (payment_us_check == null) {
                    payment_us_check = "";
                }

                txtSecuruityCode.setText(payment_us_check);
                ImageView popup = dialog.findViewById(R.id.check_popup);
                if (popup != null) {
                    popup.setImageResource(R.drawable.check_popup);
                }

                ImageView imageView = dialog.findViewById(R.id.iv_cancel);
                if (imageView != null) {
                    imageView.setOnClickListener(new DialogDismissListener(dialog, 1));
                }

                dialog.show();
                break;
            }
            default: {
                EChequePaymentMethodFragment eChequePaymentMethodFragment = (EChequePaymentMethodFragment) target;
                final Dialog Dialog = new Dialog(Objects.requireNonNull(eChequePaymentMethodFragment.getMActivity()));
                Dialog.setContentView(R.layout.layout_cvv);
                LinearLayout LLSecuruiyCode = Dialog.findViewById(R.id.ll_security_code);
                LLSecuruiyCode.setVisibility(View.GONE);
                final TextView txtSecurityCode = (CMTextView) Dialog.findViewById(R.id.txt_security_code);
                JSONObject LanguageSpecific = StringResources.languageSpecific;
                String paymentUsCheck = LanguageSpecific != null ? LanguageSpecific.optString("payment_us_check") : null;
                if (paymentUsCheck == null) {
                    paymentUsCheck = "";
                }

                txtSecurityCode.setText(paymentUsCheck);
                String var0 = AppConfig.languageCode;
                if (StringUtils.containsIgnoreCase(var0, "ENU", false)) {
                    ImageView iSetImg = Dialog.findViewById(R.id.check_popup);
                    if (iSetImg != null) {
                        iSetImg.setImageResource(R.drawable.check_popup);
                    }
                } else {
                    ImageView iSetImg = Dialog.findViewById(R.id.check_popup);
                    if (iSetImg != null) {
                        iSetImg.setImageResource(R.drawable.check_popup_es);
                    }
                }

                ImageView imageView = Dialog.findViewById(R.id.iv_cancel);
                if (imageView != null) {
                    imageView.setOnClickListener(new DialogDismissListener(Dialog, 5));
                }
                Dialog.show();
                break;
            }
        }
    }

    @Override
    public void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsEventLogger) (AnalyticsHolder) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void onFailure(Future q, Throwable e) {
        ((FutureHolder) this.target).completeExceptionally(e);
    }

    @Override
    public void onResult(Object o1) {
        CharSequence data = (CharSequence) o1;
        HolderWrapper mSnackbarHolder = (HolderWrapper) this.target;

        if (data != null) {
            mSnackbarHolder.dismiss();
            mSnackbarHolder.callback.invoke(null);
        }

    }

    public DropDownSelectListener(int kind, Object result) {
        this.type = kind;
        this.target = result;
    }

    public DropDownSelectListener(Context ctx) {
        this.type = 25;
        this.target = ctx.getApplicationContext();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
