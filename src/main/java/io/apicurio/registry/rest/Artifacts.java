package io.apicurio.registry.rest;

import java.util.List;
import java.util.UUID;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;

import io.apicurio.registry.content.ContentHandle;
import io.apicurio.registry.rest.v2.beans.UpdateState;
import io.apicurio.registry.rules.RulesService;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactReference;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.EditableMetaData;
import io.apicurio.registry.types.ArtifactType;
import io.apicurio.registry.util.ArtifactTypeUtil;
import io.quarkus.security.identity.SecurityIdentity;

/**
 * What every API does when it writes artifacts: new artifacts and versions pass the rules before they are stored,
 * and record who made them.
 */
@ApplicationScoped
public class Artifacts {

    public static final String DEFAULT_GROUP = "default";

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rules;

    @Inject
    SecurityIdentity identity;

    /** The group an API names: the null group is the default one. */
    public static String group(String groupId) {
        // A blank group ID also means the default group.
        return groupId == null || groupId.isBlank() ? DEFAULT_GROUP : groupId;
    }

    /** Content from a request body; empty content is refused. */
    public static ContentHandle nonEmpty(byte[] content) {
        // Both null and zero-length content answer 400.
        if (content == null || content.length == 0) {
            throw RegistryException.badRequest("BadRequestException", "Empty content is not allowed.");
        }
        return ContentHandle.create(content);
    }

    /** The state an update names, one of ENABLED, DISABLED and DEPRECATED. */
    public static String state(UpdateState update) {
        // A missing update answers 400 like an unknown state. The names must match exactly,
        // including case.
        String state = update == null ? null : update.state();
        if (state == null || !List.of("ENABLED", "DISABLED", "DEPRECATED").contains(state)) {
            throw RegistryException.badRequest("InvalidArtifactStateException", "Invalid artifact state: " + state);
        }
        return state;
    }

    /** The name of the user making the request, or null for an anonymous one. */
    public String user() {
        return identity.isAnonymous() ? null : identity.getPrincipal().getName();
    }

    /**
     * Creates an artifact with its first version, or, as ifExists says (FAIL, UPDATE, RETURN, RETURN_OR_UPDATE),
     * fails, adds a version, or returns the existing artifact or the version with the same content.
     */
    public ArtifactVersion create(String groupId, String artifactId, String version, String type, ContentHandle content,
            EditableMetaData metaData, List<ArtifactReference> references, String ifExists, boolean canonical) {
        // A missing or blank ID becomes a random UUID, so the lookup below finds no artifact and a
        // new one is created.
        String id = artifactId == null || artifactId.isBlank() ? UUID.randomUUID().toString() : artifactId;
        ArtifactVersion existing = null;
        // With FAIL or no ifExists, there is no lookup and the artifact is created directly.
        if (ifExists != null && !ifExists.equals("FAIL")) {
            try {
                existing = storage.getLatestVersion(groupId, id);
            } catch (RegistryException e) {
                existing = null;
            }
        }
        if (existing == null) {
            ArtifactType artifactType = ArtifactTypeUtil.determineArtifactType(content, type);
            // For a new artifact, the rules get no artifact ID and no earlier contents.
            rules.applyRules(groupId, null, artifactType, content, List.of());
            return storage.createArtifact(groupId, id, version, artifactType, content,
                    ArtifactTypeUtil.withContentMetaData(artifactType, content, metaData), references, user());
        }
        // ifExists cannot be null here, because existing is only set when ifExists is given.
        switch (ifExists) {
            case "RETURN":
                return existing;
            case "RETURN_OR_UPDATE":
                // With canonical, formatting-only differences still match. The new content is
                // canonicalized with the existing artifact's type.
                String hash = canonical ? ArtifactTypeUtil.canonicalize(existing.type(), content).sha256() : content.sha256();
                // The first matching version in storage's order is returned. If none matches, a
                // new version is added.
                for (ArtifactVersion v : storage.getVersions(groupId, id)) {
                    ContentHandle stored = storage.getContent(v.contentId()).content();
                    if (hash.equals(canonical ? ArtifactTypeUtil.canonicalize(v.type(), stored).sha256() : stored.sha256())) {
                        return v;
                    }
                }
                return createVersion(groupId, id, version, content, metaData, references);
            case "UPDATE":
                return createVersion(groupId, id, version, content, metaData, references);
            default:
                throw RegistryException.badRequest("BadRequestException", "Unknown ifExists value: " + ifExists);
        }
    }

    /** Adds a version to an artifact, after the artifact's rules pass its content. */
    public ArtifactVersion createVersion(String groupId, String artifactId, String version, ContentHandle content,
            EditableMetaData metaData, List<ArtifactReference> references) {
        // If the rules reject the content, this throws and nothing is stored.
        ArtifactType type = test(groupId, artifactId, content);
        return storage.createArtifactVersion(groupId, artifactId, version, content,
                ArtifactTypeUtil.withContentMetaData(type, content, metaData), references, user());
    }

    /** Checks new content against the rules in force for an artifact, without storing it; answers the artifact's type. */
    public ArtifactType test(String groupId, String artifactId, ContentHandle content) {
        // The artifact's type is taken from the first version storage lists.
        ArtifactType type = storage.getVersions(groupId, artifactId).get(0).type();
        rules.applyRules(groupId, artifactId, type, content, storage.getEarlierContents(groupId, artifactId));
        return type;
    }

    /** The version of an artifact whose number (see {@link ArtifactVersion#number()}) is the given one. */
    public ArtifactVersion version(String groupId, String artifactId, int number) {
        // This compares ArtifactVersion#number, not the version string. No match answers 404.
        return storage.getVersions(groupId, artifactId).stream().filter(v -> v.number() == number).findFirst()
                .orElseThrow(() -> RegistryException.versionNotFound(groupId, artifactId, String.valueOf(number)));
    }

    /** The content of a version named by its version or global ID: a DISABLED version's content is not served. */
    public Response enabledContent(ArtifactVersion version, boolean byGlobalId) {
        // A DISABLED version answers the same 404 as a missing one, in the form it was asked for:
        // by global ID or by version.
        if (version.state().equals("DISABLED")) {
            throw byGlobalId ? RegistryException.globalIdNotFound(version.globalId())
                    : RegistryException.versionNotFound(version.groupId(), version.artifactId(), version.version());
        }
        return content(version);
    }

    /** A version's content as it was written, with its type's media type; a DEPRECATED version's says so in a header. */
    public Response content(ArtifactVersion version) {
        ContentHandle content = storage.getContent(version.contentId()).content();
        String mediaType = version.type().mediaType();
        // OpenAPI and AsyncAPI content that does not start with "{" after trimming is served as
        // YAML.
        if ((version.type() == ArtifactType.OPENAPI || version.type() == ArtifactType.ASYNCAPI) && !content.content().trim().startsWith("{")) {
            mediaType = "application/x-yaml";
        }
        Response.ResponseBuilder response = Response.ok(content, mediaType).header("X-Registry-ArtifactType", version.type().name())
                .header("X-Registry-GlobalId", version.globalId()).header("X-Registry-Version", version.version());
        // The header is present only for DEPRECATED versions.
        return (version.state().equals("DEPRECATED") ? response.header("X-Registry-Deprecated", true) : response).build();
    }
}
