/*
 * Carries out the operations behind the Confluent-compatible resources on top of the registry's
 * storage, artifact service and rules service, always in the default group. Incoming SchemaInfo
 * bodies are checked and turned into content handles by content(). Outgoing records are built from
 * ArtifactVersion and StoredContent by schema() and refs(). The hash kind, the id mode and the
 * subject limit are read from the config cache on each call.
 */
package io.apicurio.registry.ccompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import io.apicurio.registry.config.RegistryStorageConfigCache;
import io.apicurio.registry.content.ContentHandle;
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.rules.RuleViolationException;
import io.apicurio.registry.rules.RulesService;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.storage.dto.ArtifactReference;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.EditableMetaData;
import io.apicurio.registry.storage.dto.SearchFilter;
import io.apicurio.registry.storage.dto.StoredContent;
import io.apicurio.registry.types.ArtifactType;
import io.apicurio.registry.util.ArtifactTypeUtil;

/**
 * What the Confluent-compatible API (v6 and v7) does: subjects are the default group's artifacts, schema ids are
 * content ids (global ids in legacy id mode), compatibility levels are the COMPATIBILITY rule. Wire records inside.
 */
@ApplicationScoped
public class CCompatService {

    /**
     * The media types the resources produce, as one comma-separated value with the schema-registry
     * types listed before plain JSON.
     */
    public static final String JSON = "application/vnd.schemaregistry.v1+json,application/vnd.schemaregistry+json,application/json";
    static final String GROUP = Artifacts.DEFAULT_GROUP;
    static final String COMPATIBILITY = RulesService.COMPATIBILITY;

    /**
     * A reference as the wire format carries it: the name used inside the schema, the referenced
     * subject and that subject's version number.
     */
    public record SchemaRef(String name, String subject, int version) {
    }

    public record SchemaInfo(String schema, String schemaType, List<SchemaRef> references) {
    }

    /**
     * id follows id(): the content id, or the global id in legacy mode. schemaType is null for
     * Avro (see typeName).
     */
    public record Schema(String subject, int version, long id, String schema, String schemaType, List<SchemaRef> references) {
    }

    public record SubjectVersion(String subject, int version) {
    }

    public record Level(String compatibility) {
    }

    public record Mode(String mode) {
    }

    @Inject
    RegistryStorage storage;

    @Inject
    Artifacts artifacts;

    @Inject
    RulesService rules;

    @Inject
    RegistryStorageConfigCache config;

    public List<String> subjects() {
        // Read and parsed on each call; a missing or non-numeric value throws
        // NumberFormatException.
        int max = Integer.parseInt(config.getValue("registry.ccompat.max-subjects"));
        return storage.searchArtifacts(new SearchFilter(GROUP, null, null, null, null, null, "createdOn", true, 0, max)).getKey()
                .stream().map(ArtifactVersion::artifactId).toList();
    }

    public Schema lookup(String subject, SchemaInfo body) {
        // One flag picks both the hash computed for the candidate and the stored hash it is
        // compared with, so the two are always of the same kind.
        boolean canonical = config.getBoolean("registry.ccompat.use-canonical-hash");
        List<ArtifactVersion> versions = storage.getVersions(GROUP, subject);
        ContentHandle content = content(body);
        // For canonical hashing, the candidate is canonicalized with the type of the subject's
        // first listed version.
        String hash = (canonical ? ArtifactTypeUtil.canonicalize(versions.get(0).type(), content) : content).sha256();
        // Versions are tried in list order, so when several share the same content, the first
        // listed is returned.
        for (ArtifactVersion v : versions) {
            StoredContent stored = storage.getContent(v.contentId());
            if (hash.equals(canonical ? stored.canonicalHash() : stored.contentHash())) {
                return schema(v);
            }
        }
        throw RegistryException.notFound("ContentNotFoundException", "Schema not found");
    }

    /**
     * The version numbers are collected before deletion so the response can still list them.
     */
    public List<Integer> deleteSubject(String subject) {
        List<Integer> versions = versions(subject);
        storage.deleteArtifact(GROUP, subject);
        return versions;
    }

    public List<Integer> versions(String subject) {
        return storage.getVersions(GROUP, subject).stream().map(ArtifactVersion::number).toList();
    }

