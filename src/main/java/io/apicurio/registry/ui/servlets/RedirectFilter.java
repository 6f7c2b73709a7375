package io.apicurio.registry.ui.servlets;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * When registry.enable-redirects is true, answers a request for the "from" path of a registry.redirects.* entry
 * ("from,to") with a redirect to its "to" path (by default / to /ui/).
 */
@Singleton
public class RedirectFilter extends HttpFilter {

    @Inject
    Config config;

    @Inject
    @ConfigProperty(name = "registry.enable-redirects", defaultValue = "false")
    boolean enabled;

    /**
     * Filled once at startup and keyed by the exact request URI, which carries no query string.
     */
    private final Map<String, String> redirects = new HashMap<>();

    @PostConstruct
    void load() {
        for (String name : config.getPropertyNames()) {
            if (name.startsWith("registry.redirects.")) {
                // Split at the first comma only, so the target may hold commas. Example: "/, /ui/"
                // maps / to /ui/.
                String[] fromTo = config.getValue(name, String.class).split(",", 2);
                // If two entries share a from path, the one iterated last wins.
                redirects.put(fromTo[0].trim(), fromTo[1].trim());
            }
        }
    }

    @Override
    protected void doFilter(HttpServletRequest req, HttpServletResponse resp, FilterChain chain) throws IOException, ServletException {
        // When redirects are disabled the map is still loaded but never consulted.
        String to = enabled ? redirects.get(req.getRequestURI()) : null;
        if (to == null) {
            chain.doFilter(req, resp);
        } else {
            resp.sendRedirect(to);
        }
    }
}
