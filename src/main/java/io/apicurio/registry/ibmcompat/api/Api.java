package io.apicurio.registry.ibmcompat.api;

@jakarta.ws.rs.Path("/apis/stub/io.apicurio.registry.ibmcompat.api.Api")
public class Api {
}