    public Map<String, Long> register(String subject, SchemaInfo body) {
        ContentHandle content = content(body);
        // References are resolved through version(), so a reference to version -1 is stored with
        // the latest version's version string. The returned id follows the current id mode.
        return Map.of("id", id(artifacts.create(GROUP, subject, null, type(body).name(), content, EditableMetaData.EMPTY,
                body.references() == null ? List.of() : body.references().stream()
                        .map(r -> new ArtifactReference(GROUP, r.subject(), version(r.subject(), String.valueOf(r.version())).version(), r.name()))
                        .toList(),
                "RETURN_OR_UPDATE", config.getBoolean("registry.ccompat.use-canonical-hash"))));
    }

    /** A subject's version by its number (see {@link ArtifactVersion#number()}), or "latest" (or -1). */
    public ArtifactVersion version(String subject, String version) {
        // Both "latest" and "-1" select the latest version; any other number is resolved by
        // Artifacts.version.
        if ("latest".equals(version) || "-1".equals(version)) {
            return storage.getLatestVersion(GROUP, subject);
        }
        int number;
        try {
            number = Integer.parseInt(version);
        } catch (NumberFormatException e) {
            // For example, "1.0" or "abc" fails parseInt and becomes a 422 error.
            throw new RegistryException(422, "InvalidVersionException", "The specified version '" + version + "' is not valid.");
        }
        return artifacts.version(GROUP, subject, number);
    }

    public Schema schema(ArtifactVersion v) {
        return new Schema(v.artifactId(), v.number(), id(v), storage.getContent(v.contentId()).content().content(), typeName(v.type()),
                refs(v.references()));
    }

    public int deleteVersion(String subject, String version) {
        ArtifactVersion v = version(subject, version);
        // Deletes by the stored version string but returns the number the caller sees.
        storage.deleteVersion(GROUP, subject, v.version());
        return v.number();
    }

    public List<Long> referencedBy(String subject, String version) {
        ArtifactVersion target = version(subject, version);
        List<Long> ids = new ArrayList<>();
        // Searches with no group and a limit of Integer.MAX_VALUE, then reads every version of
        // each result, so the cost grows with the size of the registry.
        for (ArtifactVersion a : storage.searchArtifacts(new SearchFilter(null, null, null, null, null, null, "createdOn", true, 0,
                Integer.MAX_VALUE)).getKey()) {
            for (ArtifactVersion v : storage.getVersions(a.groupId(), a.artifactId())) {
                // A version counts when one of its references, with the group mapped through
                // Artifacts.group, points to the default group, this subject and exactly the
                // target's version string.
                if (v.references() != null && v.references().stream().anyMatch(r -> GROUP.equals(Artifacts.group(r.groupId()))
                        && subject.equals(r.artifactId()) && target.version().equals(r.version()))) {
                    ids.add(id(v));
                }
            }
        }
        return ids;
    }

    public SchemaInfo byId(long id) {
        // Resolves the id under the current id mode. The type comes from the first version using
        // that content, or is null when no version does.
        StoredContent content = stored(id);
        List<ArtifactVersion> versions = storage.getVersionsByContentId(content.contentId());
        return new SchemaInfo(content.content().content(), versions.isEmpty() ? null : typeName(versions.get(0).type()),
                refs(content.references()));
    }

    public List<SubjectVersion> versionsById(long id) {
        // Only versions in the default group are reported, since those are the ones that are
        // subjects.
        return storage.getVersionsByContentId(stored(id).contentId()).stream().filter(v -> GROUP.equals(v.groupId()))
                .map(v -> new SubjectVersion(v.artifactId(), v.number())).toList();
    }

    public Map<String, String> level(String subject) {
        // A subject without a COMPATIBILITY rule reports "NONE".
        return Map.of("compatibilityLevel", hasRule(subject) ? storage.getRule(GROUP, subject, COMPATIBILITY) : "NONE");
    }

    public Level setLevel(String subject, Level body) {
        // A missing body passes null to checkRule. On success the body is echoed back unchanged.
        String level = body == null ? null : body.compatibility();
        RulesService.checkRule(COMPATIBILITY, level);
        if (hasRule(subject)) {
            storage.updateRule(GROUP, subject, COMPATIBILITY, level);
        } else {
            storage.createRule(GROUP, subject, COMPATIBILITY, level);
        }
        return body;
    }

