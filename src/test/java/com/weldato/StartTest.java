/*
 * Robolectric tests of start-up: one launches the main activity, saves a screenshot, prints the
 * visible text and checks the selected tab, a word on screen and that no login is held; the other
 * starts with a stored login and checks its email and that Fragment1Main.mInstance shows page 0.
 */
package com.weldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldato.fragments.page1.Fragment1Main;
import com.weldato.singleton.CSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The README's start: the launcher's splash loads the server's data, then the main screen opens on home.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsOnTheHomeTabFilledFromTheServer() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class);
        AppRun.screenshot(main, "main");
        String shown = AppRun.texts(main.getWindow().getDecorView());
        System.out.println("--- on screen ---\n" + shown);
        assertEquals(2, main.getSelectedTabPosition());
        assertTrue(shown, shown.contains("Spor"));
        // Nothing was stored in this test, so the singleton holds no login.
        assertNull(CSingleton.getInstance().Login());
    }

    @Test
    public void aStoredLoginStartsLoggedIn() {
        AppRun.launchLoggedIn("ayse@example.com", "ayse123");
        assertEquals("ayse@example.com", CSingleton.getInstance().Login().email);
        assertEquals(0, Fragment1Main.mInstance.getSelectedPageNumber());
    }
}
