package io.apicurio.registry.rest.v1;

@jakarta.ws.rs.Path("/apis/stub/io.apicurio.registry.rest.v1.IdsResourceImpl")
public class IdsResourceImpl {
}
