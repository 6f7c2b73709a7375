/*
 * Keeps the registry's data in SQL tables reached through the injected DataSource and returns it
 * as ArtifactVersion, StoredContent and plain maps. Data operations run their statements inside
 * transaction(), which opens a connection, commits on success and rolls back on failure. Most
 * methods that change data are synchronized on the bean. Most rows carry a tenantId that
 * tenantId() supplies for each statement, but log configurations are shared and downloads are
 * found across tenants. Content is deduplicated by hash and references, and artifacts.latest holds
 * the global ID of the newest inserted version.
 */
package io.apicurio.registry.storage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.sql.DataSource;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;
import jakarta.interceptor.Interceptor;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.apicurio.registry.content.ContentHandle;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.storage.dto.ArtifactReference;
import io.apicurio.registry.storage.dto.ArtifactVersion;
import io.apicurio.registry.storage.dto.EditableMetaData;
import io.apicurio.registry.storage.dto.SearchFilter;
import io.apicurio.registry.storage.dto.StoredContent;
import io.apicurio.registry.types.ArtifactType;
import io.apicurio.registry.util.ArtifactTypeUtil;
import io.quarkus.runtime.StartupEvent;
import io.undertow.servlet.handlers.ServletRequestContext;

/**
 * The registry's storage: every API's artifacts, versions, content, rules and settings, in the SQL database behind
 * the default data source. Rows belong to a tenant: the default one, or with multitenancy the one a request names.
 */
@ApplicationScoped
public class RegistryStorage {

    /**
     * The tenant used when multitenancy is off or the request names none. In a single-tenant
     * setup, every row carries this value.
     */
    public static final String DEFAULT_TENANT = "_";
    private static final Logger log = Logger.getLogger(RegistryStorage.class);
    /**
     * Writes and reads the references JSON of content rows.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * The artifact's creation columns get aliases so they do not clash with the version's own
     * createdBy and createdOn in v.*. The references come from the content row.
     */
    private static final String VERSION_COLUMNS = "v.*, a.type, a.createdBy AS artifactCreatedBy, a.createdOn AS artifactCreatedOn, c.artifactreferences";
    /**
     * Every join also matches tenantId, so a version only meets its own tenant's artifact and
     * content rows.
     */
    private static final String VERSION_JOINS = " FROM versions v JOIN artifacts a ON a.tenantId = v.tenantId AND a.groupId = v.groupId"
            + " AND a.artifactId = v.artifactId JOIN content c ON c.tenantId = v.tenantId AND c.contentId = v.contentId";

    @Inject
    DataSource dataSource;

    /**
     * When false, createTables creates nothing.
     */
    @Inject
    @ConfigProperty(name = "registry.sql.init", defaultValue = "true")
    boolean sqlInit;

    @Inject
    @ConfigProperty(name = "registry.enable.multitenancy", defaultValue = "false")
    boolean multitenancy;

    /**
     * The request header that tenantId() reads when multitenancy is on.
     */
    @Inject
    @ConfigProperty(name = "registry.multitenancy.types.request-header.name", defaultValue = "X-Tenant-Id")
    String tenantHeader;

    /**
     * Work and Row let lambdas throw SQLException, which the java.util.function types do not
     * allow.
     */
    @FunctionalInterface
    interface Work<T> {
        T run(Connection connection) throws SQLException;
    }

    @FunctionalInterface
    interface Row<T> {
        T map(ResultSet row) throws SQLException;
    }

    // before the scheduler starts the jobs that read the tables
    void createTables(@Observes @Priority(Interceptor.Priority.PLATFORM_BEFORE - 1) StartupEvent event) {
        if (!sqlInit) {
            return;
        }
        // The tables count as present when any table named versions exists, compared without
        // regard to case; in that case nothing is created.
        try (Connection connection = dataSource.getConnection();
                ResultSet tables = connection.getMetaData().getTables(null, null, "%", new String[] { "TABLE" })) {
            while (tables.next()) {
                if (tables.getString("TABLE_NAME").equalsIgnoreCase("versions")) {
                    return;
                }
            }
            log.info("Creating the registry's tables");
            // The DDL resource is found next to this class. Text from "--" to the end of a line is
            // removed before splitting on ";", so each statement must end in a semicolon and may
            // hold neither a semicolon nor "--" inside it.
            try (InputStream ddl = RegistryStorage.class.getResourceAsStream("mssql.ddl")) {
                for (String statement : new String(ddl.readAllBytes(), StandardCharsets.UTF_8).replaceAll("--.*", "").split(";")) {
                    // Splitting leaves an empty or whitespace piece after the last semicolon, and
                    // that piece is skipped.
                    if (!statement.isBlank()) {
                        try (Statement ddlStatement = connection.createStatement()) {
                            ddlStatement.execute(statement);
                        }
                    }
                }
            }
        } catch (SQLException | IOException e) {
            // The exception leaves this startup observer, so application start fails when the
            // tables cannot be created.
            throw new IllegalStateException("Could not create the registry's tables", e);
        }
    }

    /** The tenant of the current request: the default tenant, or with multitenancy the one its header names. */
    public String tenantId() {
        // The servlet context is consulted only with multitenancy on. When there is no current
        // request, as the null check allows, the default tenant is used.
        ServletRequestContext request = multitenancy ? ServletRequestContext.current() : null;
        String tenant = request == null ? null : request.getOriginalRequest().getHeader(tenantHeader);
        // A blank header counts as absent, so "  " maps to the default tenant "_".
        return tenant == null || tenant.isBlank() ? DEFAULT_TENANT : tenant;
    }

    // ---- artifacts and versions

