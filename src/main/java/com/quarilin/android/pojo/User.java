/*
 * Read-only user model: identity, auth token, display names and the sign-in kind.
 */
package com.quarilin.android.pojo;

/**
 * Describes user model
 */
public interface User {
	
	String getEmail();
	
	String getUserId();

	String getAuthToken();
	
	String getName();

    String getDisplayName();
	
	String getDisplayNamePostfix();

	AuthorizationType getAuthorizationType();
	
	enum AuthorizationType{
		facebook,
		google,
		password
	} 
}
