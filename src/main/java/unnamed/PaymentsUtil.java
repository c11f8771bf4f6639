/*
 * Static helper for Google Pay that keeps merchant, gateway and card settings in shared static
 * fields, builds the request JSON for the Wallet API, and reads results back from intents. The
 * static initializer sets merchantInfo and baseRequest. initPaymentSdk must then run with an
 * Activity so that paymentsClient and mainActivity are set. Only after that do isReadyToPay and
 * requestPayment copy baseRequest, add a card payment method and pass the request to the client.
 * getTokenFromIntent and getInfoFromIntent parse the PaymentData returned for that request.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PaymentsUtil {

  /**
   * Passed to AutoResolveHelper.resolveTask so the activity's result callback can tell the payment
   * result apart from other results.
   */
  public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

  /**
   * Set only by initPaymentSdk. While it is null, isReadyToPay and requestPayment call
   * throwUninitialized and throw.
   */
  public static PaymentsClient paymentsClient;

  /**
   * Also used as the parent of the warning dialogs shown while parsing result intents.
   */
  public static Activity mainActivity;

  /**
   * Read only by initPaymentSdk, which overwrites it first, so this initial value never reaches a
   * client.
   */
  public static int environment = 3;

  public static final List<String> SUPPORTED_NETWORKS =
          Arrays.asList("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA");

  public static final List<String> SUPPORTED_METHODS =
          Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");

  /**
   * Rebuilt from the lists in initPaymentSdk; baseCardPaymentMethod puts these arrays into every
   * card method it builds.
   */
  public static JSONArray allowedCardNetworks = new JSONArray(SUPPORTED_NETWORKS);
  public static JSONArray allowedAuthMethods = new JSONArray(SUPPORTED_METHODS);
  public static final String CURRENCY_CODE = "USD";
  public static final List<String> COUNTRY_CODES = Arrays.asList("US", "GB");
  public static String MERCHANT_NAME = "Example Merchant";
  public static JSONObject merchantInfo;
  public static String gateway = "example";
  public static String gatewayMerchantId = "exampleGatewayMerchantId";

  /**
   * cardPaymentMethod copies this map into the tokenization parameters, and an empty map makes it
   * return null. initPaymentSdk rebuilds the map because assigning new gateway strings does not
   * change it.
   */
  public static Map<String, String> gatewayParameters =
          MapsKt.mapOf(
                  new Pair<>("gateway", gateway),
                  new Pair<>("gatewayMerchantId", gatewayMerchantId));

  public static final String publicKey = "REPLACE_ME";

  /**
   * Holds only apiVersion 2 and apiVersionMinor 0. Callers copy it through its JSON text, so their
   * additions never reach this shared object.
   */
  public static final JSONObject baseRequest;

  static {
    try {
      // Any failure here is rethrown unchecked, so it surfaces as an initializer error when the
      // class first loads.
      merchantInfo = new JSONObject().put("merchantName", MERCHANT_NAME);
      MapsKt.mapOf(
              new Pair<>("protocolVersion", "ECv1"),
              new Pair<>("publicKey", publicKey));
      JSONObject request = new JSONObject();
      request.put("apiVersion", 2);
      request.put("apiVersionMinor", 0);
      baseRequest = request;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Sets Google Pay up for activity (the app's part of the merged static helpers, ParcelWriter,
   * which stays out of the build): the card gateway, the merchant, the environment (1, production)
   * and the payments client for that environment.
   */
  public static void initPaymentSdk(Activity activity) {
    // The gateway and merchant strings change even when activity is null, but the derived map,
    // merchantInfo, arrays and client are then left as they were.
    gateway = "cardconnect";
    gatewayMerchantId = "YOUR_GATEWAY_MERCHANT_ID";
    MERCHANT_NAME = "Sample Toll Agency";
    environment = 1;
    if (activity == null) {
      android.util.Log.e("PaymentsUtil", "Activity context cannot be null");
      return;
    }
    mainActivity = activity;
    // The derived values are rebuilt after the strings change, because the old ones were captured
    // from the previous strings when the class loaded.
    gatewayParameters = MapsKt.mapOf(
            new Pair<>("gateway", gateway),
            new Pair<>("gatewayMerchantId", gatewayMerchantId));
    try {
      merchantInfo = new JSONObject().put("merchantName", MERCHANT_NAME);
    } catch (JSONException thrown) {
      throw sneakyThrow(thrown);
    }
    allowedCardNetworks = new JSONArray(SUPPORTED_NETWORKS);
    allowedAuthMethods = new JSONArray(SUPPORTED_METHODS);
    // The client is built last, with the environment set above; only now do isReadyToPay and
    // requestPayment get past their client check.
    paymentsClient = Wallet.getPaymentsClient(activity,
            new Wallet.WalletOptions.Builder().setEnvironment(environment).build());
  }

  /**
   * Builds a new CARD method on each call from the shared auth-method and network arrays and
   * requires a full billing address. isReadyToPay uses it as is, and cardPaymentMethod extends it
   * with tokenization.
   */
  public static JSONObject baseCardPaymentMethod() {
    try {
      JSONObject cardPaymentMethod = new JSONObject();

      JSONObject parameters = new JSONObject();
      parameters.put("allowedAuthMethods", allowedAuthMethods);
      parameters.put("allowedCardNetworks", allowedCardNetworks);
      parameters.put("billingAddressRequired", true);

      JSONObject billingAddressParameters = new JSONObject();
      billingAddressParameters.put("format", "FULL");

      parameters.put("billingAddressParameters", billingAddressParameters);

      cardPaymentMethod.put("type", "CARD");
      cardPaymentMethod.put("parameters", parameters);

      return cardPaymentMethod;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void isReadyToPay(ReadyToPayCallback callback) {
    JSONObject isReadyToPayRequest;
    try {
      // Copies baseRequest by reparsing its JSON text so the shared object stays unchanged.
      isReadyToPayRequest = new JSONObject(baseRequest.toString());

      JSONArray allowedPaymentMethods = new JSONArray().put(baseCardPaymentMethod());
      isReadyToPayRequest.put("allowedPaymentMethods", allowedPaymentMethods);

    } catch (JSONException ignored) {
      // On a JSON failure the check is skipped and the callback is never invoked.
      isReadyToPayRequest = null;
    }

    if (isReadyToPayRequest == null) {
      return;
    }

    String requestJson = isReadyToPayRequest.toString();
    Objects.requireNonNull(requestJson, "isReadyToPayRequestJson cannot be null!");
    IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(requestJson);

    PaymentsClient client = paymentsClient;
    if (client == null) {
      ObjectUtils.throwUninitialized("paymentsClient");
      throw null;
    }

    // Google Pay can be offered when the check succeeds with true.
    client.isReadyToPay(request).addOnCompleteListener(task ->
            callback.onAvailabilityChecked(task.isSuccessful() && Boolean.TRUE.equals(task.getResult())));
  }

  /**
   * Adds a PAYMENT_GATEWAY tokenization specification to the base card method, with
   * gatewayParameters as its parameters, for example {gateway, gatewayMerchantId}. When the map is
   * empty it reports the problem and returns null.
   */
  public static JSONObject cardPaymentMethod() {
    try {
      JSONObject paymentMethod = baseCardPaymentMethod();

      if (!gatewayParameters.isEmpty()) {
        JSONObject tokenizationSpecification = new JSONObject();
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY");

        JSONObject parameters = new JSONObject(gatewayParameters);
        tokenizationSpecification.put("parameters", parameters);

        paymentMethod.put("tokenizationSpecification", tokenizationSpecification);
      } else {
        ErrorReporter.report(
                "Please edit the java file to add gateway name and other parameters your processor requires");
        return null;
      }
      return paymentMethod;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the gateway token from a PaymentData result, or null when the intent, its payment data
   * or its JSON is missing or lacks a key. If the type is PAYMENT_GATEWAY and the token equals the
   * sample value, a warning dialog is shown on mainActivity, and the token is still returned.
   */
  public static String getTokenFromIntent(Intent intent) {
    if (intent != null) {
      PaymentData paymentData = PaymentData.getFromIntent(intent);
      if (paymentData != null) {
        String paymentInformation = paymentData.toJson();
        if (paymentInformation != null) {
          try {
            JSONObject paymentMethodData =
                    new JSONObject(paymentInformation).getJSONObject("paymentMethodData");
            if (ObjectUtils.areEqual(
                    paymentMethodData.getJSONObject("tokenizationData").getString("type"),
                    "PAYMENT_GATEWAY")
                    && ObjectUtils.areEqual(
                    paymentMethodData
                            .getJSONObject("tokenizationData")
                            .getString("token"),
                    "examplePaymentMethodToken")) {
              new AlertDialog.Builder(mainActivity)
                      .setTitle("Warning")
                      .setMessage(
                              "Gateway name set to \"example\" - please modify "
                                      + "Constants.java and replace it with your own gateway.")
                      .setPositiveButton("OK", null)
                      .create()
                      .show();
            }

            return paymentMethodData.getJSONObject("tokenizationData").getString("token");
          } catch (JSONException ignored) {
            // JSON errors are swallowed, and control falls through to the final return null.
            ignored.toString();
          }
        }
      }
    }
    return null;
  }

  /**
   * Parses the result the same way as getTokenFromIntent but returns the paymentMethodData "info"
   * object. Unlike getTokenFromIntent, it passes the intent to PaymentData.getFromIntent without a
   * null check.
   */
  public static JSONObject getInfoFromIntent(Intent intent) {
    PaymentData paymentData = PaymentData.getFromIntent(intent);
    if (paymentData != null) {
      String paymentInformation = paymentData.toJson();
      if (paymentInformation != null) {
        try {
          JSONObject paymentMethodData =
                  new JSONObject(paymentInformation).getJSONObject("paymentMethodData");
          if (ObjectUtils.areEqual(
                  paymentMethodData.getJSONObject("tokenizationData").getString("type"),
                  "PAYMENT_GATEWAY")
                  && ObjectUtils.areEqual(
                  paymentMethodData.getJSONObject("tokenizationData").getString("token"),
                  "examplePaymentMethodToken")) {
            new AlertDialog.Builder(mainActivity)
                    .setTitle("Warning")
                    .setMessage(
                            "Gateway name set to \"example\" - please modify "
                                    + "Constants.java and replace it with your own gateway.")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
          }

          return paymentMethodData.getJSONObject("info");
        } catch (JSONException ignored) {
          ignored.toString();
        }
      }
    }
    return null;
  }

  /**
   * Builds and launches a payment request for the given total, passed as a string such as "12.50".
   * The request uses USD with a FINAL status, includes merchant info, and requires a shipping
   * address limited to US and GB. AutoResolveHelper returns the result to mainActivity under
   * LOAD_PAYMENT_DATA_REQUEST_CODE.
   */
  public static void requestPayment(String priceNumbers) {

    JSONObject paymentDataRequest;

    try {
      paymentDataRequest = new JSONObject(baseRequest.toString());
      // Uses the tokenized card method, unlike isReadyToPay, so the result carries the
      // tokenizationData that getTokenFromIntent reads.
      JSONArray allowedPaymentMethods = new JSONArray().put(cardPaymentMethod());
      paymentDataRequest.put("allowedPaymentMethods", allowedPaymentMethods);

      JSONObject transactionInfo = new JSONObject();
      transactionInfo.put("totalPrice", priceNumbers);
      transactionInfo.put("totalPriceStatus", "FINAL");
      transactionInfo.put("totalPriceLabel", "Price Label");
      transactionInfo.put("currencyCode", CURRENCY_CODE);
      paymentDataRequest.put("transactionInfo", transactionInfo);

      // merchantInfo reflects MERCHANT_NAME as of the last initPaymentSdk call with an activity,
      // or as of class load.
      paymentDataRequest.put("merchantInfo", merchantInfo);

      JSONObject shippingAddressParameters = new JSONObject();
      shippingAddressParameters.put("phoneNumberRequired", false);

      JSONArray countryCode = new JSONArray(COUNTRY_CODES);

      shippingAddressParameters.put("allowedCountryCodes", countryCode);

      paymentDataRequest.put("shippingAddressRequired", true);
      paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters);
    } catch (JSONException ignored) {
      // On a JSON error nothing is launched and nothing is reported.
      paymentDataRequest = null;
    }

    if (paymentDataRequest == null) {
      return;
    }
    String requestJson = paymentDataRequest.toString();
    Objects.requireNonNull(requestJson, "paymentDataRequestJson cannot be null!");
    final PaymentDataRequest request = PaymentDataRequest.fromJson(requestJson);

    // Without an activity from initPaymentSdk, the request is only reported and never sent.
    if (mainActivity != null) {
      PaymentsClient client = paymentsClient;
      if (client == null) {
        ObjectUtils.throwUninitialized("paymentsClient");
        throw null;
      }
      AutoResolveHelper.resolveTask(
              client.loadPaymentData(request),
              mainActivity,
              LOAD_PAYMENT_DATA_REQUEST_CODE);
    } else {
      ErrorReporter.report("Activity context cannot be null");
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes this cast unchecked at run time, so any Throwable, checked or not, is thrown
    // unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
