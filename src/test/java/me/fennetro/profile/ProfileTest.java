/*
 * Integration tests that boot the plug-in in the console Server class, drive it with console lines
 * and check both the chat output and the users rows in a local MySQL profile_test database. enable
 * runs once before all tests: it writes a config naming the database, drops the users table so the
 * plug-in recreates it, then loads the plug-in from the test class path. The tests share that
 * server and table, so each uses its own player name to keep its row apart.
 */
package me.fennetro.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.fennetro.profile.handlers.MySQL;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the plug-in in the server stand-in against the profile_test database. */
class ProfileTest {

    static Path config = Path.of("target/plugins/Profile/config.yml");
    static Server server;

    @BeforeAll
    static void enable() throws Exception {
        Files.createDirectories(config.getParent());
        // Written before load so the plug-in reads profile_test; other keys such as host come from
        // the plug-in's defaults when it saves the config, as enablingCreatesTableAndWritesConfig
        // checks.
        Files.writeString(config, "database: profile_test\n");
        // Dropping the table makes the plug-in's enable step create it afresh, so rows from
        // earlier runs do not upset the one-row and default-value checks.
        new MySQL("localhost", "3306", "root", "", "profile_test").update("DROP TABLE IF EXISTS users");
        server = new Server(new File("target/plugins"));
        // The test class loader finds plugin.yml and the main class on the class path, so no jar
        // is needed.
        server.load(ProfileTest.class.getClassLoader());
    }

    /** Runs console lines and returns what players were sent. */
    static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Player.sendMessage prints to System.out, so capturing it collects every chat line, each
        // as "[name] message".
        System.setOut(new PrintStream(sent, true, "UTF-8"));
        try {
            for (String line : lines)
                server.run(line);
        } finally {
            // Restored in finally so a failing line does not leave output captured for later
            // tests.
            System.setOut(out);
        }
        return sent.toString("UTF-8");
    }

    static List<HashMap<String, Object>> rows(String player) {
        // The UUID is derived from the name alone, so this matches the row the join created.
        return Main.getMySQL().query("SELECT * FROM users WHERE uuid = ?", server.getPlayer(player).getUniqueId().toString());
    }

    static List<Object> profile(String player) {
        // get(0) needs the player to have joined; the list order matches the expected lists below:
        // name, age, country, youtube, contact, description.
        HashMap<String, Object> row = rows(player).get(0);
        return List.of(row.get("name"), row.get("age"), row.get("country"), row.get("youtube"), row.get("contact"), row.get("description"));
    }

    @Test
    void enablingCreatesTableAndWritesConfig() throws Exception {
        assertEquals(1, Main.getMySQL().query("SHOW TABLES LIKE 'users'").size());
        String saved = Files.readString(config);
        assertTrue(saved.contains("host: localhost") && saved.contains("database: profile_test"), saved);
    }

    @Test
    void joiningMakesOneRowThatSurvivesAnotherJoin() throws Exception {
        run("join Dora");
        // A fresh row holds "-" in all six profile columns.
        assertEquals(Collections.nCopies(6, "-"), profile("Dora"));
        // Joining again must neither add a second row nor reset the age set in between.
        run("op Dora", "Dora /profile age 7", "join Dora");
        assertEquals(1, rows("Dora").size());
        assertEquals("7", profile("Dora").get(1));
    }

    @Test
    void noWordOrUnknownWordShowsHelp() throws Exception {
        String sent = run("join Hana", "Hana /profile", "Hana /profile fly");
        // Splitting on the first help line and subtracting one counts its occurrences: two means
        // both the bare command and the unknown word "fly" showed help.
        assertEquals(2, sent.split("1. /profile name <name>").length - 1);
        assertTrue(sent.contains("8. /profile remove"));
    }

    @Test
    void setValuesLandInTheirColumnsAndShowToOthers() throws Exception {
        String sent = run("join Alice", "op Alice", "Alice /profile name Ally", "Alice /profile age 20",
                "Alice /profile country New Zealand", "Alice /profile youtube AliceBuilds",
                "Alice /profile contact alice@example.org", "Alice /profile description I build castles");
        assertTrue(sent.contains("Changed to New Zealand") && sent.contains("Changed to I build castles"), sent);
        assertEquals(List.of("Ally", "20", "New Zealand", "AliceBuilds", "alice@example.org", "I build castles"), profile("Alice"));
        String shown = run("join Ben", "op Ben", "Ben /profile show Alice");
        assertTrue(shown.contains("[Ben] \u00a7bCountry: \u00a76New Zealand") && shown.contains("Description: \u00a76I build castles"), shown);
    }

    @Test
    void removeResetsEveryField() throws Exception {
        run("join Rex", "op Rex", "Rex /profile name Rex", "Rex /profile description big", "Rex /profile remove");
        assertEquals(Collections.nCopies(6, "-"), profile("Rex"));
    }

    @Test
    void withoutPermissionNothingChangesAndNothingIsSent() throws Exception {
        // Eve is never made operator, so every permission check fails and not one line is sent.
        assertEquals("", run("join Eve", "Eve /profile age 5", "Eve /profile remove", "Eve /profile show Eve"));
        assertEquals(Collections.nCopies(6, "-"), profile("Eve"));
    }

    @Test
    void wrongArgumentsGetUsageLines() throws Exception {
        String sent = run("join Uma", "op Uma", "Uma /profile age", "Uma /profile age 20 30", "Uma /profile show", "Uma /profile show Carol");
        // "20 30" is rejected like a missing age, giving the usage line twice; show for a player
        // who never joined reports them offline.
        assertEquals("[Uma] \u00a7cPut in /profile age <age>\n".repeat(2) + "[Uma] \u00a7cPut in /profile show <playername>\n[Uma] \u00a7cCarol is not online\n", sent);
        assertEquals("-", profile("Uma").get(1));
    }
}
