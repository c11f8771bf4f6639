/*
 * Routes the results of the terms-and-conditions and PDF requests to the fragment that asked for
 * them. onResponse tells the two requests apart by comparing the request id with RequestType
 * ordinals. It wraps the response in the matching presentation model, hides the progress dialog
 * and hands the model to the fragment; other ids are ignored. Failures hide the progress dialog
 * and pass the error to the hosting activity for display, when one is attached.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionPDFModel;
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionsModel;

public final class TermsCallback implements ResponseListener {

    public TermsAndConditionsBaseFragment view;

    public TermsCallback(TermsAndConditionsBaseFragment view) {
        this.view = view;
    }

    @Override
    public final void onResponse(int requestId, Object response) {
        TermsCallback viewCallback = this;
        TermsAndConditionsBaseFragment baseView = viewCallback.view;
        // The response must be the Response type of the model matching this id; getClass() throws
        // on a null response before the cast.
        if (requestId == RequestType.TERMS_AND_CONDITIONS.ordinal()) {
            TermsAndConditionsModel.PresentationModel presentationModel = new TermsAndConditionsModel.PresentationModel();
            response.getClass();
            presentationModel.setTermsData((TermsAndConditionsModel.Response) response);
            // The dialog is hidden before the fragment receives the data, in both branches.
            baseView.hideProgressDialog();
            baseView.onTermsLoaded(presentationModel);
        } else if (requestId == RequestType.DOWNLOAD_PDF_FILE.ordinal()) {
            TermsAndConditionPDFModel.PresentationModel presentationModel2 = new TermsAndConditionPDFModel.PresentationModel();
            response.getClass();
            presentationModel2.setResponse(((TermsAndConditionPDFModel.Response) response).getResponse());
            baseView.hideProgressDialog();
            baseView.onPdfLoaded(presentationModel2);
        }
    }

    @Override
    public final void onFailure(NzError.ErrorResponce errorResponse) {
        BaseFragment baseView = this.view;
        baseView.hideProgressDialog();
        // With no attached activity, the error is dropped after the dialog is hidden.
        CsBaseActivity csBaseActivity = baseView.getMActivity();
        if (csBaseActivity != null) {
            csBaseActivity.showErrorResponse(errorResponse);
        }
    }


    @Override
    public final void onErrorWithCode(NzError.ErrorResponce errorResponse, int requestType) {
        BaseFragment view_arg = this.view;

        // For each known id, both branches behave the same and pass null or the error through
        // unchanged. Ids other than the two known requests leave the progress dialog showing.
        if (requestType == RequestType.TERMS_AND_CONDITIONS.ordinal()) {
            if (errorResponse == null) {
                view_arg.hideProgressDialog();
                CsBaseActivity csBaseActivity = view_arg.getMActivity();
                if (csBaseActivity != null) {
                    csBaseActivity.showErrorResponse(null);
                }
            } else {
                view_arg.hideProgressDialog();
                CsBaseActivity csBaseActivity = view_arg.getMActivity();
                if (csBaseActivity != null) {
                    csBaseActivity.showErrorResponse(errorResponse);
                }
            }
        } else if (requestType == RequestType.DOWNLOAD_PDF_FILE.ordinal()) {
            if (errorResponse == null) {
                view_arg.hideProgressDialog();
                CsBaseActivity csBaseActivity = view_arg.getMActivity();
                if (csBaseActivity != null) {
                    csBaseActivity.showErrorResponse(null);
                }
            } else {
                view_arg.hideProgressDialog();
                CsBaseActivity csBaseActivity = view_arg.getMActivity();
                if (csBaseActivity != null) {
                    csBaseActivity.showErrorResponse(errorResponse);
                }
            }
        }
    }
}
