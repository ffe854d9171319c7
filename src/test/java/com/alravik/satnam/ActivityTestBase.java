/*
 * Shared Robolectric base for the MyardasActivity tests. Before each test it gives the shadow
 * media player a 240000 ms length for the raw track, and after each test it clears the activity's
 * mediaPlayer. The helpers launch the activity through resume and keep its controller. They run
 * posted main-looper work in fixed batches and move playback on by advancing the system clock.
 * They also reach views, private fields, the notification service and the exit dialog's buttons.
 */
package com.alravik.satnam;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/** Brings MyardasActivity up and drives its main looper, its track and its polling thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase
{
	static final int PINK = Color.parseColor("#FFBBFF");
	static final int CYAN = Color.parseColor("#00EEEE");

	ActivityController<MyardasActivity> controller;
	MyardasActivity activity;

	@Before
	public void registerTrack()
	{
		// The shadow player looks media info up by data source, so this URI has to be the one the
		// activity plays. It is built from the package name and R.raw.ekomkar, and it registers a
		// 240000 ms length with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.alravik.satnam/" + R.raw.ekomkar), new ShadowMediaPlayer.MediaInfo(240000, 0));
	}

	@After
	public void endPolling()
	{
		// A test that fails before launch leaves activity unset, so the cleanup has to skip it.
		if (activity != null)
		{
			activity.mediaPlayer = null;
		}
	}

	static Intent launcherIntent()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The intent is resolved from the manifest's launcher entry, so tests start the activity
		// as the home screen does; extras such as KEY001 are added onto it.
		return context.getPackageManager().getLaunchIntentForPackage("com.alravik.satnam");
	}

	void launch(Intent intent)
	{
		// The controller is kept so tests can later pause, stop or destroy the same instance.
		controller = Robolectric.buildActivity(MyardasActivity.class, intent).create().start().postCreate(null).resume();
		activity = controller.get();
	}

	/** Runs what is posted up to now; refreshRunnable reposts itself, so the loop is bounded. */
	static void runTasks()
	{
		// The loop runs a fixed sixty steps instead of running until idle, which keeps the drain
		// finite while a task keeps reposting itself.
		for (int n = 0; n < 60; n++)
		{
			shadowOf(getMainLooper()).runOneTask();
		}
	}

	/** Moves the track on and lets the polling thread see it for a few rounds. */
	static void playFor(long ms) throws InterruptedException
	{
		// The shadow player's position follows the system clock, so this jumps playback ahead by
		// ms.
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
		for (int n = 0; n < 4; n++)
		{
			runTasks();
			// This is real sleep, not shadow time, so the activity's other thread gets 330 ms per
			// round. The runTasks before each sleep applies what it posted, and the call after the
			// loop catches the last round.
			Thread.sleep(330);
		}
		runTasks();
	}

	<T extends View> T view(int id)
	{
		return activity.findViewById(id);
	}

	String counter()
	{
		return ((TextView) view(R.id.textView6a)).getText().toString();
	}

	static Object field(Object owner, String name) throws Exception
	{
		// Only fields declared on the object's own class are found; an inherited or wrong name
		// throws NoSuchFieldException.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	NotificationManager notifications()
	{
		// This is the same service the activity posts through, so its shadow lists the
		// notifications the activity posted.
		return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	void play()
	{
		view(R.id.toggleButtontoplay).performClick();
		runTasks();
	}

	AlertDialog pressBack()
	{
		activity.onBackPressed();
		runTasks();
		// This returns the latest dialog shown, so it can be an older dialog if back opened none.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(AlertDialog dialog, int which)
	{
		// which is a DialogInterface.BUTTON_ constant; a button the dialog lacks gives null here.
		dialog.getButton(which).performClick();
		runTasks();
	}
}
