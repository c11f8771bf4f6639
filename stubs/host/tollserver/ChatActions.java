package tollserver;

import com.google.gson.JsonObject;

/** The toll-server action of the live chat: the chat screen extends the app's session while it is open. */
final class ChatActions {

    private ChatActions() {
    }

    /** Answers with the session's serviceId while the session lasts; a session that is over stays over. */
    static JsonObject extendSession(TollState state, JsonObject body) {
        if (state.sessionAccount(body) == null) {
            return TollState.error("1003", state.data.getAsJsonObject("messages").get("noSession").getAsString());
        }
        JsonObject extended = new JsonObject();
        extended.addProperty("serviceId", TollState.text(body, "serviceId"));
        JsonObject reply = TollState.ok();
        reply.add("chatTimeOutResponse", extended);
        return reply;
    }
}
