package com.rentatro.njezpass.presentation.avayachat.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Response message returned by the server.
 */
public class ResponseMessage implements Serializable {

	/**
	 * Serialized under the JSON key "success"; stays false unless the payload or a setter sets it.
	 */
	@JsonProperty(value = "success")
	private boolean state = false;

	/**
	 * Starts as an empty map, so an instance built with the no-argument constructor never returns
	 * null from getMapdata.
	 */
	@JsonProperty(value = "data")
	private Map<String, ? extends Object> data = new HashMap<String, Object>();

	@JsonProperty(value = "message")
	private String message = "";

	public ResponseMessage(){
		super();

	}

	public ResponseMessage(boolean state, String message, Map<String, String> data) {
		this.state = state;
		this.message = message;
		// The caller's map is stored by reference, replacing the empty default.
		this.data = data;
	}

	/**
	 * @return the data
	 */
	public Map<String, ? extends Object> getMapdata() {
		return this.data;
	}

	/**
	 * @param data the data to set
	 */
	public void setMapdata(Map<String, ? extends Object> data) {
		this.data = data;
	}

	/**
	 * @return the message
	 */
	public final String getMessage() {
		return this.message;
	}

	/**
	 * @param message the message to set
	 */
	public final void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the state
	 */
	public final boolean isState() {
		return this.state;
	}

	/**
	 * @param state the state to set
	 */
	public final void setState(boolean state) {
		this.state = state;
	}

	/**
	 * The serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

}
