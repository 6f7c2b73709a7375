/*
 * Carries an HTTP status and an error name alongside the message, so RegistryExceptionMapper can
 * answer with them instead of 500 and the class name. The static factories fix the status and name
 * for each case: 404 for missing things, 409 for ones that already exist, and 400 for bad
 * requests.
 */
package io.apicurio.registry.rest;

/**
 * An error the registry reports to its clients: the HTTP status, the error's name and its message.
 */
public class RegistryException extends RuntimeException {

    /**
     * HTTP status that the mapper answers with.
     */
    private final int status;
    /**
     * Error name reported to clients; for the Confluent-compatible API the mapper also looks it up
     * in its code table.
     */
    private final String name;

    public RegistryException(int status, String name, String message) {
        this(status, name, message, null);
    }

    /**
     * When a cause is given, it appears in the stack trace that the mapper logs or includes in the
     * response.
     */
    public RegistryException(int status, String name, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public static RegistryException artifactNotFound(String groupId, String artifactId) {
        return new RegistryException(404, "ArtifactNotFoundException",
                "No artifact with ID '" + artifactId + "' in group '" + groupId + "' was found.");
    }

    /**
     * The version is text, so callers pass version numbers as String.valueOf(number).
     */
    public static RegistryException versionNotFound(String groupId, String artifactId, String version) {
        return new RegistryException(404, "VersionNotFoundException", "No version '" + version
                + "' found for artifact with ID '" + artifactId + "' in group '" + groupId + "'.");
    }

    /**
     * Shares the name ArtifactNotFoundException with artifactNotFound, so the Confluent-compatible
     * API reports both as 40401.
     */
    public static RegistryException globalIdNotFound(long globalId) {
        return new RegistryException(404, "ArtifactNotFoundException", "No artifact with global ID '" + globalId + "' was found.");
    }

    /**
     * The argument is printed as given, whether it is a content ID or a hash.
     */
    public static RegistryException contentNotFound(String idOrHash) {
        return new RegistryException(404, "ContentNotFoundException", "No content with ID/hash '" + idOrHash + "' was found.");
    }

    public static RegistryException groupNotFound(String groupId) {
        return new RegistryException(404, "GroupNotFoundException", "No group '" + groupId + "' was found.");
    }

    public static RegistryException artifactExists(String groupId, String artifactId) {
        return new RegistryException(409, "ArtifactAlreadyExistsException",
                "An artifact with ID '" + artifactId + "' in group '" + groupId + "' already exists.");
    }

    public static RegistryException versionExists(String groupId, String artifactId, String version) {
        return new RegistryException(409, "VersionAlreadyExistsException", "An artifact version '" + version
                + "' for artifact ID '" + artifactId + "' in group '" + groupId + "' already exists.");
    }

    public static RegistryException groupExists(String groupId) {
        return new RegistryException(409, "GroupAlreadyExistsException", "Group '" + groupId + "' already exists.");
    }

    /**
     * Rule errors name only the rule type, not the group or the artifact.
     */
    public static RegistryException ruleNotFound(String ruleType) {
        return new RegistryException(404, "RuleNotFoundException", "No rule named '" + ruleType + "' was found.");
    }

    public static RegistryException ruleExists(String ruleType) {
        return new RegistryException(409, "RuleAlreadyExistsException", "A rule named '" + ruleType + "' already exists.");
    }

    /**
     * Generic factories for errors with a name the caller chooses, e.g.
     * badRequest("InvalidArtifactStateException", ...) from Artifacts.state.
     */
    public static RegistryException badRequest(String name, String message) {
        return new RegistryException(400, name, message);
    }

    public static RegistryException notFound(String name, String message) {
        return new RegistryException(404, name, message);
    }

    public static RegistryException conflict(String name, String message) {
        return new RegistryException(409, name, message);
    }
}
