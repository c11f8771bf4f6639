package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.platform.common.api.APIService;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base for API clients: the Retrofit APIService (one shared Retrofit/OkHttp set-up) and calls to it
 * by method name, answered on the main thread to a ResultErrorListener.
 */
public abstract class ApiClientBase {
    public final APIService apiService;

    /** The Retrofit instance every client shares, built on first use from ClientConfig's settings. */
    private static Retrofit sharedRetrofit;

    public ApiClientBase() {
        Retrofit retrofit = sharedRetrofit;
        // The shared Retrofit instance is built once and cached for all clients.
        if (retrofit == null) {
            if (ClientConfig.instance == null) {
                ClientConfig.instance = new ClientConfig();
            }
            ClientConfig clientConfig = ClientConfig.instance;
            NetworkSettings settings = clientConfig.settings;
            // All three timeouts come from the same timeoutMillis setting.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(settings.timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(settings.timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(settings.timeoutMillis, TimeUnit.MILLISECONDS)
                    // every call, also those with a URL of their own, goes where the server setting points
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(ServerConfig.url(chain.request().url().toString())).build()))
                    .build();
            clientConfig.httpClient = client;
            // The base URL must end in "/" (Retrofit rejects it otherwise). Responses are parsed
            // with Gson and delivered on the main thread.
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(settings.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
            sharedRetrofit = retrofit;
        }
        this.apiService = retrofit.create(APIService.class);
    }

    // Looks up the named APIService method reflectively and enqueues the call it returns.
    public final void invokeWithRequest(String methodName, BaseModel.BaseRequest request, RequestType api, ResultErrorListener listener) {
        try {
            APIService aPIService = this.apiService;
            // getMethod matches the exact runtime class of request, so a subclass of the declared
            // parameter type fails with NoSuchMethodException. The result is a retrofit2.Call.
            ApiCallDispatcher.enqueueAction((Call<?>) aPIService.getClass().getMethod(methodName, request.getClass()).invoke(aPIService, request), api.ordinal(), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as invokeWithRequest, for methods taking a String and then a request.
     */
    public final void invokeWithStringAndRequest(String methodName, String param1, BaseModel.BaseRequest request, RequestType api, ResultErrorListener listener) {
        try {
            APIService aPIService = this.apiService;
            ApiCallDispatcher.enqueueAction((Call<?>) aPIService.getClass().getMethod(methodName, String.class, request.getClass()).invoke(aPIService, param1, request), api.ordinal(), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as invokeWithRequest, for methods taking a single String.
     */
    public final void invokeWithString(String methodName, String param1, RequestType api, ResultErrorListener listener) {
        try {
            APIService aPIService = this.apiService;
            ApiCallDispatcher.enqueueAction((Call<?>) aPIService.getClass().getMethod(methodName, String.class).invoke(aPIService, param1), api.ordinal(), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original exception propagates unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
