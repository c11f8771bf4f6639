/*
 * Models a single chat line: sender type, sender name, message text, optional url and a timestamp
 * string, mapped to JSON keys by its annotations. ChatArrayAdapter picks layout, colors and time
 * formatting from userType, and shows url when message is empty.
 */
package com.rentatro.njezpass.presentation.avayachat.models;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ChatUserData implements Serializable {
    /**
     * Jackson reads and writes these by constant name, so the JSON userType must be exactly agent,
     * caller, system, av or defaultChat.
     */
    public enum USERTYPE {
        agent,
        caller,
        system,
        av,
        defaultChat;

    }

    private static final long serialVersionUID = 1;
    /**
     * Epoch milliseconds as text for the adapter's formatted rows; defaultChat rows show it
     * verbatim.
     */
    @JsonProperty("datetime")
    private String dateTimeStamp;
    @JsonProperty("message")
    private String message;
    @JsonProperty("url")
    private String url;
    @JsonProperty("userName")
    private String userName;
    @JsonProperty("userType")
    private USERTYPE userType;

    /**
     * A default instance is a system entry with empty strings; with neither message nor url, the
     * adapter hides its bubble.
     */
    public ChatUserData() {
        super();
        this.userType = USERTYPE.system;
        this.userName = "";
        this.message = "";
        this.url = "";
        this.dateTimeStamp = "";
    }

    public String getDateTimeStamp() {
        return this.dateTimeStamp;
    }

    public String getMessage() {
        return this.message;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserName() {
        return this.userName;
    }

    public USERTYPE getUserType() {
        return this.userType;
    }

    public void setDateTimeStamp(String value) {
        this.dateTimeStamp = value;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public void setUserType(USERTYPE value) {
        this.userType = value;
    }

    public String toString() {
        StringWriter w = new StringWriter();
        ObjectMapper mapper = new ObjectMapper();
        try {
            mapper.writeValue(w, this);
        }
        catch(JsonGenerationException e) {
            e.printStackTrace();
        }
        catch(JsonMappingException e2) {
            e2.printStackTrace();
        }
        catch(IOException e3) {
            e3.printStackTrace();
        }
        return w.toString();
    }
}
