/*
 * Creates the router and its Mutiny wrapper and publishes both in the startup context. The router
 * from initializeRouter goes under "proxykey74", and the Mutiny router built from it goes under
 * "proxykey76". The initializeRouter and finalizeRouter tasks in this package read both keys, so
 * this task has to run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.function.Supplier;

/**
 * Startup task of the VertxHttpProcessor.preinitializeRouter build step: creates the router and its Mutiny wrapper.
 */
public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {

        final HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        final ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        final HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        final ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;

        final RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        final RuntimeValue managementConfigurationValue = new RuntimeValue(managementInterfaceConfiguration);

        VertxHttpRecorder vertxHttpRecorder
                = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig, httpConfigurationValue,
                        managementConfigurationValue);

        // initializeRouter receives the Supplier stored under "proxykey63". Its result must be put
        // here before the next line, which reads the same key back.
        startupContext.putValue("proxykey74", vertxHttpRecorder.initializeRouter((Supplier) startupContext.getValue("proxykey63")));
        // createMutinyRouter takes the RuntimeValue stored on the line above, so these two lines
        // must stay in this order for it to receive the router just created.
        startupContext.putValue("proxykey76", vertxHttpRecorder.createMutinyRouter((RuntimeValue) startupContext.getValue("proxykey74")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
