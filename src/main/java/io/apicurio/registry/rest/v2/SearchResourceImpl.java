/*
 * Answers artifact searches. GET filters by name, group, description, labels and "key:value"
 * properties; POST finds the artifacts that have a version whose content matches the request body.
 * Both build a SearchFilter for RegistryStorage.searchArtifacts and turn its page of newest
 * versions into SearchedArtifact beans, together with the total match count. Paging and ordering
 * parameters pass through unchanged; only the sort direction is interpreted here.
 */
package io.apicurio.registry.rest.v2;

import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.content.ContentHandle;
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.rest.v2.beans.ArtifactSearchResults;
import io.apicurio.registry.rest.v2.beans.SearchedArtifact;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.SearchFilter;
import io.apicurio.registry.util.ArtifactTypeUtil;

/**
 * The v2 API's artifact search, by metadata or by content.
 */
@Authorized
@Path("/apis/registry/v2/search/artifacts")
@Produces(MediaType.APPLICATION_JSON)
public class SearchResourceImpl {

    @Inject
    RegistryStorage storage;

    @GET
    public ArtifactSearchResults searchArtifacts(@QueryParam("name") String name, @QueryParam("group") String group,
            @QueryParam("description") String description, @QueryParam("labels") List<String> labels,
            @QueryParam("properties") List<String> properties, @QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("limit") @DefaultValue("20") int limit, @QueryParam("order") @DefaultValue("asc") String order,
            @QueryParam("orderby") @DefaultValue("name") String orderBy) {
        // The content hash is null, so the filter ignores content. The direction is ascending
        // unless order is "desc" in any letter case: "DESC" sorts descending, and an unknown word
        // such as "up" sorts ascending.
        return results(new SearchFilter(group, name, description, labels, properties, null, orderBy,
                !"desc".equalsIgnoreCase(order), offset, limit));
    }

    @Authorized(level = AuthorizedLevel.Read)
    @POST
    @Consumes(MediaType.WILDCARD)
    public ArtifactSearchResults searchArtifactsByContent(@QueryParam("canonical") boolean canonical,
            @QueryParam("artifactType") String artifactType, @QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("limit") @DefaultValue("20") int limit, @QueryParam("order") @DefaultValue("asc") String order,
            @QueryParam("orderby") @DefaultValue("name") String orderBy, byte[] body) {
        ContentHandle content = Artifacts.nonEmpty(body);
        // With canonical set, the body is first brought to the canonical form of the type
        // determined from the content and the artifactType hint, so content that is formatted
        // differently but equal hashes alike. Storage compares the hash with both the raw and the
        // canonical hash of every stored version of an artifact.
        String hash = canonical ? ArtifactTypeUtil.canonicalize(ArtifactTypeUtil.determineArtifactType(content, artifactType), content).sha256()
                : content.sha256();
        // Only the hash and the paging and ordering fields take part. Name, group, description,
        // labels and properties stay null, so they filter nothing.
        return results(new SearchFilter(null, null, null, null, null, hash, orderBy, !"desc".equalsIgnoreCase(order), offset, limit));
    }

    private ArtifactSearchResults results(SearchFilter filter) {
        Map.Entry<List<ArtifactVersion>, Integer> found = storage.searchArtifacts(filter);
        // found.getValue() counts every match, not the size of this page. For example, 45 matches
        // with limit 20 give 20 artifacts and a count of 45.
        return new ArtifactSearchResults(found.getKey().stream().map(SearchedArtifact::of).toList(), found.getValue());
    }
}
