// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;

public class PlayerKeyEvent extends PlayerEvent
{
	private final int keyCode;
	private final boolean pressed;

	public PlayerKeyEvent(Player player, int keyCode, boolean pressed)
	{
		super(player);
		this.keyCode = keyCode;
		this.pressed = pressed;
	}

	public int getKeyCode()
	{
		return keyCode;
	}

	public boolean isPressed()
	{
		return pressed;
	}
}
