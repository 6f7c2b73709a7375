package io.apicurio.registry.auth;

/**
 * The access an API operation needs when registry.auth.enabled: none, reading, writing, or administration.
 */
public enum AuthorizedLevel {
    None, Read, Write, Admin
}
