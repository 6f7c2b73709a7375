/*
 * Wraps the banner runtime config in a RuntimeValue and builds a BannerRecorder around it. The
 * recorder is given the banner text, and the resulting banner supplier is stored under proxykey11.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner921118789 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.runtime.BannerRuntimeConfig bannerConfig = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
        io.quarkus.runtime.RuntimeValue bannerConfigValue = new io.quarkus.runtime.RuntimeValue(bannerConfig);
        // LoggingResourceProcessor.setupLoggingRuntimeInit reads proxykey11 as its banner
        // supplier, so this task has to run first. The literal is the banner text itself, with its
        // line breaks embedded as \n.
        context.putValue("proxykey11", new io.quarkus.runtime.BannerRecorder(bannerConfigValue).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
