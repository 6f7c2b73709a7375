package io.apicurio.registry.ui.servlets;

public class ReactAppServlet extends jakarta.servlet.http.HttpServlet {
}
