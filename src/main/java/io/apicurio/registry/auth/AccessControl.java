package io.apicurio.registry.auth;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.json.JsonString;
import jakarta.servlet.http.HttpServletRequest;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.jwt.JsonWebToken;

import com.fasterxml.jackson.databind.JsonNode;

import io.apicurio.registry.config.RegistryStorageConfigCache;
import io.apicurio.registry.mt.TenantReaper;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.storage.RegistryStorage;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;

/**
 * Who may do what when registry.auth.enabled: authenticated users (or anonymous ones for reads, with
 * registry.auth.anonymous-read-access.enabled), with role-based authorization their roles (registry.auth.roles.*
 * from the token, the role mappings or a header, as registry.auth.role-source says), and with owner-only
 * authorization only an artifact's creator (or group's, with limit-group-access) changes it. With
 * registry.auth.admin-override.enabled, a token with that role or claim value makes its caller an admin. With
 * multitenancy, only tenants that the tenant manager holds as READY (and, with registry.multitenancy.authorization.enabled,
 * of the caller's organization) are served.
 */
@ApplicationScoped
public class AccessControl {

    @Inject
    SecurityIdentity identity;

    @Inject
    RegistryStorageConfigCache config;

    @Inject
    RegistryStorage storage;

    @Inject
    HttpServletRequest request;

    @Inject
    @ConfigProperty(name = "registry.auth.enabled")
    boolean authEnabled;

    @Inject
    @ConfigProperty(name = "registry.auth.role-based-authorization")
    boolean roleBased;

    @Inject
    @ConfigProperty(name = "registry.auth.role-source")
    String roleSource;

    @Inject
    @ConfigProperty(name = "registry.auth.role-source.header.name")
    String roleHeader;

    @Inject
    @ConfigProperty(name = "registry.auth.admin-override.enabled")
    boolean adminOverride;

    @Inject
    @ConfigProperty(name = "registry.auth.admin-override.type")
    String overrideType;

    @Inject
    @ConfigProperty(name = "registry.auth.admin-override.role")
    String overrideRole;

    @Inject
    @ConfigProperty(name = "registry.auth.admin-override.claim")
    String overrideClaim;

    @Inject
    @ConfigProperty(name = "registry.auth.admin-override.claim-value")
    String overrideClaimValue;

    @Inject
    @ConfigProperty(name = "registry.multitenancy.authorization.enabled")
    boolean tenantAuthorization;

    @Inject
    @ConfigProperty(name = "registry.organization-id.claim-name")
    List<String> organizationClaims;

    @Inject
    TenantReaper tenants;

    public boolean authEnabled() {
        return authEnabled;
    }

    /** Whether the caller has the role: ADMIN, DEVELOPER or READ_ONLY; without role-based authorization, any user has all. */
    public boolean hasRole(String role) {
        // With auth off, or without role-based authorization, every role check passes.
        if (!authEnabled || !roleBased) {
            return true;
        }
        // The override applies only to the ADMIN role and only for authenticated callers. An
        // override type of "claim" compares that claim's value; any other type checks overrideRole
        // on the identity.
        if (role.equals("ADMIN") && adminOverride && !identity.isAnonymous()
                && (overrideType.equals("claim") ? overrideClaimValue.equals(claim(overrideClaim)) : identity.hasRole(overrideRole))) {
            return true;
        }
        // Maps the role to its config key. For example, READ_ONLY reads
        // registry.auth.roles.readonly and DEVELOPER reads registry.auth.roles.developer.
        String name = config.getValue("registry.auth.roles." + (role.equals("READ_ONLY") ? "readonly" : role.toLowerCase()));
        return switch (roleSource) {
            case "application" -> {
                // Application mappings compare their first element with the role constant itself
                // (for example "DEVELOPER"), not with the configured name. A user without a
                // mapping has no role.
                String[] mapping = storage.getRoleMappings().get(identity.getPrincipal().getName());
                yield mapping != null && mapping[0].equals(role);
            }
            // The header holds comma-separated names matched exactly, without trimming: "readonly,
            // developer" holds " developer", not "developer".
            case "header" -> request.getHeader(roleHeader) != null && Arrays.asList(request.getHeader(roleHeader).split(",")).contains(name);
            // Any other role source uses the roles of the authenticated identity.
            default -> identity.hasRole(name);
        };
    }

