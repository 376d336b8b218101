/*
 * Shared stateless ProxySelector; callers use INSTANCE, and a null URI is rejected with
 * IllegalArgumentException.
 */
package net.rallaro;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

// Selects a direct connection for every URI.
public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List select(URI uri) {
        if (uri == null)
            throw new IllegalArgumentException("uri must not be null");
        // The one-element list is immutable, so callers cannot alter the choice.
        return java.util.Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {

    }
}
