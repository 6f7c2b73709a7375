/*
 * Maps one stored ArtifactVersion into a v1 version search entry, with dates as epoch
 * milliseconds.
 */
package io.apicurio.registry.rest.v1.beans;

import java.util.List;
import java.util.Map;

import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.types.ArtifactType;

/**
 * A version found by a v1 version search.
 */
public record SearchedVersion(String name, String description, long createdOn, String createdBy, ArtifactType type,
        List<String> labels, String state, long globalId, int version, Map<String, String> properties) {

    public static SearchedVersion of(ArtifactVersion v) {
        // Unlike SearchedArtifact, the creation fields here are the version's own createdOn and
        // createdBy. version is the int versionOrder.
        return new SearchedVersion(v.name(), v.description(), v.createdOn().getTime(), v.createdBy(), v.type(), v.labels(),
                v.state(), v.globalId(), v.versionOrder(), v.properties());
    }
}
