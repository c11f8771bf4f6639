/*
 * Turns server error responses and network throwables into NzError.ErrorResponce objects for a
 * ResponseListener, and saves an InputStream as an app-private PDF file. notifyErrorResponse
 * merges the per-field error messages into the response, then fills defaults for a missing status
 * code or message before building the error. handleError builds a message-only error whose text is
 * non-empty only for socket timeouts. The remaining static methods just throw standard or Kotlin
 * exceptions.
 */
package unnamed;

import android.content.Context;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.JsonElement;

import javax.net.ssl.SSLHandshakeException;

public abstract class ErrorUtils {

    /**
     * True for exactly four status values: "0", "", "1452" and "1614". Anything else, null
     * included, gives false.
     */
    public static boolean isAcceptedStatus(String s) {
        return "0".equals(s) || "".equals(s) || "1452".equals(s) || "1614".equals(s);
    }

    /** A status code that means success (see isAcceptedStatus). */
    public static boolean isIgnorableCode(String s) {
        return isAcceptedStatus(s);
    }

    public static void notifyErrorResponse(BaseModel.BaseResponse response,
                                           int statusCode,
                                           ResponseListener listener) {

        // Collects each distinct error message, each followed by a blank-line separator. Every
        // error-list value must be a JSON object with an "errorMessage" string, or the Gson calls
        // fail with an exception.
        StringBuilder fullMessage = new StringBuilder();

        if (response.getErrorList() != null) {
            Iterator<Map.Entry<String, JsonElement>> iterator = response.getErrorList().entrySet().iterator();
            while (iterator.hasNext()) {
                JsonElement value = iterator.next().getValue();
                String msgPart = value.getAsJsonObject().get("errorMessage").getAsString();
                // Skips a message already contained in the text built so far, so a message
                // repeated across fields appears once.
                if (!StringSearchUtils.contains(fullMessage, msgPart, true)) {
                    fullMessage.append(msgPart).append("\n\n");
                }
            }
        }

        // Remove the trailing "\n\n"
        if (fullMessage.length() > 0) {
            String raw = fullMessage.toString();
            // Drops the final two characters, which are the last separator. For example "Card
            // declined\n\n" (15 chars) gives start 13 and end 15, keeping "Card declined". The
            // message is replaced only when at least one error was collected.
            int start = raw.length() - 2;
            int end   = raw.length();
            if (end < start) {
                throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
            }

            CharSequence trimmed;
            if (end == start) {
                trimmed = raw.subSequence(0, raw.length());
            } else {
                StringBuilder kept = new StringBuilder(raw.length() - (end - start));
                kept.append(raw, 0, start);
                kept.append(raw, end, raw.length());
                trimmed = kept;
            }
            response.setMessage(trimmed.toString());
        }

        // These defaults come after the merge so the ErrorResponce below never gets a null status
        // code or message. The statusCode argument reaches the listener separately.
        if (response.getStatusCode() == null)  response.setStatusCode("10000");
        if (response.getMessage()    == null)  response.setMessage("");

        NzError.ErrorResponce errorResponce = new NzError.ErrorResponce(
                response.getStatusCode(), response.getMessage(),
                response.getVehicleMessage(), response.getMinimumPaymentAmount(),
                response.getSessionRetryAllowed());

        // With no listener the response is still changed, but nobody is notified.
        if (listener != null) {
            listener.onError(errorResponce, statusCode);
        }
    }

    /**
     * Only a ResponseListener receiver is notified. Any other object is ignored.
     */
    public static void handleError(Object o, Throwable t) {

        NetworkErrorType networkErrorType = NetworkErrorType.EXCEPTION;
        String errorMessage = "";

        if (t != null) {
            // SSLHandshakeException and SocketTimeoutException both extend IOException, so they
            // must be tested before the generic IOException branch.
            if (t instanceof SSLHandshakeException) {
                networkErrorType = NetworkErrorType.SSL_HANDSHAKE_EXCEPTION;
            } else if (t instanceof SocketTimeoutException) {
                // Only timeouts get a message: Spanish when AppConfig.language is "ESN", English
                // otherwise. Every other throwable, and a null one, leaves the message empty.
                if (ObjectUtils.areEqual(AppConfig.language, "ESN")) {
                    errorMessage = "La solicitud expiró.";
                } else {
                    errorMessage = "The request timed out.";
                }
                networkErrorType = NetworkErrorType.TIMEOUT_EXCEPTION;
            } else if (t instanceof IOException) {
                networkErrorType = NetworkErrorType.IO_EXCEPTION;
            }
        }

        if (o != null && o instanceof ResponseListener) {
            // Status code and vehicle message are empty and the last two fields are null, so only
            // the message text varies.
            NzError.ErrorResponce errorResponce = new NzError.ErrorResponce("", errorMessage, "", null, null);
            ((ResponseListener) o).onFailure(errorResponce);
        }
    }

    public static boolean saveStreamAsPdf(InputStream inputStream, Context context, String fileName) {

        // The suffix check is case-sensitive, so "bill.PDF" is rejected. The input stream is still
        // closed before returning false, as it is on every other path.
        if (!fileName.endsWith(".pdf")) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        final FileOutputStream fileOutputStream;
        try {
            // MODE_PRIVATE writes into the app's own files directory and replaces any existing
            // file of that name. If opening fails, the input is closed and false is returned.
            fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        } catch (IOException e) {
            kotlin.io.CloseableKt.closeFinally(inputStream, e);
            e.printStackTrace();
            return false;
        }

        try {
            try {
                try {
                    // Copies in 4096-byte blocks until read returns -1. A failed read or write
                    // closes the input with that failure kept as the primary one; the outer
                    // handler then closes the output the same way.
                    byte[] bArr = new byte[4096];
                    while (true) {
                        int i2 = inputStream.read(bArr);
                        if (i2 == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, i2);
                    }
                } catch (Throwable th) {
                    // Close the input while keeping the original failure.
                    kotlin.io.CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                // The input is closed before the output. A close failure on either reaches the
                // outer handler, which prints any IOException and returns false; other throwables
                // propagate.
                inputStream.close();
            } catch (Throwable th2) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th2);
                throw th2;
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            return true;
        } catch (IOException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /** Throws IllegalStateException with [message]. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalArgumentException with [message]. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Plain alias of illegalArgument.
     */
    public static void throwIllegalArgument(String message) {
        illegalArgument(message);
    }

    /** Throws: a `when` met a value it has no branch for. */
    public static void unexpectedValue() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
