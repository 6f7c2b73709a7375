package io.apicurio.registry.rest.v2;

import java.io.IOException;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Response;

import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.storage.RegistryStorage;

/**
 * The v2 API's downloads: each link made by an export for a browser serves the export (of the tenant that made it) once,
 * until it expires.
 */
@Path("/apis/registry/v2/downloads")
public class DownloadsResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    @Path("{downloadId}")
    @Produces("application/zip")
    public Response download(@PathParam("downloadId") String downloadId) throws IOException {
        // Yields the tenant that made the download, or null.
        String tenant = storage.consumeDownload(downloadId);
        // A null tenant becomes a 404 naming the ID.
        if (tenant == null) {
            throw RegistryException.notFound("DownloadNotFoundException", "No download with ID '" + downloadId + "' was found.");
        }
        // Exports the tenant stored with the download, not that of the caller.
        return AdminResourceImpl.export(storage, tenant);
    }
}
