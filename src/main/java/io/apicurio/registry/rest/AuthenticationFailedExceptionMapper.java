package io.apicurio.registry.rest;

@jakarta.ws.rs.ext.Provider
public class AuthenticationFailedExceptionMapper {
}
