package io.apicurio.registry.rest.v2.beans;

import java.util.Date;

/**
 * What the registry is: its name, description, version and build date.
 */
public record SystemInfo(String name, String description, String version, Date builtOn) {
}
