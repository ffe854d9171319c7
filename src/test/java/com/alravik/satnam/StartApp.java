package com.alravik.satnam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app with Robolectric as its Android host: mvn -B test -Dtest=StartApp, and
 * -Dkey001=AlarmActivated to start it as the alarm does. It does the host's part only: it tells the
 * media player how long the placeholder track is, launches MyardasActivity from its launcher
 * intent, brings it to resumed and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.alravik.satnam/" + R.raw.ekomkar), new ShadowMediaPlayer.MediaInfo(240000, 0));
		final Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alravik.satnam");
		if (System.getProperty("key001") != null)
		{
			intent.putExtra("KEY001", System.getProperty("key001"));
		}
		final Activity[] started = new Activity[1];
		InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> started[0] = Robolectric.buildActivity(MyardasActivity.class, intent).create().start().postCreate(null).resume().visible().get());
		final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		InstrumentationRegistry.getInstrumentation().runOnMainSync(() ->
		{
			View decor = started[0].getWindow().getDecorView();
			decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 480, 800);
			decor.draw(new Canvas(screen));
		});
		try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png")))
		{
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("MyardasActivity started; its screen is in target/screen.png");
	}
}
