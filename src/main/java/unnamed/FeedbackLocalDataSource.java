/*
 * Implements FeedbackApi with methods that do nothing, so both feedback requests are accepted and
 * dropped.
 */
package unnamed;

import com.rentatro.njezpass.entities.feedback.FeedbackModel;

public final class FeedbackLocalDataSource implements FeedbackApi
{
   @Override
   public void requestFeedback(FeedbackModel.Request request)
   {
   }

   @Override
   public void requestGuestMoreFeedback(FeedbackModel.GuestMoreRequest request)
   {
   }
}
