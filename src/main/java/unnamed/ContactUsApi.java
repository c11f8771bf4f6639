package unnamed;

import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel;
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel;

import java.util.HashMap;

/**
 * The contact-us screens' server calls: submit a service request (its attachments are uploaded
 * first), list the previous requests, download a request's attachment.
 */
public interface ContactUsApi {
    void setRequestData(String name, String email, HashMap fileNames, HashMap mimeTypes, String message, String topic,
                        String reference, String category, String subject, String comments);

    void getAccountSRList(ServiceRequestModel.Request request);

    void downloadSRAttachment(DownloadServiceRequestModel.Request request);
}
