/*
 * Mutable bean for one property definition: its name, value type, default as text, display label,
 * description and the names it requires. It has only plain getters and setters with no checks, so
 * any field stays null until it is set.
 */
package io.apicurio.common.apps.config;

/**
 * The definition of a configuration property that may be changed while the application runs.
 */
public class DynamicConfigPropertyDef {

    /**
     * DynamicConfigPropertyList.getProperty calls equals on this value, so a definition whose name
     * was never set makes that lookup throw NullPointerException.
     */
    private String name;
    private Class<?> type;
    private String defaultValue;
    private String label;
    private String description;
    /**
     * The array is stored and returned as the same reference, without copying.
     */
    private String[] requires;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getType() {
        return type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String[] getRequires() {
        return requires;
    }

    public void setRequires(String[] requires) {
        this.requires = requires;
    }
}
