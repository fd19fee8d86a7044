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
 * which the upload SDK reaches with its own HTTP client) is reached through the stand-in too, as
 * through a proxy.
 */
public final class StandInServer {

    private static final ProxySelector DEFAULT = ProxySelector.getDefault();

    private StandInServer() {
    }

    public static ShenlunServer start() {
        ShenlunServer server = ShenlunServer.start();
        System.setProperty(App.SERVER_PROPERTY, server.baseUrl());
        Proxy files = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), server.port()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(String.valueOf(uri.getHost()).endsWith("resources.app.example") ? files : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return server;
    }

    public static void stop(ShenlunServer server) {
        System.clearProperty(App.SERVER_PROPERTY);
        ProxySelector.setDefault(DEFAULT);
        server.stop();
    }
}
