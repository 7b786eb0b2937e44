// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.gui;

public enum PivotPosition
{
	CenterLeft, CenterTop, BottomLeft
}
