/*
 * Starts the ArC container during startup and publishes it together with a bean container built on
 * top of it. It reads the shutdown context and the value under proxykey8, which an earlier task
 * must have stored. The container is stored under proxykey205, and that key is read straight back
 * to build the bean container stored under proxykey207.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources844392269 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        try {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            // Both context values are fetched as Object and cast here, so a value of another type
            // fails with ClassCastException before the container starts.
            io.quarkus.arc.ArcContainer container = recorder.initContainer((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey8"), false);
            context.putValue("proxykey205", container);
            // An empty list is passed as the contexts argument to initBeanContainer.
            java.util.List contexts = new java.util.ArrayList();
            context.putValue("proxykey207", recorder.initBeanContainer((io.quarkus.arc.ArcContainer)context.getValue("proxykey205"), contexts));
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler treat this branch as ending; rethrow never
            // returns and passes the original throwable up unwrapped.
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
