/*
 * Runs the registry with multitenancy on, against a TenantManager server on a free port. It checks
 * tenant isolation and the reaper, export and import between tenants, the response-timeout
 * readiness check and a refused property change. Its own startRegistry sets the system properties
 * before start() reads them, then registers four tenants. Requests pick a tenant through the
 * X-Tenant-Id header; those without it go to the default tenant.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import standin.TenantManager;

/**
 * In its own JVM (see pom.xml): multitenancy with the tenant reaper and the tenant manager stand-in (only its READY
 * tenants are served), export of one tenant through a browser link imported into a fresh one, the response-timeout
 * readiness check going DOWN and back UP, and dynamic properties that may not change.
 */
class MultitenancyTest extends RegistryTestBase {

    static final String V2 = "/apis/registry/v2";
    static TenantManager tenantManager;
    static int tenantManagerPort;

    @BeforeAll
    static void startRegistry() throws Exception {
        tenantManagerPort = freePort();
        tenantManager = new TenantManager(tenantManagerPort);
        System.setProperty("registry.enable.multitenancy", "true");
        System.setProperty("registry.tenant.manager.url", "http://localhost:" + tenantManagerPort);
        // The reaper runs every second, so the reaper test needs only a short wait.
        System.setProperty("registry.multitenancy.reaper.every", "1s");
        System.setProperty("registry.multitenancy.reaper.period-seconds", "1");
        // A timeout of 0 seconds, an error threshold of 2 and a 2-second reset window let the
        // readiness test drive the check DOWN with three requests and see it UP again after about
        // two seconds.
        System.setProperty("registry.metrics.ResponseTimeoutReadinessCheck.timeoutSec", "0");
        System.setProperty("registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold", "2");
        System.setProperty("registry.metrics.ResponseTimeoutReadinessCheck.statusResetWindowDurationSec", "2");
        // Turns off changing every dynamic property at runtime; the last test expects a refusal
        // for one property.
        System.setProperty("registry.config.dynamic.allow-all", "false");
        start();
        // Tests use different tenants from this list: doomed and kept for the reaper, source and
        // copy for export.
        for (String tenant : new String[] { "doomed", "kept", "source", "copy" }) {
            tenantManager("POST", "", "{\"tenantId\":\"" + tenant + "\"}");
        }
    }

    @AfterAll
    static void stopTenantManager() {
        tenantManager.stop();
    }

