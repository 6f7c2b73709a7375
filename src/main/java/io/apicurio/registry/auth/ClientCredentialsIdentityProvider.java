/*
 * Turns username/password authentication requests into token authentication. With authentication
 * and the basic-auth option both on, the pair is exchanged at the token endpoint for an access
 * token, which is handed back to the identity provider manager as a token request. Tokens live in
 * an in-memory map keyed by the credential pair, each with an expiry in epoch milliseconds. The
 * map is shared by every request through this application-scoped bean.
 */
package io.apicurio.registry.auth;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.apicurio.registry.config.RegistryStorageConfigCache;
import io.quarkus.oidc.AccessTokenCredential;
import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AnonymousAuthenticationRequest;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.quarkus.security.identity.request.UsernamePasswordAuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.HttpSecurityUtils;
import io.smallrye.mutiny.Uni;

/**
 * HTTP basic credentials when app.authn.basic-auth-client-credentials.enabled: they are a client's ID and secret,
 * exchanged for a token at app.authn.token.endpoint (client credentials grant, cached for
 * app.authn.basic-auth-client-credentials.cache-expiration minutes), which then authenticates like a bearer token.
 * Without authentication, basic credentials are ignored.
 */
@ApplicationScoped
public class ClientCredentialsIdentityProvider implements IdentityProvider<UsernamePasswordAuthenticationRequest> {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Inject
    IdentityProviderManager identityProviderManager;

    @Inject
    RegistryStorageConfigCache config;

    @Inject
    @ConfigProperty(name = "app.authn.enabled")
    boolean authEnabled;

    @Inject
    @ConfigProperty(name = "app.authn.token.endpoint")
    String tokenEndpoint;

    @Inject
    @ConfigProperty(name = "app.authn.basic-auth-client-credentials.cache-expiration")
    long cacheExpirationMinutes;

    private final HttpClient client = HttpClient.newHttpClient();
    /**
     * Keys are "clientId:secret", and values pair the token with its expiry. The map is concurrent
     * so parallel logins can use it; two simultaneous misses for one key each call the endpoint,
     * and the later put wins.
     */
    private final Map<String, Map.Entry<String, Long>> tokens = new ConcurrentHashMap<>();

    @Override
    public Class<UsernamePasswordAuthenticationRequest> getRequestType() {
        return UsernamePasswordAuthenticationRequest.class;
    }

    @Override
    public Uni<SecurityIdentity> authenticate(UsernamePasswordAuthenticationRequest request, AuthenticationRequestContext context) {
        if (!authEnabled) {
            // With authentication off, the credentials are ignored and the caller becomes
            // anonymous.
            return identityProviderManager.authenticate(AnonymousAuthenticationRequest.INSTANCE);
        }
        // Read from the config cache on every request rather than once at injection.
        if (!config.getBoolean("app.authn.basic-auth-client-credentials.enabled")) {
            return Uni.createFrom().failure(new AuthenticationFailedException("Basic authentication is not enabled"));
        }
        String clientId = request.getUsername();
        String secret = new String(request.getPassword().getPassword());
        // The HTTP exchange and the nested authentication both block, so they run through
        // runBlocking instead of on the calling thread.
        return context.runBlocking(() -> {
            TokenAuthenticationRequest tokenRequest = new TokenAuthenticationRequest(new AccessTokenCredential(token(clientId, secret)));
            // Copies the routing context attribute from the basic request onto the token request,
            // so the token providers see the same HTTP context.
            HttpSecurityUtils.setRoutingContextAttribute(tokenRequest, HttpSecurityUtils.getRoutingContextAttribute(request));
            return identityProviderManager.authenticateBlocking(tokenRequest);
        });
    }

    private String token(String clientId, String secret) {
        String key = clientId + ":" + secret;
        Map.Entry<String, Long> cached = tokens.get(key);
        // For example, with cache-expiration 5, a token fetched at time t ms is reused while the
        // clock is below t + 300000; from then on a new one is fetched.
        if (cached != null && cached.getValue() > System.currentTimeMillis()) {
            return cached.getKey();
        }
        String token;
        try {
            HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(tokenEndpoint))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString("grant_type=client_credentials&client_id=" + encode(clientId)
                            + "&client_secret=" + encode(secret))).build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) {
                // Any status other than 200 fails authentication. This exception is not an
                // IOException, so it leaves the try block unchanged.
                throw new AuthenticationFailedException("The token endpoint refused the client credentials");
            }
            // A body without access_token gives an empty string from asText, and that value is
            // still cached and used.
            token = MAPPER.readTree(response.body()).path("access_token").asText();
        } catch (IOException | InterruptedException e) {
            // Network errors, unparseable JSON (Jackson's exceptions extend IOException) and
            // interruptions all become authentication failures.
            throw new AuthenticationFailedException(e);
        }
        // The expiry is computed after the response arrives, so the cached lifetime starts when
        // the token was received.
        tokens.put(key, Map.entry(token, System.currentTimeMillis() + cacheExpirationMinutes * 60_000));
        return token;
    }

    /**
     * Form-encodes with UTF-8, so an ID or secret containing '&', '=' or spaces cannot break the
     * request body.
     */
    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
