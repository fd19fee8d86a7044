package com.solbedor.shenluntiku;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import me.garrevex.man.base.App;

import stubserver.ShenlunServer;

/**
 * Starts the server stand-in and points the app at it, as a run would with -Dapp.server; call
 * from @BeforeClass, so the app built for each test uses it. The app's file host (its OSS bucket,
 * which the upload SDK reaches with its own HTTP client) is reached through the running stand-in
 * too, as through a proxy; the SDK's client keeps the proxy chooser it was made with, so there is one.
 */
public final class StandInServer {

    private static volatile ShenlunServer running;

    static {
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                ShenlunServer server = running;
                if (server != null && String.valueOf(uri.getHost()).endsWith("resources.app.example")) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                            new InetSocketAddress(InetAddress.getLoopbackAddress(), server.port())));
                }
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    private StandInServer() {
    }

    public static ShenlunServer start() {
        ShenlunServer server = ShenlunServer.start();
        System.setProperty(App.SERVER_PROPERTY, server.baseUrl());
        running = server;
        return server;
    }

    public static void stop(ShenlunServer server) {
        System.clearProperty(App.SERVER_PROPERTY);
        running = null;
        server.stop();
    }
}
