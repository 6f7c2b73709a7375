/*
 * Maps the compatibility-level endpoints onto CCompatService. A null subject selects the global
 * level, and a path subject selects that subject's level. Reads and deletes return the service's
 * map as JSON, and writes take a Level body and return the Level the service gives back.
 */
package io.apicurio.registry.ccompat.rest.v6.impl;

import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.ccompat.CCompatService;
import io.apicurio.registry.ccompat.CCompatService.Level;

/**
 * The Confluent-compatible API's compatibility levels: the global and the subjects' COMPATIBILITY rules.
 */
@Authorized
@Path("/apis/ccompat/v6/config")
@Produces(CCompatService.JSON)
@Consumes(MediaType.WILDCARD)
public class ConfigResourceImpl {

    @Inject
    CCompatService ccompat;

    @GET
    public Map<String, String> getGlobalConfig() {
        // A null subject makes the service read the global level rather than one subject's.
        return ccompat.level(null);
    }

    /**
     * This annotation raises the requirement for changing the global level to the Admin
     * authorization level, while the subject-scoped PUT and DELETE keep only the class-level
     * check.
     */
    @Authorized(level = AuthorizedLevel.Admin)
    @PUT
    public Level updateGlobalConfig(Level body) {
        return ccompat.setLevel(null, body);
    }

    @GET
    @Path("{subject}")
    public Map<String, String> getSubjectConfig(@PathParam("subject") String subject) {
        return ccompat.level(subject);
    }

    @PUT
    @Path("{subject}")
    public Level updateSubjectConfig(@PathParam("subject") String subject, Level body) {
        return ccompat.setLevel(subject, body);
    }

    @DELETE
    @Path("{subject}")
    public Map<String, String> deleteSubjectConfig(@PathParam("subject") String subject) {
        return ccompat.deleteLevel(subject);
    }
}
