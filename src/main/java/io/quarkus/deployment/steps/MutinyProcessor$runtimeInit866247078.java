/*
 * Hands Mutiny its runtime infrastructure when the application starts. deploy records the step
 * name on the StartupContext and then calls deploy_0. deploy_0 builds a MutinyInfrastructure
 * recorder and gives it three values read from the shared context: an executor, the
 * ShutdownContext and a ContextHandler. Each of these must already be stored under its key when
 * this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        // setCurrentBuildStepName runs before deploy_0, so the context carries
                        // this step's name for the whole of the recorder call.
                        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.mutiny.runtime.MutinyInfrastructure recorder = new io.quarkus.mutiny.runtime.MutinyInfrastructure();

        
                {
        Object executor = context.getValue("proxykey53");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object contextHandler = context.getValue("proxykey47");
        // getValue returns Object, so each value is narrowed here; a stored value of another type
        // fails with ClassCastException before the recorder is reached.
        recorder.configureMutinyInfrastructure((ScheduledExecutorService) executor,(ShutdownContext) shutdownContext,(ContextHandler) contextHandler);
        }
        
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
