/*
 * Serves the mode endpoint with a fixed READWRITE answer. Reads build a new Mode with that value
 * each time, and writes accept only that same value, echo the body back and store nothing.
 */
package io.apicurio.registry.ccompat.rest.v6.impl;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.ccompat.CCompatService;
import io.apicurio.registry.ccompat.CCompatService.Mode;
import io.apicurio.registry.rest.RegistryException;

/**
 * The Confluent-compatible API's mode: always READWRITE.
 */
@Authorized
@Path("/apis/ccompat/v6/mode")
@Produces(CCompatService.JSON)
@Consumes(MediaType.WILDCARD)
public class ModeResourceImpl {

    @GET
    public Mode getGlobalMode() {
        return new Mode("READWRITE");
    }

    @Authorized(level = AuthorizedLevel.Admin)
    @PUT
    public Mode updateGlobalMode(Mode body) {
        // A missing body or any other mode is rejected with status 422. Because equals is
        // case-sensitive, this includes a lowercase "readwrite".
        if (body == null || !"READWRITE".equals(body.mode())) {
            throw new RegistryException(422, "InvalidModeException", "Only the READWRITE mode is supported.");
        }
        return body;
    }
}
