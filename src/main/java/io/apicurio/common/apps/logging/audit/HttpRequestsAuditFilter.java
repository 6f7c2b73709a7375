/*
 * Runs as a JAX-RS response filter, so the status it logs is the one already set on the response.
 * The injected servlet request supplies the remote address, and the security identity supplies the
 * user name.
 */
package io.apicurio.common.apps.logging.audit;

import jakarta.inject.Inject;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.ext.Provider;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import io.quarkus.security.identity.SecurityIdentity;

/**
 * Writes one audit log line for each request that changes something (POST, PUT, PATCH, DELETE): its method, path,
 * response status and user, after the prefix app.authn.audit.log.prefix.
 */
@Provider
public class HttpRequestsAuditFilter implements ContainerResponseFilter {

    private static final Logger log = Logger.getLogger(HttpRequestsAuditFilter.class);

    @Inject
    @ConfigProperty(name = "app.authn.audit.log.prefix", defaultValue = "audit")
    String prefix;

    @Inject
    SecurityIdentity identity;

    @Context
    HttpServletRequest request;

    @Override
    public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        String method = requestContext.getMethod();
        // Reads are skipped by an exact, case-sensitive comparison, so every other method is
        // logged, including TRACE or a custom verb.
        if (method.equals("GET") || method.equals("HEAD") || method.equals("OPTIONS")) {
            return;
        }
        int status = responseContext.getStatus();
        // Any status below 400 counts as success. For example, a 302 is logged as success and a
        // 404 as failure.
        log.infof("%s action=\"request\" result=\"%s\" src_ip=\"%s\" path=\"%s\" response_code=\"%d\" method=\"%s\" user=\"%s\"",
                prefix, status < 400 ? "success" : "failure", request.getRemoteAddr(), requestContext.getUriInfo().getRequestUri().getPath(),
                status, method, user());
    }

    /**
     * Gives an empty user for an anonymous caller, and also when querying the identity throws, so
     * a failed authentication still yields an audit line rather than an error from the filter.
     */
    private String user() {
        try {
            return identity.isAnonymous() ? "" : identity.getPrincipal().getName();
        } catch (RuntimeException authenticationFailed) {
            return "";
        }
    }
}
