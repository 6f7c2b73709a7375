/*
 * Creates the root Micrometer registry from the Micrometer config and stores it in the startup
 * context under proxykey211.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class MicrometerProcessor$createRootRegistry1773181276 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // Both string arguments are the single-character path "/", and the config is read from a
        // static field rather than from the startup context.
        Object rootRegistry = new io.quarkus.micrometer.runtime.MicrometerRecorder().createRootRegistry(io.quarkus.runtime.generated.Config.MicrometerConfig, "/", "/");
        context.putValue("proxykey211", rootRegistry);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
