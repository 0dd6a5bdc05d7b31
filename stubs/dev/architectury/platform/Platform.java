// Stand-in for Architectury's Platform: config/ in the game folder, which the "game.dir" property sets (default: the working directory).
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    private Platform() {}

    public static Path getConfigFolder() {
        return Path.of(System.getProperty("game.dir", ""), "config");
    }
}
