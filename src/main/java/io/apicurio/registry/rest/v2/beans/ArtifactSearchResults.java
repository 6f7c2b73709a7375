package io.apicurio.registry.rest.v2.beans;

import java.util.List;

/**
 * A page of artifacts, and how many match in all.
 */
public record ArtifactSearchResults(List<SearchedArtifact> artifacts, int count) {
}
