/*
 * Keeps the JDK loggers in step with the logger levels stored in RegistryStorage. Each
 * checkLogLevel run sets every stored level that differs from the logger's current one,
 * remembering the level the logger had before. It then restores, and forgets, the remembered level
 * of each logger that is no longer stored. The map of remembered levels is the only state kept
 * between runs, and synchronized keeps runs from overlapping.
 */
package io.apicurio.registry.services;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import io.apicurio.registry.storage.RegistryStorage;

/**
 * Applies the logger levels stored through the admin API to the running log manager, and gives the loggers whose
 * stored level was removed their former level back (scheduled by registry.logconfigjob.*).
 */
@ApplicationScoped
public class LogConfigurationService {

    private static final Logger log = Logger.getLogger(LogConfigurationService.class.getName());

    @Inject
    RegistryStorage storage;

    /**
     * Maps a logger name to the level it had before its first stored level was applied. A null
     * value means the logger had no level of its own.
     */
    private final Map<String, Level> formerLevels = new HashMap<>();

    public synchronized void checkLogLevel() {
        Map<String, String> stored = storage.getLogConfigurations();
        for (Map.Entry<String, String> entry : stored.entrySet()) {
            Logger logger = Logger.getLogger(entry.getKey());
            // JBoss LogManager's Level.parse also accepts that library's own level names, such as
            // DEBUG.
            Level level = org.jboss.logmanager.Level.parse(entry.getValue());
            if (!level.equals(logger.getLevel())) {
                // Only the first change is remembered. For a logger that had no level, setting
                // DEBUG and then TRACE still restores null.
                if (!formerLevels.containsKey(entry.getKey())) {
                    formerLevels.put(entry.getKey(), logger.getLevel());
                }
                logger.setLevel(level);
                log.info("Log level of logger '" + entry.getKey() + "' set to " + entry.getValue());
            }
        }
        // removeIf on keySet removes the entry from formerLevels itself. Setting a null level
        // makes the logger inherit its parent's level again.
        formerLevels.keySet().removeIf(name -> {
            if (stored.containsKey(name)) {
                return false;
            }
            Logger.getLogger(name).setLevel(formerLevels.get(name));
            log.info("Log level of logger '" + name + "' reset to " + formerLevels.get(name));
            return true;
        });
    }
}
