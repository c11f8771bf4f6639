/*
 * Shows a list of ServiceRequestModel.ServiceRequest entries in a RecyclerView, one
 * fragment_common_filter_view_item row each. onCreateViewHolder inflates the row and records the
 * parent's Context. onBindViewHolder fills the row's date header, id and status lines and its
 * click handler, and reads the previous entry to decide whether the date header is shown. Fallback
 * label texts come from StringResources.strings, a shared JSON object of strings looked up by key.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public final class ServiceRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Set from the parent each time a row is created; it stays null until the first
    * onCreateViewHolder call.
    */
   public Context context;

   /**
    * Held as passed in; binding and the previous-row date comparison both read it by position and
    * check it for null before each read.
    */
   public final ArrayList requests;

   public ServiceRequestAdapter(ArrayList requests) {
      this.requests = requests;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view =
              ViewUtils.inflate(
                      parent,
                      R.layout.fragment_common_filter_view_item,
                      parent,
                      false);
      Context context = parent.getContext();
      this.context = context;
      // requireNonNull turns a null inflation result into an immediate NullPointerException here
      // rather than inside the holder.
      return new ServiceRequestViewHolder(this, Objects.requireNonNull(view));
   }

   @Override
   public final int getItemCount() {
      final Integer num;
      num = this.requests != null
              ? this.requests.size()
              : null;
      return num;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ServiceRequestModel.ServiceRequest serviceRequest;
      if (this.requests != null) {
         serviceRequest = (ServiceRequestModel.ServiceRequest) this.requests.get(position);
      } else {
         serviceRequest = null;
      }
      ServiceRequestViewHolder viewHolder = (ServiceRequestViewHolder) holder;

      View dateView = viewHolder.itemView.findViewById(R.id.txt_date);
      CMTextView title = (CMTextView) dateView;
      View titleView = viewHolder.itemView.findViewById(R.id.txt_title);
      CMTextView line1 = (CMTextView) titleView;
      View subTitleView = viewHolder.itemView.findViewById(R.id.txt_sub_title);
      CMTextView line2 = (CMTextView) subTitleView;
      View nextView = viewHolder.itemView.findViewById(R.id.img_next);
      CMImageView arrow = (CMImageView) nextView;
      View layoutView = viewHolder.itemView.findViewById(R.id.ll_layout);
      ViewGroup layoutItem = (ViewGroup) layoutView;

      // Each label is first filled from StringResources.strings, with an empty string when the
      // object or key value is null. The id and status set further down replace both line texts,
      // and the title text is replaced whenever the header is shown.
      JSONObject dynamicString = StringResources.strings;
      if (dynamicString == null || dynamicString.optString("global_today") == null) {
         title.setText("");
      } else {
         title.setText(dynamicString.optString("global_today"));
      }
      dynamicString = StringResources.strings;
      if (dynamicString == null || dynamicString.optString("correspondence_username_request") == null) {
         line1.setText((CharSequence)"");
      } else {
         line1.setText(dynamicString.optString("correspondence_username_request"));
      }
      dynamicString = StringResources.strings;
      if (dynamicString == null || dynamicString.optString("correspondence_username_request") == null) {
         line1.setContentDescription(AccessibilityUtils.toContentDescription(""));
      } else {
         line1.setContentDescription(
                 AccessibilityUtils
                         .toContentDescription(
                                 dynamicString.optString("correspondence_username_request")));
      }
      dynamicString = StringResources.strings;
      if (dynamicString == null || dynamicString.optString("global_email") == null) {
         line2.setText("");
      } else {
         line2.setText(dynamicString.optString("global_email"));
      }
      dynamicString = StringResources.strings;
      if (dynamicString == null || dynamicString.optString("global_email") == null) {
         line2.setContentDescription(AccessibilityUtils.toContentDescription(""));
      } else {
         line2.setContentDescription(
                 AccessibilityUtils
                         .toContentDescription(
                                 dynamicString.optString("global_email")));
      }

      // formattedDate is the first piece StringSearchUtils.split returns for the request's created
      // value. It is an empty string when the request, its created value or that piece is null.
      String formattedDate;
      String created;
      if (serviceRequest == null || (created = serviceRequest.getCreated()) == null
              || (formattedDate = StringSearchUtils.split(created, new char[0]).get(0)) == null) {
         formattedDate = "";
      }

      String oldFormattedDate = "";
      // The date header appears only on the first row or where the date piece differs from the
      // previous row's. For example, if rows 4 and 5 share the same piece, row 5's title is set
      // GONE so both rows sit under row 4's header.
      if (viewHolder.getAdapterPosition() > 0) {
         if (viewHolder.adapter.requests != null) {
            ServiceRequestModel.ServiceRequest request = (ServiceRequestModel.ServiceRequest)viewHolder.adapter.requests.get(viewHolder.getAdapterPosition() - 1);
            if (request != null) {
               String oldDate = request.getCreated();
               if (oldDate != null) {
                  String previousDate = StringSearchUtils.split(oldDate, new char[0]).get(0);
                  if (previousDate != null) {
                     oldFormattedDate = previousDate;
                  }
               }
            }
         }
         // A previous row with no usable date leaves oldFormattedDate empty, so a current row
         // whose date is also empty hides its header.
         if (formattedDate.equals(oldFormattedDate)) {
            title.setVisibility(View.GONE);
         } else {
            title.setVisibility(View.VISIBLE);
            title.setText(AppUtils.formatApiDate(formattedDate));
         }
      } else {
         title.setVisibility(View.VISIBLE);
         title.setText(AppUtils.formatApiDate(formattedDate));
      }

      // These overwrite the label texts and descriptions set above with the request's id and
      // status, or with null when there is no request.
      line1.setText(serviceRequest != null ? serviceRequest.getId() : null);
      line1.setContentDescription(AccessibilityUtils.toContentDescription(String.valueOf(serviceRequest != null ? serviceRequest.getId() : null)));
      line2.setText(serviceRequest != null ? serviceRequest.getStatus() : null);
      line2.setContentDescription(AccessibilityUtils.toContentDescription(String.valueOf(serviceRequest != null ? serviceRequest.getStatus() : null)));
      // Clicks on the row's layout go to ActionClickListener2 with kind 17, the bound request and
      // the holder's adapter.
      layoutItem.setOnClickListener(new ActionClickListener2(17, serviceRequest, viewHolder.adapter));

   }
}
