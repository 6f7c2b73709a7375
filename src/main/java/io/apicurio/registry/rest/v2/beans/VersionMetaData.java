/*
 * Builds a version's metadata reply from one stored version.
 */
package io.apicurio.registry.rest.v2.beans;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.apicurio.registry.storage.dto.ArtifactReference;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.types.ArtifactType;

/**
 * An artifact version's metadata.
 */
public record VersionMetaData(String version, String name, String description, String createdBy, Date createdOn,
        ArtifactType type, long globalId, String state, List<String> labels, Map<String, String> properties,
        String groupId, String id, long contentId, List<ArtifactReference> references) {

    public static VersionMetaData of(ArtifactVersion v) {
        // createdBy and createdOn are the version's, not the artifact's as in ArtifactMetaData.
        // The id field holds the artifact ID, and no modification fields are carried.
        return new VersionMetaData(v.version(), v.name(), v.description(), v.createdBy(), v.createdOn(), v.type(),
                v.globalId(), v.state(), v.labels(), v.properties(), v.groupId(), v.artifactId(), v.contentId(), v.references());
    }
}
