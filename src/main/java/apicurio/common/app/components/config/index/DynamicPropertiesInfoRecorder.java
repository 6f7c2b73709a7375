package apicurio.common.app.components.config.index;

import java.util.List;

import io.apicurio.common.apps.config.DynamicConfigPropertyDef;
import io.apicurio.common.apps.config.DynamicConfigPropertyList;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.annotations.Recorder;

/**
 * Records the dynamic configuration property definitions found at build time; the value becomes the
 * {@link DynamicConfigPropertyList} bean.
 */
@Recorder
public class DynamicPropertiesInfoRecorder {

    /**
     * Runs at start-up with the list recorded at build time. The list is handed to the bean as it
     * is, keeping its recorded order.
     */
    public RuntimeValue<DynamicConfigPropertyList> initializePropertiesInfo(List<DynamicConfigPropertyDef> properties) {
        return new RuntimeValue<>(new DynamicConfigPropertyList(properties));
    }
}
