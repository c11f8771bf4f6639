package unnamed;

/**
 * A server call's answer as the response handlers read it: the parsed body, and the HTTP status
 * (read under several names: raw, rawResponse, meta, status, header).
 */
public final class ApiResponse {
    /** The HTTP outcome: the code, and whether it is 2xx. */
    public static final class Status {
        public final int code;
        public final boolean successful;
        public final boolean success;
        public final boolean isSuccessful;

        public Status(int code) {
            this.code = code;
            this.successful = code >= 200 && code < 300;
            this.success = successful;
            this.isSuccessful = successful;
        }
    }

    public final Object body;
    public final Object responseData;
    public final Object data;
    public final Status raw;
    public final Status rawResponse;
    public final Status meta;
    public final Status status;
    public final Status header;
    /** The error body's text of a non-2xx answer ("" when there is none). */
    public String errorBody = "";

    public ApiResponse(int code, Object body) {
        this.body = body;
        this.responseData = body;
        this.data = body;
        this.raw = new Status(code);
        this.rawResponse = raw;
        this.meta = raw;
        this.status = raw;
        this.header = raw;
    }

    /** Wraps a Retrofit response; the error body's text is kept for ErrorMapper. */
    public static ApiResponse of(retrofit2.Response<?> response) {
        ApiResponse apiResponse = new ApiResponse(response.code(), response.body());
        okhttp3.ResponseBody error = response.errorBody();
        if (error != null) {
            try {
                apiResponse.errorBody = error.string();
            } catch (java.io.IOException e) {
                apiResponse.errorBody = "";
            }
        }
        return apiResponse;
    }
}
