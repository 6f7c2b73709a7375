/*
 * Produces a default authentication-failure handler at startup and stores it under proxykey34. The
 * recorder is built around a RuntimeValue made with no argument, so this task reads nothing from
 * the context and depends on no earlier task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        // The RuntimeValue passed here is new and is not shared through the context.
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder recorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(new RuntimeValue());

        
        
                    context.putValue("proxykey34",recorder.defaultAuthFailureHandler());
            
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
