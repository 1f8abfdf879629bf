package com.store.guide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.store.guide.model.AccountModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against the backend stand-in, which answers from src/test/resources/replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn(replies(), 0);
        System.setProperty("api.base.url", backend.getUrl());
        App.clearAccount();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static File replies() throws Exception {
        return new File(BackendTest.class.getResource("/replies").toURI());
    }

    /** Runs the main looper until the condition holds, as replies come in from the network. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Stores the account of the given login reply (replies/kxyl_account_info_v2[.variant].json). */
    protected static AccountModel logIn(String variant) throws Exception {
        String name = "kxyl_account_info_v2" + (variant == null ? "" : "." + variant) + ".json";
        String json = new String(Files.readAllBytes(new File(replies(), name).toPath()), StandardCharsets.UTF_8);
        AccountModel account = new Gson().fromJson(new JSONObject(json).getJSONObject("data").toString(), AccountModel.class);
        App.setAccountModel(account);
        return account;
    }
}
