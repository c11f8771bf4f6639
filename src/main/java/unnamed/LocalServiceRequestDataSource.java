/*
 * Each ContactUsApi call writes one fixed AppLogger line and returns without doing anything else.
 */
package unnamed;

import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel;
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel;

import java.util.HashMap;

/**
 * The local stand-in for the contact-us calls: without a server nothing is sent, so each call is
 * only logged.
 */
public final class LocalServiceRequestDataSource implements ContactUsApi {

    /**
     * None of the ten arguments is read, so null names, maps or text pass, and no file listed in
     * fileNames is opened.
     */
    @Override
    public void setRequestData(String name, String email, HashMap fileNames, HashMap mimeTypes, String message, String topic,
                               String reference, String category, String subject, String comments) {
        AppLogger.log("contactUs", "local source, request not sent", "ServiceRequestFragment");
    }

    /**
     * getAccountSRList produces no list, and downloadSRAttachment fetches no file; the requests go
     * unread.
     */
    @Override
    public void getAccountSRList(ServiceRequestModel.Request request) {
        AppLogger.log("getAccountSRList", "local source, no requests", "PreviousRequestsFragment");
    }

    @Override
    public void downloadSRAttachment(DownloadServiceRequestModel.Request request) {
        AppLogger.log("downloadSRAttachment", "local source, no attachment", "PreviousRequestSummaryFragment");
    }
}
