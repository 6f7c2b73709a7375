package io.apicurio.registry.ccompat.rest.v6.impl;

@jakarta.ws.rs.Path("/apis/stub/io.apicurio.registry.ccompat.rest.v6.impl.SubjectsResourceImpl")
public class SubjectsResourceImpl {
}
