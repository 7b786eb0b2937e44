// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.gui;

import net.risingworld.api.utils.ImageInformation;

public class GuiImage extends GuiElement
{
	private ImageInformation image;

	public GuiImage(float x, float y, boolean relativePosition, float width, float height, boolean relativeSize)
	{
	}

	public void setImage(ImageInformation image)
	{
		this.image = image;
	}
}
