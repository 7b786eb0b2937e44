// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.events.player.gui;

import net.risingworld.api.events.player.PlayerEvent;
import net.risingworld.api.gui.GuiElement;
import net.risingworld.api.objects.Player;

public class PlayerGuiElementClickEvent extends PlayerEvent
{
	private final GuiElement element;

	public PlayerGuiElementClickEvent(Player player, GuiElement element)
	{
		super(player);
		this.element = element;
	}

	public GuiElement getGuiElement()
	{
		return element;
	}
}
