package io.apicurio.registry.ui.servlets;

public class ConfigJsServlet extends jakarta.servlet.http.HttpServlet {
}
