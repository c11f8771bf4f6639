package unnamed;

import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel;
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel;
import com.rentatro.njezpass.entities.login.DynamicCacheModel;

/**
 * Presenter of the contact-us screens: sends their requests through the chosen data source (the
 * server, or the local stand-in); every answer goes to the repository (the screen's
 * ServiceRequestHandler).
 */
public final class ServiceRequestPresenter {
    public final ServiceRequestHandler repository;

    public ServiceRequestPresenter(ServiceRequestHandler repository) {
        this.repository = repository;
    }

    /** The drop-down lists of the service request form (topics, sub-topics, statuses). */
    public void loadDynamicCache(DataSource source, DynamicCacheModel.Request request) {
        if (source == DataSource.REMOTE) {
            request.setAction("loadDynamicCache");
            new RemoteLoginRepository(repository).loadDynamicCache(request);
        } else {
            AppLogger.log("loadDynamicCache", "local source, no lists", "ServiceRequestFragment");
        }
    }

    public void getAccountSRList(DataSource source, ServiceRequestModel.Request request) {
        request.setAction("getAccountSRList");
        dataSource(source).getAccountSRList(request);
    }

    public void downloadServiceRequestAttachment(DataSource source, DownloadServiceRequestModel.Request request) {
        request.setAction("downloadSRAttachment");
        dataSource(source).downloadSRAttachment(request);
    }

    private ContactUsApi dataSource(DataSource source) {
        return source == DataSource.REMOTE ? new ServiceRequestController(repository) : new LocalServiceRequestDataSource();
    }
}
