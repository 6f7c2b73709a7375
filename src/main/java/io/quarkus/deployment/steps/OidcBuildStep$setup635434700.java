/*
 * Runs the main OIDC setup at startup by calling OidcRecorder.setup with the generated OIDC and
 * TLS config. It also passes the Supplier stored under proxykey63, the same key the token-cache
 * task reads, and publishes the result under proxykey69.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup635434700  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();

        
                {
        Object defaultBeanCustomizer = context.getValue("proxykey63");
        // The recorder's return value is this task's only output, so anything that needs it must
        // look it up under proxykey69 after this task has run.
        context.putValue("proxykey69",recorder.setup(Config.OidcConfig,(Supplier) defaultBeanCustomizer,Config.TlsConfig));
        }
        
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
