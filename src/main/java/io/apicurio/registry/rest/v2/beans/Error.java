package io.apicurio.registry.rest.v2.beans;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The body of an error response.
 */
public record Error(String message, @JsonProperty("error_code") int errorCode, String detail, String name) {
}
