/*
 * Sends the toll tag requests and routes their replies. Each request method calls
 * invokeWithRequest with an action name, a RequestType tag and this object as the listener.
 * Replies come back to onResult, which passes a success or failure to the ResponseListener in
 * repository along with the same request type. Thrown errors go to onError.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.tags.OutStandingTagsCountModel;
import com.rentatro.njezpass.entities.tags.RequestSuppliesModel;
import com.rentatro.njezpass.entities.tags.RequestTagModel;
import com.rentatro.njezpass.entities.tags.TagsModel;
import com.rentatro.njezpass.entities.tags.VerifyLostStolenTagModel;

import java.util.logging.Logger;

public final class TagsPresenter extends ApiClientBase implements TagRequestCallbacks, ResultErrorListener {
   public ResponseListener repository;

   @Override
   public final void fetchTags(TagsModel.Request request) {
      // The RequestType passed here is what onResult later receives as requestType, so callers can
      // tell the replies apart.
      invokeWithRequest("getTransponderList", request, RequestType.TAGS, this);
   }

   @Override
   public final void requestSupplies(RequestSuppliesModel.Request request) {
      invokeWithRequest("tollTagSupplier", request, RequestType.REQUEST_SUPPLIES, this);
   }

   @Override
   public final void requestTag(RequestTagModel.Request requestTagRequest) {
      invokeWithRequest("orderTollTag", requestTagRequest, RequestType.REQUEST_TAG, this);
   }

   @Override
   public final void verifyLostStolenTag(VerifyLostStolenTagModel.Request request) {
      invokeWithRequest("updateTollTag", request, RequestType.VERIFY_LOST_STOLEN, this);
   }

   @Override
   public final void getOutStandingTransponderList(OutStandingTagsCountModel.Request request) {
      invokeWithRequest("getOutStandingTransponderList", request, RequestType.OUTSTANDING_TAG, this);
   }

   @Override
   public final void requestReplacementTag(RequestTagModel.Request request) {
      invokeWithRequest("orderTollTagVerification", request, RequestType.REQUEST_TAG_VERIFICATION, this);
   }

   @Override
   public final void onResult(ApiResponse apiResponse, int requestType) {
      ResponseListener callback = this.repository;
      if (apiResponse.raw.isSuccessful) {
         ViewUtils.logInfo(TagsPresenter.class, "tags success..");
         Object body = apiResponse.body;
         BaseModel.BaseResponse response = (BaseModel.BaseResponse) body;
         // A successful HTTP reply can still carry an error status code. Only codes accepted by
         // isIgnorableCode count as success. The body is cast to BaseResponse, so every reply body
         // must extend it.
         if (!ErrorUtils.isIgnorableCode(response.getStatusCode())) {
            ErrorUtils.notifyErrorResponse(response, requestType, callback);
            return;
         }

         // When no listener is set, the successful result is dropped without notice.
         if (callback != null) {
            callback.onSuccess(requestType, body);
            return;
         }
      } else {
         // The failure is logged and turned into an error response object before the listener, if
         // set, is told.
         NzError.ErrorResponce errorResponce = ViewUtils.logFailure("tags fail..", apiResponse, Logger.getLogger(RemoteAccountActivityRepository.class.getName()), apiResponse);
         if (callback != null) {
            callback.onFailure(errorResponce, requestType);
         }
      }
   }

   @Override
   public final void onError(Throwable throwable) {
      ErrorUtils.handleError(this.repository, throwable);
   }
}
