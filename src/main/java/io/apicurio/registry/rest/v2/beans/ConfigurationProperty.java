package io.apicurio.registry.rest.v2.beans;

/**
 * A dynamic configuration property with its current value.
 */
public record ConfigurationProperty(String name, String value, String type, String label, String description) {
}
