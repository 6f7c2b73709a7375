package io.apicurio.registry.metrics.health.readiness;

@jakarta.ws.rs.ext.Provider
public class ResponseTimeoutReadinessCheck {
}
