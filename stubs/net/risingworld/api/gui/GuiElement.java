// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.gui;

import java.util.ArrayList;
import java.util.List;
import net.risingworld.api.objects.Player;

// Where and how an element is drawn is the game's renderer's part: not kept here.
public class GuiElement
{
	public final List<Player> holders = new ArrayList<>(); // kept by Player.addGuiElement
	final List<GuiElement> children = new ArrayList<>();
	GuiElement parent;
	private boolean visible = true;
	private boolean clickable;

	public void setPivot(PivotPosition pivot)
	{
	}

	public void setPosition(float x, float y, boolean relative)
	{
	}

	public void setSize(float width, float height, boolean relative)
	{
	}

	public void setColor(float r, float g, float b, float a)
	{
	}

	public void setBorderColor(float r, float g, float b, float a)
	{
	}

	public void setBorderThickness(float thickness, boolean relative)
	{
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	// on screen when it and all its parents are visible
	public boolean isOnScreen()
	{
		return visible && (parent == null || parent.isOnScreen());
	}

	public void setClickable(boolean clickable)
	{
		this.clickable = clickable;
	}

	public boolean isClickable()
	{
		return clickable;
	}

	// takes the element and its children off every player that holds it
	public void destroy()
	{
		for (Player player : holders)
		{
			player.guiElements.remove(this);
		}
		for (GuiElement child : children)
		{
			child.destroy();
		}
	}
}
