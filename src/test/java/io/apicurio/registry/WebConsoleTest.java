/*
 * Checks the web console's redirect, page, runtime config and caching headers, and the API
 * documentation pages with their OpenAPI spec.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The web console and the API docs.
 */
class WebConsoleTest extends RegistryTestBase {

    /**
     * Gives an empty string for a missing header, so the startsWith and contains checks fail
     * instead of throwing.
     */
    private static String header(HttpResponse<String> response, String name) {
        return response.headers().firstValue(name).orElse("");
    }

    @Test
    void consoleRedirectsServesItsPageAndConfig() throws Exception {
        HttpResponse<String> root = get("/");
        assertEquals(302, root.statusCode());
        assertTrue(header(root, "Location").endsWith("/ui/"));
        // A deep link under /ui/ serves the same index page as /ui/ itself.
        for (String path : new String[] { "/ui/", "/ui/artifacts/x" }) {
            HttpResponse<String> page = get(path);
            assertEquals(200, page.statusCode(), path);
            assertTrue(header(page, "Content-Type").startsWith("text/html"), path);
            assertTrue(page.body().contains("<base href=\"/ui/\">"), path);
            assertTrue(header(page, "Cache-Control").contains("no-cache"), path);
            assertEquals("max-age=31536000; includeSubDomains", header(page, "Strict-Transport-Security"));
        }
        HttpResponse<String> config = get("/ui/config.js");
        assertTrue(header(config, "Cache-Control").contains("no-store"));
        // config.js carries the registry API URL built from this run's port.
        assertTrue(config.body().contains("{\"url\":\"http://localhost:" + port + "/apis/registry\"}"), config.body());
        assertTrue(config.body().contains("\"readOnly\":false"), config.body());
        String readOnly = "/apis/registry/v2/admin/config/properties/registry.ui.features.readOnly";
        // The readOnly feature property is changed at runtime and must show in the next config.js;
        // the finally block deletes the override.
        send("PUT", readOnly, "{\"value\":\"true\"}");
        try {
            assertTrue(get("/ui/config.js").body().contains("\"readOnly\":true"));
        } finally {
            request("DELETE", readOnly, null);
        }
        // Static files such as the favicon are cached for a year, unlike the page and the config.
        assertEquals("public, max-age=31536000", header(get("/ui/favicon.ico"), "Cache-Control"));
    }

    @Test
    void apiDocsListTheApisAndPointAtTheirSpecs() throws Exception {
        // Both forms, with and without the trailing slash, list the ccompat v7 API.
        for (String path : new String[] { "/apis", "/apis/" }) {
            assertTrue(get(path).body().contains("<a href=\"/apis/ccompat/v7\">"), path);
        }
        HttpResponse<String> docs = get("/apis/registry/v2");
        assertEquals(200, docs.statusCode());
        assertTrue(docs.body().contains("<redoc spec-url=\"/api-specifications/registry/v2/openapi.json\">"), docs.body());
        assertTrue(json(get("/api-specifications/registry/v2/openapi.json")).get("paths").has("/search/artifacts"));
    }
}
