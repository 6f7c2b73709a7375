package io.apicurio.registry.storage.dto;

import java.util.List;

/**
 * What an artifact search matches (null or empty: anything) and which page of the results it returns.
 */
public record SearchFilter(String groupId, String name, String description, List<String> labels,
        List<String> properties, String contentHash, String orderBy, boolean ascending, int offset, int limit) {
}
