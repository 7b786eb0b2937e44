// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.gui;

public class GuiLabel extends GuiElement
{
	private final String text;

	public GuiLabel(String text, float x, float y, boolean relative)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setFontSize(int size)
	{
	}

	public void setFontColor(float r, float g, float b, float a)
	{
	}
}
