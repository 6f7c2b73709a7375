/*
 * Registered as a JAX-RS provider for any media type. It lets resource methods return
 * ContentHandle and have its bytes written to the response body unchanged, whatever content type
 * the endpoint negotiates.
 */
package io.apicurio.registry.content;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.MessageBodyWriter;
import jakarta.ws.rs.ext.Provider;

/**
 * Writes artifact content to a response as it was written to the registry.
 */
@Provider
@Produces(MediaType.WILDCARD)
public class ContentHandleMessageBodyWriter implements MessageBodyWriter<ContentHandle> {

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // Only the Java type is checked, and the media type is ignored, so this writer applies to
        // a ContentHandle under any content type.
        return ContentHandle.class.isAssignableFrom(type);
    }

    @Override
    public void writeTo(ContentHandle content, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // The bytes are written as they are, with no charset conversion. The stream is not closed
        // here.
        entityStream.write(content.bytes());
    }
}
