/*
 * Removes the tenants the tenant manager lists as TO_BE_DELETED and looks tenants up on that
 * manager's REST API. run() polls the list and, for each tenant and in this order, deletes its
 * data in storage, drops it from the cache that tenant() fills, and marks it DELETED upstream.
 * tenant() serves READY tenants from that cache until their entry expires.
 */
package io.apicurio.registry.mt;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.apicurio.registry.storage.RegistryStorage;

/**
 * With multitenancy, removes the data of the tenants that the tenant manager has marked for deletion and marks them
 * deleted there (checked every registry.multitenancy.reaper.every, at most once per
 * registry.multitenancy.reaper.period-seconds). Also answers what the tenant manager holds about a tenant.
 */
@ApplicationScoped
public class TenantReaper {

    private static final Logger log = Logger.getLogger(TenantReaper.class);
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Inject
    @ConfigProperty(name = "registry.enable.multitenancy", defaultValue = "false")
    boolean multitenancy;

    @Inject
    @ConfigProperty(name = "registry.tenant.manager.url")
    String tenantManagerUrl;

    @Inject
    @ConfigProperty(name = "registry.multitenancy.reaper.period-seconds")
    long periodSeconds;

    @Inject
    @ConfigProperty(name = "registry.tenants.context.cache.check-period")
    long cachePeriodMillis;

    @Inject
    RegistryStorage storage;

    private final HttpClient client = HttpClient.newHttpClient();
    /**
     * Maps a tenant ID to its JSON and the epoch millisecond at which the entry expires; only
     * READY tenants are put here, and run() removes the ones it reaps.
     */
    private final Map<String, Map.Entry<JsonNode, Long>> readyTenants = new ConcurrentHashMap<>();
    /**
     * Earliest time run() may do another pass; Instant.MIN lets the first call go ahead.
     */
    private Instant next = Instant.MIN;

    /**
     * The tenant as the tenant manager holds it ({"tenantId", "organizationId", "status"}), null if it does not know it;
     * READY ones are kept for registry.tenants.context.cache.check-period milliseconds.
     */
    public JsonNode tenant(String tenantId) throws Exception {
        Map.Entry<JsonNode, Long> cached = readyTenants.get(tenantId);
        // An expired entry is not removed here; it is fetched again below and overwritten if the
        // tenant is still READY.
        if (cached != null && cached.getValue() > System.currentTimeMillis()) {
            return cached.getKey();
        }
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(tenantManagerUrl + "/api/v1/tenants/" + tenantId))
                .build(), HttpResponse.BodyHandlers.ofString());
        // An unknown tenant answers null, and any other non-200 status throws.
        if (response.statusCode() == 404) {
            return null;
        }
        if (response.statusCode() != 200) {
            throw new IllegalStateException("The tenant manager answered " + response.statusCode());
        }
        JsonNode tenant = MAPPER.readTree(response.body());
        // Tenants that are not READY are returned but never cached, so each lookup for them asks
        // the tenant manager again.
        if (tenant.path("status").asText().equals("READY")) {
            readyTenants.put(tenantId, Map.entry(tenant, System.currentTimeMillis() + cachePeriodMillis));
        }
        return tenant;
    }

    /**
     * Synchronized, so two passes never overlap. Without multitenancy, or before next, the call
     * returns at once.
     */
    public synchronized void run() throws Exception {
        if (!multitenancy || Instant.now().isBefore(next)) {
            return;
        }
        // next moves forward before the request, so a pass that throws still waits periodSeconds
        // before the next attempt.
        next = Instant.now().plusSeconds(periodSeconds);
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(tenantManagerUrl + "/api/v1/tenants?status=TO_BE_DELETED"))
                .build(), HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) {
            throw new IllegalStateException("The tenant manager answered " + response.statusCode());
        }
        // A body without "items" yields Jackson's missing node, which iterates as empty.
        for (JsonNode tenant : MAPPER.readTree(response.body()).path("items")) {
            String tenantId = tenant.path("tenantId").asText();
            // Data is deleted before the DELETED mark is sent, so the mark only follows data that
            // is gone.
            storage.deleteTenant(tenantId);
            // Dropping the cache entry makes later tenant() calls ask the tenant manager again.
            readyTenants.remove(tenantId);
            HttpResponse<Void> marked = client.send(HttpRequest.newBuilder(URI.create(tenantManagerUrl + "/api/v1/tenants/" + tenantId))
                    .header("Content-Type", "application/json").PUT(HttpRequest.BodyPublishers.ofString("{\"status\":\"DELETED\"}"))
                    .build(), HttpResponse.BodyHandlers.discarding());
            // Any non-2xx answer throws and ends this pass before the remaining tenants are
            // handled.
            if (marked.statusCode() / 100 != 2) {
                throw new IllegalStateException("The tenant manager answered " + marked.statusCode());
            }
            log.infof("Removed the data of tenant %s", tenantId);
        }
    }
}
