/*
 * RecyclerView adapter whose constructor fixes one of three row modes: images decoded from file
 * paths (0), plaza rows from PlazaModel objects (1), or license notices from a JSONArray (2). Each
 * adapter method switches on viewType to pick the list type, the layout and the binding. The
 * context field holds either the fragment or the parent's Context captured in onCreateViewHolder,
 * and binding reads it back through the holder's adapter. Checked exceptions from the file and
 * JSON calls leave onBindViewHolder unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.tollfacilities.PlazaModel;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * In mode 1 this is the fragment and is never replaced. In modes 0 and 2 onCreateViewHolder
    * overwrites it with the parent's Context, which binding then casts back to Context.
    */
   public Object context;
   /**
    * This is an ArrayList of path strings in mode 0, an ArrayList of PlazaModel in mode 1, and a
    * JSONArray in mode 2. The no-argument constructor leaves it null, so it must be assigned
    * before the count is asked for.
    */
   public Object items;
   public final int viewType;

   public MultiTypeAdapter(PlazaAbbreviationFragment context, ArrayList items) {
      this.viewType = 1;
      this.context = context;
      this.items = items;
   }

   public MultiTypeAdapter(ArrayList items) {
      this.viewType = 0;
      this.items = items;
   }

   public MultiTypeAdapter() {
      this.viewType = 2;
   }

   @Override
   public final int getItemCount() {
      int count;
      switch (this.viewType) {
         case 0:
            count = ((ArrayList) this.items).size();
            break;
         case 1:
            count = ((ArrayList) this.items).size();
            break;
         default:
            count = ((JSONArray) this.items).length();
      }

      return count;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      switch (this.viewType) {
         case 0: {
            View view = ViewUtils.inflate(parent, R.layout.licence_plate_view_item, parent, false);
            Context context = parent.getContext();
            this.context = context;
            return new ItemViewHolder(this, Objects.requireNonNull(view));
         }
         case 1: {
            View view = ViewUtils.inflate(parent, R.layout.plaza_abbreviation_item, parent, false);
            return new ItemViewHolder(this, Objects.requireNonNull(view));
         }
         default: {
            View view = ViewUtils.inflate(parent, R.layout.third_paty_license_notice_item, parent, false);
            this.context = parent.getContext();
            return new ItemViewHolder(this, Objects.requireNonNull(view));
         }
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      try {
         switch (this.viewType) {
            case 0: {
               ItemViewHolder plateHolder = (ItemViewHolder) holder;
               String path = (String) ((ArrayList) this.items).get(position);
               MultiTypeAdapter adapter = plateHolder.adapter;
               AppCompatImageView imageView = (AppCompatImageView) plateHolder.itemView.findViewById(R.id.imgLicence);
               File file = new File(path);
               // A missing path is first created as an empty file. decodeFile returns null when it
               // cannot decode, so in that case the background drawable holds no bitmap.
               if (!file.exists()) {
                  file.createNewFile();
               }

               Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
               Context context = (Context) adapter.context;
               Resources resources = context.getResources();
               imageView.setBackground(new BitmapDrawable(resources, bitmap));
               imageView.setOnClickListener(new ClickHandler2(bitmap, file, adapter, 2));
               return;
            }
            case 1: {
               ItemViewHolder plazaHolder = (ItemViewHolder) holder;
               PlazaModel model = (PlazaModel) ((ArrayList) this.items).get(position);
               BaseFragment fragment = (PlazaAbbreviationFragment) plazaHolder.adapter.context;
               View itemView = plazaHolder.itemView;
               CMTextView plazaView = (CMTextView) itemView.findViewById(R.id.tv_plaza);
               CMTextView descriptionView = (CMTextView) itemView.findViewById(R.id.tv_description);
               CMTextView agencyView = (CMTextView) itemView.findViewById(R.id.tv_agency);
               plazaView.setText(model.getPlaza());
               descriptionView.setText(model.getDescription());
               agencyView.setText(model.getAgency());
               // optString returns an empty string for a missing key, so null comes only from
               // labels itself being null. Either case falls back to an empty prefix.
               JSONObject labels = StringResources.labels;
               String label;
               if (labels != null) {
                  label = labels.optString("global_plaza");
               } else {
                  label = null;
               }

               if (label == null) {
                  label = "";
               }

               // The description is the localized label followed by the plaza text split into
               // single characters and joined by ", ". The agency field below is
               // built the same way.
               char[] plazaChars = plazaView.getText().toString().toCharArray();
               // For example, with label L and plaza text "12A", the description is "L 1, 2, A". A
               // limit of -1 means no characters are cut off for the "..." truncation.
               plazaView.setContentDescription(label + " " + kotlin.collections.ArraysKt.joinToString(plazaChars, ", ", "", "", -1, "...", null));
               labels = StringResources.labels;
               if (labels != null) {
                  label = labels.optString("global_description");
               } else {
                  label = null;
               }

               if (label == null) {
                  label = "";
               }

               descriptionView.setContentDescription(label + " " + model.getDescription());
               String agencyLabel = "";
               labels = StringResources.labels;
               if (labels != null) {
                  String optLabel = labels.optString("global_agency");
                  if (optLabel != null) {
                     agencyLabel = optLabel;
                  }
               }

               char[] agencyChars = agencyView.getText().toString().toCharArray();
               agencyView.setContentDescription(agencyLabel + " " + kotlin.collections.ArraysKt.joinToString(agencyChars, ", ", "", "", -1, "...", null));
               // Odd adapter positions get plaza_bg and even ones get white, which makes
               // alternating stripes; position 3 gives 3 % 2 = 1, so that row is shaded. A holder
               // with no position (-1) also gives a nonzero remainder and is shaded.
               if (plazaHolder.getAdapterPosition() % 2 != 0) {
                  View layout = itemView.findViewById(R.id.layout_plaza_item);
                  Context activity = fragment.getMActivity();
                  layout.setBackgroundColor(activity.getColor(R.color.plaza_bg));
               } else {
                  View layout = itemView.findViewById(R.id.layout_plaza_item);
                  Context activity = fragment.getMActivity();
                  layout.setBackgroundColor(activity.getColor(R.color.colorWhite));
               }
               return;
            }
            default: {
               ItemViewHolder noticeHolder = (ItemViewHolder) holder;
               // getJSONObject and get throw JSONException when the index, the "name" key or the
               // "url" key is missing; the catch below rethrows it unchanged.
               JSONObject item = ((JSONArray) this.items).getJSONObject(position);
               View itemView = noticeHolder.itemView;
               TextView titleView = (CMTextView) itemView.findViewById(R.id.txt_item_title);
               CMTextView linkView = (CMTextView) itemView.findViewById(R.id.txt_item_link);
               titleView.setText(item.get("name").toString());
               String url = item.get("url").toString();
               linkView.setText(url);
               // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. setPaintFlags replaces the whole flag set,
               // so the link is drawn underlined and every other paint flag is cleared.
               linkView.setPaintFlags(8);
               Object name = item.get("name");
               String licenseLabel = "";
               JSONObject labels = StringResources.labels;
               if (labels != null) {
                  String optLabel = labels.optString("license");
                  if (optLabel != null) {
                     licenseLabel = optLabel;
                  }
               }

               // Screen readers hear the item's name followed by the localized license label, not
               // the URL shown on screen.
               linkView.setContentDescription(name + " " + licenseLabel);
               linkView.setAccessibilityDelegate(new ActionAccessibilityDelegate(1));
               linkView.setClickable(true);
               linkView.setFocusable(true);
               View parentView = null;
               ViewParent parent = linkView.getParent();
               if (parent instanceof View) {
                  parentView = (View) parent;
               }

               if (parentView != null) {
                  // The runnable is posted rather than run directly, so it executes later from the
                  // view's message queue, holding the link and its parent; when the link has no
                  // View parent, nothing is posted.
                  parentView.post(new TouchAreaRunnable(linkView, 12, parentView, 0));
               }

               MultiTypeAdapter adapter = noticeHolder.adapter;
               linkView.setOnClickListener(new ActionClickListener2(22, url, adapter));
               return;
            }
         }
      } catch (Throwable thrown) {
         // Every Throwable is caught, including IOException from createNewFile and JSONException,
         // and the same object is rethrown without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
      // RuntimeException return type only lets callers write throw in front of the call.
      throw (T) thrown;
   }
}
