/*
 * Builds a supplier for the default Agroal data source from the runtime data-source config held in
 * a static Config field. The supplier is stored in the startup context under proxykey105.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        // The unicode-escaped literal is the same text as the "<default>" key written plainly in
        // generateDataSourceSupportBean.
        context.putValue("proxykey105", new io.quarkus.agroal.runtime.AgroalRecorder().agroalDataSourceSupplier("\u003cdefault\u003e", io.quarkus.runtime.generated.Config.DataSourcesRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
