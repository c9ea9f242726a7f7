package ir.draneza.rainbowkeyboard;

/**
 * Mipmap resource IDs of this application.
 */
public final class MipmapResources
{
	/**
	 * Callers inline this value at compile time. It must match the ID packaged for ic_launcher.
	 */
	public final static int ic_launcher = 2130903040;
}
