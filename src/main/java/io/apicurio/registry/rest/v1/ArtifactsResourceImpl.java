/*
 * Serves the v1 REST API for artifacts, their versions and their rules, always in the default
 * group. Writes go through Artifacts, which applies the rules and records the user; reads and
 * deletions go straight to RegistryStorage, and rule configuration goes to RulesService. Versions
 * are addressed by the integer versionOrder of each stored version.
 */
package io.apicurio.registry.rest.v1;

import java.util.List;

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
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.rest.v1.beans.ArtifactMetaData;
import io.apicurio.registry.rest.v1.beans.VersionMetaData;
import io.apicurio.registry.rest.v2.beans.Rule;
import io.apicurio.registry.rest.v2.beans.UpdateState;
import io.apicurio.registry.rules.RulesService;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.EditableMetaData;
import io.apicurio.registry.storage.dto.SearchFilter;

/**
 * The v1 API's artifacts, versions (by number) and artifact rules, all in the default group.
 */
@Authorized
@Path("/apis/registry/v1/artifacts")
@Produces(MediaType.APPLICATION_JSON)
public class ArtifactsResourceImpl {

    /**
     * Every call passes this group, so v1 never sees artifacts of other groups.
     */
    static final String GROUP = Artifacts.DEFAULT_GROUP;

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rules;

    @Inject
    Artifacts artifacts;

    @GET
    public List<String> listArtifacts() {
        // The first part of the search result holds the versions, and only their artifact IDs are
        // returned.
        return storage.searchArtifacts(new SearchFilter(GROUP, null, null, null, null, null, "name", true, 0, Integer.MAX_VALUE))
                .getKey().stream().map(ArtifactVersion::artifactId).toList();
    }

    @POST
    @Consumes(MediaType.WILDCARD)
    public ArtifactMetaData createArtifact(@HeaderParam("X-Registry-ArtifactType") String type,
            @HeaderParam("X-Registry-ArtifactId") String artifactId, @QueryParam("ifExists") @DefaultValue("FAIL") String ifExists,
            byte[] content) {
        // ifExists defaults to FAIL, so Artifacts.create does not look for an existing artifact.
        // Empty content is refused with 400. canonical is false, so RETURN_OR_UPDATE compares raw
        // content hashes.
        return ArtifactMetaData.of(artifacts.create(GROUP, artifactId, null, type, Artifacts.nonEmpty(content), EditableMetaData.EMPTY,
                List.of(), ifExists, false));
    }

    @GET
    @Path("{artifactId}")
    @Produces(MediaType.WILDCARD)
    public Response getLatestArtifact(@PathParam("artifactId") String artifactId) {
        // The latest version goes through content(), not enabledContent(), so its state is not
        // checked here; a DEPRECATED version still gets the X-Registry-Deprecated header.
        return artifacts.content(storage.getLatestVersion(GROUP, artifactId));
    }

    @PUT
    @Path("{artifactId}")
    @Consumes(MediaType.WILDCARD)
    public ArtifactMetaData updateArtifact(@PathParam("artifactId") String artifactId, byte[] content) {
        return ArtifactMetaData.of(createVersion(artifactId, content));
    }

    @DELETE
    @Path("{artifactId}")
    public void deleteArtifact(@PathParam("artifactId") String artifactId) {
        // Deletion goes straight to storage, with no rule check.
        storage.deleteArtifact(GROUP, artifactId);
    }

    @GET
    @Path("{artifactId}/meta")
    public ArtifactMetaData getArtifactMetaData(@PathParam("artifactId") String artifactId) {
        // The latest version's metadata stands for the artifact's metadata.
        return ArtifactMetaData.of(storage.getLatestVersion(GROUP, artifactId));
    }

    @PUT
    @Path("{artifactId}/meta")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateArtifactMetaData(@PathParam("artifactId") String artifactId, EditableMetaData metaData) {
        // Records the requesting user, or null for an anonymous one.
        storage.updateMetaData(GROUP, artifactId, null, metaData, artifacts.user());
    }

