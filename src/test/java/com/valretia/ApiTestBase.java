package com.valretia;

import android.Manifest;

import com.valretia.pojo.login.Data;
import com.valretia.retrofit.ApiInterface;
import com.valretia.retrofit.RetrofitClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.File;

import apiserver.ApiStubServer;

/**
 * Runs the stub API server once per test class, points the app at it, and holds the logins the
 * tests share.
 */
public abstract class ApiTestBase extends AppTestBase {

    static final String SEED_MOBILE = "9876543210";
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static ApiStubServer server;
    private static int newUsers;

    @BeforeClass
    public static void startServer() throws Exception {
        // Spinners report a selection at layout, as on a device, not at once from setSelection as well.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = new ApiStubServer(new File("stubs/apiserver/seed.json"), new File("stubs/apiserver/files"));
        server.start(0);
        System.setProperty("valretia.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    static void loginSeedUser() {
        MyApp.prefUtil.setLoginData(1, "Asha Verma", SEED_MOBILE, 1, 1, "BCA", "Sem 1");
    }

    static String uniqueMobile() {
        return String.valueOf(7000000000L + ++newUsers);
    }

    /** Signs a new user up with the API and stores it as a login does, so the seed user stays as it is. */
    static int loginNewUser(int deptId, int semId) throws Exception {
        String mobile = uniqueMobile();
        ApiInterface api = RetrofitClient.getApiInterface();
        api.signUp("Student " + mobile, mobile, deptId, semId, "pw").execute();
        Data d = api.login(mobile, "pw").execute().body().getData();
        MyApp.prefUtil.setLoginData(Integer.parseInt(d.getUserId()), d.getFullName(), d.getMobileNo(),
                deptId, semId, d.getDepartmentName(), d.getSemstdName());
        return Integer.parseInt(d.getUserId());
    }
}
