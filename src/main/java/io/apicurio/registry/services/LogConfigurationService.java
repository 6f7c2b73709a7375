package io.apicurio.registry.services;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class LogConfigurationService {

    public void checkLogLevel() {
    }
}
