/*
 * Runs five emulator checks on the first call, caches their results for the process in a static
 * array, and returns them joined into one string by BooleanArrayJoiner. Check 0 compares build
 * properties with known emulator signatures. Check 1 looks for a shared folder under external
 * storage and for the files in Executors2.windowsFiles. Checks 2 and 4 look for further file
 * lists. Check 3 asks AppLogger whether any listed permission applies to the context. A true slot
 * means that check found an emulator sign.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class EmulatorDetector {
    /**
     * Null until the first call. After that it is shared by all callers and never recomputed, so
     * the context passed to later calls goes unused.
     */
    public static Boolean[] emulatorChecks;

    public static String isEmulator(Context context) {
        if (emulatorChecks == null) {
            // Each slot holds the result of one emulator check; they are computed once and cached.
            emulatorChecks = new Boolean[5];
            for (int i = 0; i < 5; i++) {
                // Each check starts as true and is set to false only when it finds no emulator
                // sign.
                boolean bIsEmulator = true;
                if (i == 0) {
                    String m = Build.MANUFACTURER;
                    // Properties are tested in a fixed order: manufacturer, brand, device,
                    // hardware, model, fingerprint, then product. Any single match leaves the
                    // result true.
                    if (!m.equals(EmulatorSignatures.EmulatorProperty.UNKNOWN.toString()) && !m.equals(EmulatorSignatures.EmulatorProperty.GENY_MOTION.toString()) && !m.contains(EmulatorSignatures.EmulatorProperty.ANDY_OS.toString())) {
                        String b = Build.BRAND;
                        if (!b.equals(EmulatorSignatures.EmulatorProperty.GENERIC.toString()) && !b.equals(EmulatorSignatures.EmulatorProperty.GENERIC_X86.toString()) && !b.equals("Android") && !b.equals(EmulatorSignatures.EmulatorProperty.ANDY_OS.toString())) {
                            String d = Build.DEVICE;
                            if (!d.equals(EmulatorSignatures.EmulatorProperty.ANDY_OSX.toString()) && !d.equals(EmulatorSignatures.EmulatorProperty.DROID_4X.toString()) && !d.equals(EmulatorSignatures.EmulatorProperty.GENERIC.toString()) && !d.equals(EmulatorSignatures.EmulatorProperty.GENERIC_X86.toString()) && !d.equals(EmulatorSignatures.EmulatorProperty.VBOX_86P.toString())) {
                                String h = Build.HARDWARE;
                                if (!h.equals(EmulatorSignatures.EmulatorProperty.GOLDFISH.toString()) && !h.equals(EmulatorSignatures.EmulatorProperty.VBOX_86.toString()) && !h.equals(EmulatorSignatures.EmulatorProperty.ANDY.toString()) && !h.equals(EmulatorSignatures.EmulatorProperty.RANCHU.toString()) && !h.equals(EmulatorSignatures.EmulatorProperty.TTVM_X86.toString()) && !h.equals(EmulatorSignatures.EmulatorProperty.ANDROID_X86.toString())) {
                                    String str = Build.MODEL;
                                    if (!str.equals(EmulatorSignatures.EmulatorProperty.SDK.toString()) && !str.equals(EmulatorSignatures.EmulatorProperty.GOODLE_SDK.toString()) && !str.equals(EmulatorSignatures.EmulatorProperty.ANDROID_SDK_BUILD_FOR_X86.toString()) && !Build.FINGERPRINT.startsWith(EmulatorSignatures.EmulatorProperty.GENERIC.toString())) {
                                        String p = Build.PRODUCT;
                                        // The pattern matches any product name that contains sdk,
                                        // with or without underscores around it; for example,
                                        // my_sdk_x86 and mysdkphone both match.
                                        if (!p.matches(".*_?sdk_?.*") && !p.equals(EmulatorSignatures.EmulatorProperty.VBOX_86P.toString()) && !p.equals(EmulatorSignatures.EmulatorProperty.GENY_MOTION.toString()) && !p.equals(EmulatorSignatures.EmulatorProperty.DRIOD_4X.toString()) && !p.equals(EmulatorSignatures.EmulatorProperty.ANDY_OSX.toString()) && !p.equals(EmulatorSignatures.EmulatorProperty.REMIXEMU.toString())) {
                                            bIsEmulator = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (i == 1) {
                    // Check 1 is false only when neither the shared folder nor any listed file
                    // exists.
                    if (!new File(Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder").exists() && !AbstractHelper.anyFileExists("", Executors2.windowsFiles)) {
                        bIsEmulator = false;
                    }
                } else if (i == 2) {
                    bIsEmulator = AbstractHelper.anyFileExists("", Executors2.qemuFiles);
                } else if (i == 3) {
                    // The permission names are copied into a new list before the lookup.
                    bIsEmulator = AppLogger.containsAny(context, new ArrayList<>(Arrays.asList(Executors2.emulatorPermissions)));
                } else if (i == 4) {
                    bIsEmulator = AbstractHelper.anyFileExists("", Executors2.pipeFiles) || AbstractHelper.anyFileExists("", Executors2.memuFiles) || AbstractHelper.anyFileExists("", Executors2.nemuFiles);
                }
                emulatorChecks[i] = Boolean.valueOf(bIsEmulator);
            }
        }
        // Later calls return a string built from the same cached results, without touching the
        // file system again.
        return BooleanArrayJoiner.join(emulatorChecks);
    }
}
