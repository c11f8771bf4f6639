/*
 * Passes network callbacks to a StatementDownloadFragment, chosen by request tag. A statement-list
 * result or a download result is wrapped in its presentation model, and the fragment is updated
 * after the progress dialog is hidden. Errors hide the progress dialog and show the error through
 * the host activity when getMActivity returns one.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.statements.DownLoadStatementModel;
import com.rentatro.njezpass.entities.statements.GetStatementsModel;

import java.util.ArrayList;
import java.util.Objects;

public final class StatementResponseHandler implements ResponseListener {

    /**
     * Must be set before any callback arrives, because every method dereferences it without a null
     * check.
     */
    public StatementDownloadFragment view;


    @Override
    public void onSuccess(int tag, Object result) {
        // Tags are compared with RequestType ordinals; a tag that matches neither branch is
        // ignored and the progress dialog stays visible.
        if (tag == RequestType.STATEMENTVIEW.ordinal()) {
            // The presentation model is an inner class, so it needs an enclosing
            // GetStatementsModel instance.
            GetStatementsModel.PresentationModel p = new GetStatementsModel().new PresentationModel();
            // A null result throws here, before any UI change, so the progress dialog is not
            // hidden.
            Objects.requireNonNull(result);
            GetStatementsModel.StatementResponse st = ((GetStatementsModel.Response) result).getStatementResponse();
            // A missing statement response gives the presentation model a null list rather than an
            // empty one.
            p.setStatementsList((ArrayList) (st != null ? st.getStatementList() : null));
            view.hideProgressDialog();
            view.onStatementsLoaded(p);
        } else if (tag == RequestType.DOWNLOAD_STATEMENT.ordinal()) {

            DownLoadStatementModel.PresentationModel p = new DownLoadStatementModel.PresentationModel();
            Objects.requireNonNull(result);
            p.setResponse(((DownLoadStatementModel.Response) result).getResponse());
            view.hideProgressDialog();
            view.onDownloadLoaded(p);
        }
    }

    @Override
    public void onError(NzError.ErrorResponce responce) {
        view.hideProgressDialog();
        // A generic error is reported to the fragment as an empty download, whichever request
        // failed.
        view.onDownloadEmpty();
        CsBaseActivity baseActivity = view.getMActivity();
        // The error is not shown when the fragment returns no activity.
        if (baseActivity != null)
            baseActivity.showErrorResponse(responce);

    }

    @Override
    public void onErrorCode(NzError.ErrorResponce responce, int callingId) {
        // The null and non-null branches act the same way and pass the response on unchanged. A
        // failed list request also marks the download as empty.
        if (callingId == RequestType.STATEMENTVIEW.ordinal()) {
            if (null == responce) {
                view.hideProgressDialog();
                view.onDownloadEmpty();
                CsBaseActivity baseActivity = view.getMActivity();
                if (baseActivity != null)
                    baseActivity.showErrorResponse(null);
            } else {

                view.hideProgressDialog();
                view.onDownloadEmpty();
                CsBaseActivity baseActivity = view.getMActivity();
                if (baseActivity != null)
                    baseActivity.showErrorResponse(responce);
            }

        } else if (callingId == RequestType.DOWNLOAD_STATEMENT.ordinal()) {
            // A failed download request only hides the progress dialog and reports the error;
            // onDownloadEmpty is not called. Any other callingId does nothing.
            if (null == responce) {
                view.hideProgressDialog();
                CsBaseActivity baseActivity = view.getMActivity();
                if (baseActivity != null)
                    baseActivity.showErrorResponse(null);
            } else {
                view.hideProgressDialog();
                CsBaseActivity baseActivity = view.getMActivity();
                if (baseActivity != null)
                    baseActivity.showErrorResponse(responce);
            }


        }
    }

}
