package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * What Quarkus's build generates as the main class: runs the application ({@link ApplicationImpl}).
 */
public class GeneratedMain {

    /**
     * The arguments reach ApplicationImpl.doStart as the command-line arguments.
     */
    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
