/*
 * Static-init counterpart of the runtime synthetic-bean step: four context values are wrapped as
 * functions by ArcRecorder and stored under proxykey135 to proxykey138. Those four keys are then
 * read into a map keyed by bean identifier and passed to initStaticSupplierBeans. proxykey38,
 * proxykey90, proxykey99 and proxykey103 must already have been stored by earlier tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/**
 * Wraps the static-init synthetic bean values in functions and registers them
 * with ArC, keyed by bean identifier.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        // proxykey38 is the one source cast to RuntimeValue here. The other three are Suppliers,
        // and each cast selects the matching createFunction overload.
        context.putValue("proxykey135", recorder.createFunction(((RuntimeValue) context.getValue("proxykey38"))));
        context.putValue("proxykey136",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey90"))));
        context.putValue("proxykey137",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey99"))));
        context.putValue("proxykey138",
                recorder.createFunction(((java.util.function.Supplier) context.getValue("proxykey103"))));
        // Entries are put in a different order from their keys, which has no effect on a HashMap.
        java.util.Map map = new HashMap<String, Object>();
        Object dataSourcesHealthSupport = context.getValue("proxykey135");
        map.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_a462db23b1edc54f64563b812c89553f5d899a82",
                dataSourcesHealthSupport);
        Object servletContext = context.getValue("proxykey138");
        map.put("jakarta_servlet_ServletContext_d59ebc0a3d30e865effc63fb285d022008bbb8f3", servletContext);
        Object dataSourceSupport = context.getValue("proxykey136");
        map.put("io_quarkus_agroal_runtime_DataSourceSupport_3b730978c4e0d14dd46ee3d7e359d0eb99628b33",
                dataSourceSupport);
        Object jacksonSupport = context.getValue("proxykey137");
        map.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", jacksonSupport);
        recorder.initStaticSupplierBeans(map);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
