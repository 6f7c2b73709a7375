package io.apicurio.registry.metrics;

@jakarta.ws.rs.ext.Provider
public class RestMetricsResponseFilter implements jakarta.ws.rs.container.ContainerResponseFilter {

    @Override
    public void filter(jakarta.ws.rs.container.ContainerRequestContext requestContext,
            jakarta.ws.rs.container.ContainerResponseContext responseContext) {
    }
}
