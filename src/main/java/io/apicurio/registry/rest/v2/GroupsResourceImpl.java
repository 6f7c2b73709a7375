/*
 * Handles artifacts, versions, metadata, state and artifact rules within one group. Reads and
 * deletes go straight to RegistryStorage. Rule calls go to RulesService with the real group and
 * artifact IDs, where the global rule endpoints pass nulls. Content creation goes through the
 * Artifacts helper, after the body is checked as non-empty and the name and description headers
 * are turned into EditableMetaData. A PUT of an artifact and a POST of a version share
 * createVersion and differ only in the bean they return.
 */
package io.apicurio.registry.rest.v2;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.config.RegistryStorageConfigCache;
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.rest.v2.beans.ArtifactMetaData;
import io.apicurio.registry.rest.v2.beans.ArtifactSearchResults;
import io.apicurio.registry.rest.v2.beans.Rule;
import io.apicurio.registry.rest.v2.beans.SearchedArtifact;
import io.apicurio.registry.rest.v2.beans.SearchedVersion;
import io.apicurio.registry.rest.v2.beans.UpdateState;
import io.apicurio.registry.rest.v2.beans.VersionMetaData;
import io.apicurio.registry.rest.v2.beans.VersionSearchResults;
import io.apicurio.registry.rules.RulesService;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.EditableMetaData;
import io.apicurio.registry.storage.dto.SearchFilter;

/**
 * The v2 API's artifacts, versions and artifact rules, by group.
 */
