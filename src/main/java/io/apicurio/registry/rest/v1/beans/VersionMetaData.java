/*
 * Maps one stored ArtifactVersion into v1 version metadata, with the artifact ID as id.
 */
package io.apicurio.registry.rest.v1.beans;

import java.util.List;
import java.util.Map;

import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.types.ArtifactType;

/**
 * A v1 artifact version's metadata.
 */
public record VersionMetaData(int version, String name, String description, String createdBy, long createdOn,
        ArtifactType type, long globalId, String state, List<String> labels, Map<String, String> properties, String id) {

    public static VersionMetaData of(ArtifactVersion v) {
        // Creation fields are the version's own, not the artifact's. version is versionOrder, and
        // createdOn becomes epoch milliseconds.
        return new VersionMetaData(v.versionOrder(), v.name(), v.description(), v.createdBy(), v.createdOn().getTime(), v.type(),
                v.globalId(), v.state(), v.labels(), v.properties(), v.artifactId());
    }
}
