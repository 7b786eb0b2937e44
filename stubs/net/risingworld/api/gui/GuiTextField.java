// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.gui;

import net.risingworld.api.callbacks.Callback;
import net.risingworld.api.objects.Player;

public class GuiTextField extends GuiElement
{
	private String text = "";
	private int maxCharacters = Integer.MAX_VALUE;

	public GuiTextField(float x, float y, boolean relativePosition, float width, float height, boolean relativeSize)
	{
	}

	public void setMaxCharacters(int maxCharacters)
	{
		this.maxCharacters = maxCharacters;
	}

	// what the player typed, cut to the maximum
	public void setText(String text)
	{
		this.text = text.substring(0, Math.min(text.length(), maxCharacters));
	}

	public void getCurrentText(Player player, Callback<String> callback)
	{
		callback.onCall(text);
	}
}
