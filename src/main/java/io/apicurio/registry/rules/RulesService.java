/*
 * Checks rule configurations and enforces the rules on new content. A rule definition is checked
 * against LEVELS before RegistryStorage stores it. For each rule type, applyRules looks up the
 * artifact's configuration, falls back to the global one, and runs the check in force. VALIDITY
 * delegates to ArtifactTypeUtil.validate; COMPATIBILITY parses Avro schemas and compares the
 * proposed one with earlier versions. A failed check surfaces as a RuleViolationException that
 * carries the rule type.
 */
package io.apicurio.registry.rules;

import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.apache.avro.Schema;
import org.apache.avro.SchemaCompatibility;
import org.apache.avro.SchemaCompatibility.SchemaCompatibilityType;

import io.apicurio.registry.content.ContentHandle;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.rest.v2.beans.Rule;
import io.apicurio.registry.storage.RegistryStorage;
import io.apicurio.registry.types.ArtifactType;
import io.apicurio.registry.util.ArtifactTypeUtil;

/**
 * The rule engine: VALIDITY checks a new version's syntax, COMPATIBILITY checks it against the earlier versions
 * (for AVRO, through Avro's schema compatibility). An artifact's rule wins over the global rule of the same type.
 */
@ApplicationScoped
public class RulesService {

    public static final String VALIDITY = "VALIDITY";
    public static final String COMPATIBILITY = "COMPATIBILITY";
    /**
     * The configurations each rule type accepts; a type absent from this map is unknown. Map.of
     * and Set.of make the table immutable.
     */
    static final Map<String, Set<String>> LEVELS = Map.of(
            VALIDITY, Set.of("NONE", "SYNTAX_ONLY", "FULL"),
            COMPATIBILITY, Set.of("NONE", "BACKWARD", "BACKWARD_TRANSITIVE", "FORWARD", "FORWARD_TRANSITIVE", "FULL",
                    "FULL_TRANSITIVE"));

    @Inject
    RegistryStorage storage;

    /** Refuses a rule type or configuration the engine does not know. */
    public static void checkRule(String type, String config) {
        if (type == null || !LEVELS.containsKey(type)) {
            throw RegistryException.badRequest("BadRequestException", "Unknown rule type: " + type);
        } else if (config == null || !LEVELS.get(type).contains(config)) {
            // For example, type COMPATIBILITY with config BACKWARD passes, while VALIDITY with
            // BACKWARD fails here, because BACKWARD is not one of VALIDITY's levels.
            throw RegistryException.badRequest("BadRequestException", "Invalid configuration '" + config + "' for rule " + type + ".");
        }
    }

    /** Checks and stores a rule a request names; a null artifact ID means a global rule. */
    public void createRule(String groupId, String artifactId, Rule rule) {
        // Passing nulls for a null rule makes checkRule throw a bad request before rule.type() is
        // dereferenced on the next line.
        checkRule(rule == null ? null : rule.type(), rule == null ? null : rule.config());
        storage.createRule(groupId, artifactId, rule.type(), rule.config());
    }

    public Rule getRule(String groupId, String artifactId, String type) {
        // Rule's components are (config, type), so the configuration goes first. Storage throws
        // when the artifact or the rule does not exist.
        return new Rule(storage.getRule(groupId, artifactId, type), type);
    }

    /** Checks and stores the configuration a request gives a rule. */
    public Rule updateRule(String groupId, String artifactId, String type, Rule rule) {
        // As in createRule, a null rule fails the check before rule.config() is read. The type
        // comes from the caller's argument, not from the body.
        checkRule(type, rule == null ? null : rule.config());
        storage.updateRule(groupId, artifactId, type, rule.config());
        return new Rule(rule.config(), type);
    }

