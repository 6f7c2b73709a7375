/*
 * Registers shutdown listeners at startup. ShutdownRecorder is built with the generated shutdown
 * config and given a list of three listeners in a fixed order. The list starts with a newly made
 * ShutdownReadinessListener, followed by the values stored under proxykey96 and proxykey244, which
 * must be in the context before this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ShutdownListenerBuildStep$setupShutdown1209845420  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(Config.ShutdownConfig);

        
                {
        // The capacity of 3 matches the listeners added below. ArrayList keeps insertion order, so
        // the readiness listener always comes first.
        java.util.ArrayList listeners = new java.util.ArrayList(3);
        io.quarkus.smallrye.health.runtime.ShutdownReadinessListener shutdownReadinessListener = new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
        listeners.add(shutdownReadinessListener);
        Object loggingShutdownListener = context.getValue("proxykey96");
        // The context values are added as plain Objects without a cast, so a value of the wrong
        // type is not detected here but only once the recorder uses the list.
        listeners.add(loggingShutdownListener);
        Object gracefulShutdownListener = context.getValue("proxykey244");
        listeners.add(gracefulShutdownListener);
        // The list is complete before it is handed over; this method adds nothing to it
        // afterwards.
        recorder.setListeners(listeners);
        }
        
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
