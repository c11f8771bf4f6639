/*
 * Binds a list of strings to single-choice checked rows and reports taps through the
 * onItemSelected field. The checked row is fixed by the final selectedItem, so a tap reports the
 * item but never moves the check mark within this adapter. Items and the listener are read at bind
 * and click time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A one-choice list (the login screen's language popup): each item is a checked row, the current
 * choice checked; tapping a row reports it to onItemSelected.
 */
public final class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ItemHolder> {

    /** Receives the item the user tapped. */
    public interface OnItemSelected {
        void onItemSelected(String item);
    }

    public final Context context;
    public final List<String> items;
    public final String selectedItem;
    public OnItemSelected onItemSelected;

    public SelectableListAdapter(Context context, List<String> items, String selectedItem) {
        this.context = context;
        this.items = items;
        this.selectedItem = selectedItem;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast holds because the platform layout simple_list_item_single_choice has a
        // CheckedTextView as its root.
        return new ItemHolder((CheckedTextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        String item = items.get(position);
        holder.text.setText(item);
        // A null selectedItem leaves every row unchecked, while a null item throws here. Duplicate
        // strings equal to selectedItem are all checked.
        holder.text.setChecked(item.equals(selectedItem));
        // The click listener is set again on every bind, so a recycled row reports its current
        // item. The listener field is read at click time, so it may be set after binding, and
        // while it is null taps do nothing.
        holder.text.setOnClickListener(v -> {
            if (onItemSelected != null) {
                onItemSelected.onItemSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One row of the list. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public ItemHolder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }
}