    public synchronized ArtifactVersion createArtifact(String groupId, String artifactId, String version, ArtifactType type,
            ContentHandle content, EditableMetaData metaData, List<ArtifactReference> references, String user) {
        // The existence check, the group creation and the inserts share one transaction. A failure
        // in insertVersion, such as a duplicate version, therefore rolls back the group and
        // artifact rows too.
        return transaction(c -> {
            if (exists(c, "SELECT 1 FROM artifacts WHERE tenantId = ? AND groupId = ? AND artifactId = ?", tenantId(), groupId, artifactId)) {
                throw RegistryException.artifactExists(groupId, artifactId);
            }
            Timestamp now = new Timestamp(System.currentTimeMillis());
            // A group row is created on first use and carries the creating user. After that,
            // createGroup rejects the group as existing.
            if (!exists(c, "SELECT 1 FROM artifactgroups WHERE tenantId = ? AND groupId = ?", tenantId(), groupId)) {
                update(c, "INSERT INTO artifactgroups (tenantId, groupId, createdBy, createdOn) VALUES (?, ?, ?, ?)", tenantId(), groupId, user, now);
            }
            update(c, "INSERT INTO artifacts (tenantId, groupId, artifactId, type, createdBy, createdOn) VALUES (?, ?, ?, ?, ?, ?)",
                    tenantId(), groupId, artifactId, type.name(), user, now);
            // Besides inserting the version, insertVersion points artifacts.latest at it.
            return insertVersion(c, groupId, artifactId, version, type, content, metaData, references, user);
        });
    }

    public synchronized ArtifactVersion createArtifactVersion(String groupId, String artifactId, String version,
            ContentHandle content, EditableMetaData metaData, List<ArtifactReference> references, String user) {
        return transaction(c -> {
            // The artifact's stored type, not one given by the caller, decides how the new
            // version's content is canonicalized.
            List<String> type = query(c, "SELECT type FROM artifacts WHERE tenantId = ? AND groupId = ? AND artifactId = ?",
                    r -> r.getString(1), tenantId(), groupId, artifactId);
            if (type.isEmpty()) {
                throw RegistryException.artifactNotFound(groupId, artifactId);
            }
            return insertVersion(c, groupId, artifactId, version, ArtifactType.valueOf(type.get(0)), content, metaData, references, user);
        });
    }

    private ArtifactVersion insertVersion(Connection c, String groupId, String artifactId, String version, ArtifactType type,
            ContentHandle content, EditableMetaData metaData, List<ArtifactReference> references, String user) throws SQLException {
        // versionOrder is one past the highest remaining order, so orders 1, 2 and 5 give 6. An
        // artifact with no versions yet gets 1 through COALESCE.
        int order = query(c, "SELECT COALESCE(MAX(versionOrder), 0) FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ?",
                r -> r.getInt(1), tenantId(), groupId, artifactId).get(0) + 1;
        // Without a version name, the order number becomes the name, so the sixth version is named
        // "6". If a caller already used "6", versionExists is thrown on the next lines.
        String versionName = version == null || version.isBlank() ? String.valueOf(order) : version;
        if (exists(c, "SELECT 1 FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND version = ?",
                tenantId(), groupId, artifactId, versionName)) {
            throw RegistryException.versionExists(groupId, artifactId, versionName);
        }
        // Content is stored or reused before the version row, which refers to its contentId.
        long contentId = storeContent(c, type, content, references);
        // Global IDs come from the tenant's own "globalId" sequence, separate from content IDs.
        long globalId = nextId(c, "globalId");
        // A new version starts ENABLED. modifiedBy and modifiedOn stay unset until updateMetaData
        // runs.
        update(c, "INSERT INTO versions (tenantId, globalId, groupId, artifactId, version, versionOrder, state, name, description,"
                + " createdBy, createdOn, contentId) VALUES (?, ?, ?, ?, ?, ?, 'ENABLED', ?, ?, ?, ?, ?)", tenantId(), globalId,
                groupId, artifactId, versionName, order, metaData.name(), metaData.description(), user,
                new Timestamp(System.currentTimeMillis()), contentId);
        // The deletes inside this call find nothing for a new global ID. The same method serves
        // updateMetaData, where the deletes remove the old labels and properties.
        writeLabelsAndProperties(c, globalId, metaData);
        // latest tracks the newest inserted version whatever its state. searchArtifacts joins on
        // this column.
        update(c, "UPDATE artifacts SET latest = ? WHERE tenantId = ? AND groupId = ? AND artifactId = ?", globalId, tenantId(), groupId, artifactId);
        // Reads back through the same connection, so the row not yet committed is visible and the
        // caller gets the full joined version.
        return version(c, globalId);
    }

    private long storeContent(Connection c, ArtifactType type, ContentHandle content, List<ArtifactReference> references) throws SQLException {
        String hash = content.sha256();
        // References are stored as JSON, or as null when there are none, so an empty list and a
        // null list store alike.
        String refs = references == null || references.isEmpty() ? null : json(references);
        // Several rows may share a hash when their references differ, and a row is reused only
        // when its references JSON matches exactly. For example, the same schema stored once
        // without references and once with one reference gets two content IDs.
        for (Object[] existing : query(c, "SELECT contentId, artifactreferences FROM content WHERE tenantId = ? AND contentHash = ?",
                r -> new Object[] { r.getLong(1), r.getString(2) }, tenantId(), hash)) {
            if (Objects.equals(existing[1], refs)) {
                return (Long) existing[0];
            }
        }
        long contentId = nextId(c, "contentId");
        // The canonical hash is taken from the artifact type's canonical form. Content searches
        // with canonical=true compare against this column.
        update(c, "INSERT INTO content (tenantId, contentId, canonicalHash, contentHash, content, artifactreferences) VALUES (?, ?, ?, ?, ?, ?)",
                tenantId(), contentId, ArtifactTypeUtil.canonicalize(type, content).sha256(), hash, content.bytes(), refs);
        return contentId;
    }

    private long nextId(Connection c, String sequence) throws SQLException {
        // Increments the sequence, or creates it when no row was updated, so it starts at 1. The
        // new value is read back, so a sequence at 41 yields 42. All of this runs in the caller's
        // transaction.
        if (update(c, "UPDATE sequences SET seqvalue = seqvalue + 1 WHERE tenantId = ? AND name = ?", tenantId(), sequence) == 0) {
            update(c, "INSERT INTO sequences (tenantId, name, seqvalue) VALUES (?, ?, 1)", tenantId(), sequence);
        }
        return query(c, "SELECT seqvalue FROM sequences WHERE tenantId = ? AND name = ?", r -> r.getLong(1), tenantId(), sequence).get(0);
    }

