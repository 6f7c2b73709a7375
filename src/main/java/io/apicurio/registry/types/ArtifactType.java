package io.apicurio.registry.types;

/**
 * The kinds of artifact the registry holds, with the media type their content is served as.
 */
public enum ArtifactType {
    /**
     * Several types share a media type, so the media type alone cannot tell which type content is.
     */
    AVRO("application/json"),
    PROTOBUF("application/x-protobuf"),
    JSON("application/json"),
    OPENAPI("application/json"),
    ASYNCAPI("application/json"),
    GRAPHQL("application/graphql"),
    KCONNECT("application/json"),
    WSDL("application/xml"),
    XSD("application/xml"),
    XML("application/xml");

    private final String mediaType;

    ArtifactType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String mediaType() {
        return mediaType;
    }
}
