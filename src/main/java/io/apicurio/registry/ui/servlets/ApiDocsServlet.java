package io.apicurio.registry.ui.servlets;

import java.io.IOException;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * /apis lists the APIs (apidocs/index.html); an API path answers the Redoc page (apidocs/apidocs.html) of the OpenAPI
 * document that {@link SpecUrlFilter} named.
 */
public class ApiDocsServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // Absent when SpecUrlFilter set nothing, as for /ibmcompat paths; the list page is then
        // served.
        Object spec = req.getAttribute(SpecUrlFilter.SPEC_URL);
        String page = spec == null ? "/apidocs/index.html" : "/apidocs/apidocs.html";
        // The literal text SPEC_URL in the page is replaced by the document's URL.
        BaseHrefFilter.serve(req, resp, page, SpecUrlFilter.SPEC_URL, String.valueOf(spec));
    }
}
