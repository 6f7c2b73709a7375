package io.apicurio.registry.rest.v2.beans;

import java.util.List;

/**
 * A page of an artifact's versions, and how many it has in all.
 */
public record VersionSearchResults(int count, List<SearchedVersion> versions) {
}
