package io.apicurio.registry.ui.servlets;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Serves the console's ui/index.html with its base href set to registry.ui.config.uiContextPath.
 */
@Singleton
public class BaseHrefFilter extends HttpFilter {

    @Inject
    @ConfigProperty(name = "registry.ui.config.uiContextPath", defaultValue = "/ui/")
    String contextPath;

    @Override
    protected void doFilter(HttpServletRequest req, HttpServletResponse resp, FilterChain chain) throws IOException, ServletException {
        String path = req.getRequestURI();
        // Only the page itself is rewritten, under both of its URLs; other /ui/ files pass through
        // unchanged.
        if (path.equals("/ui/") || path.equals("/ui/index.html")) {
            // The page ships with base href /ui/. Example: contextPath /registry/ui/ makes
            // relative asset URLs resolve under /registry/ui/, so the value should end in a slash.
            serve(req, resp, "/ui/index.html", "<base href=\"/ui/\">", "<base href=\"" + contextPath + "\">");
        } else {
            chain.doFilter(req, resp);
        }
    }

    /** Answers with a static HTML file of META-INF/resources, one text in it replaced. */
    static void serve(HttpServletRequest req, HttpServletResponse resp, String file, String text, String replacement) throws IOException {
        try (InputStream in = req.getServletContext().getResourceAsStream(file)) {
            resp.setContentType("text/html;charset=UTF-8");
            // The whole file is read into memory as UTF-8, and every occurrence of text is
            // replaced.
            resp.getWriter().write(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(text, replacement));
        }
    }
}
