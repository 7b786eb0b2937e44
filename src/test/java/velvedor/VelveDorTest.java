/*
 * Checks the VelveDor plugin's per-player panel from outside: start() makes a new server and
 * plugin for each test and spawns one player, the tests send actions through act() or raise events
 * directly, and then they compare the lines the player recorded and the GUI element counts. The
 * number 47 is how many elements the plugin gives a spawned player, and onScreen counts those that
 * are visible along with every parent.
 */
package velvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.risingworld.api.StandInServer;
import net.risingworld.api.events.player.PlayerDisconnectEvent;
import net.risingworld.api.events.player.PlayerKeyEvent;
import net.risingworld.api.events.player.gui.PlayerGuiElementClickEvent;
import net.risingworld.api.gui.GuiElement;
import net.risingworld.api.objects.Player;
import org.junit.Before;
import org.junit.Test;

// Drives VelveDor through the stand-in server as a player would, and reads what the game did for the player.
public class VelveDorTest
{
	private StandInServer server;
	private Player player;

	@Before
	public void start() throws Exception
	{
		// The folder "." becomes the plugin's getPath(), and a new plugin instance is created and
		// enabled on every run of start().
		server = new StandInServer(".");
		// Spawning raises PlayerSpawnEvent, and that event is where the plugin builds this
		// player's elements.
		player = server.spawn();
	}

	// opens the panel, then gives what the actions made the game do
	private List<String> open(String... actions) throws Exception
	{
		// act() raises a press and then a release, and only for a registered key. Clearing the
		// lines afterwards drops the "cursor: shown" line that opening the panel produces.
		server.act(player, "key 21");
		player.lines.clear();
		for (String action : actions)
		{
			server.act(player, action);
		}
		// This is the player's live list, not a copy, so a caller has to read it before the next
		// open() clears it.
		return player.lines;
	}

	@Test
	public void spawnBuildsHiddenPanelAndRegistersKey()
	{
		assertEquals(47, player.guiElements.size());
		assertEquals(0, StandInServer.onScreen(player));
		assertTrue(player.listensForKeyInput);
		assertEquals(Collections.singleton(21), player.keys);
	}

	@Test
	public void key21TogglesPanelAndCursorOtherKeysDoNot() throws Exception
	{
		server.act(player, "key 21");
		assertEquals(47, StandInServer.onScreen(player));
		// raise() skips act()'s registered-key filter, so the plugin itself must ignore key 22.
		server.raise(new PlayerKeyEvent(player, 22, true));
		assertEquals(47, StandInServer.onScreen(player));
		server.act(player, "key 21");
		assertEquals(0, StandInServer.onScreen(player));
		assertEquals(Arrays.asList("cursor: shown", "cursor: hidden"), player.lines);
	}

	@Test
	public void presetRunsItsCommand() throws Exception
	{
		// The panel closes, hiding the cursor, before the command runs.
		assertEquals(Arrays.asList("sound: gui_click", "cursor: hidden", "status: setr 45", "console: setr 45"), open("click setr low (45 degrees)"));
	}

	@Test
	public void presetForAllThree() throws Exception
	{
		assertEquals(Arrays.asList("sound: gui_click", "cursor: hidden", "console: setp veryhigh", "console: setr veryhigh", "console: setl veryhigh",
				"status: Precision, rotation, and length set to very high"), open("click set all very high"));
	}

	@Test
	public void customValueGoesToItsSettingsButOnlyANumber() throws Exception
	{
		String[] single = {"setp (1-400)", "setr (0-180)", "setl (1-400)"};
		for (String button : single)
		{
			// substring(0, 4) takes the command name, so "setr (0-180)" with 90 expects "console:
			// setr 90".
			assertTrue(open("type 90", "click " + button).contains("console: " + button.substring(0, 4) + " 90"));
		}
		assertTrue(open("type 7", "click set all (custom*)").containsAll(Arrays.asList("console: setp 7", "console: setr 7", "console: setl 7")));
		for (String button : Arrays.asList(single[0], single[1], single[2], "set all (custom*)"))
		{
			// Non-numeric text produces only the NAN message and no console line.
			assertEquals(Arrays.asList("sound: gui_click", "cursor: hidden", "message: VelveDor Plugin: You need to enter a number. (NAN ERROR)"), open("type abc", "click " + button));
		}
	}

	@Test
	public void clickClosesPanelButNotOnNumberField() throws Exception
	{
		server.act(player, "key 21");
		// Typing counts as a click on the text field, and the panel stays open.
		server.act(player, "type 5");
		assertEquals(47, StandInServer.onScreen(player));
		server.act(player, "click PRECISION");
		assertEquals(0, StandInServer.onScreen(player));
		assertEquals(Arrays.asList("cursor: shown", "sound: gui_click", "cursor: hidden"), player.lines);
	}

	@Test
	public void leavingDestroysOnlyThatPlayersButtons() throws Exception
	{
		Player other = server.spawn();
		// Disconnecting destroys this player's elements, but 7 remain and the other player keeps
		// all 47.
		server.raise(new PlayerDisconnectEvent(player));
		assertEquals(7, player.guiElements.size());
		assertEquals(47, other.guiElements.size());
		player.lines.clear();
		// The attribute still holds the label after it is destroyed, and a click on it produces
		// nothing.
		server.raise(new PlayerGuiElementClickEvent(player, (GuiElement) player.getAttribute("velvedor_label_setp_low")));
		assertEquals(Collections.emptyList(), player.lines);
	}
}
