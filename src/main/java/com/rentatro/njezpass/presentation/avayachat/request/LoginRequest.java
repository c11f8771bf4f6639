package com.rentatro.njezpass.presentation.avayachat.request;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.octo.android.robospice.request.SpiceRequest;
import com.rentatro.njezpass.presentation.avayachat.models.AICUser;
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Request that logs a chat user (a guest of the default tenant) in to the CS portal: POSTs the
 * user as JSON to the full login URL and maps the reply to a ResponseMessage.
 */
public class LoginRequest extends SpiceRequest<ResponseMessage> {

	private final String targetUrl;
	private final AICUser user;

	public LoginRequest(String url, AICUser user) {
		super(ResponseMessage.class);
		this.targetUrl = url;
		this.user = user;
	}

	@Override
	public ResponseMessage loadDataFromNetwork() throws IOException {
		ObjectMapper jsonMapper = new ObjectMapper();
		HttpURLConnection connection = (HttpURLConnection) new URL(targetUrl).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Accept", "application/json");
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		try {
			OutputStream out = connection.getOutputStream();
			out.write(jsonMapper.writeValueAsString(user).getBytes(StandardCharsets.UTF_8));
			out.close();
			// Connection and HTTP errors surface here as IOException and reach onRequestFailure.
			InputStream inputStream = connection.getInputStream();
			return jsonMapper.readValue(IOUtils.toString(inputStream), ResponseMessage.class);
		} finally {
			connection.disconnect();
		}
	}
}
