/*
 * Builds the form-authentication POST handler. It uses an HttpSecurityRecorder made from the
 * runtime HTTP config, wrapped in a RuntimeValue, and the build-time HTTP config, and stores the
 * handler under proxykey25.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class HttpSecurityProcessor$initFormAuth296687860 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initFormAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // The runtime config comes from the HttpConfiguration_2 field;
        // setupAuthenticationMechanisms builds its recorder without any runtime HTTP config.
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfig = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // The recorder takes a RuntimeValue rather than the config itself, so the config is
        // wrapped here first.
        io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(httpConfigValue, buildTimeConfig);
        Object formAuthHandler = recorder.formAuthPostHandler();
        context.putValue("proxykey25", formAuthHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
