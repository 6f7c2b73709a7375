/*
 * Searches the default group's artifacts. It runs one storage search per selected field, merges
 * the hits by artifact ID, then sorts and pages the merged set in memory. The reported count is
 * the number of distinct artifacts before paging. Version search loads all of an artifact's
 * versions and pages them the same way, in the order storage returns them.
 */
package io.apicurio.registry.rest.v1;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.rest.v1.beans.ArtifactSearchResults;
import io.apicurio.registry.rest.v1.beans.SearchedArtifact;
import io.apicurio.registry.rest.v1.beans.SearchedVersion;
import io.apicurio.registry.rest.v1.beans.VersionSearchResults;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.SearchFilter;

/**
 * The v1 API's search of the default group's artifacts (over name, description, labels or all of them) and of an
 * artifact's versions.
 */
@Authorized
@Path("/apis/registry/v1/search/artifacts")
@Produces(MediaType.APPLICATION_JSON)
public class SearchResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    public ArtifactSearchResults searchArtifacts(@QueryParam("search") String search,
            @QueryParam("over") @DefaultValue("everything") String over, @QueryParam("order") @DefaultValue("asc") String order,
            @QueryParam("offset") @DefaultValue("0") int offset, @QueryParam("limit") @DefaultValue("20") int limit) {
        // A null or blank term counts as no search, and only the name field is then queried. This
        // also keeps the labels branch from building List.of(search) with a null, which List.of
        // rejects.
        boolean any = search == null || search.isBlank();
        Map<String, ArtifactVersion> found = new LinkedHashMap<>();
        // over=everything queries name, description and labels in that order. Any other value is
        // used as the single field name.
        for (String field : any ? List.of("name") : over.equals("everything") ? List.of("name", "description", "labels") : List.of(over)) {
            // Each storage call asks for every match (offset 0, limit Integer.MAX_VALUE), because
            // paging must happen after the merge. putIfAbsent keeps the first hit per artifactId.
            // For example, an artifact matched by both name and labels appears once, as found by
            // the name search.
            storage.searchArtifacts(new SearchFilter(ArtifactsResourceImpl.GROUP, field.equals("name") ? search : null,
                    field.equals("description") ? search : null, field.equals("labels") ? List.of(search) : null, null, null,
                    "name", true, 0, Integer.MAX_VALUE)).getKey().forEach(v -> found.putIfAbsent(v.artifactId(), v));
        }
        // A missing name falls back to the artifact ID for sorting. The artifactId tie-break gives
        // a stable order when two artifacts share a name.
        Comparator<ArtifactVersion> byName = Comparator.comparing((ArtifactVersion v) -> v.name() == null ? v.artifactId() : v.name())
                .thenComparing(ArtifactVersion::artifactId);
        // Any order other than desc, in any case, sorts ascending. The count is found.size(), so
        // with 25 distinct matches and offset=20, limit=20 the page holds 5 items and the count is
        // 25.
        return new ArtifactSearchResults(found.values().stream().sorted("desc".equalsIgnoreCase(order) ? byName.reversed() : byName)
                .skip(offset).limit(limit).map(SearchedArtifact::of).toList(), found.size());
    }

    @GET
    @Path("{artifactId}/versions")
    public VersionSearchResults searchVersions(@PathParam("artifactId") String artifactId,
            @QueryParam("offset") @DefaultValue("0") int offset, @QueryParam("limit") @DefaultValue("20") int limit) {
        // Uses the default group's version list; the count is the full list size, not the page
        // size.
        List<ArtifactVersion> versions = storage.getVersions(ArtifactsResourceImpl.GROUP, artifactId);
        return new VersionSearchResults(versions.stream().skip(offset).limit(limit).map(SearchedVersion::of).toList(), versions.size());
    }
}
