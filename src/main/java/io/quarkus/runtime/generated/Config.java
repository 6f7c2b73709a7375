/*
 * Builds one SmallRyeConfig when the class is initialized, publishes it as the global config, and
 * then fills a fixed set of Quarkus config root objects from it by reflection, each held in a
 * public static final field. Static initializers run in text order, so config is built before any
 * root reads it. Each field of a root becomes a property key under the root's prefix; config
 * groups and maps recurse through fill and map, and value turns the raw string into the field's
 * type, falling back to declared defaults. Roots sharing a prefix read the same properties
 * independently.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.util.StringUtil;
import io.smallrye.config.SmallRyeConfig;

/**
 * What Quarkus's build generates as the run-time configuration: the config the application sees
 * (RunTimeDefaultsConfigSource, application.properties, environment and system properties) and the config roots
 * that the start-up tasks and beans read, filled from it.
 */
public final class Config {

    /**
     * Captures the first segment of a key suffix: a quoted run, so "\"my.ds\".url" gives
     * "\"my.ds\"", or else the text up to the next dot or quote, so "primary.url" gives "primary".
     * A suffix starting with a dot does not match.
     */
    private static final Pattern SEGMENT = Pattern.compile("(\"[^\"]+\"|[^.\"]+).*");

    /**
     * Must stay above the roots: each root's initializer calls fill, which reads this field, and a
     * root declared earlier would find it still null.
     */
    public static final SmallRyeConfig config = createConfig();

    /**
     * HttpConfiguration_2 and HttpBuildTimeConfig both take "quarkus.http" as prefix and each
     * reads those keys on its own; the same holds for the other roots that share a prefix.
     */
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2 = root(new io.quarkus.vertx.http.runtime.HttpConfiguration(), "quarkus.http");
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = root(new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig(), "quarkus.http");
    public static final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig = root(new io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig(), "quarkus.management");
    public static final io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration ManagementInterfaceConfiguration = root(new io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration(), "quarkus.management");
    public static final io.quarkus.runtime.logging.LogConfig LogConfig_2 = root(new io.quarkus.runtime.logging.LogConfig(), "quarkus.log");
    public static final io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig = root(new io.quarkus.runtime.logging.LogBuildTimeConfig(), "quarkus.log");
    public static final io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig = root(new io.quarkus.runtime.console.ConsoleRuntimeConfig(), "quarkus.console");
    public static final io.quarkus.runtime.BannerRuntimeConfig BannerRuntimeConfig = root(new io.quarkus.runtime.BannerRuntimeConfig(), "quarkus.banner");
    public static final io.quarkus.runtime.TlsConfig TlsConfig = root(new io.quarkus.runtime.TlsConfig(), "quarkus.tls");
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = root(new io.quarkus.runtime.shutdown.ShutdownConfig(), "quarkus.shutdown");
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = root(new io.quarkus.runtime.ThreadPoolConfig(), "quarkus.thread-pool");
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2 = root(new io.quarkus.runtime.LiveReloadConfig(), "quarkus.live-reload");
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = root(new io.quarkus.vertx.core.runtime.config.VertxConfiguration(), "quarkus.vertx");
    public static final io.quarkus.undertow.runtime.ServletRuntimeConfig ServletRuntimeConfig_2 = root(new io.quarkus.undertow.runtime.ServletRuntimeConfig(), "quarkus.servlet");
    public static final io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = root(new io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig(), "quarkus.datasource");
    public static final io.quarkus.datasource.runtime.DataSourcesRuntimeConfig DataSourcesRuntimeConfig = root(new io.quarkus.datasource.runtime.DataSourcesRuntimeConfig(), "quarkus.datasource");
    public static final io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig = root(new io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig(), "quarkus.datasource");
    public static final io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig = root(new io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig(), "quarkus.datasource");
    public static final io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration TransactionManagerConfiguration = root(new io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration(), "quarkus.transaction-manager");
    public static final io.quarkus.micrometer.runtime.config.MicrometerConfig MicrometerConfig = root(new io.quarkus.micrometer.runtime.config.MicrometerConfig(), "quarkus.micrometer");
    public static final io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig HttpServerConfig = root(new io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig(), "quarkus.micrometer.binder.http-server");
    public static final io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig HttpClientConfig = root(new io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig(), "quarkus.micrometer.binder.http-client");
    public static final io.quarkus.micrometer.runtime.config.runtime.VertxConfig VertxConfig = root(new io.quarkus.micrometer.runtime.config.runtime.VertxConfig(), "quarkus.micrometer.binder.vertx");
    public static final io.quarkus.oidc.runtime.OidcConfig OidcConfig = root(new io.quarkus.oidc.runtime.OidcConfig(), "quarkus.oidc");
    public static final io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig PrometheusRuntimeConfig = root(new io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig(), "quarkus.micrometer.export.prometheus");
    public static final io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig = root(new io.quarkus.jackson.runtime.JacksonBuildTimeConfig(), "quarkus.jackson");
    public static final io.quarkus.scheduler.runtime.SchedulerRuntimeConfig SchedulerRuntimeConfig = root(new io.quarkus.scheduler.runtime.SchedulerRuntimeConfig(), "quarkus.scheduler");
    public static final io.quarkus.scheduler.runtime.SchedulerConfig SchedulerConfig = root(new io.quarkus.scheduler.runtime.SchedulerConfig(), "quarkus.scheduler");

