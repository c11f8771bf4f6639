package com.rentatro.njezpass.presentation.avayachat.request;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.octo.android.robospice.request.SpiceRequest;
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Request that logs the current chat user out of the CS portal ("/csportal/v1/logout" under the
 * given chat host); the reply's success flag tells whether the session was closed.
 */
public class LogoutRequest extends SpiceRequest<ResponseMessage> {

	private final String targetUrl;

	public LogoutRequest(String domain) {
		super(ResponseMessage.class);
		this.targetUrl = domain + "/csportal/v1/logout";
	}

	@Override
	public ResponseMessage loadDataFromNetwork() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(targetUrl).openConnection();
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Accept", "application/json");
		try {
			InputStream inputStream = connection.getInputStream();
			return new ObjectMapper().readValue(IOUtils.toString(inputStream), ResponseMessage.class);
		} finally {
			connection.disconnect();
		}
	}
}
