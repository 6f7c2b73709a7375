package io.apicurio.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.inject.Typed;
import jakarta.ws.rs.Path;

/**
 * The Confluent-compatible API v7's mode, as in v6.
 */
@Typed(ModeResourceImpl.class)
@Path("/apis/ccompat/v7/mode")
public class ModeResourceImpl extends io.apicurio.registry.ccompat.rest.v6.impl.ModeResourceImpl {
}
