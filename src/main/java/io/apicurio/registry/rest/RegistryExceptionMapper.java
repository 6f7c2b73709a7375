/*
 * Maps any exception a request throws to a JSON error response. It first derives a status and a
 * name: RegistryException supplies both, WebApplicationException supplies its response status,
 * JSON and argument errors get 400, and anything else gets 500 with the class's simple name. It
 * then logs server errors and writes either the Confluent-style body for /apis/ccompat/ paths or
 * the Error bean.
 */
package io.apicurio.registry.rest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import com.fasterxml.jackson.core.JsonProcessingException;

import io.apicurio.registry.rest.v2.beans.Error;
import io.apicurio.registry.rules.RuleViolationException;
import io.apicurio.registry.rules.RulesService;

/**
 * Turns what the APIs throw into JSON error responses with the right status: {@code error_code}, {@code message},
 * {@code detail} and {@code name}, or for the Confluent-compatible API its own error codes.
 */
@Provider
public class RegistryExceptionMapper implements ExceptionMapper<Throwable> {

    private static final Logger log = Logger.getLogger(RegistryExceptionMapper.class);
    /**
     * Confluent-style codes whose first three digits are the HTTP status; 40401, for example,
     * answers 404.
     */
    private static final Map<String, Integer> CCOMPAT_CODES = Map.of("ArtifactNotFoundException", 40401,
            "VersionNotFoundException", 40402, "ContentNotFoundException", 40403, "InvalidArtifactTypeException", 42201,
            "InvalidVersionException", 42202);

    @Context
    UriInfo uriInfo;

    @Inject
    @ConfigProperty(name = "registry.api.errors.include-stack-in-response", defaultValue = "false")
    boolean includeStackTrace;

    @Override
    public Response toResponse(Throwable thrown) {
        int status = 500;
        String name = thrown.getClass().getSimpleName();
        if (thrown instanceof RegistryException registryException) {
            status = registryException.getStatus();
            name = registryException.getName();
        } else if (thrown instanceof WebApplicationException webException) {
            status = webException.getResponse().getStatus();
        } else if (thrown instanceof JsonProcessingException || thrown instanceof IllegalArgumentException) {
            status = 400;
        }
        // Only 5xx statuses are logged, together with the exception.
        if (status >= 500) {
            log.error("Request failed", thrown);
        }
        String message = thrown.getMessage();
        if (uriInfo.getPath().startsWith("/apis/ccompat/")) {
            // Names missing from the table keep the plain status as their code, e.g. 500.
            int code = CCOMPAT_CODES.getOrDefault(name, status);
            if (thrown instanceof RuleViolationException violation) {
                // A compatibility rule violation answers 409; a violation of any other rule
                // answers 42201, which is sent as 422.
                code = violation.getRuleType().equals(RulesService.COMPATIBILITY) ? 409 : 42201;
            }
            // Codes above 1000 are divided by 100 to get the HTTP status. String.valueOf stops a
            // null message from reaching Map.of, which rejects nulls, and sends "null" instead.
            return Response.status(code > 1000 ? code / 100 : code).type(MediaType.APPLICATION_JSON)
                    .entity(Map.of("error_code", code, "message", String.valueOf(message))).build();
        }
        String detail = message;
        // With the flag on, detail carries the full stack trace instead of the message.
        if (includeStackTrace) {
            StringWriter stack = new StringWriter();
            thrown.printStackTrace(new PrintWriter(stack));
            detail = stack.toString();
        }
        return Response.status(status).type(MediaType.APPLICATION_JSON).entity(new Error(message, status, detail, name)).build();
    }
}
