// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.risingworld.api.gui.GuiElement;

// Prints, and keeps in lines, one line for each thing the game would do for the player.
public class Player
{
	public final List<String> lines = new ArrayList<>();
	public final List<GuiElement> guiElements = new ArrayList<>();
	public final Set<Integer> keys = new HashSet<>();
	public boolean listensForKeyInput;
	private final Map<String, Object> attributes = new HashMap<>();
	private final int screenX, screenY;

	public Player(int screenX, int screenY)
	{
		this.screenX = screenX;
		this.screenY = screenY;
	}

	private void say(String line)
	{
		System.out.println(line);
		lines.add(line);
	}

	public int getScreenResolutionX()
	{
		return screenX;
	}

	public int getScreenResolutionY()
	{
		return screenY;
	}

	public void addGuiElement(GuiElement element)
	{
		guiElements.add(element);
		element.holders.add(this);
	}

	public void setAttribute(String key, Object value)
	{
		attributes.put(key, value);
	}

	public Object getAttribute(String key)
	{
		return attributes.get(key);
	}

	public void setListenForKeyInput(boolean listen)
	{
		listensForKeyInput = listen;
	}

	public void registerKeys(int... keyCodes)
	{
		for (int key : keyCodes)
		{
			keys.add(key);
		}
	}

	public void setMouseCursorVisible(boolean visible)
	{
		say(visible ? "cursor: shown" : "cursor: hidden");
	}

	public void playGameSound(String name)
	{
		say("sound: " + name);
	}

	public void executeConsoleCommand(String command)
	{
		say("console: " + command);
	}

	public void showStatusMessage(String text, int seconds)
	{
		say("status: " + text);
	}

	public void sendTextMessage(String text)
	{
		say("message: " + text);
	}
}
