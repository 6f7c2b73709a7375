/*
 * Reports the registry's identity and its storage limits. The identity comes from four
 * configuration properties injected into the bean, and the build date is parsed again on each
 * request. The limits are a fixed table that reports no limit for every key.
 */
package io.apicurio.registry.rest.v2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.apicurio.registry.rest.v2.beans.SystemInfo;

/**
 * The v2 API's system information and resource limits.
 */
@Path("/apis/registry/v2/system")
@Produces(MediaType.APPLICATION_JSON)
public class SystemResourceImpl {

    @Inject
    @ConfigProperty(name = "registry.name")
    String name;

    @Inject
    @ConfigProperty(name = "registry.description")
    String description;

    @Inject
    @ConfigProperty(name = "registry.version")
    String version;

    /**
     * Must be text in the pattern yyyy-MM-dd HH:mm:ss, because getSystemInfo parses it on every
     * call.
     */
    @Inject
    @ConfigProperty(name = "registry.date")
    String date;

    @GET
    @Path("info")
    public SystemInfo getSystemInfo() throws ParseException {
        // The pattern is read in the JVM's default time zone. A value that does not fit it fails
        // the request with a ParseException.
        return new SystemInfo(name, description, version, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
    }

    /** The limits on what the registry stores; -1 is no limit, and none is configured. */
    @GET
    @Path("limits")
    public Map<String, Long> getResourceLimits() {
        // A LinkedHashMap keeps the keys in the listed order in the JSON reply.
        Map<String, Long> limits = new LinkedHashMap<>();
        for (String limit : List.of("maxTotalSchemasCount", "maxSchemaSizeBytes", "maxArtifactsCount", "maxVersionsPerArtifactCount",
                "maxArtifactPropertiesCount", "maxPropertyKeySizeBytes", "maxPropertyValueSizeBytes", "maxArtifactLabelsCount",
                "maxLabelSizeBytes", "maxArtifactNameLengthChars", "maxArtifactDescriptionLengthChars", "maxRequestsPerSecondCount")) {
            // Each of the twelve keys gets -1.
            limits.put(limit, -1L);
        }
        return limits;
    }
}
