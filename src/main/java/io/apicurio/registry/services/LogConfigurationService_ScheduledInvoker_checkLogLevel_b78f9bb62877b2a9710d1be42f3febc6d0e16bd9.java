/*
 * Bridges the scheduler to LogConfigurationService: each execution looks up the bean in the Arc
 * container and calls checkLogLevel synchronously.
 */
package io.apicurio.registry.services;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import io.quarkus.arc.Arc;
import io.quarkus.scheduler.ScheduledExecution;
import io.quarkus.scheduler.common.runtime.DefaultInvoker;

/**
 * What Quarkus's build generates to invoke the scheduled method {@link LogConfigurationService#checkLogLevel()} on its bean.
 */
public class LogConfigurationService_ScheduledInvoker_checkLogLevel_b78f9bb62877b2a9710d1be42f3febc6d0e16bd9 extends DefaultInvoker {

    @Override
    protected CompletionStage<Void> invokeBean(ScheduledExecution execution) {
        try {
            // The bean is looked up on every run rather than held, and the call finishes before
            // the stage is returned.
            Arc.container().instance(LogConfigurationService.class).get().checkLogLevel();
            return CompletableFuture.completedStage(null);
        } catch (Throwable thrown) {
            // Any Throwable, errors included, becomes a failed stage, so the scheduler sees the
            // failure through the stage rather than as an exception from invokeBean.
            return CompletableFuture.failedStage(thrown);
        }
    }
}
