package io.apicurio.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.inject.Typed;
import jakarta.ws.rs.Path;

/**
 * The Confluent-compatible API v7's compatibility levels, as in v6.
 */
@Typed(ConfigResourceImpl.class)
@Path("/apis/ccompat/v7/config")
public class ConfigResourceImpl extends io.apicurio.registry.ccompat.rest.v6.impl.ConfigResourceImpl {
}
