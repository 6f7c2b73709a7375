package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("DeprecatedRuntimePropertiesBuildStep.reportDeprecatedProperties");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.runtime.configuration.DeprecatedRuntimePropertiesRecorder recorder = new io.quarkus.runtime.configuration.DeprecatedRuntimePropertiesRecorder();
        java.util.Set deprecated = new java.util.LinkedHashSet();
        ((java.util.Collection)deprecated).add("quarkus.micrometer.binder.vertx.match-patterns");
        ((java.util.Collection)deprecated).add("quarkus.log.console.color");
        ((java.util.Collection)deprecated).add("quarkus.http.ssl.certificate.key-file");
        ((java.util.Collection)deprecated).add("quarkus.http.ssl.certificate.file");
        ((java.util.Collection)deprecated).add("quarkus.micrometer.binder.vertx.ignore-patterns");
        ((java.util.Collection)deprecated).add("quarkus.log.handler.console.color");
        ((java.util.Collection)deprecated).add("quarkus.management.ssl.certificate.key-file");
        ((java.util.Collection)deprecated).add("quarkus.management.ssl.certificate.file");
        recorder.reportDeprecatedProperties((java.util.Set)deprecated);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
