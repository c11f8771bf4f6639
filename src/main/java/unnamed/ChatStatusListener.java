/*
 * Handles a chat-availability response in one of two modes fixed by the constructor. Mode 0 comes
 * from the two-argument constructor and shows or hides the live-support label. The other mode
 * logs, tags Crashlytics with the service id and shows or hides the chat button. Both success
 * paths store the response message text in a static AppUtils field, and every path ends by
 * dismissing the loading dialog on fragment.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.avayachat.models.ChatTimeResponse;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.KeyStore;

public final class ChatStatusListener implements RequestListener<ChatTimeResponse> {
   /**
    * 0 selects the live-support label path and 1 the chat-button path; it is fixed for the life of
    * the instance.
    */
   public final int mode;
   public CsBaseActivity fragment;
   public View view;

   public ChatStatusListener() {
      this.mode = 1;
   }

   public ChatStatusListener(View view, CsBaseActivity fragment) {
      this.mode = 0;
      this.view = view;
      this.fragment = fragment;
   }

   @Override
   public final void onRequestFailure(SpiceException exception) {
      // On failure, mode 0 only dismisses the dialog, while the other mode logs and sets the
      // Crashlytics key first.
      switch(this.mode) {
      case 0:
         this.fragment.dismissLoadingDialog();
         return;
      default:
         AppLogger.log("homeFragment", "onRequestFailure", "HomeFragment");
         FirebaseCrashlytics sessionManager = FirebaseCrashlytics.getInstance();
         String serviceId = AppConfig.serviceId;
         // Crashlytics gets an empty string instead of null when no service id is configured.
         if (serviceId == null) {
            serviceId = "";
         }

         sessionManager.setCustomKey("ServiceId", serviceId);
         this.fragment.dismissLoadingDialog();
      }
   }

   @Override
   public final void onRequestSuccess(ChatTimeResponse result) {
      int mode = this.mode;
      String message = null;
      switch(mode) {
      case 0:
         ChatTimeResponse response = result;
         View root = this.view;
         KeyStore keyStore = AppUtils.keyStore;
         if (response != null) {
            message = response.getMessage();
         }

         // String.valueOf turns a null response or message into the text "null", which then
         // matches none of the cases below.
         AppUtils.cardLabel = String.valueOf(message);
         if (response != null) {
            message = response.getMessage();
         }

         // holiday, afterHours and block hide the live-support label, and only enableChat shows
         // it; any other message leaves the label as it was.
         switch(String.valueOf(message)) {
         case "holiday":
            root.findViewById(R.id.tv_live_support).setVisibility(View.GONE);
            break;
         case "afterHours":
            root.findViewById(R.id.tv_live_support).setVisibility(View.GONE);
            break;
         case "enableChat":
            root.findViewById(R.id.tv_live_support).setVisibility(View.VISIBLE);
            break;
         case "block":
            root.findViewById(R.id.tv_live_support).setVisibility(View.GONE);
            break;
         default:
            break;
         }

         // Reached for every mode-0 outcome, including unmatched messages, so the dialog never
         // stays open after a response.
         this.fragment.dismissLoadingDialog();
         break;
      default:
         ChatTimeResponse chatResponse = result;
         View rootView = this.view;
         AppLogger.log("homeFragment", "onRequestSuccess", "HomeFragment");
         FirebaseCrashlytics sessionManager = FirebaseCrashlytics.getInstance();
         String serviceId = AppConfig.serviceId;
         if (serviceId == null) {
            serviceId = "";
         }

         sessionManager.setCustomKey("ServiceId", serviceId);
         KeyStore appKeyStore = AppUtils.keyStore;
         if (chatResponse != null) {
            message = chatResponse.getMessage();
         }

         AppUtils.currentTitle = String.valueOf(message);
         if (chatResponse != null) {
            message = chatResponse.getMessage();
         }

         // Unlike the label path, the chat button stays visible for holiday and afterHours and is
         // hidden only for block; unknown messages change nothing.
         switch(String.valueOf(message)) {
         case "holiday":
            ((ImageView)rootView.findViewById(R.id.chat_btn)).setVisibility(View.VISIBLE);
            break;
         case "afterHours":
            ((ImageView)rootView.findViewById(R.id.chat_btn)).setVisibility(View.VISIBLE);
            break;
         case "enableChat":
            ((ImageView)rootView.findViewById(R.id.chat_btn)).setVisibility(View.VISIBLE);
            break;
         case "block":
            ((ImageView)rootView.findViewById(R.id.chat_btn)).setVisibility(View.GONE);
            break;
         default:
            break;
         }

         this.fragment.dismissLoadingDialog();
      }
   }
}
