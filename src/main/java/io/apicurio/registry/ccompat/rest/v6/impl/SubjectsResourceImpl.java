/*
 * Serves the subject-level endpoints: listing subjects, looking up a schema by its content under a
 * subject, and deleting a subject. Each method forwards directly to CCompatService.
 */
package io.apicurio.registry.ccompat.rest.v6.impl;

import java.util.List;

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
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.ccompat.CCompatService;
import io.apicurio.registry.ccompat.CCompatService.Schema;
import io.apicurio.registry.ccompat.CCompatService.SchemaInfo;

/**
 * The Confluent-compatible API's subjects: list, look a schema up, delete.
 */
@Authorized
@Path("/apis/ccompat/v6/subjects")
@Produces(CCompatService.JSON)
@Consumes(MediaType.WILDCARD)
public class SubjectsResourceImpl {

    @Inject
    CCompatService ccompat;

    @GET
    public List<String> listSubjects() {
        return ccompat.subjects();
    }

    /**
     * Looking up by content uses POST but only needs the Read authorization level, because it
     * matches the body against stored schemas rather than registering it.
     */
    @Authorized(level = AuthorizedLevel.Read)
    @POST
    @Path("{subject}")
    public Schema findSchemaByContent(@PathParam("subject") String subject, SchemaInfo body) {
        return ccompat.lookup(subject, body);
    }

    @DELETE
    @Path("{subject}")
    public List<Integer> deleteSubject(@PathParam("subject") String subject) {
        // The service's List<Integer> is passed through as the JSON response.
        return ccompat.deleteSubject(subject);
    }
}
