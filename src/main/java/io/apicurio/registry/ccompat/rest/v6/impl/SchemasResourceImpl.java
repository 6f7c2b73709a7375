/*
 * Serves schemas by numeric id through CCompatService.byId, and lists schema types from a constant
 * list that does not depend on storage.
 */
package io.apicurio.registry.ccompat.rest.v6.impl;

import java.util.List;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.ccompat.CCompatService;
import io.apicurio.registry.ccompat.CCompatService.SchemaInfo;

/**
 * The Confluent-compatible API's schemas by id, and the schema types it knows.
 */
@Authorized
@Path("/apis/ccompat/v6/schemas")
@Produces(CCompatService.JSON)
public class SchemasResourceImpl {

    /**
     * The field is protected so that the v7 subclass can call the service for its extra id-based
     * endpoints.
     */
    @Inject
    protected CCompatService ccompat;

    @GET
    @Path("ids/{id}")
    public SchemaInfo getSchema(@PathParam("id") long id) {
        return ccompat.byId(id);
    }

    @GET
    @Path("types")
    public List<String> getSchemaTypes() {
        // The list is fixed, so it does not reflect which artifact types storage actually holds.
        return List.of("JSON", "PROTOBUF", "AVRO");
    }
}
