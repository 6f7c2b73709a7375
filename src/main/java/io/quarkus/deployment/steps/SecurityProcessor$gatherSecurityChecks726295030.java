/*
 * Sets up security checks at startup in two steps that must stay in this order. First, a builder
 * from newBuilder is stored under proxykey108. That same value is then read back from the context
 * and passed to create.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SecurityProcessor$gatherSecurityChecks726295030  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();

        
                    context.putValue("proxykey108",recorder.newBuilder());
            // Reading the builder back through the context yields the value other tasks can also
            // look up under proxykey108. Swapping these two lines would mean reading the key
            // before the builder is stored.
            recorder.create((RuntimeValue) context.getValue("proxykey108"));
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