    @PUT
    @Path("{artifactId}/state")
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateArtifactState(@PathParam("artifactId") String artifactId, UpdateState update) {
        // Artifacts.state refuses a missing body, or any state other than ENABLED, DISABLED and
        // DEPRECATED, with 400 before storage is touched.
        storage.updateState(GROUP, artifactId, null, Artifacts.state(update));
    }

    @GET
    @Path("{artifactId}/versions")
    public List<Integer> listArtifactVersions(@PathParam("artifactId") String artifactId) {
        // Lists versionOrder values, which are the numbers version() looks versions up by.
        return storage.getVersions(GROUP, artifactId).stream().map(ArtifactVersion::versionOrder).toList();
    }

    @POST
    @Path("{artifactId}/versions")
    @Consumes(MediaType.WILDCARD)
    public VersionMetaData createArtifactVersion(@PathParam("artifactId") String artifactId, byte[] content) {
        return VersionMetaData.of(createVersion(artifactId, content));
    }

    @GET
    @Path("{artifactId}/versions/{version}")
    @Produces(MediaType.WILDCARD)
    public Response getArtifactVersion(@PathParam("artifactId") String artifactId, @PathParam("version") int version) {
        // false makes a DISABLED version answer VersionNotFoundException instead of the global-ID
        // error.
        return artifacts.enabledContent(version(artifactId, version), false);
    }

    @GET
    @Path("{artifactId}/versions/{version}/meta")
    public VersionMetaData getArtifactVersionMetaData(@PathParam("artifactId") String artifactId, @PathParam("version") int version) {
        // Metadata is returned whatever the version's state.
        return VersionMetaData.of(version(artifactId, version));
    }

    @GET
    @Path("{artifactId}/rules")
    public List<String> listArtifactRules(@PathParam("artifactId") String artifactId) {
        return storage.getRuleTypes(GROUP, artifactId);
    }

    @POST
    @Path("{artifactId}/rules")
    @Consumes(MediaType.APPLICATION_JSON)
    public void createArtifactRule(@PathParam("artifactId") String artifactId, Rule rule) {
        // Creating a rule goes through RulesService, while the deletions below go straight to
        // storage.
        rules.createRule(GROUP, artifactId, rule);
    }

    @DELETE
    @Path("{artifactId}/rules")
    public void deleteArtifactRules(@PathParam("artifactId") String artifactId) {
        // Passes null as the rule type, where deleteArtifactRule passes one rule's name.
        storage.deleteRules(GROUP, artifactId, null);
    }

    @GET
    @Path("{artifactId}/rules/{rule}")
    public Rule getArtifactRuleConfig(@PathParam("artifactId") String artifactId, @PathParam("rule") String rule) {
        return rules.getRule(GROUP, artifactId, rule);
    }

    @PUT
    @Path("{artifactId}/rules/{rule}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Rule updateArtifactRuleConfig(@PathParam("artifactId") String artifactId, @PathParam("rule") String rule, Rule config) {
        return rules.updateRule(GROUP, artifactId, rule, config);
    }

    @DELETE
    @Path("{artifactId}/rules/{rule}")
    public void deleteArtifactRule(@PathParam("artifactId") String artifactId, @PathParam("rule") String rule) {
        storage.deleteRules(GROUP, artifactId, rule);
    }

    // PUT of an artifact and POST of a version both add a version
    private ArtifactVersion createVersion(String artifactId, byte[] content) {
        // No version string, metadata or references are given; Artifacts.createVersion checks the
        // content against the artifact's rules before it stores the version.
        return artifacts.createVersion(GROUP, artifactId, null, Artifacts.nonEmpty(content), EditableMetaData.EMPTY, List.of());
    }

    /** An artifact's version by its number. */
    ArtifactVersion version(String artifactId, int version) {
        // Returns the first version whose versionOrder equals the number. If none matches, it
        // throws a 404 VersionNotFoundException naming the number, e.g. "No version '3' found for
        // artifact with ID 'x' in group 'default'."
        return storage.getVersions(GROUP, artifactId).stream().filter(v -> v.versionOrder() == version).findFirst()
                .orElseThrow(() -> RegistryException.versionNotFound(GROUP, artifactId, String.valueOf(version)));
    }
}
