/*
 * Configures Vert.x from the generated VertxConfiguration, the NORMAL launch mode, the shutdown
 * context, a one-element list holding the proxykey61 metrics options and the proxykey53 executor.
 * The configureVertx result is stored under proxykey63, and the recorder's main and boss suppliers
 * are then stored under proxykey64 and proxykey65. The runtime synthetic-bean step wraps all three
 * of these keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;

public class VertxCoreProcessor$build1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // Capacity 1 matches the single metrics-options entry added next.
        java.util.ArrayList arrayList = new ArrayList<>(1);
        Object vertxMetricsOptions = context.getValue("proxykey61");
        arrayList.add(vertxMetricsOptions);
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = context.getValue("proxykey53");
        context.putValue("proxykey63",
                recorder.configureVertx(
                        vertxConfiguration,
                        launchMode,
                        (io.quarkus.runtime.ShutdownContext) shutdownContext,
                        arrayList,
                        (java.util.concurrent.ExecutorService) executor));
        // Both suppliers are taken from the same recorder instance after configureVertx has
        // returned.
        context.putValue("proxykey64", recorder.mainSupplier());
        context.putValue("proxykey65", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
