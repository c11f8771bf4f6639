/*
 * Binds a list of service-request file entries to RecyclerView rows. onCreateViewHolder inflates
 * one attachment row per holder, and onBindViewHolder fills that row's title with the file name
 * and sets a click listener for that file on the row's layout container. Items are held in a raw
 * ArrayList and are cast to the file type only at bind time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.Objects;

public final class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final ArrayList items;
   public final PreviousRequestSummaryFragment listener;

   public AttachmentAdapter(ArrayList items, PreviousRequestSummaryFragment listener) {
      this.items = items;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast assumes every holder came from onCreateViewHolder. The getClass calls below act
      // as null checks: they throw NullPointerException before any cast.
      AttachmentViewHolder itemHolder = (AttachmentViewHolder) holder;
      Object item = items.get(position);
      item.getClass();

      ServiceRequestModel.FileList fileItem = (ServiceRequestModel.FileList) item;

      View titleViewRaw = itemHolder.itemView.findViewById(R.id.txt_title);
      titleViewRaw.getClass();
      CMTextView titleView = (CMTextView) titleViewRaw;

      View layoutViewRaw = itemHolder.itemView.findViewById(R.id.ll_layout);
      layoutViewRaw.getClass();
      ViewGroup layoutContainer = (ViewGroup) layoutViewRaw;

      titleView.setText(fileItem.getFilename());

      // A fresh listener is set on each bind, so a recycled row never keeps the previous file.
      layoutContainer.setOnClickListener(new ActionClickListener2(11, itemHolder.adapter, fileItem));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Passing false leaves the attaching to RecyclerView, which adds row views itself.
      View rawInflatedView = ViewUtils.inflate(parent, R.layout.download_attachment_item, parent, false);

      parent.getContext().getClass();

      return new AttachmentViewHolder(this, Objects.requireNonNull(rawInflatedView));
   }
}