    public Map<String, String> deleteLevel(String subject) {
        // The level is read before deletion so the response shows the old value, or "NONE" when no
        // rule existed.
        Map<String, String> previous = level(subject);
        if (hasRule(subject)) {
            storage.deleteRules(GROUP, subject, COMPATIBILITY);
        }
        return previous;
    }

    /** Whether the candidate passes the subject's COMPATIBILITY rule against the version given, else the earlier ones. */
    public Map<String, Boolean> compatible(String subject, String version, SchemaInfo body) {
        // With no version, Artifacts.test checks the candidate against the subject as stored. With
        // a version, the rules run with that version's content as the only existing content.
        ArtifactVersion v = version == null ? null : version(subject, version);
        try {
            if (v == null) {
                artifacts.test(GROUP, subject, content(body));
            } else {
                rules.applyRules(GROUP, subject, v.type(), content(body), List.of(storage.getContent(v.contentId()).content()));
            }
            return Map.of("is_compatible", true);
        } catch (RuleViolationException e) {
            // Only COMPATIBILITY violations become false. Others propagate, such as the VALIDITY
            // violation content() raises for an empty or malformed schema.
            if (!COMPATIBILITY.equals(e.getRuleType())) {
                throw e;
            }
            return Map.of("is_compatible", false);
        }
    }

    private boolean hasRule(String subject) {
        return storage.getRuleTypes(GROUP, subject).contains(COMPATIBILITY);
    }

    private long id(ArtifactVersion v) {
        // Read on each call, so switching the mode changes the ids in every later response.
        return config.getBoolean("registry.ccompat.legacy-id-mode.enabled") ? v.globalId() : v.contentId();
    }

    private StoredContent stored(long id) {
        if (!config.getBoolean("registry.ccompat.legacy-id-mode.enabled")) {
            return storage.getContent(id);
        }
        try {
            // In legacy mode the id is a global id, so the version is found first and then its
            // content. Any lookup failure is reported as content not found for that id.
            return storage.getContent(storage.getVersion(id).contentId());
        } catch (RegistryException e) {
            throw RegistryException.contentNotFound(String.valueOf(id));
        }
    }

    // The schema of a request, checked for syntax unless it references other schemas.
    private static ContentHandle content(SchemaInfo body) {
        // A missing body and a missing schema text both count as a VALIDITY violation.
        if (body == null || body.schema() == null) {
            throw new RuleViolationException("Empty schema", RulesService.VALIDITY, null);
        }
        ContentHandle content = ContentHandle.create(body.schema());
        ArtifactType type = type(body);
        try {
            // Only schemas without references get the syntax check; with any reference, the
            // content is accepted as given.
            if (body.references() == null || body.references().isEmpty()) {
                ArtifactTypeUtil.validate(type, content, false);
            }
        } catch (Exception e) {
            throw new RuleViolationException("Invalid schema: " + e.getMessage(), RulesService.VALIDITY, e);
        }
        return content;
    }

    private static ArtifactType type(SchemaInfo body) {
        // A missing schemaType is treated as Avro.
        return ArtifactTypeUtil.determineArtifactType(null, body.schemaType() == null ? "AVRO" : body.schemaType());
    }

    private static String typeName(ArtifactType type) {
        return type == ArtifactType.AVRO ? null : type.name();
    }

    private List<SchemaRef> refs(List<ArtifactReference> references) {
        return references == null ? List.of() : references.stream().map(r -> new SchemaRef(r.name(), r.artifactId(), number(r))).toList();
    }

    // A reference's version by the rule of ArtifactVersion.number(), looked up only when its name is not a number.
    private int number(ArtifactReference r) {
        try {
            // For example, "3" gives 3 directly, while a non-numeric version string is looked up
            // in storage and that version's number is used.
            return Integer.parseInt(r.version());
        } catch (NumberFormatException e) {
            return storage.getVersion(Artifacts.group(r.groupId()), r.artifactId(), r.version()).number();
        }
    }
}
