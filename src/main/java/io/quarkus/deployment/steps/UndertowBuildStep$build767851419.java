/*
 * Builds and starts a servlet deployment at startup through one UndertowDeploymentRecorder. It
 * collects fixed sets of known resource file paths and directories, creates the base deployment,
 * registers three servlets, seven filters, RESTEasy parameters and a session listener, then boots
 * the container. deploy runs deploy_0, deploy_1 and deploy_2 strictly in that order. The stages
 * share two things: a two-slot array holding the file set and the recorder, and the
 * StartupContext, which holds the deployment under proxykey217 and each registration result under
 * its own key. The BeanContainer under proxykey207 and the ShutdownContext must already be in the
 * context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import jakarta.servlet.DispatcherType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Has no fields, so every value that passes between stages travels through the Object array or the
 * StartupContext key-value store. deploy is the method the StartupTask contract calls. The three
 * stage methods are public but expect to be called only in deploy's order.
 */
public class UndertowBuildStep$build767851419 implements StartupTask {

    /**
     * Creates the shared array once and passes that same array to all three stages, so what
     * deploy_0 writes into it is visible to deploy_1 and deploy_2.
     */
    @Override
    public void deploy(StartupContext startupContext) {
        // Tags the context with this step's name before any stage runs, so the name is already set
        // while deploy_0 through deploy_2 execute.
        startupContext.setCurrentBuildStepName("UndertowBuildStep.build");
        // The array has exactly two slots: index 0 for the known-files set and index 1 for the
        // recorder. Both stay null until deploy_0 fills them.
        Object[] proxyKey = $quarkus$createArray();
        // Must run first because it is the only stage that writes proxyKey[0] and proxyKey[1]. If
        // deploy_1 ran before it, the first cast-and-add in deploy_1 would hit a null slot and
        // throw a NullPointerException, which would surface unchanged through rethrow.
        deploy_0(startupContext, proxyKey);
        // Finishes the file set, builds the deployment stored under proxykey217, and registers the
        // three servlets together with the first three servlet mappings.
        deploy_1(startupContext, proxyKey);
        // Adds the remaining mappings, the filters, the RESTEasy parameters and the listener, then
        // boots the container. It reads proxykey217 on nearly every line, so it depends on
        // deploy_1 having completed.
        deploy_2(startupContext, proxyKey);
    }

