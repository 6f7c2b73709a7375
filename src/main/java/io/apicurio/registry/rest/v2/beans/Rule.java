package io.apicurio.registry.rest.v2.beans;

/**
 * A rule: its type and configuration.
 */
public record Rule(String config, String type) {
}
