package com.talrevik.app;

import com.talrevik.app.activities.userOperationActivities.LoginAty;
import com.talrevik.app.applications.CustomApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs 3–5: register, log in, reset a forgotten password. */
public class AccountTest extends AppTest {

    @Test
    public void logInAsAUser() throws Exception {
        String phone = newUser("secret1");
        login(phone, "secret1");
        assertEquals(phone, CustomApplication.getInstance().user.phone);
    }
}
