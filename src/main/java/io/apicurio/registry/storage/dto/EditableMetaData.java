package io.apicurio.registry.storage.dto;

import java.util.List;
import java.util.Map;

/**
 * The metadata of an artifact version that clients may set.
 */
public record EditableMetaData(String name, String description, List<String> labels, Map<String, String> properties) {

    /**
     * All fields null: nothing given, so withContentMetaData may fill name and description from
     * the content.
     */
    public static final EditableMetaData EMPTY = new EditableMetaData(null, null, null, null);
}
