/*
 * Drives the plugin with scripted lines; each run call builds a fresh server on the same temporary
 * folder and disables it afterwards, so later runs see only what was saved.
 */
package com.gardero;

import static org.junit.Assert.assertEquals;

import org.bukkit.*;
import org.junit.*;
import org.junit.rules.*;

public class GardeRoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // One server's life; answers its last line.
    private String run(String... lines) throws Exception {
        Server server = new Server(folder.getRoot());
        Object answer = null;
        for (String line : lines) answer = server.run(line);
        server.plugin.onDisable();
        return "" + answer;
    }

    @Test
    public void gems() throws Exception {
        // Alex is not op, so his give is refused; Steve's take of 8 from 0 clamps, so both
        // balances read 0.
        run("Steve op", "Alex do gemadmin give Alex 5", "Steve do gemadmin take Steve 8");
        assertEquals("0 0[give, take][]", run("Steve papi %gardero_gems% ") + run("Alex papi %gardero_gems%")
                + run("Alex tab gemadmin") + run("Alex tab gemshop"));
    }

    @Test
    public void shop() throws Exception {
        // "null" means a listener cancelled the chat line.
        assertEquals("null", run("Steve op", "Steve do gemadmin give Steve 40", "Steve do gemshop edit", "Steve click 20 DIAMOND 2",
                "Steve chat 30"));
        // Two clicks leave one 2-diamond stack and, in the next run, 10 of the 40 gems.
        assertEquals("Inventory\n  0: 2 DIAMOND", run("Steve do gemshop", "Steve click 20", "Steve click 20"));
        assertEquals("10", run("Steve papi %gardero_gems%"));
    }
}
