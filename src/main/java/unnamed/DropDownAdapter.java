/*
 * Inflates each row from cm_dropdown_item, binds one string of items into its android.R.id.text1
 * view and forwards taps to itemSelectListener, which can be assigned after construction.
 * selectedItem is final, so one adapter's highlight stays on the same text for its whole life.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Rows of a CMDropDownView popup. A tap reports the row's position and text to itemSelectListener;
 * the row that is the current pick is shaded when showSelectedItemInBackground is set. The
 * drop-down's value map is passed along but rows show only the descriptions.
 */
public final class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.ItemHolder> {
    public final Context context;
    public final ArrayList<String> items;
    public final String selectedItem;
    public final boolean showSelectedItemInBackground;
    public CacheListener itemSelectListener;

    public DropDownAdapter(Context context, ArrayList<String> items, String selectedItem,
            boolean showSelectedItemInBackground, Map<String, Object> valueMap) {
        this.context = context;
        this.items = items;
        this.selectedItem = selectedItem;
        this.showSelectedItemInBackground = showSelectedItemInBackground;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(this.context).inflate(R.layout.cm_dropdown_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        String item = this.items.get(position);
        holder.textView.setText(item);
        // Matching is by text, so every row equal to selectedItem is shaded, and a null
        // selectedItem shades none.
        boolean selected = this.showSelectedItemInBackground && item.equals(this.selectedItem);
        // Both colors are set on each bind because holders are recycled; skipping the white case
        // would leave a reused row shaded.
        holder.itemView.setBackgroundColor(selected
                ? this.context.getColor(R.color.cm_dropdown_selected_color)
                : this.context.getColor(android.R.color.white));
        // The view's selected state mirrors the shading, so state-based drawables agree with the
        // background.
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, since rows can move
            // afterwards; NO_POSITION means the holder has no current row, so the tap is dropped.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION && this.itemSelectListener != null) {
                this.itemSelectListener.onDropDownItemSelected(current, this.items.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** One row: a single text view. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ItemHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(android.R.id.text1);
        }
    }
}
