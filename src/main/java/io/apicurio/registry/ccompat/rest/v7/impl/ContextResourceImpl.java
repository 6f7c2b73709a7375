/*
 * Answers the contexts listing with a constant one-element list. No storage is consulted, so the
 * response is the same on every call.
 */
package io.apicurio.registry.ccompat.rest.v7.impl;

import java.util.List;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.ccompat.CCompatService;

/**
 * The Confluent-compatible API v7's contexts: only the default one.
 */
@Authorized
@Path("/apis/ccompat/v7/contexts")
@Produces(CCompatService.JSON)
public class ContextResourceImpl {

    @GET
    public List<String> getContexts() {
        return List.of(":.:");
    }
}
