// Stand-in for the Rising World game server (not the game): loads the plugin named in plugin.yml,
// spawns a player and passes on typed actions, one a line, as the game's events.
package net.risingworld.api;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerDisconnectEvent;
import net.risingworld.api.events.player.PlayerKeyEvent;
import net.risingworld.api.events.player.PlayerSpawnEvent;
import net.risingworld.api.events.player.gui.PlayerGuiElementClickEvent;
import net.risingworld.api.gui.GuiElement;
import net.risingworld.api.gui.GuiLabel;
import net.risingworld.api.gui.GuiTextField;
import net.risingworld.api.objects.Player;

public class StandInServer
{
	public final Plugin plugin;

	// creates the main class of plugin.yml, gives it its folder and enables it
	public StandInServer(String folder) throws Exception
	{
		String main = null;
		try (BufferedReader yml = new BufferedReader(new InputStreamReader(StandInServer.class.getResourceAsStream("/plugin.yml"), "UTF-8")))
		{
			for (String line; (line = yml.readLine()) != null;)
			{
				if (line.startsWith("main:")) main = line.substring(5).trim();
			}
		}
		plugin = (Plugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.path = folder;
		plugin.onEnable();
	}

	// calls each @EventMethod that takes the event, listener by listener in the order they were registered
	public void raise(Object event) throws Exception
	{
		for (Listener listener : new ArrayList<>(plugin.listeners))
		{
			for (Method method : listener.getClass().getMethods())
			{
				if (method.isAnnotationPresent(EventMethod.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
				{
					method.invoke(listener, event);
				}
			}
		}
	}

	public Player spawn() throws Exception
	{
		Player player = new Player(1920, 1080);
		raise(new PlayerSpawnEvent(player));
		return player;
	}

	// one typed action: key N, click TEXT or type TEXT
	public void act(Player player, String action) throws Exception
	{
		String word = action.split(" ")[0], rest = action.substring(word.length()).trim();
		if (word.equals("key"))
		{
			int key = Integer.parseInt(rest);
			if (player.listensForKeyInput && player.keys.contains(key))
			{
				raise(new PlayerKeyEvent(player, key, true));
				raise(new PlayerKeyEvent(player, key, false));
			}
		}
		else if (word.equals("click") || word.equals("type"))
		{
			boolean typing = word.equals("type");
			for (GuiElement element : player.guiElements)
			{
				if (element.isOnScreen() && element.isClickable() && (typing ? element instanceof GuiTextField : element instanceof GuiLabel && ((GuiLabel) element).getText().equals(rest)))
				{
					raise(new PlayerGuiElementClickEvent(player, element));
					if (typing) ((GuiTextField) element).setText(rest);
					return;
				}
			}
			System.out.println("nothing on screen to " + action);
		}
		else System.out.println("actions: key N, click TEXT, type TEXT");
	}

	public static int onScreen(Player player)
	{
		int count = 0;
		for (GuiElement element : player.guiElements)
		{
			if (element.isOnScreen()) count++;
		}
		return count;
	}

	// args: the plugin's folder, . when none
	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer(args.length > 0 ? args[0] : ".");
		Player player = server.spawn();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			server.act(player, line.trim());
			System.out.println("on screen: " + onScreen(player) + " of " + player.guiElements.size());
		}
		server.raise(new PlayerDisconnectEvent(player));
		System.out.println("player left; on screen: " + onScreen(player) + " of " + player.guiElements.size());
		server.plugin.onDisable();
	}
}
