/*
 * Deletes expired download links through storage each time run() is called, and logs how many were
 * removed.
 */
package io.apicurio.registry.downloads;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.jboss.logging.Logger;

import io.apicurio.registry.storage.RegistryStorage;

/**
 * Removes the download links that have expired (scheduled every registry.downloads.reaper.every).
 */
@ApplicationScoped
public class DownloadReaper {

    private static final Logger log = Logger.getLogger(DownloadReaper.class);

    @Inject
    RegistryStorage storage;

    public void run() {
        // Storage does the deletion and reports the count. A log line is written only when that
        // count is above zero, so runs with nothing to delete stay silent.
        int deleted = storage.deleteExpiredDownloads();
        if (deleted > 0) {
            log.infof("Removed %d expired download(s)", deleted);
        }
    }
}
