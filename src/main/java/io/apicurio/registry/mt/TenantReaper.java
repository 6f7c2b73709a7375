package io.apicurio.registry.mt;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class TenantReaper {

    public void run() {
    }
}
