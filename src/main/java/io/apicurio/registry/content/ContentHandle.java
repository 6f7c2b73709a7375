/*
 * Wraps an artifact version's raw bytes. It can be built from bytes or from a UTF-8 string, and it
 * gives those bytes back, their UTF-8 text, or a lowercase hex SHA-256 digest.
 */
package io.apicurio.registry.content;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * The content of an artifact version: its bytes as they were written.
 */
public final class ContentHandle {

    private final byte[] bytes;

    private ContentHandle(byte[] bytes) {
        // The array is stored without a copy and bytes() returns that same array, so changes made
        // by the caller show through.
        this.bytes = bytes;
    }

    public static ContentHandle create(byte[] bytes) {
        return new ContentHandle(bytes);
    }

    public static ContentHandle create(String content) {
        return new ContentHandle(content.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] bytes() {
        return bytes;
    }

    public String content() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The SHA-256 hash of the bytes, in hex. */
    public String sha256() {
        try {
            // HexFormat.of() writes lowercase digits. A 32-byte SHA-256 digest therefore becomes
            // 64 hex characters.
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
