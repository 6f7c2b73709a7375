package io.apicurio.registry.rest.v2;

@jakarta.ws.rs.Path("/apis/stub/io.apicurio.registry.rest.v2.SearchResourceImpl")
public class SearchResourceImpl {
}
