package net.ixralia.user.api;

/**
 * A user of a domain, held by AuthUser.value.
 */
public class User {
}
