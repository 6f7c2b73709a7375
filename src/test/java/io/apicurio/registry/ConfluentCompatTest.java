/*
 * Drives the Confluent-compatible v6 and v7 paths, mixing them within a test to show they share
 * one store. avro() builds registration bodies, call() sends with the schema registry media type
 * and asserts the status, register() returns the id from a v6 registration, and admin() sets a
 * dynamic property through v2. Subject names carry System.nanoTime() so reruns against the same
 * registry do not clash.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The Confluent-compatible API v6 and v7.
 */
class ConfluentCompatTest extends RegistryTestBase {

    static final String V6 = "/apis/ccompat/v6", V7 = "/apis/ccompat/v7";

    static String avro(String extraField) {
        // extraField is inserted into the fields array after field a and must already be escaped
        // twice, since the schema is a JSON string inside a JSON body; avro("") yields a record
        // with field a only.
        return "{\"schema\": \"{\\\"type\\\":\\\"record\\\",\\\"name\\\":\\\"U\\\",\\\"fields\\\":[{\\\"name\\\":\\\"a\\\",\\\"type\\\":\\\"string\\\"}"
                + extraField + "]}\"}";
    }

    static JsonNode call(String method, String path, String body, int status) throws Exception {
        var response = request(method, path, body, "Content-Type", "application/vnd.schemaregistry.v1+json");
        // The response body is the failure message, so a wrong status shows the server's error.
        assertEquals(status, response.statusCode(), response.body());
        return json(response);
    }

    static long register(String subject, String body) throws Exception {
        return call("POST", V6 + "/subjects/" + subject + "/versions", body, 200).get("id").asLong();
    }

    static void admin(String property, String value) throws Exception {
        var response = request("PUT", "/apis/registry/v2/admin/config/properties/" + property, "{\"value\":\"" + value + "\"}",
                "Content-Type", "application/json");
        // Any status below 300 passes.
        assertTrue(response.statusCode() < 300, response.body());
    }

