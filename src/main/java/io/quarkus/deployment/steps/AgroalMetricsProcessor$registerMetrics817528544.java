/*
 * Registers data-source metrics for the default data source when the application starts. The
 * recorder's result is stored in the startup context under proxykey87.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class AgroalMetricsProcessor$registerMetrics817528544 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalMetricsProcessor.registerMetrics");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // MicrometerProcessor.configureRegistry reads proxykey87 back and casts it to a Consumer,
        // so this task must run before that one.
        context.putValue("proxykey87", new io.quarkus.agroal.runtime.metrics.AgroalMetricsRecorder().registerDataSourceMetrics("\u003cdefault\u003e"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
