/*
 * Bundles contact and routing details as one Jackson bean: address, display and agent names, call
 * handle and type, media type, phone and fax numbers, subject and question, transcript flag,
 * free-form values and optional callback data. Each field maps to the lowercase key in its
 * annotation, and CallbackData is written as a nested object. toString produces that JSON.
 */
package com.rentatro.njezpass.presentation.avayachat.models;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.annotation.JsonProperty;

public class EscalateMessage implements Serializable {
    /**
     * Both enums serialize by constant name, so JSON must use these exact spellings, case
     * included, such as "ChatAndCallback".
     */
    public enum callType {chatter, joinus};
    public enum mediaType {LiveChat, Email, ChatAndCallback, Callback, VoipChat, Fax};
    private static final long serialVersionUID = 1;
    @JsonProperty("aicaddress")
    private String aicaddress;
    @JsonProperty("agentname")
    private String agentname;
    @JsonProperty("callbackdata")
    private CallbackData callbackdata;
    @JsonProperty("callhandle")
    private String callhandle;
    @JsonProperty("calltype")
    private callType calltype;
    @JsonProperty("displayname")
    private String displayname;
    /**
     * Free-form string pairs written as a JSON object; null unless set, since nothing here fills
     * it.
     */
    @JsonProperty("eduvalues")
    private Map<String, String> eduValues;
    /**
     * The field is faxno but the JSON key is "fax"; likewise phoneno is written as "phone".
     */
    @JsonProperty("fax")
    private String faxno;
    /**
     * Field media is written as "mediatype" and accessed through getMediatype and setMediatype.
     */
    @JsonProperty("mediatype")
    private mediaType media;
    @JsonProperty("phone")
    private String phoneno;
    @JsonProperty("prefresponsemethod")
    private String prefresponsemethod;
    /**
     * Accessed through getEscalatequestion and setEscalatequestion rather than names matching the
     * field.
     */
    @JsonProperty("question")
    private String question;
    @JsonProperty("sendemailto")
    private String sendemailto;
    /**
     * A primitive, so it is false until set and never null.
     */
    @JsonProperty("sendtranscript")
    private boolean sendtranscript;
    @JsonProperty("subject")
    private String subject;

    public final String getAICaddress() {
        return this.aicaddress;
    }

    public final String getAgentname() {
        return this.agentname;
    }

    public final CallbackData getCallbackdata() {
        return this.callbackdata;
    }

    public String getCallhandle() {
        return this.callhandle;
    }

    public callType getCalltype() {
        return this.calltype;
    }

    public final String getDisplayname() {
        return this.displayname;
    }

    public final Map<String, String> getEduValues() {
        return this.eduValues;
    }

    public final String getEscalatequestion() {
        return this.question;
    }

    public final String getFaxno() {
        return this.faxno;
    }

    public final mediaType getMediatype() {
        return this.media;
    }

    public final String getPhoneno() {
        return this.phoneno;
    }

    public final String getPrefresponsemethod() {
        return this.prefresponsemethod;
    }

    public final String getSendemailto() {
        return this.sendemailto;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final boolean isSendtranscript() {
        return this.sendtranscript;
    }

    public final void setAICaddress(String aicaddress) {
        this.aicaddress = aicaddress;
    }

    public final void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public final void setCallbackdata(CallbackData callbackdata) {
        this.callbackdata = callbackdata;
    }

    public void setCallhandle(String callhandle) {
        this.callhandle = callhandle;
    }

    public void setCalltype(callType callType) {
        this.calltype = callType;
    }

    public final void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public final void setEduValues(Map<String, String> values) {
        this.eduValues = values;
    }

    public final void setEscalatequestion(String question) {
        this.question = question;
    }

    public final void setFaxno(String faxno) {
        this.faxno = faxno;
    }

    public final void setMediatype(mediaType mediaType) {
        this.media = mediaType;
    }

    public final void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public final void setPrefresponsemethod(String prefresponsemethod) {
        this.prefresponsemethod = prefresponsemethod;
    }

    public final void setSendemailto(String sendemailto) {
        this.sendemailto = sendemailto;
    }

    public final void setSendtranscript(boolean sendtranscript) {
        this.sendtranscript = sendtranscript;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Serializes with a fresh ObjectMapper, which under default settings writes unset object
     * fields as JSON null. On failure the stack trace is printed and the partial text is returned.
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
        catch (JsonMappingException e2) {
            e2.printStackTrace();
        }
        catch (IOException e3) {
            e3.printStackTrace();
        }
        return w.toString();
    }
}
