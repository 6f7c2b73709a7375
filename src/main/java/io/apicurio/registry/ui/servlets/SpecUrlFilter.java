package io.apicurio.registry.ui.servlets;

import java.io.IOException;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpFilter;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * Gives an API path (/apis/registry/v2, ...) the URL of its OpenAPI document, which {@link ApiDocsServlet} puts into the
 * docs page; the IBM API has no document.
 */
public class SpecUrlFilter extends HttpFilter {

    static final String SPEC_URL = "SPEC_URL";

    @Override
    protected void doFilter(HttpServletRequest req, HttpServletResponse resp, FilterChain chain) throws IOException, ServletException {
        // Strips the /apis prefix and one trailing slash. Example: /apis/registry/v2/ gives
        // /api-specifications/registry/v2/openapi.json.
        String api = req.getRequestURI().replaceAll("^/apis|/$", "");
        if (!api.startsWith("/ibmcompat")) {
            req.setAttribute(SPEC_URL, "/api-specifications" + api + "/openapi.json");
        }
        chain.doFilter(req, resp);
    }
}
