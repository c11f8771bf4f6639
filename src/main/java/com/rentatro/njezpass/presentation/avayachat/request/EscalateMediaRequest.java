package com.rentatro.njezpass.presentation.avayachat.request;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.octo.android.robospice.request.SpiceRequest;
import com.rentatro.njezpass.presentation.avayachat.models.EscalateMessage;
import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Request that asks the CS portal to open a live chat ("/csportal/v1/escalatemedia" under the
 * given chat host): POSTs the escalation message as JSON; on success the reply's data holds the
 * "callHandle" and "type" the chat session is started with.
 */
public class EscalateMediaRequest extends SpiceRequest<ResponseMessage> {

	private final String targetUrl;
	private final EscalateMessage message;

	public EscalateMediaRequest(String domain, EscalateMessage message) {
		super(ResponseMessage.class);
		this.targetUrl = domain + "/csportal/v1/escalatemedia";
		this.message = message;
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
			out.write(jsonMapper.writeValueAsString(message).getBytes(StandardCharsets.UTF_8));
			out.close();
			InputStream inputStream = connection.getInputStream();
			return jsonMapper.readValue(IOUtils.toString(inputStream), ResponseMessage.class);
		} finally {
			connection.disconnect();
		}
	}
}
