/*
 * Drives the IBM-compatible schema API over HTTP against the registry started by RegistryTestBase:
 * it creates schema ibm1, adds a second version, reads both back, disables the schema with a JSON
 * Patch, then deletes it. Each step depends on the state the step before left, so the calls must
 * stay in this order.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The IBM-compatible API, in its own JVM started with registry.disable.apis empty.
 */
class IbmCompatApiTest extends RegistryTestBase {

    @Test
    void schemasAndVersions() throws Exception {
        // The Avro text is escaped twice because it is sent as a JSON string inside the definition
        // field.
        String p = "/apis/ibmcompat/v1/schemas", avro = "{\\\"type\\\":\\\"record\\\",\\\"name\\\":\\\"R\\\",\\\"fields\\\":[]}";
        String[] json = { "Content-Type", "application/json" };
        assertEquals(201, request("POST", p, "{\"name\":\"ibm1\",\"version\":\"1\",\"definition\":\"" + avro + "\"}", json).statusCode());
        assertEquals("ibm1", json(get(p)).get(0).get("id").asText());
        assertEquals(201, request("POST", p + "/ibm1/versions", "{\"version\":\"2\",\"definition\":\"" + avro.replace("R", "R2") + "\"}", json).statusCode());
        assertEquals(2, json(get(p + "/ibm1")).get("versions").size());
        assertEquals("2", json(get(p + "/ibm1/versions/2")).get("version").get("name").asText());
        JsonNode patched = json(request("PATCH", p + "/ibm1", "[{\"op\":\"replace\",\"path\":\"/enabled\",\"value\":false}]", json));
        assertFalse(patched.get("enabled").asBoolean());
        assertEquals(204, request("DELETE", p + "/ibm1", null).statusCode());
        assertEquals(404, get(p + "/ibm1").statusCode());
    }
}
