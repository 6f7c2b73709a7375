package io.apicurio.registry.cncf.schemaregistry.impl;

@jakarta.ws.rs.Path("/apis/stub/io.apicurio.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl")
public class SchemagroupsResourceImpl {
}
