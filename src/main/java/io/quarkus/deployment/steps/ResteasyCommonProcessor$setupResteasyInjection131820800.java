/*
 * Creates the RESTEasy injection setup at startup and stores the recorder's result under
 * proxykey215. The registerProviders task reads that key back, casts it to RuntimeValue and passes
 * it to initializeResteasyProviderFactory, so this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder recorder = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();

        
                    // If setup() returned something other than a RuntimeValue, the cast in the
                    // provider-registration task would fail.
                    context.putValue("proxykey215",recorder.setup());
            
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
