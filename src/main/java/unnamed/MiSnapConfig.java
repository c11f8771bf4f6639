/*
 * Reads capture settings from a JSON object. Numeric values are clamped into fixed ranges, and
 * missing ones fall back to defaults chosen by document type. Each getter passes its key, range
 * and type-based default to readBoundedInt. That method also records clamped or failed values in
 * the static DEFAULTS object, which every instance shares.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class MiSnapConfig {
    public final JSONObject userSettings;
    /**
     * Static and mutable, so every instance writes into this one object; readBoundedInt stores
     * adjusted values here under their property key.
     */
    public static JSONObject DEFAULTS = new JSONObject();
    /**
     * Updated by each readBoundedInt call that finds its key: true when that value had to be
     * clamped, false when it was already in range.
     */
    public final ValidationFlag validation;
    public final DocumentType docTypeE;

    public MiSnapConfig(JSONObject settingsJson) {
        JSONObject jSONObject;
        if (settingsJson != null) {
            jSONObject = settingsJson;
        } else {
            jSONObject = new JSONObject();
        }
        this.userSettings = jSONObject;
        this.validation = new ValidationFlag();
        // userSettings must already be assigned, because getDocumentType reads it; a missing key
        // gives an empty type string.
        this.docTypeE = new DocumentType(this.getDocumentType());
    }

    /**
     * Returns -1 for unknown keys and 1920 for the maximum image side whatever the type. Quality
     * is 60 for passport, ID card, check or front-only types and 50 otherwise, including a null
     * type.
     */
    public static int defaultFor(String key, DocumentType type) {
        switch (key) {
            case "MiSnapOrientation":
                if (type != null) {
                    // The orientation default is 3 for passport, ID card, check or credit card
                    // types; every other branch, and a null type, returns 0.
                    if (!type.isPassport() && !type.isIdCard() && !type.isCheck() && !type.isCreditCard()) {
                        if (type.isCustom()) {
                            return 0;
                        } else if (type.isFrontOnly()) {
                            return 0;
                        } else {
                            return 0;
                        }
                    }
                    return 3;
                }
                return 0;
            case "MiSnapImageQuality":
                if (type != null) {
                    if (type.isPassport() || type.isIdCard() || type.isCheck() || type.isFrontOnly()) {
                        return 60;
                    }
                    return 50;
                }
                return 50;
            case "MiSnapMaxImageHeightAndWidth":
                return 1920;
            default:
                return -1;
        }
    }

    public final int getMaxImageSize() {
        return this.readBoundedInt("MiSnapMaxImageHeightAndWidth", 300, 5500, defaultFor("MiSnapMaxImageHeightAndWidth", this.docTypeE));
    }

    public final int getImageQuality() {
        return this.readBoundedInt("MiSnapImageQuality", 0, 100, defaultFor("MiSnapImageQuality", this.docTypeE));
    }

    /**
     * Returns the stored int clamped to [min, max], or defaultValue unclamped when the key is
     * absent. With the range 300 to 5500, a stored 6000 gives 5500, sets validation.isValid and
     * writes 5500 to DEFAULTS; a stored 1920 passes through and clears the flag.
     */
    public final int readBoundedInt(String property, int min, int max, int defaultValue) {
        JSONObject settings = this.userSettings;
        try {
            if (settings.has(property)) {
                int value = settings.getInt(property);
                ValidationFlag validation = this.validation;
                // Out-of-range values are clamped and the clamped value is recorded in DEFAULTS
                int clamped;
                if (value < min) {
                    validation.isValid = true;
                    clamped = min;
                } else if (value > max) {
                    validation.isValid = true;
                    clamped = max;
                } else {
                    validation.isValid = false;
                    clamped = value;
                }

                if (validation.isValid) {
                    try {
                        DEFAULTS.put(property, clamped);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return clamped;
            }
            return defaultValue;
        } catch (Exception e) {
            e.printStackTrace();

            // Any failure, such as getInt throwing on a value that is not numeric, makes the
            // method record min in DEFAULTS and return min, leaving the flag as it was.
            try {
                DEFAULTS.put(property, min);
            } catch (JSONException jsonEx) {
                jsonEx.printStackTrace();
            }
            return min;
        }
    }

    /**
     * Returns an empty string when the key is missing or can't be read as a string.
     */
    public final String getDocumentType() {
        JSONObject settings = this.userSettings;
        String docType = "";
        try {
            if (settings.has("MiSnapDocumentType")) {
                docType = settings.getString("MiSnapDocumentType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return docType;
    }

    /**
     * Orientation is limited to the range 0 to 4.
     */
    public final int getOrientation() {
        return this.readBoundedInt("MiSnapOrientation", 0, 4, defaultFor("MiSnapOrientation", this.docTypeE));
    }
}
