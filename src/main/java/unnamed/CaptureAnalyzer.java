/*
 * Checks camera frames or JPEG bytes for image quality using a native analyzer, and turns its
 * scores into pass/fail quality checks, log attributes and a result object. A caller builds it
 * from a JSON parameter object, calls initialize() to load the native analyzer and two spike
 * normalizers, then calls analyze() for each frame. analyze() checks readiness, re-entry and
 * capture mode before handing off to runAnalysis(). runAnalysis() maps the pixel format and gets
 * scores from the native call. It compares each score with a configured threshold and logs failing
 * metrics to the shared ContextAttributes in a fixed priority. It then wraps the legacy score
 * array, the fill value and any OCR document into the returned Analysis. Fields such as width,
 * height, startTime and fillValue persist from one frame to the next.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import com.lanlazo.misnap.analyzer.ScienceIqaResults;
import com.lanlazo.misnap.documents.BaseDocument;
import com.lanlazo.misnap.documents.Check;
import com.lanlazo.misnap.documents.ExtendedMrz;
import com.lanlazo.misnap.natives.MiSnapScience;
import com.lanlazo.misnap.natives.SpikeNormalizer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptureAnalyzer {

    /**
     * Built from the constructor's JSON. It supplies the document type info and every threshold,
     * each read through readBoundedInt with a range and a per-document-type default.
     */
    public final MiSnapSettings config;
    /**
     * The constructor always sets this to true, so the score logging at the end of runAnalysis
     * depends only on the capture mode and on whether capture succeeded.
     */
    public final boolean captureModeCheck;
    /**
     * Sides 1 and 3 are treated as portrait, both for the aspect-ratio target and for the fill
     * minimum. The value is also passed unchanged to the native analyzer.
     */
    public int side;

    public MiSnapScience science;

    /**
     * analyze() sets this around runAnalysis, so a call made while another is running returns
     * early instead of analyzing at the same time. It is volatile so the flag is seen across
     * threads.
     */
    public volatile boolean analyzing;
    /**
     * Copied from the native load flag in initialize() and cleared by reset(). analyze() returns
     * early while it is false.
     */
    public boolean ready;
    /**
     * Both flags are reset to false on every run before the check/MICR branch, and both must stay
     * false for the all-passed outcome.
     */
    public boolean checkOk;
    public boolean micrFailed;

    public int width;
    public int height;
    public int imageFormat;
    public int documentType;
    public int geoMode; //0=Off, 1=On

    /**
     * Reported as status[0] of the result, so a frame whose fill check fails still carries the
     * value from an earlier passing frame, or 0 before the first pass.
     */
    public int fillValue; // Last horizontal fill that met the minimum

    /**
     * Set only on the first run and left alone by reset().
     */
    public long startTime;

    /**
     * Created in initialize() and queried with isSpike on every run, so runAnalysis needs
     * initialize() to have succeeded first.
     */
    public SpikeNormalizer sharpnessNormalizer;
    public SpikeNormalizer glareNormalizer;

    /**
     * Keeps only the JSON settings and the side. Capture-mode checking is always on.
     */
    public CaptureAnalyzer(FragmentActivity activity, JSONObject parametersObject, int side) {
        activity.getApplicationContext();
        config = new MiSnapSettings(parametersObject);
        this.captureModeCheck = true;
        this.side = side;
    }

    /**
     * The first matching test wins. A document that is both a check and MICR gets the check code,
     * and the name prefixes are tried only after every type test has failed. Any other type falls
     * through to 100.
     */
    public final int getDocumentType() {
        DocumentType documentTypeObj = config.documentTypeInfo;

        if(documentTypeObj.isCheck())
            return 1;
        else if(documentTypeObj.isMicr())
            return 2;
        else if(documentTypeObj.isIdCard() || documentTypeObj.isPassport() || documentTypeObj.isVisa())
            return 40;
        else if(documentTypeObj.isMrz())
            return 70;
        else if(documentTypeObj.name.startsWith("TD1"))
            return 80;
        else if(documentTypeObj.name.startsWith("1LINE_MRZ"))
            return 95;
        else
            return 100;
    }

    /**
     * The native instance is created only once, while readiness is re-read from the static load
     * flag on every call. The normalizers are built only when loading succeeded, each seeded with
     * its configured threshold (range 0 to 1000) and the constant 2.
     */
    public boolean initialize() {
        if( science == null ) {
            science = new MiSnapScience();
        }

        ready = MiSnapScience.didLoad;

        if (ready) {
            sharpnessNormalizer = new SpikeNormalizer(config.readBoundedInt("MiSnapSharpness", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapSharpness", config.documentTypeInfo ) ), 2);
            glareNormalizer = new SpikeNormalizer(config.readBoundedInt("MiSnapNoGlare", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapNoGlare", config.documentTypeInfo ) ), 2);
        }

        return ready;
    }

    /**
     * Returns early with a different status code for each case, in this order: not initialized,
     * already analyzing, capture mode other than 2, and empty image. Capture mode defaults to 1
     * for VIN and 2 otherwise, so a VIN document stops here unless the parameter sets 2.
     */
    public Analysis analyze( byte[] acquiredImage, int width, int height, int vFormat ) {
        int captureMode;

        if( ! ready )
            return new Analysis(2);

        if( analyzing )
            return new Analysis(3);

        captureMode = config.readBoundedInt("MiSnapCaptureMode", 1, 2, config.documentTypeInfo.name.equals("VIN") ? 1 : 2);

        if( captureMode != 2 ){
            return new Analysis(4);
        }

        if(acquiredImage == null || acquiredImage.length == 0){
            return new Analysis(1);
        }
       
        // The finally block clears the flag even if runAnalysis throws, so one failure cannot make
        // every later frame return early.
        try {
            analyzing = true;
            return runAnalysis(acquiredImage, width, height, vFormat);
        } finally {
            analyzing = false;
        }
       
    }
    
    /**
     * After this call, initialize() must run again before analyze() can do anything but return
     * early.
     */
    public void reset() {
        ready = false;
        science = null;
    }

    /**
     * analyzeBitmap calls this directly, skipping the readiness, re-entry and capture-mode checks
     * in analyze().
     */
    public final Analysis runAnalysis( byte[] acquiredImage, int width, int height, int vFormat ) {
        BaseDocument document = null;

        this.width=width;
        this.height=height;

        // Converts the caller's format into the code passed to the native call. For example, NV21
        // (17) becomes 4, codes 0 to 5 pass through unchanged, and any other value becomes -1.
        switch( vFormat )
        {
            case 17: // NV21
                imageFormat = 4;
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                imageFormat = vFormat;
                break;
            default:
                imageFormat = -1;
                break;
        }

        documentType = getDocumentType();
        // Any value read other than 0 becomes 1. The default is 1.
        geoMode = config.readBoundedInt("config.geo", 0, 1, 1) == 0 ? 0 : 1;

        ScienceIqaResults iqaResults = new ScienceIqaResults();

        try {
            if(startTime == 0) {
                startTime = System.currentTimeMillis();
            }

            // If science is null, the default-constructed results object is used exactly as built.
            if( science != null) {
                science.Analyze(acquiredImage, this.width, this.height, imageFormat, documentType, geoMode, side, iqaResults);
            }

            System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            iqaResults = null;
        }

        // The status is set to 1 before the priority cascade, and only the all-passed path changes
        // it to 0.
        Analysis a = new Analysis( 1 );
        // Leaving this block skips the remaining checks but still builds the result below
        checks:
        try{
            //Get all of our scores/metrics before we record them.

            int brightness = iqaResults.getBrightness();
            int sharpness = iqaResults.getSharpness();
            int cornerConf = iqaResults.getFourCornerConfidence();
            int skewAngle = iqaResults.getSkewAngle();
            int rotationAngle = iqaResults.getRotationAngle();
            int hFillPct = iqaResults.getHorizontalFill();
            iqaResults.getAreaRatio();
            int padding = iqaResults.getPadding();
            int noGlareConf = iqaResults.getNoGlareConfidence();
            int solidBgConf = iqaResults.getSolidBackgroundConfidence();
            int contrastConf = iqaResults.getContrastConfidence();
            int micrConfidence = iqaResults.getMicrConfidence();

            //Get all of our corners/boxes before we record them.

            int[][] corners = iqaResults.getLegacyFourCorners();
            int[][] glareBox = iqaResults.getLegacyGlareBox();

            double ratio = aspectRatio(corners);

            a.fourCorners = corners;
            a.glareBox = glareBox;

            ContextAttributes attributes = ContextAttributes.current();

            attributes.record(cornerConf, "MC");
            // A negative corner confidence replaces the Analysis with a fresh one, which drops the
            // corners and glare box, and skips every other check.
            if (cornerConf < 0) {
                a = new Analysis(1);
                break checks;
            }

            // Passes only when the corner confidence meets its threshold and the aspect ratio
            // fits. For example, a landscape ID card with ratio 1.70 is 0.114 from 1.586, within
            // the 0.155 tolerance.
            boolean parameterOk = cornerConf >= config.readBoundedInt("MiSnapCornerConfidence", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapCornerConfidence", config.documentTypeInfo)) && isAspectWithinTolerance(new DocumentType(config.getDocumentType()), ratio, side == 1 || side == 3);
            a.record(QualityCheck.FOUR_CORNER_CONFIDENCE, parameterOk);

            a.record( QualityCheck.MIN_PADDING, padding >= config.readBoundedInt("MiSnapMinPadding", 0, 90, MiSnapSettings.getMiSnapConfigValue("MiSnapMinPadding", config.documentTypeInfo)) );

            // Portrait sides use their own minimum fill
            int minFill = (side == 1 || side == 3) ?
                config.readBoundedInt("MiSnapViewfinderMinHorizontalPortraitFill", 400, 1000, 875)
                : config.readBoundedInt("MiSnapViewfinderMinHorizontalFill", 200, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapViewfinderMinHorizontalFill", config.documentTypeInfo));

            // For example, a fill of 850 on side 1 fails the portrait default of 875, though it
            // would meet most landscape minimums.
            a.record(QualityCheck.HORIZONTAL_MINFILL, hFillPct >= minFill);

            // The maximum-brightness check uses a strict "<", while the minimum uses ">=".
            a.record(QualityCheck.MAX_BRIGHTNESS, brightness < config.readBoundedInt("MiSnapMaxBrightness", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapMaxBrightness", config.documentTypeInfo)));

            a.record(QualityCheck.MIN_BRIGHTNESS, brightness >= config.readBoundedInt("MiSnapBrightness", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapBrightness", config.documentTypeInfo)));

            a.record(QualityCheck.LOW_CONTRAST, contrastConf >= config.readBoundedInt("MiSnapContrast", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapContrast", config.documentTypeInfo)));

            a.record(QualityCheck.BUSY_BACKGROUND, solidBgConf >= config.readBoundedInt("MiSnapSolidBackground", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapSolidBackground", config.documentTypeInfo)));

            // Skew and rotation are both compared with the same MiSnapAngle threshold.
            a.record(QualityCheck.MAX_SKEW_ANGLE, skewAngle <= config.readBoundedInt("MiSnapAngle", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapAngle", config.documentTypeInfo)));

            a.record(QualityCheck.ROTATION_ANGLE, rotationAngle <= config.readBoundedInt("MiSnapAngle", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapAngle", config.documentTypeInfo)));

            // A score flagged as a spike by the normalizer fails even when it is above the
            // threshold.
            a.record(QualityCheck.SHARPNESS, !sharpnessNormalizer.isSpike(sharpness) && sharpness >= config.readBoundedInt("MiSnapSharpness", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapSharpness", config.documentTypeInfo))  );

            a.record(QualityCheck.GLARE, !glareNormalizer.isSpike(noGlareConf) && noGlareConf >= config.readBoundedInt("MiSnapNoGlare", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapNoGlare", config.documentTypeInfo)));

            checkOk = false;
            micrFailed = false;

            // In check/MICR mode, extraction confidence is always recorded as passing, and
            // WRONG_DOCUMENT is recorded with the negation of the combined MICR confidence,
            // MICR-type and check-data test.
            if(config.documentTypeInfo.captureModeCheck()) { // Check/MICR Mode
                a.record(QualityCheck.EXTRACTION_CONFIDENCE, true);

                boolean ocrConfidenceOk = micrConfidence >= config.readBoundedInt("MiSnapMICRConfidence", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapMICRConfidence", config.documentTypeInfo)) && config.documentTypeInfo.isMicr() && hasCheckData(iqaResults);

                // record if document is correct or wrong
                a.record(QualityCheck.WRONG_DOCUMENT, !ocrConfidenceOk);

                // failed if the MICR confidence is not above the threshold and is check type
                micrFailed = micrConfidence <= config.readBoundedInt("MiSnapMICRConfidence", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapMICRConfidence", config.documentTypeInfo)) && config.documentTypeInfo.isCheck();

                // When a check reports a MICR confidence of exactly 1, found MICR fields set
                // checkOk, which blocks the all-passed branch. No fields removes WRONG_DOCUMENT
                // instead, so the cascade ends by logging OF.
                if (config.documentTypeInfo.isCheck() && micrConfidence == 1) {
                    if (hasCheckData(iqaResults)) {
                        checkOk = true;
                    } else {
                        a.checks.remove(QualityCheck.WRONG_DOCUMENT);
                    }
                }
            }else {
                // For MRZ-like types, the MICR threshold is reused for extraction confidence. On
                // failure both angle checks are recorded as passing, so the cascade goes past the
                // angle branch and ends by logging OF instead of AF.
                a.record(QualityCheck.WRONG_DOCUMENT, true);

                if( config.documentTypeInfo.isMrz() || config.documentTypeInfo.name.startsWith("TD1") || config.documentTypeInfo.name.startsWith("1LINE_MRZ")){
                    boolean ocrConfidenceOk = micrConfidence >= config.readBoundedInt("MiSnapMICRConfidence", 0, 1000, MiSnapSettings.getMiSnapConfigValue("MiSnapMICRConfidence", config.documentTypeInfo));

                    a.record(QualityCheck.EXTRACTION_CONFIDENCE, ocrConfidenceOk);

                    if(!ocrConfidenceOk){
                        a.record(QualityCheck.ROTATION_ANGLE, true);

                        a.record(QualityCheck.MAX_SKEW_ANGLE, true);
                    }
                }else{
                    a.record(QualityCheck.EXTRACTION_CONFIDENCE, true);
                }
            }

            a.status = 1;

            // Fixed priority: a glare failure logs only GF. A corner failure logs every failing
            // metric among contrast, background, corners, OCR and aspect ratio. Otherwise the
            // angle, fill, padding, brightness and sharpness checks are tried in turn.
            if(!a.checks.contains(QualityCheck.GLARE)){
                attributes.record(noGlareConf, "GF");
            }else if(!a.checks.contains(QualityCheck.FOUR_CORNER_CONFIDENCE)){
                if(!a.checks.contains(QualityCheck.LOW_CONTRAST))
                    attributes.record(contrastConf, "YF");

                if(!a.checks.contains(QualityCheck.BUSY_BACKGROUND))
                    attributes.record(solidBgConf, "ZF");

                if(!a.checks.contains(QualityCheck.FOUR_CORNER_CONFIDENCE))
                    attributes.record(cornerConf, "NF");

                if((config.documentTypeInfo.isCheck() || config.documentTypeInfo.isMrz()) && !a.checks.contains(QualityCheck.WRONG_DOCUMENT))
                    attributes.record(micrConfidence, "OF");

                if(!isAspectWithinTolerance(new DocumentType(config.getDocumentType()), ratio, side == 1 || side == 3)){
                    // The ratio is scaled by 100 and truncated, so 1.4237 is logged as 142.
                    attributes.record((int) (ratio * 100),"ARF");
                }
            }else if(a.checks.contains(QualityCheck.MAX_SKEW_ANGLE) && a.checks.contains(QualityCheck.ROTATION_ANGLE)) {
                // fillValue is updated only when the fill passes, and only after both angle checks
                // have passed.
                if (a.checks.contains(QualityCheck.HORIZONTAL_MINFILL)) {
                    fillValue = hFillPct;
                    if (!a.checks.contains(QualityCheck.MIN_PADDING))
                        attributes.record(padding, "TC");
                    else if (!a.checks.contains(QualityCheck.MAX_BRIGHTNESS))
                        attributes.record(brightness, "LF");
                    else if (!a.checks.contains(QualityCheck.MIN_BRIGHTNESS))
                        attributes.record(brightness, "BF");
                    else if (!a.checks.contains(QualityCheck.SHARPNESS))
                        attributes.record(sharpness, "SF");
                    else if(a.checks.contains(QualityCheck.WRONG_DOCUMENT) && a.checks.contains(QualityCheck.EXTRACTION_CONFIDENCE) && !checkOk && !micrFailed){
                        // all checks passed
                        attributes.mark("MV");
                        recordCorners(corners, attributes);
                        a.status = 0;
                    }else {
                        attributes.record(micrConfidence, "OF");
                    }
                }else
                    attributes.record(hFillPct, "CF");
            }else
                attributes.record((skewAngle > rotationAngle ? skewAngle : rotationAngle), "AF");
        } catch(Exception e){
            e.getMessage();
        }

        if (iqaResults == null) {
            return a;
        }

        boolean capture_ok = (a.status == 0);

        int[] status = new int[2];
        status[0] = fillValue;

        AnalysisResult result = null;

        // OCR modes 1 and 2 produce a DocumentAnalysisResult carrying the OCR document. Otherwise
        // a plain AnalysisResult is built. Both use code 3, the legacy scores and the fill status.
        if( (config.getRequestOcr() == 1 || config.getRequestOcr() == 2) && iqaResults.getDocumentOcr() != null ) {
            document = iqaResults.getDocumentOcr();
            if (document instanceof ExtendedMrz) {
                ExtendedMrz mrz = (ExtendedMrz) document;

                // Trim the last character unless the optional data is exactly 14 characters long
                if (!mrz.getDocType().startsWith("P") && !mrz.getOptionalData1().isEmpty()) {
                    // This is the same as "length != 14", and passport types are skipped. For
                    // example, 15 characters become 14, and 13 become 12.
                    if (mrz.getOptionalData1().length() <14 || mrz.getOptionalData1().length() > 14){
                        String optionalData = mrz.getOptionalData1();
                        mrz.setOptionalData1(optionalData.substring(0, optionalData.length() - 1));
                    }
                }
                // Belgian ID cards get filler optional data when none was read
                if (mrz.getDocType().startsWith("ID") && mrz.getCountry().equals("BEL") && mrz.getOptionalData1().isEmpty()) {
                    mrz.setOptionalData1("<<<<<<<<<<<<<<");
                }

                // Remove '<' filler from the document number
                mrz.setDocNumber(mrz.getDocNumber().replace("<", ""));
            }

            int[] iqaScores = iqaResults.getLegacyIqaScores();
            iqaResults.getLegacyFourCorners();

            DocumentAnalysisResult result2 = new DocumentAnalysisResult(3, iqaScores, status);
            result2.document = (document == null) ? iqaResults.getDocumentOcr() : document;

            result = result2;
        } else {
            int[] iqaScores = iqaResults.getLegacyIqaScores();
            iqaResults.getLegacyFourCorners();

            result = new AnalysisResult(3, iqaScores, status);
        }
        // Runs when capture succeeded, or when the capture mode is not 2, which can happen only
        // through analyzeBitmap. The indexes read here require at least 24 legacy scores, and MW
        // logs status[0], the fill value.
        if(captureModeCheck && (config.readBoundedInt("MiSnapCaptureMode", 1, 2, config.documentTypeInfo.name.equals("VIN") ? 1 : 2) != 2 || capture_ok) ){
            int[] scores = (int[]) result.scores;
            ContextAttributes attributes = ContextAttributes.current();
            AttributeLog log = (AttributeLog) attributes.log;
            log.record(scores[3], "MA");
            log.record(scores[0], "MB");
            log.record(scores[1], "MS");
            log.record(scores[23], "MI");
            log.record(scores[22], "MY");
            log.record(scores[21], "MZ");
            log.record(scores[20], "MG");
            attributes.record(((int[]) result.status)[0], "MW");
        }
        // The result is attached even when the status is 1.
        a.result = result;
        return a;
    }

    public void setSide(int side){
        this.side = side;
    }

    // Confirm document matches the expected aspect ratio
    public static boolean isAspectWithinTolerance(DocumentType dt, double aRatio, boolean portrait){
        // Only ID cards, passports and visas are checked, and every other type passes. In
        // portrait, an ID card's target becomes 1/1.586 ≈ 0.6305, so ratios from about 0.476 to
        // 0.786 pass.
        double targetAR;
        double tolerance;

        if(dt.isIdCard()) {
            targetAR = 1.586;
            tolerance = 0.155;
        }else if(dt.isPassport() || dt.isVisa()) {
            targetAR = 1.493;
            tolerance = 0.205;
        }else
            return true;

        if(portrait)
            targetAR = 1 / targetAR;

        return (Math.abs(targetAR - aRatio) <= tolerance);
    }

    // Return the current document aspect ratio
    public static double aspectRatio(int[][] pts){
        // One is added to each side so a degenerate edge never divides by zero. The points must be
        // consecutive corners. Example: (0,0), (159,0), (159,99), (0,99) give sides 160, 100, 160,
        // 100, and a ratio of 1.6.
        int actualFactor_xLen = 1;
        // Determine the outside aspect ratio - This is used to determine landscape or portrait orientation
        double side1 = Math.sqrt(Math.pow(Math.abs(pts[1][0] - pts[0][0]),2) + Math.pow(Math.abs(pts[1][1] - pts[0][1]),2)) + actualFactor_xLen;
        double side2 = Math.sqrt(Math.pow(Math.abs(pts[2][0] - pts[1][0]),2) + Math.pow(Math.abs(pts[2][1] - pts[1][1]),2)) + actualFactor_xLen;
        double side3 = Math.sqrt(Math.pow(Math.abs(pts[3][0] - pts[2][0]),2) + Math.pow(Math.abs(pts[3][1] - pts[2][1]),2)) + actualFactor_xLen;
        double side4 = Math.sqrt(Math.pow(Math.abs(pts[3][0] - pts[0][0]),2) + Math.pow(Math.abs(pts[3][1] - pts[0][1]),2)) + actualFactor_xLen;

        double uncroppedDocumentAR = (((side1 + side3) / 2) / ((side2 + side4) / 2));

        return uncroppedDocumentAR;
    }

    /**
     * A confidence above 1 counts as check data and below 1 does not. Exactly 1 needs a Check
     * document with a non-empty account number, check number or routing number.
     */
    public static boolean hasCheckData(ScienceIqaResults results) {

        int micrConfidence = results.getMicrConfidence();
        if (micrConfidence <= 1) {
            if(micrConfidence < 1)
                return false;

            BaseDocument baseDoc = results.getDocumentOcr();
            if (baseDoc != null && baseDoc instanceof Check) {
                Check c = (Check) baseDoc;
                // if all are empty then we know there is no MICR data
                if (!c.getAccountNumber().isEmpty() || !c.getCheckNumber().isEmpty() || !c.getRoutingTransit().isEmpty())
                    return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * Builds {"A":[x,y],"B":…,"C":…,"D":…} from the four corners and appends it straight to the
     * log's entries under key MFC, with value -1 and the time elapsed since the log started.
     */
    public static void recordCorners(int[][] corners, ContextAttributes attributes) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String mwVal;

        JSONArray a = new JSONArray();
        JSONArray b = new JSONArray();
        JSONArray c = new JSONArray();
        JSONArray d = new JSONArray();

        a.put(corners[0][0]);
        a.put(corners[0][1]);
        b.put(corners[1][0]);
        b.put(corners[1][1]);
        c.put(corners[2][0]);
        c.put(corners[2][1]);
        d.put(corners[3][0]);
        d.put(corners[3][1]);
        jsonObject.put("A",a);
        jsonObject.put("B",b);
        jsonObject.put("C",c);
        jsonObject.put("D",d);

        mwVal = jsonObject.toString();

        AttributeLog log = (AttributeLog) attributes.log;
        ArrayList entries = (ArrayList) log.entries;
        long elapsed = System.currentTimeMillis() - log.startTime;
        AttributeEntry entry = new AttributeEntry();
        entry.elapsed = elapsed;
        entry.key = "MFC";
        entry.value = -1;
        entry.text = mwVal;
        entries.add(entry);
    }

    /**
     * Decodes the JPEG into 4-byte pixels in native byte order and passes them as format 5. The
     * width and height are read before recycle() frees the bitmap. Because this calls runAnalysis
     * directly, it works even while analyze() is running or capture mode is not 2.
     */
    public Analysis analyzeBitmap(byte[] jpeg) {
        Bitmap bmp = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int bytes = bmp.getHeight() * bmp.getWidth() * 4;
        ByteBuffer buffer = ByteBuffer.allocate(bytes); //Create a new buffer
        buffer = buffer.order(ByteOrder.nativeOrder());

        bmp.copyPixelsToBuffer(buffer);
        ((Buffer) buffer).rewind();

        int w = bmp.getWidth();
        int h = bmp.getHeight();
        bmp.recycle(); //Don't forget to recycle the bitmap.

        byte[] byteArray = buffer.array();

        return runAnalysis(byteArray,w,h, 5);
    }
}
