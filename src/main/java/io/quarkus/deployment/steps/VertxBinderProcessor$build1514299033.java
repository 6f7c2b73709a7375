/*
 * Creates Vert.x metrics options through VertxMeterBinderRecorder and stores them under
 * proxykey61. VertxCoreProcessor reads that key into its options list, so this task needs to run
 * before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxMeterBinderRecorder recorder = new VertxMeterBinderRecorder();
        context.putValue("proxykey61",
                recorder.setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
