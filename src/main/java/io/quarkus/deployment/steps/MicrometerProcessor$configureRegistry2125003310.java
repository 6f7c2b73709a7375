/*
 * Configures the Micrometer meter registries at startup, with the Prometheus registry class as the
 * single root registry type and the shutdown context passed in. It then hands the Agroal metrics
 * value stored under proxykey87 to registerMetrics. Registries are configured before metrics are
 * registered. The Agroal metrics task must have stored proxykey87 before this runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class MicrometerProcessor$configureRegistry2125003310 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        try {
            io.quarkus.micrometer.runtime.MicrometerRecorder recorder = new io.quarkus.micrometer.runtime.MicrometerRecorder();
            io.quarkus.micrometer.runtime.config.MicrometerConfig micrometerConfig = io.quarkus.runtime.generated.Config.MicrometerConfig;
            // The set holds exactly one class, PrometheusMeterRegistry, added just below.
            java.util.Set rootRegistryTypes = new java.util.HashSet();
            // The class is loaded by name through the context class loader. If it is absent from
            // the classpath, ClassNotFoundException is thrown and passed up unchanged by the catch
            // block.
            java.lang.Class registryType = java.lang.Class.forName("io.micrometer.prometheus.PrometheusMeterRegistry", true, Thread.currentThread().getContextClassLoader());
            rootRegistryTypes.add(registryType);
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            recorder.configureRegistries(micrometerConfig, rootRegistryTypes, (io.quarkus.runtime.ShutdownContext)shutdownContext);
            Object metricsConsumer = context.getValue("proxykey87");
            // The value is cast to Consumer here, so whatever the Agroal task stored under
            // proxykey87 must be a Consumer or this line throws ClassCastException.
            recorder.registerMetrics((java.util.function.Consumer)metricsConsumer);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
