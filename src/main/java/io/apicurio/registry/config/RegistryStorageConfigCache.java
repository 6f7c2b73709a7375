package io.apicurio.registry.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.apicurio.common.apps.config.DynamicConfigPropertyDef;
import io.apicurio.common.apps.config.DynamicConfigPropertyList;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.storage.RegistryStorage;

/**
 * The dynamic configuration: the values of the dynamic properties, where a value stored through the admin API wins
 * over the configured one if the property's {@code <name>.dynamic.allow} is not false. Stored values are cached per
 * tenant when {@code registry.config.cache.enabled}; the scheduled {@link #run()} refreshes the cache.
 */
@ApplicationScoped
public class RegistryStorageConfigCache {

    @Inject
    RegistryStorage storage;

    @Inject
    DynamicConfigPropertyList properties;

    @Inject
    Config config;

    @Inject
    @ConfigProperty(name = "registry.config.cache.enabled", defaultValue = "true")
    boolean cacheEnabled;

    /**
     * Stored property values, keyed by tenant id.
     */
    private final Map<String, Map<String, String>> cache = new ConcurrentHashMap<>();

    /** Refreshes the cached stored values. */
    public void run() {
        if (cacheEnabled) {
            // The cache is cleared for every tenant but reloaded only for the current one. Other
            // tenants reload on their next read through stored().
            cache.clear();
            cache.put(storage.tenantId(), storage.getConfigProperties());
        }
    }

    private Map<String, String> stored() {
        // With the cache disabled, every read goes to storage.
        return cacheEnabled ? cache.computeIfAbsent(storage.tenantId(), tenant -> storage.getConfigProperties())
                : storage.getConfigProperties();
    }

    /** The property's definition, or ConfigPropertyNotFoundException where there is none or it may not change. */
    public DynamicConfigPropertyDef getDefinition(String name) {
        DynamicConfigPropertyDef def = properties.getProperty(name);
        // A property that may not change gets the same not-found error as one that does not exist.
        if (def == null || !isAccepted(def)) {
            throw notFound(name);
        }
        return def;
    }

    /** The current value of a dynamic property (or of any other configuration property). */
    public String getValue(String name) {
        String stored = stored().get(name);
        // A stored value wins only while <name>.dynamic.allow is not false. Otherwise the
        // configured value applies, then the definition's default, and finally null.
        if (stored != null && isAllowed(name)) {
            return stored;
        }
        DynamicConfigPropertyDef def = properties.getProperty(name);
        return config.getOptionalValue(name, String.class).orElse(def == null ? null : def.getDefaultValue());
    }

    public boolean getBoolean(String name) {
        // A null value, or anything other than "true" in any case, reads as false.
        return Boolean.parseBoolean(getValue(name));
    }

    public long getLong(String name) {
        // This throws NumberFormatException when the value is null or not a number.
        return Long.parseLong(getValue(name));
    }

    /** Stores a value for a dynamic property; refused where the property may not change, or the value does not fit its type. */
    public void setValue(String name, String value) {
        DynamicConfigPropertyDef def = getDefinition(name);
        try {
            // Boolean.valueOf would accept any string as false, so only the exact strings "true"
            // and "false" are let through. "TRUE" is refused here, as is a null value.
            if (def.getType() == Boolean.class && !value.equals("true") && !value.equals("false")) {
                throw new IllegalArgumentException(value);
            }
            if (def.getType() != String.class) {
                // The type's static valueOf(String) is used as the parser: Long.valueOf("12")
                // passes, Long.valueOf("x") throws. A type without such a method also ends in the
                // bad-request error below.
                def.getType().getMethod("valueOf", String.class).invoke(null, value);
            }
        } catch (Exception e) {
            throw RegistryException.badRequest("InvalidPropertyValueException",
                    "Invalid value '" + value + "' for property '" + name + "' of type " + def.getType().getName() + ".");
        }
        storage.setConfigProperty(name, value);
        // This tenant's cache entry is dropped only after the store, so the next read reloads the
        // new value.
        cache.remove(storage.tenantId());
    }

    /** Removes the stored value of a dynamic property: the configured value applies again. */
    public void deleteValue(String name) {
        // This throws not-found unless the property exists and may change.
        getDefinition(name);
        storage.deleteConfigProperty(name);
        // The cache entry is dropped so the configured value shows on the next read.
        cache.remove(storage.tenantId());
    }

    private boolean isAllowed(String name) {
        return config.getOptionalValue(name + ".dynamic.allow", Boolean.class).orElse(true);
    }

    // A property may change when allowed and when the settings it requires hold.
    public boolean isAccepted(DynamicConfigPropertyDef def) {
        if (!isAllowed(def.getName())) {
            return false;
        }
        // Each requirement has the form name=value and is compared case-insensitively with that
        // property's current value. For example, "x=true" holds while getValue("x") is "TRUE". A
        // null current value compares as "null".
        for (String required : def.getRequires() == null ? new String[0] : def.getRequires()) {
            String[] nameValue = required.split("=", 2);
            if (!nameValue[1].equalsIgnoreCase(String.valueOf(getValue(nameValue[0])))) {
                return false;
            }
        }
        return true;
    }

    private static RegistryException notFound(String name) {
        return RegistryException.notFound("ConfigPropertyNotFoundException", "No configuration property named '" + name + "' was found.");
    }
}