    /**
     * First stage: creates the recorder and the first part of the known-files set, then parks both
     * in proxyKey. Nothing here throws a checked exception, so unlike the two later stages it
     * needs no try block.
     */
    public void deploy_0(StartupContext context, Object[] proxyKey) {
        // The recorder is built around a fresh raw RuntimeValue from the no-argument constructor.
        // This single recorder instance is reused by the later stages through proxyKey[1], so
        // every registration call in this class goes to one object.
        final UndertowDeploymentRecorder undertowRecorder = new UndertowDeploymentRecorder(
                new RuntimeValue());

        // Raw HashSet with no declared element type, filled with String paths. A HashSet drops
        // duplicates and keeps no insertion order. Adding a path twice is therefore harmless, and
        // the order of the add calls below has no effect on the set's contents.
        Set knownFiles = new HashSet();

        // Each entry is a path relative to the deployment root, with forward slashes and no
        // leading slash. For example, the set holds ui/index.html rather than /ui/index.html. The
        // parent directories of these paths are listed separately in knownDirectories in deploy_1.
        knownFiles.add("ui/2813a94174008e7767eb.woff");
        knownFiles.add("ui/7381264825b3673bb43b.svg");
        // Entries under ui/META-INF are added like any other file, so they are members of the set
        // on the same footing as the web assets. ui/META-INF is also one of the known directories.
        knownFiles.add("ui/META-INF/jandex.idx");
        // Script names like this one carry a number and a dotted segment before .js. The set
        // treats each name as an opaque string, and nothing here parses or validates the segments.
        knownFiles.add("ui/3724.a9c80e08.js");
        // A JSON file directly inside ui, stored the same way as the scripts and fonts around it.
        knownFiles.add("ui/fed-mods.json");
        knownFiles.add("ui/6128.15775f57.js");
        knownFiles.add("ui/1674.9b10ccbe.js");
        knownFiles.add("ui/a2a3f15670cc9c4da426.woff2");
        // First of many entries under ui/dist/managed. That directory and its parents ui/dist and
        // ui all appear in knownDirectories, which keeps the directory set consistent with this
        // entry. A path added in a new directory needs a matching directory entry to stay
        // consistent in the same way.
        knownFiles.add("ui/dist/managed/System.Net.ServicePoint.dll");
        knownFiles.add("ui/dist/client-gen.runtimeconfig.json");
        knownFiles.add("ui/dist/managed/System.Net.WebSockets.Client.dll");
        knownFiles.add("ui/dist/managed/System.Threading.Tasks.dll");
        knownFiles.add("ui/6550.4f2759e7.js");
        knownFiles.add("ui/dist/managed/System.Text.RegularExpressions.dll");
        knownFiles.add("ui/dist/managed/System.IO.Compression.ZipFile.dll");
        knownFiles.add("ui/f0c95f73017ff09e5cba.woff2");
        knownFiles.add("ui/dist/managed/Microsoft.Kiota.Serialization.Text.dll");
        knownFiles.add("ui/dist/managed/Microsoft.VisualBasic.Core.dll");
        // The set stores only path names, not file types or contents, so nothing in this method
        // checks that a listed file such as this .wasm entry exists.
        knownFiles.add("ui/dist/dotnet.wasm");
        // Source map entries such as this .js.map are separate members from the script they
        // accompany. ui/1444.bae237e3.js is added only in deploy_1, so removing one of the pair
        // leaves the other in the set.
        knownFiles.add("ui/1444.bae237e3.js.map");
        knownFiles.add("ui/dist/managed/Microsoft.Win32.Primitives.dll");
        knownFiles.add("ui/dist/managed/System.Runtime.Serialization.dll");
        knownFiles.add("ui/5988.9d2eff3b.js.map");
        knownFiles.add("ui/2675.7a2735a2.js");
        knownFiles.add("ui/8296.909083e6.js");
        // First entry outside ui. Paths under resources/css, resources/js and resources/images
        // belong to this same set. Each of those directories, plus resources itself, is listed in
        // knownDirectories.
        knownFiles.add("resources/css/apidocs.css");
        // The top-level page of the ui tree. ui/dist/index.html is added further down as a
        // distinct entry, because membership compares the whole path string.
        knownFiles.add("ui/index.html");
        knownFiles.add("ui/dist/managed/System.Linq.Parallel.dll");
        knownFiles.add("ui/9669.20735ee2.js.map");
        knownFiles.add("ui/dist/managed/System.Net.Ping.dll");
        // Images such as this .png sit directly under ui, so ui is the only named directory on
        // their paths.
        knownFiles.add("ui/bae24f467ee7d56442a2.png");
        knownFiles.add("ui/98789eae.png");
        // A script directly under ui/dist, sitting next to the .wasm entry added above. Both
        // belong to the same directory entry, ui/dist.
        knownFiles.add("ui/dist/dotnet.js");
        knownFiles.add("ui/675eb11f.woff2");
        knownFiles.add("ui/1762.67a32d9e.js");
        knownFiles.add("ui/dist/managed/System.ComponentModel.Primitives.dll");
        knownFiles.add("ui/dist/managed/System.Globalization.Calendars.dll");
        knownFiles.add("ui/dist/managed/System.Diagnostics.Debug.dll");
        knownFiles.add("ui/dist/managed/System.Security.Cryptography.Primitives.dll");
        // One of the deeper paths. ui/dist/supportFiles is listed as its own directory in
        // deploy_1, alongside its parents ui/dist and ui.
        knownFiles.add("ui/dist/supportFiles/0_runtimeconfig.bin");
        knownFiles.add("ui/2200.d37f1743.js");
        knownFiles.add("ui/dist/managed/System.IO.FileSystem.dll");
        knownFiles.add("ui/dist/managed/System.Xml.XPath.dll");
        knownFiles.add("ui/5b0af2e3fa792c15db7f.woff2");
        knownFiles.add("ui/dist/managed/System.Diagnostics.Contracts.dll");
        knownFiles.add("ui/61.c489f9fa.js");
        knownFiles.add("ui/c2b7c032.woff2");
        knownFiles.add("ui/6dce2c2d6558d8c46277.jpg");
        knownFiles.add("ui/dist/managed/System.Xml.XmlDocument.dll");
        // LICENSE.txt companions are ordinary entries whose names extend a script name. For
        // example, ui/1762.67a32d9e.js and ui/1762.67a32d9e.js.LICENSE.txt are two independent
        // members.
        knownFiles.add("ui/1762.67a32d9e.js.LICENSE.txt");
        knownFiles.add("ui/61.c489f9fa.js.map");
        // MANIFEST.MF is listed as a plain file under ui/META-INF, like jandex.idx above. It gets
        // no special handling in this method.
        knownFiles.add("ui/META-INF/MANIFEST.MF");
        knownFiles.add("ui/de0338846f2bce23a7d5.svg");
        knownFiles.add("ui/1750.63814525.js.map");
        knownFiles.add("ui/5988.9d2eff3b.js.LICENSE.txt");
        knownFiles.add("ui/dist/managed/System.Threading.Tasks.Dataflow.dll");
        knownFiles.add("ui/1230.912fed3b.js.map");
        knownFiles.add("ui/dist/managed/System.Xml.XmlSerializer.dll");
        knownFiles.add("ui/079e3663fd68510880a8.svg");
        knownFiles.add("ui/4981.66a46d05.js.map");
        knownFiles.add("ui/9abd7afa.woff2");
        knownFiles.add("ui/dist/managed/WindowsBase.dll");
        knownFiles.add("ui/e960ff11.png");
        knownFiles.add("ui/f9d56bdf5a1fe0504492.woff");
        // The source map for the app script. ui/app.39ab3e17.js itself is added much further down,
        // which shows that the entries follow no pairing order.
        knownFiles.add("ui/app.39ab3e17.js.map");
        knownFiles.add("ui/61.c489f9fa.js.LICENSE.txt");
        knownFiles.add("ui/dist/managed/System.Xml.Linq.dll");
        // First API specification document. The known directories include each level of its path:
        // api-specifications, api-specifications/registry and api-specifications/registry/v1.
        knownFiles.add("api-specifications/registry/v1/openapi.json");
        knownFiles.add("ui/1c4e5731f4d1ba6aadb2.png");
        knownFiles.add("ui/apicurio_registry.bfa6d7eb.js.map");
        knownFiles.add("ui/31566bae400861a16bcf.woff");
        knownFiles.add("ui/95fdf61f.woff2");
        knownFiles.add("ui/8584d6d2.woff2");
        // A .css.map entry. Its stylesheet ui/0af80955.css is added in deploy_1, and the two are
        // independent members of the set.
        knownFiles.add("ui/0af80955.css.map");
        knownFiles.add("ui/ac55661fe16b75c18a73.woff2");
        knownFiles.add("ui/e9d4a1e9.woff");
        knownFiles.add("ui/8949.3e9736f3.js");
        // .ttf fonts are added as plain entries, just like the .woff and .woff2 fonts.
        knownFiles.add("ui/b797181c.ttf");
        knownFiles.add("ui/8581.24cc9693.js");
        knownFiles.add("ui/c9f8e750.css");
        knownFiles.add("ui/50255893.css.map");
        knownFiles.add("ui/30e8d31f.jpg");
        knownFiles.add("ui/052df4b939207b8a91d7.woff");
        knownFiles.add("ui/dist/managed/System.Threading.Thread.dll");
        knownFiles.add("ui/dist/managed/System.Reflection.Emit.Lightweight.dll");
        knownFiles.add("ui/dist/managed/System.Security.Cryptography.Csp.dll");
        knownFiles.add("ui/dist/managed/System.Security.Cryptography.X509Certificates.dll");
        knownFiles.add("ui/6700.85cd69f9.js.map");
        knownFiles.add("ui/4018.b03cd8fc.js");
        knownFiles.add("ui/9669.20735ee2.js");
        knownFiles.add("ui/8d723ad7.woff");
        knownFiles.add("api-specifications/cncf/v0/openapi.json");
        knownFiles.add("ui/baaa1d54.svg");
        knownFiles.add("ui/446246a87a0fe5cfa9bf.woff2");
        knownFiles.add("ui/6949.09cba15a.js");
        knownFiles.add("ui/dist/managed/YamlDotNet.dll");
        knownFiles.add("ui/1762.67a32d9e.js.map");
        knownFiles.add("ui/3b629b2ac0ea074c4bff.jpg");
        knownFiles.add("ui/dist/managed/System.Reflection.dll");
        knownFiles.add("ui/dist/managed/System.IO.MemoryMappedFiles.dll");
        knownFiles.add("ui/dist/managed/System.Diagnostics.TextWriterTraceListener.dll");
        knownFiles.add("ui/ca5177327dc706b163aa.woff");
        knownFiles.add("ui/30e34163e4691131fcad.jpg");
        knownFiles.add("ui/dist/managed/System.Resources.Reader.dll");
        knownFiles.add("ui/d0f2bb14.svg");
        knownFiles.add("ui/dist/managed/System.Diagnostics.Tools.dll");
        knownFiles.add("ui/577f73c57117c1e47369.woff");
        // The registry specs for v1 and v2 each have their own version directory, and deploy_1
        // lists each one separately in knownDirectories.
        knownFiles.add("api-specifications/registry/v2/openapi.json");
        knownFiles.add("ui/efe5f5ec69fcff9fc67e.woff2");
        knownFiles.add("ui/dist/managed/System.Private.Uri.dll");
        knownFiles.add("ui/61fdfbf5.svg");
        knownFiles.add("ui/3935.233a16ea.js");
        knownFiles.add("ui/dist/managed/System.IO.Compression.Brotli.dll");
        knownFiles.add("ui/dist/managed/Kiota.Builder.dll");
        knownFiles.add("ui/dist/managed/Microsoft.Kiota.Serialization.Json.dll");
        knownFiles.add("ui/83990f943f4d53bde201.woff");
        knownFiles.add("ui/dist/managed/System.Windows.dll");
        knownFiles.add("ui/177e60883f8a272f1906.woff");
        knownFiles.add("ui/933cb01e8f8109bf09e7.svg");
        knownFiles.add("ui/5e169cb34ae9cb320f03.woff2");
        knownFiles.add("ui/dist/managed/System.Threading.Overlapped.dll");
        knownFiles.add("ui/7294.a99a5d30.js");
        knownFiles.add("ui/8764.f4481542.js.LICENSE.txt");
        // A script under resources/js. That directory and resources itself are both in
        // knownDirectories.
        knownFiles.add("resources/js/redoc.standalone.js");
        knownFiles.add("ui/164a0ab4.woff");
        knownFiles.add("ui/1750.63814525.js");
        knownFiles.add("ui/fd3a9b4cc694baac55c1.svg");
        knownFiles.add("ui/dist/managed/System.Diagnostics.StackTrace.dll");
        // A versioned document under api-specifications/ccompat. Its v6 and v7 directories are
        // listed separately, along with api-specifications/ccompat itself.
        knownFiles.add("api-specifications/ccompat/v6/openapi.json");
        knownFiles.add("ui/2891.206b98e7.js.LICENSE.txt");
        knownFiles.add("ui/1230.912fed3b.js");
        knownFiles.add("ui/a7acbb4f.css");
        knownFiles.add("ui/0eca67f2.svg");
        knownFiles.add("ui/b686ac12.png");
        knownFiles.add("ui/3389f76009233ca010c6.png");
        knownFiles.add("ui/5988.9d2eff3b.js");
        knownFiles.add("ui/dist/managed/System.Net.Security.dll");
        knownFiles.add("ui/9d7cfdaf.png");
        knownFiles.add("ui/dist/managed/System.ComponentModel.TypeConverter.dll");
        knownFiles.add("ui/3727.2ab5fc94.js");
        knownFiles.add("ui/dist/managed/System.Diagnostics.DiagnosticSource.dll");
        knownFiles.add("ui/8322.55399c6e.js");
        knownFiles.add("ui/3727.2ab5fc94.js.map");
        knownFiles.add("ui/8764.f4481542.js");
        knownFiles.add("ui/9db3d597.woff2");
        knownFiles.add("ui/dist/managed/System.Xml.XDocument.dll");
        knownFiles.add("ui/c961f4bf642fac4779c8.svg");
        knownFiles.add("ui/1809.3cc243f1.js");
        knownFiles.add("ui/dist/managed/System.Private.DataContractSerialization.dll");
        knownFiles.add("ui/655.1e387998.js");
        knownFiles.add("ui/3669.2bf60ffe.js.map");
        knownFiles.add("ui/3724.a9c80e08.js.LICENSE.txt");
        knownFiles.add("ui/c387a9e4bf763e49d459.woff");
        knownFiles.add("ui/d0c2a9f4c54d392f3c40.woff2");
        knownFiles.add("ui/2ff6de6ab0db52ccd036.woff2");
        // Distinct from ui/index.html added earlier, because set membership compares the full
        // path, directories included.
        knownFiles.add("ui/dist/index.html");
        knownFiles.add("ui/dist/managed/System.Runtime.Intrinsics.dll");
        knownFiles.add("ui/ae3e43b1.css");
        knownFiles.add("ui/566a9f44.svg");
        knownFiles.add("ui/bb63317b.css");
        knownFiles.add("ui/026f30adc2dd71049954.woff");
        knownFiles.add("ui/7220ee0d63318d8c4b06.woff");
        knownFiles.add("ui/3239.e59ae8e1.js.LICENSE.txt");
        knownFiles.add("ui/dist/managed/System.ComponentModel.dll");
        knownFiles.add("ui/dist/managed/System.Security.Cryptography.OpenSsl.dll");
        knownFiles.add("ui/dist/managed/System.Net.Primitives.dll");
        knownFiles.add("ui/ae3e43b1.css.map");
        knownFiles.add("ui/dist/managed/System.ComponentModel.Annotations.dll");
        knownFiles.add("ui/dist/managed/System.AppContext.dll");
        knownFiles.add("ui/dist/managed/System.Security.Principal.Windows.dll");
        knownFiles.add("ui/dist/mono-config.json");
        knownFiles.add("ui/dist/managed/System.Security.Claims.dll");
        knownFiles.add("ui/dist/managed/System.Runtime.Serialization.Xml.dll");
        knownFiles.add("ui/3b693db0.jpg");
        knownFiles.add("ui/9520.0279292e.js.map");
        knownFiles.add("ui/dist/managed/Microsoft.VisualBasic.dll");
        knownFiles.add("ui/dist/managed/System.Net.Mail.dll");
        knownFiles.add("ui/dist/managed/System.Net.Http.Json.dll");
        knownFiles.add("ui/3669.2bf60ffe.js");
        knownFiles.add("ui/dist/managed/System.IO.dll");
        knownFiles.add("ui/7150021d.woff2");
        knownFiles.add("ui/69bf841b.woff2");
        knownFiles.add("ui/3278ae4a.woff2");
        knownFiles.add("ui/5512.bcc85569.js.map");
        knownFiles.add("ui/56faebea.jpg");
        knownFiles.add("ui/d319e008b6695fd44db7.woff");
        knownFiles.add("ui/c9fec9417186a897bac9.jpg");
        knownFiles.add("ui/db4223ab.woff");
        knownFiles.add("ui/acbb7da2a3d61225cd20.png");
        knownFiles.add("ui/64e45f61.svg");
        knownFiles.add("ui/1809.3cc243f1.js.map");
        knownFiles.add("ui/3239.e59ae8e1.js");
        knownFiles.add("ui/1674.9b10ccbe.js.map");
        knownFiles.add("ui/dist/managed/System.Data.dll");
        knownFiles.add("ui/dist/managed/System.Security.Cryptography.Cng.dll");
        knownFiles.add("ui/dist/managed/System.Security.Cryptography.Algorithms.dll");
        knownFiles.add("api-specifications/ccompat/v7/openapi.json");
        knownFiles.add("ui/99464515.woff2");
        knownFiles.add("ui/dist/managed/Microsoft.Extensions.Logging.Abstractions.dll");
        knownFiles.add("ui/2675.7a2735a2.js.map");
        knownFiles.add("ui/8949.3e9736f3.js.map");
        knownFiles.add("ui/dist/managed/System.Net.dll");
        knownFiles.add("ui/909a870f.woff2");
        knownFiles.add("ui/dist/managed/System.Net.NameResolution.dll");
        knownFiles.add("ui/71b2a621fa9b8d7a08f4.svg");
        knownFiles.add("ui/dist/managed/System.Resources.ResourceManager.dll");
        knownFiles.add("ui/9d1022e6.svg");
        knownFiles.add("ui/00f52e56.png");
        knownFiles.add("ui/7383.f9ce2f82.js.map");
        knownFiles.add("ui/dist/managed/Microsoft.Kiota.Abstractions.dll");
        knownFiles.add("ui/app.39ab3e17.js");
        knownFiles.add("ui/dist/managed/System.IO.IsolatedStorage.dll");
        knownFiles.add("ui/dist/managed/Microsoft.OpenApi.Readers.dll");
        // api-specifications/registry/v2 holds several documents. openapi.json, this
        // openapi-gen.json, and openapi-auth.json (added in deploy_1) are three separate members.
        knownFiles.add("api-specifications/registry/v2/openapi-gen.json");
        // The deepest path in the set, five directory levels below the root. Every one of those
        // five directory prefixes, from ui downward, is added to knownDirectories in deploy_1.
        knownFiles.add("ui/META-INF/maven/io.apicurio/apicurio-registry-ui/pom.properties");
        knownFiles.add("ui/dist/managed/System.Transactions.Local.dll");
        knownFiles.add("ui/dist/managed/System.IO.Compression.dll");
        knownFiles.add("ui/fb2d67c49d4f4c86f0ef.png");
        knownFiles.add("ui/cc8a3b321890ab922a06.jpg");
        knownFiles.add("ui/dist/managed/Tavis.UriTemplates.dll");
        knownFiles.add("ui/dist/managed/System.Threading.Channels.dll");
        knownFiles.add("ui/4c3b40ff874b3fd6aae8.woff2");
        knownFiles.add("ui/606f542c9f367a287d15.woff2");
        knownFiles.add("ui/2933.36f5e5de.js.map");
        knownFiles.add("ui/bf434701f5abbd630782.woff2");
        knownFiles.add("ui/98d964efcd39a9103f1f.woff2");
        knownFiles.add("ui/593f072d80f671fb40f9.woff2");
        knownFiles.add("ui/dist/managed/System.Net.Sockets.dll");
        knownFiles.add("ui/817d3df1.woff");
        knownFiles.add("ui/3935.233a16ea.js.map");
        knownFiles.add("ui/2752.32ab32e2.js");
        knownFiles.add("ui/cf8bf5260ebd2ce368f9.woff2");
        knownFiles.add("ui/743.35ee866e.js");
        knownFiles.add("ui/44d0c66e.woff2");
        knownFiles.add("ui/dist/managed/System.Runtime.dll");
        knownFiles.add("ui/dist/managed/System.IO.FileSystem.Primitives.dll");
        knownFiles.add("ui/400.4d11d11c.js");
        // This LICENSE.txt entry is added here, while its script ui/8838.5bb2f17c.js is added only
        // in deploy_1. Because the container is a set, the split across stages makes no difference
        // to the final contents.
        knownFiles.add("ui/8838.5bb2f17c.js.LICENSE.txt");
        knownFiles.add("ui/3577.eafb81f9.js.LICENSE.txt");
        knownFiles.add("ui/dist/managed/System.IO.Compression.FileSystem.dll");
        knownFiles.add("ui/2c5bc263.woff2");
        knownFiles.add("ui/4981.66a46d05.js");
        knownFiles.add("ui/24515e9b.woff");
        knownFiles.add("ui/70126b81613bb3e7eb95.woff2");
        knownFiles.add("ui/dist/managed/Microsoft.OpenApi.dll");
        knownFiles.add("ui/7b7bb91c.woff2");
        knownFiles.add("ui/6550.4f2759e7.js.map");
        knownFiles.add("ui/dist/managed/System.Runtime.Extensions.dll");
        knownFiles.add("ui/dist/managed/System.Text.Json.dll");
        knownFiles.add("ui/dist/managed/System.Private.Xml.Linq.dll");
        knownFiles.add("ui/438fb668769cdb22f335.woff2");
        knownFiles.add("ui/9ed5a018.woff2");
        knownFiles.add("ui/61142d93.woff2");
        knownFiles.add("ui/dist/managed/System.Reflection.Primitives.dll");
        knownFiles.add("ui/dist/managed/System.ServiceModel.Web.dll");
        knownFiles.add("ui/88ade95a.woff");
        knownFiles.add("ui/8091.2dd29b42.js");
        knownFiles.add("ui/dist/managed/System.Text.Encodings.Web.dll");
        knownFiles.add("ui/cf06a52f.woff2");
        knownFiles.add("ui/6700.85cd69f9.js");
        knownFiles.add("ui/8aae586c.woff");
        knownFiles.add("ui/bc0502ff.woff");
        knownFiles.add("ui/dist/managed/System.Diagnostics.Process.dll");
        knownFiles.add("ui/732b5ddb.woff");
        knownFiles.add("ui/dist/managed/System.Net.HttpListener.dll");
        knownFiles.add("ui/7290.24b90f23.js");
        knownFiles.add("ui/6128.15775f57.js.map");
        knownFiles.add("ui/7066.8193f8bb.js");
        knownFiles.add("ui/9539.c0296a8c.js");
        knownFiles.add("ui/246cf166.woff2");
        knownFiles.add("ui/53b84f03cc98001a06ed.woff");
        knownFiles.add("ui/c57f5b1e55a56d43124c.svg");
        knownFiles.add("ui/dist/managed/System.Private.CoreLib.dll");
        knownFiles.add("ui/dist/managed/System.Reflection.Metadata.dll");
        knownFiles.add("ui/06037ca2.woff2");
        knownFiles.add("ui/8677.01ae0e6d.js");
        knownFiles.add("ui/dist/managed/System.Transactions.dll");
        knownFiles.add("ui/800277ea.woff");
        knownFiles.add("ui/dist/managed/Microsoft.CSharp.dll");
        knownFiles.add("ui/dist/managed/System.IO.FileSystem.DriveInfo.dll");
        knownFiles.add("ui/dist/managed/System.Resources.Writer.dll");
        knownFiles.add("ui/7676.d6bbe35c.js.map");
        knownFiles.add("ui/35d01efd.woff");
        knownFiles.add("ui/fe5d1c275ff68b9d5dfb.woff");
        knownFiles.add("ui/dist/managed/System.IO.FileSystem.Watcher.dll");
        knownFiles.add("ui/dist/managed/System.Linq.Queryable.dll");
        knownFiles.add("ui/dist/managed/System.ComponentModel.EventBasedAsync.dll");
        knownFiles.add("ui/4cf622ed33d765b838e7.woff");
        knownFiles.add("ui/ff5c76193d02ac9ed565.png");
        knownFiles.add("ui/dist/managed/System.Runtime.InteropServices.dll");
        knownFiles.add("ui/fe2f0c39.css.map");
        knownFiles.add("ui/0227c8bb.woff2");
        knownFiles.add("ui/dist/managed/System.Runtime.Handles.dll");
        knownFiles.add("ui/400.4d11d11c.js.map");
        knownFiles.add("ui/dist/managed/System.Net.WebHeaderCollection.dll");
        knownFiles.add("ui/1e638fd3.woff2");
        knownFiles.add("ui/2dcbc3e827f43b717a29.woff");
        knownFiles.add("ui/dist/managed/System.Threading.Tasks.Extensions.dll");
        // Last addition in this stage. deploy_1 keeps extending the same set with further entries
        // before anything uses it.
        knownFiles.add("ui/f305f5f3a91b6a11b254.woff");
        // Hands the set to the later stages by reference. deploy_1 casts proxyKey[0] back and
        // keeps adding to this same object, so the set passed to createDeployment is the union of
        // both stages' entries.
        proxyKey[0] = knownFiles;

        // Stored after the set. deploy_1 and deploy_2 each read the recorder back from slot 1,
        // because locals do not survive from one stage method to the next.
        proxyKey[1] = undertowRecorder;
    }

