package com.jallanor.mmrj;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs the launcher against the backend stand-in, agrees to the
 * privacy terms, prints the texts of the screen that comes up and writes its screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class StartScreen {
    /**
     * Prints the screen's texts and writes its screenshot, so the run can be checked by eye as
     * well as by assertion.
     */
    @Test
    public void start() throws Exception {
        Activity screen = AppDriver.launchAndAgree();
        // Waits until the decor view holds more than six texts. If that never happens, waitFor
        // fails the run after ten seconds.
        TestServer.waitFor(() -> AppDriver.texts(screen.getWindow().getDecorView()).size() > 6);
        // Gives the pictures a moment to arrive.
        long until = System.currentTimeMillis() + 3000;
        // This condition only turns true after three seconds, so the call just runs the main
        // looper that long. It stays under waitFor's ten-second limit.
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppDriver.texts(screen.getWindow().getDecorView())) System.out.println(text);
        // The path is relative, so the file lands under the working directory of the test JVM.
        File png = new File("target/start-screen.png");
        AppDriver.screenshot(screen, png);
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