    private void writeLabelsAndProperties(Connection c, long globalId, EditableMetaData metaData) throws SQLException {
        // Labels and properties are replaced as a whole: both are cleared, then the given ones are
        // inserted. Null labels or properties leave the version with none.
        update(c, "DELETE FROM labels WHERE tenantId = ? AND globalId = ?", tenantId(), globalId);
        update(c, "DELETE FROM properties WHERE tenantId = ? AND globalId = ?", tenantId(), globalId);
        for (String label : metaData.labels() == null ? List.<String> of() : metaData.labels()) {
            update(c, "INSERT INTO labels (tenantId, globalId, label) VALUES (?, ?, ?)", tenantId(), globalId, label);
        }
        if (metaData.properties() != null) {
            for (Map.Entry<String, String> property : metaData.properties().entrySet()) {
                update(c, "INSERT INTO properties (tenantId, globalId, pkey, pvalue) VALUES (?, ?, ?, ?)", tenantId(), globalId,
                        property.getKey(), property.getValue());
            }
        }
    }

    /** The newest version of an artifact that is not DISABLED. */
    public ArtifactVersion getLatestVersion(String groupId, String artifactId) {
        return transaction(c -> {
            // Ordered newest first, so get(0) has the highest versionOrder among the versions that
            // are not DISABLED. An artifact whose versions are all disabled reports
            // artifactNotFound, just like a missing one.
            List<ArtifactVersion> latest = versions(c, " AND v.groupId = ? AND v.artifactId = ? AND v.state <> 'DISABLED' ORDER BY v.versionOrder DESC",
                    groupId, artifactId);
            if (latest.isEmpty()) {
                throw RegistryException.artifactNotFound(groupId, artifactId);
            }
            return latest.get(0);
        });
    }

    public ArtifactVersion getVersion(String groupId, String artifactId, String version) {
        return transaction(c -> {
            List<ArtifactVersion> found = versions(c, " AND v.groupId = ? AND v.artifactId = ? AND v.version = ?", groupId, artifactId, version);
            if (found.isEmpty()) {
                // Tells the two errors apart: a missing artifact raises artifactNotFound, while an
                // existing artifact without that version raises versionNotFound.
                requireArtifact(c, groupId, artifactId);
                throw RegistryException.versionNotFound(groupId, artifactId, version);
            }
            return found.get(0);
        });
    }

    public ArtifactVersion getVersion(long globalId) {
        return transaction(c -> {
            List<ArtifactVersion> found = versions(c, " AND v.globalId = ?", globalId);
            if (found.isEmpty()) {
                throw RegistryException.globalIdNotFound(globalId);
            }
            return found.get(0);
        });
    }

    /** All versions of an artifact, oldest first. */
    public List<ArtifactVersion> getVersions(String groupId, String artifactId) {
        return transaction(c -> {
            // Checked first, so a missing artifact fails instead of returning an empty list.
            requireArtifact(c, groupId, artifactId);
            return versions(c, " AND v.groupId = ? AND v.artifactId = ? ORDER BY v.versionOrder", groupId, artifactId);
        });
    }

    /** The versions that hold the given content. */
    public List<ArtifactVersion> getVersionsByContentId(long contentId) {
        // Ordered by global ID, that is by creation, and IdsResourceImpl answers with the first
        // version of this list.
        return transaction(c -> versions(c, " AND v.contentId = ? ORDER BY v.globalId", contentId));
    }

    /** The contents of an artifact's versions that are not DISABLED, oldest first: what a new version is checked against. */
    public List<ContentHandle> getEarlierContents(String groupId, String artifactId) {
        // Reads the raw bytes only. The oldest-first order puts the newest version last, which is
        // the one RulesService's non-transitive compatibility levels compare with.
        return transaction(c -> query(c, "SELECT c.content FROM versions v JOIN content c ON c.tenantId = v.tenantId AND c.contentId = v.contentId"
                + " WHERE v.tenantId = ? AND v.groupId = ? AND v.artifactId = ? AND v.state <> 'DISABLED' ORDER BY v.versionOrder",
                r -> ContentHandle.create(r.getBytes(1)), tenantId(), groupId, artifactId));
    }

    /**
     * The where text is appended after the tenant condition, so it must begin with " AND". Its own
     * ? markers follow the tenant's, which is why params shift by one: " AND v.globalId = ?" with
     * 9 binds ("_", 9).
     */
    private List<ArtifactVersion> versions(Connection c, String where, Object... params) throws SQLException {
        Object[] all = new Object[params.length + 1];
        all[0] = tenantId();
        System.arraycopy(params, 0, all, 1, params.length);
        // version(ResultSet) leaves labels and properties null; the loop below fills them in.
        List<ArtifactVersion> versions = query(c, "SELECT " + VERSION_COLUMNS + VERSION_JOINS + " WHERE v.tenantId = ?" + where,
                this::version, all);
        List<ArtifactVersion> detailed = new ArrayList<>();
        for (ArtifactVersion v : versions) {
            Map<String, String> properties = new LinkedHashMap<>();
            // Each version costs two more queries, one for properties and one for labels. The
            // LinkedHashMap keeps properties in the order the rows arrive.
            for (String[] property : query(c, "SELECT pkey, pvalue FROM properties WHERE tenantId = ? AND globalId = ?",
                    r -> new String[] { r.getString(1), r.getString(2) }, tenantId(), v.globalId())) {
                properties.put(property[0], property[1]);
            }
            // The rebuilt record keeps every other field of the joined row.
            detailed.add(new ArtifactVersion(v.groupId(), v.artifactId(), v.type(), v.version(), v.versionOrder(), v.globalId(),
                    v.contentId(), v.state(), v.name(), v.description(),
                    query(c, "SELECT label FROM labels WHERE tenantId = ? AND globalId = ?", r -> r.getString(1), tenantId(), v.globalId()),
                    properties, v.createdBy(), v.createdOn(), v.modifiedBy(), v.modifiedOn(), v.artifactCreatedBy(),
                    v.artifactCreatedOn(), v.references()));
        }
        return detailed;
    }

    private ArtifactVersion version(Connection c, long globalId) throws SQLException {
        // get(0) throws IndexOutOfBoundsException when no row matches. Its callers pass global IDs
        // they have just inserted or selected.
        return versions(c, " AND v.globalId = ?", globalId).get(0);
    }

