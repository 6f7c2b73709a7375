package io.apicurio.registry.rest.v2.beans;

/**
 * Who the caller is and which roles it has.
 */
public record UserInfo(String username, String displayName, boolean admin, boolean developer, boolean viewer) {
}
