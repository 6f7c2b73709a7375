/*
 * Drives the registry's v2 REST API through helpers inherited from RegistryTestBase and checks
 * status codes and JSON bodies for system info, global rules, role mappings, logger levels,
 * dynamic configuration properties, export downloads, auditing and metrics. Most settings a test
 * turns on are deleted again before it ends, so tests sharing one registry see the defaults.
 * Effects applied asynchronously, such as a logger level set by a background job, are polled with
 * waitFor rather than asserted at once.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * System, users, admin (rules, role mappings, loggers, dynamic configuration, export
 * downloads), audit lines and REST metrics.
 */
class AdminTest extends RegistryTestBase {

    static final String V2 = "/apis/registry/v2";

    @Test
    void systemUsersRulesAndRoleMappings() throws Exception {
        // Exact strings, so these assertions change whenever the build reports a different name,
        // version or build time.
        JsonNode info = json(get(V2 + "/system/info"));
        assertEquals("Apicurio Registry (MS SQL Server)", info.get("name").asText());
        assertEquals("2.5.10.Final", info.get("version").asText());
        assertEquals("2024-03-20T12:49:00+0000", info.get("builtOn").asText());
        assertTrue(json(get(V2 + "/users/me")).get("admin").asBoolean());
        String rules = V2 + "/admin/rules";
        // The first creation returns 204, a second rule of the same type returns 409, and a body
        // without a type returns 400.
        assertEquals(204, send("POST", rules, "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}").statusCode());
        assertEquals(409, send("POST", rules, "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}").statusCode());
        assertEquals(400, send("POST", rules, "{\"config\":\"FULL\"}").statusCode());
        // PUT returns the updated rule, so its config field confirms the change took effect.
        assertEquals("SYNTAX_ONLY", json(send("PUT", rules + "/VALIDITY", "{\"config\":\"SYNTAX_ONLY\"}")).get("config").asText());
        assertEquals(204, request("DELETE", rules + "/VALIDITY", null).statusCode());
        assertEquals(404, get(rules + "/VALIDITY").statusCode());
        String mappings = V2 + "/admin/roleMappings";
        // The role must be a known role name (KING gives 400), and the body must carry one ({}
        // gives 400).
        assertEquals(204, send("POST", mappings, "{\"principalId\":\"ann\",\"role\":\"DEVELOPER\"}").statusCode());
        assertEquals(204, send("PUT", mappings + "/ann", "{\"role\":\"ADMIN\"}").statusCode());
        assertEquals("ADMIN", json(get(mappings + "/ann")).get("role").asText());
        assertEquals(400, send("PUT", mappings + "/ann", "{\"role\":\"KING\"}").statusCode());
        assertEquals(400, send("PUT", mappings + "/ann", "{}").statusCode());
        assertEquals(204, request("DELETE", mappings + "/ann", null).statusCode());
        assertEquals(404, get(mappings + "/ann").statusCode());
    }

    @Test
    void loggerLevelIsAppliedByTheJobAndReset() throws Exception {
        String logger = "io.apicurio.test.logger";
        // An unknown level name is rejected with 400, while a valid one is accepted with 200.
        assertEquals(200, send("PUT", V2 + "/admin/loggers/" + logger, "{\"level\":\"DEBUG\"}").statusCode());
        assertEquals(400, send("PUT", V2 + "/admin/loggers/" + logger, "{\"level\":\"LOUD\"}").statusCode());
        // The level reaches the java.util.logging logger only after a job applies it, so the test
        // polls; the expected values are JBoss LogManager Level constants, not java.util.logging
        // ones.
        waitFor(() -> org.jboss.logmanager.Level.DEBUG.equals(Logger.getLogger(logger).getLevel()));
        send("PUT", V2 + "/admin/loggers/" + logger, "{\"level\":\"WARN\"}");
        waitFor(() -> org.jboss.logmanager.Level.WARN.equals(Logger.getLogger(logger).getLevel()));
        request("DELETE", V2 + "/admin/loggers/" + logger, null);
        // After the setting is deleted, the logger has no level of its own and inherits one from
        // its parent.
        waitFor(() -> Logger.getLogger(logger).getLevel() == null);
    }

