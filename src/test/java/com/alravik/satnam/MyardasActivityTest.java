/*
 * Drives MyardasActivity end to end. Each test launches from the launcher intent and acts through
 * clicks, the call state, audio focus or lifecycle calls. It then checks the views, the shared
 * preferences, notification 11, the interstitial flags and whether the process was killed.
 * Positions add up across playFor calls, so each assertion checks the state at the summed time.
 */
package com.alravik.satnam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyardasActivityTest extends ActivityTestBase
{
	@Test
	public void launchPostsNotificationCountsLaunchesAndTakesFocusAndCalls()
	{
		launch(launcherIntent());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("Ik Onkar Satnam", shadowOf(notifications()).getNotification(11).extras.getString("android.title"));
		// Default shared preferences survive the relaunch within one test, so the second launch
		// reads 2.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counterekom", 0));
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// The activity itself is the focus listener, which lets the focus test call it directly.
		assertSame(activity, shadowOf(audio).getLastAudioFocusRequest().listener);
		assertNotNull(shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getListener());
		// "1 / 3" shows a default count of 3, but only after the posted tasks run.
		runTasks();
		assertEquals("1 / 3", counter());

		launch(launcherIntent());
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counterekom", 0));
	}

	@Test
	public void launchPostsNoNotificationWhenTurnedOff()
	{
		// The "Share" file is written before launch because the activity reads
		// notificationoncreate while it is created.
		RuntimeEnvironment.getApplication().getSharedPreferences("Share", Context.MODE_PRIVATE).edit().putBoolean("notificationoncreate", false).commit();
		launch(launcherIntent());
		assertNull(shadowOf(notifications()).getNotification(11));
	}

	@Test
	public void countButtonsChooseTheNumberOfRecitations()
	{
		launch(launcherIntent());
		Button one = view(R.id.button1);
		Button four = view(R.id.button4);
		// button4 picks 21 and button2 picks 5. The chosen button turns yellow and the others
		// cyan.
		four.performClick();
		runTasks();
		assertEquals("1 / 21", counter());
		assertEquals(Color.YELLOW, four.getCurrentTextColor());
		assertEquals(Color.CYAN, one.getCurrentTextColor());
		view(R.id.button2).performClick();
		runTasks();
		assertEquals("1 / 5", counter());
		assertEquals(Color.CYAN, four.getCurrentTextColor());
	}

	int slide()
	{
		// The pixel at (1, 1) of button12's bitmap background identifies which slide is up.
		return ((BitmapDrawable) view(R.id.button12).getBackground()).getBitmap().getPixel(1, 1);
	}

	@Test
	public void slideshowCyclesTheImagesAtTheChosenInterval()
	{
		launch(launcherIntent());
		// The first slide is up after 2000 ms and each further 1000 ms moves one on. The second
		// slide differs from the first, and the first returns after 21 more steps (22 in all), so
		// the check holds when the cycle length divides 22.
		view(R.id.button5).performClick();
		ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
		runTasks();
		int first = slide();
		assertEquals(Color.parseColor("#C62828"), first);
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		runTasks();
		assertEquals(Color.parseColor("#AD1457"), slide());
		for (int n = 0; n < 21; n++)
		{
			ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
			runTasks();
		}
		assertEquals(first, slide());
	}

	@Test
	public void playCountsRecitationsLightsTheLyricsAndEndsByItself() throws Exception
	{
		launch(launcherIntent());
		play();
		ToggleButton playButton = view(R.id.toggleButtontoplay);
		assertTrue(activity.mediaPlayer.isPlaying());
		assertEquals(View.VISIBLE, view(R.id.textView6a).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.buttonforpause).getVisibility());

		TextView mantra1 = view(R.id.mantra1);
		TextView mantra2 = view(R.id.mantra2);
		// At 11000 ms, mantra1 is cyan and mantra2 pink, so the line being reached is the pink
		// one.
		playFor(11000);
		assertEquals(CYAN, mantra1.getCurrentTextColor());
		assertEquals(PINK, mantra2.getCurrentTextColor());
		playFor(22000);
		assertEquals("Sochai Soch Na Hovai ", mantra1.getText().toString());
		assertEquals(PINK, mantra1.getCurrentTextColor());
		assertEquals("1 / 3", counter());
		// The sums are 33000, then 93000 for "2 / 3" and 163000 for "3 / 3".
		playFor(60000);
		assertEquals("2 / 3", counter());
		playFor(70000);
		assertEquals("3 / 3", counter());

		// At 243000 ms, past the registered 240000 ms, playback has ended. The toggle is off, the
		// counter is hidden and back to "1 / 3", and an interstitial was shown.
		playFor(80000);
		assertFalse(playButton.isChecked());
		assertEquals(View.GONE, view(R.id.textView6a).getVisibility());
		assertEquals(View.GONE, view(R.id.buttonforpause).getVisibility());
		assertEquals("PLAY", ((TextView) view(R.id.playstoptext)).getText().toString());
		assertEquals("1 / 3", counter());
		assertTrue(activity.interstitial_shown_to_user);
	}

	@Test
	public void passedCountsCanNoLongerBeChosen() throws Exception
	{
		launch(launcherIntent());
		view(R.id.button2).performClick();
		play();
		// With 5 chosen, 241000 ms gives "4 / 5" while the toggle stays checked.
		playFor(241000);
		assertEquals("4 / 5", counter());
		// Four recitations already pass button1's count of 3, so it is disabled, while the chosen
		// button2 stays enabled.
		assertFalse(view(R.id.button1).isEnabled());
		assertTrue(view(R.id.button2).isEnabled());
		assertTrue(((ToggleButton) view(R.id.toggleButtontoplay)).isChecked());
	}

	@Test
	public void pauseButtonPausesAndContinues() throws Exception
	{
		launch(launcherIntent());
		play();
		playFor(5000);
		view(R.id.buttonforpause).performClick();
		assertFalse(activity.mediaPlayer.isPlaying());
		assertEquals("CONTINUE", ((TextView) view(R.id.pausecontinuetext)).getText().toString());
		view(R.id.buttonforpause).performClick();
		assertTrue(activity.mediaPlayer.isPlaying());
		assertEquals("PAUSE", ((TextView) view(R.id.pausecontinuetext)).getText().toString());
	}

	@Test
	public void secondPressStopsAndResets() throws Exception
	{
		launch(launcherIntent());
		// button3 is chosen first so the reset can be seen returning button1 to yellow and the
		// counter to "1 / 3".
		view(R.id.button3).performClick();
		play();
		playFor(5000);
		view(R.id.buttonforpause).performClick();
		// A second toggle press while paused stops playback. It drops the player and disables and
		// hides the pause controls.
		play();
		assertNull(activity.mediaPlayer);
		assertFalse(((ToggleButton) view(R.id.toggleButtontoplay)).isChecked());
		assertFalse(view(R.id.buttonforpause).isEnabled());
		assertEquals(View.GONE, view(R.id.textView6a).getVisibility());
		assertEquals(Color.YELLOW, ((Button) view(R.id.button1)).getCurrentTextColor());
		assertEquals("1 / 3", counter());

		// Starting again after a stop builds a new player, and the pause button works on it.
		play();
		view(R.id.buttonforpause).performClick();
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void leftButtonShowsAndHidesTheLyrics()
	{
		launch(launcherIntent());
		Button left = view(R.id.buttonleft);
		// Each click swaps which of layout_R1 and layout_R2 is visible and flips the label.
		left.performClick();
		assertEquals(View.VISIBLE, view(R.id.layout_R2).getVisibility());
		assertEquals(View.GONE, view(R.id.layout_R1).getVisibility());
		assertEquals("Hide    Lyrics", left.getText().toString());
		left.performClick();
		assertEquals(View.GONE, view(R.id.layout_R2).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.layout_R1).getVisibility());
		assertEquals("Show Lyrics", left.getText().toString());
	}

	@Test
	public void alarmIntentStartsPlaybackAtOnce() throws Exception
	{
		// The KEY001 extra "AlarmActivated" starts playback at launch with no click and checks the
		// toggle.
		launch(launcherIntent().putExtra("KEY001", "AlarmActivated"));
		assertTrue(activity.mediaPlayer.isPlaying());
		assertTrue(((ToggleButton) view(R.id.toggleButtontoplay)).isChecked());
		playFor(11000);
		assertEquals(PINK, ((TextView) view(R.id.mantra2)).getCurrentTextColor());
		view(R.id.toggleButtontoplay).performClick();
		assertNull(activity.mediaPlayer);
	}

	@Test
	public void backOffersTheExitAdAndYesLeaves() throws Exception
	{
		launch(launcherIntent());
		AlertDialog dialog = pressBack();
		assertTrue(dialog.isShowing());
		// The dialog is up and the exit ad is no longer loaded; InterstitialAd.show clears loaded,
		// which fits the exit ad having been shown.
		assertFalse(((InterstitialAd) field(activity, "exitInterstitial")).isLoaded());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(notifications()).getNotification(11));
		// Yes finishes the activity, cancels notification 11 and kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void exitAdIsNotOfferedAfterAnotherAd() throws Exception
	{
		launch(launcherIntent());
		// Start then stop shows the playback interstitial.
		play();
		play();
		assertTrue(activity.interstitial_shown_to_user);
		pressBack();
		// The exit ad stays loaded here, so it is not shown after the playback ad.
		assertTrue(((InterstitialAd) field(activity, "exitInterstitial")).isLoaded());
	}

	@Test
	public void noKeepsTheAppAndMinimiseGoesHome()
	{
		launch(launcherIntent());
		AlertDialog dialog = pressBack();
		// No only closes the dialog.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		dialog = pressBack();
		// Minimise starts a HOME-category intent and leaves the activity running.
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void callsPauseAndIdleResumes() throws Exception
	{
		launch(launcherIntent());
		play();
		playFor(5000);
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Ringing pauses and idle resumes. Off-hook pauses again even though it follows idle.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(activity.mediaPlayer.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(activity.mediaPlayer.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void focusLossPausesAndGainResumes() throws Exception
	{
		launch(launcherIntent());
		play();
		playFor(5000);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		AudioManager.OnAudioFocusChangeListener listener = shadowOf(audio).getLastAudioFocusRequest().listener;
		// A transient loss pauses and a gain resumes the same player.
		listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(activity.mediaPlayer.isPlaying());
		listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertTrue(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void pausedAppShowsNoAdAndDestroyGivesFocusBack() throws Exception
	{
		launch(launcherIntent());
		play();
		// A stop while the activity is paused shows no interstitial. After resume, a start and
		// stop do show one.
		controller.pause();
		play();
		assertFalse(activity.interstitial_shown_to_user);
		controller.resume();
		play();
		play();
		assertTrue(activity.interstitial_shown_to_user);

		play();
		MediaPlayer rotated = activity.mediaPlayer;
		// Setting mChangingConfigurations makes the destroy look like a configuration change. The
		// player is released to END, but the process is not killed.
		ReflectionHelpers.setField(activity, "mChangingConfigurations", true);
		controller.pause().stop().destroy();
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(rotated).getState());

		launch(launcherIntent());
		// A plain destroy abandons audio focus with the activity as listener and kills the
		// process.
		controller.pause().stop().destroy();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		assertSame(activity, shadowOf(audio).getLastAbandonedAudioFocusListener());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
