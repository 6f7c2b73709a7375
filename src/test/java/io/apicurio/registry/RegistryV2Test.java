/*
 * Exercises the v2 API: artifacts and versions with their metadata and states, rules at global and
 * artifact level, lookups by global id, content id and content hash, search, and the JSON error
 * bodies. Each test works in its own group. Content goes as the raw body through request(), while
 * metadata, states and rules go through send(), which adds a JSON Content-Type.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Artifacts, versions, rules, ids and search of the v2 API on the SQL storage, and the JSON errors.
 */
class RegistryV2Test extends RegistryTestBase {

    static final String V2 = "/apis/registry/v2";
    static final String SCHEMA = "{\"type\":\"record\",\"name\":\"Order\",\"fields\":[{\"name\":\"id\",\"type\":\"string\"}]}";
    /**
     * COMPATIBLE adds a field with a default, so it passes a BACKWARD check against SCHEMA;
     * INCOMPATIBLE drops id and adds total without a default.
     */
    static final String COMPATIBLE = "{\"type\":\"record\",\"name\":\"Order\",\"fields\":[{\"name\":\"id\",\"type\":\"string\"},"
            + "{\"name\":\"total\",\"type\":\"int\",\"default\":0}]}";
    static final String INCOMPATIBLE = "{\"type\":\"record\",\"name\":\"Order\",\"fields\":[{\"name\":\"total\",\"type\":\"int\"}]}";

    @Test
    void artifactsAndVersions() throws Exception {
        String g = V2 + "/groups/orders/artifacts";
        // Without X-Registry-ArtifactType, the type AVRO is expected to be detected from the
        // content.
        JsonNode created = json(request("POST", g, SCHEMA, "X-Registry-ArtifactId", "order", "X-Registry-Name", "Order schema"));
        assertEquals("AVRO", created.get("type").asText());
        assertEquals("1", created.get("version").asText());
        // Without X-Registry-ArtifactId an id is generated; only its length, 36, is checked.
        JsonNode generated = json(request("POST", g, "{\"type\":\"record\",\"name\":\"Item\",\"fields\":[]}"));
        assertEquals(36, generated.get("id").asText().length());
        // A PUT on an existing artifact adds version 2, after which the artifact itself serves the
        // latest content.
        assertEquals("2", json(request("PUT", g + "/order", COMPATIBLE)).get("version").asText());
        // Group orders holds two artifacts: order and the generated one.
        assertEquals(2, json(get(g)).get("count").asInt());
        assertEquals(COMPATIBLE, get(g + "/order").body());
        assertEquals(SCHEMA, get(g + "/order/versions/1").body());
        assertEquals(204, send("PUT", g + "/order/meta", "{\"name\":\"Orders\",\"labels\":[\"sales\"],\"properties\":{\"team\":\"a\"}}").statusCode());
        JsonNode meta = json(get(g + "/order/meta"));
        assertEquals("Orders", meta.get("name").asText());
        assertEquals("sales", meta.get("labels").get(0).asText());
        // The state is set on version 1 alone and read back from that version's meta.
        assertEquals(204, send("PUT", g + "/order/versions/1/state", "{\"state\":\"DEPRECATED\"}").statusCode());
        assertEquals("DEPRECATED", json(get(g + "/order/versions/1/meta")).get("state").asText());
        assertEquals(400, send("PUT", g + "/order/state", "{\"state\":\"GONE\"}").statusCode());
        // Errors come back as JSON with error_code and the exception's name.
        JsonNode missing = json(get(g + "/nope/meta"));
        assertEquals(404, missing.get("error_code").asInt());
        assertEquals("ArtifactNotFoundException", missing.get("name").asText());
    }

    @Test
    void disabledVersionsAreNotServedAndDeprecatedOnesSaySo() throws Exception {
        String g = V2 + "/groups/states/artifacts";
        // The globalId is kept to show that the disabled content is hidden by id as well.
        long globalId = json(request("POST", g, SCHEMA, "X-Registry-ArtifactId", "s")).get("globalId").asLong();
        assertEquals(204, send("PUT", g + "/s/state", "{\"state\":\"DISABLED\"}").statusCode());
        // A DISABLED version is not served by version number nor by global id, yet its meta still
        // reports the state.
        assertEquals("VersionNotFoundException", json(get(g + "/s/versions/1")).get("name").asText());
        assertEquals("ArtifactNotFoundException", json(get(V2 + "/ids/globalIds/" + globalId)).get("name").asText());
        assertEquals("DISABLED", json(get(g + "/s/versions/1/meta")).get("state").asText());
        assertEquals(204, send("PUT", g + "/s/state", "{\"state\":\"DEPRECATED\"}").statusCode());
        // A DEPRECATED artifact is still served, marked by the X-Registry-Deprecated header.
        assertEquals("true", get(g + "/s").headers().firstValue("X-Registry-Deprecated").orElse(null));
    }

