// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api;

import java.util.ArrayList;
import java.util.List;
import net.risingworld.api.events.Listener;

public abstract class Plugin
{
	final List<Listener> listeners = new ArrayList<>();
	String path;

	public abstract void onEnable();

	public abstract void onDisable();

	public void registerEventListener(Listener listener)
	{
		listeners.add(listener);
	}

	public void unregisterEventListener(Listener listener)
	{
		listeners.remove(listener);
	}

	// the plugin's folder, where its img/ is
	public String getPath()
	{
		return path;
	}
}
