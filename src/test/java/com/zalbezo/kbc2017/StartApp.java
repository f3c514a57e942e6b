/*
 * Finds the first screen from the launch intent rather than by name, builds it, draws it to a PNG,
 * then advances the main looper 2500 ms and builds whatever activity that screen started from the
 * Intent it recorded. writePng idles the looper first so layout and posted work are done before
 * the decor view is drawn.
 */
package com.zalbezo.kbc2017;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the phone would: the manifest's launcher activity, then the screen that its
 * own Intent opens once the splash time has passed. Writes target/splash.png and target/home.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h640dp-land-mdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves to the manifest's launcher activity; the package manager gives null when there
		// is none.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		writePng(splash, "splash.png");

		// If less time passes than the splash waits, getNextStartedActivity returns null and the
		// next line fails.
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		writePng(home, "home.png");
	}

	static void writePng(Activity activity, String name) throws Exception {
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so the decor view must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/" + name);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("wrote target/" + name);
	}
}
