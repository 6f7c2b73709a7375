/*
 * Starts Undertow. The deployment recorder is built around the HTTP configuration, and security is
 * applied to the deployment manager stored under proxykey240. startUndertow is then called with
 * the shutdown context, the proxykey53 executor, that same manager, an empty list and two config
 * objects, and its result is stored under proxykey242. Any throwable raised along the way is
 * rethrown unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.ArrayList;

public class UndertowBuildStep$boot142630145 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
            // The recorder takes the HTTP configuration wrapped in a RuntimeValue rather than the
            // bare object.
            RuntimeValue httpConfigurationRuntimeValue = new RuntimeValue(httpConfiguration);
            UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(
                    httpConfigurationRuntimeValue);
            // setupSecurity runs on the manager before startUndertow receives the same instance.
            recorder.setupSecurity((io.undertow.servlet.api.DeploymentManager) context.getValue("proxykey240"));
            // Passed to startUndertow empty, since nothing is added to it here.
            java.util.ArrayList arrayList = new ArrayList<>();
            ServletRuntimeConfig servletRuntimeConfig = Config.ServletRuntimeConfig_2;
            HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object executorService = context.getValue("proxykey53");
            Object deploymentManager = context.getValue("proxykey240");
            context.putValue("proxykey242", recorder.startUndertow(
                    (io.quarkus.runtime.ShutdownContext) shutdownContext,
                    (java.util.concurrent.ExecutorService) executorService,
                    (io.undertow.servlet.api.DeploymentManager) deploymentManager,
                    arrayList,
                    servletRuntimeConfig,
                    httpBuildTimeConfig));
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached. It only gives the
            // catch block a form that ends in a throw.
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable, checked or not, propagates as is.
        throw (T) thrown;
    }
}
