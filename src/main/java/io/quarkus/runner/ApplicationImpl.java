package io.quarkus.runner;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.concurrent.ExecutorService;
import java.util.logging.Handler;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;
import org.jboss.logmanager.handlers.ConsoleHandler;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.deployment.steps.*;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.naming.DisabledInitialContextManager;
import io.quarkus.runtime.util.StepTiming;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * What Quarkus's build generates as the application class: static init runs the static-init start-up tasks,
 * {@link #doStart} its runtime-init tasks, in the order their values flow, together with the few steps whose
 * values the tasks read and no task writes.
 */
public class ApplicationImpl extends Application {

    /**
     * Created by static init and reused by doStart and doStop. Values the static-init tasks put
     * under their keys are read back by the runtime-init tasks through this one context.
     */
    public static StartupContext STARTUP_CONTEXT;

    static {
        DisabledInitialContextManager.register();
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        StepTiming.configureEnabled();
        Timing.staticInitStarted(false);
        // Loading Config builds the configuration and fills its roots, which tasks such as the
        // data-source health lambda read. This call sits outside the try, so a failure here is not
        // passed to notifyStartupFailed.
        Config.ensureInitialized();
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        try {
            StepTiming.configureStart();
            run(context, staticInitTasks());
        } catch (Throwable thrown) {
            ApplicationStateNotification.notifyStartupFailed(thrown);
            context.close();
            // Thrown from a static initializer, this fails class initialization, so every later
            // use of ApplicationImpl fails as well. The context is closed before that.
            throw new RuntimeException("Failed to start quarkus", thrown);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Tasks run in list order. The proxykey names are the keys other tasks read these values back
     * by, so a task must stay after the one whose value it reads, and a key must never be renamed
     * on one side only.
     */
    private static List<StartupTask> staticInitTasks() {
        return List.of(
                new VertxProcessor$currentContextFactory1330623448(),
                new ConfigIndexProcessor$syntheticBean1199771296(),
                new AgroalProcessor$generateDataSourceSupportBean1262883253(),
                context -> context.putValue("proxykey38",
                        new DataSourcesHealthSupportRecorder().configureDataSourcesHealthSupport(Config.DataSourcesBuildTimeConfig)),
                context -> context.putValue("proxykey99", new JacksonSupportRecorder().supplier(Optional.empty())),
                context -> context.putValue("proxykey103", new UndertowDeploymentRecorder(new RuntimeValue<>()).servletContextSupplier()),
                new SyntheticBeansProcessor$initStatic1190120725(),
                ApplicationImpl::configureContextPropagation,
                new ArcProcessor$generateResources844392269(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new RestClientProcessor$registerProviders1483013141(),
                new SecurityProcessor$gatherSecurityChecks726295030(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                new MicrometerProcessor$createRootRegistry1773181276(),
                new PrometheusRegistryProcessor$createPrometheusRoute1795006667(),
                new VertxBinderProcessor$build1514299033(),
                new AgroalMetricsProcessor$registerMetrics817528544(),
                new SchedulerProcessor$build776989083(),
                new UndertowBuildStep$build767851419());
    }

    private static List<StartupTask> runtimeInitTasks() {
        // One recorder instance, created when the list is built, serves every lambda below that
        // uses vertxCore.
        VertxCoreRecorder vertxCore = new VertxCoreRecorder();
        return List.of(
                context -> context.putValue("proxykey5", vertxCore.createThreadFactory(LaunchMode.NORMAL)),
                context -> context.putValue("proxykey47", vertxCore.executionContextHandler()),
                new ThreadPoolSetup$createExecutor2117483448(),
                context -> {
                    SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
                    // Reads the executor stored under proxykey53, so this task must stay after the
                    // one that puts it. The managed executor it builds goes under proxykey59.
                    ExecutorService executor = (ExecutorService) context.getValue("proxykey53");
                    recorder.configureRuntime(executor, (ShutdownContext) context.getValue(ShutdownContext.class.getName()));
                    context.putValue("proxykey59", recorder.initializeManagedExecutor(executor));
                },
                new BannerProcessor$recordBanner921118789(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit1899082837(),
                new DeprecatedRuntimePropertiesBuildStep$reportDeprecatedProperties2011807353(),
                new MutinyProcessor$runtimeInit866247078(),
                new VertxCoreProcessor$build1776260624(),
                context -> context.putValue("proxykey30", vertxCore.calculateEventLoopThreads(Config.VertxConfiguration)),
                new VertxProcessor$build609260703(),
                context -> new BlockingOperationRecorder().control(List.of(vertxCore.detector())),
                new HttpBinderProcessor$enableHttpBinders493870921(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new OidcBuildStep$setup635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                context -> context.putValue("proxykey18",
                        new HttpSecurityRecorder(new RuntimeValue<>(), Config.HttpBuildTimeConfig).setupBasicAuth(Config.HttpBuildTimeConfig)),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                context -> new VertxMeterBinderRecorder().configureBinderAdapter(),
                new MicrometerProcessor$configureRegistry2125003310(),
                new HttpSecurityProcessor$initFormAuth296687860(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new UndertowBuildStep$boot142630145(),
                new VertxHttpProcessor$initializeRouter938601780(),
                context -> context.putValue("proxykey20", new CORSRecorder(Config.HttpConfiguration_2).corsHandler()),
                new VertxHttpProcessor$finalizeRouter2040953008(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                context -> new ArcRecorder().handleLifecycleEvents(
                        (ShutdownContext) context.getValue(ShutdownContext.class.getName()), LaunchMode.NORMAL, false),
                new VertxHttpProcessor$openSocket189362710());
    }

    // The thread context providers and extensions on the class path, and ArC's own, as Quarkus discovers them.
    private static void configureContextPropagation(StartupContext context) {
        List<ThreadContextProvider> providers = new ArrayList<>();
        providers.add(new ArcContextProvider());
        ServiceLoader.load(ThreadContextProvider.class).forEach(providers::add);
        List<ContextManagerExtension> extensions = new ArrayList<>();
        ServiceLoader.load(ContextManagerExtension.class).forEach(extensions::add);
        new SmallRyeContextPropagationRecorder().configureStaticInit(providers, extensions);
    }

    /**
     * Runs the tasks on the calling thread in list order. The first exception stops the rest and
     * reaches the caller.
     */
    private static void run(StartupContext context, List<StartupTask> tasks) {
        for (StartupTask task : tasks) {
            task.deploy(context);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext context = STARTUP_CONTEXT;
        // Set before any runtime task runs, so the tasks and the command-line-arguments bean see
        // them.
        context.setCommandLineArguments(args);
        StepTiming.configureEnabled();
        List<String> profiles = ConfigUtils.getProfiles();
        try {
            StepTiming.configureStart();
            run(context, runtimeInitTasks());
            Timing.printStartupTime(getName(), "2.5.10.Final", "3.2.10.Final",
                    "agroal, cdi, jdbc-mssql, micrometer, narayana-jta, oidc, resteasy, resteasy-jackson, scheduler, security,"
                            + " servlet, smallrye-context-propagation, smallrye-health, vertx",
                    profiles, false, false);
        } catch (PreventFurtherStepsException e) {
            // A task asked to stop start-up. The context is closed and doStart returns without
            // printing the start-up time or throwing.
            context.close();
        } catch (Throwable thrown) {
            // If logging was not set up before the failure, the delayed handler gets a console
            // handler, so the records it holds and this failure are shown.
            if (!InitialConfigurator.DELAYED_HANDLER.isActivated()) {
                InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            context.close();
            throw new RuntimeException("Failed to start quarkus", thrown);
        }
    }

    @Override
    protected final void doStop() {
        // Closes the same context that static init created and doStart used.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "apicurio-registry-storage-mssql";
    }
}
