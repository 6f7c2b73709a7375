package io.apicurio.registry.config;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class RegistryStorageConfigCache {

    public void run() {
    }
}
