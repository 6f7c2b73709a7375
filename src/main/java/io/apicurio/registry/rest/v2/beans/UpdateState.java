package io.apicurio.registry.rest.v2.beans;

/**
 * The state to give an artifact version.
 */
public record UpdateState(String state) {
}
