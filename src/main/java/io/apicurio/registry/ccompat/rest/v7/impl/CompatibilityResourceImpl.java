package io.apicurio.registry.ccompat.rest.v7.impl;

import java.util.Map;

import jakarta.enterprise.inject.Typed;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.ccompat.CCompatService.SchemaInfo;

/**
 * The Confluent-compatible API v7's compatibility check: that of v6, plus against all the subject's versions.
 */
@Typed(CompatibilityResourceImpl.class)
@Path("/apis/ccompat/v7/compatibility/subjects/{subject}/versions")
public class CompatibilityResourceImpl extends io.apicurio.registry.ccompat.rest.v6.impl.CompatibilityResourceImpl {

    /**
     * Like the v6 check, this POST needs only Read.
     */
    @Authorized(level = AuthorizedLevel.Read)
    @POST
    public Map<String, Boolean> testCompatibilityBySubjectName(@PathParam("subject") String subject, SchemaInfo body) {
        // A null version asks for a check against all of the subject's versions, not just one.
        return ccompat.compatible(subject, null, body);
    }
}
