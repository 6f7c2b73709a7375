/*
 * Builds the OIDC token cache at startup. setupTokenCache receives the generated OIDC config and
 * the Supplier stored under proxykey63. Its result is stored under proxykey71 so that later tasks
 * can read it from the same StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.oidc.runtime.OidcRecorder recorder = new io.quarkus.oidc.runtime.OidcRecorder();

        
                {
        Object defaultBeanCustomizer = context.getValue("proxykey63");
        // The raw Supplier cast accepts any Supplier; a value of another type under proxykey63
        // fails here with ClassCastException.
        context.putValue("proxykey71",recorder.setupTokenCache(Config.OidcConfig,(Supplier) defaultBeanCustomizer));
        }
        
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
