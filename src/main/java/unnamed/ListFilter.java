/*
 * Search filter for three list adapters, chosen by filterType: FAQ sections, transponder tags or
 * vehicles. performFiltering builds the matching data from the adapter's full collection without
 * changing the adapter. publishResults stores that result in the adapter's filtered field and
 * calls notifyDataSetChanged. Android's Filter runs the first method on a worker thread and the
 * second on the UI thread. An empty constraint returns the full source collection itself, not a
 * copy. target must be the adapter type that filterType names, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.widget.Filter;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.njezpass.entities.tags.Transponder;
import com.rentatro.njezpass.entities.vehicle.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListFilter extends Filter {
    public final int filterType;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> target;

    public ListFilter(RecyclerView.Adapter<RecyclerView.ViewHolder> target, int filterType) {
        this.filterType = filterType;
        this.target = target;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        // getJSONObject and put throw the checked JSONException. The catch passes it on through
        // rethrow, since performFiltering cannot declare it.
        try {
            RecyclerView.Adapter<RecyclerView.ViewHolder> target = this.target;
            // 0 filters FAQ sections, 1 transponders, anything else vehicles
            switch (filterType) {
                case 0: {
                    FaqAdapter adapter = (FaqAdapter) target;
                    // Unlike the other two cases, a null constraint does not throw here:
                    // String.valueOf turns it into the text "null", and that text is searched for.
                    String input = String.valueOf(constraint);
                    JSONArray result;
                    if (input.length() == 0) {
                        result = adapter.faqs;
                    } else {
                        org.json.JSONArray temp = new org.json.JSONArray();
                        int j = 0;
                        int len = adapter.faqs.length();
                        // Each section keeps only the FAQs whose question or answer matches the
                        // input. The search passes true as its flag here, while the other cases
                        // lowercase both strings themselves and pass false.
                        while (j < len) {
                            JSONObject filterItem = new JSONObject();
                            org.json.JSONArray faqList = adapter.faqs.getJSONObject(j).optJSONArray("faqs");
                            org.json.JSONArray subFaqs = new org.json.JSONArray();
                            int k = 0;
                            int subLen = faqList.length();
                            while (k < subLen) {
                                String qus = faqList.getJSONObject(k).optString("question");
                                String ans = faqList.getJSONObject(k).optString("answer");
                                if (StringSearchUtils.contains(qus, input, true) || StringSearchUtils.contains(ans, input, true)) {
                                    subFaqs.put(faqList.getJSONObject(k));
                                }
                                k++;
                            }
                            // Sections with no matches are dropped. Each kept section is rebuilt
                            // with only its title and the matching FAQs. For example, a section
                            // with three FAQs where one answer matches becomes {title, faqs:[that
                            // one]}.
                            if (subFaqs.length() > 0) {
                                filterItem.put("title", adapter.faqs.getJSONObject(j).optString("title"));
                                filterItem.put("faqs", subFaqs);
                                temp.put(filterItem);
                            }
                            j++;
                        }
                        result = temp;
                    }
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    // filteredFaqs is written only in publishResults, on the UI thread.
                    filterResults.values = result;
                    return filterResults;
                }
                case 1: {
                    TagsListAdapter adapter = (TagsListAdapter) target;
                    ArrayList<Transponder> allTags = adapter.allTags;
                    // A null constraint throws NullPointerException here, which the catch
                    // rethrows.
                    String input = constraint.toString();
                    ArrayList<Transponder> result;
                    // An empty input hands back allTags itself, so the result may be null.
                    if (input.length() == 0) {
                        result = allTags;
                    } else {
                        ArrayList<Transponder> filteredList = new ArrayList<>();
                        // A null tag list is searched as empty, so it yields an empty filtered
                        // list, not null.
                        List<Transponder> source = allTags != null ? allTags : java.util.Collections.emptyList();
                        for (Transponder transponder : source) {
                            String name = transponder.getTransponderNo();
                            // Tags with no transponder number never match. Both sides are
                            // lowercased with Locale.ROOT, so input "AB" and number "ab12" are
                            // compared as "ab" and "ab12".
                            if (name != null) {
                                String lowerna = name.toLowerCase(Locale.ROOT);
                                String string = input.toLowerCase(Locale.ROOT);
                                if (StringSearchUtils.contains(lowerna, string, false)) {
                                    filteredList.add(transponder);
                                }
                            }
                        }
                        result = filteredList;
                    }
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }
                default: {
                    // Same matching as the tag case, applied to each vehicle's plate number.
                    VehicleListAdapter adapter = (VehicleListAdapter) target;
                    String input = constraint.toString();
                    List<Vehicle> result;
                    if (input.length() == 0) {
                        result = adapter.vehicles;
                    } else {
                        List<Vehicle> filteredList = new ArrayList<>();
                        List<Vehicle> vehicles = adapter.vehicles;
                        List<Vehicle> source = vehicles != null ? vehicles : java.util.Collections.emptyList();
                        for (Vehicle vehicle : source) {
                            String name = vehicle.getPlateNumber();
                            if (name != null) {
                                String lowerna = name.toLowerCase(Locale.ROOT);
                                String string = input.toLowerCase(Locale.ROOT);
                                if (StringSearchUtils.contains(lowerna, string, false)) {
                                    filteredList.add(vehicle);
                                }
                            }
                        }
                        result = filteredList;
                    }
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }
            }
        } catch (Throwable exception) {
            // Writing throw before the call tells the compiler the method ends here; rethrow
            // itself never returns.
            throw rethrow(exception);
        }
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
        // The three cases treat a missing result differently. For FAQs, a null result or null
        // values leaves filteredFaqs as it was and only refreshes the list. For tags, the values
        // are assigned even when null. For vehicles, null values return without a refresh.
        switch (filterType) {
            case 0: {
                FaqAdapter adapter = (FaqAdapter) target;
                if (filterResults == null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                Object temp = filterResults.values;
                if (temp == null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                adapter.filteredFaqs = (JSONArray) temp;
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                TagsListAdapter adapter = (TagsListAdapter) target;
                Object temp = filterResults.values;
                // Dereferences filterResults without a null check, unlike the FAQ case.
                adapter.filteredTags = (ArrayList<Transponder>) temp;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                VehicleListAdapter adapter = (VehicleListAdapter) target;
                Object temp = filterResults.values;
                if (temp == null) {
                    return;
                }
                adapter.filteredVehicles = (ArrayList<Vehicle>) temp;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // T is erased, so this cast does nothing at runtime and the original throwable propagates
        // unchanged.
        throw (T) exception;
    }
}
