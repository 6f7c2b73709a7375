/*
 * Tells the caller who it is and which of three roles it holds, asking AccessControl about each
 * role in turn.
 */
package io.apicurio.registry.rest.v2;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import io.apicurio.registry.auth.AccessControl;
import io.apicurio.registry.rest.Artifacts;
import io.apicurio.registry.rest.v2.beans.UserInfo;

/**
 * The v2 API's information about the caller: its name and roles.
 */
@Path("/apis/registry/v2/users")
@Produces(MediaType.APPLICATION_JSON)
public class UsersResourceImpl {

    @Inject
    Artifacts artifacts;

    @Inject
    AccessControl accessControl;

    @GET
    @Path("me")
    public UserInfo getCurrentUserInfo() {
        String user = artifacts.user();
        // A caller only gets roles when it has a name or authentication is off. With
        // authentication on and no user, all three flags are false without asking AccessControl.
        boolean known = user != null || !accessControl.authEnabled();
        // The name fills both username and displayName. ADMIN, DEVELOPER and READ_ONLY become
        // admin, developer and viewer.
        return new UserInfo(user, user, known && accessControl.hasRole("ADMIN"), known && accessControl.hasRole("DEVELOPER"),
                known && accessControl.hasRole("READ_ONLY"));
    }
}
