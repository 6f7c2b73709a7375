/*
 * Builds the artifact metadata reply from one stored version, mixing fields of the artifact with
 * fields of the version.
 */
package io.apicurio.registry.rest.v2.beans;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.apicurio.registry.storage.dto.ArtifactReference;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.types.ArtifactType;

/**
 * An artifact's metadata: the artifact's creation and its latest (or the given) version.
 */
public record ArtifactMetaData(String name, String description, String createdBy, Date createdOn, String modifiedBy,
        Date modifiedOn, String id, String version, ArtifactType type, long globalId, String state, List<String> labels,
        Map<String, String> properties, String groupId, long contentId, List<ArtifactReference> references) {

    public static ArtifactMetaData of(ArtifactVersion v) {
        // The creation fields come from the artifact (artifactCreatedBy, artifactCreatedOn), not
        // from the version. The remaining fields describe the version given, and the record's id
        // is the artifact ID.
        return new ArtifactMetaData(v.name(), v.description(), v.artifactCreatedBy(), v.artifactCreatedOn(),
                v.lastModifiedBy(), v.lastModifiedOn(),
                v.artifactId(), v.version(), v.type(), v.globalId(), v.state(), v.labels(), v.properties(), v.groupId(),
                v.contentId(), v.references());
    }
}
