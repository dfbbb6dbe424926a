/*
 * Runs ServerFunctions requests against StubServer, which is started once for the class, and
 * checks the callback's two flags and what CSingleton holds afterwards. Each request gets a fresh
 * callback from callback(), which clears the shared flags field and later records callFailed and
 * hasError. awaitCallback() then pumps the main looper until the flags arrive, so every request
 * must be followed by exactly one await. A successful load is expected as {false, false}. A
 * refused call (wrong password, no token) is expected as {false, true}, with the earlier
 * CSingleton value left in place.
 */
package com.weldato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weldato.entities.Activity;
import com.weldato.entities.Login;
import com.weldato.entities.SearchRequest;
import com.weldato.retrofitApiService.ServerFunctions;
import com.weldato.singleton.CSingleton;
import com.weldato.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

// ServerFunctions against the stand-in server: the callback flags as the screens read them, and what CSingleton holds after.
@RunWith(RobolectricTestRunner.class)
public class ServerFunctionsTest {

    /**
     * Null until the pending request's callback runs, then {callFailed, hasError}; the message
     * argument is not kept.
     */
    private boolean[] flags;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Clears flags before the request starts, since arguments are evaluated before the call, so a
     * result left from the previous request cannot satisfy the next await.
     */
    private ServerFunctions.OnTaskCompleted callback() {
        flags = null;
        return (callFailed, hasError, message) -> flags = new boolean[]{callFailed, hasError};
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds, idling the main looper each round
     * so callbacks posted to the main thread can run. It returns null on timeout, which then fails
     * the caller's assertArrayEquals.
     */
    private boolean[] awaitCallback() throws InterruptedException {
        for (int i = 0; i < 200 && flags == null; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        return flags;
    }

    @Test
    public void loadsFillCSingletonAndAFailedLoginKeepsTheEarlierOne() throws Exception {
        ServerFunctions.getCategories(callback());
        assertArrayEquals(new boolean[]{false, false}, awaitCallback());
        assertFalse(CSingleton.getInstance().getParentCategoryList().isEmpty());
        assertFalse(CSingleton.getInstance().getChildCategoryList(CSingleton.getInstance().getParentCategoryList().get(0).id).isEmpty());

        ServerFunctions.getWeeklyFeatured(callback());
        assertArrayEquals(new boolean[]{false, false}, awaitCallback());
        assertNotNull(CSingleton.getInstance().getmWeeklyFeatured());

        SearchRequest today = new SearchRequest();
        today.date1 = today.date2 = new Date();
        ServerFunctions.Search(today, callback());
        assertArrayEquals(new boolean[]{false, false}, awaitCallback());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(today.date1);
        assertFalse(CSingleton.getInstance().getSearchActivityList().isEmpty());
        for (Activity activity : CSingleton.getInstance().getSearchActivityList()) {
            boolean onThatDay = false;
            // An activity counts as on the searched day if any of its dates' activity_date is a
            // prefix of the "yyyy-MM-dd" string, such as an exact match.
            for (com.weldato.entities.Date date : activity.dates) onThatDay |= day.startsWith(date.activity_date);
            assertTrue(activity.name, onThatDay);
        }

        ServerFunctions.Login("ayse@example.com", "ayse123", callback());
        assertArrayEquals(new boolean[]{false, false}, awaitCallback());
        Login login = CSingleton.getInstance().Login();
        assertNotNull(login.token);

        // A wrong password is expected to report hasError but not callFailed. assertSame checks by
        // identity that the earlier Login object was not replaced.
        ServerFunctions.Login("ayse@example.com", "wrong", callback());
        assertArrayEquals(new boolean[]{false, true}, awaitCallback());
        assertSame(login, CSingleton.getInstance().Login());
    }

    @Test
    public void aTokenCallIsRefusedWithoutLoginAndStoresNothing() throws Exception {
        // Without a Login there is no token to send, so MyActivities is expected to be refused and
        // to leave the list object untouched.
        CSingleton.getInstance().setmLogin(null);
        List<Activity> before = CSingleton.getInstance().getmMyActivityList();
        ServerFunctions.MyActivities("1", callback());
        assertArrayEquals(new boolean[]{false, true}, awaitCallback());
        assertSame(before, CSingleton.getInstance().getmMyActivityList());

        ServerFunctions.Login("ayse@example.com", "ayse123", callback());
        awaitCallback();
        // Runs after the second Login, so the id and token come from a fresh successful login; 401
        // is the purchasedDateId the stub returns for this member's first activity.
        ServerFunctions.MyActivities(CSingleton.getInstance().Login().id.toString(), callback());
        assertArrayEquals(new boolean[]{false, false}, awaitCallback());
        assertEquals(Integer.valueOf(401), CSingleton.getInstance().getmMyActivityList().get(0).purchasedDateId);
    }
}
