/*
 * Keeps per-check tallies over a stream of Analysis events delivered through the default EventBus.
 * The constructor seeds the counts map with twelve tracked checks at zero and subscribes the
 * instance. Each onEvent call then adds to the tally of checks missing from the event's list, with
 * brightness and geometry checks gated by the four-corner check and two alternating toggles.
 * toJson reports only a wrong-document outcome decided by the analyzer, not the tallies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentQualityTracker {
    public final DocumentType analyzer;
    public final HashMap counts;
    public int eventCount;
    public int fourCornerToggle;
    public int rotationToggle;
    public final ArrayList trackedFeatures;

    public DocumentQualityTracker(DocumentType analyzer) {
        this.analyzer = analyzer;
        this.counts = new HashMap();
        this.trackedFeatures = new ArrayList();
        this.fourCornerToggle = 0;
        this.rotationToggle = 0;
        this.eventCount = 0;
        this.trackedFeatures.add(QualityCheck.MIN_BRIGHTNESS);
        this.trackedFeatures.add(QualityCheck.MAX_BRIGHTNESS);
        this.trackedFeatures.add(QualityCheck.BUSY_BACKGROUND);
        this.trackedFeatures.add(QualityCheck.LOW_CONTRAST);
        this.trackedFeatures.add(QualityCheck.SHARPNESS);
        this.trackedFeatures.add(QualityCheck.HORIZONTAL_MINFILL);
        this.trackedFeatures.add(QualityCheck.MIN_PADDING);
        this.trackedFeatures.add(QualityCheck.FOUR_CORNER_CONFIDENCE);
        this.trackedFeatures.add(QualityCheck.ROTATION_ANGLE);
        this.trackedFeatures.add(QualityCheck.MAX_SKEW_ANGLE);
        this.trackedFeatures.add(QualityCheck.WRONG_DOCUMENT);
        this.trackedFeatures.add(QualityCheck.GLARE);
        reset();
        // Guards against registering the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Zeroes both toggles and every tracked count, but leaves eventCount running, which the
     * wrong-document tally depends on.
     */
    public final void reset() {
        this.fourCornerToggle = 0;
        this.rotationToggle = 0;
        this.counts.clear();
        for (QualityCheck qualityCheck : (ArrayList<QualityCheck>) this.trackedFeatures) {
            this.counts.put(qualityCheck, 0);
        }
    }

    @Subscribe
    public void onEvent(Analysis results) {
        this.eventCount++;
        ArrayList arrayList = results.checks;
        QualityCheck qualityCheck = QualityCheck.GLARE;
        if (!arrayList.contains(qualityCheck)) {
            increment(qualityCheck);
        }
        QualityCheck qualityCheck2 = QualityCheck.BUSY_BACKGROUND;
        if (!arrayList.contains(qualityCheck2)) {
            increment(qualityCheck2);
        }
        QualityCheck qualityCheck3 = QualityCheck.LOW_CONTRAST;
        if (!arrayList.contains(qualityCheck3)) {
            increment(qualityCheck3);
        }
        QualityCheck qualityCheck4 = QualityCheck.WRONG_DOCUMENT;
        if (!arrayList.contains(qualityCheck4)) {
            // Amount added to WRONG_DOCUMENT: the running eventCount when the analyzer counts all
            // events, else 1 only if both BUSY_BACKGROUND and LOW_CONTRAST are present, else 0.
            // For example, the third event with counting on adds 3.
            int i = this.analyzer.countsAllEvents() ? this.eventCount : (arrayList.contains(qualityCheck2) && arrayList.contains(qualityCheck3)) ? 1 : 0;
            HashMap hashMap = this.counts;
            if (hashMap.containsKey(qualityCheck4)) {
                hashMap.put(qualityCheck4, ((Integer) hashMap.get(qualityCheck4)).intValue() + i);
            }
        }
        boolean hasMinBrightness = arrayList.contains(QualityCheck.MIN_BRIGHTNESS);
        QualityCheck qualityCheck5 = QualityCheck.MAX_BRIGHTNESS;
        boolean hasMaxBrightness = arrayList.contains(qualityCheck5);
        QualityCheck qualityCheck7 = QualityCheck.MAX_SKEW_ANGLE;
        if (!hasMinBrightness || !hasMaxBrightness) {
            // The brightness check to count is whichever of the pair is missing, or MIN_BRIGHTNESS
            // when both are missing.
            QualityCheck qualityCheck6 = hasMinBrightness ? qualityCheck5 : QualityCheck.MIN_BRIGHTNESS;
            QualityCheck qualityCheck8 = QualityCheck.FOUR_CORNER_CONFIDENCE;
            // the toggles count only every second qualifying event
            if (!arrayList.contains(qualityCheck8) && ++this.fourCornerToggle % 2 == 0) {
                increment(qualityCheck6);
            } else if (arrayList.contains(qualityCheck8)) {
                // With FOUR_CORNER_CONFIDENCE, having both ROTATION_ANGLE and MAX_SKEW_ANGLE
                // counts at once without touching rotationToggle. Otherwise rotationToggle
                // advances and counts only when it turns even.
                if (arrayList.contains(QualityCheck.ROTATION_ANGLE) && arrayList.contains(qualityCheck7) || ++this.rotationToggle % 2 != 0) {
                    if (arrayList.contains(QualityCheck.ROTATION_ANGLE) && arrayList.contains(qualityCheck7)) {
                        increment(qualityCheck6);
                    }
                } else {
                    increment(qualityCheck6);
                }
            }
        }
        // Geometry tallies apply only when FOUR_CORNER_CONFIDENCE is in the list; SHARPNESS is
        // counted whenever it is absent.
        if (arrayList.contains(QualityCheck.FOUR_CORNER_CONFIDENCE)) {
            QualityCheck qualityCheck9 = QualityCheck.SHARPNESS;
            if (!arrayList.contains(qualityCheck9)) {
                increment(qualityCheck9);
            }
            QualityCheck qualityCheck10 = QualityCheck.ROTATION_ANGLE;
            // With both angle checks present, padding and fill are tallied and the angle checks
            // are not; otherwise only the missing angle checks are tallied.
            if (arrayList.contains(qualityCheck10) && arrayList.contains(qualityCheck7)) {
                QualityCheck qualityCheck11 = QualityCheck.MIN_PADDING;
                if (!arrayList.contains(qualityCheck11)) {
                    increment(qualityCheck11);
                }
                QualityCheck qualityCheck12 = QualityCheck.HORIZONTAL_MINFILL;
                if (arrayList.contains(qualityCheck12)) {
                    return;
                }
                increment(qualityCheck12);
                return;
            }
            if (!arrayList.contains(qualityCheck7)) {
                increment(qualityCheck7);
            }
            if (arrayList.contains(qualityCheck10)) {
                return;
            }
            increment(qualityCheck10);
        }
    }

    /**
     * Checks without a key in counts are ignored, so only tracked checks ever accumulate.
     */
    public final void increment(QualityCheck qc) {
        HashMap hashMap = this.counts;
        if (hashMap.containsKey(qc)) {
            hashMap.put(qc, ((Integer) hashMap.get(qc)).intValue() + 1);
        }
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // Returns an empty object unless the analyzer flags a wrong document; a JSONException is
        // swallowed, leaving whatever was already put.
        if (this.analyzer.isWrongDocument()) {
            try {
                jSONObject.put("FAILURE_TYPE", QualityCheck.WRONG_DOCUMENT);
                jSONObject.put("FAILURE_PERCENT", 100);
            } catch (JSONException unused) {
            }
        }
        return jSONObject;
    }
}
