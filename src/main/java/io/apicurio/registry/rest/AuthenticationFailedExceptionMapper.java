package io.apicurio.registry.rest;

import jakarta.annotation.Priority;
import jakarta.ws.rs.Priorities;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import io.apicurio.registry.rest.v2.beans.Error;
import io.quarkus.security.AuthenticationFailedException;

/**
 * Answers a request whose credentials failed to authenticate (a bad or expired token, refused basic credentials)
 * with 401 and the JSON error body.
 */
@Provider
@Priority(Priorities.USER - 100)
public class AuthenticationFailedExceptionMapper implements ExceptionMapper<AuthenticationFailedException> {

    @Override
    public Response toResponse(AuthenticationFailedException exception) {
        // An exception without a message still gives a non-null message and detail.
        String message = exception.getMessage() == null ? "Authentication failed" : exception.getMessage();
        // The same Error body as RegistryExceptionMapper writes, so clients parse a 401 like any
        // other error.
        return Response.status(401).type(MediaType.APPLICATION_JSON)
                .entity(new Error(message, 401, message, "AuthenticationFailedException")).build();
    }
}
