/*
 * Runs DownloadReaper.run() when the scheduler fires. The bean is looked up from the Arc container
 * each time, and the result is reported as a completed or failed CompletionStage.
 */
package io.apicurio.registry.downloads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import io.quarkus.arc.Arc;
import io.quarkus.scheduler.ScheduledExecution;
import io.quarkus.scheduler.common.runtime.DefaultInvoker;

/**
 * What Quarkus's build generates to invoke the scheduled method {@link DownloadReaper#run()} on its bean.
 */
public class DownloadReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de extends DefaultInvoker {

    @Override
    protected CompletionStage<Void> invokeBean(ScheduledExecution execution) {
        try {
            Arc.container().instance(DownloadReaper.class).get().run();
            // The completed stage is returned only after run() has returned.
            return CompletableFuture.completedStage(null);
        } catch (Throwable thrown) {
            // A Throwable from the lookup or from run() is returned as a failed stage rather than
            // thrown.
            return CompletableFuture.failedStage(thrown);
        }
    }
}
