package io.apicurio.registry.ui.servlets;

import java.io.IOException;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * Caching headers: the console's page (index.html and the routes that serve it) and config.js are never cached, the
 * other static files under /ui/ and /resources/ are cached for a year.
 */
public class ResourceCacheControlFilter extends HttpFilter {

    @Override
    protected void doFilter(HttpServletRequest req, HttpServletResponse resp, FilterChain chain) throws IOException, ServletException {
        String path = req.getRequestURI();
        // Checked first, because these paths would otherwise fall under the one-year /ui/ rule.
        // The route pattern must match ReactAppServlet's routes.
        if (path.equals("/ui/") || path.endsWith(".html") || path.equals("/ui/config.js")
                || path.matches("/ui/(artifacts|rules|roles|settings)(/.*)?")) {
            resp.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
            resp.setHeader("Expires", "0");
            resp.setHeader("Pragma", "no-cache");
        } else if (path.startsWith("/ui/") || path.startsWith("/resources/")) {
            // Paths outside /ui/ and /resources/ get no caching header at all.
            resp.setHeader("Cache-Control", "public, max-age=31536000");
        }
        chain.doFilter(req, resp);
    }
}
