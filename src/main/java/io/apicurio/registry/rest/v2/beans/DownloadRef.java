package io.apicurio.registry.rest.v2.beans;

/**
 * A link that serves a download once, until it expires.
 */
public record DownloadRef(String downloadId, String href) {
}
