package io.apicurio.registry.rules;

import io.apicurio.registry.rest.RegistryException;

/**
 * New content that breaks a rule: the rule's type tells which.
 */
public class RuleViolationException extends RegistryException {

    private final String ruleType;

    public RuleViolationException(String message, String ruleType, Throwable cause) {
        // 409 Conflict: the content clashes with a rule, so the same request cannot succeed as it
        // is.
        super(409, "RuleViolationException", message, cause);
        this.ruleType = ruleType;
    }

    public String getRuleType() {
        return ruleType;
    }
}
