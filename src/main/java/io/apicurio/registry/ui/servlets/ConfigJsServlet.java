package io.apicurio.registry.ui.servlets;

import java.io.IOException;
import java.net.URI;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.eclipse.microprofile.config.Config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.apicurio.registry.config.RegistryStorageConfigCache;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

/**
 * /ui/config.js: the console's configuration as JavaScript, from registry.ui.config.*, registry.ui.features.* (readOnly
 * is dynamic) and the auth settings.
 */
@Singleton
public class ConfigJsServlet extends HttpServlet {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Inject
    Config config;

    @Inject
    RegistryStorageConfigCache dynamic;

    @Inject
    CurrentVertxRequest request;

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String apiUrl = value("registry.ui.config.apiUrl", "_");
        if (apiUrl.equals("_")) {
            apiUrl = URI.create(request.getCurrent().request().absoluteURI()).resolve("/apis/registry").toString();
        }
        ObjectNode cfg = MAPPER.createObjectNode();
        cfg.putObject("artifacts").put("url", apiUrl);
        cfg.putObject("ui").put("contextPath", value("registry.ui.config.uiContextPath", "/ui/"));
        // readOnly and obacEnabled come from the dynamic settings cache; every other value is read
        // from static configuration on each request.
        cfg.putObject("features").put("readOnly", dynamic.getBoolean("registry.ui.features.readOnly"))
                .put("breadcrumbs", flag("registry.ui.features.breadcrumbs", true))
                .put("settings", flag("registry.ui.features.settings", true));
        String type = value("registry.ui.config.auth.type", "none");
        ObjectNode auth = cfg.putObject("auth").put("type", type)
                .put("rbacEnabled", flag("registry.auth.role-based-authorization", false))
                .put("obacEnabled", dynamic.getBoolean("registry.auth.owner-only-authorization"));
        // Only keycloakjs and oidc get options; other types give an auth object without them.
        // Options with no value are written as JSON null.
        if (type.equals("keycloakjs")) {
            auth.putObject("options").put("url", value("registry.ui.config.auth.keycloak.url", null))
                    .put("realm", value("registry.ui.config.auth.keycloak.realm", null))
                    .put("clientId", value("registry.ui.config.auth.keycloak.clientId", null))
                    .put("onLoad", value("registry.ui.config.auth.keycloak.onLoad", "login-required"));
        } else if (type.equals("oidc")) {
            auth.putObject("options").put("url", value("registry.ui.config.auth.oidc.url", null))
                    .put("redirectUri", value("registry.ui.config.auth.oidc.redirect-url", null))
                    .put("clientId", value("registry.ui.config.auth.oidc.client-id", null));
        }
        resp.setContentType("application/javascript;charset=UTF-8");
        // Jackson escapes the values, so quotes in configuration keep the script valid.
        resp.getWriter().write("const ApicurioRegistryConfig = " + MAPPER.writeValueAsString(cfg) + ";\n");
    }

    /**
     * An absent property gives defaultValue, which may be null.
     */
    private String value(String name, String defaultValue) {
        return config.getOptionalValue(name, String.class).orElse(defaultValue);
    }

    private boolean flag(String name, boolean defaultValue) {
        return config.getOptionalValue(name, Boolean.class).orElse(defaultValue);
    }
}
