/*
 * Completes the router setup. It builds a recorder, stores a graceful-shutdown handler under
 * "proxykey244", wraps the handler found at "proxykey242" in a HandlerConsumer, and builds four
 * filters. It then hands all of these, with further context values, to finalizeRouter. The router
 * values under "proxykey74" and "proxykey76" are read here, so the preinitializeRouter task that
 * puts them must run first. Every lookup casts the stored object to the expected type, so a value
 * of another type fails with ClassCastException at the cast.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Startup task of the VertxHttpProcessor.finalizeRouter build step: registers the filters and finalizes the router.
 */
public class VertxHttpProcessor$finalizeRouter2040953008 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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

        // The shutdown handler is put into the context and read back under the same key in the
        // finalizeRouter call below, cast to GracefulShutdownFilter. This put must therefore come
        // before that lookup, and the stored object must be of that type or the cast fails.
        startupContext.putValue("proxykey244", vertxHttpRecorder.createGracefulShutdownHandler());

        final HandlerConsumer handlerConsumer = new HandlerConsumer();
        handlerConsumer.setHandler((Handler) startupContext.getValue("proxykey242"));

        // The initial capacity of four matches the four filters added below. They go into the list
        // in insertion order, which is not priority order (300, 199, 200, 100); each priority is
        // passed through as given, and all four have the failure-handler flag set to false.
        final ArrayList filters = new ArrayList<>(4);
        final Filters.SimpleFilter filter1 = new Filters.SimpleFilter();
        filter1.setFailureHandler(false);
        filter1.setHandler((Handler) startupContext.getValue("proxykey20"));
        filter1.setPriority(300);
        filters.add(filter1);
        final Filters.SimpleFilter filter2 = new Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        filter2.setHandler((Handler) startupContext.getValue("proxykey34"));
        filter2.setPriority(199);
        filters.add(filter2);
        final Filters.SimpleFilter filter3 = new Filters.SimpleFilter();
        filter3.setFailureHandler(false);
        filter3.setHandler((Handler) startupContext.getValue("proxykey93"));
        filter3.setPriority(200);
        filters.add(filter3);
        final Filters.SimpleFilter filter4 = new Filters.SimpleFilter();
        filter4.setFailureHandler(false);
        filter4.setHandler((Handler) startupContext.getValue("proxykey94"));
        filter4.setPriority(100);
        filters.add(filter4);

        // The management filter list stays empty; nothing is added to it before it is passed to
        // finalizeRouter.
        final ArrayList managementFilters = new ArrayList<>();
        final LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        final Optional emptyOptional = Optional.empty();
        final ShutdownConfig shutdownConfig = Config.ShutdownConfig;

        // The arguments must follow the finalizeRouter signature exactly, because many parameters
        // share a type such as RuntimeValue, Supplier or String; swapping "proxykey74" with
        // "proxykey76", or the two "/" paths, would still compile. LaunchMode.valueOf resolves the
        // enum by name and throws IllegalArgumentException for an unknown name.
        vertxHttpRecorder.finalizeRouter((BeanContainer) startupContext.getValue("proxykey207"), handlerConsumer,
                filters, managementFilters,
                (Supplier) startupContext.getValue("proxykey63"), liveReloadConfig, emptyOptional,
                (RuntimeValue) startupContext.getValue("proxykey74"),
                (RuntimeValue) startupContext.getValue("proxykey76"), null, null,
                "/", "/", LaunchMode.valueOf("NORMAL"),
                false, null,
                (GracefulShutdownFilter) startupContext.getValue("proxykey244"), shutdownConfig,
                (Executor) startupContext.getValue("proxykey53"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
