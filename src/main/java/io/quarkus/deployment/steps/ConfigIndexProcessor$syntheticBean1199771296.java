/*
 * Builds the eleven dynamic configuration property definitions that the registry exposes. Each
 * definition carries a name, a default, a description, a UI label and a value type, and some also
 * list prerequisite settings. The list is handed to DynamicPropertiesInfoRecorder, and the result
 * is stored under proxykey111. One propertyDef variable and one requires variable are reassigned
 * for each entry, and each definition gets a new object before its setters run. Class.forName can
 * throw the checked ClassNotFoundException, which is why the whole body sits in a try block that
 * rethrows whatever is thrown unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class ConfigIndexProcessor$syntheticBean1199771296 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ConfigIndexProcessor.syntheticBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        try {
            apicurio.common.app.components.config.index.DynamicPropertiesInfoRecorder recorder = new apicurio.common.app.components.config.index.DynamicPropertiesInfoRecorder();
            // An initial capacity of 11 matches the eleven add calls below, so the list never has
            // to grow; adding a definition only costs a resize.
            java.util.List propertyList = new java.util.ArrayList(11);
            io.apicurio.common.apps.config.DynamicConfigPropertyDef propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            propertyDef.setName("registry.auth.anonymous-read-access.enabled");
            propertyDef.setDescription("When selected, requests from anonymous users (requests without any credentials) are granted read-only access.");
            propertyDef.setLabel("Anonymous read access");
            // The type is resolved by name through the current thread's context class loader, with
            // initialization. A class that cannot be found raises ClassNotFoundException, which
            // the catch block below rethrows.
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            // Each requires entry is a key=value string. This definition lists
            // registry.auth.enabled=true as its single prerequisite.
            String[] requires = new String[1];
            requires[0] = "registry.auth.enabled=true";
            propertyDef.setRequires(requires);
            propertyList.add(propertyDef);
            // A new object is needed here because the previous one is already in the list; calling
            // the setters on it again would overwrite that entry instead of adding another.
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            propertyDef.setName("registry.auth.authenticated-read-access.enabled");
            propertyDef.setDescription("When selected, requests from any authenticated user are granted at least read-only access.");
            propertyDef.setLabel("Authenticated read access");
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            // A fresh array of length 2 is allocated, so this definition's prerequisites stay
            // apart from the array given to the previous definition. It lists both auth enabled
            // and role-based authorization.
            requires = new String[2];
            requires[0] = "registry.auth.enabled=true";
            requires[1] = "registry.auth.role-based-authorization=true";
            propertyDef.setRequires(requires);
            propertyList.add(propertyDef);
            // Owner-only authorization has the same single prerequisite as anonymous read access,
            // registry.auth.enabled=true.
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            propertyDef.setName("registry.auth.owner-only-authorization");
            propertyDef.setDescription("When selected, Service Registry allows only the artifact owner (creator) to modify an artifact.");
            propertyDef.setLabel("Artifact owner-only authorization");
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            requires = new String[1];
            requires[0] = "registry.auth.enabled=true";
            propertyDef.setRequires(requires);
            propertyList.add(propertyDef);
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            propertyDef.setName("registry.auth.owner-only-authorization.limit-group-access");
            propertyDef.setDescription("When selected, Service Registry allows only the artifact group owner (creator) to modify an artifact group.");
            propertyDef.setLabel("Artifact group owner-only authorization");
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            // The second prerequisite points at registry.auth.owner-only-authorization, the
            // definition added just before. The group-level setting is therefore tied to the
            // artifact-level one as well as to auth being enabled.
            requires = new String[2];
            requires[0] = "registry.auth.enabled=true";
            requires[1] = "registry.auth.owner-only-authorization=true";
            propertyDef.setRequires(requires);
            propertyList.add(propertyDef);
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            // This definition and the three after it set no requires, so setRequires is never
            // called for them. The requires variable still holds the previous array, but nothing
            // reads it.
            propertyDef.setName("registry.ccompat.use-canonical-hash");
            propertyDef.setDescription("When selected, the Schema Registry compatibility API uses the canonical hash instead of the regular hash of the content.");
            propertyDef.setLabel("Canonical hash mode (compatibility API)");
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            propertyList.add(propertyDef);
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            propertyDef.setName("registry.ccompat.legacy-id-mode.enabled");
            propertyDef.setDescription("When selected, the Schema Registry compatibility API uses global ID instead of content ID for artifact identifiers.");
            propertyDef.setLabel("Legacy ID mode (compatibility API)");
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            propertyList.add(propertyDef);
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            // Defaults are always given as strings, even for numeric types. Here 1000 is paired
            // with the Integer type set below.
            propertyDef.setDefaultValue("1000");
            propertyDef.setName("registry.ccompat.max-subjects");
            propertyDef.setDescription("Determines the maximum number of Subjects that will be returned by the ccompat API (for the \'/subjects\' endpoint).");
            propertyDef.setLabel("Maximum number of Subjects returned (compatibility API)");
            propertyDef.setType(java.lang.Class.forName("java.lang.Integer", true, Thread.currentThread().getContextClassLoader()));
            propertyList.add(propertyDef);
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            // The default of 30 is paired with the Long type, and the description gives its unit
            // as seconds.
            propertyDef.setDefaultValue("30");
            propertyDef.setName("registry.download.href.ttl");
            propertyDef.setDescription("The number of seconds that a generated link to a .zip download file is active before expiring.");
            propertyDef.setLabel("Download link expiry");
            propertyDef.setType(java.lang.Class.forName("java.lang.Long", true, Thread.currentThread().getContextClassLoader()));
            propertyList.add(propertyDef);
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            // The readOnly key is camel-cased, unlike the hyphenated keys used elsewhere in this
            // list.
            propertyDef.setName("registry.ui.features.readOnly");
            propertyDef.setDescription("When selected, the Service Registry web console is set to read-only, preventing create, read, update, or delete operations.");
            propertyDef.setLabel("UI read-only mode");
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            propertyList.add(propertyDef);
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            // Unlike the registry.* entries, this key sits under the app.authn prefix, and its
            // prerequisite is app.authn.enabled=true.
            propertyDef.setName("app.authn.basic-auth-client-credentials.enabled");
            propertyDef.setDescription("When selected, users are permitted to authenticate using HTTP basic authentication (in addition to OAuth).");
            propertyDef.setLabel("HTTP basic authentication");
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            requires = new String[1];
            requires[0] = "app.authn.enabled=true";
            propertyDef.setRequires(requires);
            propertyList.add(propertyDef);
            propertyDef = new io.apicurio.common.apps.config.DynamicConfigPropertyDef();
            propertyDef.setDefaultValue("false");
            // This is the eleventh and last definition; it has no prerequisites.
            propertyDef.setName("registry.rest.artifact.deletion.enabled");
            propertyDef.setDescription("When selected, users are permitted to delete artifact versions.");
            propertyDef.setLabel("Delete artifact version");
            propertyDef.setType(java.lang.Class.forName("java.lang.Boolean", true, Thread.currentThread().getContextClassLoader()));
            propertyList.add(propertyDef);
            // The recorder receives the list only after all eleven definitions have been added and
            // fully populated.
            Object propertiesInfo = recorder.initializePropertiesInfo(propertyList);
            context.putValue("proxykey111", propertiesInfo);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves exactly as it was caught,
        // with no wrapping.
        throw (T) thrown;
    }

}
