/*
 * Starts the HTTP server by passing a recorder's startServer several inputs: the values stored
 * under "proxykey63" and "proxykey30", the ShutdownContext stored under its class name, an empty
 * list of websocket sub-protocols, fixed boolean flags and the NORMAL launch mode. Any throwable
 * from this work, checked or not, leaves deploy_0 through rethrow unchanged rather than wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Startup task of the VertxHttpProcessor.openSocket build step: starts the HTTP server.
 */
public class VertxHttpProcessor$openSocket189362710 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The try covers the whole body, so checked exceptions from startServer can escape a
        // method that declares none.
        try {
            final HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
            final ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
            final HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
            final ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;

            final RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
            final RuntimeValue managementConfigurationValue = new RuntimeValue(managementInterfaceConfiguration);

            VertxHttpRecorder vertxHttpRecorder
                    = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig, httpConfigurationValue,
                            managementConfigurationValue);

            // No sub-protocols are ever added, so the server receives an empty list.
            final ArrayList websocketSubProtocols = new ArrayList<>();

            // The four boolean arguments are positional (false, true here; false, true at the
            // end). Their meaning comes from the startServer signature, so reordering them still
            // compiles but changes the behaviour.
            vertxHttpRecorder.startServer((Supplier) startupContext.getValue("proxykey63"),
                    ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")),
                    LaunchMode.valueOf("NORMAL"), false, true,
                    ((Supplier) startupContext.getValue("proxykey30")),
                    websocketSubProtocols, false, true);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword here only tells the compiler that
            // this path ends, so no return statement is needed.
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
