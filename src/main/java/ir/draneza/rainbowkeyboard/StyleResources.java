package ir.draneza.rainbowkeyboard;

/**
 * Menu resource IDs of this application.
 */
public final class StyleResources
{
	/**
	 * This is the only constant here. Callers inline its value at compile time, so rebuild them
	 * after changing it.
	 */
	public final static int main = 2131755008;
}
