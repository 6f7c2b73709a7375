/*
 * Configures HTTP metrics through MicrometerRecorder from the HTTP server, HTTP client and Vert.x
 * config objects. The returned object is stored under proxykey22.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class HttpBinderProcessor$enableHttpBinders493870921 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // The three config objects are taken from static fields of
        // io.quarkus.runtime.generated.Config, not from the startup context. The two leading
        // booleans are passed as the literal false.
        Object httpMetrics = new io.quarkus.micrometer.runtime.MicrometerRecorder().configureHttpMetrics(false, false, io.quarkus.runtime.generated.Config.HttpServerConfig, io.quarkus.runtime.generated.Config.HttpClientConfig, io.quarkus.runtime.generated.Config.VertxConfig);
        context.putValue("proxykey22", httpMetrics);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
