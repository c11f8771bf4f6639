/*
 * Supplies integer capture settings. One is the OCR request level, read from the JSON settings.
 * The rest are built-in defaults for named thresholds, chosen by document type. defaultFor
 * switches on the key, tests the type's category flags in a fixed order per key, and sends keys it
 * does not list to MiSnapConfig.lookupDefault.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class MiSnapSettings extends MiSnapConfig {

    public MiSnapSettings(JSONObject settings) {
        super(settings);
    }

    /**
     * Returns the configured OCR level only when the document type is landscape and the value lies
     * in 0..2. Otherwise, and when the key is missing or not an integer, it returns 0. For
     * example, a landscape type set to 3 yields 0. A value that is out of range, or set for a
     * non-landscape type, also writes 0 into the shared defaults.
     */
    public int getRequestOcr() {
        int def;
        try {
            int ocr = settings.getInt("MiSnapRequestOCR");
            if ((!documentTypeInfo.isLandscape()) || ocr < 0 || ocr > 2) {
                try {
                    MiSnapConfig.DEFAULTS.put("MiSnapRequestOCR", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                def = 0;
            } else {
                def = ocr;
            }
        } catch (JSONException e2) {
            def = 0;
        }
        return def;

    }


    /**
     * The key must be non-null, since a string switch on null throws. Several cases call methods
     * on type without a null test, so type must be non-null for those keys. For example,
     * MiSnapBrightness gives 330 for a null or barcode type, 200 for checks and passports, and 400
     * for driver licenses and ID cards.
     */
    public static int defaultFor(String key, DocumentType type) {
        boolean z = false;

        switch (key) {
            case "MiSnapMaxBrightness":
                return 820;
            case "MiSnapViewfinderMinHorizontalPortraitFill":
                return 875;
            // Checks are tested first and get 335. Driver licenses, ID cards and passports get
            // 270, and null or any other type gets 700.
            case "MiSnapViewfinderMinHorizontalFill":
                if (type != null) {
                    if (type.isCheck()) {
                        return 335;
                    }
                    z = type.isDriverLicense() || type.isIdCard() || type.isPassport();
                }

                if (!z) {
                    return 700;
                }
                return 270;

            case "MiSnapBrightness":
                if (type == null || type.isBarcode()) {
                    return 330;
                }

                if (type.isCheck()) {
                    return 200;
                }

                z = type.isDriverLicense() || type.isIdCard();
                if (!z) {
                    z = type.isPassport();
                    if (!z) {
                        return 330;
                    }
                    return 200;
                }
                return 400;

            // Identity documents get 640 and checks 0; null and all other types get 600.
            case "MiSnapContrast":
                if (type != null) {
                    z = type.isDriverLicense() || type.isIdCard() || type.isPassport();
                    if (z) {
                        return 640;
                    }

                    z = type.isCheck();
                    if (z) {
                        return 0;
                    }
                }
                return 600;

            // Order matters: MICR gives 600, then rotated gives 550, then identity documents 720,
            // then checks 690, and anything else 600.
            case "MiSnapSharpness":
                z = type.isMicr();
                if (z) {
                    return 600;
                }

                z = type.isRotated();
                if (z) {
                    return 550;
                }

                z = type.isDriverLicense() || type.isIdCard();
                if (!z) {
                    z = type.isPassport();
                    if (!z) {
                        z = type.isCheck();
                        if (z) {
                            return 690;
                        }
                        return 600;
                    }
                }
                return 720;

            // Null and non-identity types get 225, while licenses, ID cards and passports get 100.
            case "MiSnapAngle":
                if (type == null) {
                    return 225;
                }

                z = type.isDriverLicense() || type.isIdCard() || type.isPassport();
                if (!z) {
                    return 225;
                }
                return 100;

            // Checks get 640, identity documents 590, and every other type 0.
            case "MiSnapNoGlare":
                z = type.isCheck();
                if (z) {
                    return 640;
                }

                z = type.isDriverLicense() || type.isIdCard() || type.isPassport();
                if (z) {
                    return 590;
                }
                return 0;

            // Identity documents and checks get 0; null and other types get 750.
            case "MiSnapSolidBackground":
                if (type == null) {
                    return 750;
                }

                z = type.isDriverLicense() || type.isIdCard() || type.isPassport() || type.isCheck();
                if (z) {
                    return 0;
                }
                return 750;

            // MICR types get 800, and checks or names passing the first prefix test get 140. The
            // rest get 10 if they pass the second prefix test and 0 otherwise.
            case "MiSnapMICRConfidence":
                z = type.isMicr();

                if (z) {
                    return 800;
                }

                z = type.isCheck() || (type.name.startsWith(""));
                if (!z) {
                    boolean r2 = type.name.startsWith("");
                    if (r2) {
                        return 10;
                    }
                    return 0;
                }

                return 140;

            // Landscape types get 35; null and every other type get 7.
            case "MiSnapMinPadding":
                if (type == null) {
                    return 7;
                }

                if (type.isLandscape()) {
                    return 35;
                }

                return 7;

            // Barcodes get 600, identity documents 800 and checks 10. Any other type leaves the
            // switch through break.
            case "MiSnapCornerConfidence":
                boolean bl = type.isBarcode();
                if (bl) {
                    return 600;
                }

                z = type.isDriverLicense() || type.isIdCard() || type.isPassport();
                if (z) {
                    return 800;
                }

                z = type.isCheck();

                if (z) {
                    return 10;
                }

                break;

            case "config.geo":
                return 1;

            case "MiSnapRequestOCR":
                return 0;

            default:
                return MiSnapConfig.lookupDefault(key, type);
        }
        // Only the corner-confidence case ever breaks out of the switch, so this 600 is that key's
        // fallback.
        return 600;
    }

    /**
     * Not the lookup that defaultFor delegates to, which is MiSnapConfig's. It gives 2 for
     * BarCodeSpeed and -1 for unlisted keys. For BarCodeTypes it gives 64 when the type name is
     * PDF417 and 4063 otherwise, so that key needs a non-null type.
     */
    public static int lookupDefault(String key, DocumentType type) {
        switch (key) {
            case "BarCodeSpeed":
                return 2;

            case "BarCodeTypes":
                return type.name.equals("PDF417") ? 64 : 4063;
        }
        return -1;
    }
}
