package io.apicurio.registry.ui.servlets;

public class ApiDocsServlet extends jakarta.servlet.http.HttpServlet {
}
