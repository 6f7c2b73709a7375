/*
 * Exposes the global rules at the v1 path and hands each call to RulesService or RegistryStorage.
 * Each call passes null for both group and artifact, which marks the global scope. The v2 group
 * resource passes real IDs to the same methods for artifact rules. Writes need the class-level
 * Admin level, and the two reads lower it to Read.
 */
package io.apicurio.registry.rest.v1;

import java.util.List;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import io.apicurio.registry.auth.Authorized;
import io.apicurio.registry.auth.AuthorizedLevel;
import io.apicurio.registry.rest.v2.beans.Rule;
import io.apicurio.registry.rules.RulesService;
import io.apicurio.registry.storage.RegistryStorage;

/**
 * The v1 API's global rules.
 */
@Authorized(level = AuthorizedLevel.Admin)
@Path("/apis/registry/v1/rules")
@Produces(MediaType.APPLICATION_JSON)
public class RulesResourceImpl {

    @Inject
    RegistryStorage storage;

    @Inject
    RulesService rules;

    /**
     * Overrides the class-level Admin requirement, so a reader can list rules without being able
     * to change them.
     */
    @Authorized(level = AuthorizedLevel.Read)
    @GET
    public List<String> listGlobalRules() {
        // The two nulls in place of group and artifact select the global rule set.
        return storage.getRuleTypes(null, null);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void createGlobalRule(Rule rule) {
        rules.createRule(null, null, rule);
    }

    @DELETE
    public void deleteAllGlobalRules() {
        // A null rule name deletes every global rule. deleteGlobalRule passes one name to the same
        // storage call instead.
        storage.deleteRules(null, null, null);
    }

    @Authorized(level = AuthorizedLevel.Read)
    @GET
    @Path("{rule}")
    public Rule getGlobalRuleConfig(@PathParam("rule") String rule) {
        return rules.getRule(null, null, rule);
    }

    @PUT
    @Path("{rule}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Rule updateGlobalRuleConfig(@PathParam("rule") String rule, Rule config) {
        return rules.updateRule(null, null, rule, config);
    }

    @DELETE
    @Path("{rule}")
    public void deleteGlobalRule(@PathParam("rule") String rule) {
        // Passing the path's rule name limits the deletion to that single global rule.
        storage.deleteRules(null, null, rule);
    }
}
