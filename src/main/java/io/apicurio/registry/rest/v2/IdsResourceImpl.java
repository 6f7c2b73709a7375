/*
 * Serves stored content over HTTP by one of three keys: a version's global ID, a content ID or a
 * content hash. It also returns a version's references as JSON. Every lookup goes to
 * RegistryStorage, whose not-found exceptions end the request. Replies that belong to a version
 * are built by Artifacts. Content found by ID or hash is answered through the version with the
 * lowest global ID that holds it, or as raw bytes when no version holds it.
 */
package io.apicurio.registry.rest.v2;

import java.util.List;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactReference;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.StoredContent;

/**
 * The v2 API's access to content by global ID, content ID and content hash.
 */
@Authorized
@Path("/apis/registry/v2/ids")
@Produces(MediaType.WILDCARD)
public class IdsResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    Artifacts artifacts;

    @GET
    @Path("globalIds/{globalId}")
    public Response getContentByGlobalId(@PathParam("globalId") long globalId) {
        // The true flag goes to Artifacts.enabledContent unchanged. An unknown global ID fails in
        // getVersion before Artifacts is reached.
        return artifacts.enabledContent(storage.getVersion(globalId), true);
    }

    @GET
    @Path("contentIds/{contentId}")
    public Response getContentById(@PathParam("contentId") long contentId) {
        return content(storage.getContent(contentId));
    }

    @GET
    @Path("contentHashes/{contentHash}")
    public Response getContentByHash(@PathParam("contentHash") String contentHash) {
        return content(storage.getContentByHash(contentHash));
    }

    @GET
    @Path("globalIds/{globalId}/references")
    @Produces(MediaType.APPLICATION_JSON)
    public List<ArtifactReference> referencesByGlobalId(@PathParam("globalId") long globalId) {
        // The references come from the content row the version points at, parsed from JSON.
        // Content stored without references yields an empty list.
        return storage.getVersion(globalId).references();
    }

    private Response content(StoredContent content) {
        // Versions come back ordered by global ID, so versions.get(0) is the earliest version
        // created with this content. For example, global IDs 7 and 12 sharing content answer as
        // version 7.
        List<ArtifactVersion> versions = storage.getVersionsByContentId(content.contentId());
        return versions.isEmpty() ? Response.ok(content.content(), MediaType.APPLICATION_OCTET_STREAM).build()
                : artifacts.content(versions.get(0));
    }
}