    private Config() {
    }

    /**
     * The empty body is enough, since calling a static method initializes the class and so builds
     * config and every root; an exception from any of them surfaces as
     * ExceptionInInitializerError.
     */
    public static void ensureInitialized() {
        // loading the class builds the config and its roots
    }

    private static SmallRyeConfig createConfig() {
        SmallRyeConfig built = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(new io.quarkus.vertx.http.runtime.HttpHostConfigSource())
                .build();
        // The built config is handed to QuarkusConfigFactory and registered for the current
        // context class loader, so lookups of the config through either route get this same
        // instance.
        QuarkusConfigFactory.setConfig(built);
        ConfigProviderResolver.instance().registerConfig(built, Thread.currentThread().getContextClassLoader());
        return built;
    }

    /**
     * Returns the object it filled so each root can be created and filled in a single field
     * initializer.
     */
    private static <T> T root(T object, String prefix) {
        fill(object, prefix);
        return object;
    }

    // Sets each config item of a config root or group from the property named after it, or its declared default.
    private static void fill(Object object, String prefix) {
        // Any reflective failure, such as a group or converter without a no-argument constructor,
        // becomes an IllegalStateException naming the prefix.
        try {
            // Fields of superclasses are filled too, up to but not including Object.
            for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    ConfigItem item = field.getAnnotation(ConfigItem.class);
                    String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                    boolean parent = name.equals(ConfigItem.PARENT);
                    // Without @ConfigItem the name is the hyphenated field name, so under prefix
                    // "quarkus.http" a field readTimeout reads "quarkus.http.read-timeout".
                    // ELEMENT_NAME keeps the field name as written, any other given name is used
                    // as is, and PARENT reads the prefix itself.
                    String key = parent ? prefix
                            : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                                    : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
                    Type generic = field.getGenericType();
                    // A config group is created empty and filled under the field's own key before
                    // it is assigned.
                    if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                        Object group = newInstance(field.getType());
                        fill(group, key);
                        field.set(object, group);
                    } else if (field.getType() == Map.class) {
                        // maps named after their parent (named data sources, named tenants) are not used here
                        field.set(object, parent ? new HashMap<>() : map(key, generic));
                    } else {
                        ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                        // A @ConvertWith converter is created anew for each field and used for its
                        // value, or for each element of a list or set.
                        Converter<?> converter = convertWith == null ? null : convertWith.value().getDeclaredConstructor().newInstance();
                        String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                        field.set(object, value(key, generic, converter, defaultValue));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill the config of " + prefix, e);
        }
    }

    /**
     * Example: with key "quarkus.log.category", the property "quarkus.log.category.\"io.x\".level"
     * yields map key io.x, and a group value is filled under "quarkus.log.category.\"io.x\"".
     */
    private static Map<String, Object> map(String key, Type type) throws ReflectiveOperationException {
        Map<String, Object> map = new HashMap<>();
        Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
        Class<?> valueClass = raw(valueType);
        for (String property : config.getPropertyNames()) {
            if (!property.startsWith(key + ".")) {
                continue;
            }
            Matcher matcher = SEGMENT.matcher(property.substring(key.length() + 1));
            if (!matcher.matches()) {
                continue;
            }
            String segment = matcher.group(1);
            String mapKey = segment.replace("\"", "");
            // Several properties share one map key, such as ".a.url" and ".a.user"; the first
            // creates the entry and its fill reads the others, so later ones are skipped.
            if (map.containsKey(mapKey)) {
                continue;
            }
            String entryKey = key + "." + segment;
            if (valueClass.isAnnotationPresent(ConfigGroup.class)) {
                Object group = newInstance(valueClass);
                fill(group, entryKey);
                map.put(mapKey, group);
            } else if (valueClass == Map.class) {
                // The nested map gets valueType as its own declared type, so that type's second
                // argument gives the inner value type.
                map.put(mapKey, map(entryKey, valueType));
            } else {
                // Plain map values get no converter and no default, so an empty value becomes null
                // for object types.
                map.put(mapKey, value(entryKey, valueType, null, ConfigItem.NO_DEFAULT));
            }
        }
        return map;
    }

