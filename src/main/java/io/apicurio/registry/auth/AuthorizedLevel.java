package io.apicurio.registry.auth;

/**
 * The access an API operation needs when registry.auth.enabled: reading, writing, or administration.
 */
public enum AuthorizedLevel {
    /**
     * AccessControl.check: Admin needs ADMIN; Write also allows DEVELOPER.
     */
    Read, Write, Admin
}
