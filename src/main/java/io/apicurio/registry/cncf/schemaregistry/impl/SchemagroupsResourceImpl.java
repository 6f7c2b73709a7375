/*
 * Exposes the CNCF schema-group API over RegistryStorage and Artifacts. Groups map to registry
 * groups, schemas to artifact ids in a group, and versions to artifact versions. The private
 * group() lookup raises a group-not-found error before schema listing and schema creation run, so
 * a missing group is reported instead of an empty list or a new artifact. Group writes reread the
 * group through getGroup, so responses show what storage holds.
 */
package io.apicurio.registry.cncf.schemaregistry.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.content.ContentHandle;
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.EditableMetaData;
import io.apicurio.registry.storage.dto.SearchFilter;

/**
 * The CNCF Schema Registry API: schema groups are registry groups, schemas are artifacts, versions are versions.
 */
@Authorized
@Path("/apis/cncf/v0/schemagroups")
@Produces(MediaType.APPLICATION_JSON)
public class SchemagroupsResourceImpl {

    /** A schema group on the wire. */
    public record SchemaGroup(String id, String description, Date createdtimeutc, Date updatedtimeutc) {
    }

    /** A schema version's metadata on the wire. */
    public record SchemaVersion(String id, int version, String format, long globalId, Date createdtimeutc) {
    }

    @Inject
    RegistryStorage storage;

    @Inject
    Artifacts artifacts;

    @GET
    public List<String> getGroups() {
        // Returns storage's group ids as they come, with no paging.
        return storage.getGroupIds();
    }

    @GET
    @Path("{groupId}")
    public SchemaGroup getGroup(@PathParam("groupId") String groupId) {
        // This throws through group() when the group does not exist.
        Map<String, Object> group = group(groupId);
        Date created = (Date) group.get("createdOn");
        Date modified = (Date) group.get("modifiedOn");
        // A group that was never modified has a null modifiedOn. In that case the creation date is
        // reported as the update time too.
        return new SchemaGroup(groupId, (String) group.get("description"), created, modified == null ? created : modified);
    }

    @PUT
    @Path("{groupId}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createGroup(@PathParam("groupId") String groupId, Map<String, Object> body) {
        // A missing body is accepted and leaves the description null.
        String description = body == null ? null : (String) body.get("description");
        // Whether the group already exists decides between create and update, and also which
        // status code is returned below.
        boolean create = storage.getGroup(groupId) == null;
        if (create) {
            storage.createGroup(groupId, description, artifacts.user());
        } else {
            storage.updateGroup(groupId, description, artifacts.user());
        }
        // The answer is 201 for a new group and 200 for an update. Its body is read back through
        // getGroup.
        return Response.status(create ? 201 : 200).entity(getGroup(groupId)).build();
    }

    @DELETE
    @Path("{groupId}")
    public void deleteGroup(@PathParam("groupId") String groupId) {
        storage.deleteGroup(groupId);
    }

    @GET
    @Path("{groupId}/schemas")
    public List<String> getSchemas(@PathParam("groupId") String groupId) {
        // The existence check runs first, so an unknown group raises an error instead of returning
        // an empty list.
        group(groupId);
        // The filter is limited to the group and sorted on createdOn, with 0 and Integer.MAX_VALUE
        // as its last two arguments. Each ArtifactVersion in the result's key list is then reduced
        // to its artifact id.
        return storage.searchArtifacts(new SearchFilter(groupId, null, null, null, null, null, "createdOn", true, 0, Integer.MAX_VALUE))
                .getKey().stream().map(ArtifactVersion::artifactId).toList();
    }

    @DELETE
    @Path("{groupId}/schemas")
    public void deleteSchemas(@PathParam("groupId") String groupId) {
        // Deletion goes through getSchemas, so a missing group raises an error. Artifacts are
        // deleted one at a time, and a failure partway leaves the earlier deletions in place.
        getSchemas(groupId).forEach(schemaId -> storage.deleteArtifact(groupId, schemaId));
    }

    @GET
    @Path("{groupId}/schemas/{schemaId}")
    @Produces(MediaType.WILDCARD)
    public Response getLatestSchema(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId) {
        // This returns the content of the artifact's latest version in whatever form
        // artifacts.content builds the response.
        return artifacts.content(storage.getLatestVersion(groupId, schemaId));
    }

    @POST
    @Path("{groupId}/schemas/{schemaId}")
    @Consumes(MediaType.WILDCARD)
    public SchemaVersion createSchema(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId, byte[] content) {
        // Checking the group first stops an artifact from being created in a group that does not
        // exist.
        group(groupId);
        ArtifactVersion v = artifacts.create(groupId, schemaId, null, null, ContentHandle.create(content), EditableMetaData.EMPTY,
                List.of(), "UPDATE", false);
        // The reply carries the new version's number, its type's enum name as the format, the
        // global id and the creation date.
        return new SchemaVersion(schemaId, v.number(), v.type().name(), v.globalId(), v.createdOn());
    }

    @DELETE
    @Path("{groupId}/schemas/{schemaId}")
    public void deleteSchema(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId) {
        storage.deleteArtifact(groupId, schemaId);
    }

    @GET
    @Path("{groupId}/schemas/{schemaId}/versions")
    public List<Integer> getVersions(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId) {
        // Only the numeric version numbers are returned, in the order storage lists the versions.
        return storage.getVersions(groupId, schemaId).stream().map(ArtifactVersion::number).toList();
    }

    @GET
    @Path("{groupId}/schemas/{schemaId}/versions/{version}")
    @Produces(MediaType.WILDCARD)
    public Response getVersion(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId,
            @PathParam("version") int version) {
        // The version number is resolved through artifacts.version, and its content goes to
        // enabledContent with false as the second argument.
        return artifacts.enabledContent(artifacts.version(groupId, schemaId, version), false);
    }

    @DELETE
    @Path("{groupId}/schemas/{schemaId}/versions/{version}")
    public void deleteVersion(@PathParam("groupId") String groupId, @PathParam("schemaId") String schemaId,
            @PathParam("version") int version) {
        // The numeric path version is first resolved to an ArtifactVersion. Its version() string
        // is what storage.deleteVersion receives.
        storage.deleteVersion(groupId, schemaId, artifacts.version(groupId, schemaId, version).version());
    }

    /**
     * This is the shared existence check. It returns the group's attribute map, which getGroup
     * reads for createdOn, modifiedOn and description.
     */
    private Map<String, Object> group(String groupId) {
        Map<String, Object> group = storage.getGroup(groupId);
        if (group == null) {
            throw RegistryException.groupNotFound(groupId);
        }
        return group;
    }
}
