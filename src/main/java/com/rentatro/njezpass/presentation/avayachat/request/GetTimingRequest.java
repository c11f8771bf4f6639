package com.rentatro.njezpass.presentation.avayachat.request;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.octo.android.robospice.request.SpiceRequest;
import com.rentatro.njezpass.presentation.avayachat.models.ChatTimeResponse;

import org.apache.commons.io.IOUtils;

import unnamed.ServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Request that asks the chat-enablement servlet whether live chat is open for the account
 * (GET of the given URL, which carries "loggedInUser"); the reply's message is one of
 * "enableChat", "holiday", "afterHours" or "block".
 */
public class GetTimingRequest extends SpiceRequest<ChatTimeResponse> {

	private final String targetUrl;

	/** The account number is already part of the URL's "loggedInUser" parameter. */
	public GetTimingRequest(String url, String accountNumber) {
		super(ChatTimeResponse.class);
		this.targetUrl = ServerConfig.url(url);
	}

	@Override
	public ChatTimeResponse loadDataFromNetwork() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(targetUrl).openConnection();
		connection.setRequestMethod("GET");
		connection.setRequestProperty("Accept", "application/json");
		try {
			InputStream inputStream = connection.getInputStream();
			return new ObjectMapper().readValue(IOUtils.toString(inputStream), ChatTimeResponse.class);
		} finally {
			connection.disconnect();
		}
	}
}
