/*
 * Robolectric tests for two behaviours: the key hash reported for the app's package signatures,
 * and delivery of queued requests to their callbacks on the main looper while the manager reports
 * busy.
 */
package ru.zenbetor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zenbetor.baselib.model.net.RequestResult;
import ru.zenbetor.baselib.model.pojo.request.Request;
import ru.zenbetor.baselib.model.pojo.response.Response;
import ru.zenbetor.sdk.hash.KeyHashUtil;
import ru.zenbetor.sdk.network.NetworkManager;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    @Test
    public void keyHashIsOfLastSignature() {
        Application app = RuntimeEnvironment.getApplication();
        // Before any package info is installed, the lookup returns "-1".
        assertEquals("-1", KeyHashUtil.getKeyHash(app));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.balefulbear.pizzeria";
        // The two signatures are given in this order, so the expected digest below fixes which
        // signature is hashed.
        info.signatures = new Signature[] {new Signature(new byte[] {9}), new Signature(new byte[] {1, 2})};
        shadowOf(app.getPackageManager()).installPackage(info);
        // The expected value ends with a newline, so it must match the encoder output exactly,
        // including the line break.
        assertEquals("DKYj4oVfLHXIQq0wL+gg5BtNGX0=\n", KeyHashUtil.getKeyHash(app));
    }

    @Test
    public void requestReachesCallback() throws Exception {
        NetworkManager manager = new NetworkManager(RuntimeEnvironment.getApplication());
        // A two-slot array lets the lambdas store results, since a lambda cannot assign captured
        // locals.
        RequestResult<Response>[] results = new RequestResult[2];
        manager.sendRequest(new Request(), result -> results[0] = result);
        manager.sendRequest(new Request(), result -> results[1] = result);
        // Each pass gives the worker time to run, then runs one queued main-looper task, which may
        // deliver a result.
        while (results[1] == null) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).runOneTask();
            // The manager must report busy exactly while the second result is missing, and idle
            // once it arrives.
            assertEquals(results[1] == null, manager.isBusy());
        }
        // The first request must have produced a response, not only an error.
        assertNotNull(results[0].response);
    }
}
