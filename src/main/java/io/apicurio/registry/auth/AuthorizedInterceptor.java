/*
 * Interceptor bound to Authorized. It works out the required level, collects the group and
 * artifact identifiers from the invoked method's path parameters, and has AccessControl check the
 * tenant and then the access. Only after both checks pass does it let the call proceed.
 */
package io.apicurio.registry.auth;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import jakarta.annotation.Priority;
import jakarta.inject.Inject;
import jakarta.interceptor.AroundInvoke;
import jakarta.interceptor.Interceptor;
import jakarta.interceptor.InvocationContext;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PathParam;

import io.apicurio.registry.rest.Artifacts;

/**
 * Checks the access of each {@link Authorized} operation: its level, and the artifact or group that its path names
 * (groupId and artifactId or schemaId; subject or schemaid in the default group) for owner-only authorization, after
 * the tenant the request names.
 */
@Authorized
@Interceptor
@Priority(Interceptor.Priority.APPLICATION)
public class AuthorizedInterceptor {

    @Inject
    AccessControl accessControl;

    @AroundInvoke
    public Object authorize(InvocationContext context) throws Exception {
        Method method = context.getMethod();
        // An annotation on the method takes precedence over the one on its declaring class. When
        // neither is found, the level falls back to Write.
        Authorized authorized = method.isAnnotationPresent(Authorized.class) ? method.getAnnotation(Authorized.class)
                : method.getDeclaringClass().getAnnotation(Authorized.class);
        AuthorizedLevel level = authorized == null ? AuthorizedLevel.Write : authorized.level();
        // For example, a GET method in a class marked just @Authorized gets Read, while a GET
        // method carrying its own @Authorized keeps the level it declares.
        if (level == AuthorizedLevel.Write && !method.isAnnotationPresent(Authorized.class) && method.isAnnotationPresent(GET.class)) {
            level = AuthorizedLevel.Read;
        }
        String groupId = null;
        String artifactId = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        // Parameter annotations and call arguments share indexes, so index i pairs each PathParam
        // with its argument. If several parameters match, the later one overwrites the earlier.
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof PathParam param) {
                    switch (param.value()) {
                        case "groupId" -> groupId = (String) context.getParameters()[i];
                        case "artifactId", "schemaId", "subject", "schemaid" -> artifactId = (String) context.getParameters()[i];
                        default -> {
                        }
                    }
                }
            }
        }
        // The tenant is checked first, so a request for an unknown tenant or one that is not READY
        // is refused before any role check.
        accessControl.checkTenant();
        // A subject or schema id without a groupId is checked against the default group, so
        // owner-only authorization looks in the right place.
        accessControl.check(level, artifactId != null && groupId == null ? Artifacts.DEFAULT_GROUP : groupId, artifactId);
        return context.proceed();
    }
}
