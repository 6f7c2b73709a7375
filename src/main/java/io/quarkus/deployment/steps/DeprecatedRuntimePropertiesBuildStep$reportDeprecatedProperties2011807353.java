/*
 * Collects the names of deprecated runtime configuration properties into an ordered set. The set
 * is passed to DeprecatedRuntimePropertiesRecorder.reportDeprecatedProperties, and nothing is
 * stored in the startup context.
 */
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
        // LinkedHashSet keeps insertion order, so the names reach the recorder in the order they
        // are added below. Adding a name a second time would be ignored.
        java.util.Set deprecated = new java.util.LinkedHashSet();
        // Both the Vert.x binder pattern keys and the console color keys appear in two spellings,
        // and each spelling is listed separately.
        deprecated.add("quarkus.micrometer.binder.vertx.match-patterns");
        deprecated.add("quarkus.log.console.color");
        deprecated.add("quarkus.http.ssl.certificate.key-file");
        deprecated.add("quarkus.http.ssl.certificate.file");
        deprecated.add("quarkus.micrometer.binder.vertx.ignore-patterns");
        deprecated.add("quarkus.log.handler.console.color");
        deprecated.add("quarkus.management.ssl.certificate.key-file");
        deprecated.add("quarkus.management.ssl.certificate.file");
        // The call's result is not kept, so this task leaves no value for later tasks to read.
        recorder.reportDeprecatedProperties(deprecated);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
