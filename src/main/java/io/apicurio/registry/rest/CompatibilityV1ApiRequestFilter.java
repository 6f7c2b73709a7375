package io.apicurio.registry.rest;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.PreMatching;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.ext.Provider;

/**
 * Lets v1 clients name the artifact type as a Content-Type parameter ({@code application/json; artifactType=AVRO}):
 * for /apis/registry/v1 requests without an X-Registry-ArtifactType header it becomes that header.
 */
@Provider
@PreMatching
public class CompatibilityV1ApiRequestFilter implements ContainerRequestFilter {

    @Override
    public void filter(ContainerRequestContext request) {
        // Because of @PreMatching this runs before resource matching, so the header is already set
        // when the v1 resource reads it.
        MediaType type = request.getMediaType();
        String artifactType = type == null ? null : type.getParameters().get("artifactType");
        // An explicit X-Registry-ArtifactType header wins, and only v1 paths are changed.
        if (artifactType != null && request.getHeaderString("X-Registry-ArtifactType") == null
                && request.getUriInfo().getPath().startsWith("/apis/registry/v1/")) {
            request.getHeaders().putSingle("X-Registry-ArtifactType", artifactType);
        }
    }
}