    private ArtifactVersion version(ResultSet r) throws SQLException {
        // ArtifactType.valueOf fails for a type name the enum lacks. A null references column
        // becomes an empty list.
        return new ArtifactVersion(r.getString("groupId"), r.getString("artifactId"), ArtifactType.valueOf(r.getString("type")),
                r.getString("version"), r.getInt("versionOrder"), r.getLong("globalId"), r.getLong("contentId"),
                r.getString("state"), r.getString("name"), r.getString("description"), null, null, r.getString("createdBy"),
                r.getTimestamp("createdOn"), r.getString("modifiedBy"), r.getTimestamp("modifiedOn"),
                r.getString("artifactCreatedBy"), r.getTimestamp("artifactCreatedOn"), references(r.getString("artifactreferences")));
    }

    private void requireArtifact(Connection c, String groupId, String artifactId) throws SQLException {
        if (!exists(c, "SELECT 1 FROM artifacts WHERE tenantId = ? AND groupId = ? AND artifactId = ?", tenantId(), groupId, artifactId)) {
            throw RegistryException.artifactNotFound(groupId, artifactId);
        }
    }

    /** Sets the metadata of a version; a null version means the artifact's latest one. */
    public synchronized void updateMetaData(String groupId, String artifactId, String version, EditableMetaData metaData, String user) {
        // The version is resolved in its own read transaction before the update opens another one,
        // and synchronized keeps this bean's other synchronized methods out in between. A null
        // version picks the newest version that is not DISABLED.
        long globalId = version == null ? getLatestVersion(groupId, artifactId).globalId() : getVersion(groupId, artifactId, version).globalId();
        transaction(c -> {
            // A metadata update records modifiedBy and modifiedOn. Labels and properties given as
            // null are cleared, not kept.
            update(c, "UPDATE versions SET name = ?, description = ?, modifiedBy = ?, modifiedOn = ? WHERE tenantId = ? AND globalId = ?",
                    metaData.name(), metaData.description(), user, new Timestamp(System.currentTimeMillis()), tenantId(), globalId);
            writeLabelsAndProperties(c, globalId, metaData);
            return null;
        });
    }

    /** Sets the state of a version; a null version means the artifact's newest one, whatever its state. */
    public synchronized void updateState(String groupId, String artifactId, String version, String state) {
        // getVersions lists oldest first, so the last element is the newest by versionOrder,
        // DISABLED or not; updateMetaData picks differently. A missing artifact or version fails
        // in these lookups.
        List<ArtifactVersion> versions = version == null ? getVersions(groupId, artifactId) : List.of(getVersion(groupId, artifactId, version));
        // Needs a non-empty list; createArtifact and deleteVersion never leave an artifact without
        // versions.
        long globalId = versions.get(versions.size() - 1).globalId();
        // artifacts.latest is not touched, so a disabled newest version stays the one that
        // searches show.
        transaction(c -> update(c, "UPDATE versions SET state = ? WHERE tenantId = ? AND globalId = ?", state, tenantId(), globalId));
    }

    public synchronized void deleteArtifact(String groupId, String artifactId) {
        transaction(c -> {
            // Fails with artifactNotFound before anything is deleted.
            requireArtifact(c, groupId, artifactId);
            deleteArtifactRows(c, groupId, artifactId);
            return null;
        });
    }

    /** Deletes every artifact of a group; the group itself stays. */
    public synchronized void deleteArtifacts(String groupId) {
        transaction(c -> {
            List<String> artifacts = query(c, "SELECT artifactId FROM artifacts WHERE tenantId = ? AND groupId = ?", r -> r.getString(1), tenantId(), groupId);
            // A group without artifacts, or a group that does not exist, reports artifactNotFound
            // with "*" as the artifact ID.
            if (artifacts.isEmpty()) {
                throw RegistryException.artifactNotFound(groupId, "*");
            }
            for (String artifactId : artifacts) {
                deleteArtifactRows(c, groupId, artifactId);
            }
            return null;
        });
    }

    private void deleteArtifactRows(Connection c, String groupId, String artifactId) throws SQLException {
        // The subquery finds the labels and properties through the artifact's global IDs, so those
        // rows must go before the versions. The tenant is bound twice: once for the outer table
        // and once for the subquery.
        String versions = "(SELECT globalId FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ?)";
        update(c, "DELETE FROM labels WHERE tenantId = ? AND globalId IN " + versions, tenantId(), tenantId(), groupId, artifactId);
        update(c, "DELETE FROM properties WHERE tenantId = ? AND globalId IN " + versions, tenantId(), tenantId(), groupId, artifactId);
        // Content rows stay, since content is shared by hash across versions and artifacts.
        for (String table : List.of("versions", "artifactrules", "artifacts")) {
            update(c, "DELETE FROM " + table + " WHERE tenantId = ? AND groupId = ? AND artifactId = ?", tenantId(), groupId, artifactId);
        }
    }

    /** Deletes a version; deleting the only version deletes the artifact. */
    public synchronized void deleteVersion(String groupId, String artifactId, String version) {
        // Looked up first, so an unknown artifact or version fails before the delete transaction
        // starts.
        long globalId = getVersion(groupId, artifactId, version).globalId();
        transaction(c -> {
            // With one version left, the whole artifact goes, rules included. Deleting version "1"
            // of an artifact with one version leaves no artifact row.
            if (query(c, "SELECT COUNT(*) FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ?", r -> r.getInt(1),
                    tenantId(), groupId, artifactId).get(0) == 1) {
                deleteArtifactRows(c, groupId, artifactId);
                return null;
            }
            for (String table : List.of("labels", "properties", "versions")) {
                update(c, "DELETE FROM " + table + " WHERE tenantId = ? AND globalId = ?", tenantId(), globalId);
            }
            // Global IDs grow with every insert, so MAX(globalId) is the newest remaining version,
            // whatever its state.
            update(c, "UPDATE artifacts SET latest = (SELECT MAX(globalId) FROM versions WHERE tenantId = ? AND groupId = ? AND artifactId = ?)"
                    + " WHERE tenantId = ? AND groupId = ? AND artifactId = ?", tenantId(), groupId, artifactId, tenantId(), groupId, artifactId);
            return null;
        });
    }

