/*
 * Walks one schema group through the CNCF v0 API: it creates and reads the group, adds two schema
 * versions, lists groups, schemas and versions, and deletes a version, the schema and finally the
 * group. It checks status codes and the exact bodies returned. It also checks that an artifact
 * created through v2 with a semantic version appears in CNCF as version 1, and that the
 * IBM-compatible path answers 404.
 */
package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The CNCF schema registry API, and the IBM-compatible API off with the defaults.
 */
class CncfSchemaRegistryTest extends RegistryTestBase {

    @Test
    void schemaGroupsSchemasAndVersions() throws Exception {
        String g = "/apis/cncf/v0/schemagroups/cncf-g", s = g + "/schemas/s1";
        assertEquals(201, request("PUT", g, "{\"description\":\"d\",\"format\":\"avro\"}", "Content-Type", "application/json").statusCode());
        assertEquals("d", json(get(g)).get("description").asText());
        String avro = "{\"type\":\"record\",\"name\":\"R\",\"fields\":[]}";
        assertEquals(1, json(request("POST", s, avro, "Content-Type", "application/json")).get("version").asInt());
        // Replacing R with R2 changes the record name, so the content differs and becomes version
        // 2.
        assertEquals(2, json(request("POST", s, avro.replace("R", "R2"), "Content-Type", "application/json")).get("version").asInt());
        assertTrue(json(get("/apis/cncf/v0/schemagroups")).toString().contains("\"cncf-g\""));
        assertEquals("[\"s1\"]", get(g + "/schemas").body());
        assertEquals("[1,2]", get(s + "/versions").body());
        assertEquals(avro, get(s + "/versions/1").body());
        assertEquals(204, request("DELETE", s + "/versions/1", null).statusCode());
        assertEquals("[2]", get(s + "/versions").body());
        assertEquals(204, request("DELETE", s, null).statusCode());
        assertEquals("[]", get(g + "/schemas").body());
        // X-Registry-Version 1.0.0 is not a number, yet the CNCF API lists this version as 1.
        request("POST", "/apis/registry/v2/groups/cncf-g/artifacts", avro, "Content-Type", "application/json",
                "X-Registry-ArtifactId", "semver", "X-Registry-Version", "1.0.0");
        assertEquals("[1]", get(g + "/schemas/semver/versions").body());
        assertEquals(avro, get(g + "/schemas/semver/versions/1").body());
        // Once the group is deleted, both the group and its schema listing give 404.
        assertEquals(204, request("DELETE", g, null).statusCode());
        assertEquals(404, get(g).statusCode());
        assertEquals(404, get(g + "/schemas").statusCode());
        assertEquals(404, get("/apis/ibmcompat/v1/schemas").statusCode());
    }
}
