/*
 * Turns fifteen values already stored in the startup context into functions through ArcRecorder
 * and stores each one back under a new key, proxykey118 to proxykey132. It then reads every one of
 * those fifteen keys into a map from bean identifier to function and hands the map to
 * initRuntimeSupplierBeans. Several inputs are written by other tasks: proxykey53 by
 * ThreadPoolSetup, and proxykey63, proxykey64 and proxykey65 by VertxCoreProcessor. Those tasks
 * have to run on the same context before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/**
 * Wraps the runtime-init synthetic bean values in functions and registers them
 * with ArC, keyed by bean identifier.
 */
public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // The step name is recorded on the context before any work runs. deploy_0 then gets an
        // empty argument array that it never reads.
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        // The first function wraps the supplier stored under the raw command-line argument key
        // rather than under a proxykey. It lands in the map under the java_lang_Object identifier.
        context.putValue("proxykey118", recorder.createFunction(((java.util.function.Supplier) context.getValue(
                "io.quarkus.runtime.StartupContext.raw-command-line-args"))));
        context.putValue("proxykey119",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey18"))));
        // Sources are cast either to Supplier or to RuntimeValue, and the cast picks the matching
        // createFunction overload. proxykey22, proxykey74, proxykey76 and proxykey111 take the
        // RuntimeValue form.
        context.putValue("proxykey120", recorder.createFunction(((RuntimeValue) context.getValue("proxykey22"))));
        context.putValue("proxykey121",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey59"))));
        context.putValue("proxykey122",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey63"))));
        context.putValue("proxykey123",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey69"))));
        // proxykey53 is passed uncast. ThreadPoolSetup stores its setupRunTime result there, and
        // the Undertow and Vert.x core steps read the same key as an ExecutorService.
        context.putValue("proxykey124", recorder.createFunction(context.getValue("proxykey53")));
        context.putValue("proxykey125",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey71"))));
        context.putValue("proxykey126",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey65"))));
        context.putValue("proxykey127",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey64"))));
        context.putValue("proxykey128", recorder.createFunction(((RuntimeValue) context.getValue("proxykey74"))));
        context.putValue("proxykey129", recorder.createFunction(((RuntimeValue) context.getValue("proxykey76"))));
        context.putValue("proxykey130",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey105"))));
        context.putValue("proxykey131", recorder.createFunction(((RuntimeValue) context.getValue("proxykey111"))));
        context.putValue("proxykey132",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey116"))));
        // Keys are the type name with dots replaced by underscores, plus a suffix. The two
        // EventLoopGroup entries share a type name and differ only in that suffix, which keeps
        // them apart in the map.
        java.util.Map map = new HashMap<String, Object>();
        Object httpBinderConfiguration = context.getValue("proxykey120");
        map.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
                httpBinderConfiguration);
        Object tokenIntrospectionUserInfoCache = context.getValue("proxykey125");
        map.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0",
                tokenIntrospectionUserInfoCache);
        // The boss entry takes proxykey126, which wraps VertxCoreProcessor's bossSupplier result
        // under proxykey65. The main entry further down takes proxykey127, which wraps the
        // mainSupplier result under proxykey64.
        Object bossEventLoopGroup = context.getValue("proxykey126");
        map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", bossEventLoopGroup);
        Object commandLineArguments = context.getValue("proxykey118");
        map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", commandLineArguments);
        Object router = context.getValue("proxykey128");
        map.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", router);
        Object agroalDataSource = context.getValue("proxykey130");
        map.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", agroalDataSource);
        Object basicAuthenticationMechanism = context.getValue("proxykey119");
        map.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                basicAuthenticationMechanism);
        Object managedExecutor = context.getValue("proxykey121");
        map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                managedExecutor);
        Object mainEventLoopGroup = context.getValue("proxykey127");
        map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", mainEventLoopGroup);
        Object scheduledExecutorService = context.getValue("proxykey124");
        map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                scheduledExecutorService);
        Object dynamicConfigPropertyList = context.getValue("proxykey131");
        map.put("io_apicurio_common_apps_config_DynamicConfigPropertyList_20661dfdec255e91ef4b16be0d5c405436e3085e",
                dynamicConfigPropertyList);
        Object tenantConfigBean = context.getValue("proxykey123");
        map.put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f", tenantConfigBean);
        Object mutinyRouter = context.getValue("proxykey129");
        map.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", mutinyRouter);
        // proxykey122 wraps proxykey63, which is the configureVertx result stored by
        // VertxCoreProcessor.
        Object vertx = context.getValue("proxykey122");
        map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", vertx);
        Object schedulerContext = context.getValue("proxykey132");
        map.put("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5",
                schedulerContext);
        // All fifteen entries are handed over in this single call, so an entry put into the map
        // after this line would not be registered.
        recorder.initRuntimeSupplierBeans(map);
    }

    /**
     * Builds a new empty array on each call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
