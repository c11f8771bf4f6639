/*
 * Handles the result of the closed-violations request. It copies the list and the total size into
 * a presentation model and hides the progress dialog. It then decides whether paging should
 * continue: once everything is loaded it removes the scroll listener, and otherwise it clears the
 * loading flag. While the fragment is attached, it shows either a fresh adapter over the list or
 * the empty-state text. Both error callbacks only dismiss the progress dialog.
 */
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

public final class ClosedViolationsPresenter implements ResponseListener {

    /**
     * The fragment whose views this presenter updates; it must be set before any callback runs,
     * since each one dereferences it.
     */
    public ClosedViolationsFragment fragment;

    @Override
    public final void onResponse(int requestIdenifier, Object responseData) {
        // Responses for other request types are ignored; the identifier is matched against the
        // enum ordinal.
        if (requestIdenifier == RequestType.CLOSED_VIOLATIONS.ordinal()) {
            ClosedViolationsModel.PresentationModel presentationModel = new ClosedViolationsModel().new PresentationModel();
            presentationModel.setResponse((ArrayList) ((ClosedViolationsModel.Response) responseData).getClosedViolResponse().getClosedViolationList());
            presentationModel.setClosedViolationListSize(((ClosedViolationsModel.Response) responseData).getClosedViolResponse().getClosedViolationListSize());
            this.fragment.hideProgressDialog();
            ArrayList<ClosedViolationsModel.ClosedViolationList> loadedList = presentationModel.getResponse();
            Integer closedViolationListSize = presentationModel.getClosedViolationListSize();
            // A null list or size counts as 0. With 10 items of 25, 10 < 25, so loading is cleared
            // and paging continues. With 25 of 25, or both null (0 >= 0), the scroll listener is
            // removed.
            if ((loadedList != null ? loadedList.size() : 0) >= (closedViolationListSize != null ? closedViolationListSize.intValue() : 0)) {
                RecyclerView recyclerView = this.fragment.recyclerClosedViolations;
                if (recyclerView == null) {
                    ObjectUtils.throwUninitializedProperty("recyclerClosedViolations");
                    throw null;
                }
                ClosedViolationsScrollListener scrollChangeListener = this.fragment.getAdapter();
                if (scrollChangeListener == null) {
                    ObjectUtils.throwUninitializedProperty("scrollChangeListener");
                    throw null;
                }
                // Removing the listener stops further page requests once all items are in.
                recyclerView.removeOnScrollListener(scrollChangeListener);
            } else {
                // Clearing the loading flag lets the scroll listener ask for the next page.
                this.fragment.setLoading(false);
            }
            // View work is skipped when the fragment is detached, since requireContext throws when
            // no context is attached.
            if (this.fragment.isAdded()) {
                Collection response = presentationModel.getResponse();
                if (!(response == null || response.isEmpty())) {
                    RecyclerView recyclerView2 = this.fragment.recyclerClosedViolations;
                    if (recyclerView2 == null) {
                        ObjectUtils.throwUninitializedProperty("recyclerClosedViolations");
                        throw null;
                    }
                    recyclerView2.setVisibility(View.VISIBLE);
                    TextView textView = this.fragment.txtNoDataFound;
                    if (textView == null) {
                        ObjectUtils.throwUninitializedProperty("txtNoDataFound");
                        throw null;
                    }
                    textView.setVisibility(View.GONE);
                    ArrayList<ClosedViolationsModel.ClosedViolationList> response2 = presentationModel.getResponse();
                    // A new adapter is built from the whole list in this response and replaces any
                    // earlier one.
                    ClosedViolationsAdapter closedViolationsAdapter = new ClosedViolationsAdapter(response2, Objects.requireNonNull(this.fragment.requireContext()), this.fragment);
                    RecyclerView recyclerView3 = this.fragment.recyclerClosedViolations;
                    if (recyclerView3 == null) {
                        ObjectUtils.throwUninitializedProperty("recyclerClosedViolations");
                        throw null;
                    }
                    recyclerView3.setAdapter(closedViolationsAdapter);
                    // Returning here skips the empty-state branch below.
                    return;
                }
                TextView textView2 = this.fragment.txtNoDataFound;
                if (textView2 == null) {
                    ObjectUtils.throwUninitializedProperty("txtNoDataFound");
                    throw null;
                }
                textView2.setVisibility(View.VISIBLE);
                TextView textView3 = this.fragment.txtNoDataFound;
                if (textView3 == null) {
                    ObjectUtils.throwUninitializedProperty("txtNoDataFound");
                    throw null;
                }
                // The message comes from the shared string JSON and falls back to an empty string
                // when that object is not loaded.
                JSONObject jSONObject = StringResources.json;
                String string;
                if (jSONObject == null || (string = jSONObject.optString("no_recent_violations")) == null) {
                    string = "";
                }
                textView3.setText(string);
                RecyclerView recyclerView4 = this.fragment.recyclerClosedViolations;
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
        // Any error only dismisses the dialog; the list and empty-state views keep their current
        // state.
        this.fragment.hideProgressDialog();
    }

    @Override
    public final void onErrorCode(NzError.ErrorResponce errorStatusdata, int requestIdenifier) {
        // For the closed-violations request the dialog is hidden whether or not error details are
        // present; other request ids are ignored.
        if (requestIdenifier == RequestType.CLOSED_VIOLATIONS.ordinal()) {
            ClosedViolationsFragment closedViolationsFragment = this.fragment;
            if (errorStatusdata == null) {
                closedViolationsFragment.hideProgressDialog();
            } else {
                closedViolationsFragment.hideProgressDialog();
            }
        }
    }
}
