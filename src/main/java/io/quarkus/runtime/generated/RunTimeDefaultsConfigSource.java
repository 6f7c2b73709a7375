package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.DefaultsConfigSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies a fixed table of default configuration values to the config system under the name
 * "RunTime Defaults" and a very low ordinal, so any other source that sets the same key overrides
 * it.
 */
public final class RunTimeDefaultsConfigSource extends DefaultsConfigSource {

   /**
    * Holds every default, keyed by full property name including any profile prefix. It is filled
    * once in the static initializer below and shared by every instance of this class.
    */
   static final Map<String, String> properties;

   static {
      // Each put mirrors the "Content of:" line above it. Nothing checks that the two agree, so
      // edit both together when a default changes.
      properties = new HashMap<>();

      // Content of: %dev.registry.enable.multitenancy=false
      properties.put("%dev.registry.enable.multitenancy", "false");
      // Content of: registry.ui.config.auth.keycloak.onLoad=login-required
      properties.put("registry.ui.config.auth.keycloak.onLoad", "login-required");
      // Content of: %prod.registry.metrics.PersistenceTimeoutReadinessCheck.counterResetWindowDurationSec=${READINESS_COUNTER_RESET:30}
      properties.put("%prod.registry.metrics.PersistenceTimeoutReadinessCheck.counterResetWindowDurationSec", "${READINESS_COUNTER_RESET:30}");
      // Content of: %dev.quarkus.datasource.db-kind=mssql
      properties.put("%dev.quarkus.datasource.db-kind", "mssql");
      // Content of: xdg.runtime.dir=/run/user/1001
      properties.put("xdg.runtime.dir", "/run/user/1001");
      // Content of: app.tenant.manager.auth.token.expiration.reduction.ms=${registry.tenant.manager.auth.token.expiration.reduction.ms}
      properties.put("app.tenant.manager.auth.token.expiration.reduction.ms", "${registry.tenant.manager.auth.token.expiration.reduction.ms}");
      // Content of: github.actor.id=12640103
      properties.put("github.actor.id", "12640103");
      // Content of: java.home[11]x64=/usr/lib/jvm/temurin-11-jdk-amd64
      properties.put("java.home[11]x64", "/usr/lib/jvm/temurin-11-jdk-amd64");
      // Content of: stats.ext=true
      properties.put("stats.ext", "true");
      // Content of: java.home[8]x64=/usr/lib/jvm/temurin-8-jdk-amd64
      properties.put("java.home[8]x64", "/usr/lib/jvm/temurin-8-jdk-amd64");
      // Content of: %test.registry.logconfigjob.every=1s
      properties.put("%test.registry.logconfigjob.every", "1s");
      // Content of: path=/opt/hostedtoolcache/Java_Temurin-Hotspot_jdk/17.0.10-7/x64/bin:/opt/hostedtoolcache/node/12.22.12/x64/bin:/snap/bin:/home/runner/.local/bin:/opt/pipx_bin:/home/runner/.cargo/bin:/home/runner/.config/composer/vendor/bin:/usr/local/.ghcup/bin:/home/runner/.dotnet/tools:/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:/usr/games:/usr/local/games:/snap/bin
      properties.put("path", "/opt/hostedtoolcache/Java_Temurin-Hotspot_jdk/17.0.10-7/x64/bin:/opt/hostedtoolcache/node/12.22.12/x64/bin:/snap/bin:/home/runner/.local/bin:/opt/pipx_bin:/home/runner/.cargo/bin:/home/runner/.config/composer/vendor/bin:/usr/local/.ghcup/bin:/home/runner/.dotnet/tools:/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:/usr/games:/usr/local/games:/snap/bin");
      // Content of: github.head.ref=
      properties.put("github.head.ref", "");
      // Content of: registry.multitenancy.reaper.period-seconds=10800
      properties.put("registry.multitenancy.reaper.period-seconds", "10800");
      // Content of: maven.cmd.line.args= deploy --batch-mode -Pprod -Psql -Pmssql -Pkafkasql -Prelease -DskipTests --settings /home/runner/.m2/settings.xml
      properties.put("maven.cmd.line.args", " deploy --batch-mode -Pprod -Psql -Pmssql -Pkafkasql -Prelease -DskipTests --settings /home/runner/.m2/settings.xml");
      // Content of: platform.quarkus.native.builder-image=mandrel
      properties.put("platform.quarkus.native.builder-image", "mandrel");
      // Content of: %test.quarkus.micrometer.enabled=true
      properties.put("%test.quarkus.micrometer.enabled", "true");
      // Content of: registry.ui.config.auth.oidc.redirect-url=${REGISTRY_OIDC_UI_REDIRECT_URL:http://localhost:8080}
      properties.put("registry.ui.config.auth.oidc.redirect-url", "${REGISTRY_OIDC_UI_REDIRECT_URL:http://localhost:8080}");
      // Content of: io.smallrye.health.delayChecksInitializations=true
      properties.put("io.smallrye.health.delayChecksInitializations", "true");
      // Content of: %test.quarkus.datasource.jdbc.max-size=20
      properties.put("%test.quarkus.datasource.jdbc.max-size", "20");
      // Content of: quarkus.log.filter."io.netty.resolver.dns.DnsServerAddressStreamProviders".if-starts-with=Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath
      properties.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
      // Content of: %=/usr/bin/mvn
      properties.put("%", "/usr/bin/mvn");
      // Content of: registry.limits.config.cache.check-period=30000
      properties.put("registry.limits.config.cache.check-period", "30000");
      // Content of: bootstrap.haskell.noninteractive=1
      properties.put("bootstrap.haskell.noninteractive", "1");
      // Content of: registry.download.href.ttl.dynamic.allow=${registry.config.dynamic.allow-all}
      properties.put("registry.download.href.ttl.dynamic.allow", "${registry.config.dynamic.allow-all}");
      // Content of: mp.openapi.scan.disable=true
      properties.put("mp.openapi.scan.disable", "true");
      // Content of: registry.multitenancy.types.subdomain.enabled=false
      properties.put("registry.multitenancy.types.subdomain.enabled", "false");
      // Content of: stats.d=false
      properties.put("stats.d", "false");
      // Content of: oldpwd=/home/runner/work/apicurio-registry/apicurio-registry/registry
      properties.put("oldpwd", "/home/runner/work/apicurio-registry/apicurio-registry/registry");
      // Content of: %test.quarkus.log.category."io.apicurio".level=${REGISTRY_LOG_LEVEL:INFO}
      properties.put("%test.quarkus.log.category.\"io.apicurio\".level", "${REGISTRY_LOG_LEVEL:INFO}");
      // Content of: goroot[1]21.x64=/opt/hostedtoolcache/go/1.21.8/x64
      properties.put("goroot[1]21.x64", "/opt/hostedtoolcache/go/1.21.8/x64");
      // Content of: registry.auth.basic-auth-client-credentials.cache-expiration=${CLIENT_CREDENTIALS_BASIC_CACHE_EXPIRATION:10}
      properties.put("registry.auth.basic-auth-client-credentials.cache-expiration", "${CLIENT_CREDENTIALS_BASIC_CACHE_EXPIRATION:10}");
      // Content of: registry.api.errors.include-stack-in-response=${REGISTRY_API_ERRORS_INCLUDE_STACKTRACE:false}
      properties.put("registry.api.errors.include-stack-in-response", "${REGISTRY_API_ERRORS_INCLUDE_STACKTRACE:false}");
      // Content of: registry.apis.v2.date-format=yyyy-MM-dd'T'HH:mm:ssZ
      properties.put("registry.apis.v2.date-format", "yyyy-MM-dd'T'HH:mm:ssZ");
      // Content of: registry.config.refresh.every=1m
      properties.put("registry.config.refresh.every", "1m");
      // Content of: registry.enable.multitenancy.standalone=false
      properties.put("registry.enable.multitenancy.standalone", "false");
      // Content of: %dev.quarkus.log.category."io.apicurio".level=${REGISTRY_LOG_LEVEL:DEBUG}
      properties.put("%dev.quarkus.log.category.\"io.apicurio\".level", "${REGISTRY_LOG_LEVEL:DEBUG}");
      // Content of: %prod.quarkus.datasource.jdbc.enable-metrics=true
      properties.put("%prod.quarkus.datasource.jdbc.enable-metrics", "true");
      // Content of: pipx.bin.dir=/opt/pipx_bin
      properties.put("pipx.bin.dir", "/opt/pipx_bin");
      // Content of: app.authn.basic-auth-client-credentials.enabled=${registry.auth.basic-auth-client-credentials.enabled}
      properties.put("app.authn.basic-auth-client-credentials.enabled", "${registry.auth.basic-auth-client-credentials.enabled}");
      // Content of: registry.auth.admin-override.type=${REGISTRY_AUTH_ADMIN_OVERRIDE_TYPE:role}
      properties.put("registry.auth.admin-override.type", "${REGISTRY_AUTH_ADMIN_OVERRIDE_TYPE:role}");
      // Content of: registry.multitenancy.types.context-path.base-path=t
      properties.put("registry.multitenancy.types.context-path.base-path", "t");
      // Content of: ci=true
      properties.put("ci", "true");
      // Content of: runner.user=runner
      properties.put("runner.user", "runner");
      // Content of: registry.rest.artifact.deletion.enabled.dynamic.allow=${registry.config.dynamic.allow-all}
      properties.put("registry.rest.artifact.deletion.enabled.dynamic.allow", "${registry.config.dynamic.allow-all}");
      // Content of: %prod.registry.metrics.ResponseTimeoutReadinessCheck.counterResetWindowDurationSec=${READINESS_COUNTER_RESET:30}
      properties.put("%prod.registry.metrics.ResponseTimeoutReadinessCheck.counterResetWindowDurationSec", "${READINESS_COUNTER_RESET:30}");
      // Content of: quarkus.profile=prod
      properties.put("quarkus.profile", "prod");
      // Content of: %prod.registry.ui.config.apiUrl=${REGISTRY_UI_CONFIG_APIURL:_}
      properties.put("%prod.registry.ui.config.apiUrl", "${REGISTRY_UI_CONFIG_APIURL:_}");
      // Content of: registry.auth.roles.admin=${REGISTRY_AUTH_ROLES_ADMIN:sr-admin}
      properties.put("registry.auth.roles.admin", "${REGISTRY_AUTH_ROLES_ADMIN:sr-admin}");
      // Content of: registry.ui.config.auth.keycloak.url=${registry.keycloak.url}
      properties.put("registry.ui.config.auth.keycloak.url", "${registry.keycloak.url}");
      // Content of: %dev.quarkus.datasource.metrics.enabled=true
      properties.put("%dev.quarkus.datasource.metrics.enabled", "true");
      // Content of: runner.temp=/home/runner/work/_temp
      properties.put("runner.temp", "/home/runner/work/_temp");
      // Content of: github.path=/home/runner/work/_temp/_runner_file_commands/add_path_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9
      properties.put("github.path", "/home/runner/work/_temp/_runner_file_commands/add_path_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9");
      // Content of: quarkus.log.console.darken=0
      properties.put("quarkus.log.console.darken", "0");
      // Content of: %prod.registry.metrics.PersistenceExceptionLivenessCheck.counterResetWindowDurationSec=${LIVENESS_COUNTER_RESET:30}
      properties.put("%prod.registry.metrics.PersistenceExceptionLivenessCheck.counterResetWindowDurationSec", "${LIVENESS_COUNTER_RESET:30}");
      // Content of: %prod.quarkus.datasource.jdbc.min-size=20
      properties.put("%prod.quarkus.datasource.jdbc.min-size", "20");
      // Content of: registry.auth.anonymous-read-access.enabled=${REGISTRY_AUTH_ANONYMOUS_READS_ENABLED:${registry-legacy.auth.anonymous-read-access.enabled}}
      properties.put("registry.auth.anonymous-read-access.enabled", "${REGISTRY_AUTH_ANONYMOUS_READS_ENABLED:${registry-legacy.auth.anonymous-read-access.enabled}}");
      // Content of: app.enable.multitenancy=${registry.enable.multitenancy}
      properties.put("app.enable.multitenancy", "${registry.enable.multitenancy}");
      // Content of: registry.rest.artifact.download.skipSSLValidation=false
      properties.put("registry.rest.artifact.download.skipSSLValidation", "false");
      // Content of: %test.registry.ui.config.uiContextPath=${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}
      properties.put("%test.registry.ui.config.uiContextPath", "${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}");
      // Content of: registry.tenant.manager.auth.url.configured=${TENANT_MANAGER_TOKEN_ENDPOINT:${registry.tenant.manager.auth.url}/realms/${registry.tenant.manager.auth.realm}/protocol/openid-connect/token}
      properties.put("registry.tenant.manager.auth.url.configured", "${TENANT_MANAGER_TOKEN_ENDPOINT:${registry.tenant.manager.auth.url}/realms/${registry.tenant.manager.auth.realm}/protocol/openid-connect/token}");
      // Content of: %test.registry.events.kafka.config.bootstrap.servers=${bootstrap.servers:localhost:9092}
      properties.put("%test.registry.events.kafka.config.bootstrap.servers", "${bootstrap.servers:localhost:9092}");
      // Content of: app.tenant.manager.url=${registry.tenant.manager.url}
      properties.put("app.tenant.manager.url", "${registry.tenant.manager.url}");
      // Content of: app.multitenancy.reaper.period-seconds=${registry.multitenancy.reaper.period-seconds}
      properties.put("app.multitenancy.reaper.period-seconds", "${registry.multitenancy.reaper.period-seconds}");
      // Content of: nvm.dir=/home/runner/.nvm
      properties.put("nvm.dir", "/home/runner/.nvm");
      // Content of: %dev.registry.ui.config.uiContextPath=${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}
      properties.put("%dev.registry.ui.config.uiContextPath", "${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}");
      // Content of: registry.multitenancy.types.subdomain.pattern=(w[wd-]*).localhost.local
      properties.put("registry.multitenancy.types.subdomain.pattern", "(w[wd-]*).localhost.local");
      // Content of: registry.tenant.manager.ssl.ca.path=
      properties.put("registry.tenant.manager.ssl.ca.path", "");
      // Content of: stats.ue=true
      properties.put("stats.ue", "true");
      // Content of: github.base.ref=
      properties.put("github.base.ref", "");
      // Content of: registry.date=2024-03-20 12:49:00
      properties.put("registry.date", "2024-03-20 12:49:00");
      // Content of: app.tenants.context.cache.check-period=${registry.tenants.context.cache.check-period}
      properties.put("app.tenants.context.cache.check-period", "${registry.tenants.context.cache.check-period}");
      // Content of: %dev.quarkus.datasource.jdbc.enable-metrics=true
      properties.put("%dev.quarkus.datasource.jdbc.enable-metrics", "true");
      // Content of: %test.registry.multitenancy.reaper.every=3s
      properties.put("%test.registry.multitenancy.reaper.every", "3s");
      // Content of: github.state=/home/runner/work/_temp/_runner_file_commands/save_state_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9
      properties.put("github.state", "/home/runner/work/_temp/_runner_file_commands/save_state_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9");
      // Content of: quarkus.log.console.format=%d{YYYY-MM-dd HH:mm:ss} %p <%X{tenantId}> [%C] (%t) %m%n
      properties.put("quarkus.log.console.format", "%d{YYYY-MM-dd HH:mm:ss} %p <%X{tenantId}> [%C] (%t) %m%n");
      // Content of: github.workflow=Release Workflow
      properties.put("github.workflow", "Release Workflow");
      // Content of: github.ref.type=branch
      properties.put("github.ref.type", "branch");
      // Content of: github.step.summary=/home/runner/work/_temp/_runner_file_commands/step_summary_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9
      properties.put("github.step.summary", "/home/runner/work/_temp/_runner_file_commands/step_summary_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9");
      // Content of: goroot[1]20.x64=/opt/hostedtoolcache/go/1.20.14/x64
      properties.put("goroot[1]20.x64", "/opt/hostedtoolcache/go/1.20.14/x64");
      // Content of: geckowebdriver=/usr/local/share/gecko_driver
      properties.put("geckowebdriver", "/usr/local/share/gecko_driver");
      // Content of: %prod.quarkus.micrometer.enabled=true
      properties.put("%prod.quarkus.micrometer.enabled", "true");
      // Content of: smallrye.faulttolerance.mp-compatibility=false
      properties.put("smallrye.faulttolerance.mp-compatibility", "false");
      // Content of: registry.organization-id.claim-name=${ORGANIZATION_ID_CLAIM:rh-org-id,org_id}
      properties.put("registry.organization-id.claim-name", "${ORGANIZATION_ID_CLAIM:rh-org-id,org_id}");
      // Content of: %prod.registry.metrics.ResponseTimeoutReadinessCheck.timeoutSec=${READINESS_TIMEOUT:20}
      properties.put("%prod.registry.metrics.ResponseTimeoutReadinessCheck.timeoutSec", "${READINESS_TIMEOUT:20}");
      // Content of: invocation.id=49fd981259dd4c35a6abd6a37e4e6fad
      properties.put("invocation.id", "49fd981259dd4c35a6abd6a37e4e6fad");
      // Content of: registry.auth.role-based-authorization=${REGISTRY_AUTH_RBAC_ENABLED:${registry-legacy.auth.role-based-authorization}}
      properties.put("registry.auth.role-based-authorization", "${REGISTRY_AUTH_RBAC_ENABLED:${registry-legacy.auth.role-based-authorization}}");
      // Content of: github.run.number=94
      properties.put("github.run.number", "94");
      // Content of: %dev.quarkus.datasource.jdbc.url=${REGISTRY_DATASOURCE_URL:jdbc:sqlserver://mssql;}
      properties.put("%dev.quarkus.datasource.jdbc.url", "${REGISTRY_DATASOURCE_URL:jdbc:sqlserver://mssql;}");
      // Content of: conda=/usr/share/miniconda
      properties.put("conda", "/usr/share/miniconda");
      // Content of: registry.ui.config.auth.type=${REGISTRY_UI_AUTH_TYPE:none}
      properties.put("registry.ui.config.auth.type", "${REGISTRY_UI_AUTH_TYPE:none}");
      // Content of: quarkus.log.category."io.vertx.core.impl.ContextImpl".level=ERROR
      properties.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
      // Content of: app.name=${registry.id}
      properties.put("app.name", "${registry.id}");
      // Content of: quarkus.log.filter."io.netty.resolver.dns.DnsServerAddressStreamProviders".target-level=WARN
      properties.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
      // Content of: quarkus.http.cors.origins=${CORS_ALLOWED_ORIGINS:http://localhost:8080}
      properties.put("quarkus.http.cors.origins", "${CORS_ALLOWED_ORIGINS:http://localhost:8080}");
      // Content of: %prod.quarkus.package.type=legacy-jar
      properties.put("%prod.quarkus.package.type", "legacy-jar");
      // Content of: app.tenant.manager.auth.enabled=${registry.tenant.manager.auth.enabled}
      properties.put("app.tenant.manager.auth.enabled", "${registry.tenant.manager.auth.enabled}");
      // Content of: registry.auth.admin-override.from=${REGISTRY_AUTH_ADMIN_OVERRIDE_FROM:token}
      properties.put("registry.auth.admin-override.from", "${REGISTRY_AUTH_ADMIN_OVERRIDE_FROM:token}");
      // Content of: gradle.home=/usr/share/gradle-8.6
      properties.put("gradle.home", "/usr/share/gradle-8.6");
      // Content of: ghcup.install.base.prefix=/usr/local
      properties.put("ghcup.install.base.prefix", "/usr/local");
      // Content of: home=/home/runner
      properties.put("home", "/home/runner");
      // Content of: %prod.registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold=${READINESS_ERROR_THRESHOLD:5}
      properties.put("%prod.registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold", "${READINESS_ERROR_THRESHOLD:5}");
      // Content of: %test.registry.metrics.ResponseErrorLivenessCheck.errorThreshold=10000
      properties.put("%test.registry.metrics.ResponseErrorLivenessCheck.errorThreshold", "10000");
      // Content of: %prod.registry.multitenancy.reaper.every=60s
      properties.put("%prod.registry.multitenancy.reaper.every", "60s");
      // Content of: %prod.quarkus.micrometer.binder.http-client.enabled=false
      properties.put("%prod.quarkus.micrometer.binder.http-client.enabled", "false");
      // Content of: app.multitenancy.types.subdomain.location=${registry.multitenancy.types.subdomain.location}
      properties.put("app.multitenancy.types.subdomain.location", "${registry.multitenancy.types.subdomain.location}");
      // Content of: registry.rest.artifact.deletion.enabled=false
      properties.put("registry.rest.artifact.deletion.enabled", "false");
      // Content of: is.pre.release=false
      properties.put("is.pre.release", "false");
      // Content of: %test.registry.ui.features.readOnly=${REGISTRY_UI_FEATURES_READONLY:false}
      properties.put("%test.registry.ui.features.readOnly", "${REGISTRY_UI_FEATURES_READONLY:false}");
      // Content of: %test.quarkus.datasource.db-kind=h2
      properties.put("%test.quarkus.datasource.db-kind", "h2");
      // Content of: registry.ui.features.settings=true
      properties.put("registry.ui.features.settings", "true");
      // Content of: %prod.app.multitenancy.reaper.every=${registry.multitenancy.reaper.every}
      properties.put("%prod.app.multitenancy.reaper.every", "${registry.multitenancy.reaper.every}");
      // Content of: azure.extension.dir=/opt/az/azcliextensions
      properties.put("azure.extension.dir", "/opt/az/azcliextensions");
      // Content of: quarkus.log.filter."io.netty.resolver.HostsFileParser".if-starts-with=Failed to load and parse hosts file
      properties.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
      // Content of: %dev.quarkus.micrometer.enabled=true
      properties.put("%dev.quarkus.micrometer.enabled", "true");
      // Content of: registry-legacy.auth.enabled=${AUTH_ENABLED:false}
      properties.put("registry-legacy.auth.enabled", "${AUTH_ENABLED:false}");
      // Content of: %test.app.multitenancy.reaper.every=${registry.multitenancy.reaper.every}
      properties.put("%test.app.multitenancy.reaper.every", "${registry.multitenancy.reaper.every}");
      // Content of: runner.name=GitHub Actions 15
      properties.put("runner.name", "GitHub Actions 15");
      // Content of: %prod.registry.events.kafka.config.retries=3
      properties.put("%prod.registry.events.kafka.config.retries", "3");
      // Content of: app.authn.audit.log.prefix=registry.audit
      properties.put("app.authn.audit.log.prefix", "registry.audit");
      // Content of: app.tenants.context.cache.max-size=${registry.tenants.context.cache.max-size}
      properties.put("app.tenants.context.cache.max-size", "${registry.tenants.context.cache.max-size}");
      // Content of: github.ref.name=2.5.x
      properties.put("github.ref.name", "2.5.x");
      // Content of: %prod.registry.events.ksink=${K_SINK:}
      properties.put("%prod.registry.events.ksink", "${K_SINK:}");
      // Content of: app.authn.basic-auth-client-credentials.cache-expiration=${registry.auth.basic-auth-client-credentials.cache-expiration}
      properties.put("app.authn.basic-auth-client-credentials.cache-expiration", "${registry.auth.basic-auth-client-credentials.cache-expiration}");
      // Content of: %prod.registry.events.kafka.config.acks=all
      properties.put("%prod.registry.events.kafka.config.acks", "all");
      // Content of: github.workspace=/home/runner/work/apicurio-registry/apicurio-registry
      properties.put("github.workspace", "/home/runner/work/apicurio-registry/apicurio-registry");
      // Content of: %dev.registry.ui.config.apiUrl=${REGISTRY_UI_CONFIG_APIURL:_}
      properties.put("%dev.registry.ui.config.apiUrl", "${REGISTRY_UI_CONFIG_APIURL:_}");
      // Content of: %prod.registry.ui.config.uiContextPath=${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}
      properties.put("%prod.registry.ui.config.uiContextPath", "${REGISTRY_UI_CONFIG_UI_CONTEXT_PATH:/ui/}");
      // Content of: %prod.registry.liveness.errors.ignored=${LIVENESS_ERRORS_IGNORED:}
      properties.put("%prod.registry.liveness.errors.ignored", "${LIVENESS_ERRORS_IGNORED:}");
      // Content of: %dev.quarkus.package.type=legacy-jar
      properties.put("%dev.quarkus.package.type", "legacy-jar");
      // Content of: github.actor=example-actor
      properties.put("github.actor", "example-actor");
      // Content of: registry.ui.config.auth.keycloak.realm=${registry.keycloak.realm}
      properties.put("registry.ui.config.auth.keycloak.realm", "${registry.keycloak.realm}");
      // Content of: %prod.registry.metrics.ResponseErrorLivenessCheck.statusResetWindowDurationSec=${LIVENESS_STATUS_RESET:60}
      properties.put("%prod.registry.metrics.ResponseErrorLivenessCheck.statusResetWindowDurationSec", "${LIVENESS_STATUS_RESET:60}");
      // Content of: registry.config.dynamic.allow-all=${REGISTRY_ALLOW_DYNAMIC_CONFIG:true}
      properties.put("registry.config.dynamic.allow-all", "${REGISTRY_ALLOW_DYNAMIC_CONFIG:true}");
      // Content of: %dev.registry.multitenancy.reaper.every=3s
      properties.put("%dev.registry.multitenancy.reaper.every", "3s");
      // Content of: journal.stream=8:24377
      properties.put("journal.stream", "8:24377");
      // Content of: app.tenant.manager.auth.client-secret=${registry.tenant.manager.auth.client-secret}
      properties.put("app.tenant.manager.auth.client-secret", "${registry.tenant.manager.auth.client-secret}");
      // Content of: %test.registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold=10000
      properties.put("%test.registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold", "10000");
      // Content of: registry-legacy.auth.anonymous-read-access.enabled=${ANONYMOUS_READ_ACCESS_ENABLED:false}
      properties.put("registry-legacy.auth.anonymous-read-access.enabled", "${ANONYMOUS_READ_ACCESS_ENABLED:false}");
      // Content of: dotnet.multilevel.lookup=0
      properties.put("dotnet.multilevel.lookup", "0");
      // Content of: registry.tenants.context.cache.max-size=${REGISTRY_TENANTS_CONTEXT_CACHE_MAX_SIZE:1000}
      properties.put("registry.tenants.context.cache.max-size", "${REGISTRY_TENANTS_CONTEXT_CACHE_MAX_SIZE:1000}");
      // Content of: quarkus.log.filter."org.xnio".if-starts-with=XNIO version
      properties.put("quarkus.log.filter.\"org.xnio\".if-starts-with", "XNIO version");
      // Content of: registry.multitenancy.types.subdomain.header-name=Host
      properties.put("registry.multitenancy.types.subdomain.header-name", "Host");
      // Content of: %test.quarkus.datasource.jdbc.initial-size=20
      properties.put("%test.quarkus.datasource.jdbc.initial-size", "20");
      // Content of: github.job=release
      properties.put("github.job", "release");
      // Content of: %prod.registry.sql.init=true
      properties.put("%prod.registry.sql.init", "true");
      // Content of: registry.ui.config.auth.oidc.client-id=${REGISTRY_OIDC_UI_CLIENT_ID:default_client}
      properties.put("registry.ui.config.auth.oidc.client-id", "${REGISTRY_OIDC_UI_CLIENT_ID:default_client}");
      // Content of: pipx.home=/opt/pipx
      properties.put("pipx.home", "/opt/pipx");
      // Content of: app.authn.basic-auth-client-credentials.enabled.dynamic.allow=${registry.config.dynamic.allow-all}
      properties.put("app.authn.basic-auth-client-credentials.enabled.dynamic.allow", "${registry.config.dynamic.allow-all}");
      // Content of: registry.tenant.manager.url=${TENANT_MANAGER_URL:http://localhost:8585}
      properties.put("registry.tenant.manager.url", "${TENANT_MANAGER_URL:http://localhost:8585}");
      // Content of: %test.registry.events.kafka.config.acks=all
      properties.put("%test.registry.events.kafka.config.acks", "all");
      // Content of: registry.auth.role-source=${REGISTRY_AUTH_ROLE_SOURCE:${registry-legacy.auth.role-source}}
      properties.put("registry.auth.role-source", "${REGISTRY_AUTH_ROLE_SOURCE:${registry-legacy.auth.role-source}}");
      // Content of: registry.storage.metrics.cache.max-size=${REGISTRY_STORAGE_METRICS_CACHE_MAX_SIZE:1000}
      properties.put("registry.storage.metrics.cache.max-size", "${REGISTRY_STORAGE_METRICS_CACHE_MAX_SIZE:1000}");
      // Content of: registry.enable.sentry=${ENABLE_SENTRY:false}
      properties.put("registry.enable.sentry", "${ENABLE_SENTRY:false}");
      // Content of: android.sdk.root=/usr/local/lib/android/sdk
      properties.put("android.sdk.root", "/usr/local/lib/android/sdk");
      // Content of: %dev.registry.events.kafka.config.bootstrap.servers=${bootstrap.servers:localhost:9092}
      properties.put("%dev.registry.events.kafka.config.bootstrap.servers", "${bootstrap.servers:localhost:9092}");
      // Content of: homebrew.cleanup.periodic.full.days=3650
      properties.put("homebrew.cleanup.periodic.full.days", "3650");
      // Content of: %prod.quarkus.datasource.password=${REGISTRY_DATASOURCE_PASSWORD:sa}
      properties.put("%prod.quarkus.datasource.password", "${REGISTRY_DATASOURCE_PASSWORD:sa}");
      // Content of: app.enable.sentry=${registry.enable.sentry}
      properties.put("app.enable.sentry", "${registry.enable.sentry}");
      // Content of: github.action.repository=
      properties.put("github.action.repository", "");
      // Content of: registry.auth.roles.developer=${REGISTRY_AUTH_ROLES_DEVELOPER:sr-developer}
      properties.put("registry.auth.roles.developer", "${REGISTRY_AUTH_ROLES_DEVELOPER:sr-developer}");
      // Content of: debian.frontend=noninteractive
      properties.put("debian.frontend", "noninteractive");
      // Content of: %test.quarkus.micrometer.binder.http-client.enabled=false
      properties.put("%test.quarkus.micrometer.binder.http-client.enabled", "false");
      // Content of: accept.eula=Y
      properties.put("accept.eula", "Y");
      // Content of: quarkus.http.access-log.pattern="apicurio-registry.access method="%{METHOD}" path="%{REQUEST_URL}" response_code="%{RESPONSE_CODE}" response_time="%{RESPONSE_TIME}" remote_ip="%{REMOTE_IP}" remote_user="%{REMOTE_USER}" user_agent="%{i,User-Agent}""
      properties.put("quarkus.http.access-log.pattern", "\"apicurio-registry.access method=\"%{METHOD}\" path=\"%{REQUEST_URL}\" response_code=\"%{RESPONSE_CODE}\" response_time=\"%{RESPONSE_TIME}\" remote_ip=\"%{REMOTE_IP}\" remote_user=\"%{REMOTE_USER}\" user_agent=\"%{i,User-Agent}\"\"");
      // Content of: mp.openapi.servers=/api
      properties.put("mp.openapi.servers", "/api");
      // Content of: %dev.quarkus.micrometer.binder.http-client.enabled=false
      properties.put("%dev.quarkus.micrometer.binder.http-client.enabled", "false");
      // Content of: %prod.registry.events.kafka.config.bootstrap.servers=${KAFKA_BOOTSTRAP_SERVERS:}
      properties.put("%prod.registry.events.kafka.config.bootstrap.servers", "${KAFKA_BOOTSTRAP_SERVERS:}");
      // Content of: stats.rdcl=true
      properties.put("stats.rdcl", "true");
      // Content of: github.output=/home/runner/work/_temp/_runner_file_commands/set_output_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9
      properties.put("github.output", "/home/runner/work/_temp/_runner_file_commands/set_output_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9");
      // Content of: quarkus.http.access-log.exclude-pattern=/health/.*
      properties.put("quarkus.http.access-log.exclude-pattern", "/health/.*");
      // Content of: registry-legacy.auth.role-source=${ROLE_BASED_AUTHZ_SOURCE:token}
      properties.put("registry-legacy.auth.role-source", "${ROLE_BASED_AUTHZ_SOURCE:token}");
      // Content of: registry.url.override.host=${REGISTRY_URL_OVERRIDE_HOST}
      properties.put("registry.url.override.host", "${REGISTRY_URL_OVERRIDE_HOST}");
      // Content of: %prod.quarkus.log.level=${LOG_LEVEL:INFO}
      properties.put("%prod.quarkus.log.level", "${LOG_LEVEL:INFO}");
      // Content of: %test.quarkus.log.level=${LOG_LEVEL:WARN}
      properties.put("%test.quarkus.log.level", "${LOG_LEVEL:WARN}");
      // Content of: runner.tracking.id=github_5f9bd6aa-bbb4-4886-81b2-14800b16d4ad
      properties.put("runner.tracking.id", "github_5f9bd6aa-bbb4-4886-81b2-14800b16d4ad");
      // Content of: registry.description=High performance, runtime registry for schemas and API designs.
      properties.put("registry.description", "High performance, runtime registry for schemas and API designs.");
      // Content of: runner.os=Linux
      properties.put("runner.os", "Linux");
      // Content of: registry-legacy.auth.owner-only-authorization=${OWNER_ONLY_AUTHZ_ENABLED:false}
      properties.put("registry-legacy.auth.owner-only-authorization", "${OWNER_ONLY_AUTHZ_ENABLED:false}");
      // Content of: registry.tenant.manager.auth.token.expiration.reduction.ms=${TENANT_MANAGER_AUTH_TOKEN_EXP_REDUCTION_MS:}
      properties.put("registry.tenant.manager.auth.token.expiration.reduction.ms", "${TENANT_MANAGER_AUTH_TOKEN_EXP_REDUCTION_MS:}");
      // Content of: app.date=${registry.date}
      properties.put("app.date", "${registry.date}");
      // Content of: %test.registry.metrics.ResponseErrorLivenessCheck.disableLogging=true
      properties.put("%test.registry.metrics.ResponseErrorLivenessCheck.disableLogging", "true");
      // Content of: %dev.quarkus.datasource.jdbc.max-size=100
      properties.put("%dev.quarkus.datasource.jdbc.max-size", "100");
      // Content of: registry.auth.owner-only-authorization.dynamic.allow=${registry.config.dynamic.allow-all}
      properties.put("registry.auth.owner-only-authorization.dynamic.allow", "${registry.config.dynamic.allow-all}");
      // Content of: github.repository=Apicurio/apicurio-registry
      properties.put("github.repository", "Apicurio/apicurio-registry");
      // Content of: stats.extp=https://provjobdsettingscdn.blob.core.windows.net/settings/provjobdsettings-0.5.154/provjobd.data
      properties.put("stats.extp", "https://provjobdsettingscdn.blob.core.windows.net/settings/provjobdsettings-0.5.154/provjobd.data");
      // Content of: %dev.app.multitenancy.reaper.every=${registry.multitenancy.reaper.every}
      properties.put("%dev.app.multitenancy.reaper.every", "${registry.multitenancy.reaper.every}");
      // Content of: %test.registry.logconfigjob.delayed=1s
      properties.put("%test.registry.logconfigjob.delayed", "1s");
      // Content of: github.run.id=8359102076
      properties.put("github.run.id", "8359102076");
      // Content of: github.run.attempt=1
      properties.put("github.run.attempt", "1");
      // Content of: %dev.quarkus.http.port=${HTTP_PORT:8080}
      properties.put("%dev.quarkus.http.port", "${HTTP_PORT:8080}");
      // Content of: app.multitenancy.tenant.token-claim.names=${registry.organization-id.claim-name}
      properties.put("app.multitenancy.tenant.token-claim.names", "${registry.organization-id.claim-name}");
      // Content of: %prod.quarkus.micrometer.binder.http-server.enabled=false
      properties.put("%prod.quarkus.micrometer.binder.http-server.enabled", "false");
      // Content of: java.home[17]x64=/opt/hostedtoolcache/Java_Temurin-Hotspot_jdk/17.0.10-7/x64
      properties.put("java.home[17]x64", "/opt/hostedtoolcache/Java_Temurin-Hotspot_jdk/17.0.10-7/x64");
      // Content of: goroot[1]22.x64=/opt/hostedtoolcache/go/1.22.1/x64
      properties.put("goroot[1]22.x64", "/opt/hostedtoolcache/go/1.22.1/x64");
      // Content of: lang=C.UTF-8
      properties.put("lang", "C.UTF-8");
      // Content of: powershell.distribution.channel=GitHub-Actions-ubuntu20
      properties.put("powershell.distribution.channel", "GitHub-Actions-ubuntu20");
      // Content of: %dev.quarkus.datasource.password=${REGISTRY_DATASOURCE_PASSWORD:sa}
      properties.put("%dev.quarkus.datasource.password", "${REGISTRY_DATASOURCE_PASSWORD:sa}");
      // Content of: %prod.registry.logconfigjob.delayed=15s
      properties.put("%prod.registry.logconfigjob.delayed", "15s");
      // Content of: %prod.quarkus.datasource.metrics.enabled=true
      properties.put("%prod.quarkus.datasource.metrics.enabled", "true");
      // Content of: github.server.url=https://github.com
      properties.put("github.server.url", "https://github.com");
      // Content of: xdg.config.home=/home/runner/.config
      properties.put("xdg.config.home", "/home/runner/.config");
      // Content of: quarkus.log.filter."io.netty.util.internal.PlatformDependent0".target-level=TRACE
      properties.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
      // Content of: quarkus.log.filter."org.xnio.nio".if-starts-with=XNIO NIO Implementation Version
      properties.put("quarkus.log.filter.\"org.xnio.nio\".if-starts-with", "XNIO NIO Implementation Version");
      // Content of: %prod.registry.events.kafka.config.enable.idempotence=true
      properties.put("%prod.registry.events.kafka.config.enable.idempotence", "true");
      // Content of: %prod.registry.metrics.PersistenceTimeoutReadinessCheck.timeoutSec=${READINESS_TIMEOUT:10}
      properties.put("%prod.registry.metrics.PersistenceTimeoutReadinessCheck.timeoutSec", "${READINESS_TIMEOUT:10}");
      // Content of: %prod.registry.metrics.ResponseTimeoutReadinessCheck.statusResetWindowDurationSec=${READINESS_STATUS_RESET:60}
      properties.put("%prod.registry.metrics.ResponseTimeoutReadinessCheck.statusResetWindowDurationSec", "${READINESS_STATUS_RESET:60}");
      // Content of: lein.home=/usr/local/lib/lein
      properties.put("lein.home", "/usr/local/lib/lein");
      // Content of: registry.auth.tenant-owner-is-admin.enabled=${REGISTRY_AUTH_TENANT_OWNER_IS_ADMIN:true}
      properties.put("registry.auth.tenant-owner-is-admin.enabled", "${REGISTRY_AUTH_TENANT_OWNER_IS_ADMIN:true}");
      // Content of: registry.downloads.reaper.every=60s
      properties.put("registry.downloads.reaper.every", "60s");
      // Content of: registry.id=apicurio-registry
      properties.put("registry.id", "apicurio-registry");
      // Content of: %prod.registry.metrics.PersistenceTimeoutReadinessCheck.statusResetWindowDurationSec=${READINESS_STATUS_RESET:60}
      properties.put("%prod.registry.metrics.PersistenceTimeoutReadinessCheck.statusResetWindowDurationSec", "${READINESS_STATUS_RESET:60}");
      // Content of: app.tenant.manager.ssl.ca.path=${registry.tenant.manager.ssl.ca.path}
      properties.put("app.tenant.manager.ssl.ca.path", "${registry.tenant.manager.ssl.ca.path}");
      // Content of: registry.multitenancy.authorization.enabled=true
      properties.put("registry.multitenancy.authorization.enabled", "true");
      // Content of: android.ndk.root=/usr/local/lib/android/sdk/ndk/25.2.9519653
      properties.put("android.ndk.root", "/usr/local/lib/android/sdk/ndk/25.2.9519653");
      // Content of: registry.auth.anonymous-read-access.enabled.dynamic.allow=${registry.config.dynamic.allow-all}
      properties.put("registry.auth.anonymous-read-access.enabled.dynamic.allow", "${registry.config.dynamic.allow-all}");
      // Content of: app.multitenancy.types.subdomain.pattern=${registry.multitenancy.types.subdomain.pattern}
      properties.put("app.multitenancy.types.subdomain.pattern", "${registry.multitenancy.types.subdomain.pattern}");
      // Content of: registry.tenant.manager.auth.client-secret=${TENANT_MANAGER_CLIENT_SECRET:default_secret}
      properties.put("registry.tenant.manager.auth.client-secret", "${TENANT_MANAGER_CLIENT_SECRET:default_secret}");
      // Content of: android.ndk.home=/usr/local/lib/android/sdk/ndk/25.2.9519653
      properties.put("android.ndk.home", "/usr/local/lib/android/sdk/ndk/25.2.9519653");
      // Content of: %prod.registry.logconfigjob.every=30s
      properties.put("%prod.registry.logconfigjob.every", "30s");
      // Content of: actions.runner.action.archive.cache=/opt/actionarchivecache
      properties.put("actions.runner.action.archive.cache", "/opt/actionarchivecache");
      // Content of: %test.registry.metrics.PersistenceExceptionLivenessCheck.disableLogging=true
      properties.put("%test.registry.metrics.PersistenceExceptionLivenessCheck.disableLogging", "true");
      // Content of: quarkus.log.filter."io.vertx.core.impl.ContextImpl".if-starts-with=You have disabled TCCL checks
      properties.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
      // Content of: registry.multitenancy.types.context-path.enabled=true
      properties.put("registry.multitenancy.types.context-path.enabled", "true");
      // Content of: registry.tenant.manager.auth.enabled=${TENANT_MANAGER_AUTH_ENABLED:${registry.auth.enabled}}
      properties.put("registry.tenant.manager.auth.enabled", "${TENANT_MANAGER_AUTH_ENABLED:${registry.auth.enabled}}");
      // Content of: %dev.registry.logconfigjob.delayed=1s
      properties.put("%dev.registry.logconfigjob.delayed", "1s");
      // Content of: registry.auth.authenticated-read-access.enabled=${REGISTRY_AUTH_AUTHENTICATED_READS_ENABLED:false}
      properties.put("registry.auth.authenticated-read-access.enabled", "${REGISTRY_AUTH_AUTHENTICATED_READS_ENABLED:false}");
      // Content of: app.version=${registry.version}
      properties.put("app.version", "${registry.version}");
      // Content of: app.description=${registry.description}
      properties.put("app.description", "${registry.description}");
      // Content of: github.env=/home/runner/work/_temp/_runner_file_commands/set_env_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9
      properties.put("github.env", "/home/runner/work/_temp/_runner_file_commands/set_env_031db8bb-d095-4f6e-be5d-4a16a5fd8ae9");
      // Content of: maven.projectbasedir=/home/runner/work/apicurio-registry/apicurio-registry/registry
      properties.put("maven.projectbasedir", "/home/runner/work/apicurio-registry/apicurio-registry/registry");
      // Content of: registry.keycloak.url=${KEYCLOAK_URL:http://localhost:8090/auth}
      properties.put("registry.keycloak.url", "${KEYCLOAK_URL:http://localhost:8090/auth}");
      // Content of: sgx.aesm.addr=1
      properties.put("sgx.aesm.addr", "1");
      // Content of: %test.quarkus.http.test-port=0
      properties.put("%test.quarkus.http.test-port", "0");
      // Content of: registry.auth.client-secret=${KEYCLOAK_API_CLIENT_SECRET:}
      properties.put("registry.auth.client-secret", "${KEYCLOAK_API_CLIENT_SECRET:}");
      // Content of: quarkus.log.filter."io.netty.util.internal.PlatformDependent0".if-starts-with=direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe
      properties.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
      // Content of: registry.apis.v2.date-format-timezone=UTC
      properties.put("registry.apis.v2.date-format-timezone", "UTC");
      // Content of: registry.tenant.manager.auth.url=${TENANT_MANAGER_AUTH_URL:http://localhost:8090/auth}
      properties.put("registry.tenant.manager.auth.url", "${TENANT_MANAGER_AUTH_URL:http://localhost:8090/auth}");
      // Content of: github.action.ref=
      properties.put("github.action.ref", "");
      // Content of: %dev.registry.sql.init=true
      properties.put("%dev.registry.sql.init", "true");
      // Content of: github.repository.id=197192301
      properties.put("github.repository.id", "197192301");
      // Content of: vcpkg.installation.root=/usr/local/share/vcpkg
      properties.put("vcpkg.installation.root", "/usr/local/share/vcpkg");
      // Content of: dotnet.skip.first.time.experience=1
      properties.put("dotnet.skip.first.time.experience", "1");
      // Content of: %test.registry.events.kafka.config.enable.idempotence=true
      properties.put("%test.registry.events.kafka.config.enable.idempotence", "true");
      // Content of: %prod.registry.metrics.ResponseErrorLivenessCheck.counterResetWindowDurationSec=${LIVENESS_COUNTER_RESET:30}
      properties.put("%prod.registry.metrics.ResponseErrorLivenessCheck.counterResetWindowDurationSec", "${LIVENESS_COUNTER_RESET:30}");
      // Content of: registry.multitenancy.types.request-header.enabled=true
      properties.put("registry.multitenancy.types.request-header.enabled", "true");
      // Content of: github.event.path=/home/runner/work/_temp/_github_workflow/event.json
      properties.put("github.event.path", "/home/runner/work/_temp/_github_workflow/event.json");
      // Content of: %test.registry.enable.multitenancy=false
      properties.put("%test.registry.enable.multitenancy", "false");
      // Content of: github.workflow.ref=Apicurio/apicurio-registry/.github/workflows/release.yaml@refs/heads/2.5.x
      properties.put("github.workflow.ref", "Apicurio/apicurio-registry/.github/workflows/release.yaml@refs/heads/2.5.x");
      // Content of: runner.perflog=/home/runner/perflog
      properties.put("runner.perflog", "/home/runner/perflog");
      // Content of: github.ref.protected=false
      properties.put("github.ref.protected", "false");
      // Content of: github.ref=refs/heads/2.5.x
      properties.put("github.ref", "refs/heads/2.5.x");
      // Content of: android.ndk.latest.home=/usr/local/lib/android/sdk/ndk/26.2.11394342
      properties.put("android.ndk.latest.home", "/usr/local/lib/android/sdk/ndk/26.2.11394342");
      // Content of: chrome.bin=/usr/bin/google-chrome
      properties.put("chrome.bin", "/usr/bin/google-chrome");
      // Content of: registry.keycloak.realm=${KEYCLOAK_REALM:apicurio-local}
      properties.put("registry.keycloak.realm", "${KEYCLOAK_REALM:apicurio-local}");
      // Content of: github.workflow.sha=3dbee6dea058d786ab09630d995a8533a4181fda
      properties.put("github.workflow.sha", "3dbee6dea058d786ab09630d995a8533a4181fda");
      // Content of: quarkus.log.filter."com.arjuna.ats.jbossatx".if-starts-with=ARJUNA032010:,ARJUNA032013:
      properties.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
      // Content of: %test.registry.sql.init=true
      properties.put("%test.registry.sql.init", "true");
      // Content of: github.sha=3dbee6dea058d786ab09630d995a8533a4181fda
      properties.put("github.sha", "3dbee6dea058d786ab09630d995a8533a4181fda");
      // Content of: %prod.quarkus.datasource.db-kind=mssql
      properties.put("%prod.quarkus.datasource.db-kind", "mssql");
      // Content of: registry.auth.roles.readonly=${REGISTRY_AUTH_ROLES_READONLY:sr-readonly}
      properties.put("registry.auth.roles.readonly", "${REGISTRY_AUTH_ROLES_READONLY:sr-readonly}");
      // Content of: stats.v3ps=true
      properties.put("stats.v3ps", "true");
      // Content of: %dev.registry.liveness.errors.ignored=${LIVENESS_ERRORS_IGNORED:}
      properties.put("%dev.registry.liveness.errors.ignored", "${LIVENESS_ERRORS_IGNORED:}");
      // Content of: %prod.quarkus.log.category."io.apicurio".level=${REGISTRY_LOG_LEVEL:INFO}
      properties.put("%prod.quarkus.log.category.\"io.apicurio\".level", "${REGISTRY_LOG_LEVEL:INFO}");
      // Content of: app.multitenancy.types.subdomain.enabled=${registry.multitenancy.types.subdomain.enabled}
      properties.put("app.multitenancy.types.subdomain.enabled", "${registry.multitenancy.types.subdomain.enabled}");
      // Content of: registry.multitenancy.types.subdomain.location=header
      properties.put("registry.multitenancy.types.subdomain.location", "header");
      // Content of: app.enable.multitenancy.standalone=${registry.enable.multitenancy.standalone}
      properties.put("app.enable.multitenancy.standalone", "${registry.enable.multitenancy.standalone}");
      // Content of: app.tenant.manager.auth.client-id=${registry.tenant.manager.auth.client-id}
      properties.put("app.tenant.manager.auth.client-id", "${registry.tenant.manager.auth.client-id}");
      // Content of: app.multitenancy.types.request-header.enabled=${registry.multitenancy.types.request-header.enabled}
      properties.put("app.multitenancy.types.request-header.enabled", "${registry.multitenancy.types.request-header.enabled}");
      // Content of: github.triggering.actor=example-actor
      properties.put("github.triggering.actor", "example-actor");
      // Content of: quarkus.http.cors.methods=${CORS_ALLOWED_METHODS:GET,PUT,POST,PATCH,DELETE,OPTIONS}
      properties.put("quarkus.http.cors.methods", "${CORS_ALLOWED_METHODS:GET,PUT,POST,PATCH,DELETE,OPTIONS}");
      // Content of: registry.disable.apis=/apis/ibmcompat/.*
      properties.put("registry.disable.apis", "/apis/ibmcompat/.*");
      // Content of: dotnet.nologo=1
      properties.put("dotnet.nologo", "1");
      // Content of: registry.ccompat.legacy-id-mode.enabled=${ENABLE_CCOMPAT_LEGACY_ID_MODE:false}
      properties.put("registry.ccompat.legacy-id-mode.enabled", "${ENABLE_CCOMPAT_LEGACY_ID_MODE:false}");
      // Content of: %test.registry.liveness.errors.ignored=${LIVENESS_ERRORS_IGNORED:}
      properties.put("%test.registry.liveness.errors.ignored", "${LIVENESS_ERRORS_IGNORED:}");
      // Content of: %test.quarkus.micrometer.export.prometheus.enabled=true
      properties.put("%test.quarkus.micrometer.export.prometheus.enabled", "true");
      // Content of: %test.registry.metrics.PersistenceTimeoutReadinessCheck.errorThreshold=10000
      properties.put("%test.registry.metrics.PersistenceTimeoutReadinessCheck.errorThreshold", "10000");
      // Content of: stats.tis=mining
      properties.put("stats.tis", "mining");
      // Content of: %dev.quarkus.micrometer.binder.http-server.enabled=false
      properties.put("%dev.quarkus.micrometer.binder.http-server.enabled", "false");
      // Content of: github.action=__run_7
      properties.put("github.action", "__run_7");
      // Content of: runner.tool.cache=/opt/hostedtoolcache
      properties.put("runner.tool.cache", "/opt/hostedtoolcache");
      // Content of: registry.config.cache.enabled=true
      properties.put("registry.config.cache.enabled", "true");
      // Content of: homebrew.no.auto.update=1
      properties.put("homebrew.no.auto.update", "1");
      // Content of: android.ndk=/usr/local/lib/android/sdk/ndk/25.2.9519653
      properties.put("android.ndk", "/usr/local/lib/android/sdk/ndk/25.2.9519653");
      // Content of: registry.ccompat.use-canonical-hash=${ENABLE_CCOMPAT_CANONICAL_HASH_MODE:false}
      properties.put("registry.ccompat.use-canonical-hash", "${ENABLE_CCOMPAT_CANONICAL_HASH_MODE:false}");
      // Content of: quarkus.oidc.client-id=${KEYCLOAK_API_CLIENT_ID:registry-api}
      properties.put("quarkus.oidc.client-id", "${KEYCLOAK_API_CLIENT_ID:registry-api}");
      // Content of: %dev.quarkus.log.level=${LOG_LEVEL:INFO}
      properties.put("%dev.quarkus.log.level", "${LOG_LEVEL:INFO}");
      // Content of: registry.url.override.port=${REGISTRY_URL_OVERRIDE_PORT}
      properties.put("registry.url.override.port", "${REGISTRY_URL_OVERRIDE_PORT}");
      // Content of: chromewebdriver=/usr/local/share/chromedriver-linux64
      properties.put("chromewebdriver", "/usr/local/share/chromedriver-linux64");
      // Content of: android.home=/usr/local/lib/android/sdk
      properties.put("android.home", "/usr/local/lib/android/sdk");
      // Content of: %prod.registry.metrics.PersistenceTimeoutReadinessCheck.errorThreshold=${READINESS_ERROR_THRESHOLD:5}
      properties.put("%prod.registry.metrics.PersistenceTimeoutReadinessCheck.errorThreshold", "${READINESS_ERROR_THRESHOLD:5}");
      // Content of: quarkus.http.cors=true
      properties.put("quarkus.http.cors", "true");
      // Content of: %test.registry.events.kafka.config.retries=3
      properties.put("%test.registry.events.kafka.config.retries", "3");
      // Content of: stats.vmd=true
      properties.put("stats.vmd", "true");
      // Content of: %dev.quarkus.datasource.jdbc.initial-size=20
      properties.put("%dev.quarkus.datasource.jdbc.initial-size", "20");
      // Content of: registry.ui.root=/ui/
      properties.put("registry.ui.root", "/ui/");
      // Content of: registry.rest.artifact.download.maxSize=1000000
      properties.put("registry.rest.artifact.download.maxSize", "1000000");
      // Content of: registry.ccompat.legacy-id-mode.enabled.dynamic.allow=${registry.config.dynamic.allow-all}
      properties.put("registry.ccompat.legacy-id-mode.enabled.dynamic.allow", "${registry.config.dynamic.allow-all}");
      // Content of: quarkus.http.limits.max-body-size=52428800
      properties.put("quarkus.http.limits.max-body-size", "52428800");
      // Content of: registry.tenants.context.cache.check-period=60000
      properties.put("registry.tenants.context.cache.check-period", "60000");
      // Content of: registry.auth.basic-auth-client-credentials.enabled=${CLIENT_CREDENTIALS_BASIC_AUTH_ENABLED:false}
      properties.put("registry.auth.basic-auth-client-credentials.enabled", "${CLIENT_CREDENTIALS_BASIC_AUTH_ENABLED:false}");
      // Content of: registry.tenant.manager.auth.client-id=${TENANT_MANAGER_CLIENT_ID:registry-api}
      properties.put("registry.tenant.manager.auth.client-id", "${TENANT_MANAGER_CLIENT_ID:registry-api}");
      // Content of: registry.redirects.root=/,${REGISTRY_ROOT_REDIRECT:${registry.ui.root}}
      properties.put("registry.redirects.root", "/,${REGISTRY_ROOT_REDIRECT:${registry.ui.root}}");
      // Content of: quarkus.http.access-log.enabled=${ENABLE_ACCESS_LOG:false}
      properties.put("quarkus.http.access-log.enabled", "${ENABLE_ACCESS_LOG:false}");
      // Content of: %prod.registry.metrics.PersistenceExceptionLivenessCheck.statusResetWindowDurationSec=${LIVENESS_STATUS_RESET:60}
      properties.put("%prod.registry.metrics.PersistenceExceptionLivenessCheck.statusResetWindowDurationSec", "${LIVENESS_STATUS_RESET:60}");
      // Content of: registry.auth.token.endpoint=${TOKEN_ENDPOINT:${registry.keycloak.url}/realms/${registry.keycloak.realm}/protocol/openid-connect/token}
      properties.put("registry.auth.token.endpoint", "${TOKEN_ENDPOINT:${registry.keycloak.url}/realms/${registry.keycloak.realm}/protocol/openid-connect/token}");
      // Content of: github.repository.owner.id=28107283
      properties.put("github.repository.owner.id", "28107283");
      // Content of: app.tenant.manager.auth.url.configured=${registry.tenant.manager.auth.url.configured}
      properties.put("app.tenant.manager.auth.url.configured", "${registry.tenant.manager.auth.url.configured}");
      // Content of: %dev.registry.events.kafka.config.retries=3
      properties.put("%dev.registry.events.kafka.config.retries", "3");
      // Content of: app.multitenancy.types.context-path.enabled=${registry.multitenancy.types.context-path.enabled}
      properties.put("app.multitenancy.types.context-path.enabled", "${registry.multitenancy.types.context-path.enabled}");
      // Content of: quarkus.http.cors.headers=${CORS_ALLOWED_HEADERS:x-registry-name,x-registry-name-encoded,x-registry-description,x-registry-description-encoded,x-registry-version,x-registry-artifactid,x-registry-artifacttype,x-registry-hash-algorithm,x-registry-content-hash,access-control-request-method,access-control-allow-credentials,access-control-allow-origin,access-control-allow-headers,authorization,content-type}
      properties.put("quarkus.http.cors.headers", "${CORS_ALLOWED_HEADERS:x-registry-name,x-registry-name-encoded,x-registry-description,x-registry-description-encoded,x-registry-version,x-registry-artifactid,x-registry-artifacttype,x-registry-hash-algorithm,x-registry-content-hash,access-control-request-method,access-control-allow-credentials,access-control-allow-origin,access-control-allow-headers,authorization,content-type}");
      // Content of: java.home[21]x64=/usr/lib/jvm/temurin-21-jdk-amd64
      properties.put("java.home[21]x64", "/usr/lib/jvm/temurin-21-jdk-amd64");
      // Content of: app.multitenancy.types.request-header.name=${registry.multitenancy.types.request-header.name}
      properties.put("app.multitenancy.types.request-header.name", "${registry.multitenancy.types.request-header.name}");
      // Content of: %test.quarkus.datasource.jdbc.enable-metrics=true
      properties.put("%test.quarkus.datasource.jdbc.enable-metrics", "true");
      // Content of: %dev.registry.events.kafka.config.enable.idempotence=true
      properties.put("%dev.registry.events.kafka.config.enable.idempotence", "true");
      // Content of: shlvl=1
      properties.put("shlvl", "1");
      // Content of: registry.multitenancy.types.request-header.name=X-Tenant-Id
      properties.put("registry.multitenancy.types.request-header.name", "X-Tenant-Id");
      // Content of: registry.auth.admin-override.claim=${REGISTRY_AUTH_ADMIN_OVERRIDE_CLAIM:org-admin}
      properties.put("registry.auth.admin-override.claim", "${REGISTRY_AUTH_ADMIN_OVERRIDE_CLAIM:org-admin}");
      // Content of: %dev.registry.logconfigjob.every=5s
      properties.put("%dev.registry.logconfigjob.every", "5s");
      // Content of: %prod.quarkus.http.port=${HTTP_PORT:8080}
      properties.put("%prod.quarkus.http.port", "${HTTP_PORT:8080}");
      // Content of: github.retention.days=90
      properties.put("github.retention.days", "90");
      // Content of: %prod.quarkus.datasource.jdbc.max-size=100
      properties.put("%prod.quarkus.datasource.jdbc.max-size", "100");
      // Content of: quarkus.log.filter."org.jboss.threads".if-starts-with=JBoss Threads version
      properties.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
      // Content of: pwd=/home/runner/work/apicurio-registry/apicurio-registry/registry
      properties.put("pwd", "/home/runner/work/apicurio-registry/apicurio-registry/registry");
      // Content of: registry.version=2.5.10.Final
      properties.put("registry.version", "2.5.10.Final");
      // Content of: selenium.jar.path=/usr/share/java/selenium-server.jar
      properties.put("selenium.jar.path", "/usr/share/java/selenium-server.jar");
      // Content of: github.api.url=https://api.github.com
      properties.put("github.api.url", "https://api.github.com");
      // Content of: registry-legacy.auth.role-based-authorization=${ROLE_BASED_AUTHZ_ENABLED:false}
      properties.put("registry-legacy.auth.role-based-authorization", "${ROLE_BASED_AUTHZ_ENABLED:false}");
      // Content of: registry.auth.enabled=${REGISTRY_AUTH_ENABLED:${registry-legacy.auth.enabled}}
      properties.put("registry.auth.enabled", "${REGISTRY_AUTH_ENABLED:${registry-legacy.auth.enabled}}");
      // Content of: quarkus.log.filter."org.jboss.resteasy.resteasy_jaxrs.i18n".if-starts-with=RESTEASY002225
      properties.put("quarkus.log.filter.\"org.jboss.resteasy.resteasy_jaxrs.i18n\".if-starts-with", "RESTEASY002225");
      // Content of: github.repository.owner=Apicurio
      properties.put("github.repository.owner", "Apicurio");
      // Content of: app.authn.enabled=${registry.auth.enabled}
      properties.put("app.authn.enabled", "${registry.auth.enabled}");
      // Content of: %prod.quarkus.micrometer.export.prometheus.enabled=true
      properties.put("%prod.quarkus.micrometer.export.prometheus.enabled", "true");
      // Content of: registry.auth.admin-override.claim-value=${REGISTRY_AUTH_ADMIN_OVERRIDE_CLAIM_VALUE:true}
      properties.put("registry.auth.admin-override.claim-value", "${REGISTRY_AUTH_ADMIN_OVERRIDE_CLAIM_VALUE:true}");
      // Content of: app.authn.client-secret=${registry.auth.client-secret}
      properties.put("app.authn.client-secret", "${registry.auth.client-secret}");
      // Content of: registry.auth.role-source.header.name=X-Registry-Role
      properties.put("registry.auth.role-source.header.name", "X-Registry-Role");
      // Content of: %dev.registry.events.ksink=${K_SINK:}
      properties.put("%dev.registry.events.ksink", "${K_SINK:}");
      // Content of: %test.quarkus.datasource.jdbc.url=jdbc:h2:mem:registry_db
      properties.put("%test.quarkus.datasource.jdbc.url", "jdbc:h2:mem:registry_db");
      // Content of: %prod.quarkus.datasource.username=${REGISTRY_DATASOURCE_USERNAME:sa}
      properties.put("%prod.quarkus.datasource.username", "${REGISTRY_DATASOURCE_USERNAME:sa}");
      // Content of: registry.auth.admin-override.enabled=${REGISTRY_AUTH_ADMIN_OVERRIDE_ENABLED:false}
      properties.put("registry.auth.admin-override.enabled", "${REGISTRY_AUTH_ADMIN_OVERRIDE_ENABLED:false}");
      // Content of: %test.quarkus.log.console.enable=true
      properties.put("%test.quarkus.log.console.enable", "true");
      // Content of: runner.workspace=/home/runner/work/apicurio-registry
      properties.put("runner.workspace", "/home/runner/work/apicurio-registry");
      // Content of: %prod.quarkus.datasource.jdbc.initial-size=20
      properties.put("%prod.quarkus.datasource.jdbc.initial-size", "20");
      // Content of: registry.auth.url.configured=${registry.keycloak.url}/realms/${registry.keycloak.realm}
      properties.put("registry.auth.url.configured", "${registry.keycloak.url}/realms/${registry.keycloak.realm}");
      // Content of: runner.environment=github-hosted
      properties.put("runner.environment", "github-hosted");
      // Content of: deployment.basepath=/opt/runner
      properties.put("deployment.basepath", "/opt/runner");
      // Content of: ant.home=/usr/share/ant
      properties.put("ant.home", "/usr/share/ant");
      // Content of: registry.auth.owner-only-authorization.limit-group-access=${REGISTRY_AUTH_OBAC_LIMIT_GROUP_ACCESS:false}
      properties.put("registry.auth.owner-only-authorization.limit-group-access", "${REGISTRY_AUTH_OBAC_LIMIT_GROUP_ACCESS:false}");
      // Content of: registry.tenant.manager.auth.realm=${TENANT_MANAGER_REALM:registry}
      properties.put("registry.tenant.manager.auth.realm", "${TENANT_MANAGER_REALM:registry}");
      // Content of: %prod.registry.enable.multitenancy=false
      properties.put("%prod.registry.enable.multitenancy", "false");
      // Content of: %test.registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold=10000
      properties.put("%test.registry.metrics.ResponseTimeoutReadinessCheck.errorThreshold", "10000");
      // Content of: app.authn.basic-auth.scope=${registry.auth.basic-auth.scope}
      properties.put("app.authn.basic-auth.scope", "${registry.auth.basic-auth.scope}");
      // Content of: %test.quarkus.micrometer.binder.http-server.enabled=false
      properties.put("%test.quarkus.micrometer.binder.http-server.enabled", "false");
      // Content of: perflog.location.setting=RUNNER_PERFLOG
      properties.put("perflog.location.setting", "RUNNER_PERFLOG");
      // Content of: app.authn.client-id=${quarkus.oidc.client-id}
      properties.put("app.authn.client-id", "${quarkus.oidc.client-id}");
      // Content of: app.multitenancy.authorization.enabled=${registry.multitenancy.authorization.enabled}
      properties.put("app.multitenancy.authorization.enabled", "${registry.multitenancy.authorization.enabled}");
      // Content of: stats.trp=true
      properties.put("stats.trp", "true");
      // Content of: registry.name=Apicurio Registry (MS SQL Server)
      properties.put("registry.name", "Apicurio Registry (MS SQL Server)");
      // Content of: registry.enable-redirects=${REGISTRY_ENABLE_REDIRECTS:true}
      properties.put("registry.enable-redirects", "${REGISTRY_ENABLE_REDIRECTS:true}");
      // Content of: registry.auth.admin-override.role=${REGISTRY_AUTH_ADMIN_OVERRIDE_ROLE:sr-admin}
      properties.put("registry.auth.admin-override.role", "${REGISTRY_AUTH_ADMIN_OVERRIDE_ROLE:sr-admin}");
      // Content of: registry.ui.features.readOnly=${REGISTRY_UI_FEATURES_READONLY:false}
      properties.put("registry.ui.features.readOnly", "${REGISTRY_UI_FEATURES_READONLY:false}");
      // Content of: agent.toolsdirectory=/opt/hostedtoolcache
      properties.put("agent.toolsdirectory", "/opt/hostedtoolcache");
      // Content of: %test.quarkus.datasource.metrics.enabled=true
      properties.put("%test.quarkus.datasource.metrics.enabled", "true");
      // Content of: quarkus.log.category."io.vertx.core.http.impl.Http1xServerRequest".level=OFF
      properties.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
      // Content of: app.authn.token.endpoint=${registry.auth.token.endpoint}
      properties.put("app.authn.token.endpoint", "${registry.auth.token.endpoint}");
      // Content of: %prod.quarkus.log.console.enable=true
      properties.put("%prod.quarkus.log.console.enable", "true");
      // Content of: registry.ui.config.auth.oidc.url=${REGISTRY_AUTH_URL_CONFIGURED:http://localhost:8090}
      properties.put("registry.ui.config.auth.oidc.url", "${REGISTRY_AUTH_URL_CONFIGURED:http://localhost:8090}");
      // Content of: %test.registry.rest.artifact.deletion.enabled=true
      properties.put("%test.registry.rest.artifact.deletion.enabled", "true");
      // Content of: edgewebdriver=/usr/local/share/edge_driver
      properties.put("edgewebdriver", "/usr/local/share/edge_driver");
      // Content of: github.actions=true
      properties.put("github.actions", "true");
      // Content of: lein.jar=/usr/local/lib/lein/self-installs/leiningen-2.11.2-standalone.jar
      properties.put("lein.jar", "/usr/local/lib/lein/self-installs/leiningen-2.11.2-standalone.jar");
      // Content of: quarkus.oidc.tenant-enabled=${registry.auth.enabled}
      properties.put("quarkus.oidc.tenant-enabled", "${registry.auth.enabled}");
      // Content of: swift.path=/usr/share/swift/usr/bin
      properties.put("swift.path", "/usr/share/swift/usr/bin");
      // Content of: quarkus.oidc.auth-server-url=${REGISTRY_AUTH_URL_CONFIGURED:${registry.keycloak.url}/realms/${registry.keycloak.realm}
      properties.put("quarkus.oidc.auth-server-url", "${REGISTRY_AUTH_URL_CONFIGURED:${registry.keycloak.url}/realms/${registry.keycloak.realm}");
      // Content of: %prod.quarkus.datasource.jdbc.url=${REGISTRY_DATASOURCE_URL:jdbc:sqlserver://mssql;}
      properties.put("%prod.quarkus.datasource.jdbc.url", "${REGISTRY_DATASOURCE_URL:jdbc:sqlserver://mssql;}");
      // Content of: app.multitenancy.types.context-path.base-path=${registry.multitenancy.types.context-path.base-path}
      properties.put("app.multitenancy.types.context-path.base-path", "${registry.multitenancy.types.context-path.base-path}");
      // Content of: github.graphql.url=https://api.github.com/graphql
      properties.put("github.graphql.url", "https://api.github.com/graphql");
      // Content of: registry.storage.metrics.cache.check-period=30000
      properties.put("registry.storage.metrics.cache.check-period", "30000");
      // Content of: %dev.quarkus.micrometer.export.prometheus.enabled=true
      properties.put("%dev.quarkus.micrometer.export.prometheus.enabled", "true");
      // Content of: %test.quarkus.datasource.jdbc.min-size=10
      properties.put("%test.quarkus.datasource.jdbc.min-size", "10");
      // Content of: registry.auth.owner-only-authorization.limit-group-access.dynamic.allow=${registry.config.dynamic.allow-all}
      properties.put("registry.auth.owner-only-authorization.limit-group-access.dynamic.allow", "${registry.config.dynamic.allow-all}");
      // Content of: %dev.quarkus.log.console.enable=true
      properties.put("%dev.quarkus.log.console.enable", "true");
      // Content of: %dev.registry.events.kafka.config.acks=all
      properties.put("%dev.registry.events.kafka.config.acks", "all");
      // Content of: registry.auth.owner-only-authorization=${REGISTRY_AUTH_OBAC_ENABLED:${registry-legacy.auth.owner-only-authorization}}
      properties.put("registry.auth.owner-only-authorization", "${REGISTRY_AUTH_OBAC_ENABLED:${registry-legacy.auth.owner-only-authorization}}");
      // Content of: quarkus.log.console.color=false
      properties.put("quarkus.log.console.color", "false");
      // Content of: registry.ui.features.readOnly.dynamic.allow=${registry.config.dynamic.allow-all}
      properties.put("registry.ui.features.readOnly.dynamic.allow", "${registry.config.dynamic.allow-all}");
      // Content of: quarkus.http.proxy.proxy-address-forwarding=${REGISTRY_PROXY_ADDRESS_FORWARDING:false}
      properties.put("quarkus.http.proxy.proxy-address-forwarding", "${REGISTRY_PROXY_ADDRESS_FORWARDING:false}");
      // Content of: %prod.registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold=${LIVENESS_ERROR_THRESHOLD:5}
      properties.put("%prod.registry.metrics.PersistenceExceptionLivenessCheck.errorThreshold", "${LIVENESS_ERROR_THRESHOLD:5}");
      // Content of: github.event.name=workflow_dispatch
      properties.put("github.event.name", "workflow_dispatch");
      // Content of: %dev.quarkus.datasource.jdbc.min-size=20
      properties.put("%dev.quarkus.datasource.jdbc.min-size", "20");
      // Content of: %test.registry.ui.config.apiUrl=${REGISTRY_UI_CONFIG_APIURL:_}
      properties.put("%test.registry.ui.config.apiUrl", "${REGISTRY_UI_CONFIG_APIURL:_}");
      // Content of: registry.ui.config.auth.keycloak.clientId=${KEYCLOAK_UI_CLIENT_ID:apicurio-registry}
      properties.put("registry.ui.config.auth.keycloak.clientId", "${KEYCLOAK_UI_CLIENT_ID:apicurio-registry}");
      // Content of: runner.arch=X64
      properties.put("runner.arch", "X64");
      // Content of: %dev.quarkus.datasource.username=${REGISTRY_DATASOURCE_USERNAME:sa}
      properties.put("%dev.quarkus.datasource.username", "${REGISTRY_DATASOURCE_USERNAME:sa}");
      // Content of: user=runner
      properties.put("user", "runner");
      // Content of: %prod.registry.metrics.ResponseErrorLivenessCheck.errorThreshold=${LIVENESS_ERROR_THRESHOLD:5}
      properties.put("%prod.registry.metrics.ResponseErrorLivenessCheck.errorThreshold", "${LIVENESS_ERROR_THRESHOLD:5}");
      // Content of: app.multitenancy.types.subdomain.header-name=${registry.multitenancy.types.subdomain.header-name}
      properties.put("app.multitenancy.types.subdomain.header-name", "${registry.multitenancy.types.subdomain.header-name}");
   }

   /**
    * Takes no arguments, so every instance serves the same static table under the same name and
    * ordinal.
    */
   public RunTimeDefaultsConfigSource() {
      // The ordinal is Integer.MIN_VALUE + 100, which is -2147483648 + 100 = -2147483548. That
      // places this source below environment variables (300) and system properties (400), so those
      // always override these defaults.
      super(properties, "RunTime Defaults", Integer.MIN_VALUE + 100);
   }
}
