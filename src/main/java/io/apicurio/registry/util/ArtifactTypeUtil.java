package io.apicurio.registry.util;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.Callable;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.SchemaFactory;

import org.apache.avro.Schema;
import org.apache.avro.SchemaNormalization;
import org.w3c.dom.Element;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.squareup.wire.schema.Location;
import com.squareup.wire.schema.internal.parser.ProtoParser;

import graphql.language.AstPrinter;
import graphql.parser.Parser;
import io.apicurio.registry.content.ContentHandle;
import io.apicurio.registry.rest.RegistryException;
import io.apicurio.registry.storage.dto.EditableMetaData;
import io.apicurio.registry.types.ArtifactType;

/**
 * What the registry knows of each artifact type's content: how to tell the type from the content, its syntax,
 * and its canonical form.
 */
public final class ArtifactTypeUtil {

    /**
     * Map keys are sorted on output, so canonical JSON does not depend on field order.
     */
    private static final ObjectMapper JSON = new ObjectMapper().configure(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS, true);
    /**
     * Reads OpenAPI and AsyncAPI content given as YAML.
     */
    private static final ObjectMapper YAML = new ObjectMapper(new YAMLFactory());

    private ArtifactTypeUtil() {
    }

    /** The artifact type the client named, or else the one the content shows. */
    public static ArtifactType determineArtifactType(ContentHandle content, String type) {
        // A named type wins over the content; case and surrounding spaces are ignored, so " avro "
        // gives AVRO.
        if (type != null && !type.isBlank()) {
            try {
                return ArtifactType.valueOf(type.trim().toUpperCase());
            } catch (IllegalArgumentException e) {
                throw invalidType("Unsupported artifact type: " + type);
            }
        }
        String text = content.content().trim();
        // Content starting with < is only ever XML; if it is not well-formed, no other type is
        // tried.
        if (text.startsWith("<")) {
            Element root = parseXml(text).orElseThrow(ArtifactTypeUtil::undiscoverable);
            // A root named definitions is WSDL in any namespace, schema counts as XSD only in the
            // XML Schema namespace, and any other root is XML.
            return root.getLocalName().equals("definitions") ? ArtifactType.WSDL
                    : root.getLocalName().equals("schema") && XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(root.getNamespaceURI())
                            ? ArtifactType.XSD : ArtifactType.XML;
        }
        JsonNode tree = tree(text);
        // These markers are checked before the JSON and Avro fallback, since such documents are
        // valid JSON too.
        if (tree != null && tree.isObject()) {
            if (tree.has("openapi") || tree.has("swagger")) {
                return ArtifactType.OPENAPI;
            } else if (tree.has("asyncapi")) {
                return ArtifactType.ASYNCAPI;
            } else if ("struct".equals(tree.path("type").asText())) {
                return ArtifactType.KCONNECT;
            }
        }
        // Only JSON-looking text reaches the Avro check; YAML that parsed goes on to Protobuf and
        // GraphQL. A bare "\"string\"" is a valid Avro schema.
        if (tree != null && (text.startsWith("{") || text.startsWith("[") || text.startsWith("\""))) {
            return succeeds(() -> new Schema.Parser().parse(text)) ? ArtifactType.AVRO : ArtifactType.JSON;
        }
        // The parse alone is not enough: one of these keywords must also appear as a whole word.
        if (succeeds(() -> ProtoParser.Companion.parse(Location.get(""), text)) && text.matches("(?s).*\\b(message|syntax|enum|service)\\b.*")) {
            return ArtifactType.PROTOBUF;
        } else if (succeeds(() -> new Parser().parseDocument(text))) {
            return ArtifactType.GRAPHQL;
        }
        throw undiscoverable();
    }

    /** Checks the content's syntax; at the FULL level, also that it is a complete document of its type. */
    public static void validate(ArtifactType type, ContentHandle content, boolean full) throws Exception {
        String text = content.content();
        switch (type) {
            // Default values are checked against their field types only at the full level.
            case AVRO -> new Schema.Parser().setValidateDefaults(full).parse(text);
            case PROTOBUF -> ProtoParser.Companion.parse(Location.get("content.proto"), text);
            case GRAPHQL -> new Parser().parseDocument(text);
            // At the full level the root must be an object holding at least one of these fields;
            // otherwise any parsable content passes.
            case JSON, KCONNECT -> require(JSON.readTree(text), full, "type", "$schema", "properties");
            case OPENAPI -> require(parseJsonOrYaml(text), full, "openapi", "swagger");
            case ASYNCAPI -> require(parseJsonOrYaml(text), full, "asyncapi");
            case WSDL, XSD, XML -> {
                Element root = parseXml(text).orElseThrow(() -> new IllegalArgumentException("The content is not well-formed XML."));
                if (full && type == ArtifactType.XSD) {
                    SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
                    // Empty strings allow no protocol, so compiling the schema fetches no external
                    // schemas or DTDs.
                    factory.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
                    factory.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                    // Compiling the schema is the check itself; the result is discarded.
                    factory.newSchema(new DOMSource(root));
                } else if (full && type == ArtifactType.WSDL && !root.getLocalName().equals("definitions")) {
                    throw new IllegalArgumentException("A WSDL document's root element is 'definitions'.");
                }
            }
        }
    }

