/*
 * Serves one artifact version found by its global ID alone. The plain GET returns the version's
 * content through the shared Artifacts helper. The meta subpath maps the same version into the v1
 * metadata bean. Both read storage.getVersion with the raw number and need no group or artifact.
 */
package io.apicurio.registry.rest.v1;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.rest.v1.beans.ArtifactMetaData;
import io.apicurio.registry.storage.RegistryStorage;

/**
 * The v1 API's access to an artifact version by its global ID.
 */
@Authorized
@Path("/apis/registry/v1/ids/{globalId}")
public class IdsResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    Artifacts artifacts;

    @GET
    @Produces(MediaType.WILDCARD)
    public Response getArtifactByGlobalId(@PathParam("globalId") long globalId) {
        // Passes true as the second argument to enabledContent, where the v2 group endpoint passes
        // false for the same kind of lookup.
        return artifacts.enabledContent(storage.getVersion(globalId), true);
    }

    @GET
    @Path("meta")
    @Produces(MediaType.APPLICATION_JSON)
    public ArtifactMetaData getArtifactMetaDataByGlobalId(@PathParam("globalId") long globalId) {
        return ArtifactMetaData.of(storage.getVersion(globalId));
    }
}
