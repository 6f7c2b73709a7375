/*
 * Builds a VertxHttpRecorder from the generated static configuration and stores the body handler
 * it creates in the startup context under "proxykey55", where later tasks can fetch it by that
 * key. deploy records the step name before delegating to deploy_0, and the args array that deploy
 * passes along is empty.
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

/**
 * Startup task of the VertxHttpProcessor.bodyHandler build step: publishes the request body handler.
 */
public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {

        final HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        final ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        final HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        final ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;

        // The runtime configurations are wrapped in RuntimeValue because the recorder constructor
        // takes them in that form, while the two build-time configs are passed directly.
        final RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        final RuntimeValue managementConfigurationValue = new RuntimeValue(managementInterfaceConfiguration);

        VertxHttpRecorder vertxHttpRecorder
                = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig, httpConfigurationValue,
                        managementConfigurationValue);

        // The handler is only stored here, not used; readers must look it up with exactly this key
        // string, since the context stores values by string key.
        startupContext.putValue("proxykey55", vertxHttpRecorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
