/*
 * Counts REST responses slower than timeoutSec and turns readiness DOWN when too many fall in one
 * counting window. The instance acting as the filters is the one running call(), so both see the
 * same counters. The request filter stamps the start time, and the response filter judges the
 * duration.
 */
package io.apicurio.registry.metrics.health.readiness;

import java.time.Duration;
import java.time.Instant;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Inject;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.ext.Provider;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;

/**
 * A readiness check on REST response times: DOWN when more than errorThreshold responses took over timeoutSec
 * within counterResetWindowDurationSec, and UP again statusResetWindowDurationSec later
 * (registry.metrics.ResponseTimeoutReadinessCheck.*).
 */
@ApplicationScoped
@Provider
@Default // RESTEasy looks the filter up as the default bean: the same instance the readiness check runs in
@Readiness
public class ResponseTimeoutReadinessCheck implements HealthCheck, ContainerRequestFilter, ContainerResponseFilter {

    /**
     * Request-property key for the start time that the request filter sets.
     */
    private static final String START = ResponseTimeoutReadinessCheck.class.getName() + ".start";

    @Inject
    @ConfigProperty(name = "registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold", defaultValue = "1")
    int errorThreshold;

    @Inject
    @ConfigProperty(name = "registry.metrics.ResponseTimeoutReadinessCheck.counterResetWindowDurationSec", defaultValue = "60")
    long counterResetWindowDurationSec;

    @Inject
    @ConfigProperty(name = "registry.metrics.ResponseTimeoutReadinessCheck.statusResetWindowDurationSec", defaultValue = "300")
    long statusResetWindowDurationSec;

    @Inject
    @ConfigProperty(name = "registry.metrics.ResponseTimeoutReadinessCheck.timeoutSec", defaultValue = "10")
    long timeoutSec;

    private int errorCount;
    /**
     * Instant.MIN lets the first slow response open a fresh window.
     */
    private Instant counterResetAt = Instant.MIN;
    /**
     * Instant.MIN leaves the check UP until the threshold is first crossed.
     */
    private Instant downUntil = Instant.MIN;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        requestContext.setProperty(START, Instant.now());
    }

    @Override
    public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        Instant start = (Instant) requestContext.getProperty(START);
        // Only a duration strictly above timeoutSec counts, and a request with no stored start is
        // not counted.
        if (start != null && Duration.between(start, Instant.now()).compareTo(Duration.ofSeconds(timeoutSec)) > 0) {
            timedOut();
        }
    }

    /**
     * Synchronized with call() so the count, the window end and the down time change together.
     * With errorThreshold 1, window 60 and status window 300: slow responses at t=0 and t=30 bring
     * the count to 2, which is over 1, so the check is DOWN until t=330. A slow response at t=70
     * is past the window end of 60 and restarts the count at 1.
     */
    private synchronized void timedOut() {
        Instant now = Instant.now();
        if (now.isAfter(counterResetAt)) {
            errorCount = 0;
            counterResetAt = now.plusSeconds(counterResetWindowDurationSec);
        }
        if (++errorCount > errorThreshold) {
            downUntil = now.plusSeconds(statusResetWindowDurationSec);
        }
    }

    @Override
    public synchronized HealthCheckResponse call() {
        // UP only once the current time is past downUntil; errorCount reports the count of the
        // current or the last window.
        return HealthCheckResponse.named("ResponseTimeoutReadinessCheck").status(Instant.now().isAfter(downUntil))
                .withData("errorCount", errorCount).build();
    }
}
