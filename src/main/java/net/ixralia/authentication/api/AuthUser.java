package net.ixralia.authentication.api;

import java.util.Map;
import java.util.Set;

import net.ixralia.user.api.User;

/**
 * The user behind an authenticated session, with its roles and settings.
 */
public class AuthUser {

	public String uid;
	public String domainUid;
	public String displayName;
	public User value;
	public Set<String> roles;
	public Map<String, Set<String>> rolesByOU;
	public Map<String, String> settings;
}
