/*
 * Runnable that makes one call on a chat service with stored text, the call chosen by a mode fixed
 * at construction.
 */
package unnamed;

import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService;

public final class ChatServiceTask implements Runnable {
    public final int mode;
    public final CSPortalChatService service;
    public final String text;

    public ChatServiceTask(CSPortalChatService chatService, String text, int i) {
        this.mode = i;
        this.service = chatService;
        this.text = text;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.text;
        CSPortalChatService chatService = this.service;
        // Only mode 0 sends a typing status; any other value, for example 1 or -3, sends the text
        // as a chat message.
        switch (i) {
            case 0:
                chatService.sendTypingStatus(str);
                return;
            default:
                chatService.sendChat(str);
                return;
        }
    }
}
