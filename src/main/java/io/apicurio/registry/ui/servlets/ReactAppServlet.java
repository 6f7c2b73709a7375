package io.apicurio.registry.ui.servlets;

import java.io.IOException;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * The console's routes (/ui/artifacts/*, /ui/rules/*, /ui/roles/*, /ui/settings/*): all answer its index.html.
 */
public class ReactAppServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // Client-side routes have no file of their own; forwarding serves index.html at the same
        // URL so the console's router can handle it.
        req.getRequestDispatcher("/ui/index.html").forward(req, resp);
    }
}
