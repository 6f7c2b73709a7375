package io.apicurio.registry.storage.dto;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.apicurio.registry.types.ArtifactType;

/**
 * A stored artifact version with its metadata and the artifact's own creation details.
 */
public record ArtifactVersion(String groupId, String artifactId, ArtifactType type, String version, int versionOrder,
        long globalId, long contentId, String state, String name, String description, List<String> labels,
        Map<String, String> properties, String createdBy, Date createdOn, String modifiedBy, Date modifiedOn,
        String artifactCreatedBy, Date artifactCreatedOn, List<ArtifactReference> references) {

    /** Who last changed the version: its modifier, else its creator. */
    public String lastModifiedBy() {
        // A version never modified has no modifier, so its creator stands in.
        return modifiedBy == null ? createdBy : modifiedBy;
    }

    /** When the version last changed: its modification time, else its creation time. */
    public Date lastModifiedOn() {
        return modifiedOn == null ? createdOn : modifiedOn;
    }

    /** The version's number in the Confluent-compatible and CNCF APIs: its name when that is a number, else its order. */
    public int number() {
        try {
            return Integer.parseInt(version);
        } catch (NumberFormatException e) {
            return versionOrder;
        }
    }
}
