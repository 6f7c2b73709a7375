package io.apicurio.registry.ccompat.rest.v7.impl;

@jakarta.ws.rs.Path("/apis/stub/io.apicurio.registry.ccompat.rest.v7.impl.ContextResourceImpl")
public class ContextResourceImpl {
}
