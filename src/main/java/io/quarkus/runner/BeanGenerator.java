/*
 * Indexes the class files in a classes folder that trace back to a file under the given source
 * roots, plus a fixed list of framework classes read from the classpath, and deletes every other
 * class file there first. The Jandex index drives an ArC BeanProcessor whose annotation
 * transformer makes unscoped JAX-RS classes singletons and whose registrar adds synthetic beans
 * fed at run time from ArcRecorder's static map of functions, a static method, or Config's static
 * fields. The processor's phases run in turn, its output lands in the classes folder, and the
 * bytecode transformers it collects are then applied with ASM, writing the rewritten classes back
 * there.
 */
package io.quarkus.runner;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.stream.Stream;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Singleton;

import org.jboss.jandex.AnnotationTarget;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.IndexView;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.Type;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

import io.quarkus.arc.processor.AnnotationsTransformer;
import io.quarkus.arc.processor.BeanArchives;
import io.quarkus.arc.processor.BeanConfigurator;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BeanRegistrar;
import io.quarkus.arc.processor.BuiltinScope;
import io.quarkus.arc.processor.BytecodeTransformer;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodCreator;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.gizmo.ResultHandle;
import io.quarkus.runtime.annotations.ConfigRoot;

/**
 * Build-time step that does what Quarkus's ArC build step does: runs ArC's {@link BeanProcessor} over the application
 * classes and the Quarkus runtime bean classes that the start-up tasks and handlers look up, with the synthetic beans
 * that the tasks fill by identifier, and writes the generated beans and ComponentsProvider into the classes folder.
 * Run by the build (exec-maven-plugin) with the classes folder and the source folders as arguments; not part of the packaged
 * program.
 */
public class BeanGenerator {

    /** Quarkus runtime beans and the qualifiers and bindings they use, as the extensions' build steps add them. */
    static final List<String> FRAMEWORK_BEANS = List.of(
            "io.smallrye.config.inject.ConfigProducer",
            "org.eclipse.microprofile.config.inject.ConfigProperty",
            "io.quarkus.arc.runtime.LaunchModeProducer",
            "io.quarkus.arc.runtime.LoggerProducer",
            "io.quarkus.arc.log.LoggerName",
            "io.quarkus.runtime.annotations.CommandLineArguments",
            "io.quarkus.netty.BossEventLoopGroup",
            "io.quarkus.netty.MainEventLoopGroup",
            "io.quarkus.vertx.runtime.VertxProducer",
            "io.quarkus.vertx.http.runtime.CurrentRequestProducer",
            "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
            "io.quarkus.vertx.http.runtime.security.HttpAuthenticator",
            "io.quarkus.vertx.http.runtime.security.HttpAuthorizer",
            "io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy",
            "io.quarkus.security.runtime.IdentityProviderManagerCreator",
            "io.quarkus.security.runtime.SecurityIdentityAssociation",
            "io.quarkus.security.runtime.SecurityIdentityProxy",
            "io.quarkus.security.spi.runtime.AuthorizationController",
            "io.quarkus.undertow.runtime.QuarkusIdentityManager",
            "io.quarkus.undertow.runtime.ServletHttpSecurityPolicy",
            "io.quarkus.undertow.runtime.ServletProducer",
            "io.quarkus.undertow.runtime.HttpSessionContext",
            "io.smallrye.health.SmallRyeHealthReporter",
            "io.smallrye.health.registry.HealthRegistries",
            "io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory",
            "org.eclipse.microprofile.health.Liveness",
            "org.eclipse.microprofile.health.Readiness",
            "org.eclipse.microprofile.health.Startup",
            "io.smallrye.health.api.Wellness",
            "io.smallrye.health.api.HealthGroup",
            "io.quarkus.micrometer.runtime.ClockProvider",
            "io.quarkus.micrometer.runtime.CompositeRegistryCreator",
            "io.quarkus.micrometer.runtime.MeterFilterConstraint",
            "io.quarkus.micrometer.runtime.MeterFilterConstraints",
            "io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider",
            "io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer",
            "io.quarkus.micrometer.runtime.export.EmptyExemplarSamplerProvider",
            "io.quarkus.micrometer.runtime.binder.HttpMeterFilterProvider",
            "io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderAdapter",
            "io.quarkus.jackson.runtime.ObjectMapperProducer",
            "io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver",
            "io.quarkus.resteasy.runtime.EagerSecurityFilter",
            "io.quarkus.resteasy.runtime.SecurityContextFilter",
            "io.quarkus.agroal.DataSource",
            "io.quarkus.agroal.runtime.JdbcDriver",
            "io.quarkus.agroal.runtime.DataSources",
            "io.quarkus.agroal.runtime.health.DataSourceHealthCheck",
            "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequired",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorRequiresNew",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorMandatory",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorSupports",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNever",
            "io.quarkus.narayana.jta.runtime.interceptor.TransactionalInterceptorNotSupported",
            "jakarta.transaction.Transactional",
            "io.quarkus.scheduler.runtime.SimpleScheduler",
            "io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider",
            "io.quarkus.oidc.runtime.OidcAuthenticationMechanism",
            "io.quarkus.oidc.runtime.OidcIdentityProvider",
            "io.quarkus.oidc.runtime.DefaultTenantConfigResolver",
            "io.quarkus.oidc.runtime.DefaultTokenStateManager",
            "io.quarkus.oidc.runtime.OidcJsonWebTokenProducer");

