package io.apicurio.registry.ccompat.rest.v7.impl;

import jakarta.ws.rs.Path;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.rest.RegistryException;

/**
 * The Confluent-compatible API v7's exporters: every call answers that they are not supported.
 */
@Authorized
@Path("/apis/ccompat/v7")
public class ExporterResourceImpl {

    /**
     * With no HTTP method annotation this is a sub-resource locator, so every method on /exporters
     * and anything below it ends in this not-found.
     */
    @Path("exporters{any:(/.*)?}")
    public Object exporters() {
        throw RegistryException.notFound("ExportersNotSupportedException", "Exporters are not supported");
    }
}