    /** The artifacts matching a filter, each with its newest version's metadata, and how many match in all. */
    public Map.Entry<List<ArtifactVersion>, Integer> searchArtifacts(SearchFilter filter) {
        // The WHERE text and the params list grow in step: each ? appended is followed at once by
        // its value, in the same order.
        StringBuilder where = new StringBuilder(" WHERE a.tenantId = ?");
        List<Object> params = new ArrayList<>(List.of(tenantId()));
        if (filter.groupId() != null) {
            where.append(" AND a.groupId = ?");
            params.add(filter.groupId());
        }
        // Name matches as a substring of either the version name or the artifact ID, so "user"
        // matches an artifact "user-events" that has no name. A blank name filters nothing.
        if (filter.name() != null && !filter.name().isBlank()) {
            where.append(" AND (v.name LIKE ? OR a.artifactId LIKE ?)");
            params.addAll(List.of("%" + filter.name() + "%", "%" + filter.name() + "%"));
        }
        if (filter.description() != null && !filter.description().isBlank()) {
            where.append(" AND v.description LIKE ?");
            params.add("%" + filter.description() + "%");
        }
        // Each label adds its own EXISTS, so the newest version must carry all the given labels.
        for (String label : filter.labels() == null ? List.<String> of() : filter.labels()) {
            where.append(" AND EXISTS (SELECT 1 FROM labels l WHERE l.tenantId = v.tenantId AND l.globalId = v.globalId AND l.label = ?)");
            params.add(label);
        }
        for (String property : filter.properties() == null ? List.<String> of() : filter.properties()) {
            // "env:prod" requires key env with value prod, while "env" alone requires only the
            // key. The split happens once, so "a:b:c" gives key a and value "b:c". Each part is
            // added as a parameter in marker order.
            String[] keyValue = property.split(":", 2);
            where.append(" AND EXISTS (SELECT 1 FROM properties p WHERE p.tenantId = v.tenantId AND p.globalId = v.globalId AND p.pkey = ?"
                    + (keyValue.length > 1 ? " AND p.pvalue = ?)" : ")"));
            params.addAll(List.of(keyValue));
        }
        // Matches when any version of the artifact, not only the newest, has the hash as its raw
        // or its canonical hash, which is why the hash is bound twice.
        if (filter.contentHash() != null) {
            where.append(" AND EXISTS (SELECT 1 FROM versions vc JOIN content cc ON cc.tenantId = vc.tenantId AND cc.contentId = vc.contentId"
                    + " WHERE vc.tenantId = a.tenantId AND vc.groupId = a.groupId AND vc.artifactId = a.artifactId"
                    + " AND (cc.contentHash = ? OR cc.canonicalHash = ?))");
            params.addAll(List.of(filter.contentHash(), filter.contentHash()));
        }
        // Only each artifact's latest version is joined, which gives one row per artifact. The
        // name, description, label and property filters therefore see only that version.
        String from = " FROM artifacts a JOIN versions v ON v.tenantId = a.tenantId AND v.globalId = a.latest" + where;
        // Any orderBy other than "createdOn", the default "name" included, sorts by version name
        // and falls back to the artifact ID when the name is null.
        String order = "createdOn".equals(filter.orderBy()) ? "a.createdOn" : "COALESCE(v.name, a.artifactId)";
        return transaction(c -> {
            // The count and the page run in one transaction with the same parameters. The page
            // adds ORDER BY with artifactId as the second key and an OFFSET/FETCH window, so
            // offset 20 with limit 20 returns matches 21 to 40.
            int count = query(c, "SELECT COUNT(*)" + from, r -> r.getInt(1), params.toArray()).get(0);
            List<Long> ids = query(c, "SELECT v.globalId" + from + " ORDER BY " + order + (filter.ascending() ? " ASC" : " DESC")
                    + ", a.artifactId OFFSET " + filter.offset() + " ROWS FETCH NEXT " + filter.limit() + " ROWS ONLY",
                    r -> r.getLong(1), params.toArray());
            List<ArtifactVersion> found = new ArrayList<>();
            for (long globalId : ids) {
                // Each page entry is loaded again by global ID to pick up its labels and
                // properties.
                found.add(version(c, globalId));
            }
            return Map.entry(found, count);
        });
    }

    // ---- content

    public StoredContent getContent(long contentId) {
        // The row is mapped by column name in content(ResultSet), so the column order of SELECT *
        // does not matter.
        List<StoredContent> found = transaction(c -> query(c, "SELECT * FROM content WHERE tenantId = ? AND contentId = ?",
                this::content, tenantId(), contentId));
        if (found.isEmpty()) {
            throw RegistryException.contentNotFound(String.valueOf(contentId));
        }
        return found.get(0);
    }

    /** The content with the given hash. */
    public StoredContent getContentByHash(String hash) {
        // Several content rows can share a hash when their references differ. Ordering by
        // contentId answers with the earliest one stored.
        List<StoredContent> found = transaction(c -> query(c, "SELECT * FROM content WHERE tenantId = ? AND contentHash = ? ORDER BY contentId",
                this::content, tenantId(), hash));
        if (found.isEmpty()) {
            throw RegistryException.contentNotFound(hash);
        }
        return found.get(0);
    }

    private StoredContent content(ResultSet r) throws SQLException {
        return new StoredContent(r.getLong("contentId"), r.getString("contentHash"), r.getString("canonicalHash"),
                ContentHandle.create(r.getBytes("content")), references(r.getString("artifactreferences")));
    }

    // ---- groups

    public List<String> getGroupIds() {
        return transaction(c -> query(c, "SELECT groupId FROM artifactgroups WHERE tenantId = ? ORDER BY groupId", r -> r.getString(1), tenantId()));
    }

