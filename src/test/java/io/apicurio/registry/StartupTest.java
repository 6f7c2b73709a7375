/*
 * Checks that the started registry reports health UP on each health path, exposes the data-source
 * pool in its metrics, and does not serve the form login route.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Start, health, metrics and the form login route.
 */
class StartupTest extends RegistryTestBase {

    @Test
    void healthIsUpWithTheDataSourceCheck() throws Exception {
        // Each of these paths must answer 200 with status UP; the path serves as the assertion
        // message.
        for (String path : new String[] { "/health", "/health/live", "/health/started", "/health/well", "/health/group" }) {
            HttpResponse<String> response = get(path);
            assertEquals(200, response.statusCode(), path);
            assertEquals("UP", json(response).get("status").asText(), path);
        }
        JsonNode ready = json(get("/health/ready"));
        assertEquals("UP", ready.get("status").asText());
        // Readiness must include the database check, which shows by its name in the JSON.
        assertTrue(ready.toString().contains("Database connections health check"), ready.toString());
    }

    @Test
    void metricsIncludeTheDataSourcePool() throws Exception {
        HttpResponse<String> response = get("/metrics");
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("agroal_active_count{datasource=\"default\""), response.body());
    }

    @Test
    void formLoginRouteIsNotServedWithoutFormAuthentication() throws Exception {
        // Form credentials posted here get 404 because no form login route is served.
        assertEquals(404, request("POST", "/j_security_check", "j_username=a&j_password=b",
                "Content-Type", "application/x-www-form-urlencoded").statusCode());
    }
}
