package unnamed;

import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionPDFModel;
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionsModel;

/**
 * The terms screens' server calls: the static page of a terms kind, and a linked PDF.
 */
public interface TermsApi {
    void downloadPdfFile(TermsAndConditionPDFModel.Request request);

    void loadTermsAndConditions(TermsAndConditionsModel.Request request);
}
