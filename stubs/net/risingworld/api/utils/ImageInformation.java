// Stand-in for the Rising World server's plugin API (not the game's code): only what VelveDor calls.
package net.risingworld.api.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ImageInformation
{
	private final byte[] data;

	public ImageInformation(String path)
	{
		try
		{
			data = Files.readAllBytes(Paths.get(path));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