@Authorized
@Path("/apis/registry/v2/groups/{groupId}/artifacts")
@Produces(MediaType.APPLICATION_JSON)
public class GroupsResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rules;

    @Inject
    Artifacts artifacts;

    @Inject
    RegistryStorageConfigCache config;

    @GET
    public ArtifactSearchResults listArtifactsInGroup(@PathParam("groupId") String groupId,
            @QueryParam("limit") @DefaultValue("20") int limit, @QueryParam("offset") @DefaultValue("0") int offset,
            @QueryParam("order") @DefaultValue("asc") String order, @QueryParam("orderby") @DefaultValue("name") String orderBy) {
        // The orderby value is handed to storage unchanged. Sorting is ascending unless order
        // equals desc in any case, so DESC gives false.
        Map.Entry<List<ArtifactVersion>, Integer> found = storage.searchArtifacts(new SearchFilter(groupId, null, null, null,
                null, null, orderBy, !"desc".equalsIgnoreCase(order), offset, limit));
        // An empty result alone does not mean the group is missing. Storage is asked about the
        // group only when the total count is zero, and an existing empty group yields an empty
        // page.
        if (found.getValue() == 0 && storage.getGroup(groupId) == null) {
            throw RegistryException.groupNotFound(groupId);
        }
        // The count is the storage total, not the size of the returned page.
        return new ArtifactSearchResults(found.getKey().stream().map(SearchedArtifact::of).toList(), found.getValue());
    }

    @POST
    @Consumes(MediaType.WILDCARD)
    public ArtifactMetaData createArtifact(@PathParam("groupId") String groupId, @HeaderParam("X-Registry-ArtifactType") String type,
            @HeaderParam("X-Registry-ArtifactId") String artifactId, @HeaderParam("X-Registry-Version") String version,
            @QueryParam("ifExists") @DefaultValue("FAIL") String ifExists, @QueryParam("canonical") boolean canonical,
            @HeaderParam("X-Registry-Name") String name, @HeaderParam("X-Registry-Name-Encoded") String encodedName,
            @HeaderParam("X-Registry-Description") String description,
            @HeaderParam("X-Registry-Description-Encoded") String encodedDescription, byte[] content) {
        // The body must pass nonEmpty, encoded headers win over plain ones, and no references are
        // given. ifExists defaults to FAIL, and it and canonical are passed to Artifacts.create
        // unchanged.
        return ArtifactMetaData.of(artifacts.create(groupId, artifactId, version, type, Artifacts.nonEmpty(content),
                metaData(name, encodedName, description, encodedDescription), List.of(), ifExists, canonical));
    }

    @DELETE
    public void deleteArtifactsInGroup(@PathParam("groupId") String groupId) {
        storage.deleteArtifacts(groupId);
    }

    @GET
    @Path("{artifactId}")
    @Produces(MediaType.WILDCARD)
    public Response getLatestArtifact(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        // Uses content, not enabledContent as the version and global ID lookups do.
        return artifacts.content(storage.getLatestVersion(groupId, artifactId));
    }

    @PUT
    @Path("{artifactId}")
    @Consumes(MediaType.WILDCARD)
    public ArtifactMetaData updateArtifact(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @HeaderParam("X-Registry-Version") String version, @HeaderParam("X-Registry-Name") String name,
            @HeaderParam("X-Registry-Name-Encoded") String encodedName, @HeaderParam("X-Registry-Description") String description,
            @HeaderParam("X-Registry-Description-Encoded") String encodedDescription, byte[] content) {
        // The same creation path as createArtifactVersion, but the result is mapped to artifact
        // metadata.
        return ArtifactMetaData.of(createVersion(groupId, artifactId, version, name, encodedName, description, encodedDescription, content));
    }

    @DELETE
    @Path("{artifactId}")
    public void deleteArtifact(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        storage.deleteArtifact(groupId, artifactId);
    }

    @GET
    @Path("{artifactId}/meta")
    public ArtifactMetaData getArtifactMetaData(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        return ArtifactMetaData.of(storage.getLatestVersion(groupId, artifactId));
    }

    @PUT
    @Path("{artifactId}/meta")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateArtifactMetaData(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            EditableMetaData metaData) {
        // A null version targets the artifact level. artifacts.user() supplies the caller recorded
        // with the change.
        storage.updateMetaData(groupId, artifactId, null, metaData, artifacts.user());
    }

    @PUT
    @Path("{artifactId}/state")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateArtifactState(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId, UpdateState state) {
        // Artifacts.state converts the body before storage sees it, with a null version meaning
        // the artifact.
        storage.updateState(groupId, artifactId, null, Artifacts.state(state));
    }

    /**
     * Declared at Read level even though it is a PUT. The content goes to artifacts.test rather
     * than to createVersion.
     */
    @Authorized(level = AuthorizedLevel.Read)
    @PUT
    @Path("{artifactId}/test")
    @Consumes(MediaType.WILDCARD)
    public void testUpdateArtifact(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId, byte[] content) {
        artifacts.test(groupId, artifactId, Artifacts.nonEmpty(content));
    }

    @GET
    @Path("{artifactId}/rules")
    public List<String> listArtifactRules(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        return storage.getRuleTypes(groupId, artifactId);
    }

    @POST
    @Path("{artifactId}/rules")
    @Consumes(MediaType.APPLICATION_JSON)
    public void createArtifactRule(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId, Rule rule) {
        rules.createRule(groupId, artifactId, rule);
    }

    @DELETE
    @Path("{artifactId}/rules")
    public void deleteArtifactRules(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId) {
        // A null rule name removes all of this artifact's rules.
        storage.deleteRules(groupId, artifactId, null);
    }

    @GET
    @Path("{artifactId}/rules/{rule}")
    public Rule getArtifactRuleConfig(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("rule") String rule) {
        return rules.getRule(groupId, artifactId, rule);
    }

    @PUT
    @Path("{artifactId}/rules/{rule}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Rule updateArtifactRuleConfig(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("rule") String rule, Rule config) {
        return rules.updateRule(groupId, artifactId, rule, config);
    }

    @DELETE
    @Path("{artifactId}/rules/{rule}")
    public void deleteArtifactRule(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("rule") String rule) {
        storage.deleteRules(groupId, artifactId, rule);
    }

    @GET
    @Path("{artifactId}/versions")
    public VersionSearchResults listArtifactVersions(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @QueryParam("offset") @DefaultValue("0") int offset, @QueryParam("limit") @DefaultValue("20") int limit) {
        List<ArtifactVersion> versions = storage.getVersions(groupId, artifactId);
        // Loads the full version list and pages it in memory, keeping the full size as the count.
        // With 45 versions, offset=40 and limit=20 return 5 entries and a count of 45.
        return new VersionSearchResults(versions.size(), versions.stream().skip(offset).limit(limit).map(SearchedVersion::of).toList());
    }

    @POST
    @Path("{artifactId}/versions")
    @Consumes(MediaType.WILDCARD)
    public VersionMetaData createArtifactVersion(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @HeaderParam("X-Registry-Version") String version, @HeaderParam("X-Registry-Name") String name,
            @HeaderParam("X-Registry-Name-Encoded") String encodedName, @HeaderParam("X-Registry-Description") String description,
            @HeaderParam("X-Registry-Description-Encoded") String encodedDescription, byte[] content) {
        return VersionMetaData.of(createVersion(groupId, artifactId, version, name, encodedName, description, encodedDescription, content));
    }

    @GET
    @Path("{artifactId}/versions/{version}")
    @Produces(MediaType.WILDCARD)
    public Response getArtifactVersion(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version) {
        // Passes false to enabledContent, where the v1 global ID lookup passes true.
        return artifacts.enabledContent(storage.getVersion(groupId, artifactId, version), false);
    }

    @DELETE
    @Path("{artifactId}/versions/{version}")
    public void deleteArtifactVersion(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version) {
        // The flag is read from the config cache on each request, so it can change without a
        // restart. When it is off the call answers 405 and storage is not touched.
        if (!config.getBoolean("registry.rest.artifact.deletion.enabled")) {
            throw new RegistryException(405, "NotAllowedException", "Artifact version deletion operation is not enabled.");
        }
        storage.deleteVersion(groupId, artifactId, version);
    }

    @GET
    @Path("{artifactId}/versions/{version}/meta")
    public VersionMetaData getArtifactVersionMetaData(@PathParam("groupId") String groupId,
            @PathParam("artifactId") String artifactId, @PathParam("version") String version) {
        return VersionMetaData.of(storage.getVersion(groupId, artifactId, version));
    }

    @PUT
    @Path("{artifactId}/versions/{version}/meta")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateArtifactVersionMetaData(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version, EditableMetaData metaData) {
        // The version's metadata is changed with the same user attribution as the artifact-level
        // update.
        storage.updateMetaData(groupId, artifactId, version, metaData, artifacts.user());
    }

    @PUT
    @Path("{artifactId}/versions/{version}/state")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateArtifactVersionState(@PathParam("groupId") String groupId, @PathParam("artifactId") String artifactId,
            @PathParam("version") String version, UpdateState state) {
        // The path's version is passed instead of null, so only that version's state changes.
        storage.updateState(groupId, artifactId, version, Artifacts.state(state));
    }

    // a new version from a request's headers and body: PUT of an artifact and POST of a version do the same
    private ArtifactVersion createVersion(String groupId, String artifactId, String version, String name, String encodedName,
            String description, String encodedDescription, byte[] content) {
        // Rejects an empty body through nonEmpty before creating the version, and passes no
        // references.
        return artifacts.createVersion(groupId, artifactId, version, Artifacts.nonEmpty(content),
                metaData(name, encodedName, description, encodedDescription), List.of());
    }

    private static EditableMetaData metaData(String name, String encodedName, String description, String encodedDescription) {
        // An encoded header takes precedence over its plain one: when both are sent, the decoded
        // value is used and the plain one is ignored. The two trailing nulls leave the remaining
        // metadata fields unset.
        return new EditableMetaData(encodedName == null ? name : decode(encodedName),
                encodedDescription == null ? description : decode(encodedDescription), null, null);
    }

    private static String decode(String base64) {
        // Uses the standard Base64 alphabet and reads the bytes as UTF-8. Invalid Base64 makes the
        // decoder throw IllegalArgumentException.
        return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }
}
