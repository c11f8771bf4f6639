package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.platform.common.api.APIService;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Base for API clients: builds a dynamic proxy over APIService and dispatches its calls by method
 * name.
 */
public abstract class ApiClientBase {
    public final APIService apiService;

    public ApiClientBase() {
        ConverterConfig converterConfig = ContextUtils.converterConfig;
        // The shared converter config is built once and cached for all clients.
        if (converterConfig == null) {
            if (ClientConfig.instance == null) {
                ClientConfig.instance = new ClientConfig(28, false);
            }
            ClientConfig clientConfig = ClientConfig.instance;
            HttpLogInterceptor logInterceptor = new HttpLogInterceptor();
            logInterceptor.level = LogLevel.NONE;
            LogLevel level = LogLevel.NONE;
            logInterceptor.level = level;
            boolean debug = ((NetworkSettings) clientConfig.settings).debug;
            if (debug) {
                HttpClientBuilder builder = new HttpClientBuilder();
                builder.interceptors.add(logInterceptor);
                // All three timeouts come from the same timeoutMillis setting and each passes
                // through checkDuration.
                long connectTimeout = ((NetworkSettings) clientConfig.settings).timeoutMillis;
                builder.connectTimeoutMillis = Durations.checkDuration(connectTimeout);
                long writeTimeout = ((NetworkSettings) clientConfig.settings).timeoutMillis;
                builder.writeTimeoutMillis = Durations.checkDuration(writeTimeout);
                long readTimeout = ((NetworkSettings) clientConfig.settings).timeoutMillis;
                builder.readTimeoutMillis = Durations.checkDuration(readTimeout);
                clientConfig.httpClient = new CoroutineMeta(builder);
            } else {
                HttpClientBuilder builder = new HttpClientBuilder();
                builder.interceptors.add(logInterceptor);
                long connectTimeout = ((NetworkSettings) clientConfig.settings).timeoutMillis;
                builder.connectTimeoutMillis = Durations.checkDuration(connectTimeout);
                long writeTimeout = ((NetworkSettings) clientConfig.settings).timeoutMillis;
                builder.writeTimeoutMillis = Durations.checkDuration(writeTimeout);
                long readTimeout = ((NetworkSettings) clientConfig.settings).timeoutMillis;
                builder.readTimeoutMillis = Durations.checkDuration(readTimeout);
                clientConfig.httpClient = new CoroutineMeta(builder);
            }
            CoroutineMeta client = (CoroutineMeta) clientConfig.httpClient;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            // Fails with "client == null" before the base URL is read.
            Objects.requireNonNull(client, "client == null");
            if (ClientConfig.instance == null) {
                ClientConfig.instance = new ClientConfig(28, false);
            }
            String baseUrlString = (String) ((NetworkSettings) ClientConfig.instance.settings).baseUrl;
            Objects.requireNonNull(baseUrlString, "baseUrl == null");
            UrlBuilder urlBuilder = new UrlBuilder(0);
            urlBuilder.parse(null, baseUrlString);
            ApiUrl baseUrl = urlBuilder.build();
            ArrayList pathSegments = baseUrl.pathSegments;
            // The base URL must end in "/", so its last path segment is empty: "api/" passes,
            // "api" is rejected.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                Errors.illegalArgument("baseUrl must end in /: ", baseUrl);
                throw null;
            }
            converterFactories.add(new ConverterFactory(2));
            JsonMapper jsonMapper = new JsonMapper();
            converterFactories.add(new JsonAdapterFactory(jsonMapper));
            CallbackExecutor callbackExecutor = PlatformHolder.callbackExecutor;
            DoubleAdapters doubleAdapters = PlatformHolder.adapters;
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            List defaultAdapterFactories = doubleAdapters.defaultCallAdapterFactories(callbackExecutor);
            adapterFactories.addAll(defaultAdapterFactories);
            List platformDefaults = doubleAdapters.defaultConverterFactories();
            int size = platformDefaults.size();
            // One slot for the built-in factory plus both lists, e.g. 2 + 1 + 3 = 6 when the
            // platform supplies three defaults.
            int capacity = converterFactories.size() + 1 + size;
            ArrayList converters = new ArrayList<>(capacity);
            // Order is fixed: ConverterFactory(0) first, then the factories added above, then the
            // platform defaults.
            converters.add(new ConverterFactory(0));
            converters.addAll(converterFactories);
            converters.addAll(platformDefaults);
            // Both lists are wrapped unmodifiable before the config is cached for every client.
            List unmodifiableList = Collections.unmodifiableList(converters);
            List unmodifiableList2 = Collections.unmodifiableList(adapterFactories);
            defaultAdapterFactories.size();
            converterConfig = ContextUtils.converterConfig = new ConverterConfig(client, baseUrl, unmodifiableList, unmodifiableList2, callbackExecutor);
        }
        if (!APIService.class.isInterface()) {
            ValidationErrors.illegalArgument("API declarations must be interfaces.");
            throw null;
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(APIService.class);
        // Breadth-first walk over APIService and all its superinterfaces; a type parameter on any
        // of them is rejected, naming the offending type.
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                if (type != APIService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(APIService.class.getName());
                }
                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, type.getInterfaces());
        }
        this.apiService = (APIService) Proxy.newProxyInstance(APIService.class.getClassLoader(), new Class[]{APIService.class},
                new ServiceHandler(converterConfig));
    }

    // Looks up the named APIService method reflectively and enqueues the call it returns.
    public final void invokeWithRequest(String methodName, BaseModel.BaseRequest request, DisputeType api, ResultErrorListener listener) {
        try {
            APIService aPIService = this.apiService;
            // getMethod matches the exact runtime class of request, so a subclass of the declared
            // parameter type fails with NoSuchMethodException. The result must be a CoroutineFlow.
            Object invoke = aPIService.getClass().getMethod(methodName, request.getClass()).invoke(aPIService, request);
            ApiCallDispatcher.enqueueAction((CoroutineFlow) invoke, api.ordinal(), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as invokeWithRequest, for methods taking a String and then a request.
     */
    public final void invokeWithStringAndRequest(String methodName, String param1, BaseModel.BaseRequest request, DisputeType api, ResultErrorListener listener) {
        try {
            APIService aPIService = this.apiService;
            Object invoke = aPIService.getClass().getMethod(methodName, String.class, request.getClass()).invoke(aPIService, param1, request);
            ApiCallDispatcher.enqueueAction((CoroutineFlow) invoke, api.ordinal(), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as invokeWithRequest, for methods taking a single String.
     */
    public final void invokeWithString(String methodName, String param1, DisputeType api, ResultErrorListener listener) {
        try {
            APIService aPIService = this.apiService;
            Object invoke = aPIService.getClass().getMethod(methodName, String.class).invoke(aPIService, param1);
            ApiCallDispatcher.enqueueAction((CoroutineFlow) invoke, api.ordinal(), listener);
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
