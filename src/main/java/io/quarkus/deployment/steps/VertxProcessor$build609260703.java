/*
 * Configures Vert.x through a VertxRecorder, passing empty message-consumer and codec maps, the
 * NORMAL launch mode and the ShutdownContext. It then forces Vert.x to start and stores the result
 * under "proxykey114". Both calls receive the Supplier stored under "proxykey63".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

/**
 * Startup task of the VertxProcessor.build build step: configures and starts Vert.x.
 */
public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {

        VertxRecorder vertxRecorder = new VertxRecorder();

        // Both maps stay empty, so configureVertx receives no message-consumer configurations and
        // no codecs by class.
        final HashMap messageConsumerConfigurations = new HashMap<>();
        final HashMap codecByClass = new HashMap<>();

        vertxRecorder.configureVertx((Supplier) startupContext.getValue("proxykey63"), messageConsumerConfigurations,
                LaunchMode.valueOf("NORMAL"), (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
                codecByClass);

        // The start is requested only after configureVertx has returned, and its return value is
        // what other tasks can read under "proxykey114".
        startupContext.putValue("proxykey114", vertxRecorder.forceStart((Supplier) startupContext.getValue("proxykey63")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
