// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;

public class PlayerSpawnEvent extends PlayerEvent
{
	public PlayerSpawnEvent(Player player)
	{
		super(player);
	}
}
