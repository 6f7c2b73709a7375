package io.apicurio.registry.auth;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.enterprise.util.Nonbinding;
import jakarta.interceptor.InterceptorBinding;

/**
 * Marks API operations whose access {@link AuthorizedInterceptor} checks. On a class, its operations have the given
 * level, but with the default level Write GET operations read; on a method, the given level.
 */
@Inherited
@InterceptorBinding
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface Authorized {

    // Being @Nonbinding, one interceptor serves every level. It reads the level from the
    // annotation found on the method or class.
    @Nonbinding
    AuthorizedLevel level() default AuthorizedLevel.Write;
}
