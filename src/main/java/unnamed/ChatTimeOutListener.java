/*
 * Single callback that hands a chat time-out request model to its implementer.
 */
package unnamed;

import com.rentatro.njezpass.entities.chattimeoutsession.ChatTimeOutModel;

public interface ChatTimeOutListener
{
    void onChatTimeOut(ChatTimeOutModel.Request request);
}
