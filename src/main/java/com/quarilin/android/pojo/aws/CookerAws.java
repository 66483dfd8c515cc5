/*
 * Jackson model for a cooker record holding a user id, cooker id and secret. Unknown JSON
 * properties are ignored on read and null fields are left out on write. The ids use the JSON names
 * "userID" and "cookerID"; the secret uses the default property name "secret".
 */
package com.quarilin.android.pojo.aws;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSetter;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CookerAws {
	
	private String userId;
	private String cookerId;
	private String secret;
	
	
	public CookerAws(String userId, String cookerId, String secret) {
		this.userId = userId;
		this.cookerId = cookerId;
		this.secret = secret;
	}
	
	/**
	 * The getter and setter both carry "userID", so reading and writing use the same JSON key.
	 */
	@JsonGetter("userID")
	public String getUserId() {
		return userId;
	}
	
	@JsonSetter("userID")
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	@JsonGetter("cookerID")
	public String getCookerId() {
		return cookerId;
	}
	
	@JsonSetter("cookerID")
	public void setCookerId(String cookerId) {
		this.cookerId = cookerId;
	}
	
	public String getSecret() {
		return secret;
	}
	public void setSecret(String secret) {
		this.secret = secret;
	}

    @Override
    public String toString() {
        // The output includes the secret value as well as both ids.
        return "CookerAws{" +
                "userId='" + userId + '\'' +
                ", cookerId='" + cookerId + '\'' +
                ", secret='" + secret + '\'' +
                '}';
    }
}