    /** A group's description, creator and creation time, or null if there is no such group. */
    public Map<String, Object> getGroup(String groupId) {
        // Columns are read by name into a map that callers read by key. modifiedOn stays null
        // until updateGroup runs.
        List<Map<String, Object>> found = transaction(c -> query(c, "SELECT * FROM artifactgroups WHERE tenantId = ? AND groupId = ?",
                r -> {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("description", r.getString("description"));
                    group.put("createdBy", r.getString("createdBy"));
                    group.put("createdOn", r.getTimestamp("createdOn"));
                    group.put("modifiedOn", r.getTimestamp("modifiedOn"));
                    return group;
                }, tenantId(), groupId));
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized void createGroup(String groupId, String description, String user) {
        transaction(c -> {
            if (exists(c, "SELECT 1 FROM artifactgroups WHERE tenantId = ? AND groupId = ?", tenantId(), groupId)) {
                throw RegistryException.groupExists(groupId);
            }
            // The row count is returned only because Work must produce a result.
            return update(c, "INSERT INTO artifactgroups (tenantId, groupId, description, createdBy, createdOn) VALUES (?, ?, ?, ?, ?)",
                    tenantId(), groupId, description, user, new Timestamp(System.currentTimeMillis()));
        });
    }

    /** Deletes a group with all its artifacts. */
    public synchronized void deleteGroup(String groupId) {
        transaction(c -> {
            if (!exists(c, "SELECT 1 FROM artifactgroups WHERE tenantId = ? AND groupId = ?", tenantId(), groupId)) {
                throw RegistryException.groupNotFound(groupId);
            }
            // Each artifact goes with its versions, labels, properties and rules before the group
            // row itself is deleted.
            for (String artifactId : query(c, "SELECT artifactId FROM artifacts WHERE tenantId = ? AND groupId = ?", r -> r.getString(1), tenantId(), groupId)) {
                deleteArtifactRows(c, groupId, artifactId);
            }
            return update(c, "DELETE FROM artifactgroups WHERE tenantId = ? AND groupId = ?", tenantId(), groupId);
        });
    }

    // CNCF API: PUT of an existing schema group
    public synchronized void updateGroup(String groupId, String description, String user) {
        // An unknown group changes no row and raises nothing. The description is replaced, by null
        // if null is given.
        transaction(c -> update(c, "UPDATE artifactgroups SET description = ?, modifiedBy = ?, modifiedOn = ? WHERE tenantId = ? AND groupId = ?",
                description, user, new Timestamp(System.currentTimeMillis()), tenantId(), groupId));
    }

    // ---- rules: a null artifact ID means the global rules

    public List<String> getRuleTypes(String groupId, String artifactId) {
        return transaction(c -> {
            // A null artifactId selects the global rules, and groupId is then ignored.
            if (artifactId == null) {
                return query(c, "SELECT type FROM globalrules WHERE tenantId = ? ORDER BY type", r -> r.getString(1), tenantId());
            }
            requireArtifact(c, groupId, artifactId);
            return query(c, "SELECT type FROM artifactrules WHERE tenantId = ? AND groupId = ? AND artifactId = ? ORDER BY type",
                    r -> r.getString(1), tenantId(), groupId, artifactId);
        });
    }

    public String getGlobalRuleConfig(String type) {
        // first() turns "no row" into null, which RulesService reads as "no rule of this type".
        return first(transaction(c -> query(c, "SELECT configuration FROM globalrules WHERE tenantId = ? AND type = ?",
                r -> r.getString(1), tenantId(), type)));
    }

    public String getArtifactRuleConfig(String groupId, String artifactId, String type) {
        return first(transaction(c -> query(c, "SELECT configuration FROM artifactrules WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND type = ?",
                r -> r.getString(1), tenantId(), groupId, artifactId, type)));
    }

    /** The configuration of a rule, or RuleNotFoundException. */
    public String getRule(String groupId, String artifactId, String type) {
        // Called only for its check: a missing artifact raises artifactNotFound here, before the
        // rule lookup could raise ruleNotFound.
        getRuleTypes(groupId, artifactId);
        String config = artifactId == null ? getGlobalRuleConfig(type) : getArtifactRuleConfig(groupId, artifactId, type);
        if (config == null) {
            throw RegistryException.ruleNotFound(type);
        }
        return config;
    }

    public synchronized void createRule(String groupId, String artifactId, String type, String config) {
        // This also requires the artifact to exist. The check and the insert run in separate
        // transactions, and synchronized keeps this bean's other synchronized methods out between
        // them.
        if (getRuleTypes(groupId, artifactId).contains(type)) {
            throw RegistryException.ruleExists(type);
        }
        transaction(c -> artifactId == null
                ? update(c, "INSERT INTO globalrules (tenantId, type, configuration) VALUES (?, ?, ?)", tenantId(), type, config)
                : update(c, "INSERT INTO artifactrules (tenantId, groupId, artifactId, type, configuration) VALUES (?, ?, ?, ?, ?)",
                        tenantId(), groupId, artifactId, type, config));
    }

    public synchronized void updateRule(String groupId, String artifactId, String type, String config) {
        // Fails with artifactNotFound or ruleNotFound before anything is written.
        getRule(groupId, artifactId, type);
        transaction(c -> artifactId == null
                ? update(c, "UPDATE globalrules SET configuration = ? WHERE tenantId = ? AND type = ?", config, tenantId(), type)
                : update(c, "UPDATE artifactrules SET configuration = ? WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND type = ?",
                        config, tenantId(), groupId, artifactId, type));
    }

    /** Deletes one rule, or with a null type all of them. */
    public synchronized void deleteRules(String groupId, String artifactId, String type) {
        // A named type must exist. Without a type, only the artifact must exist, and deleting no
        // rules is not an error.
        if (type != null) {
            getRule(groupId, artifactId, type);
        } else {
            getRuleTypes(groupId, artifactId);
        }
        // COALESCE(?, type) turns a null type into type = type, which holds for every row, so one
        // statement deletes either one rule or all rules in scope.
        transaction(c -> artifactId == null
                ? update(c, "DELETE FROM globalrules WHERE tenantId = ? AND type = COALESCE(?, type)", tenantId(), type)
                : update(c, "DELETE FROM artifactrules WHERE tenantId = ? AND groupId = ? AND artifactId = ? AND type = COALESCE(?, type)",
                        tenantId(), groupId, artifactId, type));
    }

    // ---- dynamic configuration properties

    public Map<String, String> getConfigProperties() {
        Map<String, String> properties = new LinkedHashMap<>();
        // The row mapper fills the map as a side effect, and the list that query builds is thrown
        // away. For a duplicate name, the later row wins.
        transaction(c -> query(c, "SELECT pname, pvalue FROM config WHERE tenantId = ?", r -> properties.put(r.getString(1), r.getString(2)), tenantId()));
        return properties;
    }

    public synchronized void setConfigProperty(String name, String value) {
        transaction(c -> {
            // The delete followed by the insert acts as an upsert. modifiedOn is stored as epoch
            // milliseconds, not as a timestamp.
            update(c, "DELETE FROM config WHERE tenantId = ? AND pname = ?", tenantId(), name);
            return update(c, "INSERT INTO config (tenantId, pname, pvalue, modifiedOn) VALUES (?, ?, ?, ?)", tenantId(), name, value,
                    System.currentTimeMillis());
        });
    }

    public synchronized void deleteConfigProperty(String name) {
        transaction(c -> update(c, "DELETE FROM config WHERE tenantId = ? AND pname = ?", tenantId(), name));
    }

    // ---- role mappings: principal ID -> [role, principal name]

    public Map<String, String[]> getRoleMappings() {
        Map<String, String[]> mappings = new LinkedHashMap<>();
        // Uses the same side-effect mapping as getConfigProperties. Each array holds the role
        // first, then the principal name.
        transaction(c -> query(c, "SELECT principalId, role, principalName FROM acls WHERE tenantId = ? ORDER BY principalId",
                r -> mappings.put(r.getString(1), new String[] { r.getString(2), r.getString(3) }), tenantId()));
        return mappings;
    }

    public synchronized void createRoleMapping(String principalId, String role, String principalName) {
        transaction(c -> {
            // Each tenant holds at most one mapping per principal ID through this method.
            if (exists(c, "SELECT 1 FROM acls WHERE tenantId = ? AND principalId = ?", tenantId(), principalId)) {
                throw RegistryException.conflict("RoleMappingAlreadyExistsException", "A mapping for principal '" + principalId + "' already exists.");
            }
            return update(c, "INSERT INTO acls (tenantId, principalId, role, principalName) VALUES (?, ?, ?, ?)", tenantId(), principalId, role, principalName);
        });
    }

    /** Sets the role of a mapping, or with a null role deletes it. */
    public synchronized void updateRoleMapping(String principalId, String role) {
        // Both branches return the number of rows touched. Zero means no mapping existed for the
        // principal, whether deleting or updating.
        if (transaction(c -> role == null ? update(c, "DELETE FROM acls WHERE tenantId = ? AND principalId = ?", tenantId(), principalId)
                : update(c, "UPDATE acls SET role = ? WHERE tenantId = ? AND principalId = ?", role, tenantId(), principalId)) == 0) {
            throw RegistryException.notFound("RoleMappingNotFoundException", "No mapping for principal '" + principalId + "' was found.");
        }
    }

    // ---- downloads: one-time links to an export

    public void createDownload(String downloadId, long expires) {
        // expires is in epoch milliseconds, compared with System.currentTimeMillis() by the
        // methods below.
        transaction(c -> update(c, "INSERT INTO downloads (tenantId, downloadId, expires) VALUES (?, ?, ?)", tenantId(), downloadId, expires));
    }

    /** The tenant that made a download that has not expired, which is then gone; null if there is none. */
    public synchronized String consumeDownload(String downloadId) {
        return transaction(c -> {
            // The lookup uses the download ID alone, across all tenants, and yields the tenant
            // that created the download.
            String tenant = first(query(c, "SELECT tenantId FROM downloads WHERE downloadId = ? AND expires > ?",
                    r -> r.getString(1), downloadId, System.currentTimeMillis()));
            // The row is deleted whether or not it had expired, so a second call, or a call after
            // expiry, gets null.
            update(c, "DELETE FROM downloads WHERE downloadId = ?", downloadId);
            return tenant;
        });
    }

    /** Deletes the expired downloads of every tenant; answers how many. */
    public int deleteExpiredDownloads() {
        // Not limited to one tenant. An expiry equal to now counts as expired, matching the strict
        // > in consumeDownload.
        return transaction(c -> update(c, "DELETE FROM downloads WHERE expires <= ?", System.currentTimeMillis()));
    }

    // ---- log configurations (for the whole registry)

    public Map<String, String> getLogConfigurations() {
        Map<String, String> levels = new LinkedHashMap<>();
        // The query has no tenant condition, so every tenant sees the same levels, ordered by
        // logger name.
        transaction(c -> query(c, "SELECT logger, loglevel FROM logconfiguration ORDER BY logger", r -> levels.put(r.getString(1), r.getString(2))));
        return levels;
    }

    /** Stores the level of a logger, or with a null level removes it. */
    public synchronized void setLogConfiguration(String logger, String level) {
        transaction(c -> {
            // With a null level only the delete runs, leaving the logger without a stored level;
            // LogConfigurationService then resets it.
            update(c, "DELETE FROM logconfiguration WHERE logger = ?", logger);
            return level == null ? 0 : update(c, "INSERT INTO logconfiguration (logger, loglevel) VALUES (?, ?)", logger, level);
        });
    }

    // ---- export, import and tenant removal

    private static final List<String> TENANT_TABLES = List.of("sequences", "globalrules", "artifactgroups", "artifacts",
            "artifactrules", "content", "versions", "labels", "properties", "config", "acls", "downloads");

    /** The tenant's rows of every table (but downloads), column by column; binary columns in base64. */
    public Map<String, List<Map<String, Object>>> exportData(String tenant) {
        return transaction(c -> {
            Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
            // subList(0, size - 1) drops the last table of TENANT_TABLES, so downloads must stay
            // last to be the one left out.
            for (String table : TENANT_TABLES.subList(0, TENANT_TABLES.size() - 1)) {
                tables.put(table, query(c, "SELECT * FROM " + table + " WHERE tenantId = ?", r -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) {
                        Object value = r.getObject(i);
                        // Binary columns become base64 text and timestamps become
                        // Timestamp.toString() text, the forms that importData turns back. Column
                        // names are lower-cased, whatever case the driver reports.
                        row.put(r.getMetaData().getColumnLabel(i).toLowerCase(), value instanceof byte[] bytes
                                ? Base64.getEncoder().encodeToString(bytes) : value instanceof Timestamp t ? t.toString() : value);
                    }
                    // tenantid is dropped so that an import writes the rows under the importing
                    // tenant.
                    row.remove("tenantid");
                    return row;
                }, tenant));
            }
            return tables;
        });
    }

    /** Restores what {@link #exportData(String)} gave into a tenant that has no artifacts yet. */
    public synchronized void importData(Map<String, List<Map<String, Object>>> tables) {
        transaction(c -> {
            // Any artifact row of the current tenant blocks the import; the other tables are not
            // checked.
            if (exists(c, "SELECT 1 FROM artifacts WHERE tenantId = ?", tenantId())) {
                throw RegistryException.conflict("ConflictException", "Import needs an empty registry.");
            }
            // The tenant's sequence rows are cleared so that the imported sequence rows, with
            // their counters, can be inserted without clashing.
            update(c, "DELETE FROM sequences WHERE tenantId = ?", tenantId());
            for (String table : TENANT_TABLES) {
                Set<String> known = new HashSet<>();
                // SELECT * is only prepared, never run, to learn the table's column names from its
                // metadata.
                try (PreparedStatement select = c.prepareStatement("SELECT * FROM " + table)) {
                    for (int i = 1; i <= select.getMetaData().getColumnCount(); i++) {
                        known.add(select.getMetaData().getColumnLabel(i).toLowerCase());
                    }
                }
                // A table missing from the import adds nothing. Tables are filled in TENANT_TABLES
                // order.
                for (Map<String, Object> row : tables.getOrDefault(table, List.of())) {
                    List<String> columns = new ArrayList<>(row.keySet());
                    // The import's column names go into the SQL text, so each one must be a column
                    // of the table. A versions row with a key "foo" fails as a bad request.
                    if (!known.containsAll(columns)) {
                        throw RegistryException.badRequest("BadRequestException", "The import's " + table + " rows name columns that it does not have.");
                    }
                    List<Object> values = new ArrayList<>(List.of(tenantId()));
                    for (String column : columns) {
                        Object value = row.get(column);
                        // Only a String in the column named content is base64-decoded, and only
                        // createdon or modifiedon strings are parsed back with Timestamp.valueOf.
                        // A value that is not a String, such as a number, passes unchanged.
                        values.add(value instanceof String text && column.equals("content") ? Base64.getDecoder().decode(text)
                                : value instanceof String text && column.matches("createdon|modifiedon") ? Timestamp.valueOf(text) : value);
                    }
                    try {
                        // Binds tenantId plus one marker per column, so the columns contentid and
                        // content give VALUES (?, ?, ?).
                        update(c, "INSERT INTO " + table + " (tenantId, " + String.join(", ", columns) + ") VALUES (?"
                                + ", ?".repeat(columns.size()) + ")", values.toArray());
                    } catch (SQLIntegrityConstraintViolationException e) {
                        // A constraint violation becomes a conflict, and transaction() then rolls
                        // back every row imported so far.
                        throw RegistryException.conflict("ConflictException", "The registry already holds " + table + " data of the import.");
                    }
                }
            }
            return null;
        });
    }

    /** Removes every row of a tenant. */
    public synchronized void deleteTenant(String tenantId) {
        transaction(c -> {
            // Downloads are included here, unlike in exportData. Log configurations stay, since
            // the loop covers only TENANT_TABLES.
            for (String table : TENANT_TABLES) {
                update(c, "DELETE FROM " + table + " WHERE tenantId = ?", tenantId);
            }
            return null;
        });
    }

    // ---- helpers

    <T> T transaction(Work<T> work) {
        try (Connection connection = dataSource.getConnection()) {
            // With autocommit off, all statements of one work item commit or roll back together.
            connection.setAutoCommit(false);
            try {
                T result = work.run(connection);
                connection.commit();
                return result;
            } catch (RuntimeException | SQLException e) {
                // A RuntimeException, such as a RegistryException, rolls back and passes through
                // unchanged. An SQLException rolls back and is then wrapped below.
                connection.rollback();
                throw e;
            }
        } catch (SQLException e) {
            // Also wraps failures to get a connection, commit or roll back, so callers see
            // IllegalStateException rather than the checked SQLException.
            throw new IllegalStateException("Storage failure: " + e.getMessage(), e);
        }
    }

    static <T> List<T> query(Connection c, String sql, Row<T> mapper, Object... params) throws SQLException {
        // The statement and the result set close before the list is returned, so the mapper must
        // copy what it needs from the row.
        try (PreparedStatement statement = prepare(c, sql, params); ResultSet rows = statement.executeQuery()) {
            List<T> result = new ArrayList<>();
            // Rows are collected in the order the database returns them.
            while (rows.next()) {
                result.add(mapper.map(rows));
            }
            return result;
        }
    }

    static int update(Connection c, String sql, Object... params) throws SQLException {
        try (PreparedStatement statement = prepare(c, sql, params)) {
            return statement.executeUpdate();
        }
    }

    static boolean exists(Connection c, String sql, Object... params) throws SQLException {
        // Any row means true; column values are not read.
        return !query(c, sql, r -> true, params).isEmpty();
    }

    private static PreparedStatement prepare(Connection c, String sql, Object... params) throws SQLException {
        PreparedStatement statement = c.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC parameters start at 1, so params[0] binds the first ?, and setObject leaves the
            // choice of SQL type to the driver.
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }

    private static <T> T first(List<T> list) {
        // Used where a lookup may find no row, with null standing for none.
        return list.isEmpty() ? null : list.get(0);
    }

    static String json(Object value) {
        try {
            // JsonProcessingException is an IOException, so it is caught here and rethrown
            // unchecked.
            return MAPPER.writeValueAsString(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static List<ArtifactReference> references(String json) {
        try {
            // A null column means no references and gives an empty list. Malformed JSON becomes an
            // IllegalStateException.
            return json == null ? List.of() : MAPPER.readValue(json, new TypeReference<List<ArtifactReference>>() {
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
