/*
 * Runs the stub server console in a second JVM with the P2P mod and seed 42, writes player and
 * tick lines to its input, and checks what it prints. The process streams and the points read at
 * start are static and shared, so all tests play in one world, most with a player of their own.
 * play ends each batch with a where query and reads up to its answer; tp and run build the lines
 * for a watch run between two drawn points.
 */
package ace.actually.p2p;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class P2PTest
{
    static PrintStream console;
    static BufferedReader printed;
    static String[] points;

    @BeforeAll
    static void start() throws Exception
    {
        // Uses the same java and class path as the test, and merges stderr so that exceptions show
        // up in printed.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer", P2P.class.getName(), "42").redirectErrorStream(true).start();
        console = new PrintStream(server.getOutputStream(), true);
        printed = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // Index 3 expects the load line, the join line and one tick report before it;
        // substring(13) drops "Suggestions: ", leaving the /p2p look completions written XvZ.
        points = play("Ann", "join Ann\ntick 1\nAnn tab /p2p look \n").split("\n")[3].substring(13).split(" ");
    }

    // Sends lines, then "NAME where"; returns what is printed up to its answer.
    static String play(String name, String lines) throws Exception
    {
        console.println(lines + name + " where");
        String out = "", line = "";
        // Input is handled in order, so everything read before the where answer belongs to this
        // batch.
        while (!line.startsWith(name + " at "))
        {
            out += (line = printed.readLine()) + "\n";
        }
        return out;
    }

    static String tp(String name, int point)
    {
        // A point "12v-40" becomes "NAME tp 12 -40".
        return name + " tp " + points[point].replace("v", " ") + "\n";
    }

    static String run(String name, int from, int ticks, int to)
    {
        return tp(name, from) + name + " use\ntick " + ticks + "\n" + tp(name, to) + name + " use\n";
    }

    @Test
    void givesTheRegisteredWatchOnly() throws Exception
    {
        assertTrue(play("Bea", "join Bea\nBea give p2p:pocketwatch\nBea give p2p:clock\n").contains("Gave p2p:pocketwatch to Bea\nUnknown item p2p:clock\n"));
    }

    @Test
    void drawsHundredPointsOnce() throws Exception
    {
        assertEquals(100, points.length);
        for (String part : String.join("v", points).split("v"))
        {
            assertTrue(Math.abs(Integer.parseInt(part)) <= 1000);
        }
        assertTrue(play("Ann", "tick 3\nAnn tab /p2p look \n").contains("Suggestions: " + String.join(" ", points) + "\n"));
    }

    @Test
    void showsColumnsToTaggedPlayersOnly() throws Exception
    {
        String out = play("Cid", "join Cid\n" + tp("Cid", 0) + "tick 1\nCid give p2p:pocketwatch\nCid use\ntick 1\nCid sneak on\nCid use\ntick 1\n");
        assertTrue(out.matches("(?s).*Cid received 0 .*Showing the points.*Cid received 33 .*Hiding the points.*Cid received 0 .*"));
    }

    @Test
    void timesARunKeptRunningAtItsStartAndAwayFromPoints() throws Exception
    {
        String out = play("Dan", "join Dan\nDan give p2p:pocketwatch\nDan use\n" + tp("Dan", 1) + "Dan use\ntick 100\nDan tp 5000 5000\nDan use\n" + run("Dan", 1, 150, 2));
        // The first run starts at point 1, so 100 plus 150 ticks make 250, which is expected as
        // 12.5 seconds at 20 ticks a second; the board shows whole seconds.
        assertTrue(out.contains("[Dan] Finished in 12.5 seconds\n") && out.contains(" leaderboard:\n[Dan] Dan: 12 seconds\n"));
    }

    @Test
    void listsARoutesRunsInOrder() throws Exception
    {
        String out = play("Eve", "join Eve\nEve give p2p:pocketwatch\nEve use\n" + run("Eve", 3, 40, 4) + run("Eve", 3, 100, 4) + "Eve /p2p leaderboards " + points[3] + "to" + points[4] + "\nEve /p2p leaderboards 1v2to3v4\nEve tab /p2p leaderboards \n");
        // Runs of 40 and 100 ticks list as 2 and 5 seconds, and an unknown route still prints its
        // header.
        assertTrue(out.contains(" leaderboard:\n[Eve] Eve: 2 seconds\n[Eve] Eve: 5 seconds\n[Eve] 1,2->3,4 leaderboard:\nSuggestions: "));
        assertTrue(out.substring(out.indexOf("Suggestions: ")).contains(points[3] + "to" + points[4]));
    }

    @Test
    void turnsToFaceAPointAndRefusesOtherText() throws Exception
    {
        String out = play("Fay", "join Fay\nFay /p2p look 10v0\nFay /p2p look here\n");
        // Yaw -90 and pitch 9.2 fit a target 10 blocks along +x at foot height, 1.62 below the
        // eyes.
        assertTrue(out.contains("Command failed: java.lang.NumberFormatException") && out.contains("yaw -90.0 pitch 9.2"));
    }

    @Test
    void namesARunnerWhoHasLeft() throws Exception
    {
        assertTrue(play("Hal", "join Gus\nGus give p2p:pocketwatch\nGus use\n" + run("Gus", 6, 20, 7) + "leave Gus\njoin Hal\nHal /p2p leaderboards " + points[6] + "to" + points[7] + "\n").contains("[Hal] Gus: 1 seconds"));
    }
}
