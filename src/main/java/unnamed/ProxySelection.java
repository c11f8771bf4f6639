/*
 * Builds the proxy list for an address at construction and tracks progress through it. proxies
 * comes from the address's ProxySelector, and nextProxyIndex starts at 0. hasNext stays true while
 * proxies remain or postponedRoutes is non-empty.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Selects the proxies to attempt for an address and tracks which remain.
 */
public final class ProxySelection {
    public List routes;
    public final ArrayList postponedRoutes;
    public List proxies;
    public int nextProxyIndex;
    public final Address address;
    public final MultiPurposeCallback routeDatabase;
    public final boolean fastFallbackEnabled;

    public ProxySelection(Address address, MultiPurposeCallback routeDatabase, ConnectionConfig connectionConfig,
                          boolean fastFallbackEnabled) {
        this.routes = EmptyList.INSTANCE;
        this.postponedRoutes = new ArrayList();
        this.proxies = EmptyList.INSTANCE;
        this.address=address;
        this.routeDatabase=routeDatabase;
        this.fastFallbackEnabled = fastFallbackEnabled;
        URI uri = address.url.getUri();
        List availableProxies;
        // A URI with no host skips the selector and uses only a direct connection.
        if (uri.getHost() == null) {
            availableProxies = ProxyLists.of(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List<Proxy> selectedProxies = this.address.proxySelector.select(uri);
            // A null or empty answer from the selector also falls back to the single direct entry,
            // so proxies is never empty.
            availableProxies = selectedProxies != null && !selectedProxies.isEmpty()
                    ? ProxyLists.copyOf(selectedProxies)
                    : ProxyLists.of(new Proxy[]{Proxy.NO_PROXY});
        }
        this.proxies = availableProxies;
        this.nextProxyIndex = 0;
    }

    public boolean hasNext() {
        // Example: two proxies, nextProxyIndex 2 and no postponed routes gives false.
        return this.nextProxyIndex<this.proxies.size() || !this.postponedRoutes.isEmpty();
    }
}
