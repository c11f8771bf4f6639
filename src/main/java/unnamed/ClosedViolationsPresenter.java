package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.njezpass.entities.closedViolations.ClosedViolationsModel;
import com.rentatro.njezpass.entities.common.NzError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Receives closed-violation results and errors, and drives the fragment's list, empty-state text,
 * paging listener and progress dialog.
 */
public final class ClosedViolationsPresenter implements ResponseListener {

    public ClosedViolationsFragment fragment;

    @Override
    public final void onResponse(int requestIdenifier, Object responseData) {
        // Responses for other request types are ignored.
        if (requestIdenifier == RequestType.CLOSED_VIOLATIONS.ordinal()) {
            ClosedViolationsModel.PresentationModel presentationModel = new ClosedViolationsModel().new PresentationModel();
            presentationModel.setResponse((ArrayList) ((ClosedViolationsModel.Response) responseData).getClosedViolResponse().getClosedViolationList());
            presentationModel.setClosedViolationListSize(((ClosedViolationsModel.Response) responseData).getClosedViolResponse().getClosedViolationListSize());
            ClosedViolationsFragment closedViolationsFragment = this.fragment;
            closedViolationsFragment.hideProgressDialog();
            ArrayList<ClosedViolationsModel.ClosedViolationList> loadedList = presentationModel.getResponse();
            Integer closedViolationListSize = presentationModel.getClosedViolationListSize();
            // A null list or a null total counts as zero. Once the loaded count reaches the
            // reported total, the scroll listener is detached; otherwise only isLoading is reset.
            // For example, 10 loaded of 10 detaches the listener, and 10 of 25 resets the flag.
            if ((loadedList != null ? loadedList.size() : 0) >= (closedViolationListSize != null ? closedViolationListSize.intValue() : 0)) {
                ClosedViolationsFragment closedViolationsFragment2 = this.fragment;
                RecyclerView recyclerView = closedViolationsFragment2.recyclerClosedViolations;
                if (recyclerView == null) {
                    // throw null ensures this path never continues past a missing view, even if
                    // the helper returns.
                    ObjectUtils.throwUninitializedProperty("recyclerClosedViolations");
                    throw null;
                }
                ClosedViolationsFragment closedViolationsFragment3 = this.fragment;
                ClosedViolationsScrollListener scrollChangeListener = closedViolationsFragment3.getAdapter();
                if (scrollChangeListener == null) {
                    ObjectUtils.throwUninitializedProperty("scrollChangeListener");
                    throw null;
                }
                // mScrollListeners is null until a listener is added, and removing an absent
                // listener leaves the list unchanged.
                recyclerView.removeOnScrollListener(scrollChangeListener);
            } else {
                ClosedViolationsFragment closedViolationsFragment4 = this.fragment;
                closedViolationsFragment4.setLoading(false);
            }
            ClosedViolationsFragment closedViolationsFragment5 = this.fragment;
            // Views are touched only while the fragment is attached. A late response still updates
            // the paging state above, but not the screen.
            if (closedViolationsFragment5.isAdded()) {
                Collection response = presentationModel.getResponse();
                if (!(response == null || response.isEmpty())) {
                    ClosedViolationsFragment closedViolationsFragment6 = this.fragment;
                    RecyclerView recyclerView2 = closedViolationsFragment6.recyclerClosedViolations;
                    if (recyclerView2 == null) {
                        ObjectUtils.throwUninitializedProperty("recyclerClosedViolations");
                        throw null;
                    }
                    recyclerView2.setVisibility(View.VISIBLE);
                    ClosedViolationsFragment closedViolationsFragment7 = this.fragment;
                    TextView textView = closedViolationsFragment7.txtNoDataFound;
                    if (textView == null) {
                        ObjectUtils.throwUninitializedProperty("txtNoDataFound");
                        throw null;
                    }
                    textView.setVisibility(View.GONE);
                    ArrayList<ClosedViolationsModel.ClosedViolationList> response2 = presentationModel.getResponse();
                    ClosedViolationsFragment closedViolationsFragment8 = this.fragment;
                    // A new adapter is built from the whole response on each call and replaces the
                    // old one.
                    ClosedViolationsAdapter closedViolationsAdapter = new ClosedViolationsAdapter(response2, Objects.requireNonNull(closedViolationsFragment8.requireContext()), this.fragment);
                    ClosedViolationsFragment closedViolationsFragment9 = this.fragment;
                    RecyclerView recyclerView3 = closedViolationsFragment9.recyclerClosedViolations;
                    if (recyclerView3 == null) {
                        ObjectUtils.throwUninitializedProperty("recyclerClosedViolations");
                        throw null;
                    }
                    recyclerView3.setAdapter(closedViolationsAdapter);
                    return;
                }
                // A null or empty list shows the no-data message and hides the list.
                ClosedViolationsFragment closedViolationsFragment10 = this.fragment;
                TextView textView2 = closedViolationsFragment10.txtNoDataFound;
                if (textView2 == null) {
                    ObjectUtils.throwUninitializedProperty("txtNoDataFound");
                    throw null;
                }
                textView2.setVisibility(View.VISIBLE);
                ClosedViolationsFragment closedViolationsFragment11 = this.fragment;
                TextView textView3 = closedViolationsFragment11.txtNoDataFound;
                if (textView3 == null) {
                    ObjectUtils.throwUninitializedProperty("txtNoDataFound");
                    throw null;
                }
                JSONObject jSONObject = StringResources.json;
                String string;
                // The message falls back to empty text when the string table or the key is
                // missing.
                if (jSONObject == null || (string = jSONObject.optString("no_recent_violations")) == null) {
                    string = "";
                }
                textView3.setText(string);
                ClosedViolationsFragment closedViolationsFragment12 = this.fragment;
                RecyclerView recyclerView4 = closedViolationsFragment12.recyclerClosedViolations;
                if (recyclerView4 == null) {
                    ObjectUtils.throwUninitializedProperty("recyclerClosedViolations");
                    throw null;
                }
                recyclerView4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onError(NzError.ErrorResponce errorStatusdata) {
        // Any error only dismisses the progress dialog, and the current list stays as it is.
        ClosedViolationsFragment closedViolationsFragment = this.fragment;
        closedViolationsFragment.hideProgressDialog();
    }

    @Override
    public final void onErrorCode(NzError.ErrorResponce errorStatusdata, int requestIdenifier) {
        if (requestIdenifier == RequestType.CLOSED_VIOLATIONS.ordinal()) {
            ClosedViolationsFragment closedViolationsFragment = this.fragment;
            // For this request type the dialog is hidden whether or not error details are present.
            if (errorStatusdata == null) {
                closedViolationsFragment.hideProgressDialog();
            } else {
                closedViolationsFragment.hideProgressDialog();
            }
        }
    }
}
