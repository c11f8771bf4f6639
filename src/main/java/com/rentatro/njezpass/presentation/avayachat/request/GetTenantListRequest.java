/*
 * Builds a GET request for the tenant list and, when RoboSpice runs it, fetches the JSON body and
 * maps it into a ResponseMessage. The constructor must run first, because it turns the relative
 * path in targetUrl into a full URL from ServerConfig.url(domain). loadDataFromNetwork then
 * installs a TLS socket factory, reads the whole response body into a string and hands it to
 * Jackson. Network errors and parse errors are not handled here; they propagate to the caller.
 */
package com.rentatro.njezpass.presentation.avayachat.request;

import android.net.Uri;

import com.rentatro.njezpass.presentation.avayachat.models.ResponseMessage;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;

import unnamed.ErrorReporter;
import unnamed.ServerConfig;

/**
 * Request that loads the tenant list from the CS portal.
 */

public class GetTenantListRequest extends SpiceRequest<ResponseMessage> {

	/**
	 * Holds only the relative path until the constructor runs; after that it holds the base URL
	 * for the domain followed by this path.
	 */
	private String targetUrl = "/csportal/v1/gettenantlist";

	public GetTenantListRequest(String domain) {
		super(ResponseMessage.class);
		// A null domain is reported first, then construction stops, because throw null raises a
		// NullPointerException.
		if (domain == null) {
			ErrorReporter.report();
			throw null;
		}
		StringBuilder b = new StringBuilder(ServerConfig.url(domain));
		b.append(targetUrl);
		targetUrl = b.toString();
	}

	@Override
	public ResponseMessage loadDataFromNetwork()
			throws IOException, KeyManagementException, NoSuchAlgorithmException {

		SSLContext sslcontext = SSLContext.getInstance("TLS");
		// Default trust managers, so server certificates are verified
		sslcontext.init(null, null, new SecureRandom());
		// This replaces the default factory for every later HttpsURLConnection in the process, not
		// just for this request.
		HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());

		URL url = new URL(targetUrl);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("GET");
		connection.setRequestProperty("Accept", "application/json");
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		String subURL = Uri.parse(targetUrl).buildUpon().build().toString();

		url = new URL(subURL);
		connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("GET");
		connection.setRequestProperty("Accept", "application/json");
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		String response;
		try {
			// For an error status of 400 or higher, HttpURLConnection throws an IOException here,
			// so the error reaches the caller before any parsing.
			InputStream inputStream = connection.getInputStream();
			try {
				response = IOUtils.toString(inputStream);
			} finally {
				IOUtils.closeQuietly(inputStream);
			}
		} finally {
			// This runs in finally, so the connection is released even when the read fails.
			connection.disconnect();
		}

		ObjectMapper jsonMapper = new ObjectMapper();
		ResponseMessage responseObjects = null;
		// Parse and mapping failures are printed and then propagated to the caller.
		try {
			// Jackson matches the JSON keys to the "success", "data" and "message" properties of
			// ResponseMessage; with default settings an unknown key fails with a
			// JsonMappingException.
			responseObjects = jsonMapper.readValue(response, ResponseMessage.class);
		} catch (JsonParseException e) {

			// JsonParseException and JsonMappingException are both subclasses of IOException, so
			// they must be caught before the IOException clause.
			e.printStackTrace();
			throw e;
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		// The ResponseMessage mapped from the body.
		return responseObjects;
	}

}
