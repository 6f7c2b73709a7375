/*
 * REST endpoint under the v6 compatibility path that accepts any content type. It passes the
 * candidate schema, with the subject and version from the path, to CCompatService.compatible and
 * returns the result map.
 */
package io.apicurio.registry.ccompat.rest.v6.impl;

import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.ccompat.CCompatService;
import io.apicurio.registry.ccompat.CCompatService.SchemaInfo;

/**
 * The Confluent-compatible API's compatibility check of a candidate schema against a subject.
 */
@Authorized
@Path("/apis/ccompat/v6/compatibility/subjects/{subject}/versions")
@Produces(CCompatService.JSON)
@Consumes(MediaType.WILDCARD)
public class CompatibilityResourceImpl {

    @Inject
    protected CCompatService ccompat;

    /**
     * Declared Read although the operation is a POST. Without it, the class annotation would
     * require Write, because the GET exception does not apply to POST.
     */
    @Authorized(level = AuthorizedLevel.Read)
    @POST
    @Path("{version}")
    public Map<String, Boolean> testCompatibilityByVersion(@PathParam("subject") String subject,
            @PathParam("version") String version, SchemaInfo body) {
        // The version segment may be a number, "latest" or "-1"; anything else yields a 422.
        return ccompat.compatible(subject, version, body);
    }
}
