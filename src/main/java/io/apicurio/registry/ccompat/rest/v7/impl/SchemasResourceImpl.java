package io.apicurio.registry.ccompat.rest.v7.impl;

import java.util.List;

import jakarta.enterprise.inject.Typed;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

import io.apicurio.registry.ccompat.CCompatService.SubjectVersion;

/**
 * The Confluent-compatible API v7's schemas: those of v6, plus the subjects and versions that hold a schema.
 */
@Typed(SchemasResourceImpl.class)
@Path("/apis/ccompat/v7/schemas")
public class SchemasResourceImpl extends io.apicurio.registry.ccompat.rest.v6.impl.SchemasResourceImpl {

    @GET
    @Path("ids/{id}/subjects")
    public List<String> getSubjects(@PathParam("id") long id) {
        // Each subject is listed once even if several of its versions hold the schema. distinct()
        // keeps the order of first appearance.
        return getVersions(id).stream().map(SubjectVersion::subject).distinct().toList();
    }

    @GET
    @Path("ids/{id}/versions")
    public List<SubjectVersion> getVersions(@PathParam("id") long id) {
        return ccompat.versionsById(id);
    }
}
