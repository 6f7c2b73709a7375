/*
 * Handles the admin operations under one path. Global rules go to RulesService and RegistryStorage
 * with null group and artifact. Logger levels are stored and read back, falling back to the
 * running java.util.logging tree. Export builds a zip in memory, one JSON entry per table, and the
 * static export method is shared with the downloads endpoint. Import reverses that layout into a
 * table map. Role mappings and dynamic config properties are checked against fixed lists or the
 * config cache before being stored.
 */
package io.apicurio.registry.rest.v2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.apicurio.common.apps.config.DynamicConfigPropertyDef;
import io.apicurio.common.apps.config.DynamicConfigPropertyList;
import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.config.RegistryStorageConfigCache;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.rest.v2.beans.ConfigurationProperty;
import io.apicurio.registry.rest.v2.beans.DownloadRef;
import io.apicurio.registry.rest.v2.beans.NamedLogConfiguration;
import io.apicurio.registry.rest.v2.beans.RoleMapping;
import io.apicurio.registry.rest.v2.beans.Rule;
import io.apicurio.registry.rules.RulesService;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.types.ArtifactType;

/**
 * The v2 API's administration: global rules, loggers, export and import, role mappings and the dynamic
 * configuration.
 */
@Authorized(level = AuthorizedLevel.Admin)
@Path("/apis/registry/v2/admin")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class AdminResourceImpl {

    /**
     * Accepts both names like WARN and ERROR and java.util.logging level names like SEVERE and
     * FINE. setLogConfiguration matches them with List.contains, so case must match exactly and
     * "debug" is rejected.
     */
    static final List<String> LOG_LEVELS = List.of("DEBUG", "TRACE", "WARN", "ERROR", "SEVERE", "WARNING", "INFO", "CONFIG",
            "FINE", "FINER", "FINEST");
    /**
     * The only role names that role() lets through to storage.
     */
    static final List<String> ROLES = List.of("READ_ONLY", "DEVELOPER", "ADMIN");
    /**
     * One shared Jackson mapper writes export entries and reads import entries as lists of row
     * maps.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rules;

    @Inject
    RegistryStorageConfigCache config;

    @Inject
    DynamicConfigPropertyList properties;

    /**
     * Lowers the class-level Admin requirement so readers can list the global rules.
     */
    @Authorized(level = AuthorizedLevel.Read)
    @GET
    @Path("rules")
    public List<String> listGlobalRules() {
        // Null group and artifact select the global rules, as in every rule method here.
        return storage.getRuleTypes(null, null);
    }

    @POST
    @Path("rules")
    public void createGlobalRule(Rule rule) {
        rules.createRule(null, null, rule);
    }

    @DELETE
    @Path("rules")
    public void deleteAllGlobalRules() {
        // A null rule name removes all global rules; deleteGlobalRule passes one name instead.
        storage.deleteRules(null, null, null);
    }

    @Authorized(level = AuthorizedLevel.Read)
    @GET
    @Path("rules/{rule}")
    public Rule getGlobalRuleConfig(@PathParam("rule") String rule) {
        return rules.getRule(null, null, rule);
    }

    @PUT
    @Path("rules/{rule}")
    public Rule updateGlobalRuleConfig(@PathParam("rule") String rule, Rule config) {
        return rules.updateRule(null, null, rule, config);
    }

    @DELETE
    @Path("rules/{rule}")
    public void deleteGlobalRule(@PathParam("rule") String rule) {
        storage.deleteRules(null, null, rule);
    }

    @GET
    @Path("loggers")
    public List<NamedLogConfiguration> listLogConfigurations() {
        // Only loggers with a stored level are listed; levels that exist only in the running log
        // manager are not included.
        return storage.getLogConfigurations().entrySet().stream().map(e -> new NamedLogConfiguration(e.getKey(), e.getValue())).toList();
    }

    /** The stored level of a logger, or else its level in the running log manager. */
    @GET
    @Path("loggers/{logger}")
    public NamedLogConfiguration getLogConfiguration(@PathParam("logger") String logger) {
        String level = storage.getLogConfigurations().get(logger);
        // A stored level wins, and the running logger is consulted only when storage has none.
        if (level == null) {
            // Logger.getLogger returns the named java.util.logging logger and creates it if it
            // does not yet exist.
            Logger running = Logger.getLogger(logger);
            // Walks up the parent chain until a logger with an explicit level is found. For
            // example, an unset "a.b.c" whose parent "a.b" is FINE reports FINE.
            while (running.getLevel() == null && running.getParent() != null) {
                running = running.getParent();
            }
            // String.valueOf turns a level that is still null at the root into the text "null"
            // rather than failing.
            level = String.valueOf(running.getLevel());
        }
        return new NamedLogConfiguration(logger, level);
    }

    /** Stores a logger's level; the scheduled LogConfigurationService applies it. */
    @PUT
    @Path("loggers/{logger}")
    public NamedLogConfiguration setLogConfiguration(@PathParam("logger") String logger, NamedLogConfiguration configuration) {
        // Rejects a missing body, a missing level or a name outside LOG_LEVELS with a 400 before
        // anything is stored.
        if (configuration == null || configuration.level() == null || !LOG_LEVELS.contains(configuration.level())) {
            throw RegistryException.badRequest("BadRequestException", "Invalid log level, one of " + LOG_LEVELS + " is expected.");
        }
        storage.setLogConfiguration(logger, configuration.level());
        // Echoes the requested level, not a value read back from storage or the log manager.
        return new NamedLogConfiguration(logger, configuration.level());
    }

    @DELETE
    @Path("loggers/{logger}")
    public NamedLogConfiguration removeLogConfiguration(@PathParam("logger") String logger) {
        // A 404 applies only when there is no stored level. A logger that has a level only at
        // runtime cannot be removed here.
        if (!storage.getLogConfigurations().containsKey(logger)) {
            throw RegistryException.notFound("LogConfigurationNotFoundException", "No configuration found for logger '" + logger + "'.");
        }
        storage.setLogConfiguration(logger, null);
        // Reports what getLogConfiguration finds for the logger after the stored value is cleared.
        return getLogConfiguration(logger);
    }

    /** The whole registry as a zip, or with forBrowser a one-time link to it valid for registry.download.href.ttl seconds. */
    @GET
    @Path("export")
    @Produces({ "application/zip", MediaType.APPLICATION_JSON })
    public Response exportData(@QueryParam("forBrowser") boolean forBrowser) throws IOException {
        if (forBrowser) {
            // A random UUID serves as the one-time download ID.
            String downloadId = UUID.randomUUID().toString();
            // The expiry is absolute epoch milliseconds: with a TTL of 30 it is now plus 30000.
            storage.createDownload(downloadId, System.currentTimeMillis() + config.getLong("registry.download.href.ttl") * 1000);
            // Returns JSON with the ID and a relative path under the downloads endpoint instead of
            // the zip itself.
            return Response.ok(new DownloadRef(downloadId, "/apis/registry/v2/downloads/" + downloadId), MediaType.APPLICATION_JSON).build();
        }
        // Exports the tenant of the current storage context right away.
        return export(storage, storage.tenantId());
    }

    /**
     * Static and tenant-parameterized so that the downloads endpoint can export for the tenant
     * recorded when the link was made. The whole archive is held in memory.
     */
    static Response export(RegistryStorage storage, String tenant) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The zip stream must be closed, which ends the try block, before toByteArray is called.
        // Otherwise the archive's trailing directory is not yet written.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (Map.Entry<String, List<Map<String, Object>>> table : storage.exportData(tenant).entrySet()) {
                // Each table becomes an entry named after its key plus .json, holding that table's
                // rows as a JSON array.
                out.putNextEntry(new ZipEntry(table.getKey() + ".json"));
                out.write(MAPPER.writeValueAsBytes(table.getValue()));
            }
        }
        return Response.ok(zip.toByteArray(), "application/zip").header("Content-Disposition", "attachment; filename=registry-export.zip").build();
    }

    @POST
    @Path("import")
    @Consumes({ "application/zip", MediaType.APPLICATION_OCTET_STREAM })
    public void importData(InputStream data) throws IOException {
        // LinkedHashMap keeps the tables in the order their entries appear in the zip.
        Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(data)) {
            // Iterates the entries in archive order until getNextEntry returns null.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                // Strips .json from the entry name to recover the table key, for example
                // rules.json becomes rules. readAllBytes reads only the current entry. An entry
                // with a repeated name replaces the earlier one in the map.
                tables.put(entry.getName().replace(".json", ""), MAPPER.readValue(in.readAllBytes(), new TypeReference<>() {
                }));
            }
        }
        // An empty archive, or a body in which no zip entry is found, leaves the map empty and is
        // refused with a 400 rather than passed to storage.
        if (tables.isEmpty()) {
            throw RegistryException.badRequest("BadRequestException", "The body is not a zip made by export.");
        }
        storage.importData(tables);
    }

    @GET
    @Path("roleMappings")
    public List<RoleMapping> getRoleMappings() {
        // Each stored value is an array whose first two slots fill the mapping after the principal
        // ID.
        return storage.getRoleMappings().entrySet().stream().map(e -> new RoleMapping(e.getKey(), e.getValue()[0], e.getValue()[1])).toList();
    }

    @POST
    @Path("roleMappings")
    public void createRoleMapping(RoleMapping mapping) {
        // A principalId is required. role() then checks the role, while principalName may be null.
        if (mapping == null || mapping.principalId() == null) {
            throw RegistryException.badRequest("BadRequestException", "A principalId is expected.");
        }
        storage.createRoleMapping(mapping.principalId(), role(mapping), mapping.principalName());
    }

    @GET
    @Path("roleMappings/{principalId}")
    public RoleMapping getRoleMapping(@PathParam("principalId") String principalId) {
        // Loads every mapping and scans for the ID, answering 404 when none matches.
        return getRoleMappings().stream().filter(m -> m.principalId().equals(principalId)).findFirst().orElseThrow(() -> RegistryException
                .notFound("RoleMappingNotFoundException", "No mapping for principal '" + principalId + "' was found."));
    }

    @PUT
    @Path("roleMappings/{principalId}")
    public void updateRoleMapping(@PathParam("principalId") String principalId, RoleMapping mapping) {
        // The principal comes from the path; only the role is taken from the body, and role()
        // validates it first.
        storage.updateRoleMapping(principalId, role(mapping));
    }

    @DELETE
    @Path("roleMappings/{principalId}")
    public void deleteRoleMapping(@PathParam("principalId") String principalId) {
        // A null role in place of one removes the principal's mapping.
        storage.updateRoleMapping(principalId, null);
    }

    private static String role(RoleMapping mapping) {
        // A null mapping, a null role or a role outside ROLES gives a 400, so storage only ever
        // sees one of the three names.
        if (mapping == null || mapping.role() == null || !ROLES.contains(mapping.role())) {
            throw RegistryException.badRequest("BadRequestException", "Invalid role, one of " + ROLES + " is expected.");
        }
        return mapping.role();
    }

    @GET
    @Path("config/properties")
    public List<ConfigurationProperty> listConfigProperties() {
        // Lists only the definitions that the config cache accepts, each with its current value.
        return properties.getDynamicConfigProperties().stream().filter(config::isAccepted).map(this::property).toList();
    }

    @GET
    @Path("config/properties/{propertyName}")
    public ConfigurationProperty getConfigProperty(@PathParam("propertyName") String name) {
        return property(config.getDefinition(name));
    }

    @PUT
    @Path("config/properties/{propertyName}")
    public void updateConfigProperty(@PathParam("propertyName") String name, Map<String, String> value) {
        // Expects a JSON object with a value key, for example {"value":"true"}. A missing body or
        // key gives a 400.
        if (value == null || value.get("value") == null) {
            throw RegistryException.badRequest("BadRequestException", "A value is expected.");
        }
        config.setValue(name, value.get("value"));
    }

    @DELETE
    @Path("config/properties/{propertyName}")
    public void resetConfigProperty(@PathParam("propertyName") String name) {
        // Deletes the stored value, which is distinct from setting one.
        config.deleteValue(name);
    }

    private ConfigurationProperty property(DynamicConfigPropertyDef def) {
        // The value comes from the config cache by name, while the label, description and type
        // name come from the property definition.
        return new ConfigurationProperty(def.getName(), config.getValue(def.getName()), def.getType().getName(), def.getLabel(),
                def.getDescription());
    }

    @GET
    @Path("config/artifactTypes")
    public List<Map<String, String>> listArtifactTypes() {
        // One {"name": ...} map per ArtifactType constant, in the enum's declaration order.
        return Arrays.stream(ArtifactType.values()).map(type -> Map.of("name", type.name())).toList();
    }
}
