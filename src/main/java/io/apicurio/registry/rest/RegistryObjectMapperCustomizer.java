/*
 * Configures the application's Jackson mapper: dates are written with the
 * registry.apis.v2.date-format pattern in the configured time zone, and null properties are left
 * out.
 */
package io.apicurio.registry.rest;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.jackson.ObjectMapperCustomizer;

/**
 * The APIs' JSON: dates as {@code registry.apis.v2.date-format} in {@code registry.apis.v2.date-format-timezone},
 * and no null fields.
 */
@Singleton
public class RegistryObjectMapperCustomizer implements ObjectMapperCustomizer {

    @Inject
    @ConfigProperty(name = "registry.apis.v2.date-format")
    String dateFormat;

    @Inject
    @ConfigProperty(name = "registry.apis.v2.date-format-timezone")
    String timezone;

    @Override
    public void customize(ObjectMapper mapper) {
        // A malformed pattern throws here, and an unknown time zone ID falls back to GMT, as
        // TimeZone.getTimeZone does.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        format.setTimeZone(TimeZone.getTimeZone(timezone));
        mapper.setDateFormat(format);
        // NON_NULL drops null fields, so optional values are missing from the JSON rather than
        // written as null.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }
}
