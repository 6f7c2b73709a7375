package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ShutdownListenerBuildStep$setupShutdown1209845420  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] os) {
        io.quarkus.runtime.shutdown.ShutdownRecorder instance_ = new io.quarkus.runtime.shutdown.ShutdownRecorder(Config.ShutdownConfig);

        
                {
        java.util.ArrayList arrayList = new java.util.ArrayList(3);
        io.quarkus.smallrye.health.runtime.ShutdownReadinessListener shutdownReadinessListener = new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
        arrayList.add(shutdownReadinessListener);
        Object listener = context.getValue("proxykey96");
        arrayList.add(listener);
        Object listener1 = context.getValue("proxykey244");
        arrayList.add(listener1);
        instance_.setListeners(arrayList);
        }
        
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
