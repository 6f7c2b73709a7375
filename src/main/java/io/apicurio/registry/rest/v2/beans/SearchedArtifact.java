/*
 * Flattens a stored version into the search-result shape, in which an artifact is shown by the
 * metadata of one of its versions.
 */
package io.apicurio.registry.rest.v2.beans;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.types.ArtifactType;

/**
 * An artifact found by a search or a group listing.
 */
public record SearchedArtifact(String id, String name, String description, Date createdOn, String createdBy,
        ArtifactType type, List<String> labels, String state, Date modifiedOn, String modifiedBy, String groupId,
        Map<String, String> properties) {

    public static SearchedArtifact of(ArtifactVersion v) {
        // The creation fields are the artifact's own, while name, description, labels, state and
        // properties are the version's. No version string, global ID or content ID is carried.
        return new SearchedArtifact(v.artifactId(), v.name(), v.description(), v.artifactCreatedOn(), v.artifactCreatedBy(),
                v.type(), v.labels(), v.state(), v.lastModifiedOn(), v.lastModifiedBy(), v.groupId(), v.properties());
    }
}