    /**
     * Second stage: completes the file set, declares the known directories, creates the base
     * deployment and registers the three servlets. The whole body sits in one try because
     * Class.forName throws the checked ClassNotFoundException, which this method does not declare.
     */
    public void deploy_1(StartupContext context, Object[] proxyKey) {
        // Any Throwable from the adds, the casts or the recorder calls is caught and passed
        // unchanged to rethrow. The caller therefore sees the original exception type rather than
        // a wrapper.
        try {
            ((Collection) (Set) proxyKey[0]).add("ui/5532.93a413fd.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/mscorlib.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/190776b0.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2752.32ab32e2.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3cd11726.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1637.64bfbbde.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/54b2e338.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.IO.Pipes.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4803.2fe73426.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4803.2fe73426.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8581.24cc9693.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1904b4e1.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/06bca6b4.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Private.Xml.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/59058fe4.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/5532.93a413fd.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/ff579c0ebdb87c053aab.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4910.cc6482a0.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/104f261a18d403b9a8a3.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4e58e730.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Drawing.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("api-specifications/registry/v2/openapi-auth.json");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/77929aa7.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/35209e6c.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/0af80955.css");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7676.d6bbe35c.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8322.55399c6e.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/d9bdf59ad01ea67740b4.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/5512.bcc85569.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.IO.FileSystem.AccessControl.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/ac4ae66c.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2480.aeebf84c.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/08322afb.jpg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/META-INF/maven/io.apicurio/apicurio-registry-ui/pom.xml");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.ComponentModel.DataAnnotations.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/23fc486b.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Net.Http.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Reflection.Emit.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Data.Common.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Xml.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3577.eafb81f9.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8677.01ae0e6d.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8e232c9215a11ec6b1bb.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1731.7c87034f.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/f32577e5.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/client-gen.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Threading.ThreadPool.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/ac78b4f2.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/.stamp");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1f312491c16604d4e84c.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4018.b03cd8fc.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/b4d081d2e399b3308549.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Security.SecureString.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.InteropServices.JavaScript.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Net.WebSockets.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/323f30b3.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/DotNet.Glob.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4910.cc6482a0.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("apidocs/apidocs.html");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1637.64bfbbde.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Diagnostics.FileVersionInfo.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/a60b4fed9bfaebf8d979.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Numerics.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.CompilerServices.VisualC.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Security.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7ec22fbc3f72b214d987.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/280124def9f57c4275f7.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/apicurio_registry.bfa6d7eb.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Globalization.Extensions.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("resources/images/apicurio_logo_darkbkg_350px.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4671.31e62289.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7294.a99a5d30.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/dotnet.timezones.blat");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/29775cc667112dab2d8f.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/34c3842e4ac1e7a85c32.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.InteropServices.RuntimeInformation.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Net.WebProxy.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Web.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/535c52b40049515f4de9.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9a0c3e58.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Xml.Serialization.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Security.AccessControl.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/98e9bb43.css");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Net.WebClient.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/eea28e73.jpg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.IO.Pipes.AccessControl.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Text.Encoding.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("apidocs/index.html");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/0239b225.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/d6b6f0c7.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Threading.Tasks.Parallel.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/269ca6c8.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9815.5fe351b9.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2933.36f5e5de.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8091.2dd29b42.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/bb66e3eaa75fcde4e602.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Diagnostics.TraceSource.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/bc9da50d.css.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Formats.Tar.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/e7bea4af.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3be6f9a5.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/favicon.ico");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/5993cb4c1d1bf4ffbc83.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1731.7c87034f.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.Numerics.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Diagnostics.Tracing.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7294.a99a5d30.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2891.206b98e7.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/5ed55b3176b9931db6b5.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Core.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/ddb2b03f865bc7a9b81b.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/87ceb32d5b419edc4b8d.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Xml.ReaderWriter.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3935.233a16ea.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8838.5bb2f17c.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Xml.XPath.XDocument.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/47a03d21.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/d323957090052e74c2a1.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7383.f9ce2f82.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/60cc25d4.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4671.31e62289.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.Serialization.Json.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Collections.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/54923114.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/fe2f0c39.css");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3577.eafb81f9.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9539.c0296a8c.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.Loader.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9d2f92abe5da1c39511f.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1386.246d39a3.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2aa8547f.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/SharpYaml.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1bc351090c8418ab28ca.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2d482685e90d8e758753.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2200.d37f1743.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Security.Cryptography.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/6550.4f2759e7.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/e3438b14.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3724.a9c80e08.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/6d6b87e990bebf5c8684.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/.gitignore");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/a79a0ee3.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Threading.Timer.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Collections.Concurrent.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/Microsoft.Win32.Registry.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/app.e4b02f0d.css");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7569.67f8d981.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/65deba23.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9d594671ad40e4c708ee.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9062fc27ca69dc771851.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/52dd978dcbcbbfd5df80.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Numerics.Vectors.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Linq.Expressions.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dabaa3319ee121498bb5.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8296.909083e6.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Dynamic.Runtime.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3c6ed3532dbc3269156a.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/11855d3f.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8764.f4481542.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2933.36f5e5de.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/e693bff1.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Collections.Immutable.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/a7acbb4f.css.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Security.Principal.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4169897f.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Drawing.Primitives.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8838.5bb2f17c.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/035f941372c9992548e0.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/c1f9c73b0323988c4b1d.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/b64efab6.jpg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1674.9b10ccbe.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2891.206b98e7.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.ValueTuple.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("resources/css/fonts.css");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Console.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/15.63eaa82f.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/bb63317b.css.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/a99d8fc1.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/655.1e387998.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/c9f8e750.css.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4a43a00f.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Net.Quic.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/15.63eaa82f.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/app.e4b02f0d.css.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Collections.Specialized.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/df572c63f53deb244281.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/bc9da50d.css");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/09bac349.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Globalization.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8322.55399c6e.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2752.32ab32e2.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.Serialization.Formatters.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/98e9bb43.css.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7985.17d4a3ba.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/e0e5b44ccefbf0ae6d16.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.IO.UnmanagedMemoryStream.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Buffers.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Reflection.DispatchProxy.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Security.Cryptography.Encoding.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.Serialization.Primitives.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/client-gen.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7569.67f8d981.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Linq.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/ab4371a5.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Collections.NonGeneric.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/dotnet.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Memory.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/main.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7985.17d4a3ba.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Data.DataSetExtensions.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/c0baf5157023c8184108.ttf");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.ObjectModel.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8d9340d81803aa7154a4.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/5629.fbc56b2b.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/78a88db8a2917f4d0cdb.jpg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Threading.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/8e0a1f2754c6cdde187b.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Web.HttpUtility.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/a1498fef04f44a2c9bc6.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9815.5fe351b9.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Runtime.CompilerServices.Unsafe.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/485bae8d.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9539.c0296a8c.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7383.f9ce2f82.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Configuration.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9520.0279292e.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/72e84c88fb80857c2897.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/1444.bae237e3.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/version.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7a6201650e21d0e95105.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/9b1b3f02297b45ffdfaf.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/icudt.dat");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7066.8193f8bb.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/15.63eaa82f.js.LICENSE.txt");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Net.Requests.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/package.json");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/01d1972e.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/Microsoft.Kiota.Http.HttpClientLibrary.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4910.cc6482a0.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Text.Encoding.Extensions.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/13ec380e12204b1807c1.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/50255893.css");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7799d940.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/netstandard.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/89a09f63.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7c16936208806b4a3cd8.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3239.e59ae8e1.js.map");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/3f59bc024ff66ca8a727.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Reflection.TypeExtensions.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4803.2fe73426.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/c0276d79.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/139d04093a11270e9328.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/81aade5a.woff");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/98d625ccc8fb545a050c.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Net.NetworkInformation.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Reflection.Emit.ILGeneration.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Text.Encoding.CodePages.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dee699cd078b798b9136.svg");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/159c5068.png");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Reflection.Extensions.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/0e01da644e551a39fd8a.woff2");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.Formats.Asn1.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/7569.67f8d981.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/dist/managed/System.ServiceProcess.dll");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/4671.31e62289.js");
            ((Collection) (Set) ((proxyKey[0]))).add("ui/2675.7a2735a2.js.LICENSE.txt");
            // Reads back the same set object that deploy_0 created and that the casts above have
            // just extended. If slot 0 held anything other than a Set, the first cast-and-add in
            // this try would already have failed with a ClassCastException.
            Set knownFiles = (Set) proxyKey[0];

            // Directory entries use the same relative, slash-separated form as the file entries,
            // with no leading or trailing slash.
            Set knownDirectories = (new HashSet());
            knownDirectories.add("");
            // Every directory that directly holds a listed file is present, together with every
            // ancestor of it. apidocs, for instance, directly holds apidocs/apidocs.html and
            // apidocs/index.html.
            knownDirectories.add("apidocs");
            // This directory holds no file directly, only its v6 and v7 subdirectories, yet it is
            // listed like the others.
            knownDirectories.add("api-specifications/ccompat");
            knownDirectories.add("resources/css");
            knownDirectories.add("api-specifications/registry/v1");
            // resources also holds only subdirectories (css, js and images) and no listed file of
            // its own.
            knownDirectories.add("resources");
            knownDirectories.add("ui/dist");
            knownDirectories.add("ui/META-INF");
            knownDirectories.add("api-specifications/registry/v2");
            // Needed for ui/dist/supportFiles/0_runtimeconfig.bin, the one listed file in this
            // directory.
            knownDirectories.add("ui/dist/supportFiles");
            knownDirectories.add("resources/images");
            // The directory with the largest family of entries in the file set. Both halves of the
            // set contribute to it, from deploy_0 and from the casts at the top of this method.
            knownDirectories.add("ui/dist/managed");
            // Another ancestor with no file directly inside it: api-specifications/registry holds
            // only the v1 and v2 directories.
            knownDirectories.add("api-specifications/registry");
            knownDirectories.add("ui/META-INF/maven");
            // Listed even though no file sits directly in it, because it is a prefix of the
            // deepest file path in the set.
            knownDirectories.add("ui/META-INF/maven/io.apicurio");
            knownDirectories.add("api-specifications/ccompat/v6");
            knownDirectories.add("ui");
            knownDirectories.add("api-specifications/ccompat/v7");
            knownDirectories.add("resources/js");
            knownDirectories.add("api-specifications");
            knownDirectories.add("api-specifications/cncf/v0");
            // The directory of the deepest file path. All four of its ancestor directories under
            // ui are listed above or below it.
            knownDirectories.add("ui/META-INF/maven/io.apicurio/apicurio-registry-ui");
            knownDirectories.add("api-specifications/cncf");
            // The same recorder instance that deploy_0 created. Reading it from slot 1 keeps every
            // registration in this stage on that one recorder.
            UndertowDeploymentRecorder undertowRecorder = (UndertowDeploymentRecorder) proxyKey[1];
            // Creates the base deployment from the two sets and returns it wrapped in a
            // RuntimeValue. Every other argument is a literal fixed in this line: the name "test",
            // the launch mode, the "/" and "UTF-8" strings, the nulls and the two booleans.
            // Changing any of them means editing this call. LaunchMode.valueOf resolves the
            // constant by name and throws IllegalArgumentException for an unknown name. The
            // ShutdownContext must already be stored in the context under its fully qualified
            // class name.
            RuntimeValue baseDeploymentInfo = undertowRecorder.createDeployment("test", knownFiles, knownDirectories, (LaunchMode.valueOf("NORMAL")), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), "/", "UTF-8", null, null, false, null, true);
            // Every later call, in this stage and in deploy_2, fetches the deployment through this
            // key instead of the local variable. The key string proxykey217 must therefore match
            // exactly wherever it is read.
            context.putValue("proxykey217", baseDeploymentInfo);

            // Sets a context-level parameter. deploy_2 sets the same parameter name as a servlet
            // init parameter with a different class, so the two settings live at different scopes
            // and both are registered.
            undertowRecorder.addContextParam(((RuntimeValue) context.getValue("proxykey217")), "resteasy.injector.factory", "org.jboss.resteasy.cdi.CdiInjectorFactory");
            // Registers a servlet by name and class. Class.forName with true initializes the class
            // immediately, running its static initializers, and it resolves the class through the
            // thread context class loader, so that loader must be able to see the class. The
            // BeanContainer under proxykey207 must already be in the context. The returned handle
            // is kept under proxykey219.
            RuntimeValue servletInfo = undertowRecorder.registerServlet(((RuntimeValue) context.getValue("proxykey217")), "ReactAppServlet", (Class.forName("io.apicurio.registry.ui.servlets.ReactAppServlet", true, Thread.currentThread().getContextClassLoader())), false, -1, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey219", servletInfo);

            // Same pattern for the second servlet. Its name, ConfigJsServlet, is the string that
            // the /ui/config.js mapping in deploy_2 refers to.
            RuntimeValue servletInfo1 = undertowRecorder.registerServlet(((RuntimeValue) context.getValue("proxykey217")), "ConfigJsServlet", (Class.forName("io.apicurio.registry.ui.servlets.ConfigJsServlet", true, Thread.currentThread().getContextClassLoader())), false, -1, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey221", servletInfo1);

            // Third servlet, kept under proxykey223. deploy_2 maps it to fourteen exact paths.
            RuntimeValue servletInfo2 = undertowRecorder.registerServlet(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", (Class.forName("io.apicurio.registry.ui.servlets.ApiDocsServlet", true, Thread.currentThread().getContextClassLoader())), false, -1, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey223", servletInfo2);

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ReactAppServlet", "/ui/roles/*");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ReactAppServlet", "/ui/rules/*");

            // Each prefix is a separate pattern. A path under /ui that matches none of the four
            // prefixes, such as /ui/config.js, reaches only whichever other mapping matches it.
            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ReactAppServlet", "/ui/artifacts/*");

        } catch (Throwable undeclared) {

            // rethrow never returns normally. Putting throw in front of its call makes the catch
            // block end in a throw statement, so the method needs no return or further code after
            // it.
            throw rethrow(undeclared);

        }

    }

    /**
     * Third stage: finishes the servlet mappings, registers and maps the filters, sets the
     * RESTEasy init parameters and the session listener, and finally boots the container. Like
     * deploy_1, it wraps everything in a try because Class.forName throws checked exceptions.
     */
    public void deploy_2(StartupContext context, Object[] proxyKey) {
        try {
            // Recovered from slot 1 again, because the recorder local from deploy_1 is out of
            // scope here.
            UndertowDeploymentRecorder undertowRecorder = (UndertowDeploymentRecorder) proxyKey[1];

            // Completes the four ReactAppServlet prefixes begun in deploy_1.
            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ReactAppServlet", "/ui/settings/*");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ConfigJsServlet", "/ui/config.js");

            // /apis and /apis/ are two distinct exact patterns. A request for /apis/ would not
            // reach the servlet through the /apis mapping alone, so both forms are registered.
            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/");

            // Each versioned API path gets the same pair, with and without the trailing slash. Six
            // versioned paths make twelve patterns, or fourteen ApiDocsServlet patterns once /apis
            // and /apis/ are counted.
            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/registry/v2");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/registry/v2/");

            // Registry v1 follows the same pairing as v2 above.
            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/registry/v1");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/registry/v1/");

            // The ccompat v6 pair. Its v7 sibling follows with the same two forms.
            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/ccompat/v6");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/ccompat/v6/");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/ccompat/v7");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/ccompat/v7/");

            // Another versioned pair, registered exactly like the ones before it.
            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/ibmcompat/v1");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/ibmcompat/v1/");

            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/cncf/v0");

            // Last ApiDocsServlet mapping. Every servlet mapping is in place before any filter is
            // registered below.
            undertowRecorder.addServletMapping(((RuntimeValue) context.getValue("proxykey217")), "ApiDocsServlet", "/apis/cncf/v0/");

            // Registers the first filter. Its boolean argument is true, as it is for the next
            // three filters and the RESTEasy filter; it is false only for BaseHrefFilter and
            // SpecUrlFilter. Each result is stored under its own key before filterDef is
            // overwritten, so reusing the local loses nothing.
            RuntimeValue filterDef = undertowRecorder.registerFilter(((RuntimeValue) context.getValue("proxykey217")), "RedirectFilter", (Class.forName("io.apicurio.registry.ui.servlets.RedirectFilter", true, Thread.currentThread().getContextClassLoader())), true, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey225", filterDef);

            // Loaded from a different package than the other filters, but through the same thread
            // context class loader and with class initialization.
            filterDef = undertowRecorder.registerFilter(((RuntimeValue) context.getValue("proxykey217")), "RegistryApplicationServletFilter", (Class.forName("io.apicurio.registry.rest.RegistryApplicationServletFilter", true, Thread.currentThread().getContextClassLoader())), true, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey227", filterDef);

            // Stored under proxykey229. This filter's mappings below are the first to cover
            // forwarded requests.
            filterDef = undertowRecorder.registerFilter(((RuntimeValue) context.getValue("proxykey217")), "ResourceCacheControlFilter", (Class.forName("io.apicurio.registry.ui.servlets.ResourceCacheControlFilter", true, Thread.currentThread().getContextClassLoader())), true, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey229", filterDef);

            filterDef = undertowRecorder.registerFilter(((RuntimeValue) context.getValue("proxykey217")), "HSTSFilter", (Class.forName("io.apicurio.registry.ui.servlets.HSTSFilter", true, Thread.currentThread().getContextClassLoader())), true, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey231", filterDef);

            // First filter registered with false as its boolean argument. SpecUrlFilter, below, is
            // the only other one.
            filterDef = undertowRecorder.registerFilter(((RuntimeValue) context.getValue("proxykey217")), "BaseHrefFilter", (Class.forName("io.apicurio.registry.ui.servlets.BaseHrefFilter", true, Thread.currentThread().getContextClassLoader())), false, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey233", filterDef);

            // Last of the six application filters. Its mappings cover only the exact API
            // documentation paths.
            filterDef = undertowRecorder.registerFilter(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", (Class.forName("io.apicurio.registry.ui.servlets.SpecUrlFilter", true, Thread.currentThread().getContextClassLoader())), false, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey235", filterDef);

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "RedirectFilter", "/*", (DispatcherType.valueOf("REQUEST")));

            // Mapped for REQUEST only, like RedirectFilter. A request forwarded internally does
            // not pass through either of these two again.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "RegistryApplicationServletFilter", "/*", (DispatcherType.valueOf("REQUEST")));

            // ResourceCacheControlFilter is mapped twice on the same pattern, once per dispatcher
            // type, so it runs on direct requests and on forwards.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "ResourceCacheControlFilter", "/*", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "ResourceCacheControlFilter", "/*", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "HSTSFilter", "/*", (DispatcherType.valueOf("REQUEST")));

            // HSTSFilter follows the same REQUEST-plus-FORWARD pairing as the filter above it.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "HSTSFilter", "/*", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "BaseHrefFilter", "/ui/*", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "BaseHrefFilter", "/ui/*", (DispatcherType.valueOf("FORWARD")));

            // SpecUrlFilter gets exact-path mappings for twelve of the fourteen ApiDocsServlet
            // patterns, every one except /apis and /apis/, each registered for REQUEST and
            // FORWARD, which makes 24 calls. For example, a request for /apis/ccompat/v7 passes
            // SpecUrlFilter before reaching the servlet, while a request for /apis does not.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/registry/v2", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/registry/v2", (DispatcherType.valueOf("FORWARD")));

            // The trailing-slash form needs its own pair of mappings, because an exact pattern
            // does not match the same path with an added slash.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/registry/v2/", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/registry/v2/", (DispatcherType.valueOf("FORWARD")));

            // Registry v1, again as two exact paths times two dispatcher types.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/registry/v1", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/registry/v1", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/registry/v1/", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/registry/v1/", (DispatcherType.valueOf("FORWARD")));

            // ccompat v6 gets the same four mappings as each of the other versioned paths.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ccompat/v6", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ccompat/v6", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ccompat/v6/", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ccompat/v6/", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ccompat/v7", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ccompat/v7", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ccompat/v7/", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ccompat/v7/", (DispatcherType.valueOf("FORWARD")));

            // Same four-call pattern for the next versioned path.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ibmcompat/v1", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ibmcompat/v1", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ibmcompat/v1/", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/ibmcompat/v1/", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/cncf/v0", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/cncf/v0", (DispatcherType.valueOf("FORWARD")));

            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/cncf/v0/", (DispatcherType.valueOf("REQUEST")));

            // Last SpecUrlFilter mapping. All six application filters are now mapped.
            undertowRecorder.addFilterURLMapping(((RuntimeValue) context.getValue("proxykey217")), "SpecUrlFilter", "/apis/cncf/v0/", (DispatcherType.valueOf("FORWARD")));

            // The RESTEasy filter is registered under the name jakarta.ws.rs.core.Application
            // rather than under its class name. The three servlet-name mappings below refer to it
            // by that exact string.
            filterDef = undertowRecorder.registerFilter(((RuntimeValue) context.getValue("proxykey217")), "jakarta.ws.rs.core.Application", (Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true, Thread.currentThread().getContextClassLoader())), true, ((BeanContainer) context.getValue("proxykey207")), null);
            context.putValue("proxykey237", filterDef);

            // Mapped by servlet name, not by URL, so it runs only when a request is dispatched to
            // the servlet named default. Under the Servlet rules, filters matched by URL pattern
            // come before those matched by servlet name. This filter therefore follows the
            // URL-mapped filters in any chain that includes it.
            undertowRecorder.addFilterServletNameMapping(((RuntimeValue) context.getValue("proxykey217")), "jakarta.ws.rs.core.Application", "default", (DispatcherType.valueOf("REQUEST")));

            undertowRecorder.addFilterServletNameMapping(((RuntimeValue) context.getValue("proxykey217")), "jakarta.ws.rs.core.Application", "default", (DispatcherType.valueOf("FORWARD")));

            // INCLUDE is added here and only for this filter, so none of the URL-mapped filters
            // run on includes.
            undertowRecorder.addFilterServletNameMapping(((RuntimeValue) context.getValue("proxykey217")), "jakarta.ws.rs.core.Application", "default", (DispatcherType.valueOf("INCLUDE")));

            // A servlet init parameter, separate from the context parameter of the same name set
            // in deploy_1.
            undertowRecorder.addServletInitParameter(((RuntimeValue) context.getValue("proxykey217")), "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");

            // One comma-separated string of fully qualified class names with no spaces. Two
            // entries share the simple name AuthenticationFailedExceptionMapper but sit in
            // different packages, so both are listed. Nothing in this method loads these names, so
            // a misspelt class is not caught here.
            undertowRecorder.addServletInitParameter(((RuntimeValue) context.getValue("proxykey217")), "resteasy.providers", "io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,io.apicurio.registry.rest.CompatibilityV1ApiRequestFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,io.quarkus.restclient.runtime.PathFeatureHandler,io.quarkus.resteasy.runtime.SecurityContextFilter,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,org.jboss.resteasy.microprofile.client.publisher.MpPublisherMessageBodyReader,io.apicurio.registry.metrics.RestMetricsResponseFilter,io.apicurio.common.apps.logging.audit.HttpRequestsAuditFilter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,io.apicurio.registry.rest.RegistryExceptionMapper,io.quarkus.resteasy.runtime.EagerSecurityFilter,io.quarkus.restclient.runtime.PathTemplateInjectionFilter,io.apicurio.registry.metrics.health.readiness.ResponseTimeoutReadinessCheck,io.apicurio.registry.content.ContentHandleMessageBodyWriter,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,io.apicurio.registry.rest.AuthenticationFailedExceptionMapper");

            // Resource classes in the same comma-separated form. The v6 and v7 variants share
            // simple names such as SchemasResourceImpl and are told apart only by package.
            undertowRecorder.addServletInitParameter(((RuntimeValue) context.getValue("proxykey217")), "resteasy.scanned.resources", "io.apicurio.registry.ccompat.rest.v6.impl.SchemasResourceImpl,io.apicurio.registry.ccompat.rest.v7.impl.ContextResourceImpl,io.apicurio.registry.ccompat.rest.v6.impl.ConfigResourceImpl,io.apicurio.registry.ccompat.rest.v7.impl.SubjectVersionsResourceImpl,io.apicurio.registry.cncf.schemaregistry.impl.SchemagroupsResourceImpl,io.apicurio.registry.ccompat.rest.v6.impl.SubjectVersionsResourceImpl,io.apicurio.registry.ccompat.rest.v7.impl.CompatibilityResourceImpl,io.apicurio.registry.rest.v2.IdsResourceImpl,io.apicurio.registry.rest.v2.UsersResourceImpl,io.apicurio.registry.rest.v2.GroupsResourceImpl,io.apicurio.registry.rest.v1.ArtifactsResourceImpl,io.apicurio.registry.ccompat.rest.v6.impl.SubjectsResourceImpl,io.apicurio.registry.rest.v2.SearchResourceImpl,io.apicurio.registry.rest.v1.SearchResourceImpl,io.apicurio.registry.rest.v2.DownloadsResourceImpl,io.apicurio.registry.rest.v1.RulesResourceImpl,io.apicurio.registry.ccompat.rest.v6.impl.ModeResourceImpl,io.apicurio.registry.ccompat.rest.v7.impl.SubjectsResourceImpl,io.apicurio.registry.rest.v1.IdsResourceImpl,io.apicurio.registry.rest.v2.AdminResourceImpl,io.apicurio.registry.rest.v2.SystemResourceImpl,io.apicurio.registry.ccompat.rest.v6.impl.CompatibilityResourceImpl,io.apicurio.registry.ccompat.rest.v7.impl.ExporterResourceImpl,io.apicurio.registry.ccompat.rest.v7.impl.ConfigResourceImpl,io.apicurio.registry.ccompat.rest.v7.impl.ModeResourceImpl,io.apicurio.registry.ccompat.rest.v7.impl.SchemasResourceImpl,io.apicurio.registry.ibmcompat.api.Api");

            // Every parameter value is a string, flags included, so the boolean is passed as
            // "true".
            undertowRecorder.addServletInitParameter(((RuntimeValue) context.getValue("proxykey217")), "resteasy.use.builtin.providers", "true");

            undertowRecorder.addServletInitParameter(((RuntimeValue) context.getValue("proxykey217")), "resteasy.servlet.mapping.prefix", "/");

            // The value is a single class name, given as a plain string like the lists above.
            undertowRecorder.addServletInitParameter(((RuntimeValue) context.getValue("proxykey217")), "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");

            // Registers HttpSessionContext as a listener, loaded and initialized through the
            // thread context class loader like the servlets and filters. It is the last
            // registration before the boot call.
            undertowRecorder.registerListener(((RuntimeValue) context.getValue("proxykey217")), (Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true, Thread.currentThread().getContextClassLoader())), ((BeanContainer) context.getValue("proxykey207")));

            // Boots the container from the fully populated deployment. As the last recorder call,
            // it receives the deployment with every servlet, mapping, filter, parameter and
            // listener above already added. The result is typed only as Object.
            Object servletContainer = undertowRecorder.bootServletContainer(((RuntimeValue) context.getValue("proxykey217")), ((BeanContainer) context.getValue("proxykey207")), (LaunchMode.valueOf("NORMAL")), ((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
            // Kept in the context under its own key. Nothing in this class reads it back.
            context.putValue("proxykey240", servletContainer);

        } catch (Throwable undeclared) {

            throw rethrow(undeclared);

        }

    }

    /**
     * Sized to exactly the two slots that deploy_0 writes. Storing a third value would throw
     * ArrayIndexOutOfBoundsException unless this size grows with it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[2];
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites, T is inferred as RuntimeException, so a checked exception passes
        // through without a throws clause. The cast to T is erased and does no runtime check, so
        // the original Throwable, checked or not, propagates unchanged with its stack trace.
        throw (T) thrown;
    }

}
