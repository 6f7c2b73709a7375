/*
 * Times each request that reaches a resource method and records it in the timer rest_requests,
 * tagged by HTTP method, path template and status. The request filter starts a sample and stores
 * it on the request context, and the response filter reads it back and stops it into that timer.
 */
package io.apicurio.registry.metrics;

import jakarta.inject.Inject;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.container.ResourceInfo;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.ext.Provider;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Timer;

/**
 * Records each REST request's count and duration by method, path template and status, as the timer
 * {@code rest_requests} (in /metrics: rest_requests_seconds_count and rest_requests_seconds_sum).
 */
@Provider
public class RestMetricsResponseFilter implements ContainerRequestFilter, ContainerResponseFilter {

    /**
     * Request-property key that carries the sample from the request filter to the response filter.
     */
    private static final String START = RestMetricsResponseFilter.class.getName() + ".start";

    @Inject
    MeterRegistry registry;

    @Context
    ResourceInfo resourceInfo;

    @Override
    public void filter(ContainerRequestContext requestContext) {
        requestContext.setProperty(START, Timer.start(registry));
    }

    @Override
    public void filter(ContainerRequestContext requestContext, ContainerResponseContext responseContext) {
        Timer.Sample sample = (Timer.Sample) requestContext.getProperty(START);
        // Without a sample or a matched resource method there is no template to tag, so nothing is
        // recorded.
        if (sample == null || resourceInfo.getResourceMethod() == null) {
            return;
        }
        Path classPath = resourceInfo.getResourceClass().getAnnotation(Path.class);
        Path methodPath = resourceInfo.getResourceMethod().getAnnotation(Path.class);
        // Class "/apis/registry/v1/artifacts" plus method "{artifactId}" gives
        // "/apis/registry/v1/artifacts/{artifactId}"; tagging the template instead of the real URI
        // keeps one series per endpoint.
        String path = (classPath == null ? "" : classPath.value()) + (methodPath == null ? "" : "/" + methodPath.value());
        sample.stop(Timer.builder("rest_requests").description("REST requests by method, path template and status")
                .tag("method", requestContext.getMethod()).tag("path", path)
                .tag("status", String.valueOf(responseContext.getStatus())).register(registry));
    }
}
