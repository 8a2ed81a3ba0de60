// Stand-in for Minecraft's ItemModelGenerator.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_4915 {
    private final Path folder;

    public class_4915(Path folder) { this.folder = folder; }

    /**
     * Writes the model file immediately, unlike Minecraft, which collects models and writes them
     * later.
     */
    public void method_65442(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        String ns = id.method_12836(), path = id.method_12832();
        Path file = folder.resolve("assets/" + ns + "/models/item/" + path + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "{\n  \"parent\": \"" + model.parent() + "\",\n  \"textures\": {\n    \"layer0\": \"" + ns + ":item/" + path + "\"\n  }\n}\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
