/*
 * Wraps one chat event: call id, event name, phrase, URL parameters and a nested ChatUserData,
 * read and written as JSON under the keys in its annotations. The nested message can be set as an
 * object or as JSON text that is parsed immediately. toString serializes the whole object, nested
 * message included.
 */
package com.rentatro.njezpass.presentation.avayachat.models;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ChatMessageData implements Serializable {
    private static final long serialVersionUID = 1;
    @JsonProperty("callid")
    private String mcallid;
    @JsonProperty("chatmesg")
    private ChatUserData chatmesg;
    @JsonProperty("event")
    private String mevent;
    @JsonProperty("phrase")
    private String mphrase;
    @JsonProperty("urlparams")
    private String murlparams;

    /**
     * Starts every field non-null, with empty strings and a fresh ChatUserData, so a new instance
     * can be read or serialized without null checks.
     */
    public ChatMessageData() {
        super();
        this.chatmesg = new ChatUserData();
        this.mcallid = "";
        this.mevent = "";
        this.murlparams = "";
        this.mphrase = "";
    }

    public String getCallid() {
        return this.mcallid;
    }

    public ChatUserData getChatmesg() {
        return this.chatmesg;
    }

    public String getEvent() {
        return this.mevent;
    }

    public String getPhrase() {
        return this.mphrase;
    }

    public String getUrlparams() {
        return this.murlparams;
    }

    public void setCallid(String value) {
        this.mcallid = value;
    }

    // parses the chat message from its JSON text; null when it cannot be read
    @JsonIgnore
    public void setChatmesg(String value) {
        ChatUserData data;
        try {
            // A new ObjectMapper is used on each call. Any parse or mapping failure replaces the
            // default nested message with null, so callers of getChatmesg must handle null after
            // this setter.
            data = new ObjectMapper().readValue(value, ChatUserData.class);
        }
        catch(JsonParseException unused_ex) {
            data = null;
        }
        catch(JsonMappingException unused_ex) {
            data = null;
        }
        catch(IOException unused_ex) {
            data = null;
        }
        this.chatmesg = data;
    }

    public void setChatmesg(ChatUserData value) {
        this.chatmesg = value;
    }

    public void setEvent(String value) {
        this.mevent = value;
    }

    public void setPhrase(String value) {
        this.mphrase = value;
    }

    public void setUrlparams(String value) {
        this.murlparams = value;
    }

    /**
     * Errors are printed and the text written so far, possibly empty, is returned.
     */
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
