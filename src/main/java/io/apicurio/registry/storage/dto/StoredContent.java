package io.apicurio.registry.storage.dto;

import java.util.List;

import io.apicurio.registry.content.ContentHandle;

/**
 * Stored content: what every version with the same bytes (and references) shares.
 */
public record StoredContent(long contentId, String contentHash, String canonicalHash, ContentHandle content,
        List<ArtifactReference> references) {
}
