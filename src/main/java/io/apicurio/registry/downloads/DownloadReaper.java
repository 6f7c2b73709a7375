package io.apicurio.registry.downloads;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class DownloadReaper {

    public void run() {
    }
}
