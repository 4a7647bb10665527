package com.solnerel.kaoshi.sifa;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here (README: the start command): runs the launcher
 * Page_Index, lets its start-up finish, follows it to the screen it opens, prints that screen's texts
 * and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		// Storage is mounted before Page_Index is built and set up.
		Host.mountStorage();
		Activity index = Robolectric.buildActivity(Page_Index.class).setup().get();
		// follow returns the activity the launcher opens, after its start-up work has run.
		Activity screen = Host.follow(index);
		System.out.println("== " + screen.getClass().getSimpleName());
		System.out.print(Host.texts(screen.getWindow().getDecorView()));
		// The NATIVE graphics mode on the class lets this screenshot hold rendered pixels.
		Host.screenshot(screen, "target/start.png");
	}
}
