/*
 * Decodes grayscale camera frames with the manateeworks BarcodeScanner native library and wraps
 * the first result in a ByteBody. start() must run first: it registers the SDK, applies code
 * types, direction, speed and minimum lengths from cfg, selects the structured result type, and
 * only then sets ready. decodeGrayscale guards with ready and busy, parses either the structured
 * "MWR" byte layout or the raw bytes, picks a text decoding, and maps the outcome to a status body
 * or a success body. ScanEvent notifications raise the scan level to 3.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

import com.manateeworks.BarcodeScanner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class PdfBarcodeScanner {
    public Context context;

    /**
     * Source of BarCodeTypes and BarCodeSpeed, read in start(), where it is used as a
     * SettingsStore.
     */
    public ScannerSettings cfg;
    /**
     * Compared with screenOrientation in getScanDirection; only the values 1 and 2 change the
     * result.
     */
    public int cameraOrientation;
    public int screenOrientation;
    /**
     * False until start() finishes configuring the library; decodeGrayscale returns ByteBody(2)
     * while it is false.
     */
    public boolean ready;

    /**
     * Set for the duration of one decode; a call that finds it set returns ByteBody(3) instead of
     * scanning.
     */
    public boolean busy;

    /**
     * Returns ByteBody(2) before start() has finished and ByteBody(3) during another decode. It
     * returns ByteBody(1) when nothing usable is found or the type is negative, and otherwise a
     * body labelled with the decoded text that holds the raw data and the mime type SuccessPDF417.
     */
    public final ByteBody decodeGrayscale(byte[] bytes, int width, int height) {
        if (!ready) {
            return new ByteBody(2);
        }
        if (busy) {
            return new ByteBody(3);
        }
        busy = true;
        ByteBody result;
        BarcodeItem captureResult = null;

        // A null result means no barcode was found in this frame and leads straight to
        // ByteBody(1).
        byte[] rawResult = BarcodeScanner.MWBscanGrayscaleImage(
                bytes,
                width,
                height
        );

        if (rawResult != null) {
            // Result type 2: structured "MWR" result, type 1: raw bytes
            if (BarcodeScanner.MWBgetResultType() == 2) {
                ArrayList<BarcodeItem> resultList = new ArrayList<>();
                int count = 0;
                int pos;
                int arrayLen;
                byte fieldId, miniResultId, layout;
                byte[] rawResult2 = rawResult;
                int structLen, dataLen;

                // A buffer without the M, W, R header leaves count at 0, so no item is taken from
                // the list.
                if (rawResult2[0] != 'M' || rawResult2[1] != 'W') {
                    count = 0;
                } else {
                    if (rawResult2[2] != 'R') {
                        count = 0;
                    } else {
                        miniResultId = rawResult2[3];
                        // Byte 4 holds the number of results; each result starts with a byte
                        // giving its field count.
                        count = rawResult2[4];
                        pos = 5;

                        for (int i = 0; i < count; i++) {
                            BarcodeItem item = new BarcodeItem();
                            arrayLen = rawResult2[pos++];

                            for (int elCnt = 0; elCnt < arrayLen; elCnt++) {

                                // Each field is laid out as an id byte, a layout byte, layout
                                // extra bytes, two length bytes, and then the data.
                                fieldId = rawResult2[pos];
                                layout = rawResult2[pos + 1];
                                // little-endian 16-bit field length after the layout bytes
                                structLen = rawResult2[pos + 3 + layout] & 0xFF;
                                structLen *= 256;
                                structLen += rawResult2[pos + 2 + layout] & 0xFF;
                                // For example, with pos 5, layout 0 and length bytes 0x10, 0x00 at
                                // positions 7 and 8, structLen is 16, the data starts at 9, and
                                // the next field starts at 5 + 16 + 0 + 4 = 25.
                                dataLen = pos + layout + 4;

                                float[] tmpPoints = new float[8];

                                switch (fieldId) {
                                    case 1:
                                        // Field 1 keeps the raw payload. Its text uses
                                        // item.charset, so a charset field takes effect only if it
                                        // came earlier in the same result.
                                        item.data = new byte[structLen];
                                        item.dataLength = structLen;

                                        System.arraycopy(rawResult2, dataLen, item.data, 0, structLen);

                                        try {
                                            item.text = new String(item.data, 0, item.dataLength, item.charset);
                                        } catch (Exception e) {
                                            // text stays unset when the charset is missing or unsupported
                                        }
                                        break;
                                    case 2:
                                        // Field 2 supplies the text only when field 1 has not
                                        // already decoded it.
                                        if (item.text == null) {
                                            item.text = new String(rawResult2, dataLen, structLen);
                                        }
                                        break;
                                    case 3:
                                        // Multi-byte numbers in the buffer are little-endian,
                                        // which is why each wrap sets the byte order explicitly.
                                        item.type = ByteBuffer.wrap(rawResult2, dataLen, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                                        break;
                                    case 7: {
                                        for (int pt = 0; pt < 8; pt++) {
                                            tmpPoints[pt] = ByteBuffer.wrap(rawResult2, dataLen + pt * 4, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                                        }

                                        PointF[] points = new PointF[4];
                                        for (int pt = 0; pt < 4; pt++) {
                                            points[pt] = new PointF();
                                            points[pt].x = tmpPoints[2 * pt];
                                            points[pt].y = tmpPoints[2 * pt + 1];
                                        }
                                        PointF p1 = new PointF();
                                        PointF p2 = new PointF();
                                        PointF p3 = new PointF();
                                        PointF p4 = new PointF();

                                        p1.x = tmpPoints[0];
                                        p1.y = tmpPoints[1];
                                        p2.x = tmpPoints[2];
                                        p2.y = tmpPoints[3];
                                        p3.x = tmpPoints[4];
                                        p3.y = tmpPoints[5];
                                        p4.x = tmpPoints[6];
                                        p4.y = tmpPoints[7];
                                    }
                                    break;
                                    case 10:
                                        new String(rawResult2, dataLen, structLen);
                                        break;
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 17:
                                    case 18:
                                        ByteBuffer.wrap(rawResult2, dataLen, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                                        break;
                                    case 19:
                                        item.charset = new String(rawResult2, dataLen, structLen);
                                        break;
                                    case 36:
                                        // The array size comes from the first int of the field,
                                        // and structLen / 4 ints are copied starting with that
                                        // same first int.
                                        item.intValues = new int[ByteBuffer.wrap(rawResult2, dataLen, 4).order(ByteOrder.LITTLE_ENDIAN).getInt()];
                                        for (int l = 0; l < structLen / 4; l++) {
                                            item.intValues[l] = ByteBuffer.wrap(rawResult2, dataLen + l * 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                                        }
                                        break;
                                    case 4:
                                    case 6:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                    case 16:
                                    case 32:
                                    case 33:
                                    case 34:
                                    case 35:
                                        ByteBuffer.wrap(rawResult2, dataLen, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                                        break;
                                    default:
                                        break;
                                }
                                // Advances past the four fixed bytes, the layout bytes and the
                                // data, whatever the field id.
                                pos += structLen + layout + 4;
                            }
                            resultList.add(item);
                        }
                    }
                }

                // Only the first parsed result is returned; any further results are parsed and
                // dropped.
                if (count > 0) {
                    captureResult = resultList.get(0);
                }
            } else if (rawResult != null && BarcodeScanner.MWBgetResultType() == 1) {
                // For the raw result type, the bytes are used as they are, the text is their
                // Arrays.toString form such as [65, 66], and the type comes from the library's
                // last type.
                captureResult = new BarcodeItem();
                captureResult.data = rawResult;
                captureResult.text = Arrays.toString(rawResult);
                captureResult.type = BarcodeScanner.MWBgetLastType();
                captureResult.dataLength = rawResult.length;
            } else {
                captureResult = null;
            }
        }

        if (captureResult != null && captureResult.data != null) {
            // Each decoder from newDecoder() reports malformed input by throwing, so the first
            // charset that decodes all the bytes supplies the label.
            String[] charsetStrToTest = {"UTF-8", "ISO-8859-1", "US-ASCII", "UTF-16"};
            String result2 = null;
            for (int i = 0; i < charsetStrToTest.length; i++) {
                try {
                    String charsetStr = charsetStrToTest[i];
                    Charset inCharset = Charset.forName(charsetStr);
                    result2 = inCharset.newDecoder()
                            .decode(ByteBuffer.wrap(captureResult.data))
                            .toString();
                    break;
                } catch (CharacterCodingException e) {
                    e.printStackTrace();
                }
            }

            // Falls back to the parsed text when no charset decoded the data.
            if (result2 == null) {
                result2 = captureResult.text;
            }

            // A negative type is treated as no result, even when data is present.
            if (captureResult.type >= 0) {
                result = new ByteBody();
                result.label = result2;
                result.bytes = captureResult.data;
                result.mimeType = "SuccessPDF417";
            } else {
                result = new ByteBody(1);
            }
        } else {
            result = new ByteBody(1);
        }

        // Clears busy on each normal return so the next frame can be scanned.
        busy = false;
        return result;
    }

    /**
     * Orientations that are both 1 or both 2 give 1, one of each gives 2, and any other pair, such
     * as one containing a 0, also gives 1.
     */
    public final int getScanDirection() {
        // matching orientations give direction 1, crossed orientations direction 2
        return screenOrientation == 2 && cameraOrientation == 2 ||
                screenOrientation == 1 && cameraOrientation == 1 ?
                1 :
                screenOrientation == 1 && cameraOrientation == 2 ||
                        screenOrientation == 2 && cameraOrientation == 1 ?
                        2 :
                        1;

    }

    public final void start() {
        String microblinkKey = "YOUR_LICENSE_KEY";

        // Clearing ready first makes any decode during configuration return ByteBody(2).
        ready = false;
        BarcodeScanner.MWBregisterSDK(microblinkKey, context);

        SettingsStore settings = cfg;
        // BarCodeTypes is read within 0 to 4095, with a default from ScannerSettings.getDefault,
        // and passed on as the active code set.
        int codes = settings.readBoundedInt("BarCodeTypes", 0, 4095,
                ScannerSettings.getDefault("BarCodeTypes", settings.values));
        BarcodeScanner.MWBsetActiveCodes(codes);
        // The direction uses the orientation fields as they stand at this point, so they must be
        // set before start() is called.
        BarcodeScanner.MWBsetDirection(getScanDirection());

        // Registers onEvent to receive ScanEvent from the default dispatcher.
        EventDispatcher.getDefault().register(this);
        BarcodeScanner.MWBsetLevel(settings.readBoundedInt("BarCodeSpeed", 1, 3,
                ScannerSettings.getDefault("BarCodeSpeed", settings.values)));

        // Type 2 selects the structured layout that decodeGrayscale parses in its first branch.
        BarcodeScanner.MWBsetResultType(2);

        // Minimum result lengths per code mask

        BarcodeScanner.MWBsetMinLength(256, 5);
        BarcodeScanner.MWBsetMinLength(8192, 5);
        BarcodeScanner.MWBsetMinLength(8, 5);
        BarcodeScanner.MWBsetMinLength(1024, 5);
        BarcodeScanner.MWBsetMinLength(4096, 5);

        // Set last, so decoding is allowed only after every setting above has been applied.
        ready = true;
    }

    @EventHandler
    public void onEvent(ScanEvent event) {
        // Fixes the level at 3, the upper end of the BarCodeSpeed range, overriding the configured
        // speed.
        BarcodeScanner.MWBsetLevel(3);
    }
}
