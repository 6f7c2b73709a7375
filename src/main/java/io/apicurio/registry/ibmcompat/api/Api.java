/*
 * Serves a schema API over the registry's default group. Each schema is an artifact whose id is
 * used as both its id and its name. Versions are addressed by their versionOrder, while storage is
 * called with each version's version string. Schema and version summaries are rebuilt from storage
 * after each write through info() and getVersion. JSON patches are turned into a storage state by
 * state(JsonNode) before anything is written.
 */
package io.apicurio.registry.ibmcompat.api;

import java.util.Date;
import java.util.List;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PATCH;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.content.ContentHandle;
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.EditableMetaData;
import io.apicurio.registry.storage.dto.SearchFilter;

/**
 * The IBM Event Streams compatible schema registry API: Avro schemas in the default group, versions by number
 * (their order), state set by JSON patch.
 */
@Authorized
@Path("/apis/ibmcompat/v1/schemas")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class Api {

    /** A schema's or version's state: active or deprecated. */
    public record State(String state, String comment) {
    }

    /** A version's summary: id is its number, name its version string. */
    public record VersionInfo(int id, String name, Date date, State state, boolean enabled) {
    }

    /** A schema in the list of schemas. */
    public record SchemaListItem(String id, String name, State state, boolean enabled, VersionInfo latest) {
    }

    /** A schema with its versions. */
    public record SchemaInfo(String id, String name, State state, boolean enabled, List<VersionInfo> versions) {
    }

    /** One version of a schema with its definition. */
    public record SchemaVersion(String id, String name, State state, boolean enabled, VersionInfo version, String definition) {
    }

    /** The body that creates a schema or a version. */
    public record NewSchema(String name, String version, String definition) {
    }

    /**
     * Every endpoint reads and writes only this group.
     */
    private static final String GROUP = Artifacts.DEFAULT_GROUP;

    @Inject
    RegistryStorage storage;

    @Inject
    Artifacts artifacts;

    @GET
    public List<SchemaListItem> getSchemas() {
        // All artifacts of the group are listed in one search. info() then rereads each artifact's
        // versions to build its entry.
        return storage.searchArtifacts(new SearchFilter(GROUP, null, null, null, null, null, "createdOn", true, 0, Integer.MAX_VALUE))
                .getKey().stream().map(a -> {
                    SchemaInfo s = info(a.artifactId());
                    // The latest entry is the last element of the version list.
                    return new SchemaListItem(s.id, s.name, s.state, s.enabled, s.versions.get(s.versions.size() - 1));
                }).toList();
    }

    @POST
    public Response createSchema(NewSchema body) {
        ContentHandle definition = definition(body, true);
        // New schemas are always created with the AVRO type. The body's version string is passed
        // along, with empty metadata and no references.
        artifacts.create(GROUP, body.name(), body.version(), "AVRO", definition, EditableMetaData.EMPTY, List.of(), "FAIL", false);
        // The reply has status 201 and the schema as read back from storage.
        return Response.status(201).entity(info(body.name())).build();
    }

    @GET
    @Path("{schemaid}")
    public SchemaInfo getSchema(@PathParam("schemaid") String schemaid) {
        return info(schemaid);
    }

    @DELETE
    @Path("{schemaid}")
    public void deleteSchema(@PathParam("schemaid") String schemaid) {
        storage.deleteArtifact(GROUP, schemaid);
    }

    @PATCH
    @Path("{schemaid}")
    public SchemaInfo updateSchema(@PathParam("schemaid") String schemaid, JsonNode patch) {
        // The patch is parsed before any write, so an invalid patch changes no version.
        String state = state(patch);
        // The same state is written to every version of the schema.
        storage.getVersions(GROUP, schemaid).forEach(v -> storage.updateState(GROUP, schemaid, v.version(), state));
        return info(schemaid);
    }

    @GET
    @Path("{schemaid}/versions")
    public List<VersionInfo> getVersions(@PathParam("schemaid") String schemaid) {
        return info(schemaid).versions;
    }

    @POST
    @Path("{schemaid}/versions")
    public Response createVersion(@PathParam("schemaid") String schemaid, NewSchema body) {
        // The name is not required here because the schema id comes from the path.
        ContentHandle definition = definition(body, false);
        artifacts.createVersion(GROUP, schemaid, body.version(), definition, EditableMetaData.EMPTY, List.of());
        return Response.status(201).entity(info(schemaid)).build();
    }

    @GET
    @Path("{schemaid}/versions/{versionnum}")
    public SchemaVersion getVersion(@PathParam("schemaid") String schemaid, @PathParam("versionnum") int versionnum) {
        ArtifactVersion v = version(schemaid, versionnum);
        // The schema id fills both the id and the name. The definition text is fetched by the
        // version's content id.
        return new SchemaVersion(schemaid, schemaid, state(v), enabled(v), versionInfo(v),
                storage.getContent(v.contentId()).content().content());
    }

    @DELETE
    @Path("{schemaid}/versions/{versionnum}")
    public void deleteVersion(@PathParam("schemaid") String schemaid, @PathParam("versionnum") int versionnum) {
        // versionnum selects a version by its order. Storage then deletes by that version's
        // version string.
        storage.deleteVersion(GROUP, schemaid, version(schemaid, versionnum).version());
    }

    @PATCH
    @Path("{schemaid}/versions/{versionnum}")
    public SchemaVersion updateVersion(@PathParam("schemaid") String schemaid, @PathParam("versionnum") int versionnum, JsonNode patch) {
        storage.updateState(GROUP, schemaid, version(schemaid, versionnum).version(), state(patch));
        // The version is reread after the update, so the reply shows the stored state.
        return getVersion(schemaid, versionnum);
    }

    private SchemaInfo info(String schemaid) {
        List<ArtifactVersion> versions = storage.getVersions(GROUP, schemaid);
        // The schema's state and enabled flag come from the last element, taken as the latest
        // version.
        ArtifactVersion latest = versions.get(versions.size() - 1);
        return new SchemaInfo(schemaid, schemaid, state(latest), enabled(latest), versions.stream().map(Api::versionInfo).toList());
    }

    private ArtifactVersion version(String schemaid, int versionnum) {
        // Versions are matched on versionOrder, not on their version string. For example, 2
        // selects the version whose order is 2 even if its version string is "1.1". When nothing
        // matches, a version-not-found error is thrown.
        return storage.getVersions(GROUP, schemaid).stream().filter(v -> v.versionOrder() == versionnum).findFirst()
                .orElseThrow(() -> RegistryException.versionNotFound(GROUP, schemaid, String.valueOf(versionnum)));
    }

    private static VersionInfo versionInfo(ArtifactVersion v) {
        return new VersionInfo(v.versionOrder(), v.version(), v.createdOn(), state(v), enabled(v));
    }

    private static State state(ArtifactVersion v) {
        // Only DEPRECATED reads as deprecated. A DISABLED version reads as active, and enabled(v)
        // reports false for it.
        return new State("DEPRECATED".equals(v.state()) ? "deprecated" : "active", null);
    }

    private static boolean enabled(ArtifactVersion v) {
        return !"DISABLED".equals(v.state());
    }

    private static ContentHandle definition(NewSchema body, boolean named) {
        // Because && binds tighter than ||, the error is raised when the body is null, when a name
        // is required but missing, or when the definition is missing.
        if (body == null || named && body.name() == null || body.definition() == null) {
            throw RegistryException.badRequest("BadRequestException", "name and definition are required");
        }
        return ContentHandle.create(body.definition());
    }

    /** The storage state a patch like [{"op":"replace","path":"/enabled","value":false}] asks for. */
    private static String state(JsonNode patch) {
        String state = null;
        // Operations are applied in order and the last one wins. For example, a /state deprecated
        // op followed by /enabled false gives DISABLED. The op field itself is never read.
        for (JsonNode op : patch == null ? List.<JsonNode> of() : patch) {
            JsonNode value = op.path("value");
            if (op.path("path").asText().equals("/enabled") && value.isBoolean()) {
                state = value.asBoolean() ? "ENABLED" : "DISABLED";
            } else if (op.path("path").asText().equals("/state")) {
                // The value may be an object with a state field or plain text. Only "deprecated"
                // maps to DEPRECATED, and anything else maps to ENABLED.
                state = "deprecated".equals(value.path("state").asText(value.asText())) ? "DEPRECATED" : "ENABLED";
            } else {
                // An unknown path, or /enabled with a value that is not a boolean, clears any
                // earlier result and stops the loop, so the whole patch is rejected.
                state = null;
                break;
            }
        }
        // A null patch or an empty array also ends up here with no state and is rejected.
        if (state == null) {
            throw RegistryException.badRequest("BadRequestException", "Expected a patch of /state or /enabled");
        }
        return state;
    }
}
