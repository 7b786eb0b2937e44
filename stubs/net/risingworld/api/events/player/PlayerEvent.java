// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;

public abstract class PlayerEvent
{
	private final Player player;

	protected PlayerEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}
}
