package app.ui2;

import androidx.compose.material3.FloatingToolbarState;

public interface ColorDefaults
{
	/**
	 * Exposes FloatingToolbarState.Companion as the interface's shared companion value.
	 */
	FloatingToolbarState.Companion Companion = FloatingToolbarState.Companion;
}
