package io.apicurio.registry.rest.v1.beans;

import java.util.List;

/**
 * A page of an artifact's versions in a v1 search, and how many there are in all.
 */
public record VersionSearchResults(List<SearchedVersion> versions, int count) {
}
