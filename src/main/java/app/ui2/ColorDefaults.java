package app.ui2;

public interface ColorDefaults
{
	/**
	 * Exposes w3.a as the interface's shared companion value.
	 */
	w3 Companion = w3.a;
}
