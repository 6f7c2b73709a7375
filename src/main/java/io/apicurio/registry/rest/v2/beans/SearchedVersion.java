/*
 * Flattens a stored version into one entry of a version listing.
 */
package io.apicurio.registry.rest.v2.beans;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.apicurio.registry.storage.dto.ArtifactReference;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.types.ArtifactType;

/**
 * A version in a listing of an artifact's versions.
 */
public record SearchedVersion(String name, String description, Date createdOn, String createdBy, ArtifactType type,
        List<String> labels, String state, long globalId, String version, Map<String, String> properties, long contentId,
        List<ArtifactReference> references) {

    public static SearchedVersion of(ArtifactVersion v) {
        // Unlike in SearchedArtifact, createdOn and createdBy are the version's own. No group or
        // artifact ID is carried, so the entry names its version only by version string, global ID
        // and content ID.
        return new SearchedVersion(v.name(), v.description(), v.createdOn(), v.createdBy(), v.type(), v.labels(), v.state(),
                v.globalId(), v.version(), v.properties(), v.contentId(), v.references());
    }
}
