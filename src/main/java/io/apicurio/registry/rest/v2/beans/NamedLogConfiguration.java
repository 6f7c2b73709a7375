package io.apicurio.registry.rest.v2.beans;

/**
 * The level of a logger.
 */
public record NamedLogConfiguration(String name, String level) {
}
