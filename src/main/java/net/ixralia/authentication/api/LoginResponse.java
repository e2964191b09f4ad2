package net.ixralia.authentication.api;

/**
 * The answer to a login attempt.
 */
public class LoginResponse {

	public enum Status {
		OK, BAD
	}

	public Status status;
	public String message;
	public String authKey;
	public String latd;
	public AuthUser authUser;
}
