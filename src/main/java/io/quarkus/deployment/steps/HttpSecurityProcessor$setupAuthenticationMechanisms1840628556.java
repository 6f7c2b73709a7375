/*
 * Creates the HTTP authentication-mechanism handler and the permission-check handler from one
 * HttpSecurityRecorder. The two handlers are stored under proxykey93 and proxykey94.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // The RuntimeValue is created with no argument, unlike initFormAuth, which wraps
        // HttpConfiguration_2 before building its recorder.
        io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue();
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(httpConfigValue, buildTimeConfig);
        // The authentication handler is built first with the flag false; its result is stored
        // before the permission handler is requested.
        Object authenticationHandler = recorder.authenticationMechanismHandler(false);
        context.putValue("proxykey93", authenticationHandler);
        // Both handlers come from the same recorder instance, so they share the build-time config
        // and the RuntimeValue it was built with.
        Object permissionHandler = recorder.permissionCheckHandler();
        context.putValue("proxykey94", permissionHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