    private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
        // setAccessible lets private and package-private constructors be used.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Object value(String key, Type type, Converter<?> converter, String defaultValue) {
        String raw = config.getConfigValue(key).getValue();
        // A missing or empty value takes the declared default, in which only the ${java.io.tmpdir}
        // placeholder is replaced: "${java.io.tmpdir}/x" with tmpdir "/tmp" becomes "/tmp/x".
        if ((raw == null || raw.isEmpty()) && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
            raw = defaultValue.replace("${java.io.tmpdir}", System.getProperty("java.io.tmpdir"));
        }
        Class<?> rawType = raw(type);
        // An empty string counts as missing, just as a key with no value does.
        boolean missing = raw == null || raw.isEmpty();
        if (rawType == Optional.class) {
            return missing ? Optional.empty() : Optional.of(convert(raw, argument(type), converter));
        } else if (rawType == OptionalInt.class) {
            // Optional numbers are trimmed before parsing, so " 8 " gives OptionalInt.of(8); text
            // that is not a number throws NumberFormatException.
            return missing ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(raw.trim()));
        } else if (rawType == OptionalLong.class) {
            return missing ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(raw.trim()));
        } else if (rawType == OptionalDouble.class) {
            return missing ? OptionalDouble.empty() : OptionalDouble.of(Double.parseDouble(raw.trim()));
        } else if (missing) {
            // A missing non-optional value becomes an empty list or set, zero or false for a
            // primitive, and null for any other type.
            return rawType == List.class ? new ArrayList<>() : rawType == Set.class ? new LinkedHashSet<>() : primitiveZero(rawType);
        }
        return convert(raw, type, converter);
    }

    private static Object convert(String raw, Type type, Converter<?> converter) {
        Class<?> rawType = raw(type);
        if (rawType == List.class || rawType == Set.class) {
            java.util.Collection<Object> values = rawType == List.class ? new ArrayList<>() : new LinkedHashSet<>();
            // The split skips commas preceded by a backslash, which are then unescaped, and blank
            // parts are dropped: "a\,b,,c" gives "a,b" and "c".
            for (String part : raw.split("(?<!\\\\),")) {
                if (!part.isBlank()) {
                    values.add(convert(part.replace("\\,", ","), argument(type), converter));
                }
            }
            return values;
        }
        // A converter takes precedence over the String and enum handling below.
        if (converter != null) {
            return converter.convert(raw);
        }
        if (rawType == String.class) {
            return raw;
        }
        if (rawType.isEnum()) {
            return new HyphenateEnumConverter(rawType).convert(raw);
        }
        // Other types use the config's converter for the boxed class, so an int field looks up
        // Integer; a type with no converter makes orElseThrow throw NoSuchElementException.
        return config.getConverter(box(rawType)).orElseThrow().convert(raw);
    }

    private static Object primitiveZero(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        // An int, the one primitive not tested, falls to the last branch and gets Integer 0.
        return type == boolean.class ? Boolean.FALSE : type == char.class ? (Object) '\0' : type == long.class ? 0L
                : type == double.class ? 0d : type == float.class ? 0f : type == short.class ? (short) 0
                        : type == byte.class ? (byte) 0 : (Object) 0;
    }

    private static Class<?> box(Class<?> type) {
        // Maps each primitive to its wrapper for the converter lookup; reference types pass
        // through unchanged.
        return type == int.class ? Integer.class : type == long.class ? Long.class : type == boolean.class ? Boolean.class
                : type == double.class ? Double.class : type == float.class ? Float.class : type == short.class ? Short.class
                        : type == byte.class ? Byte.class : type == char.class ? Character.class : type;
    }

    private static Type argument(Type type) {
        // Optional<Duration> gives Duration and List<String> gives String; the type must be
        // parameterized for the cast to succeed.
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    private static Class<?> raw(Type type) {
        // Optional<Duration> gives Optional.class, while a plain class is returned as it is.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
