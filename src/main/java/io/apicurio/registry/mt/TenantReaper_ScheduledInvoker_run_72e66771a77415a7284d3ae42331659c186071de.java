/*
 * Runs TenantReaper.run() on the bean held by the Arc container and reports the outcome as a
 * completion stage: completed when run() returns, failed with whatever it throws.
 */
package io.apicurio.registry.mt;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import io.quarkus.arc.Arc;
import io.quarkus.scheduler.ScheduledExecution;
import io.quarkus.scheduler.common.runtime.DefaultInvoker;

/**
 * What Quarkus's build generates to invoke the scheduled method {@link TenantReaper#run()} on its bean.
 */
public class TenantReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de extends DefaultInvoker {

    @Override
    protected CompletionStage<Void> invokeBean(ScheduledExecution execution) {
        try {
            Arc.container().instance(TenantReaper.class).get().run();
            // Catching Throwable turns any error into a failed stage instead of letting it escape
            // invokeBean.
            return CompletableFuture.completedStage(null);
        } catch (Throwable thrown) {
            return CompletableFuture.failedStage(thrown);
        }
    }
}
