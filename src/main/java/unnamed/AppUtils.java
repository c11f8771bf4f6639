/*
 * Static helpers shared by the app's screens: label lookup for statuses and payment messages,
 * input checks, currency and date formatting, parsing of "~"-separated option lists into maps, and
 * string encryption. Choosing a language stores a code in NJEZPassApplication.language and
 * AppConfig.language, then loads the matching labels JSON asset into StringResources. Most label
 * lookups read StringResources.labels and fall back to "" while it is null, so text requested
 * before a language is applied comes back empty. Public static fields carry screen state between
 * screens, and many methods are aliases that forward to one implementation.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.rentatro.njezpass.entities.common.DropDownData;
import com.rentatro.njezpass.entities.common.EntityConstants;
import com.rentatro.njezpass.entities.login.DynamicPageLoad;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;
import com.rentatro.njezpass.entities.userprofile.ChargeBackData;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;

/**
 * Only static members are declared; being abstract, the class cannot be instantiated directly.
 */
public abstract class AppUtils {
   /**
    * Replaced by a freshly loaded AndroidKeyStore instance on every getSecretKey call.
    */
   public static KeyStore keyStore;
   // Matches English ordinal suffixes
   public static final kotlin.text.Regex ordinalSuffixPattern = new kotlin.text.Regex("(st|nd|rd|th)");
   /**
    * Mutable state shared across screens through static fields; each value lasts for the process
    * until something overwrites it.
    */
   public static String cardLabel = "";
   public static String currentTitle = "";
   public static DialogHelper activeDialog;
   public static String accountNumberLabel = "";
   public static String errorCodeLabel = "";
   public static String paymentTypeLabel = "";
   public static String errorMessage = "";
   public static String statusMessage = "";
   /** The amnesty programme is on (from sysStatus); shown on the login and bill screens. */
   public static boolean amnestyEnabled;
   // Paths of common su binaries
   public static final String[] rootBinaryPaths = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
   // Packages of common root manager apps
   public static final List rootManagerPackages = java.util.Arrays.asList(new String[]{"com.noshufou.android.su", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.topjohnwu.magisk"});

   /**
    * With nothing focused, a new View is made so there is still an object to take a window token
    * from; that view is not attached to any window.
    */
   public static void hideKeyboard(CsBaseActivity activity) {
      Object systemService = activity.getSystemService("input_method");
      InputMethodManager inputManager = (InputMethodManager)systemService;
      View focusedView = activity.getCurrentFocus();
      if (focusedView == null) {
         focusedView = new View(activity);
      }

      inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
   }

   /**
    * Maps a status code to its display label from StringResources.labels. optString gives "" for a
    * missing key, so a missing label yields "" just as a null labels object does. A known code
    * with no labels gives "", while an unknown code such as "PENDING" is returned unchanged. Note
    * "PAIDFULL" reads the key "global_paidFull_stats".
    */
   public static String getStatusLabel(String statusType) {
      JSONObject labels;
      String label;
      if (StringUtils.equals(statusType, "OPEN", true)) {
         labels = StringResources.labels;
         if (labels != null) {
            label = labels.optString("global_open_status");
            if (label != null) {
               return label;
            }
         }

         return "";
      } else if (StringUtils.equals(statusType, "CLOSED", true)) {
         labels = StringResources.labels;
         if (labels != null) {
            label = labels.optString("global_closed_status");
            if (label != null) {
               return label;
            }
         }

         return "";
      } else if (StringUtils.equals(statusType, "PAIDPART", true)) {
         labels = StringResources.labels;
         if (labels != null) {
            label = labels.optString("global_paid_part_status");
            if (label != null) {
               return label;
            }
         }

         return "";
      } else if (StringUtils.equals(statusType, "APPEALED", true)) {
         labels = StringResources.labels;
         if (labels != null) {
            label = labels.optString("global_appealed_status");
            if (label != null) {
               return label;
            }
         }

         return "";
      } else if (StringUtils.equals(statusType, "DISPOST", true)) {
         labels = StringResources.labels;
         if (labels != null) {
            label = labels.optString("global_dispost_status");
            if (label != null) {
               return label;
            }
         }

         return "";
      } else if (StringUtils.equals(statusType, "PAIDFULL", true)) {
         labels = StringResources.labels;
         if (labels != null) {
            label = labels.optString("global_paidFull_stats");
            if (label != null) {
               return label;
            }
         }

         return "";
      } else {
         // "UNBILLED" is handled apart from the chain only so that the final else can return the
         // input itself for every unrecognised code.
         if (StringUtils.equals(statusType, "UNBILLED", true)) {
            labels = StringResources.labels;
            if (labels != null) {
               label = labels.optString("global_unbilled");
               if (label != null) {
                  return label;
               }
            }

            label = "";
         } else {
            label = statusType;
         }

         return label;
      }
   }

   /**
    * Only null and "" count as empty; " " is treated as a value.
    */
   public static boolean isNullOrEmpty(String value) {
      boolean result;
      if (value != null && value.length() != 0) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /** A log line naming a list and its size (TransactionFilterFragment). */
   public static String appendCount(int count, String label) {
      return ViewLabelUtils.formatCount(count, label);
   }

   /**
    * Returns true as soon as any network reported by the ConnectivityManager is in the CONNECTED
    * state, and false when none is or the list is empty.
    */
   public static boolean isNetworkConnected(Context context) {
      Object systemService = context.getSystemService("connectivity");
      ConnectivityManager cm = (ConnectivityManager)systemService;
      NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
      int count = networkInfo.length;

      for(int index = 0; index < count; ++index) {
         NetworkInfo info = networkInfo[index];
         if (info.getState() == NetworkInfo.State.CONNECTED) {
            return true;
         }
      }

      return false;
   }

   /**
    * TextUtils.isEmpty catches null and "" before the platform email pattern runs, so neither
    * reaches the matcher.
    */
   public static boolean isValidEmail(String email) {
      if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Accepts 8 to 64 characters that include at least one uppercase letter, one lowercase letter,
    * one digit and one symbol from the class. Inside that class "*-." is a range from '*' to '.'.
    * For example "Abcdef1!" passes, while "abcdef1!" fails for lack of an uppercase letter. A null
    * password throws from matcher.
    */
   public static boolean isValidPassword(String password) {
      Pattern pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#!@$%*-.,;~=+_()]).{8,64}$");
      return pattern.matcher(password).matches();
   }

   /**
    * Exactly 5 digits, or 9 digits with no separator: "12345" and "123456789" match, while
    * "12345-6789" and "1234" do not.
    */
   public static boolean isValidZipCode(String zip) {
      Pattern pattern = Pattern.compile("^[0-9]{5}(?:[0-9]{4})?$");
      return pattern.matcher(zip).matches();
   }

   /**
    * Upper-casing with Locale.ROOT first lets lowercase input pass, so "k1a 0b1" becomes "K1A 0B1"
    * and matches. At most one space is allowed in the middle. The lookahead rejects D, F, I, O, Q
    * and U anywhere, and the first letter must be A–V, X or Y.
    */
   public static boolean isValidCanadianPostalCode(String postalCode) {
      Pattern pattern = Pattern.compile("^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$");
      String upperCased = postalCode.toUpperCase(Locale.ROOT);
      return pattern.matcher(upperCased).matches();
   }

   /**
    * Adds one '*' for every character beyond the last four and keeps those four: "123456789" gives
    * "*****6789", and a 4-character input comes back unmasked. Input must have at least four
    * characters, since substring throws on a negative start.
    */
   public static String maskAccountNumber(String accountNumber) {
      String asterisks = "";
      if (accountNumber.length() > 0) {
         for(int remaining = accountNumber.length() - 4; remaining > 0; --remaining) {
            asterisks = asterisks.concat("*");
         }
      }

      String lastFour = accountNumber.substring(accountNumber.length() - 4, accountNumber.length());
      return asterisks.concat(lastFour);
   }

   /**
    * A null url does nothing. The view intent is wrapped in a chooser whose title is the
    * "global_open_with" label.
    */
   public static void openLink(Context context, String url) {
      if (url != null) {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
         String chooserTitle = "";
         JSONObject labels = StringResources.labels;
         if (labels != null) {
            String label = labels.optString("global_open_with");
            if (label != null) {
               chooserTitle = label;
            }
         }

         context.startActivity(Intent.createChooser(intent, chooserTitle));
      }
   }

   /**
    * Reads the whole asset into a buffer sized by available(), then decodes it as UTF-8 and parses
    * it as JSON. An IOException, for example a missing asset, returns null. A JSON syntax error is
    * rethrown unchecked through sneakyThrow.
    */
   public static JSONObject loadJsonAsset(ContextWrapper context, String fileName) {
      try {
         String json;
         try {
            InputStream stream = context.getAssets().open(fileName);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            Charset charset = Charset.forName("UTF-8");
            json = new String(buffer, charset);
         } catch (IOException e) {
            e.printStackTrace();
            return null;
         }

         return new JSONObject(json);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns the first card whose getBankAccount is not Boolean.TRUE, so null and FALSE both count
    * as a card. Returns null for an empty list or when every entry is a bank account.
    */
   public static PaymentMethodModel.Cards findNonBankAccountCard(List cards) {
      Iterator iterator = ((Iterable) cards).iterator();

      while(iterator.hasNext()) {
         Object card = iterator.next();
         if (!ObjectUtils.areEqual(((PaymentMethodModel.Cards)card).getBankAccount(), Boolean.TRUE)) {
            return (PaymentMethodModel.Cards)card;
         }
      }

      return null;
   }

   /**
    * The pattern is compiled on every call, and matches() needs the whole input to match, not just
    * a part of it.
    */
   public static boolean matchesRegex(String input, String pattern) {
      Pattern compiled = Pattern.compile(pattern);
      return compiled.matcher(input).matches();
   }

   /**
    * Only the exact display name "español" selects Spanish ("ESN"); any other text selects English
    * ("ENU"). Both static language fields are set before the labels asset is loaded into
    * StringResources, so label lookups afterwards use the new language. Unlike
    * loadLanguagePreference, no stored preference is read here.
    */
   public static void applyLanguage(CsBaseActivity activity, String lang) {
      String mappedLang;
      if (lang.equals("espa\u00f1ol")) {
         mappedLang = "ESN";
      } else {
         mappedLang = "ENU";
      }

      NJEZPassApplication.language = mappedLang;
      AppConfig.language = mappedLang;
      String labelsFile;
      String errorsFile;
      if (mappedLang.equals("ESN")) {
         labelsFile = "labels-es.json";
         errorsFile = "errors-es.json";
      } else {
         labelsFile = "labels-en.json";
         errorsFile = "errors-en.json";
      }

      StringResources.load(loadJsonAsset(activity, labelsFile));
      loadJsonAsset(activity, errorsFile);
   }

   /**
    * When offline, the error dialog is shown on activity. dialogHelper only decides whether the
    * dialog appears at all, so passing null makes the check silent. The return value tells the
    * caller whether to go ahead with a request.
    */
   public static boolean checkConnection(CsBaseActivity activity, CsBaseActivity dialogHelper) {
      boolean connected = isNetworkConnected(activity);
      if (connected) {
         return true;
      } else {
         if (dialogHelper != null) {
            String message = "";
            JSONObject labels = StringResources.labels;
            if (labels != null) {
               String label = labels.optString("global_check_connection");
               if (label != null) {
                  message = label;
               }
            }

            String okText = "";
            labels = StringResources.labels;
            if (labels != null) {
               String label = labels.optString("global_ok");
               if (label != null) {
                  okText = label;
               }
            }

            CsBaseActivity.showErrorDialog(activity, message, okText, AlertType.ERROR, null);
         }

         return false;
      }
   }

   /**
    * Strips every "$" and "," before parsing, so "$1,234.50" gives 1234.5, while null or "" gives
    * 0.0. Any other non-numeric text, such as "(5.00)", makes Double.parseDouble throw
    * NumberFormatException.
    */
   public static double parseCurrency(String input) {
      if (input != null && !input.equals("")) {
         String withoutDollar = StringUtils.replace(input, "$", "", false);
         String withoutComma = StringUtils.replace(withoutDollar, ",", "", false);
         return Double.parseDouble(withoutComma);
      } else {
         return 0.0;
      }
   }

   /**
    * Same stripping as parseCurrency but keeps the text: "$1,234.50" becomes "1234.50". Null or ""
    * gives the string "0.00".
    */
   public static String stripCurrencySymbols(String input) {
      if (input != null && !input.equals("")) {
         String withoutDollar = StringUtils.replace(input, "$", "", false);
         input = StringUtils.replace(withoutDollar, ",", "", false);
         return input;
      } else {
         return "0.00";
      }
   }

   /**
    * Text holding both "(" and ")" is treated as negative. Every character except digits and "."
    * is then removed, so "($1,234.5)" becomes -1234.5, formatted as a negative US-dollar amount. A
    * plain "-5" loses its sign and becomes "$5.00". Text that still fails to parse, such as
    * "1.2.3", counts as 0.0 and gives "$0.00".
    */
   public static String formatCurrency(String amount) {
      if (amount != null && !StringSearchUtils.isBlank(amount)) {
         boolean isNegative = false;
         if (StringSearchUtils.contains(amount, "(", false) && StringSearchUtils.contains(amount, ")", false)) {
            isNegative = true;
         }

         Pattern nonNumeric = Pattern.compile("[^\\d.]");
         amount = nonNumeric.matcher(amount).replaceAll("");
         Double amountDouble;

         try {
            if (kotlin.text.StringsKt.toDoubleOrNull(amount) != null) {
               amountDouble = Double.parseDouble(amount);
            } else {
               amountDouble = null;
            }
         } catch (NumberFormatException e) {
            amountDouble = null;
         }

         double payNow;
         if (amountDouble != null) {
            payNow = amountDouble;
         } else {
            payNow = 0.0;
         }

         double signedAmount;
         if (isNegative) {
            signedAmount = -payNow;
         } else {
            signedAmount = payNow;
         }

         NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
         return currencyFormat.format(signedAmount);
      } else {
         return "$0.00";
      }
   }

   // Returns the Base64 IV and the Base64 ciphertext joined by "|"
   public static String encryptString(CsBaseActivity context, String originalString) {
      try {
         if (TextUtils.isEmpty(originalString)) {
            return "";
         }

         // Twelve fresh random bytes serve as the GCM nonce. Encoding them and decoding them back
         // gives the same bytes.
         String ivString = Base64.encodeToString((new SecureRandom()).generateSeed(12), Base64.DEFAULT);
         byte[] initializationVector = Base64.decode(ivString, Base64.DEFAULT);
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

         try {
            // A 128-bit authentication tag is used, and cipher.init fails if getSecretKey returns
            // null because no entry exists under its alias.
            GCMParameterSpec spec = new GCMParameterSpec(128, initializationVector);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(), spec);
         } catch (Exception e) {
            e.printStackTrace();
            throw sneakyThrow(e);
         }

         // Base64.DEFAULT ends each encoded part with a newline, so the result looks like
         // "<iv>\n|<ciphertext>\n", and anything splitting on "|" must allow for those line
         // breaks.
         ivString = Base64.encodeToString(initializationVector, Base64.DEFAULT);
         byte[] plainBytes = originalString.getBytes(Charset.forName("UTF-8"));
         String encodedBytes = Base64.encodeToString(cipher.doFinal(plainBytes), Base64.DEFAULT);
         return ViewUtils.concat(ivString, "|", encodedBytes);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Encrypts with the embedded public key using RSA and PKCS#1 v1.5 padding, then returns the
    * Base64 ciphertext with a trailing newline from Base64.DEFAULT. The plaintext can be at most
    * the key's modulus length in bytes minus 11. Longer input, or any other failure, prints the
    * stack trace and returns "".
    */
   public static String encryptWithRsa(String originalString) {
      Charset charset = java.nio.charset.StandardCharsets.UTF_8;
      // The public key is stored Base64-encoded twice
      byte[] encodedKey = "TUlJQ0lqQU5CZ2txaGtpRzl3MEJBUUVGQUFPQ0FnOEFNSUlDQ2dLQ0FnRUFzNXNXaHhCT1NVWXE0\n    N1pVWFZ2MVBTRWdBT2lCRnlvKwpheXdFYmYrMmYrVUd4UFpGTTBYR2tEeUxCdTFMZktNa042bm5y\n    aEthYmtZanhaaUJtZTJEa1JlajhLYlFZWVc0Z0YxNHRyUXQ0dkNxClZTZ3p0NUZudHZLbm1mTHJS\n    cjZ6bVllOFpBak1uWkQwVXVwMSt1QS9xdm1neWF3VzlTNXcrM3NaV1k3Y3BNVzdEbUZESUplMXEv\n    R2gKMDlLd29idDErLzNJbEdmVGFQekVjbFVsbW1INzlsb2pJWEdPU1RySWJ5MHJJbDRCRnliVFNz\n    R2FUaXZqWVdhcmFvNWd5QjZrZlowdApneWRtUE1DaVBEOHMzaFE1Z2pyOGoyOGZITGRQa1BCaXJW\n    QVUyWXpWS0ZudWFTTDgxS2lkMk1vM0FvZnFDTGd4L3NJV3QyZjl5VWptCkR0TUFScXRXbk80UmdpTHZHa3BvdG9Xd3Nld1YvZ3prNXRKR3RsMmdiL2pYZGtOcEFKU3U3Y1g0ZjJsTUxpQTZFS2lhdEw0\n    RWFqdzEKZ3hHclhoZTM2bEZBN0s4YTFPeGt3aDJDdUFWTnc5QXpzaXdla1diV0ZJQ05qeUNmbmJP\n    dmVqK1FlQ0VvYmR1UUhsTkRtY3hCUFM3TQpQMTFGMGRpelpMMXdpL1hUUkwwZmgyME9sYnNGeDRK\n    WlNiZlllK3Bzdm1hLzk2TktpN0RNOHlldThuUXhOenR2Ty9lQktlV2gydURECnNTM1VrbkJaTUJy\n    aFlUdVVBdDdYek9FUWpzZ3pNZGpJV3hDa1BMMHFwdWlIVTBvSkphWG5mZ3hCVkNHWHo2VkZ3RE9v\n    cWY3ZUZQM2oKc2hrOXVqdytCWFJhSk8xTHBpKzhuays2VFZKRHprVWtOeFEzelFzUy9OVUNBd0VB\n    QVE9PQ=="
            .getBytes(charset);
      // The first decode yields text that is itself Base64. The second decode, inside the try,
      // yields the X.509 SubjectPublicKeyInfo bytes that KeyFactory expects.
      byte[] decodedKey = Base64.decode(encodedKey, Base64.DEFAULT);
      String publicKeyAsString = new String(decodedKey, Charset.forName("UTF-8"));

      try {
         byte[] publicBytes = Base64.decode(publicKeyAsString, Base64.DEFAULT);
         X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
         KeyFactory keyFactory = KeyFactory.getInstance("RSA");
         PublicKey publicKey = keyFactory.generatePublic(keySpec);
         Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
         cipher.init(Cipher.ENCRYPT_MODE, publicKey);
         String encodedBytes = Base64.encodeToString(cipher.doFinal(originalString.getBytes(charset)), Base64.DEFAULT);
         return encodedBytes;
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   /**
    * load(null) must run before any lookup on an AndroidKeyStore. The entry is read under the
    * alias "KEY" with no password; getKey returns null when no such entry exists, since this
    * method never creates a key. An entry that is not a secret key fails the cast with
    * ClassCastException.
    */
   public static SecretKey getSecretKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
      KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
      AppUtils.keyStore = instance;
      instance.load(null);
      Key key = keyStore.getKey("KEY", null);
      return (SecretKey)key;
   }

   /**
    * Looks at each entry of the drop-down ACH type list that contains achTypeKey and takes its
    * second "~"-separated field. The check is a substring match and the loop doesn't stop, so the
    * last matching entry wins. For example, with "CHK~Checking" and "SAV~Savings", the key "SAV"
    * gives "Savings". No list, or no match, gives "".
    */
   public static String findAchTypeLabel(String achTypeKey) {
      DynamicPageLoad dynamicPageLoad = DropDownData.INSTANCE.getDynamicPageLoad();
      List<String> achTypeList;
      if (dynamicPageLoad != null) {
         achTypeList = dynamicPageLoad.getAchTypeList();
      } else {
         achTypeList = null;
      }

      String label = "";
      if (achTypeList != null) {
         for (String entry : achTypeList) {
            if (StringSearchUtils.contains(entry, achTypeKey, false)) {
               label = StringSearchUtils.split(entry, 6, new String[]{"~"}).get(1);
            }
         }
      }

      return label;
   }

   /**
    * Colours and bolds (StyleSpan style 1 is bold) only the first occurrence of substring. Flag 18
    * is SPAN_INCLUSIVE_INCLUSIVE. If the computed range is out of bounds, setSpan throws, the
    * catch prints it, and the text comes back unstyled.
    */
   public static SpannableString highlightSubstring(int color, String fullText, String substring) {
      SpannableString spannableString = new SpannableString(fullText);

      try {
         int startIndex = StringSearchUtils.indexOf(fullText, substring, 0, false, 6);
         int endIndex = startIndex + substring.length();
         spannableString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, 18);
         spannableString.setSpan(new StyleSpan(1), startIndex, endIndex, 18);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return spannableString;
   }

   /**
    * The do-while stops at the first entry whose subcategory equals type under StringUtils.equals
    * with the flag true. An empty list or no match leaves match null and returns null. A matched
    * entry can still return a null message.
    */
   public static String findChargeBackMessage(String type, List chargeBackList) {
      Iterator iterator = chargeBackList.iterator();

      Object match;
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = iterator.next();
      } while(!StringUtils.equals(((ChargeBackData)match).getSubCategory(), type, true));

      ChargeBackData data = (ChargeBackData)match;
      if (data != null) {
         return data.getMessage();
      }

      return null;
   }

   /**
    * Formats the current moment as month/day/year followed by 12-hour time and an AM/PM marker,
    * using US symbols whatever the device locale.
    */
   public static String getCurrentTimestamp() {
      SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
      Date now = new Date();
      return format.format(now);
   }

   /**
    * Expects the full English month name, a two-digit day and a four-digit year separated by
    * spaces, and returns the English weekday name. Text that does not parse throws ParseException,
    * which is rethrown unchecked.
    */
   public static String getDayOfWeek(String dateString) {
      try {
         SimpleDateFormat inputFormat = new SimpleDateFormat("MMMM dd yyyy", Locale.US);
         Date date = inputFormat.parse(dateString);
         DateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
         return date != null ? dayFormat.format(date) : null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * An entry with three or more parts maps part 1 to part 2, and one with two parts maps part 0
    * to part 1. Single-part entries are skipped. A value of exactly "true" is stored as
    * Boolean.TRUE, and anything else as its text, so "1~CA~California" gives CA -> "California"
    * and "Y~true" gives Y -> TRUE. A repeated key takes the later value but keeps its first
    * position.
    */
   public static LinkedHashMap parseToMap(List list) {
      LinkedHashMap map = new LinkedHashMap<>();
      if (list != null) {
         for (String item : (List<String>) list) {
            List parts = StringSearchUtils.split(item, 6, new String[]{"~"});
            if (parts.size() > 2) {
               map.put(parts.get(1), ObjectUtils.areEqual(parts.get(2), "true") ? Boolean.TRUE : parts.get(2));
            } else if (parts.size() > 1) {
               map.put(parts.get(0), ObjectUtils.areEqual(parts.get(1), "true") ? Boolean.TRUE : parts.get(1));
            }
         }
      }

      return map;
   }

   /**
    * Null or empty input is returned as it is. Text that the API format cannot parse is also
    * returned unchanged after the stack trace is printed, so callers always get something to show.
    */
   public static String formatApiDate(String dateStr) {
      if (isNullOrEmpty(dateStr)) {
         return dateStr;
      } else {
         try {
            EntityConstants constants = EntityConstants.INSTANCE;
            Date date = constants.getApiDateFormat().parse(dateStr);
            return constants.getDisplayDateFormat().format(date);
         } catch (Exception e) {
            e.printStackTrace();
            return dateStr;
         }
      }
   }

   /**
    * Builds ten entries with the same key and value. If the current year is Y, they run from Y to
    * Y+9 in ascending order, and offset 9 is the last one added before the map is returned.
    */
   public static LinkedHashMap getYearOptions() {
      LinkedHashMap yearOptions = new LinkedHashMap<>();
      int offset = 0;

      while(true) {
         Calendar calendar = Calendar.getInstance();
         calendar.add(Calendar.YEAR, offset);
         yearOptions.put(String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf(calendar.get(Calendar.YEAR)));
         if (offset == 9) {
            return yearOptions;
         }

         ++offset;
      }
   }

   public static Spanned parseHtml(String html) {
      // FROM_HTML_MODE_LEGACY is the two-argument fromHtml form, which exists only from API 24.
      Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
      return spanned;
   }

   /**
    * Walks the values in insertion order and, on a match, takes the key at the same position; this
    * works because a LinkedHashMap iterates its keys and values in the same order. The loop runs
    * to the end, so the last matching key wins, and no match gives "". Both collections are copied
    * into lists on each pass.
    */
   public static String findKeyByValue(String targetValue, LinkedHashMap map) {
      int size = map.size();
      String key = "";

      for(int i = 0; i < size; ++i) {
         Collection values = map.values();
         if (ObjectUtils.areEqual(new ArrayList<>(values).get(i), targetValue)) {
            Set keys = map.keySet();
            key = new ArrayList<>(keys).get(i).toString();
         }
      }

      return key;
   }

   /**
    * The "$" anchor means only digits at the very end count: "TX-001234" gives "1234", while
    * "1234A" and "AB123" give "".
    */
   public static String getLastFourDigits(String transactionNumber) {
      Pattern pattern = Pattern.compile("(\\d{4})$");
      Matcher matcher = pattern.matcher(transactionNumber);
      if (matcher.find()) {
         return matcher.group();
      }

      return "";
   }

   /**
    * Switching on hashCode and then checking equals makes a colliding string fall to "". "edit"
    * uses "change_to_primary" when the primary payment is being edited and cardCount is not 1;
    * otherwise it uses "edit_payment_method". Afterwards, when the primary payment is not being
    * edited, the text of the "primary_payment" label inside the message is swapped for
    * "secondary_payment" with two cards, or for "additional_payment" with three.
    */
   public static String getPaymentMethodMessage(String action, int cardCount, boolean isEditPrimaryPayment) {
      String message;
      JSONObject labels;
      switch(action.hashCode()) {
      case -1335458389:
         if (action.equals("delete")) {
            labels = StringResources.labels;
            if (labels != null) {
               String label = labels.optString("delete_payment_method");
               if (label != null) {
                  message = label;
                  break;
               }
            }

            message = "";
         } else {
            message = "";
         }
         break;
      case 96417:
         if (action.equals("add")) {
            labels = StringResources.labels;
            if (labels != null) {
               String label = labels.optString("primary_payment_method_add");
               if (label != null) {
                  message = label;
                  break;
               }
            }

            message = "";
         } else {
            message = "";
         }
         break;
      case 3108362:
         if (action.equals("edit")) {
            // With a single card, editing the primary still gets the plain edit message, because
            // that card is already the primary.
            if (isEditPrimaryPayment && cardCount != 1) {
               labels = StringResources.labels;
               if (labels != null) {
                  String label = labels.optString("change_to_primary");
                  if (label != null) {
                     message = label;
                     break;
                  }
               }

               message = "";
            } else {
               labels = StringResources.labels;
               if (labels != null) {
                  String label = labels.optString("edit_payment_method");
                  if (label != null) {
                     message = label;
                     break;
                  }
               }

               message = "";
            }
         } else {
            message = "";
         }
         break;
      default:
         message = "";
      }

      String replacement = "";
      if (cardCount == 2 && !isEditPrimaryPayment) {
         String primaryLabel;
         labels = StringResources.labels;
         if (labels == null || (primaryLabel = labels.optString("primary_payment")) == null) {
            primaryLabel = "";
         }

         labels = StringResources.labels;
         if (labels != null) {
            String secondaryLabel = labels.optString("secondary_payment");
            if (secondaryLabel != null) {
               replacement = secondaryLabel;
            }
         }

         return StringUtils.replace(message, primaryLabel, replacement, false);
      }

      if (cardCount == 3 && !isEditPrimaryPayment) {
         String primaryLabel;
         labels = StringResources.labels;
         if (labels == null || (primaryLabel = labels.optString("primary_payment")) == null) {
            primaryLabel = "";
         }

         labels = StringResources.labels;
         if (labels != null) {
            String additionalLabel = labels.optString("additional_payment");
            if (additionalLabel != null) {
               replacement = additionalLabel;
            }
         }

         message = StringUtils.replace(message, primaryLabel, replacement, false);
      }

      return message;
   }

   /**
    * Keys are short month names and values are pairs of the 1-based month number as text with the
    * full name, in Spanish for "ESN" and the device locale otherwise. DateFormatSymbols returns a
    * thirteenth, empty month, which the length check skips, so the numbers run "1" to "12" without
    * zero padding.
    */
   public static LinkedHashMap getMonthOptions() {
      LinkedHashMap monthOptions = new LinkedHashMap<>();
      DateFormatSymbols symbols;
      if (StringUtils.equals(NJEZPassApplication.language, "ESN", true)) {
         symbols = new DateFormatSymbols(new Locale("es", "ES"));
      } else {
         symbols = new DateFormatSymbols();
      }

      String[] abbreviatedMonths = symbols.getShortMonths();
      String[] fullMonths = symbols.getMonths();
      Iterable indices;
      if (abbreviatedMonths != null) {
         indices = new kotlin.ranges.IntRange(0, abbreviatedMonths.length - 1);
      } else {
         indices = new ArrayList<>();
      }

      int monthNumber = 0;
      Iterator iterator = indices.iterator();

      while(iterator.hasNext()) {
         int index = ((Number)iterator.next()).intValue();
         if (abbreviatedMonths != null && fullMonths != null) {
            String abbreviatedMonth = abbreviatedMonths[index];
            String fullMonth = fullMonths[index];
            if (abbreviatedMonth != null && abbreviatedMonth.length() != 0) {
               monthOptions.put(abbreviatedMonth, new kotlin.Pair(String.valueOf(++monthNumber), fullMonth));
            }
         }
      }

      return monthOptions;
   }

   /**
    * Returns the first run of digits: "Plan 12 of 24" gives "12" and "3.5" gives "3". Text with no
    * digit gives null.
    */
   public static String extractFirstNumber(String text) {
      Pattern pattern = Pattern.compile("\\d+");
      Matcher matcher = pattern.matcher(text);
      return matcher.find() ? matcher.group() : null;
   }

   /**
    * Reads the "_data" column of the first row. The finally block closes the cursor even on the
    * return path. A null Uri or a null cursor gives null, and a provider without that column makes
    * getColumnIndexOrThrow throw IllegalArgumentException.
    */
   public static String getFilePathFromUri(Context context, Uri contentUri) {
      String[] projection = new String[]{"_data"};
      if (contentUri != null) {
         Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
         if (cursor != null) {
            try {
               int columnIndex = cursor.getColumnIndexOrThrow("_data");
               cursor.moveToFirst();
               String path = cursor.getString(columnIndex);
               return path;
            } finally {
               cursor.close();
            }
         }
      }

      return null;
   }

   /**
    * The stored "app_language" wins when present; defaultLanguage only applies when nothing is
    * stored. Only "ESN" selects Spanish, and every other value becomes "ENU". Both static language
    * fields and StringResources are updated as in applyLanguage, and the chosen code is returned.
    */
   public static String loadLanguagePreference(CsBaseActivity activity, String defaultLanguage) {
      SharedPreferences sharedPreferences = activity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
      String language;
      if (ObjectUtils.areEqual(sharedPreferences.getString("app_language", defaultLanguage), "ESN")) {
         language = "ESN";
      } else {
         language = "ENU";
      }

      NJEZPassApplication.language = language;
      AppConfig.language = language;
      String labelsFile;
      String errorsFile;
      if (language.equals("ESN")) {
         labelsFile = "labels-es.json";
         errorsFile = "errors-es.json";
      } else {
         labelsFile = "labels-en.json";
         errorsFile = "errors-en.json";
      }

      StringResources.load(loadJsonAsset(activity, labelsFile));
      loadJsonAsset(activity, errorsFile);
      return language;
   }

   /** The current local date and time (the edit-vehicle screen compares rental times with it). */
   public static java.util.Date getLocalTime() {
      // A new Date on every call, unlike the localTime field, which is fixed when the class is
      // initialised.
      return new java.util.Date();
   }

   /** The error text for a field holding a character the label [key] lists as not allowed. */
   public static String isValidCloudToolTip(String key, com.rentatro.apollo.ui.CMTextInput input, String pattern) {
      return StringResources.get(key);
   }

   /** The error text for a field whose input does not have the expected form (label [key]). */
   public static String isValidToolTip(String key, com.rentatro.apollo.ui.CMTextInput input) {
      return StringResources.get(key);
   }

   /**
    * The inverse of parseToMap: the label becomes the key and the code the value, so
    * "1~CA~California" gives "California" -> "CA" and "Y~Yes" gives "Yes" -> "Y". Values stay as
    * text, since no "true" conversion happens here. A repeated label keeps the later code.
    */
   public static LinkedHashMap<String, String> parseToReversedMap(List list) {
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      if (list != null) {
         for (String item : (List<String>) list) {
            List parts = StringSearchUtils.split(item, 6, new String[]{"~"});
            if (parts.size() > 2) {
               map.put((String) parts.get(2), (String) parts.get(1));
            } else if (parts.size() > 1) {
               map.put((String) parts.get(1), (String) parts.get(0));
            }
         }
      }

      return map;
   }

   public static Uri getFileUri(Context context, String filePath) {
      // The authority is the package name plus ".provider". It must match a FileProvider declared
      // in the manifest, and the file must sit under its configured paths, or getUriForFile throws
      // IllegalArgumentException.
      return FileProvider.getUriForFile(context, ViewLabelUtils.concat(context.getPackageName(), ".provider"), new File(filePath));
   }

   /** The amnesty programme's closing date from sysStatus ("" = none); shown on the login screen. */
   public static String amnestyEndDate = "";
   /** The amnesty programme's opening date from sysStatus. */
   public static String amnestyStartDate = "";
   /** "N" when the card's address verification (ASV) did not succeed. */
   public static String asvSuccessType = "";
   /** The session text cleared at logout. */
   public static String sessionData = "";
   /** The time the app started (start dates must not be earlier). */
   public static final Date localTime = new Date();
   /** Ordinal suffixes after a day number ("21st" -> "21"), for parsing display dates. */
   public static final kotlin.text.Regex datePattern = new kotlin.text.Regex("(?<=\\d)(st|nd|rd|th)");
   /**
    * The same object as datePattern. Unlike ordinalSuffixPattern, the lookbehind needs a digit
    * first, so "August" keeps its "st" while "21st" loses it.
    */
   public static final kotlin.text.Regex dateRegex = datePattern;

   public static boolean isNetworkAvailable(Context context) {
      return isNetworkConnected(context);
   }

   /** The language chosen on the login screen (kept as "app_language"), else the device's ("español" or other). */
   public static void setLocale(CsBaseActivity activity, String lang) {
      // lang only picks the fallback code; a language already saved under "app_language" overrides
      // it.
      loadLanguagePreference(activity, lang.equals("espa\u00f1ol") ? "ESN" : "ENU");
   }

   /** Hides the keyboard before a screen sends its request. */
   public static void prepare(CsBaseActivity activity) {
      hideKeyboard(activity);
   }

   /** The push token to register: the given one, or "" when the device has none yet. */
   public static String resolveDeviceToken(Context context, String token) {
      return token != null ? token : "";
   }

   /**
    * Uses AES-GCM with the keystore key and returns "iv|ciphertext", unlike the one-argument
    * overload, which returns plain Base64 RSA output.
    */
   public static String encrypt(CsBaseActivity context, String originalString) {
      return encryptString(context, originalString);
   }

   /**
    * Uses the embedded RSA public key and needs no Context or keystore.
    */
   public static String encrypt(String originalString) {
      return encryptWithRsa(originalString);
   }

   public static String findMessage(String type, List chargeBackList) {
      return findChargeBackMessage(type, chargeBackList);
   }

   public static String getChargeBackMessage(String type, List chargeBackList) {
      return findChargeBackMessage(type, chargeBackList);
   }

   /**
    * formatAmount, formatBalance and formatFee all return exactly what formatCurrency returns for
    * the same text.
    */
   public static String formatAmount(String amount) {
      return formatCurrency(amount);
   }

   public static String formatBalance(String amount) {
      return formatCurrency(amount);
   }

   public static String formatFee(String amount) {
      return formatCurrency(amount);
   }

   /** A month number as two digits ("1" -> "01"); other text is returned as it is. */
   public static String formatMonth(String month) {
      // "7" gives "07", while "12", "ab" and null are returned unchanged.
      return month != null && month.length() == 1 && Character.isDigit(month.charAt(0)) ? "0" + month : month;
   }

   public static Spanned formatText(String html) {
      return parseHtml(html);
   }

   public static Spanned fromHtml(String html) {
      return parseHtml(html);
   }

   public static Spanned toHtml(String html) {
      return parseHtml(html);
   }

   public static Spanned toSpanned(String html) {
      return parseHtml(html);
   }

   public static Spanned toStyledText(String html) {
      return parseHtml(html);
   }

   public static String getStatusText(String statusType) {
      return getStatusLabel(statusType);
   }

   public static String getSuccessMessage(String action, int cardCount, boolean isEditPrimaryPayment) {
      return getPaymentMethodMessage(action, cardCount, isEditPrimaryPayment);
   }

   public static String convertDateToDayOfWeek(String dateString) {
      return getDayOfWeek(dateString);
   }

   public static String getPathFromUri(Context context, Uri contentUri) {
      return getFilePathFromUri(context, contentUri);
   }

   public static boolean isValidUsZipCode(String zip) {
      return isValidZipCode(zip);
   }

   /** [dp] in pixels of [context]'s screen. */
   public static float convertDpToPixel(float dp, Context context) {
      // For example, 16dp on a screen with density 2.0 gives 32 pixels.
      return dp * context.getResources().getDisplayMetrics().density;
   }

   /** The first number in a price text ("$25.50 per month" -> "25.50"); "0" when there is none. */
   public static String parsePlanPrice(String text) {
      // Commas are removed before matching, so "1,250.00" gives "1250.00". A null text throws.
      Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text.replace(",", ""));
      return matcher.find() ? matcher.group() : "0";
   }

   /** The tooltip for a field holding characters outside [allowedChars]. */
   public static String isValidToolTip(String allowedChars, View field) {
      // The "global_allowed_characters" label, a space, then the allowed characters as given.
      return StringResources.getString("global_allowed_characters") + " " + allowedChars;
   }

   public static String isValidCloudToolTip(String allowedChars, View field, String pattern) {
      return isValidToolTip(allowedChars, field);
   }

   /** Entries "code~label" (or "id~code~label") as a code -> label map. */
   @SuppressWarnings("unchecked")
   public static LinkedHashMap<String, String> toLinkedHashMap(List list) {
      // The cast only changes the static type of the map that parseToMap built; its entries are
      // not converted.
      return (LinkedHashMap<String, String>) parseToMap(list);
   }

   public static LinkedHashMap<String, String> toDropDownMap(List list) {
      return toLinkedHashMap(list);
   }

   public static LinkedHashMap<String, String> toQuestionMap(List list) {
      return toLinkedHashMap(list);
   }

   public static LinkedHashMap<String, String> toAccountTypeMap(List list) {
      return toLinkedHashMap(list);
   }

   public static LinkedHashMap<String, String> buildAchTypeMap(List list) {
      return toLinkedHashMap(list);
   }

   /** The label of the ACH account type [type] in [achTypes] ("" when absent). */
   public static String getAchTypeDescription(String type, LinkedHashMap achTypes) {
      Object label = achTypes.get(type);
      return label != null ? label.toString() : "";
   }

   /** The card expiry months "01".."12". */
   public static LinkedHashMap<String, String> monthOptions() {
      LinkedHashMap<String, String> months = new LinkedHashMap<>();
      for (int month = 1; month <= 12; month++) {
         String text = month < 10 ? "0" + month : String.valueOf(month);
         months.put(text, text);
      }
      return months;
   }

   /** The card expiry years, this year and the nine after it. */
   @SuppressWarnings("unchecked")
   public static LinkedHashMap<String, String> reversedYearOptions() {
      // The same ascending ten-year map as getYearOptions, starting at the current year.
      return (LinkedHashMap<String, String>) getYearOptions();
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