    /**
     * The first argument is the classes folder and each further argument a source root, so at
     * least one argument is needed; with no source roots no class file traces back to a source,
     * and every one in the folder is deleted.
     */
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        List<Path> sources = Stream.of(args).skip(1).map(Path::of).toList();
        Indexer indexer = new Indexer();
        try (Stream<Path> files = Files.walk(classes)) {
            // The stream is walked through a for loop over its iterator rather than forEach, so
            // the IOException from deleting or indexing can propagate from main unwrapped.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // A class file with no matching source, such as a generated bean or a framework
                // class transformed and written here by a previous run, is removed before
                // indexing, so the processor neither indexes its own earlier output nor transforms
                // an already transformed class a second time.
                if (!compiledFromSources(classes.relativize(file).toString(), sources)) {
                    Files.delete(file); // generated by an earlier run
                    continue;
                }
                try (InputStream in = Files.newInputStream(file)) {
                    indexer.index(in);
                }
            }
        }
        // Framework classes are read as resources of the generator's own class loader, turning a
        // name into a path, for example io.quarkus.arc.runtime.LoggerProducer into
        // io/quarkus/arc/runtime/LoggerProducer.class; each listed class therefore has to be on
        // the build's classpath.
        ClassLoader loader = BeanGenerator.class.getClassLoader();
        for (String name : FRAMEWORK_BEANS) {
            try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
                indexer.index(in);
            }
        }
        // The one completed index serves as immutable index, as base of the computing index and as
        // application index, so application and framework classes are treated alike.
        IndexView index = BeanArchives.buildImmutableBeanArchiveIndex(indexer.complete());
        File output = classes.toFile();
        // The computing index loads classes that are not indexed through the same loader, with a
        // fresh cache map. Service provider files go under META-INF/services in the classes folder
        // and every other resource under the folder itself, so generated classes sit beside the
        // compiled application. Unproxyable classes are not rejected but lead to bytecode
        // transformers, which end up in the list below.
        BeanProcessor processor = BeanProcessor.builder()
                .setImmutableBeanArchiveIndex(index)
                .setComputingBeanArchiveIndex(BeanArchives.buildComputingBeanArchiveIndex(loader, new ConcurrentHashMap<>(), index))
                .setApplicationIndex(index)
                .setOutput(resource -> resource.writeTo(resource.getType() == ResourceOutput.Resource.Type.SERVICE_PROVIDER
                        ? new File(output, "META-INF/services") : output))
                .setJtaCapabilities(true)
                .setTransformUnproxyableClasses(true)
                .addAnnotationTransformer(new SingletonResources())
                .addBeanRegistrar(BeanGenerator::registerSyntheticBeans)
                .build();
        // BeanProcessor.process(), with the bytecode transformations applied as Quarkus applies them
        List<BytecodeTransformer> transformers = new ArrayList<>();
        // Each phase builds on what the earlier ones registered, scopes and contexts before beans,
        // beans before the by-type map, initialization before validation and generation last, so
        // the order of these calls must not change.
        processor.registerCustomContexts();
        processor.registerScopes();
        processor.registerBeans();
        processor.getBeanDeployment().initBeanByTypeMap();
        processor.registerSyntheticObservers();
        // Transformers requested here are only collected, since the classes they change are
        // rewritten on disk after generation.
        processor.initialize(transformers::add, List.of());
        // validate yields the problems found and processValidationErrors handles them before any
        // class is generated, so deployment problems are dealt with before output is written.
        processor.processValidationErrors(processor.validate(transformers::add));
        // Further transformers may still be collected during generation, which is why the loop
        // below starts only after this call.
        processor.generateResources(null, new HashSet<>(), transformers::add, true, null);
        // Transformers run one after another on the files they write: when two name the same
        // class, the second finds the first one's output in the classes folder and transforms
        // that, so their changes add up.
        for (BytecodeTransformer transformer : transformers) {
            String path = transformer.getClassToTransform().replace('.', '/') + ".class";
            Path target = classes.resolve(path);
            // An application class is read from the folder; a framework class not yet there comes
            // from the classpath, and its transformed copy is written into the folder, where the
            // next run deletes it again because no source matches it.
            byte[] original = Files.exists(target) ? Files.readAllBytes(target) : loader.getResourceAsStream(path).readAllBytes();
            // COMPUTE_MAXS makes ASM recompute the maximum stack size and local count after the
            // visitor's changes, while stack map frames are passed through as read, since the
            // reader gets no flags.
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            new ClassReader(original).accept(transformer.getVisitorFunction().apply(transformer.getClassToTransform(), writer), 0);
            // A framework class may belong to a package that has no directory in the classes
            // folder yet.
            Files.createDirectories(target.getParent());
            Files.write(target, writer.toByteArray());
        }
    }

    // Whether javac wrote the class file from a source file (its own or that of an enclosing class).
    private static boolean compiledFromSources(String classFile, List<Path> sources) {
        // The name is cut at its last '$' on each pass until a source is found or no '$' is left;
        // for example com/a/Outer$Inner$1.class tries com/a/Outer$Inner$1.java, then
        // com/a/Outer$Inner.java, then com/a/Outer.java under every root, and then gives false. A
        // top-level class is checked once.
        for (String name = classFile.substring(0, classFile.length() - ".class".length()); ; name = name.substring(0, name.lastIndexOf('$'))) {
            String source = name + ".java";
            if (sources.stream().anyMatch(root -> Files.exists(root.resolve(source)))) {
                return true;
            } else if (name.indexOf('$') < 0) {
                return false;
            }
        }
    }

    /** JAX-RS resources and providers without a scope become singletons, as Quarkus RESTEasy makes them. */
    static class SingletonResources implements AnnotationsTransformer {
        private static final DotName PATH = DotName.createSimple("jakarta.ws.rs.Path");
        private static final DotName PROVIDER = DotName.createSimple("jakarta.ws.rs.ext.Provider");

        /**
         * Only class targets reach transform, so fields and methods of a resource are not visited.
         */
        @Override
        public boolean appliesTo(AnnotationTarget.Kind kind) {
            return kind == AnnotationTarget.Kind.CLASS;
        }

        @Override
        public void transform(TransformationContext context) {
            ClassInfo clazz = context.getTarget().asClass();
            // declaredAnnotation looks only at the class's own annotations, so a subclass of an
            // annotated resource that does not repeat @Path or @Provider is left alone.
            boolean jaxrs = clazz.declaredAnnotation(PATH) != null || clazz.declaredAnnotation(PROVIDER) != null;
            // Abstract classes and interfaces are skipped because they cannot be instantiated as
            // beans; a class that already carries a built-in scope, from its source or from an
            // earlier transformer, keeps it, since BuiltinScope.from gives null for any other
            // annotation.
            if (jaxrs && !Modifier.isAbstract(clazz.flags()) && !Modifier.isInterface(clazz.flags())
                    && context.getAnnotations().stream().noneMatch(a -> BuiltinScope.from(a.name()) != null)) {
                context.transform().add(Singleton.class).done();
            }
        }
    }

    /**
     * Each bean here ends with done(), which hands it to the registration; the long identifier
     * strings are opaque keys that must match, character for character, the keys under which the
     * start-up tasks store their functions, or the generated creator finds no function.
     */
    private static void registerSyntheticBeans(BeanRegistrar.RegistrationContext context) {
        // static init (SyntheticBeansProcessor$initStatic)
        supplied(context, "io.quarkus.datasource.runtime.DataSourcesHealthSupport", Singleton.class,
                "io_quarkus_datasource_runtime_DataSourcesHealthSupport_a462db23b1edc54f64563b812c89553f5d899a82").done();
        supplied(context, "jakarta.servlet.ServletContext", ApplicationScoped.class,
                "jakarta_servlet_ServletContext_d59ebc0a3d30e865effc63fb285d022008bbb8f3").done();
        supplied(context, "io.quarkus.agroal.runtime.DataSourceSupport", Dependent.class,
                "io_quarkus_agroal_runtime_DataSourceSupport_3b730978c4e0d14dd46ee3d7e359d0eb99628b33").done();
        supplied(context, "io.quarkus.jackson.runtime.JacksonSupport", Singleton.class,
                "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da").done();
        // runtime init (SyntheticBeansProcessor$initRuntime)
        supplied(context, "io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration", Singleton.class,
                "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732").done();
        supplied(context, "io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache", Singleton.class,
                "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0",
                "io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache", "io.quarkus.oidc.TokenIntrospectionCache",
                "io.quarkus.oidc.UserInfoCache")
                .done();
        // Both event loop groups share the type EventLoopGroup and are told apart only by their
        // qualifiers; without them an injection of EventLoopGroup would match two beans.
        supplied(context, "io.netty.channel.EventLoopGroup", Singleton.class,
                "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3")
                .addQualifier(DotName.createSimple("io.quarkus.netty.BossEventLoopGroup")).done();
        supplied(context, "io.netty.channel.EventLoopGroup", Singleton.class,
                "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8")
                .addQualifier(DotName.createSimple("io.quarkus.netty.MainEventLoopGroup")).done();
        Type stringArray = Type.create(DotName.createSimple(String[].class.getName()), Type.Kind.ARRAY);
        // With no types passed, supplied gives this bean java.lang.Object as type; addType then
        // adds String[], and with the CommandLineArguments qualifier it serves injections of
        // String[] qualified that way. The array type is built from the JVM name of String[],
        // "[Ljava.lang.String;".
        supplied(context, "java.lang.Object", Dependent.class, "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a")
                .providerType(stringArray).addType(stringArray)
                .addQualifier(DotName.createSimple("io.quarkus.runtime.annotations.CommandLineArguments")).done();
        supplied(context, "io.vertx.ext.web.Router", ApplicationScoped.class,
                "io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675").done();
        supplied(context, "io.vertx.mutiny.ext.web.Router", ApplicationScoped.class,
                "io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790").done();
        // Passing types replaces the bean class as default type, so the class name is listed again
        // to keep the bean injectable as AgroalDataSource as well as DataSource.
        supplied(context, "io.agroal.api.AgroalDataSource", Singleton.class,
                "io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
                "io.agroal.api.AgroalDataSource", "javax.sql.DataSource")
                .addQualifier(DotName.createSimple(Default.class.getName())).done();
        supplied(context, "io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", Singleton.class,
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                "io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism")
                .done(); // beside OIDC's bearer tokens: basic client credentials (ClientCredentialsIdentityProvider)
        // defaultBean lets any other bean of the same types take precedence over this one.
        supplied(context, "io.smallrye.context.SmallRyeManagedExecutor", ApplicationScoped.class,
                "io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                "io.smallrye.context.SmallRyeManagedExecutor", "org.eclipse.microprofile.context.ManagedExecutor")
                .defaultBean().done();
        // The listed types leave out ScheduledExecutorService itself, so this bean is found as
        // ExecutorService or Executor but not by its bean class.
        supplied(context, "java.util.concurrent.ScheduledExecutorService", ApplicationScoped.class,
                "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                "java.util.concurrent.ExecutorService", "java.util.concurrent.Executor")
                .done();
        supplied(context, "io.apicurio.common.apps.config.DynamicConfigPropertyList", Singleton.class,
                "io_apicurio_common_apps_config_DynamicConfigPropertyList_20661dfdec255e91ef4b16be0d5c405436e3085e").done();
        supplied(context, "io.quarkus.oidc.runtime.TenantConfigBean", Singleton.class,
                "io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f").done();
        supplied(context, "io.vertx.core.Vertx", Singleton.class,
                "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185").done();
        supplied(context, "io.quarkus.scheduler.common.runtime.SchedulerContext", Dependent.class,
                "io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5").done();
        // SecurityProcessor: the security checks gathered by SecurityProcessor$gatherSecurityChecks
        context.configure(DotName.createSimple("io.quarkus.security.spi.runtime.SecurityCheckStorage"))
                .addType(DotName.createSimple("io.quarkus.security.spi.runtime.SecurityCheckStorage"))
                .scope(ApplicationScoped.class).unremovable()
                .creator(m -> m.returnValue(m.invokeStaticMethod(MethodDescriptor.ofMethod(
                        "io.quarkus.security.runtime.SecurityCheckRecorder", "getStorage",
                        "io.quarkus.security.spi.runtime.SecurityCheckStorage"))))
                .done();
        // ConfigBuildStep: the config roots of the generated Config class
        for (Field field : io.quarkus.runtime.generated.Config.class.getFields()) {
            // getFields returns only public fields, and only those whose declared class carries
            // @ConfigRoot become beans, so the config field itself is skipped; reading the fields'
            // types here does not run Config's static initializer.
            if (field.getType().isAnnotationPresent(ConfigRoot.class)) {
                // The creator reads the static field at run time, which first initializes Config
                // and so builds every root; with Dependent scope each injection reads the field
                // again, but the final field gives the same object each time.
                context.configure(DotName.createSimple(field.getType().getName()))
                        .types(Type.create(DotName.createSimple(field.getType().getName()), Type.Kind.CLASS))
                        .scope(Dependent.class).unremovable()
                        .creator(m -> m.returnValue(m.readStaticField(FieldDescriptor.of(field))))
                        .done();
            }
        }
    }

    /**
     * A synthetic bean whose instance comes from the function that SyntheticBeansProcessor registered with
     * ArcRecorder under the given identifier; the caller completes it with done().
     */
    private static BeanConfigurator<Object> supplied(BeanRegistrar.RegistrationContext context, String beanClass,
            Class<? extends java.lang.annotation.Annotation> scope, String identifier, String... types) {
        // unremovable keeps the bean even when nothing injects it; the configurator is returned
        // unfinished so callers can add qualifiers, types or defaultBean before done().
        BeanConfigurator<Object> bean = context.configure(DotName.createSimple(beanClass)).scope(scope).unremovable()
                .creator(creator(identifier));
        // With no types given the bean class is the only type; given types are used instead of it,
        // not beside it.
        for (String type : types.length == 0 ? new String[] { beanClass } : types) {
            bean.addType(DotName.createSimple(type));
        }
        return bean;
    }

    /**
     * The generated creator reads ArcRecorder's static syntheticBeanProviders map, looks up the
     * function stored under the identifier and applies it to the creator method's first parameter,
     * returning the result as the bean instance. The function must be in the map before the bean
     * is first created; a missing entry makes get return null and the apply call fail.
     */
    private static Consumer<MethodCreator> creator(String identifier) {
        return m -> {
            ResultHandle providers = m.readStaticField(FieldDescriptor.of("io.quarkus.arc.runtime.ArcRecorder",
                    "syntheticBeanProviders", Map.class));
            ResultHandle function = m.invokeInterfaceMethod(MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class),
                    providers, m.load(identifier));
            m.returnValue(m.invokeInterfaceMethod(MethodDescriptor.ofMethod(java.util.function.Function.class, "apply",
                    Object.class, Object.class), function, m.getMethodParam(0)));
        };
    }
}
