/*
 * Builds the executor from the generated ThreadPoolConfig and stores the setupRunTime result under
 * proxykey53. The synthetic-bean, Undertow and Vert.x core steps read that key back, so this task
 * has to run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfig);
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // Launch mode is fixed to NORMAL by parsing the enum name. valueOf throws
        // IllegalArgumentException for any name that LaunchMode does not declare.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        // proxykey5 and proxykey47 come from earlier tasks. They are cast to ThreadFactory and
        // ContextHandler only at the setupRunTime call.
        Object threadFactory = context.getValue("proxykey5");
        Object contextHandler = context.getValue("proxykey47");
        context.putValue("proxykey53", recorder.setupRunTime(
                (io.quarkus.runtime.ShutdownContext) shutdownContext,
                launchMode,
                (java.util.concurrent.ThreadFactory) threadFactory,
                (org.jboss.threads.ContextHandler) contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
