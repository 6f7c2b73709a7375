/*
 * Registers twelve routes on the router stored under "proxykey74": a security-check path, four
 * metrics routes and seven health routes. Each registration builds a BasicRoute with a path,
 * optionally attaches a customizer read from the context, and calls addRoute with a handler and a
 * HandlerType. The security and metrics handlers come from the context, while the health handlers
 * are created here. The router key is read on every call, so the preinitializeRouter task that
 * stores it must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.function.Consumer;

/**
 * Startup task of the VertxHttpProcessor.initializeRouter build step: registers the security, metrics and health routes.
 */
public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {

        final HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        final ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        final HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        final ManagementInterfaceConfiguration managementInterfaceConfiguration = Config.ManagementInterfaceConfiguration;

        // Unlike the other recorder tasks, this one creates the RuntimeValue wrappers inline. Here
        // the recorder serves only the addRoute calls below.
        VertxHttpRecorder vertxHttpRecorder
                = new VertxHttpRecorder(httpBuildTimeConfig, managementInterfaceBuildTimeConfig,
                        new RuntimeValue(httpConfiguration),
                        new RuntimeValue(managementInterfaceConfiguration));

        // The security-check route has no customizer and a NORMAL handler type; most routes below
        // are BLOCKING (nine of the twelve).
        final BasicRoute securityCheckRoute = new BasicRoute();
        securityCheckRoute.setPath("/j_security_check");

        // HandlerType.valueOf looks up the enum by its name at startup, so an unknown name throws
        // IllegalArgumentException before the route is added.
        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), securityCheckRoute,
                ((Handler) startupContext.getValue("proxykey25")),
                HandlerType.valueOf("NORMAL"));

        // Each metrics path is registered twice, once as BLOCKING and once as NORMAL. Each of the
        // four registrations reads its own customizer key and handler key from the context.
        final BasicRoute metricsRoute = new BasicRoute();
        metricsRoute.setPath("/metrics");
        // The customizer is set before addRoute is called, so the recorder receives the route with
        // its path and customizer already filled in.
        metricsRoute.setCustomizer((Consumer) startupContext.getValue("proxykey43"));

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), metricsRoute,
                ((Handler) startupContext.getValue("proxykey45")),
                HandlerType.valueOf("BLOCKING"));

        final BasicRoute metricsSubRoute = new BasicRoute();
        metricsSubRoute.setPath("/metrics/*");
        metricsSubRoute.setCustomizer((Consumer) startupContext.getValue("proxykey77"));

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), metricsSubRoute,
                ((Handler) startupContext.getValue("proxykey78")),
                HandlerType.valueOf("BLOCKING"));

        // This has the same path as metricsRoute but uses a NORMAL handler type and different
        // customizer and handler keys, so two separate registrations for "/metrics" reach
        // addRoute.
        final BasicRoute metricsNormalRoute = new BasicRoute();
        metricsNormalRoute.setPath("/metrics");
        metricsNormalRoute.setCustomizer((Consumer) startupContext.getValue("proxykey79"));

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), metricsNormalRoute,
                ((Handler) startupContext.getValue("proxykey81")),
                HandlerType.valueOf("NORMAL"));

        final BasicRoute metricsNormalSubRoute = new BasicRoute();
        metricsNormalSubRoute.setPath("/metrics/*");
        metricsNormalSubRoute.setCustomizer((Consumer) startupContext.getValue("proxykey82"));

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), metricsNormalSubRoute,
                ((Handler) startupContext.getValue("proxykey83")),
                HandlerType.valueOf("NORMAL"));

        // The health handlers are built directly with no-argument constructors instead of being
        // read from the context. Every health route is BLOCKING and has no customizer.
        final BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        final SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), healthRoute,
                healthHandler, HandlerType.valueOf("BLOCKING"));

        final BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        final SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), livenessRoute,
                livenessHandler, HandlerType.valueOf("BLOCKING"));

        final BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        final SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), readinessRoute,
                readinessHandler, HandlerType.valueOf("BLOCKING"));

        final BasicRoute healthGroupRoute = new BasicRoute();
        healthGroupRoute.setPath("/health/group");
        final SmallRyeHealthGroupHandler healthGroupHandler = new SmallRyeHealthGroupHandler();

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), healthGroupRoute,
                healthGroupHandler, HandlerType.valueOf("BLOCKING"));

        final BasicRoute individualHealthGroupRoute = new BasicRoute();
        individualHealthGroupRoute.setPath("/health/group/*");
        final SmallRyeIndividualHealthGroupHandler individualHealthGroupHandler = new SmallRyeIndividualHealthGroupHandler();

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), individualHealthGroupRoute,
                individualHealthGroupHandler, HandlerType.valueOf("BLOCKING"));

        final BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        final SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), wellnessRoute,
                wellnessHandler, HandlerType.valueOf("BLOCKING"));

        // "/health/started" is the last route. Adding another route means repeating the same
        // steps: build a BasicRoute, set its path, then call addRoute with the router read from
        // "proxykey74".
        final BasicRoute startupRoute = new BasicRoute();
        startupRoute.setPath("/health/started");
        final SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();

        vertxHttpRecorder.addRoute((RuntimeValue) startupContext.getValue("proxykey74"), startupRoute,
                startupHandler, HandlerType.valueOf("BLOCKING"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
