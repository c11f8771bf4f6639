/*
 * Holds a chat login's tenant, username, password, language and role as a Jackson bean whose
 * fields map to the lowercase JSON keys in their annotations; toString renders the object as that
 * JSON.
 */
package com.rentatro.njezpass.presentation.avayachat.models;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.StringWriter;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AICUser {
    @JsonProperty("tenant")
    private String tenant;
    @JsonProperty("username")
    private String username;

    @JsonProperty("password")
    private String password;
    @JsonProperty("language")
    private String language;
    private static final long serialVersionUID = 1L;
    /**
     * Jackson writes the role by constant name, so userrole appears as "guest" or "customer"; any
     * other string fails to read.
     */
    public enum userRole {guest, customer};
    @JsonProperty("userrole")
    private AICUser.userRole userrole;


    public final String getLanguage() {
        return this.language;
    }

    public String getPassword() {
        return this.password;
    }

    public final String getTenant() {
        return this.tenant;
    }

    public final String getUsername() {
        return this.username;
    }
    public final AICUser.userRole getUserrole() {
        return this.userrole;
    }


    public final void setLanguage(String s) {
        this.language = s;
    }

    public void setPassword(String s) {
        this.password = s;
    }

    public final void setTenant(String s) {
        this.tenant = s;
    }

    public final void setUsername(String s) {
        this.username = s;
    }

    public final void setUserrole(AICUser.userRole userrole) {
        this.userrole = userrole;
    }

    /**
     * Uses a new ObjectMapper on each call. A serialization error is printed and whatever was
     * written before it, possibly nothing, is returned, so these checked exceptions never reach
     * the caller.
     */
    public String toString() {
        StringWriter w = new StringWriter();
        ObjectMapper mapper = new ObjectMapper();
        try {
            mapper.writeValue(w, this);
        } catch(JsonGenerationException e) {
            e.printStackTrace();
        } catch(JsonMappingException e2) {
            e2.printStackTrace();
        } catch(IOException e3) {
            e3.printStackTrace();
        }
        return w.toString();
    }
}