    @Test
    void subjectsVersionsSchemasConfigAndCompatibility() throws Exception {
        String s1 = "cc-a-" + System.nanoTime(), s2 = "cc-b-" + System.nanoTime(), v1 = avro(""),
                v2 = avro(",{\\\"name\\\":\\\"b\\\",\\\"type\\\":\\\"int\\\",\\\"default\\\":0}"),
                bad = avro(",{\\\"name\\\":\\\"c\\\",\\\"type\\\":\\\"int\\\"}");
        // Registering the same content again, even under another subject, returns the same id, so
        // ids identify content here.
        long id = register(s1, v1);
        assertEquals(id, register(s1, v1));
        assertEquals(id, register(s2, v1));
        long id2 = register(s1, v2);
        JsonNode subjects = call("GET", V6 + "/subjects", null, 200);
        assertTrue(subjects.toString().contains(s1) && subjects.toString().contains(s2), subjects.toString());
        assertEquals("[1,2]", call("GET", V7 + "/subjects/" + s1 + "/versions", null, 200).toString());
        assertTrue(call("GET", V6 + "/schemas/ids/" + id, null, 200).get("schema").asText().contains("\"a\""));
        JsonNode latest = call("GET", V6 + "/subjects/" + s1 + "/versions/latest", null, 200);
        assertEquals(2, latest.get("version").asInt());
        assertEquals(id2, latest.get("id").asLong());
        assertEquals(id, call("GET", V7 + "/subjects/" + s1 + "/versions/1", null, 200).get("id").asLong());
        // POSTing to the subject looks up an existing schema: v2 is found as version 2, while bad
        // was never registered and yields 40403.
        assertEquals(2, call("POST", V6 + "/subjects/" + s1, v2, 200).get("version").asInt());
        assertEquals(40403, call("POST", V6 + "/subjects/" + s1, bad, 404).get("error_code").asInt());
        // The content behind id is registered under both s1 and s2.
        assertEquals(2, call("GET", V7 + "/schemas/ids/" + id + "/subjects", null, 200).size());
        String compat = V6 + "/compatibility/subjects/" + s1 + "/versions/latest";
        // With no level set, bad passes. Under BACKWARD it fails: bad adds int c without a
        // default, so it cannot read data written with the latest schema, which has no c.
        assertTrue(call("POST", compat, bad, 200).get("is_compatible").asBoolean());
        call("PUT", V6 + "/config/" + s1, "{\"compatibility\": \"BACKWARD\"}", 200);
        assertEquals("BACKWARD", call("GET", V7 + "/config/" + s1, null, 200).get("compatibilityLevel").asText());
        assertEquals(false, call("POST", compat, bad, 200).get("is_compatible").asBoolean());
        String noDefault = avro(",{\\\"name\\\":\\\"b\\\",\\\"type\\\":\\\"int\\\"}");
        // noDefault adds b without a default, so it is compatible with the latest version, which
        // already has b, but not with version 1, which lacks b.
        assertEquals(true, call("POST", compat, noDefault, 200).get("is_compatible").asBoolean());
        assertEquals(false, call("POST", V7 + "/compatibility/subjects/" + s1 + "/versions/1", noDefault, 200).get("is_compatible").asBoolean());
        // A version that is not a number gives 422 with code 42202.
        assertEquals(42202, call("GET", V6 + "/subjects/" + s1 + "/versions/abc", null, 422).get("error_code").asInt());
        // This path checks the new schema against all versions, and v2 passes because b has
        // default 0.
        assertEquals(true, call("POST", V7 + "/compatibility/subjects/" + s1 + "/versions", v2, 200).get("is_compatible").asBoolean());
        // BACKWARD now rejects registering bad with 409.
        assertEquals(409, call("POST", V6 + "/subjects/" + s1 + "/versions", bad, 409).get("error_code").asInt());
        // Deleting a version returns its number, deleting the subject returns the remaining
        // versions [2], and afterwards the subject is unknown (40401).
        assertEquals(1, call("DELETE", V6 + "/subjects/" + s1 + "/versions/1", null, 200).asInt());
        assertEquals("[2]", call("DELETE", V7 + "/subjects/" + s1, null, 200).toString());
        assertEquals(40401, call("GET", V6 + "/subjects/" + s1 + "/versions", null, 404).get("error_code").asInt());
        String sem = "cc-sem-" + System.nanoTime();
        // An artifact created through v2 with a semantic version is listed by ccompat as version
        // 1.
        request("POST", "/apis/registry/v2/groups/default/artifacts", "{\"type\":\"string\"}", "Content-Type", "application/json",
                "X-Registry-ArtifactId", sem, "X-Registry-Version", "1.0.0");
        assertEquals("[1]", call("GET", V7 + "/subjects/" + sem + "/versions", null, 200).toString());
        assertEquals(1, call("GET", V7 + "/subjects/" + sem + "/versions/1", null, 200).get("version").asInt());
        // Only the default context :.: is listed, and exporters answer 404.
        assertEquals("[\":.:\"]", call("GET", V7 + "/contexts", null, 200).toString());
        assertEquals("Exporters are not supported", call("GET", V7 + "/exporters", null, 404).get("message").asText());
    }

    @Test
    void legacyIdsAndMaxSubjectsThroughAdminApi() throws Exception {
        String a = "cc-l1-" + System.nanoTime(), b = "cc-l2-" + System.nanoTime(), schema = avro(",{\\\"name\\\":\\\"l\\\",\\\"type\\\":\\\"int\\\"}");
        // Both subjects share one content id, which is used in the comparison below.
        long contentId = register(a, schema);
        assertEquals(contentId, register(b, schema));
        admin("registry.ccompat.legacy-id-mode.enabled", "true");
        try {
            // In legacy mode the returned id is the version's global id, expected to be larger
            // than the content id, and registering the same schema again returns that global id.
            long globalId = call("GET", V6 + "/subjects/" + b + "/versions/1", null, 200).get("id").asLong();
            assertTrue(globalId > contentId);
            assertEquals(globalId, register(b, schema));
            assertTrue(call("GET", V7 + "/schemas/ids/" + globalId + "/versions", null, 200).toString().contains(b));
        } finally {
            admin("registry.ccompat.legacy-id-mode.enabled", "false");
        }
        // A limit of 1 cuts the subject listing to one entry; finally raises it to 1000 again.
        admin("registry.ccompat.max-subjects", "1");
        try {
            assertEquals(1, call("GET", V6 + "/subjects", null, 200).size());
        } finally {
            admin("registry.ccompat.max-subjects", "1000");
        }
    }
}
