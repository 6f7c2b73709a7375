/*
 * Answers 404 for requests whose path inside the application fully matches one of the regular
 * expressions in registry.disable.apis, and passes all other requests down the chain. init() must
 * run first, because it builds the list that doFilter reads.
 */
package io.apicurio.registry.rest;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Turns APIs off: requests whose path matches one of the regular expressions of {@code registry.disable.apis}
 * answer 404.
 */
public class RegistryApplicationServletFilter implements Filter {

    private List<Pattern> disabled;

    @Override
    public void init(FilterConfig filterConfig) {
        // Blank entries are dropped; with the property unset the list is empty and nothing is
        // blocked.
        disabled = ConfigProvider.getConfig().getOptionalValues("registry.disable.apis", String.class).orElse(List.of())
                .stream().filter(regex -> !regex.isBlank()).map(Pattern::compile).toList();
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest http = (HttpServletRequest) request;
        // The patterns are matched against the path without the context path.
        String path = http.getRequestURI().substring(http.getContextPath().length());
        // matches() needs the whole path to match: "/apis/ccompat/.*" blocks
        // "/apis/ccompat/v7/subjects" but not "/apis/ccompat".
        if (disabled.stream().anyMatch(regex -> regex.matcher(path).matches())) {
            ((HttpServletResponse) response).setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        chain.doFilter(request, response);
    }
}
