/*
 * Flattens one stored ArtifactVersion into the v1 metadata shape, turning the stored dates into
 * epoch milliseconds through getTime.
 */
package io.apicurio.registry.rest.v1.beans;

import java.util.List;
import java.util.Map;

import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.types.ArtifactType;

/**
 * A v1 artifact's metadata: the artifact's creation and its latest (or the given) version, by number.
 */
public record ArtifactMetaData(String name, String description, String createdBy, long createdOn, String modifiedBy,
        long modifiedOn, String id, int version, ArtifactType type, long globalId, String state, List<String> labels,
        Map<String, String> properties) {

    public static ArtifactMetaData of(ArtifactVersion v) {
        // The creation fields come from the artifact-level accessors and the modification fields
        // from lastModified. version is the int versionOrder, not a version string.
        return new ArtifactMetaData(v.name(), v.description(), v.artifactCreatedBy(), v.artifactCreatedOn().getTime(),
                v.lastModifiedBy(), v.lastModifiedOn().getTime(),
                v.artifactId(), v.versionOrder(), v.type(), v.globalId(), v.state(), v.labels(), v.properties());
    }
}
