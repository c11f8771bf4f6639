/*
 * Carries callback scheduling details as plain strings under the lowercase JSON keys in its
 * annotations; EscalateMessage nests it under "callbackdata".
 */
package com.rentatro.njezpass.presentation.avayachat.models;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * No field is parsed or checked, so area code, number, date-time and time zone keep whatever text
 * they are given, and unset ones stay null.
 */
public class CallbackData implements Serializable {
    private static final long serialVersionUID = 1;
    @JsonProperty("areacode")
    private String areaCode;
    @JsonProperty("callbacknumber")
    private String callbackNumber;
    @JsonProperty("countrycode")
    private String countryCode;
    @JsonProperty("scheduledatetime")
    private String scheduleDateTime;
    @JsonProperty("timezone")
    private String timeZone;

    public final String getAreaCode() {
        return areaCode;
    }

    public final String getCallbackNumber() {
        return callbackNumber;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    /**
     * Schedule and time zone are separate strings; nothing here combines them into an instant.
     */
    public final String getScheduleDateTime() {
        return scheduleDateTime;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public final void setCallbackNumber(String callbackNumber) {
        this.callbackNumber = callbackNumber;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setScheduleDateTime(String scheduleDateTime) {
        this.scheduleDateTime = scheduleDateTime;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
