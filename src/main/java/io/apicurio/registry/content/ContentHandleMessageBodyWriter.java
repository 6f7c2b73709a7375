package io.apicurio.registry.content;

@jakarta.ws.rs.ext.Provider
public class ContentHandleMessageBodyWriter {
}