    /**
     * With multitenancy, refuses a request naming a tenant that the tenant manager does not know (404) or hold as READY,
     * or with registry.multitenancy.authorization.enabled one of another organization than the caller's (403).
     */
    public void checkTenant() throws Exception {
        String tenantId = storage.tenantId();
        // The default tenant skips every tenant check.
        if (tenantId.equals(RegistryStorage.DEFAULT_TENANT)) {
            return;
        }
        JsonNode tenant = tenants.tenant(tenantId);
        if (tenant == null) {
            throw RegistryException.notFound("TenantNotFoundException", "No tenant '" + tenantId + "' was found.");
        }
        // A missing status reads as "", so such a tenant is refused as well.
        if (!tenant.path("status").asText().equals("READY")) {
            throw new RegistryException(403, "TenantNotAuthorizedException", "Tenant '" + tenantId + "' is not READY.");
        }
        // The configured claim names are tried in order, and the first one present gives the
        // organization.
        String organization = organizationClaims.stream().map(this::claim).filter(Objects::nonNull).findFirst().orElse(null);
        // A caller with none of the claims has a null organization, which equals no tenant's
        // organizationId, so it is refused.
        if (authEnabled && tenantAuthorization && !tenant.path("organizationId").asText().equals(organization)) {
            throw new RegistryException(403, "TenantNotAuthorizedException", "Tenant '" + tenantId + "' is not of the caller's organization.");
        }
    }

    // A claim of the caller's token as text; null without one.
    private String claim(String name) {
        Object value = identity.getPrincipal() instanceof JsonWebToken token ? token.getClaim(name) : null;
        // A JsonString is unwrapped so the value carries no JSON quotes. Any other value uses its
        // toString.
        return value instanceof JsonString text ? text.getString() : value == null ? null : value.toString();
    }

    /** Refuses the call (401 for an anonymous caller, 403 otherwise) unless the caller may do it. */
    public void check(AuthorizedLevel level, String groupId, String artifactId) {
        if (!authEnabled) {
            return;
        }
        if (identity.isAnonymous()) {
            // An anonymous caller may only read, and only when anonymous read access is on.
            // Anything else gives 401.
            if (level == AuthorizedLevel.Read && config.getBoolean("registry.auth.anonymous-read-access.enabled")) {
                return;
            }
            throw new UnauthorizedException();
        }
        boolean admin = hasRole("ADMIN");
        boolean allowed = switch (level) {
            // With authenticated-read-access, any authenticated caller may read, whatever its
            // roles.
            case Read -> admin || hasRole("DEVELOPER") || hasRole("READ_ONLY") || config.getBoolean("registry.auth.authenticated-read-access.enabled");
            case Write -> admin || hasRole("DEVELOPER");
            default -> admin;
        };
        // Ownership is checked only for writes by non-admins that name a group. Read and Admin
        // levels never check owners.
        if (!allowed || level == AuthorizedLevel.Write && !admin && groupId != null && !isOwner(groupId, artifactId)) {
            throw new ForbiddenException();
        }
    }

    // With owner-only authorization, whether the caller created the artifact (if it exists) or else the group.
    private boolean isOwner(String groupId, String artifactId) {
        if (!config.getBoolean("registry.auth.owner-only-authorization")) {
            return true;
        }
        String user = identity.getPrincipal().getName();
        try {
            if (artifactId != null) {
                // The creator comes from the first listed version. A null creator counts as owned
                // by everyone.
                String owner = storage.getVersions(groupId, artifactId).get(0).artifactCreatedBy();
                return owner == null || owner.equals(user);
            }
        } catch (RegistryException notFound) {
            // a new artifact: its group decides
        }
        Map<String, Object> group = storage.getGroup(groupId);
        // Without limit-group-access, or when the group or its creator is absent, the write is
        // allowed.
        return !config.getBoolean("registry.auth.owner-only-authorization.limit-group-access") || group == null
                || group.get("createdBy") == null || Objects.equals(group.get("createdBy"), user);
    }
}
