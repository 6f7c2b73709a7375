package io.apicurio.registry.storage.dto;

/**
 * A reference from an artifact version's content to another artifact version, under the name the content uses.
 */
public record ArtifactReference(String groupId, String artifactId, String version, String name) {
}
