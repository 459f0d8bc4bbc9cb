package core.pairs;

import host.ComponentHost;

import launchers.BaseLauncher;

import results.ListOf;

/**
 * Launcher tying a host and key string to a result mapper.
 */
public final class KeyedResult extends BaseLauncher {

    public final ComponentHost host;

    public final String key;

    public final ListOf mapper;

    public KeyedResult(ComponentHost host, String str, ListOf mapper) {
        this.host = host;
        this.key = str;
        this.mapper = mapper;
    }
}