    @Test
    void rules() throws Exception {
        String g = V2 + "/groups/rules/artifacts";
        request("POST", g, SCHEMA, "X-Registry-ArtifactId", "r1");
        // Sets a global BACKWARD rule; the finally block deletes all global rules so later tests
        // in this JVM don't inherit it.
        assertEquals(204, send("POST", V2 + "/admin/rules", "{\"type\":\"COMPATIBILITY\",\"config\":\"BACKWARD\"}").statusCode());
        try {
            // A refused update returns a RuleViolationException body and adds no version.
            JsonNode refused = json(request("PUT", g + "/r1", INCOMPATIBLE));
            assertEquals("RuleViolationException", refused.get("name").asText());
            assertEquals(1, json(get(g + "/r1/versions")).get("count").asInt());
            assertEquals(200, request("PUT", g + "/r1", COMPATIBLE).statusCode());
            // An artifact rule overrides the global one: with NONE, the incompatible content is
            // accepted.
            assertEquals(204, send("POST", g + "/r1/rules", "{\"type\":\"COMPATIBILITY\",\"config\":\"NONE\"}").statusCode());
            assertEquals(200, request("PUT", g + "/r1", INCOMPATIBLE).statusCode());
            assertEquals(204, send("POST", g + "/r1/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}").statusCode());
            // With VALIDITY FULL, unparseable JSON is refused with 409.
            assertEquals(409, request("PUT", g + "/r1", "{\"type\":\"record\"").statusCode());
            // An unknown config value is a bad request, not a conflict.
            assertEquals(400, send("POST", g + "/r1/rules", "{\"type\":\"VALIDITY\",\"config\":\"MAYBE\"}").statusCode());
            String xsd = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">";
            // A separate schema file defining the type code, referenced below by its file URI.
            Path included = Files.writeString(Files.createTempFile("included", ".xsd"),
                    xsd + "<xs:simpleType name=\"code\"><xs:restriction base=\"xs:string\"/></xs:simpleType></xs:schema>");
            request("POST", g, xsd + "</xs:schema>", "X-Registry-ArtifactId", "x1", "X-Registry-ArtifactType", "XSD");
            send("POST", g + "/x1/rules", "{\"type\":\"VALIDITY\",\"config\":\"FULL\"}");
            assertEquals(409, request("PUT", g + "/x1", xsd + "<xs:include schemaLocation=\"" + included.toUri()
                    + "\"/><xs:element name=\"order\" type=\"code\"/></xs:schema>").statusCode(), "external schemas are not read");
        } finally {
            request("DELETE", V2 + "/admin/rules", null);
        }
    }

    @Test
    void idsAndSearch() throws Exception {
        JsonNode created = json(request("POST", V2 + "/groups/ids/artifacts", SCHEMA.replace("Order", "Invoice"),
                "X-Registry-ArtifactId", "invoice"));
        String content = SCHEMA.replace("Order", "Invoice");
        assertEquals(content, get(V2 + "/ids/globalIds/" + created.get("globalId")).body());
        assertEquals(content, get(V2 + "/ids/contentIds/" + created.get("contentId")).body());
        // The hash is the SHA-256 of the content bytes in lowercase hex, the form the
        // contentHashes path is expected to take.
        String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content.getBytes()));
        assertEquals(content, get(V2 + "/ids/contentHashes/" + hash).body());
        send("PUT", V2 + "/groups/ids/artifacts/invoice/meta", "{\"name\":\"Invoices\",\"labels\":[\"billing\"]}");
        assertEquals("invoice", json(get(V2 + "/search/artifacts?name=Invoices")).get("artifacts").get(0).get("id").asText());
        assertEquals(1, json(get(V2 + "/search/artifacts?labels=billing")).get("count").asInt());
        // Search by content is asserted as at least one, because the invoice artifact holds this
        // content.
        assertTrue(json(request("POST", V2 + "/search/artifacts", content)).get("count").asInt() >= 1);
        assertEquals(404, get(V2 + "/ids/globalIds/999999").statusCode());
    }
}
