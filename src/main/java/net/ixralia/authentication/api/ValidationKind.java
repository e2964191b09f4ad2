package net.ixralia.authentication.api;

/**
 * How a login is validated.
 */
public enum ValidationKind {
	NONE, PASSWORD
}
