package unnamed

import com.rentatro.njezpass.entities.contactus.ContactUsModel
import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel

/**
 * What the contact-us and service-request screens are told by their ServiceRequestHandler: the
 * drop-down lists (dynamic cache) arrived, the previous requests (or none), a submitted request's
 * number, a downloaded attachment. The cache callback is named onDataLoaded or
 * onDynamicCacheLoaded; they are one callback.
 */
interface ServiceRequestCallbacks {
    fun onDataLoaded()
    fun onDynamicCacheLoaded() = onDataLoaded()
    fun onServiceRequestModelLoaded(model: ServiceRequestModel.PresentationModel)
    fun onContactUsModelLoaded(model: ContactUsModel.PresentationModel)
    fun onDownloadModelLoaded(model: DownloadServiceRequestModel.PresentationModel)
    fun onEmptyState()
}
