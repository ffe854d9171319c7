/*
 * Checks the round trip between MyardasActivity and preferences. The right button starts the
 * settings screen for a result, and the test builds that screen from the exact intent that was
 * sent. It clicks in the screen, then hands the result code and intent back through receiveResult
 * as the system would. The theme shows up in the activity's LL31 drawable and the notification
 * choice in notification 11.
 */
package com.alravik.satnam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest extends ActivityTestBase
{
	Intent openSettings()
	{
		view(R.id.buttonright).performClick();
		// Robolectric only records the start, so the screen is built by hand from this intent, and
		// receiveResult later matches the result to it.
		Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(preferences.class.getName(), sent.getComponent().getClassName());
		return sent;
	}

	static preferences show(Intent sent)
	{
		return Robolectric.buildActivity(preferences.class, sent).create().start().postCreate(null).resume().get();
	}

	@Test
	public void okHandsThemeAndNotificationChoiceBack()
	{
		launch(launcherIntent());
		runTasks();
		Intent sent = openSettings();
		// Blue (0) is handed in as key101, and key102 and key103 are handed in to come back
		// unchanged.
		assertEquals(0, sent.getIntExtra("key101", -1));
		assertEquals(0, sent.getIntExtra("key102", -1));
		assertEquals(1, sent.getIntExtra("key103", -1));

		preferences screen = show(sent);
		assertTrue(((RadioButton) screen.findViewById(R.id.radioBlue)).isChecked());
		screen.findViewById(R.id.radioPink).performClick();
		// The click toggles the box, and this launch had notifications on. The relaunch at the end
		// shows no notification, so the choice was saved.
		screen.findViewById(R.id.checkBoxNotification).performClick();
		screen.findViewById(R.id.buttonOk).performClick();
		assertTrue(screen.isFinishing());
		ShadowActivity result = shadowOf(screen);
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		shadowOf(activity).receiveResult(sent, result.getResultCode(), result.getResultIntent());
		// Pink (1) maps to the pink1 drawable.
		assertEquals(R.drawable.pink1, activity.LL31);
		runTasks();

		sent = openSettings();
		// The theme now goes out as 1, and key103 is still 1 after its round trip as key3.
		assertEquals(1, sent.getIntExtra("key101", -1));
		assertEquals(1, sent.getIntExtra("key103", -1));
		assertTrue(((RadioButton) show(sent).findViewById(R.id.radioPink)).isChecked());

		// Leaving through Yes and relaunching proves the unchecked box persisted.
		press(pressBack(), DialogInterface.BUTTON_POSITIVE);
		launch(launcherIntent());
		assertNull(shadowOf(notifications()).getNotification(11));
	}

	@Test
	public void okWithTheBoxCheckedPostsTheNotificationAgain()
	{
		// With notifications turned off, OK with the box untouched still posts notification 11.
		// preferences sets the box from nothing it is handed, so the box shows its layout state.
		RuntimeEnvironment.getApplication().getSharedPreferences("Share", Context.MODE_PRIVATE).edit().putBoolean("notificationoncreate", false).commit();
		launch(launcherIntent());
		Intent sent = openSettings();
		preferences screen = show(sent);
		screen.findViewById(R.id.buttonOk).performClick();
		shadowOf(activity).receiveResult(sent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertNotNull(shadowOf(notifications()).getNotification(11));
	}

	@Test
	public void backLeavesWithNoResult()
	{
		launch(launcherIntent());
		Intent sent = openSettings();
		preferences screen = show(sent);
		screen.findViewById(R.id.radioGray).performClick();
		// Back skips setResult, so the code is RESULT_CANCELED and the gray pick is never applied;
		// LL31 stays blue1.
		screen.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		shadowOf(activity).receiveResult(sent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		assertEquals(R.drawable.blue1, activity.LL31);
	}
}
