/*
 * Serves the version endpoints under one subject by passing the path's subject and version string
 * to CCompatService. Reading a version takes two service calls: the version string is first
 * resolved to a version, and that result is then turned into a Schema. The schema-only endpoint
 * reuses that read path and keeps just the text.
 */
package io.apicurio.registry.ccompat.rest.v6.impl;

import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.ccompat.CCompatService;
import io.apicurio.registry.ccompat.CCompatService.Schema;
import io.apicurio.registry.ccompat.CCompatService.SchemaInfo;

/**
 * The Confluent-compatible API's subject versions: register, list, read, delete, and what references a version.
 */
@Authorized
@Path("/apis/ccompat/v6/subjects/{subject}/versions")
@Produces(CCompatService.JSON)
@Consumes(MediaType.WILDCARD)
public class SubjectVersionsResourceImpl {

    @Inject
    CCompatService ccompat;

    @GET
    public List<Integer> listVersions(@PathParam("subject") String subject) {
        // The service's list of integers is returned unchanged as the JSON array.
        return ccompat.versions(subject);
    }

    @POST
    public Map<String, Long> register(@PathParam("subject") String subject, SchemaInfo body) {
        return ccompat.register(subject, body);
    }

    @GET
    @Path("{version}")
    public Schema getSchemaByVersion(@PathParam("subject") String subject, @PathParam("version") String version) {
        // The version path segment stays a String, so the service decides how to interpret it. An
        // unknown subject or version fails inside ccompat.version before schema is reached.
        return ccompat.schema(ccompat.version(subject, version));
    }

    @GET
    @Path("{version}/schema")
    public String getSchemaOnly(@PathParam("subject") String subject, @PathParam("version") String version) {
        // Going through getSchemaByVersion means this endpoint resolves the version, and fails,
        // exactly like the full read, and then returns only the schema text.
        return getSchemaByVersion(subject, version).schema();
    }

    @GET
    @Path("{version}/referencedby")
    public List<Long> getSchemasReferencedBy(@PathParam("subject") String subject, @PathParam("version") String version) {
        // Both the subject and the raw version string go to the service, which produces the list
        // of long ids.
        return ccompat.referencedBy(subject, version);
    }

    @DELETE
    @Path("{version}")
    public int deleteSchemaVersion(@PathParam("subject") String subject, @PathParam("version") String version) {
        // The service's int result becomes the response body.
        return ccompat.deleteVersion(subject, version);
    }
}
