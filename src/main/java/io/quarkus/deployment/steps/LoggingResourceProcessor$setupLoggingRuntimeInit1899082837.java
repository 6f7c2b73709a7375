/*
 * Initializes runtime logging. It builds a LoggingSetupRecorder around the console config and
 * gathers the runtime and build-time log configs. It adds an empty set of discovered log
 * components and several new empty collections, and fetches the banner supplier stored under
 * proxykey11. initializeLogging is then called in NORMAL launch mode, and the result is stored
 * under proxykey96. The banner task must have run first so that proxykey11 has been put.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1899082837 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.runtime.console.ConsoleRuntimeConfig consoleConfig = io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig;
        io.quarkus.runtime.RuntimeValue consoleConfigValue = new io.quarkus.runtime.RuntimeValue(consoleConfig);
        io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(consoleConfigValue);
        // LogConfig_2 is the runtime log config field; the build-time log config is read from a
        // separate field just below.
        io.quarkus.runtime.logging.LogConfig logConfig = io.quarkus.runtime.generated.Config.LogConfig_2;
        io.quarkus.runtime.logging.LogBuildTimeConfig logBuildTimeConfig = io.quarkus.runtime.generated.Config.LogBuildTimeConfig;
        io.quarkus.runtime.logging.DiscoveredLogComponents components = new io.quarkus.runtime.logging.DiscoveredLogComponents();
        // The filter map is empty, so no named filter classes are passed to initializeLogging.
        components.setNameToFilterClass(java.util.Collections.emptyMap());
        // The services map and the lists below all start empty and are new for this call. Anything
        // initializeLogging adds to them stays local to this step.
        java.util.Map services = new java.util.LinkedHashMap();
        java.util.List disabledRuntimeConfigKeys = new java.util.ArrayList();
        java.util.List unsupportedProperties = new java.util.ArrayList();
        java.util.List categories = new java.util.ArrayList();
        java.util.List errors = new java.util.ArrayList();
        java.util.List warnings = new java.util.ArrayList();
        // The value is fetched as Object and only cast to RuntimeValue inside the call, so a value
        // of another type fails with ClassCastException there.
        Object bannerSupplier = context.getValue("proxykey11");
        // valueOf on the literal yields LaunchMode.NORMAL; a name that matches no constant would
        // throw IllegalArgumentException.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object loggingResult = recorder.initializeLogging(logConfig, logBuildTimeConfig, components, services, false, null, null, disabledRuntimeConfigKeys, unsupportedProperties, categories, errors, warnings, (io.quarkus.runtime.RuntimeValue)bannerSupplier, launchMode, true);
        context.putValue("proxykey96", loggingResult);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
