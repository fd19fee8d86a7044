package com.solbedor.shenluntiku.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.integration.aliyunoss.StsToken;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.StsTokenService;

import me.garrevex.man.base.App;
import me.garrevex.man.integration.IntegrationManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShenlunServer;

/**
 * The Application the manifest names starts whole, and the component it builds hands out the
 * app's services on their hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class BootstrapApplicationTest {

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @Test
    public void theAppStartsAndHandsOutItsServices() throws Exception {
        // The integrations started after the first frame run here.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(App.getInstance() instanceof BootstrapApplication);
        IntegrationManager manager = App.getInstance().getAppComponent().provideRepository();
        ShenlunService service = manager.obtainService(ShenlunService.class);
        assertSame(service, manager.obtainService(ShenlunService.class));
        assertEquals(1, service.getLastVersion("android").blockingFirst().getData().getVersionCode());

        StsToken token = manager.obtainService(StsTokenService.class).getStsToken("secret").execute().body().getData();
        assertNotNull(token.getSecurityToken());
    }
}
