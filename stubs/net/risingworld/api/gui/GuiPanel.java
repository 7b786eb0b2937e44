// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.gui;

public class GuiPanel extends GuiElement
{
	public GuiPanel()
	{
	}

	public GuiPanel(float x, float y, boolean relativePosition, float width, float height, boolean relativeSize)
	{
	}

	public void addChild(GuiElement child)
	{
		child.parent = this;
		children.add(child);
	}
}
