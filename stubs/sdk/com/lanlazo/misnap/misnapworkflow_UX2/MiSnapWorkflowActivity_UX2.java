// Stand-in for the check-capture SDK's workflow activity (vendor SDK "MiSnap", not served by any
// package registry). It keeps the SDK's intent contract as the app's check-scan screen uses it:
// job settings in, a JPEG picture and a result code out. There is no camera on the hosts this app
// runs on here, so the "captured" picture is drawn: a check face for the requested document type.
package com.lanlazo.misnap.misnapworkflow_UX2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the job settings ("MiSnapDocumentType" CheckFront or CheckBack), produces one picture of
 * that side of a check and finishes with RESULT_OK, the JPEG bytes under "com.lanlazo.misnap.PICTURE"
 * and "SuccessStillCamera" under "com.lanlazo.misnap.ResultCode". Settings that are missing or name
 * another document type finish with RESULT_CANCELED and an error result code.
 */
public class MiSnapWorkflowActivity_UX2 extends Activity {
    public static final String JOB_SETTINGS = "misnap.lanlazo.com.JobSettings";
    public static final String RESULT_CODE = "com.lanlazo.misnap.ResultCode";
    public static final String PICTURE = "com.lanlazo.misnap.PICTURE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String documentType = null;
        String settings = getIntent().getStringExtra(JOB_SETTINGS);
        if (settings != null) {
            try {
                documentType = new JSONObject(settings).optString("MiSnapDocumentType", null);
            } catch (JSONException e) {
                documentType = null;
            }
        }
        Intent result = new Intent();
        if (!"CheckFront".equals(documentType) && !"CheckBack".equals(documentType)) {
            result.putExtra(RESULT_CODE, "MiSnapErrorInvalidParameters");
            setResult(RESULT_CANCELED, result);
            finish();
            return;
        }
        result.putExtra(RESULT_CODE, "SuccessStillCamera");
        result.putExtra(PICTURE, capture(documentType));
        setResult(RESULT_OK, result);
        finish();
    }

    // A check is about 2.25 by 1 in the US; 1200 by 540 pixels keeps that shape.
    private static byte[] capture(String documentType) {
        Bitmap bitmap = Bitmap.createBitmap(1200, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        canvas.drawRect(10f, 10f, 1190f, 530f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(40f);
        if ("CheckFront".equals(documentType)) {
            canvas.drawText("PAY TO THE ORDER OF", 60f, 200f, paint);
            canvas.drawText("DOLLARS", 900f, 300f, paint);
            canvas.drawText("\u2446123456789\u2446 000123456789\u2448 1001", 60f, 480f, paint);
        } else {
            canvas.drawText("ENDORSE HERE", 60f, 120f, paint);
            canvas.drawText("FOR MOBILE DEPOSIT ONLY", 60f, 200f, paint);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        bitmap.recycle();
        return jpeg.toByteArray();
    }
}
