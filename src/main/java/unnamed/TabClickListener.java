/*
 * Switches the vehicles screen between its active and archived tabs. Each click selects the
 * clicked view, deselects the other tab, rebuilds the owner's adapter from the chosen list,
 * records which tab is showing, and swaps the search text so each tab keeps its own query. When
 * the chosen list is empty, the empty-state layout is shown and the search field hidden. The empty
 * messages are filled from StringResources, for the active tab only when archived vehicles exist.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.rentatro.apollo.ui.CMSearchView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class TabClickListener implements View.OnClickListener {
    /**
     * 0 handles the active tab; every other value handles the archived tab.
     */
    public final int mode;
    /**
     * Fragment whose tab views, vehicle lists, saved queries and search field are read and
     * updated.
     */
    public final VehiclesFragment owner;
    /**
     * Searched for the empty-state text views.
     */
    public final View rootView;

    public TabClickListener(VehiclesFragment owner, View rootView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        Editable editable = null;
        // Empty fallback for the on-file message when no string table is loaded or the lookup
        // yields null.
        String onFileText = "";
        switch (mode) {
            case 0: {
                view.setSelected(true);
                View archivedTab = owner.archiveVehiclesTab;
                ArrayList vehicleListActive = owner.activeVehicles;
                if (archivedTab != null) {
                    archivedTab.setSelected(false);
                }
                owner.setupAdapter(vehicleListActive);
                owner.showingActive = true;
                CMSearchView searchField = owner.vehicleSearchView;
                CharSequence text;
                Integer length;
                // The current query length comes from the search field; both the field and its
                // text are required, since the null check below throws otherwise.
                if (searchField != null && (text = searchField.getText()) != null) {
                    length = text.length();
                } else {
                    length = null;
                }
                length.getClass();
                // The swap runs when the field has text or a saved active query exists. Switching
                // to active stores the field's text as archivedQuery and puts activeQuery back.
                // For example, with abc typed on the archived tab and an empty saved active query,
                // archivedQuery becomes abc and the field is cleared.
                saveQuery: {
                    if (length.intValue() <= 0) {
                        String activeQuery = owner.activeQuery;
                        if (activeQuery == null || activeQuery.length() <= 0) {
                            break saveQuery;
                        }
                    }
                    CMSearchView current = owner.vehicleSearchView;
                    owner.archivedQuery = String.valueOf(current != null ? current.getText() : editable);
                    TextView field = owner.vehicleSearchView;
                    if (field != null) {
                        field.setText(owner.activeQuery);
                    }
                }
                // With no active vehicles, the empty layout replaces the search field; the
                // messages are set only if archived vehicles exist, and are otherwise left
                // untouched here.
                if (vehicleListActive.isEmpty()) {
                    View noVehiclesView = owner.emptyVehiclesLayout;
                    if (noVehiclesView != null) {
                        noVehiclesView.setVisibility(View.VISIBLE);
                    }
                    View searchView = owner.vehicleSearchView;
                    if (searchView != null) {
                        searchView.setVisibility(View.GONE);
                    }
                    if (!owner.archivedVehicles.isEmpty()) {
                        TextView noVehiclesText = (CMTextView) rootView.findViewById(R.id.txt_no_vehicles);
                        JSONObject strings = StringResources.strings;
                        String noVehicles;
                        // A missing string table or a null lookup falls back to an empty message.
                        if (strings == null || (noVehicles = strings.optString("vehicles_no_vehicles")) == null) {
                            noVehicles = "";
                        }
                        noVehiclesText.setText(noVehicles);
                        TextView emptyText = (CMTextView) rootView.findViewById(R.id.empty_txt);
                        JSONObject strings2 = StringResources.strings;
                        if (strings2 != null) {
                            String value = strings2.optString("vehicles_no_vehicles_on_file");
                            if (value != null) {
                                onFileText = value;
                            }
                        }
                        emptyText.setText(onFileText);
                    }
                }
                return;
            }
            default: {
                view.setSelected(true);
                View activeTab = owner.myVehiclesTab;
                ArrayList vehicleListArchive = owner.archivedVehicles;
                if (activeTab != null) {
                    activeTab.setSelected(false);
                }
                owner.setupAdapter(vehicleListArchive);
                owner.showingActive = false;
                CMSearchView searchField = owner.vehicleSearchView;
                CharSequence text;
                Integer length;
                if (searchField != null && (text = searchField.getText()) != null) {
                    length = text.length();
                } else {
                    length = null;
                }
                length.getClass();
                // Mirror of the active-tab swap: the field's text is saved as activeQuery and
                // archivedQuery is restored, when the field has text or an archived query was
                // saved.
                saveQuery: {
                    if (length.intValue() <= 0) {
                        String archivedQuery = owner.archivedQuery;
                        if (archivedQuery == null || archivedQuery.length() <= 0) {
                            break saveQuery;
                        }
                    }
                    CMSearchView current = owner.vehicleSearchView;
                    owner.activeQuery = String.valueOf(current != null ? current.getText() : editable);
                    TextView field = owner.vehicleSearchView;
                    if (field != null) {
                        field.setText(owner.archivedQuery);
                    }
                }
                // An empty archive always gets both messages, then the empty layout is shown and
                // the search field hidden.
                if (vehicleListArchive.isEmpty()) {
                    TextView noVehiclesText = (CMTextView) rootView.findViewById(R.id.txt_no_vehicles);
                    JSONObject strings = StringResources.strings;
                    String noVehicles;
                    if (strings == null || (noVehicles = strings.optString("vehicles_no_vehicles")) == null) {
                        noVehicles = "";
                    }
                    noVehiclesText.setText(noVehicles);
                    TextView emptyText = (CMTextView) rootView.findViewById(R.id.empty_txt);
                    JSONObject strings2 = StringResources.strings;
                    if (strings2 != null) {
                        String value = strings2.optString("vehicles_no_vehicles_on_file");
                        if (value != null) {
                            onFileText = value;
                        }
                    }
                    emptyText.setText(onFileText);
                    View noVehiclesView = owner.emptyVehiclesLayout;
                    if (noVehiclesView != null) {
                        noVehiclesView.setVisibility(View.VISIBLE);
                    }
                    View searchView = owner.vehicleSearchView;
                    if (searchView != null) {
                        searchView.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }
}
