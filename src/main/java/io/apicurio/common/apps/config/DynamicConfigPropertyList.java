/*
 * Wraps the recorded list of definitions in a final field and finds a definition by name.
 */
package io.apicurio.common.apps.config;

import java.util.List;

/**
 * The dynamic configuration properties the application defines, in the order they were recorded.
 */
public class DynamicConfigPropertyList {

    private final List<DynamicConfigPropertyDef> dynamicConfigProperties;

    public DynamicConfigPropertyList(List<DynamicConfigPropertyDef> dynamicConfigProperties) {
        this.dynamicConfigProperties = dynamicConfigProperties;
    }

    public List<DynamicConfigPropertyDef> getDynamicConfigProperties() {
        return dynamicConfigProperties;
    }

    /**
     * A linear scan that returns the first definition whose name equals the argument, or null when
     * none does. With duplicate names the earlier one wins.
     */
    public DynamicConfigPropertyDef getProperty(String name) {
        return dynamicConfigProperties.stream().filter(def -> def.getName().equals(name)).findFirst().orElse(null);
    }
}
