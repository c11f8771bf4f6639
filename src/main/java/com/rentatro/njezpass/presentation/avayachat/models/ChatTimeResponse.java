package com.rentatro.njezpass.presentation.avayachat.models;

/**
 * Reply of the chat-enablement servlet: "message" says whether live chat is open now
 * ("enableChat") or not ("holiday", "afterHours", "block").
 */
public class ChatTimeResponse {

	private String message;

	public final String getMessage() {
		return this.message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}
}
