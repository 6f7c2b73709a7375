/*
 * Maps one stored ArtifactVersion into a v1 search hit, with dates as epoch milliseconds taken
 * through getTime.
 */
package io.apicurio.registry.rest.v1.beans;

import java.util.List;

import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.types.ArtifactType;

/**
 * An artifact found by a v1 search.
 */
public record SearchedArtifact(String id, String name, String description, long createdOn, String createdBy,
        ArtifactType type, List<String> labels, String state, long modifiedOn, String modifiedBy) {

    public static SearchedArtifact of(ArtifactVersion v) {
        // Takes the artifact-level creation fields and the last-modified fields, so a hit reflects
        // the artifact rather than one version's own creation.
        return new SearchedArtifact(v.artifactId(), v.name(), v.description(), v.artifactCreatedOn().getTime(),
                v.artifactCreatedBy(), v.type(), v.labels(), v.state(), v.lastModifiedOn().getTime(), v.lastModifiedBy());
    }
}
