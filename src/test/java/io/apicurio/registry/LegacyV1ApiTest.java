/*
 * Checks that the legacy v1 registry API reads and writes the same artifacts as v2. One test
 * covers creation, updates, versions, global ids and search; the other covers global and
 * per-artifact rules. The artifact type comes either from the X-Registry-ArtifactType header or
 * from an artifactType parameter of Content-Type.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The legacy registry API v1, on the default group of v2, with the Content-Type artifactType parameter.
 */
class LegacyV1ApiTest extends RegistryTestBase {

    static final String V1 = "/apis/registry/v1", JSON = "application/json";
    /**
     * The %s slot takes extra fields: an empty string gives the first version, and the update adds
     * a field b with a default.
     */
    static final String AVRO = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[{\"name\":\"a\",\"type\":\"string\"}%s]}";

    @Test
    void artifactsVersionsIdsAndSearch() throws Exception {
        // Random suffixes keep these ids apart from any other artifact in the shared database.
        String a = "v1a-" + UUID.randomUUID(), b = "v1b-" + UUID.randomUUID();
        JsonNode meta = json(request("POST", V1 + "/artifacts", AVRO.formatted(""), "Content-Type", JSON,
                "X-Registry-ArtifactId", a, "X-Registry-ArtifactType", "AVRO"));
        assertEquals(1, meta.get("version").asInt());
        assertTrue(meta.get("createdOn").isNumber());
        // There is no type header here, so the JSON type must come from the artifactType parameter
        // of Content-Type.
        assertEquals("JSON", json(request("POST", V1 + "/artifacts", "{\"type\":\"string\"}", "Content-Type",
                JSON + "; artifactType=JSON", "X-Registry-ArtifactId", b)).get("type").asText());
        String update = AVRO.formatted(",{\"name\":\"b\",\"type\":\"string\",\"default\":\"x\"}");
        assertEquals(2, json(request("PUT", V1 + "/artifacts/" + a, update, "Content-Type", JSON)).get("version").asInt());
        // v1 lists versions as a bare JSON array of numbers, not as an object with a count.
        assertEquals("[1,2]", get(V1 + "/artifacts/" + a + "/versions").body());
        assertEquals(update, get(V1 + "/artifacts/" + a + "/versions/2").body());
        // The first globalId still serves the first content after the update.
        assertEquals(AVRO.formatted(""), get(V1 + "/ids/" + meta.get("globalId")).body());
        JsonNode version = json(get(V1 + "/artifacts/" + a + "/versions/2/meta"));
        assertEquals(2, json(get(V1 + "/ids/" + version.get("globalId") + "/meta")).get("version").asInt());
        assertTrue(get(V1 + "/artifacts").body().contains(b));
        JsonNode found = json(get(V1 + "/search/artifacts?search=" + b));
        assertEquals(1, found.get("count").asInt());
        assertEquals(b, found.get("artifacts").get(0).get("id").asText());
        assertEquals(2, json(get(V1 + "/search/artifacts/" + a + "/versions")).get("count").asInt());
        // This reads the same artifact through v2, whose default group holds v1 artifacts; v2
        // gives the version as a string where v1 gave a number.
        assertEquals("2", json(get("/apis/registry/v2/groups/default/artifacts/" + a + "/meta")).get("version").asText());
        assertEquals(404, get(V1 + "/artifacts/missing-" + a + "/meta").statusCode());
    }

    @Test
    void globalAndArtifactRules() throws Exception {
        String a = "v1r-" + UUID.randomUUID();
        request("POST", V1 + "/artifacts", AVRO.formatted(""), "Content-Type", JSON + "; artifactType=AVRO", "X-Registry-ArtifactId", a);
        assertEquals(204, request("POST", V1 + "/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}", "Content-Type", JSON).statusCode());
        assertEquals("FULL", json(get(V1 + "/rules/VALIDITY")).get("config").asText());
        assertEquals(204, request("POST", V1 + "/artifacts/" + a + "/rules", "{\"type\":\"COMPATIBILITY\",\"config\":\"BACKWARD\"}",
                "Content-Type", JSON).statusCode());
        assertEquals("[\"COMPATIBILITY\"]", get(V1 + "/artifacts/" + a + "/rules").body());
        assertEquals(204, request("DELETE", V1 + "/artifacts/" + a + "/rules/COMPATIBILITY", null).statusCode());
        assertEquals(204, request("DELETE", V1 + "/rules/VALIDITY", null).statusCode());
        assertEquals(404, get(V1 + "/rules/VALIDITY").statusCode());
    }
}
