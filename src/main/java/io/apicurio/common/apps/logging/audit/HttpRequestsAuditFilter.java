package io.apicurio.common.apps.logging.audit;

@jakarta.ws.rs.ext.Provider
public class HttpRequestsAuditFilter implements jakarta.ws.rs.container.ContainerRequestFilter {

    @Override
    public void filter(jakarta.ws.rs.container.ContainerRequestContext requestContext) {
    }
}
