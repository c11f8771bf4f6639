package unnamed;

import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

/**
 * What the Application holds for the signed-in session, as screens read it from their activity: the
 * profile (read as profile, profileModel or presentationModel) and the invoice details. A snapshot taken when the activity is asked.
 */
public final class SessionPresentations {
    public final ProfileModel.PresentationModel profile;
    public final ProfileModel.PresentationModel profileModel;
    public final ProfileModel.PresentationModel presentationModel;
    public final GetInvoiceDetailsModel.PresentationModel invoiceDetailsModel;

    public SessionPresentations(NJEZPassApplication application) {
        this.profile = application.getProfilePresentation();
        this.profileModel = profile;
        this.presentationModel = profile;
        this.invoiceDetailsModel = application.getInvoiceDetailsPresentation();
    }
}
