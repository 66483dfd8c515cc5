/*
 * Carries the user's id, email and name as JSON for the user registration call.
 * IdentityServiceImpl builds it from token claims. Null fields are left out when written, and
 * unknown keys are skipped when read.
 */
package com.quarilin.android.pojo.aws;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * The user record sent to the users endpoint; keys follow CookerAws (userID).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserAws {

	private String userId;
	private String email;
	private String name;

	public UserAws() {
	}

	public UserAws(String userId, String email, String name) {
		this.userId = userId;
		this.email = email;
		this.name = name;
	}

	/**
	 * The id goes over the wire as "userID" in both directions, while email and name keep their
	 * field names as keys.
	 */
	@JsonGetter("userID")
	public String getUserId() {
		return userId;
	}

	@JsonSetter("userID")
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "UserAws{" +
				"userId='" + userId + '\'' +
				", email='" + email + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
