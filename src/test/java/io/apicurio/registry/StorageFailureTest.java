package io.apicurio.registry;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import io.quarkus.runner.ApplicationImpl;

/**
 * Job 16 in its own JVM (see pom.xml): the start fails when the registry's tables cannot be created.
 */
class StorageFailureTest {

    @Test
    void startFailsWhenTheTablesCannotBeCreated() throws Exception {
        System.setProperty("quarkus.http.port", String.valueOf(RegistryTestBase.freePort()));
        System.setProperty("mssql.data.dir", Files.createTempFile("registry-db", "").toString());
        assertThrows(RuntimeException.class, () -> new ApplicationImpl().start(new String[0]));
    }
}
