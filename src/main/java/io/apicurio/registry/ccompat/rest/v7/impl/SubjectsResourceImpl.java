package io.apicurio.registry.ccompat.rest.v7.impl;

import jakarta.enterprise.inject.Typed;
import jakarta.ws.rs.Path;

/**
 * The Confluent-compatible API v7's subjects, as in v6.
 */
@Typed(SubjectsResourceImpl.class)
@Path("/apis/ccompat/v7/subjects")
public class SubjectsResourceImpl extends io.apicurio.registry.ccompat.rest.v6.impl.SubjectsResourceImpl {
}
