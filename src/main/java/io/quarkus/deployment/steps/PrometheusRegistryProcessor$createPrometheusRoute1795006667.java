package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1795006667  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] os) {
        io.quarkus.micrometer.runtime.export.PrometheusRecorder instance_ = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();

        
                    context.putValue("proxykey43",instance_.route());
                    context.putValue("proxykey45",instance_.getHandler());
            context.putValue("proxykey77",instance_.route());
                    context.putValue("proxykey78",instance_.getHandler());
            context.putValue("proxykey79",instance_.fallbackRoute());
                    context.putValue("proxykey81",instance_.getFallbackHandler());
            context.putValue("proxykey82",instance_.fallbackRoute());
                    context.putValue("proxykey83",instance_.getFallbackHandler());
            
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
