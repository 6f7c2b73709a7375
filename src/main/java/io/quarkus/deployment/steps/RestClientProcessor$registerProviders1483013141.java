/*
 * Configures the RESTEasy provider factory at startup. Two sets of fully qualified class names are
 * built, the first with 54 names and the second with 23. The factory RuntimeValue is then read
 * from proxykey215, and all of these go to initializeResteasyProviderFactory together with a fixed
 * true flag. proxykey215 is written by the setupResteasyInjection task, so that task has to run
 * before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class RestClientProcessor$registerProviders1483013141  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("RestClientProcessor.registerProviders");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        // The recorder is created fresh for this call and is not kept after deploy_0 returns.
        io.quarkus.restclient.runtime.RestClientRecorder recorder = new io.quarkus.restclient.runtime.RestClientRecorder();

        
                {
        // The raw HashSet holds class names as plain strings, so no class is loaded here and a
        // misspelt name is not caught at this point. Because it is a set, the order of the add
        // calls has no effect and a repeated name would be stored once.
        java.util.HashSet set = new java.util.HashSet();
        set.add("org.jboss.resteasy.plugins.providers.IIOImageProvider");
        set.add("org.jboss.resteasy.plugins.providers.sse.SseEventProvider");
        set.add("org.jboss.resteasy.client.jaxrs.internal.CompletionStageRxInvokerProvider");
        set.add("io.apicurio.common.apps.logging.audit.HttpRequestsAuditFilter");
        set.add("io.quarkus.resteasy.common.runtime.providers.ServerFormUrlEncodedProvider");
        set.add("io.quarkus.resteasy.runtime.EagerSecurityFilter");
        set.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        set.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        set.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        set.add("io.apicurio.registry.rest.AuthenticationFailedExceptionMapper");
        set.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        set.add("io.apicurio.registry.rest.CompatibilityV1ApiRequestFilter");
        set.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        set.add("io.quarkus.restclient.runtime.PathFeatureHandler");
        set.add("org.jboss.resteasy.plugins.providers.DefaultBooleanWriter");
        set.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        set.add("org.jboss.resteasy.plugins.providers.StringTextStar");
        set.add("io.apicurio.registry.metrics.RestMetricsResponseFilter");
        set.add("io.apicurio.registry.rest.RegistryExceptionMapper");
        set.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        set.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        set.add("io.apicurio.registry.content.ContentHandleMessageBodyWriter");
        set.add("org.jboss.resteasy.plugins.providers.JaxrsFormProvider");
        set.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        set.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        set.add("org.jboss.resteasy.plugins.providers.DefaultTextPlain");
        set.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        set.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        set.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        set.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        set.add("org.jboss.resteasy.plugins.providers.jackson.JsonProcessingExceptionMapper");
        set.add("org.jboss.resteasy.plugins.providers.FormUrlEncodedProvider");
        set.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        set.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        set.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        set.add("org.jboss.resteasy.plugins.providers.DefaultNumberWriter");
        set.add("org.jboss.resteasy.plugins.providers.SourceProvider");
        set.add("io.apicurio.registry.metrics.health.readiness.ResponseTimeoutReadinessCheck");
        set.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        set.add("org.jboss.resteasy.plugins.providers.FileProvider");
        set.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        set.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        set.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        set.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        set.add("org.jboss.resteasy.plugins.providers.DocumentProvider");
        set.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        set.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        set.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        set.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        set.add("io.quarkus.restclient.runtime.PathTemplateInjectionFilter");
        set.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        set.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        set.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        set.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // Every name in set1 also appears in set. set1 holds all the io.quarkus and io.apicurio
        // names from set except ServerFormUrlEncodedProvider, and none of the org.jboss.resteasy
        // names. A new entry of either group has to be added to set, and also to set1 if it
        // belongs with these 23.
        java.util.HashSet set1 = new java.util.HashSet();
        set1.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        set1.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        set1.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        set1.add("io.apicurio.registry.rest.CompatibilityV1ApiRequestFilter");
        set1.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        set1.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        set1.add("io.quarkus.restclient.runtime.PathFeatureHandler");
        set1.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        set1.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        set1.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        set1.add("io.apicurio.registry.metrics.RestMetricsResponseFilter");
        set1.add("io.apicurio.common.apps.logging.audit.HttpRequestsAuditFilter");
        set1.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        set1.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        set1.add("io.apicurio.registry.rest.RegistryExceptionMapper");
        set1.add("io.quarkus.resteasy.runtime.EagerSecurityFilter");
        set1.add("io.quarkus.restclient.runtime.PathTemplateInjectionFilter");
        set1.add("io.apicurio.registry.metrics.health.readiness.ResponseTimeoutReadinessCheck");
        set1.add("io.apicurio.registry.content.ContentHandleMessageBodyWriter");
        set1.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        set1.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        set1.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        set1.add("io.apicurio.registry.rest.AuthenticationFailedExceptionMapper");
        // The cast assumes the setupResteasyInjection task stored a RuntimeValue here; any other
        // type fails with ClassCastException.
        RuntimeValue factory = (RuntimeValue) context.getValue("proxykey215");
        // Both sets are fully populated before this call, and they are not touched again by this
        // method afterwards.
        recorder.initializeResteasyProviderFactory(factory,true,set,set1);
        }
        
        
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }
}
