package io.apicurio.registry.rest.v1.beans;

import java.util.List;

/**
 * A page of artifacts found by a v1 search, and how many match in all.
 */
public record ArtifactSearchResults(List<SearchedArtifact> artifacts, int count) {
}
