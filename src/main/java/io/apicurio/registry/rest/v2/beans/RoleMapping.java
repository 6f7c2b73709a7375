package io.apicurio.registry.rest.v2.beans;

/**
 * The role a principal has when roles come from the application (registry.auth.role-source=application).
 */
public record RoleMapping(String principalId, String role, String principalName) {
}
