package io.apicurio.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.inject.Typed;
import jakarta.ws.rs.Path;

/**
 * The Confluent-compatible API v7's subject versions, as in v6.
 */
@Typed(SubjectVersionsResourceImpl.class)
@Path("/apis/ccompat/v7/subjects/{subject}/versions")
public class SubjectVersionsResourceImpl extends io.apicurio.registry.ccompat.rest.v6.impl.SubjectVersionsResourceImpl {
}
