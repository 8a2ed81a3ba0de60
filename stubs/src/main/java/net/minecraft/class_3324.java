// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID uuid) { return find(p -> p.method_5667().equals(uuid)); }
    /**
     * The name match is case-sensitive here, unlike Minecraft's lookup by name.
     */
    public class_3222 byName(String name) { return find(p -> p.method_5477().getString().equals(name)); }
    private class_3222 find(Predicate<class_3222> test) { return players.stream().filter(test).findFirst().orElse(null); }
}