    /**
     * Sends to the tenant manager's tenants resource. A null body sends none, and each call builds
     * a new client.
     */
    static HttpResponse<String> tenantManager(String method, String path, String body) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:"
                + tenantManagerPort + "/api/v1/tenants" + path)).method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> inTenant(String tenant, String method, String path, String body) throws Exception {
        return request(method, path, body, "X-Tenant-Id", tenant, "Content-Type", "application/json");
    }

    @Test
    void reaperRemovesTheDataOfTenantsMarkedForDeletion() throws Exception {
        inTenant("doomed", "POST", V2 + "/groups/g/artifacts", "{\"type\":\"string\"}");
        inTenant("kept", "POST", V2 + "/groups/g/artifacts", "{\"type\":\"string\"}");
        assertEquals(1, json(inTenant("doomed", "GET", V2 + "/groups/g/artifacts", null)).get("count").asInt());
        // Search spans all groups, yet without X-Tenant-Id it sees none of the two tenants'
        // artifacts.
        assertEquals(0, json(get(V2 + "/search/artifacts")).get("count").asInt(), "the default tenant sees none");
        tenantManager("DELETE", "/doomed", null);
        // The test waits until the tenant manager reports DELETED. The lambda answers false on any
        // exception, so a failed call counts as not yet deleted.
        AdminTest.waitFor(() -> {
            try {
                return tenantManager("GET", "/doomed", null).body().contains("\"DELETED\"");
            } catch (Exception e) {
                return false;
            }
        });
        // A deleted tenant is refused with 403, while an unknown one gives 404 in the body's
        // error_code.
        assertEquals(403, inTenant("doomed", "POST", V2 + "/groups/g/artifacts", "{\"type\":\"string\"}").statusCode());
        assertEquals(404, json(inTenant("unknown", "GET", V2 + "/search/artifacts", null)).get("error_code").asInt());
        // Once doomed is set READY again it shows up empty, while kept still has its one artifact.
        tenantManager("PUT", "/doomed", "{\"status\":\"READY\"}");
        assertEquals(0, json(inTenant("doomed", "GET", V2 + "/search/artifacts", null)).get("count").asInt());
        assertEquals(1, json(inTenant("kept", "GET", V2 + "/search/artifacts", null)).get("count").asInt());
    }

    @Test
    void exportOfATenantImportsIntoAFreshOne() throws Exception {
        inTenant("source", "POST", V2 + "/groups/g/artifacts", "{\"type\":\"string\"}");
        // This POST has no X-Registry-ArtifactId, so the source ends up with one generated id and
        // one named a. created keeps a's globalId to compare after the import.
        JsonNode created = json(request("POST", V2 + "/groups/g/artifacts", "{\"type\":\"int\"}", "X-Tenant-Id", "source",
                "X-Registry-ArtifactId", "a"));
        request("PUT", V2 + "/groups/g/artifacts/a", "{\"type\":\"long\"}", "X-Tenant-Id", "source");
        // An artifact rule and a global rule, both expected to travel in the export.
        inTenant("source", "POST", V2 + "/groups/g/artifacts/a/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}");
        inTenant("source", "POST", V2 + "/admin/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}");
        // forBrowser=true returns a JSON object with an href instead of the zip itself.
        String href = json(inTenant("source", "GET", V2 + "/admin/export?forBrowser=true", null)).get("href").asText();
        byte[] zip = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://localhost:" + port + href)).build(), HttpResponse.BodyHandlers.ofByteArray()).body();
        // The link serves only once: a second fetch gives 404.
        assertEquals(404, get(href).statusCode());
        HttpRequest importRequest = HttpRequest.newBuilder(
                URI.create("http://localhost:" + port + V2 + "/admin/import")).header("X-Tenant-Id", "copy")
                .header("Content-Type", "application/zip").POST(HttpRequest.BodyPublishers.ofByteArray(zip)).build();
        // A global rule already present in copy is expected to clash with the exported one and
        // fail the import with 409.
        inTenant("copy", "POST", V2 + "/admin/rules", "{\"type\":\"VALIDITY\",\"config\":\"NONE\"}");
        assertEquals(409, HttpClient.newHttpClient().send(importRequest, HttpResponse.BodyHandlers.discarding()).statusCode());
        assertEquals(0, json(inTenant("copy", "GET", V2 + "/search/artifacts", null)).get("count").asInt(), "nothing half written");
        inTenant("copy", "DELETE", V2 + "/admin/rules", null);
        // A zip holding only globalrules.json, whose one row has an extra owner field.
        ByteArrayOutputStream unknownColumn = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(unknownColumn)) {
            out.putNextEntry(new ZipEntry("globalrules.json"));
            out.write("[{\"type\":\"VALIDITY\",\"configuration\":\"FULL\",\"owner\":\"x\"}]".getBytes());
        }
        // The copied builder keeps importRequest's URI and every header, since the filter accepts
        // all; only the body is swapped.
        assertEquals(400, HttpClient.newHttpClient().send(HttpRequest.newBuilder(importRequest, (name, value) -> true)
                .POST(HttpRequest.BodyPublishers.ofByteArray(unknownColumn.toByteArray())).build(), HttpResponse.BodyHandlers.discarding())
                .statusCode(), "only the tables' own columns are imported");
        assertEquals(204, HttpClient.newHttpClient().send(importRequest, HttpResponse.BodyHandlers.discarding()).statusCode());
        assertEquals(2, json(inTenant("copy", "GET", V2 + "/search/artifacts", null)).get("count").asInt());
        assertEquals(2, json(inTenant("copy", "GET", V2 + "/groups/g/artifacts/a/versions", null)).get("count").asInt());
        // The import keeps the globalId the source gave to version 1 of a.
        assertEquals(created.get("globalId").asLong(), json(inTenant("copy", "GET", V2 + "/groups/g/artifacts/a/versions/1/meta", null))
                .get("globalId").asLong());
        assertEquals("FULL", json(inTenant("copy", "GET", V2 + "/groups/g/artifacts/a/rules/VALIDITY", null)).get("config").asText());
    }

    @Test
    void readinessGoesDownOnSlowResponsesAndComesBack() throws Exception {
        // Three requests, each slower than the zero-second timeout, pass the error threshold of 2.
        for (int i = 0; i < 3; i++) {
            get(V2 + "/system/info");
        }
        assertEquals(503, get("/health/ready").statusCode());
        // Sleeps just over the 2-second reset window.
        Thread.sleep(2100);
        assertEquals(200, get("/health/ready").statusCode());
    }

    @Test
    void propertiesThatMayNotChangeAreRefused() throws Exception {
        // This goes to the default tenant; the 404 marks this property as one that may not be
        // changed at runtime.
        assertEquals(404, send("PUT", V2 + "/admin/config/properties/registry.rest.artifact.deletion.enabled", "{\"value\":\"true\"}")
                .statusCode());
    }
}
