/*
 * Builds the scheduler context at startup. Four scheduled methods are each described by a
 * MutableScheduledMethod that holds one Scheduled annotation literal, an invoker class name, a
 * method name and a declaring class. The four descriptions are collected into one list and passed,
 * with the generated scheduler config, to SchedulerRecorder.createContext, and the result is
 * stored under proxykey116. The body runs inside a try so that checked exceptions from
 * Class.forName leave through rethrow unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class SchedulerProcessor$build776989083  implements StartupTask {

    

    public void deploy(StartupContext context) {
                        context.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(context,$quarkus$createArray());
    }
 

        public void deploy_0(StartupContext context, Object[] args) {
        try {
        io.quarkus.scheduler.runtime.SchedulerRecorder recorder = new io.quarkus.scheduler.runtime.SchedulerRecorder();

        
                {
        // The capacity of 4 matches the four methods added below; adding a fifth only grows the
        // list.
        java.util.ArrayList arrayList = new java.util.ArrayList(4);
        io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
        java.util.ArrayList arrayList1 = new java.util.ArrayList(1);
        // All four schedules use SKIP, so a run is skipped while the previous run of the same
        // method is still going, and all use MINUTES as their time unit.
        io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
        java.util.concurrent.TimeUnit timeUnit = java.util.concurrent.TimeUnit.MINUTES;
        // The thread context class loader is read once and reused for all four Class.forName
        // calls.
        ClassLoader tccl = Thread.currentThread().getContextClassLoader();
        // Passing false loads the Never class without running its static initializers. A
        // ClassNotFoundException here is a checked exception and reaches the catch below.
        Class never = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, tccl);
        // Strings in braces are property expressions that are passed as they stand and not
        // resolved here. This literal passes 2L where the other three pass 0L.
        io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_Proxy_AnnotationLiteral = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(concurrentExecution,"",2L,timeUnit,"","{registry.downloads.reaper.every}","","",never,"<<default timezone>>");
        arrayList1.add(scheduled_Proxy_AnnotationLiteral);
        mutableScheduledMethod.setSchedules(arrayList1);
        // The invoker is named only by a string, so renaming that class is not detected at this
        // point.
        mutableScheduledMethod.setInvokerClassName("io.apicurio.registry.downloads.DownloadReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
        mutableScheduledMethod.setMethodName("run");
        mutableScheduledMethod.setDeclaringClassName("io.apicurio.registry.downloads.DownloadReaper");
        arrayList.add(mutableScheduledMethod);
        io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod1 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
        java.util.ArrayList arrayList2 = new java.util.ArrayList(1);
        io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution1 = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
        java.util.concurrent.TimeUnit timeUnit1 = java.util.concurrent.TimeUnit.MINUTES;
        Class never1 = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, tccl);
        // Unlike the other three, this literal also fills the string slot before the every
        // expression, with {registry.logconfigjob.delayed}.
        io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_Proxy_AnnotationLiteral1 = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(concurrentExecution1,"",0L,timeUnit1,"{registry.logconfigjob.delayed}","{registry.logconfigjob.every}","","",never1,"<<default timezone>>");
        arrayList2.add(scheduled_Proxy_AnnotationLiteral1);
        mutableScheduledMethod1.setSchedules(arrayList2);
        mutableScheduledMethod1.setInvokerClassName("io.apicurio.registry.services.LogConfigurationService_ScheduledInvoker_checkLogLevel_b78f9bb62877b2a9710d1be42f3febc6d0e16bd9");
        mutableScheduledMethod1.setMethodName("checkLogLevel");
        mutableScheduledMethod1.setDeclaringClassName("io.apicurio.registry.services.LogConfigurationService");
        arrayList.add(mutableScheduledMethod1);
        io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod2 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
        java.util.ArrayList arrayList3 = new java.util.ArrayList(1);
        io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution2 = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
        java.util.concurrent.TimeUnit timeUnit2 = java.util.concurrent.TimeUnit.MINUTES;
        Class never2 = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, tccl);
        // This schedule has the same shape as the log-config one but leaves the slot before the
        // every expression empty.
        io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_Proxy_AnnotationLiteral2 = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(concurrentExecution2,"",0L,timeUnit2,"","{registry.multitenancy.reaper.every}","","",never2,"<<default timezone>>");
        arrayList3.add(scheduled_Proxy_AnnotationLiteral2);
        mutableScheduledMethod2.setSchedules(arrayList3);
        mutableScheduledMethod2.setInvokerClassName("io.apicurio.registry.mt.TenantReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
        mutableScheduledMethod2.setMethodName("run");
        mutableScheduledMethod2.setDeclaringClassName("io.apicurio.registry.mt.TenantReaper");
        arrayList.add(mutableScheduledMethod2);
        io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod3 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
        java.util.ArrayList arrayList4 = new java.util.ArrayList(1);
        io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution3 = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
        java.util.concurrent.TimeUnit timeUnit3 = java.util.concurrent.TimeUnit.MINUTES;
        Class never3 = Class.forName("io.quarkus.scheduler.Scheduled$Never", false, tccl);
        // This is the fourth entry; it follows the same pattern with its own every expression.
        io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_Proxy_AnnotationLiteral3 = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(concurrentExecution3,"",0L,timeUnit3,"","{registry.config.refresh.every}","","",never3,"<<default timezone>>");
        arrayList4.add(scheduled_Proxy_AnnotationLiteral3);
        mutableScheduledMethod3.setSchedules(arrayList4);
        mutableScheduledMethod3.setInvokerClassName("io.apicurio.registry.config.RegistryStorageConfigCache_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
        mutableScheduledMethod3.setMethodName("run");
        mutableScheduledMethod3.setDeclaringClassName("io.apicurio.registry.config.RegistryStorageConfigCache");
        arrayList.add(mutableScheduledMethod3);
        // createContext receives the list only after all four entries have been added, and its
        // result is the only value this task publishes.
        context.putValue("proxykey116",recorder.createContext(Config.SchedulerConfig,arrayList));
        }
        
        
        
    }catch (Throwable t) {
        // rethrow lets a checked Throwable such as ClassNotFoundException leave deploy_0
        // unwrapped, even though deploy_0 declares no checked exceptions.
        throw rethrow(t);
    }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        
         };
    }

    /**
     * The cast to T is erased, so throw (T) throws the original object unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(t); the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
