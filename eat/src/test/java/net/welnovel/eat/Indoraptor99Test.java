/*
 * start launches a new server process on each call, using the test's own Java binary and class
 * path, feeds it every console line at once and reads its output until it exits; run adds the
 * per-test world folder. Each test gets a fresh folder, so saved state carries over only between
 * run calls within one test.
 */
package net.welnovel.eat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test types console lines into the stand-in server, which loads the mod through fabric.mod.json. */
class Indoraptor99Test {
    @TempDir
    Path world;

    /** What the server printed after the mod's greeting, the lines being followed by "stop". */
    static List<String> start(List<String> options, String... lines) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer"));
        command.addAll(options);
        // Discarding standard error keeps a full error pipe from stalling the server while
        // standard output is read.
        Process server = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        server.getOutputStream().write((String.join("\n", lines) + "\nstop\n").getBytes());
        server.getOutputStream().close();
        // readAllBytes returns only once the server closes its output, so this holds the whole
        // run.
        List<String> out = new String(server.getInputStream().readAllBytes()).lines().toList();
        assertEquals(0, server.waitFor());
        return out.subList(1, out.size());
    }

    List<String> run(String... lines) throws Exception {
        return start(List.of("--world", world.toString()), lines);
    }

    @Test
    void livesAnswersPlayersOnly() throws Exception {
        assertEquals(List.of("[Alice] You have 3 lives remaining.", "[Server] Only players can use this command."),
                run("join Alice", "Alice /lives", "/lives"));
    }

    @Test
    void lastDeathKicksAndTellsEveryoneAndRejoiningKicksAgain() throws Exception {
        // Alice starts at 3; two deaths leave 1, which /lives reports; the third death reaches 0,
        // so she is kicked, a sound plays and Bob is told; rejoining keeps the 0, so she is kicked
        // again.
        assertEquals(List.of("[Alice] You have 1 lives remaining.", "[Alice] disconnected: You have no lives remaining!",
                        "sound field_14773", "[Bob] Alice ran out of lives!", "[Alice] disconnected: You have no lives remaining!"),
                run("join Alice", "join Bob", "die Alice", "die Alice", "Alice /lives", "die Alice", "join Alice"));
    }

    @Test
    void lifeTotemAddsALifeUpToSix() throws Exception {
        String full = "[Alice] You have reached the maximum limit of lives!";
        // From 3, the first three uses each add one and reach 6; the fourth and fifth hit the
        // limit, which gives a different sound and the message, and /lives still shows 6.
        assertEquals(List.of("sound field_14709", "sound field_14709", "sound field_14709", "sound field_15139", full,
                        "sound field_15139", full, "[Alice] You have 6 lives remaining."),
                run("join Alice", "give Alice indoraptor99:life_totem 4", "use Alice", "use Alice", "use Alice", "use Alice", "use Alice", "Alice /lives"));
    }

    @Test
    void reviveNeedsADeadKnownPlayerAndATotem() throws Exception {
        List<String> out = run("join Alice", "join Bob", "die Bob", "die Bob", "die Bob", "suggest Alice /revive ",
                "Alice /revive Nobody", "Alice /revive Alice", "Alice /revive Bob", "give Alice indoraptor99:revive_totem",
                "Alice /revive Bob", "join Bob", "Bob /lives", "die Bob", "die Bob", "die Bob", "Alice /revive Bob");
        // Indexes 0 to 2 are the kick, sound and broadcast from Bob's third death; only Bob, the
        // known player with no lives, is suggested, and the revive made while holding the totem
        // brings him back at 3.
        assertEquals(List.of("suggestions: Bob", "[Alice] No data for player Nobody", "[Alice] Alice is already alive",
                "[Alice] You must hold a Revive Totem", "[Alice] Revived Bob", "[Bob] You have 3 lives remaining."),
                out.subList(3, 9));
        // After Bob dies out again, the one totem given has been spent, so this revive fails.
        assertEquals("[Alice] You must hold a Revive Totem", out.get(out.size() - 1));
    }

    @Test
    void countsAndNamesOutliveARestart() throws Exception {
        run("join Alice", "join Bob", "die Bob", "die Bob", "die Bob", "die Alice");
        // The first run leaves Bob at 0 and Alice at 2; the second run on the same folder still
        // shows 2 and suggests Bob, so both maps were read back from the file.
        assertEquals(List.of("[Alice] You have 2 lives remaining.", "suggestions: Bob"),
                run("join Alice", "Alice /lives", "suggest Alice /revive "));
    }

    @Test
    void messageReachesBoth() throws Exception {
        assertEquals(List.of("[Alice] You -> Bob | hello there", "[Bob] Alice -> You | hello there"),
                run("join Alice", "join Bob", "Alice /m Bob hello there"));
    }

    @Test
    void replyAnswersTheLastSender() throws Exception {
        // subList(2, 4) skips the two lines of Alice's first message.
        assertEquals(List.of("[Bob] You -> Alice | hi back", "[Alice] Bob -> You | hi back"),
                run("join Alice", "join Bob", "Alice /m Bob hello", "Bob /r hi back").subList(2, 4));
    }

    @Test
    void lastWritesToTheLastRecipient() throws Exception {
        assertEquals(List.of("[Alice] You -> Bob | one more", "[Bob] Alice -> You | one more"),
                run("join Alice", "join Bob", "Alice /m Bob hello", "Alice /l one more").subList(2, 4));
    }

    @Test
    void messagesWithNoOneToReachSendNothing() throws Exception {
        // Carol has no one to answer or repeat, which gives two not-found lines; the lines for "a"
        // are filtered out; once Bob leaves, /l no longer finds him; an unknown name fails in
        // argument parsing, so an error line appears instead.
        assertEquals(List.of("[Carol] Player not found.", "[Carol] Player not found.", "[Alice] Player not found.", "error: No player was found"),
                run("join Alice", "join Carol", "Carol /r hi", "Carol /l hi", "join Bob", "Alice /m Bob a", "leave Bob", "Alice /l hi", "Alice /m Nobody hi")
                        .stream().filter(line -> !line.endsWith("| a")).toList());
    }

    @Test
    void versionAnswersPlayersAndConsole() throws Exception {
        assertEquals(List.of("[Alice] HunterSMP v1.0.4", "[Server] HunterSMP v1.0.4"), run("join Alice", "Alice /version", "/version"));
    }

    @Test
    void dataGenerationWritesBothItemModels() throws Exception {
        // The output is ignored; each model file must match exactly, down to the two-space indent
        // and the final newline.
        start(List.of("--datagen", world.toString()));
        for (String item : List.of("life_totem", "revive_totem")) {
            assertEquals("{\n  \"parent\": \"minecraft:item/generated\",\n  \"textures\": {\n    \"layer0\": \"indoraptor99:item/" + item + "\"\n  }\n}\n",
                    Files.readString(world.resolve("assets/indoraptor99/models/item/" + item + ".json")));
        }
    }

    @Test
    void clientWithoutTheModIsKickedAfterFortyTicks() throws Exception {
        // Bob's client lacks the mod, so his kick falls due 40 ticks after he joins; at tick 39 he
        // is still on and Alice's answer comes first, and by tick 100 he is gone while Alice, who
        // sent the handshake, stays.
        assertEquals(List.of("[Alice] You have 3 lives remaining.", "[Bob] disconnected: This server requires the indoraptor99 mod to be installed."),
                run("join Bob vanilla", "join Alice", "tick 39", "Alice /lives", "tick 100"));
    }

    @Test
    void singleplayerKicksNoOne() throws Exception {
        // With --singleplayer, 40 ticks pass, enough for the kick in the previous test, yet Bob
        // still answers /lives.
        assertEquals(List.of("[Bob] You have 3 lives remaining."),
                start(List.of("--world", world.toString(), "--singleplayer"), "join Bob vanilla", "tick 40", "Bob /lives"));
    }
}