    /**
     * Applies the rules in force for an artifact to new content. Earlier versions' contents come oldest first;
     * a null artifact ID applies the global rules only.
     */
    public void applyRules(String groupId, String artifactId, ArtifactType type, ContentHandle content,
            List<ContentHandle> earlier) {
        // VALIDITY runs before COMPATIBILITY, so content with broken syntax is reported as a
        // validity breach before any compatibility check parses it.
        for (String ruleType : List.of(VALIDITY, COMPATIBILITY)) {
            // Without an artifact ID, only the global rule is looked up. For example, an artifact
            // rule COMPATIBILITY=NONE over a global BACKWARD yields NONE and skips the check,
            // while an artifact with no COMPATIBILITY rule falls back to BACKWARD.
            String config = artifactId == null ? null : storage.getArtifactRuleConfig(groupId, artifactId, ruleType);
            if (config == null) {
                config = storage.getGlobalRuleConfig(ruleType);
            }
            if (config == null || config.equals("NONE")) {
                continue;
            }
            if (ruleType.equals(VALIDITY)) {
                try {
                    // FULL asks ArtifactTypeUtil for a full check and SYNTAX_ONLY for syntax
                    // alone. Any exception becomes a 409 violation that keeps the original as its
                    // cause.
                    ArtifactTypeUtil.validate(type, content, config.equals("FULL"));
                } catch (Exception e) {
                    throw new RuleViolationException("Syntax violation for " + type + " artifact: " + e.getMessage(), VALIDITY, e);
                }
            } else if (type == ArtifactType.AVRO && !earlier.isEmpty()) {
                // Compatibility is enforced only for AVRO, and only when there are earlier
                // contents. Other types, and an artifact's first version, pass unchecked.
                checkCompatibility(groupId + "/" + artifactId, config, content, earlier);
            }
        }
    }

    private static void checkCompatibility(String artifact, String level, ContentHandle content, List<ContentHandle> earlier) {
        Schema proposed;
        // A proposed schema that Avro cannot parse is reported as a COMPATIBILITY violation, not
        // as a server error.
        try {
            proposed = new Schema.Parser().parse(content.content());
        } catch (Exception e) {
            throw new RuleViolationException("Invalid AVRO schema: " + e.getMessage(), COMPATIBILITY, e);
        }
        // The earlier list is oldest first, so the non-transitive levels compare only with the
        // newest earlier version. With three earlier versions, BACKWARD checks subList(2, 3),
        // while BACKWARD_TRANSITIVE checks all three.
        List<ContentHandle> checked = level.endsWith("_TRANSITIVE") ? earlier : earlier.subList(earlier.size() - 1, earlier.size());
        for (ContentHandle previous : checked) {
            // A fresh Parser is used for each schema, because a Schema.Parser remembers the named
            // types it has parsed and rejects a second definition of the same name.
            Schema existing = new Schema.Parser().parse(previous.content());
            // checkReaderWriterCompatibility takes the reader first. Here the proposed schema must
            // read data written with the existing one, which every level not starting with FORWARD
            // requires (the BACKWARD and FULL levels).
            if (!level.startsWith("FORWARD")) {
                check(artifact, level, SchemaCompatibility.checkReaderWriterCompatibility(proposed, existing));
            }
            // The reverse direction, with the existing schema reading the proposed one, covers the
            // FORWARD and FULL levels. A FULL level therefore runs both checks against each schema
            // compared.
            if (!level.startsWith("BACKWARD")) {
                check(artifact, level, SchemaCompatibility.checkReaderWriterCompatibility(existing, proposed));
            }
        }
    }

    private static void check(String artifact, String level, SchemaCompatibility.SchemaPairCompatibility result) {
        // Only COMPATIBLE passes. The message lists Avro's incompatibilities and has no cause.
        if (result.getType() != SchemaCompatibilityType.COMPATIBLE) {
            throw new RuleViolationException("Incompatible artifact: " + artifact + " [AVRO], rule COMPATIBILITY (" + level
                    + "): " + result.getResult().getIncompatibilities(), COMPATIBILITY, null);
        }
    }
}
