/*
 * Table from Proxy.Type ordinal to a small case number, used for switching on the proxy type.
 */
package net.melroro;

import java.net.Proxy;

public abstract class ProxyTypeMap {
	public static final int[] $SwitchMap$java$net$Proxy$Type;

	static {
		// Types with no entry, such as SOCKS, stay 0; each catch lets a missing enum constant be
		// skipped at runtime without failing the whole table.
		int[] types = new int[Proxy.Type.values().length];
		try {
			types[Proxy.Type.DIRECT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			types[Proxy.Type.HTTP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$java$net$Proxy$Type = types;
	}

	public ProxyTypeMap() {}
}
