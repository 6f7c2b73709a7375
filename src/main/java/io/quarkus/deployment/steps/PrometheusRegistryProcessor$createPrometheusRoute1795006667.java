/*
 * Stores Prometheus routing objects in the StartupContext at startup. A single PrometheusRecorder
 * is asked for its route, handler, fallback route and fallback handler. Each of the four accessors
 * is called twice, so eight keys are filled, and each route key is paired with the handler key
 * written right after it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1795006667  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.micrometer.runtime.export.PrometheusRecorder recorder = new io.quarkus.micrometer.runtime.export.PrometheusRecorder();

        
                    // Every call's result goes under its own key, so proxykey43 and proxykey77
                    // each hold whatever route() returned on that particular call.
                    context.putValue("proxykey43",recorder.route());
                    context.putValue("proxykey45",recorder.getHandler());
            context.putValue("proxykey77",recorder.route());
                    context.putValue("proxykey78",recorder.getHandler());
            // The fallback pairs follow the same pattern as the primary pairs above, under
            // proxykey79 with proxykey81 and proxykey82 with proxykey83.
            context.putValue("proxykey79",recorder.fallbackRoute());
                    context.putValue("proxykey81",recorder.getFallbackHandler());
            context.putValue("proxykey82",recorder.fallbackRoute());
                    context.putValue("proxykey83",recorder.getFallbackHandler());
            
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