    /** The content in a canonical form: the same for contents that differ only in layout. */
    public static ContentHandle canonicalize(ArtifactType type, ContentHandle content) {
        try {
            String text = content.content();
            // Any failure returns the content unchanged, so content that does not parse is
            // compared by its raw text.
            return ContentHandle.create(switch (type) {
                case AVRO -> SchemaNormalization.toParsingForm(new Schema.Parser().parse(text));
                case PROTOBUF -> ProtoParser.Companion.parse(Location.get("content.proto"), text).toSchema();
                case GRAPHQL -> AstPrinter.printAst(new Parser().parseDocument(text));
                // YAML becomes JSON. Converting through Object makes key sorting apply, which it
                // does not to tree nodes. Example: {"b":1,"a":2} becomes {"a":2,"b":1}.
                case JSON, KCONNECT, OPENAPI, ASYNCAPI -> JSON.writeValueAsString(JSON.treeToValue(parseJsonOrYaml(text), Object.class));
                // Only whitespace between tags is dropped, while attribute order and text content
                // are kept. Example: "<a>\n  <b/>\n</a>" becomes "<a><b/></a>".
                case WSDL, XSD, XML -> text.trim().replaceAll(">\\s+<", "><");
            });
        } catch (Exception e) {
            return content;
        }
    }

    /** Metadata the client did not give, taken from the content where its type names it (name or title, description or doc). */
    public static EditableMetaData withContentMetaData(ArtifactType type, ContentHandle content, EditableMetaData given) {
        String name = given.name();
        String description = given.description();
        // Values the client gave are never overwritten; only null fields are filled.
        if (name == null || description == null) {
            // Content of other types is not read, and the given metadata is returned unchanged.
            JsonNode tree = type == ArtifactType.AVRO || type == ArtifactType.JSON || type == ArtifactType.OPENAPI
                    || type == ArtifactType.ASYNCAPI ? tree(content.content().trim()) : null;
            if (tree != null && tree.isObject()) {
                // OpenAPI and AsyncAPI keep title and description under info; Avro uses name and
                // doc at the top level.
                JsonNode info = tree.has("info") ? tree.get("info") : tree;
                name = name != null ? name : info.path(type == ArtifactType.AVRO ? "name" : "title").textValue();
                // textValue gives null for a missing or non-string field, so the field stays
                // unset.
                description = description != null ? description : info.path(type == ArtifactType.AVRO ? "doc" : "description").textValue();
            }
        }
        return new EditableMetaData(name, description, given.labels(), given.properties());
    }

    /**
     * Below the full level nothing beyond the parse that built the tree is checked.
     */
    private static void require(JsonNode tree, boolean full, String... anyOf) {
        if (full && (!tree.isObject() || Arrays.stream(anyOf).noneMatch(tree::has))) {
            throw new IllegalArgumentException("The document has none of the fields " + String.join(", ", anyOf) + ".");
        }
    }

    private static JsonNode parseJsonOrYaml(String text) throws Exception {
        // A leading { picks the JSON reader; anything else, including [, goes to the YAML reader.
        return text.trim().startsWith("{") ? JSON.readTree(text) : YAML.readTree(text);
    }

    private static JsonNode tree(String text) {
        try {
            JsonNode tree = parseJsonOrYaml(text);
            // Empty input gives null. An unquoted YAML scalar such as plain prose also gives null,
            // so it is not taken for a document.
            return tree == null || tree.isMissingNode() || tree.isTextual() && !text.startsWith("\"") ? null : tree;
        } catch (Exception e) {
            return null;
        }
    }

    private static Optional<Element> parseXml(String text) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness getLocalName returns null and the root checks would
            // fail.
            factory.setNamespaceAware(true);
            // Content with any DOCTYPE fails to parse, so no entity declarations are processed.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return Optional.of(factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    private static boolean succeeds(Callable<?> parse) {
        try {
            parse.call();
            return true;
        } catch (Exception | Error e) {
            return false;
        }
    }

    private static RegistryException undiscoverable() {
        return invalidType("Failed to discover artifact type from content.");
    }

    private static RegistryException invalidType(String message) {
        return RegistryException.badRequest("InvalidArtifactTypeException", message);
    }
}