    @Test
    void dynamicConfigurationChangesBehaviour() throws Exception {
        assertEquals(6, json(get(V2 + "/admin/config/properties")).size(), "those requiring auth are left out");
        String g = V2 + "/groups/dyn/artifacts";
        // Creates artifact d and then updates it, so that version 1 exists and can later be
        // deleted.
        request("POST", g, "{\"type\":\"string\"}", "X-Registry-ArtifactId", "d");
        request("PUT", g + "/d", "{\"type\":\"int\"}");
        String property = V2 + "/admin/config/properties/registry.rest.artifact.deletion.enabled";
        // Deleting a version is refused with 405 while the deletion property has its default
        // value; once the property is set to true, the same call gives 204.
        assertEquals(405, request("DELETE", g + "/d/versions/1", null).statusCode());
        assertEquals(204, send("PUT", property, "{\"value\":\"true\"}").statusCode());
        assertEquals("true", json(get(property)).get("value").asText());
        assertEquals(204, request("DELETE", g + "/d/versions/1", null).statusCode());
        assertEquals(204, request("DELETE", property, null).statusCode());
        // After the property is reset, a value that is not a boolean, such as yes, is rejected
        // with 400.
        assertEquals(400, send("PUT", property, "{\"value\":\"yes\"}").statusCode());
        assertEquals(404, get(V2 + "/admin/config/properties/registry.auth.owner-only-authorization").statusCode(),
                "requires registry.auth.enabled=true");
    }

    @Test
    void exportDownloadWorksOnceAndExpires() throws Exception {
        // A plain export returns the zip itself; with forBrowser=true the response is JSON holding
        // an href instead.
        assertEquals("application/zip", get(V2 + "/admin/export").headers().firstValue("Content-Type").orElse(""));
        String href = json(get(V2 + "/admin/export?forBrowser=true")).get("href").asText();
        // The href works only once: the first fetch gives 200 and the second gives 404.
        assertEquals(200, get(href).statusCode());
        assertEquals(404, get(href).statusCode());
        // A TTL of 1 combined with the 1200 ms sleep means the test treats the value as seconds.
        // Deleting the property before the wait shows that a link keeps the expiry it was created
        // with.
        send("PUT", V2 + "/admin/config/properties/registry.download.href.ttl", "{\"value\":\"1\"}");
        String expiring = json(get(V2 + "/admin/export?forBrowser=true")).get("href").asText();
        request("DELETE", V2 + "/admin/config/properties/registry.download.href.ttl", null);
        Thread.sleep(1200);
        assertEquals(404, get(expiring).statusCode());
    }

    @Test
    void changingRequestsAreAuditedAndMeasured() throws Exception {
        List<String> lines = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Parameters are filled in with String.format, so %-style placeholders are
                // expanded; String.valueOf turns a null message into the text null.
                lines.add(String.valueOf(record.getParameters() == null ? record.getMessage()
                        : String.format(record.getMessage(), record.getParameters())));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is attached for just one request and removed in finally, so later log
        // records never reach this list.
        Logger audit = Logger.getLogger("io.apicurio.common.apps.logging.audit.HttpRequestsAuditFilter");
        audit.addHandler(handler);
        try {
            // A DELETE of an artifact that does not exist yields 404, and that request must show
            // up both in the audit log and in the metrics.
            request("DELETE", V2 + "/groups/audited/artifacts/none", null);
        } finally {
            audit.removeHandler(handler);
        }
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("registry.audit") && line.contains("method=\"DELETE\"")
                && line.contains("/groups/audited/artifacts/none") && line.contains("response_code=\"404\"")), lines.toString());
        // Metrics label the path by its template with {groupId} and {artifactId}, not by the
        // concrete artifact path.
        assertTrue(get("/metrics").body().contains(
                "rest_requests_seconds_count{method=\"DELETE\",path=\"/apis/registry/v2/groups/{groupId}/artifacts/{artifactId}\",status=\"404\""));
    }

    /**
     * Polls up to 100 times with 100 ms sleeps, about ten seconds, and stops as soon as the
     * condition holds. The final assertTrue checks the condition once more, so a timeout fails the
     * test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
