package com.solbedor.shenluntiku;

import me.garrevex.man.base.App;

import stubserver.ShenlunServer;

/**
 * Starts the server stand-in and points the app at it, as a run would with -Dapp.server; call
 * from @BeforeClass, so the app built for each test uses it.
 */
public final class StandInServer {

    private StandInServer() {
    }

    public static ShenlunServer start() {
        ShenlunServer server = ShenlunServer.start();
        System.setProperty(App.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    public static void stop(ShenlunServer server) {
        System.clearProperty(App.SERVER_PROPERTY);
        server.stop();
    }
}
