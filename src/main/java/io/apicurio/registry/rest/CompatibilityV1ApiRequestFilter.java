package io.apicurio.registry.rest;

@jakarta.ws.rs.ext.Provider
public class CompatibilityV1ApiRequestFilter implements jakarta.ws.rs.container.ContainerRequestFilter {

    @Override
    public void filter(jakarta.ws.rs.container.ContainerRequestContext requestContext) {
    }
}
