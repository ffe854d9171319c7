/*
 * Plays a looping audio track of a recited text and highlights its four on-screen lyric lines in
 * step with the player's position, counting recitations until a chosen target is passed. onCreate
 * builds the layout, ads, an optional ongoing notification and every click handler. Playback
 * starts from the play toggle, or at once when the launch intent carries the alarm extra. Each
 * start creates a MediaPlayer that restarts itself on completion, plus a background thread that
 * polls the position every 307 ms and posts lyric and counter updates to the UI thread. The
 * counters mpcount, repeat, recitationInPlay, repeat2, repeat3 and multiple are shared by the
 * completion listener, the polling thread and UI-thread runnables. Two Handler runnables cycle
 * slideshow images and refresh the counter text, while call-state and audio-focus callbacks pause
 * and resume the player.
 */
package com.alravik.satnam;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MyardasActivity extends Activity  implements Runnable, AudioManager.OnAudioFocusChangeListener
{
	/**
	 * Request code for the preferences screen; onActivityResult acts only on results carrying it.
	 * The notification's PendingIntent uses this value plus one as its own request code.
	 */
	private static final int PREFERENCES_REQUEST_CODE = 0;
	private static final int YOUR_NOTIF_ID = 0;
	private static final String LOG_TAG = "InterstitialSample";
	private AdView adView1;
	public TextView pstext;
	public TextView pctext;
	LinearLayout layoutFirst;
	LinearLayout layoutSecond;
	LinearLayout layout21;
	LinearLayout layoutmain;
	LinearLayout layout2;
	LinearLayout layout3;
	LinearLayout layout310;
	ToggleButton toggleButtonFirst; 
	ToggleButton toggleButtonSecond; 
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Set true in onResume and false in onPause. Both interstitial methods show an ad only while
	 * it is true, so no ad opens over another app.
	 */
	private boolean app_is_in_foreground_mode;
	public NotificationManager ekomkarNotificationManager;	
	private InterstitialAd interstitial;
	/**
	 * Set once showiad has shown the interstitial. show_exit_iad checks it so the exit ad does not
	 * follow an ad already seen.
	 */
	public boolean interstitial_shown_to_user = false;
	private InterstitialAd exitInterstitial;
	/**
	 * Null until onCreate creates a player, after the stop branch, and after onDestroy. Each start
	 * releases the old player and assigns a new one. The polling loops stop once they see null
	 * here.
	 */
	MediaPlayer mediaPlayer = null;
	/**
	 * Holds the most recent polling thread, from either the alarm path or the play button. The
	 * play button interrupts it before starting a new one.
	 */
	private Thread playbackThread;
	/**
	 * Last position in ms read from the player by a polling thread. It is written on that thread
	 * and read on the UI thread, in the call-state listener and in onAudioFocusChange. It also
	 * bounds the polling loop against the track duration.
	 */
	int playbackPosition;
	private AudioManager mAudioManager;
	/**
	 * Set by finish, startActivity and onBackPressed, and cleared at the end of every onPause, so
	 * it marks a single pause as one the activity started itself.
	 */
	private boolean leaveCalled=false;
	ToggleButton playButton;
	Button pauseButton;
	/**
	 * The private preferences file named "Share". It holds the "notificationoncreate" flag that
	 * decides whether onCreate posts the notification.
	 */
	private SharedPreferences userDetails2;
	Notification notification;
	private Boolean notificationoncreate1;
	/**
	 * Copies of prefValue1 to prefValue3, refreshed on every refreshRunnable pass and sent to the
	 * preferences screen as key101 to key103.
	 */
	public int pi1, pi2, pi3;
	/**
	 * Only prefValue3 has the initializer 1; prefValue1 and prefValue2 start at 0. All three are
	 * replaced by key1 to key3 from the preferences result. prefValue1 selects one of four themes,
	 * 0 to 3.
	 */
	int prefValue1, prefValue2, prefValue3=1;
	/**
	 * Parity marks the user's pause state: even means playing, odd means paused with the pause
	 * button. The call-state and audio-focus handlers resume only when it is even, so a user pause
	 * survives a phone call. The stop branch resets it to 0.
	 */
	int pauseToggleCount=0;
	/**
	 * Null until the preferences screen returns OK, then the key5 value. The exit dialog writes it
	 * to "notificationoncreate" only when it is not null.
	 */
	Boolean notificationEnabled;
	/**
	 * Taken from key10 of the preferences result; when true, show_exit_iad skips the exit
	 * interstitial.
	 */
	boolean interstitial_housead_shown_to_user_in_preferences=false;
	/**
	 * Taken from key4 of the preferences result, defaulting to true, and copied into
	 * settingpressed by updatesettingpressed.
	 */
	Boolean settingPressedDefault=true;
	String defaultName = "guest"; 
	String d1, d2, d3, d10;
	String repeatstring = null;
	int pausedPosition;
	int i;
	public int rev=0;
	int c=0, e=0;
	int limit=3;
	/**
	 * Twenty-two slideshow drawables, cycled by slideshowRunnable.
	 */
	int [] image = {R.drawable.b0, R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7
			,R.drawable.b8, R.drawable.b9, R.drawable.b10, R.drawable.b11, R.drawable.b12, R.drawable.b13, R.drawable.b14, R.drawable.b15
			,R.drawable.b16, R.drawable.b17, R.drawable.b18, R.drawable.b19, R.drawable.b20, R.drawable.b21};
	/**
	 * Index into image of the next drawable slideshowRunnable shows. It stays in 0 to 21 because
	 * it wraps to 0 on reaching the length.
	 */
	int imageindex=0;
	ViewFlipper vf1, vf2, vf3, vf4;
	/**
	 * lyricTime0 to lyricTime47 are positions in ms that bound the highlight windows. Each window
	 * lies strictly between two consecutive values. Sixteen windows make one recitation: four
	 * blocks of four lines, with the block text replaced at lyricTime0, 4, 8 and 12, and likewise
	 * offset by 16 and 32. So one play of the track covers three recitations.
	 */
	int lyricTime0 = 10;
	int lyricTime1 = 10800;
	int lyricTime2 = 18500;
	int lyricTime3 = 26200;
	int lyricTime4 = 32800;
	int lyricTime5 = 36200;
	int lyricTime6 = 39400;
	int lyricTime7 = 42000;
	int lyricTime8 = 45700;
	int lyricTime9 =51300;
	int lyricTime10 =54900;
	int lyricTime11 =58000;
	int lyricTime12 =61500;
	int lyricTime13 =67000;
	int lyricTime14 =70900;
	int lyricTime15 =74000;
	/**
	 * The polling code also starts the second recitation of a play here, setting recitationInPlay
	 * to 2.
	 */
	int lyricTime16 =82000;
	/**
	 * From here to lyricTime31 the four blocks repeat with the same texts, shifted by sixteen
	 * windows from lyricTime0 to lyricTime15.
	 */
	int lyricTime17 =89500;
	int lyricTime18 =97200;
	int lyricTime19 =105100;
	int lyricTime20 =111800;
	int lyricTime21 =115100;
	int lyricTime22 =118100;
	int lyricTime23 =120600;
	int lyricTime24 =124500;
	int lyricTime25 =129900;
	int lyricTime26 =133000;
	int lyricTime27 =136500;
	int lyricTime28 =140000;
	int lyricTime29 =145500;
	int lyricTime30 =149500;
	int lyricTime31 =153000;
	/**
	 * The polling code also starts the third recitation of a play here, setting recitationInPlay
	 * to 3.
	 */
	int lyricTime32 =160000;
	/**
	 * From here to lyricTime47 the blocks repeat a third time. Past lyricTime47 the fourth line
	 * stays highlighted until the track ends.
	 */
	int lyricTime33 =168300;
	int lyricTime34 =176200;
	int lyricTime35 =183500;
	int lyricTime36 =190200;
	int lyricTime37 =193500;
	int lyricTime38 =196800;
	int lyricTime39 =199200;
	int lyricTime40 =203000;
	int lyricTime41 =208500;
	int lyricTime42 =212000;
	int lyricTime43 =215400;
	int lyricTime44 =218800;
	int lyricTime45 =224200;
	int lyricTime46 =228000;
	int lyricTime47 =231000;
	/**
	 * Slideshow delay in ms; refreshRunnable overwrites it with slideshowInterval on every run.
	 */
	public int slideshowDelay=3000;
	/**
	 * LL1, LL12, LL13 and LL31 are reassigned by theme in onActivityResult. LLR1 is the background
	 * refreshRunnable applies to both lyric panels on every pass.
	 */
	public int LL1=R.layout.shape19;
	public int LL12=R.layout.shape9;
	public int LL13=R.layout.shape119;
	public int LLR1=R.layout.shape4relative;
	public int LL31=R.drawable.blue1;
	/**
	 * Launch count kept in the default preferences under "counterekom"; onCreate reads it, adds
	 * one and commits it back.
	 */
	public int counterekom=0;
	public Boolean settingpressed=true;
	/**
	 * repeat is the play number, copied from mpcount by the polling UI runnable. multiple is the
	 * target number of recitations, 3, 5, 11 or 21, chosen with buttons one to four. Both return
	 * to 1 and 3 when a session ends or is stopped.
	 */
	public int repeat=1, multiple=3;
	/**
	 * repeat2 is the recitation count, (repeat-1)*3+recitationInPlay, and recitationInPlay is the
	 * recitation within the current play, 1 to 3. slideshowInterval, in ms, is the one chosen with
	 * buttons five to eight. repeat3 is shown in place of repeat2 while it is larger. mpcount
	 * counts plays, starting at 1.
	 */
	public int repeat2=1, recitationInPlay=1, repeat3=0,slideshowInterval=3000, mpcount=1;
	/**
	 * Counts presses of the left button; its parity decides which lyric panel is visible.
	 */
	public int menuint=0;
	Button one, two, three;
	Button four, five, six, seven , eight;
	public Button buttonleft, buttonright;
	Button morebutton;
	public TextView Extratext;
	/**
	 * Assigned twice in onCreate. The second Handler replaces the first, and both runnables post
	 * to whichever Handler this field holds when they run.
	 */
	Handler handler;
	Handler handler2;


	/**
	 * Before ending the process, the notifications this activity posted are cancelled, since the
	 * one with id 11 cannot be dismissed by the user.
	 */
	@Override
	public void onDestroy()
	{
		// The ad view is destroyed before super.onDestroy, and the audio focus taken in onCreate
		// is given back. A configuration change, such as a rotation, recreates the activity, so
		// only this instance's player and repeating runnable end then; otherwise the
		// notifications are cancelled and the process ends.
		adView1.destroy();
		super.onDestroy();
		mAudioManager.abandonAudioFocus(this);
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Clears only the Handler now in the field. That is the one refreshRunnable uses, and the
		// one slideshowRunnable reposts to from its first run onward.
		handler.removeCallbacksAndMessages(null);
		if(!isChangingConfigurations())
		{
			if(ekomkarNotificationManager != null)
			{
				ekomkarNotificationManager.cancelAll();
			}
			// Ending the process also stops any polling thread still sleeping in its loop.
			android.os.Process.killProcess(android.os.Process.myPid());
		}

	}

	/**
	 * Called when a session reaches its count, when the user stops playback, and when the user
	 * pauses. The interstitial was loaded once in onCreate, and the flag it sets later blocks the
	 * exit ad.
	 */
	void showiad()
	{
		if(interstitial.isLoaded() && app_is_in_foreground_mode)
		{
			interstitial.show();
			interstitial_shown_to_user = true;
		}

	}

	/**
	 * Called only from onBackPressed. The exit ad appears only if it has loaded, the app is in
	 * front, and neither the in-session interstitial nor the preferences house ad has been shown.
	 */
	void show_exit_iad()
	{
		if(exitInterstitial.isLoaded() && app_is_in_foreground_mode && !interstitial_shown_to_user && ! interstitial_housead_shown_to_user_in_preferences)
		{
			exitInterstitial.show();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android rejects window features
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // hide the title bar
		settingpressed = true;
		// launchReason stays "Not through Alarm" unless the intent carries KEY001. The value
		// "AlarmActivated" makes onCreate start playback without a tap.
		Intent launchIntent = getIntent();
		String launchReason = "Not through Alarm";

		if(launchIntent.getStringExtra("KEY001") != null)
		{
			launchReason = launchIntent.getStringExtra("KEY001");
		}

		setContentView(R.layout.main);
		// Initializes the Mobile Ads SDK before the banner and the two interstitials below request
		// ads.
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		//Instantiating DisplayMetrics class
		DisplayMetrics displaymetrics = new DisplayMetrics();     
		WindowManager wm=(WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display d=wm.getDefaultDisplay();
		d.getMetrics(displaymetrics); 
		// The banner container's height depends on screen height in dp. Example: 1920 px at
		// density 3.0 is 640 dp, at most 720, so 60 dp is chosen and becomes 180 px. A 2560 px
		// screen at density 2.0 is 1280 dp, so 100 dp, which is 200 px.
		int h = displaymetrics.heightPixels;
		float dp = h / displaymetrics.density;
		int heightdp = Math.round(dp);
		int heightdp2=0;
		if(heightdp<=720)
		{
			heightdp2 = 60;

		}
		else
		{
			heightdp2 = 100;
		}

		RelativeLayout mainlayout =(RelativeLayout) findViewById(R.id.layout_main31);
		// Convert the dps into pixels, according to the device density
		final float scale = getResources().getDisplayMetrics().density;
		// Apply that height to the layout
		int dps = (int) (heightdp2 * scale);
		// Sets the height in place on the existing layout params before the first layout pass, so
		// no requestLayout is needed.
		mainlayout.getLayoutParams().height = dps; 

		mAudioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

		// Requests focus for music playback. Later gains and losses arrive in onAudioFocusChange,
		// which pauses and resumes the player.
		mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		adView1 = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView1.loadAd(adRequest);
		// The in-session interstitial gets its own request. It is loaded once here and shown by
		// showiad.
		interstitial = new InterstitialAd(MyardasActivity.this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);

		// The exit interstitial is a separate ad object with its own ad unit and request, shown
		// only by show_exit_iad.
		exitInterstitial = new InterstitialAd(MyardasActivity.this);
		exitInterstitial.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
		// Create ad request.
		adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		exitInterstitial.loadAd(adRequest);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		ekomkarNotificationManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		userDetails2 = getSharedPreferences("Share", MODE_PRIVATE);

		notificationoncreate1 = userDetails2.getBoolean("notificationoncreate", true);

		// The flag defaults to true, so the first launch posts the notification. The exit dialog
		// can change it for later launches.
		if(notificationoncreate1 )
		{
			Intent notificationIntent = new Intent(this, MyardasActivity.class); 

			// Tapping the notification opens this activity. The request code differs from the
			// preferences request code, and the flags are 0.
			PendingIntent pend = PendingIntent.getActivity(this, PREFERENCES_REQUEST_CODE+1, notificationIntent, 0);

			Notification.Builder builder = new Notification.Builder(this);
			// The notification is not auto-cancelled, so it stays until code cancels id 11: the
			// exit dialog, onDestroy's cancelAll, or a replacement posted by onActivityResult.
			builder.setAutoCancel(false);
			builder.setTicker("Ik Onkar Satnam");
			builder.setContentTitle("Ik Onkar Satnam");
			builder.setContentText("(App by Sample Apps)");
			builder.setSmallIcon(R.drawable.li1501501);

			builder.setContentIntent(pend);

			notification = builder.build();
			// Id 11 is the id the exit dialog cancels and onActivityResult reposts under.
			ekomkarNotificationManager.notify(11, notification);

		}	

		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MyardasActivity.this);

		counterekom = pref.getInt("counterekom", 0);

		SharedPreferences.Editor editor = pref.edit();

		// Pre-increment writes the new count. Example: a stored 4 becomes 5 in both the field and
		// the preferences. commit writes synchronously.
		editor.putInt("counterekom", ++counterekom);

		editor.commit();

		final RelativeLayout layout          = (RelativeLayout) findViewById(R.id.layout_R1);
		final RelativeLayout layout2          = (RelativeLayout) findViewById(R.id.layout_R2);

		// These locals hide the public fields pstext and pctext. Every listener below captures the
		// locals, and the fields themselves stay unassigned here.
		final TextView pstext      = (TextView) findViewById(R.id.playstoptext);
		final TextView pctext      = (TextView) findViewById(R.id.pausecontinuetext);
		final TextView repeattext      = (TextView) findViewById(R.id.textView6);
		final TextView repeattext1      = (TextView) findViewById(R.id.textView6a);
		final TextView counttext      = (TextView) findViewById(R.id.textView5);


		final TextView mantra1      = (TextView) findViewById(R.id.mantra1);
		final TextView mantra2      = (TextView) findViewById(R.id.mantra2);
		final TextView mantra3      = (TextView) findViewById(R.id.mantra3);
		final TextView mantra4      = (TextView) findViewById(R.id.mantra4);

		buttonleft = (Button) findViewById(R.id.buttonleft);
		buttonright = (Button) findViewById(R.id.buttonright);

		// On an even count the lyric panel layout_R1 is hidden and layout_R2 shown, and the label
		// offers to hide lyrics. Example: the first tap, with menuint 0, shows layout_R2; the
		// second, with 1, shows layout_R1 again.
		buttonleft.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(menuint%2 == 0)
				{
					buttonleft.setText("Hide    Lyrics");
					menuint++;
					layout.setVisibility(android.view.View.GONE);
					layout2.setVisibility(android.view.View.VISIBLE);
				}
				else
				{
					buttonleft.setText("Show Lyrics");
					menuint++;
					layout2.setVisibility(android.view.View.GONE);
					layout.setVisibility(android.view.View.VISIBLE);   
				}
			}
		});

		// Sends the current theme values so the preferences screen can show them. The answer comes
		// back as key1 to key5 and key10.
		buttonright.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(final View v)
			{

				Intent intent = new Intent(MyardasActivity.this, preferences.class);

				Bundle extras = new Bundle();

				extras.putInt("key101", pi1);
				extras.putInt("key102", pi2);
				extras.putInt("key103", pi3);

				intent.putExtras(extras);

				// The result comes back in onActivityResult with this request code.
				startActivityForResult(intent, PREFERENCES_REQUEST_CODE);
			}
		});

		// The counter views stay hidden until a session starts and are hidden again when it ends
		// or is stopped.
		counttext.setVisibility(android.view.View.GONE);
		repeattext.setVisibility(android.view.View.GONE);
		repeattext1.setVisibility(android.view.View.GONE);

		// The player created here has no completion listener. Any start from the alarm path or the
		// play button releases it and creates a new one.
		mediaPlayer =  MediaPlayer.create(this, R.raw.ekomkar);

		pauseButton = (Button)findViewById(R.id.buttonforpause);
		// The pause button and its label stay disabled and hidden until a session starts, so pause
		// cannot reach the player before playback begins.
		pauseButton.setEnabled(false);
		pauseButton.setBackgroundResource(R.drawable.pause);
		pctext.setText("PAUSE");
		pctext.setEnabled(false);
		pauseButton.setVisibility(android.view.View.GONE);
		pctext.setVisibility(android.view.View.GONE);
		pstext.setVisibility(android.view.View.GONE);

		one = (Button) findViewById(R.id.button1);
		two = (Button) findViewById(R.id.button2);
		three = (Button) findViewById(R.id.button3);
		four = (Button) findViewById(R.id.button4);
		five = (Button) findViewById(R.id.button5);
		six = (Button) findViewById(R.id.button6);
		seven = (Button) findViewById(R.id.button7);
		eight = (Button) findViewById(R.id.button8);

		// Transparent backgrounds leave only text color to mark the choice. Yellow marks the
		// selected option and cyan the others. The initial yellow on one and six matches the
		// defaults, multiple 3 and slideshowInterval 3000.
		one.setBackgroundColor(Color.TRANSPARENT);
		two.setBackgroundColor(Color.TRANSPARENT);
		three.setBackgroundColor(Color.TRANSPARENT);
		four.setBackgroundColor(Color.TRANSPARENT);
		five.setBackgroundColor(Color.TRANSPARENT);
		six.setBackgroundColor(Color.TRANSPARENT);
		seven.setBackgroundColor(Color.TRANSPARENT);
		eight.setBackgroundColor(Color.TRANSPARENT);

		one.setTextColor(Color.YELLOW);
		two.setTextColor(Color.CYAN);
		three.setTextColor(Color.CYAN);
		four.setTextColor(Color.CYAN);
		five.setTextColor(Color.CYAN);
		six.setTextColor(Color.YELLOW);
		seven.setTextColor(Color.CYAN);
		eight.setTextColor(Color.CYAN);

		// buttons one to four choose the number of recitations
		one.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Only the end-of-count test and the counter text read multiple, so a change
				// during a session applies from the next poll. refreshRunnable disables targets
				// the count has already passed.
				multiple=3;
				one.setTextColor(Color.YELLOW);
				two.setTextColor(Color.CYAN);
				three.setTextColor(Color.CYAN);
				four.setTextColor(Color.CYAN);
			}
		});

		two.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				multiple=5;
				one.setTextColor(Color.CYAN);
				two.setTextColor(Color.YELLOW);
				three.setTextColor(Color.CYAN);
				four.setTextColor(Color.CYAN);
			}
		});

		three.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				multiple=11;
				one.setTextColor(Color.CYAN);
				two.setTextColor(Color.CYAN);
				three.setTextColor(Color.YELLOW);
				four.setTextColor(Color.CYAN);
			}
		});

		four.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				multiple=21;
				one.setTextColor(Color.CYAN);
				two.setTextColor(Color.CYAN);
				three.setTextColor(Color.CYAN);
				four.setTextColor(Color.YELLOW);
			}
		});

		// buttons five to eight choose the slideshow interval
		five.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Only slideshowInterval is set here. refreshRunnable copies it into
				// slideshowDelay, which slideshowRunnable reads when it reposts itself.
				slideshowInterval=1000;
				five.setTextColor(Color.YELLOW);
				six.setTextColor(Color.CYAN);
				seven.setTextColor(Color.CYAN);
				eight.setTextColor(Color.CYAN);
			}
		});

		six.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				slideshowInterval=3000;
				five.setTextColor(Color.CYAN);
				six.setTextColor(Color.YELLOW);
				seven.setTextColor(Color.CYAN);
				eight.setTextColor(Color.CYAN);
			}
		});

		seven.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				slideshowInterval=5000;
				five.setTextColor(Color.CYAN);
				six.setTextColor(Color.CYAN);
				seven.setTextColor(Color.YELLOW);
				eight.setTextColor(Color.CYAN);
			}
		});

		eight.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				slideshowInterval=10000;
				five.setTextColor(Color.CYAN);
				six.setTextColor(Color.CYAN);
				seven.setTextColor(Color.CYAN);
				eight.setTextColor(Color.YELLOW);
			}
		});

		// The slideshow button shows the image drawables as its background, cycled by
		// slideshowRunnable.
		final Button slideshowButton = (Button) findViewById(R.id.button12);
		playButton = (ToggleButton) findViewById(R.id.toggleButtontoplay);
		playButton.setBackgroundResource(R.drawable.play);
		// Transparent text hides the toggle's on and off labels, so only the play or stop drawable
		// shows.
		playButton.setTextColor(Color.TRANSPARENT);
		pstext.setText("PLAY");

		// Alarm launch runs the same start sequence as a tap on play, and also checks the toggle
		// so the next tap takes the stop branch.
		if(launchReason.equals("AlarmActivated"))
		{
			pauseButton.setVisibility(android.view.View.VISIBLE);
			playButton.setBackgroundResource(R.drawable.stop);
			pstext.setText("STOP");
			pctext.setVisibility(android.view.View.GONE);
			pstext.setVisibility(android.view.View.GONE);

			// repeat is 1 and multiple 3 at this point in onCreate, so this test passes on an
			// alarm launch.
			if(repeat < multiple) 
			{
				if(mediaPlayer != null)
				{
					mediaPlayer.release();
				}
				// Create a new media player
				mediaPlayer =  MediaPlayer.create(MyardasActivity.this, R.raw.ekomkar);
				// Restarts the track from 0 whenever it finishes and counts plays in mpcount.
				// Example: after the first play ends, mpcount goes from 1 to 2. The next poll
				// copies it into repeat, which moves repeat2 to 4, 5 and 6 over the second play.
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
				{
					// Set an OnCompletionListener to detect when the sound has finished playing and restart the Media Player
					public void onCompletion(MediaPlayer mediaPlayer) 
					{
						mpcount = mpcount+1;
						mediaPlayer.seekTo(0);
						mediaPlayer.start();
					}
				});
				// Now start the Media Player
				mediaPlayer.start();
				playButton.setChecked(true);
				counttext.setVisibility(android.view.View.VISIBLE);
				repeattext.setVisibility(android.view.View.VISIBLE);
				repeattext1.setVisibility(android.view.View.VISIBLE);
				pauseButton.setEnabled(true);
				pctext.setEnabled(true);

				// Runs on its own thread, since it sleeps between polls. All view changes go
				// through runOnUiThread.
				Runnable playbackRunnable = new Runnable() 
				{
					public void run() 
					{	        		   
						// The loop ends once the player reference is null, as after the stop
						// branch, or once the position passes the duration. An exception from
						// sleep or getCurrentPosition also ends it, through the break below.
						while (mediaPlayer != null && ((playbackPosition <= mediaPlayer.getDuration()))) 
						{
							try 
							{
								// 307 ms between polls, so a lyric change shows up to about 0.3 s
								// after its time.
								Thread.sleep(307);
								playbackPosition = mediaPlayer.getCurrentPosition();
							} 
							catch(Exception e)
							{
								break;
							}
							// Negative positions post nothing, but repeat2 is still recomputed
							// after this block.
							if(playbackPosition >= 0)
							{
								// The posted runnable reads playbackPosition when it runs on the
								// UI thread, which may be a later value than the one just polled.
								runOnUiThread(new Runnable() 
								{
									public void run() 
									{	        		                            	        		         	                         
										// Splits one play of the track into three recitations,
										// with recitationInPlay being 1, 2 or 3, at lyricTime16
										// and lyricTime32, where the lyric blocks start over. A
										// position exactly on one of them matches no branch and
										// leaves recitationInPlay as it was.
										if(playbackPosition < lyricTime16)
										{
											recitationInPlay=1;
											repeat=mpcount;
										}
										if(playbackPosition > lyricTime16 && playbackPosition < lyricTime32)
										{
											recitationInPlay=2;
											repeat=mpcount;
										}
										if(playbackPosition > lyricTime32)
										{
											recitationInPlay=3;
											repeat=mpcount;
											repeat3=repeat2;
										}

										// In the first window of each block all four lines get new
										// text and line one takes the highlight color. Each later
										// window only moves the highlight one line down and
										// returns the others to the base color. A position exactly
										// on a bound matches no window, so the colors stay as they
										// were.
										if(playbackPosition >lyricTime0&&playbackPosition<lyricTime1)
										{
											mantra1.setText("Ik Onkar Sat Naam Karta purakh Nirbhao");
											mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
											mantra3.setText("Gur Parsaad, Jap ,Aad Sach Jugaad Sach");
											mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime1&&playbackPosition<lyricTime2)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime2&&playbackPosition<lyricTime3)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime3&&playbackPosition<lyricTime4)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}    
										if(playbackPosition >lyricTime4&&playbackPosition<lyricTime5)
										{
											mantra1.setText("Sochai Soch Na Hovai ");
											mantra2.setText("Je Sochee Lakh Vaar");
											mantra3.setText("Chupai Chup Na Hovai ");
											mantra4.setText("Je Lae Raha Liv taar");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime5&&playbackPosition<lyricTime6)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime6&&playbackPosition<lyricTime7)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime7&&playbackPosition<lyricTime8)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}      
										if(playbackPosition >lyricTime8&&playbackPosition<lyricTime9)
										{	
											mantra1.setText("Bukhiaa Bukh Na Utree");
											mantra2.setText("Je Bannaa Puria Bhar");
											mantra3.setText("Sahas Sianpa Lakh Hohi");
											mantra4.setText("Ta Ik Na Chalai Naal");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}       
										if(playbackPosition >lyricTime9&&playbackPosition<lyricTime10)
										{	
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime10&&playbackPosition<lyricTime11)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime11&&playbackPosition<lyricTime12)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}
										if(playbackPosition >lyricTime12&&playbackPosition<lyricTime13)
										{
											mantra1.setText("Kiv Sachiara Hoeai");
											mantra2.setText("Kiv Kurhai Tutai Paal");
											mantra3.setText("Hukam Rajai Chalnaa");
											mantra4.setText("Nanak Likhia Naal");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}       
										if(playbackPosition >lyricTime13&&playbackPosition<lyricTime14)
										{	
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime14&&playbackPosition<lyricTime15)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime15&&playbackPosition<lyricTime16)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}
										if(playbackPosition >lyricTime16&&playbackPosition<lyricTime17)
										{
											mantra1.setText("Ik Onkar Sat Naam Karta purakh Nirbhao");
											mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
											mantra3.setText("Gur Parsaad, Jap ,Aad Sach Jugaad Sach");
											mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime17&&playbackPosition<lyricTime18)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime18&&playbackPosition<lyricTime19)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime19&&playbackPosition<lyricTime20)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}      
										if(playbackPosition >lyricTime20&&playbackPosition<lyricTime21)
										{	
											mantra1.setText("Sochai Soch Na Hovai ");
											mantra2.setText("Je Sochee Lakh Vaar");
											mantra3.setText("Chupai Chup Na Hovai ");
											mantra4.setText("Je Lae Raha Liv taar");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime21&&playbackPosition<lyricTime22)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime22&&playbackPosition<lyricTime23)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime23&&playbackPosition<lyricTime24)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}      
										if(playbackPosition >lyricTime24&&playbackPosition<lyricTime25)
										{	
											mantra1.setText("Bukhiaa Bukh Na Utree");
											mantra2.setText("Je Bannaa Puria Bhar");
											mantra3.setText("Sahas Sianpa Lakh Hohi");
											mantra4.setText("Ta Ik Na Chalai Naal");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}       
										if(playbackPosition >lyricTime25&&playbackPosition<lyricTime26)
										{	
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime26&&playbackPosition<lyricTime27)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime27&&playbackPosition<lyricTime28)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}
										if(playbackPosition >lyricTime28&&playbackPosition<lyricTime29)
										{
											mantra1.setText("Kiv Sachiara Hoeai");
											mantra2.setText("Kiv Kurhai Tutai Paal");
											mantra3.setText("Hukam Rajai Chalnaa");
											mantra4.setText("Nanak Likhia Naal");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}       
										if(playbackPosition >lyricTime29&&playbackPosition<lyricTime30)
										{	
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime30&&playbackPosition<lyricTime31)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime31&&playbackPosition<lyricTime32)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}
										if(playbackPosition >lyricTime32&&playbackPosition<lyricTime33)
										{
											mantra1.setText("Ik Onkar Sat Naam Karta purakh Nirbhao");
											mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
											mantra3.setText("Gur Parsaad, Jap ,Aad Sach Jugaad Sach");
											mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime33&&playbackPosition<lyricTime34)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime34&&playbackPosition<lyricTime35)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime35&&playbackPosition<lyricTime36)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}      
										if(playbackPosition >lyricTime36&&playbackPosition<lyricTime37)
										{	
											mantra1.setText("Sochai Soch Na Hovai ");
											mantra2.setText("Je Sochee Lakh Vaar");
											mantra3.setText("Chupai Chup Na Hovai ");
											mantra4.setText("Je Lae Raha Liv taar");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime37&&playbackPosition<lyricTime38)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime38&&playbackPosition<lyricTime39)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}   
										if(playbackPosition >lyricTime39&&playbackPosition<lyricTime40)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}      
										if(playbackPosition >lyricTime40&&playbackPosition<lyricTime41)
										{	
											mantra1.setText("Bukhiaa Bukh Na Utree");
											mantra2.setText("Je Bannaa Puria Bhar");
											mantra3.setText("Sahas Sianpa Lakh Hohi");
											mantra4.setText("Ta Ik Na Chalai Naal");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}       
										if(playbackPosition >lyricTime41&&playbackPosition<lyricTime42)
										{	
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime42&&playbackPosition<lyricTime43)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime43&&playbackPosition<lyricTime44)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}
										if(playbackPosition >lyricTime44&&playbackPosition<lyricTime45)
										{
											mantra1.setText("Kiv Sachiara Hoeai");
											mantra2.setText("Kiv Kurhai Tutai Paal");
											mantra3.setText("Hukam Rajai Chalnaa");
											mantra4.setText("Nanak Likhia Naal");  
											mantra1.setTextColor(Color.parseColor("#FFBBFF"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}       
										if(playbackPosition >lyricTime45&&playbackPosition<lyricTime46)
										{	
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#FFBBFF"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime46&&playbackPosition<lyricTime47)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#FFBBFF"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));
										}      
										if(playbackPosition >lyricTime47)
										{
											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#FFBBFF"));
										}

										// The count is over once repeat2 passes multiple. repeat2
										// is worked out on the polling thread after this runnable
										// is posted, so this test sees the value from the previous
										// poll. Example with multiple 5: on the second play, past
										// 160000 ms, repeat is 2 and recitationInPlay is 3. That
										// gives repeat2 = (2-1)*3+3 = 6, which is above 5 and ends
										// the session after five recitations.
										if(repeat2>multiple)
										{
											// Ends the session by releasing the player. It then
											// resets the counters, the target and the choice
											// buttons to their start state, as the stop branch
											// does. The field still refers to the released player,
											// and pauseToggleCount is left as it is.
											mediaPlayer.release();

											showiad();

											mantra1.setTextColor(Color.parseColor("#00EEEE"));
											mantra2.setTextColor(Color.parseColor("#00EEEE"));
											mantra3.setTextColor(Color.parseColor("#00EEEE"));
											mantra4.setTextColor(Color.parseColor("#00EEEE"));

											mantra1.setText("Ik Onkaar Sat naam Karta purakh Nirbhao");
											mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
											mantra3.setText("Gur Parsaad, Jap ,Aad Sach Jugaad Sach");
											mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");
											mpcount =1;
											repeat3=0;
											// Re-enables the target buttons refreshRunnable
											// disabled as the count rose. Button four is never
											// disabled, so it is not touched here.
											one.setEnabled(true);
											two.setEnabled(true);
											three.setEnabled(true);
											one.setTextColor(Color.YELLOW);
											two.setTextColor(Color.CYAN);
											three.setTextColor(Color.CYAN);
											four.setTextColor(Color.CYAN);
											multiple=3;
											counttext.setVisibility(android.view.View.GONE);
											repeattext  .setVisibility(android.view.View.GONE);
											repeattext1 .setVisibility(android.view.View.GONE);
											repeat=1;
											repeat2=1;
											recitationInPlay=1;
											playButton.setBackgroundResource(R.drawable.play);
											pstext.setText("PLAY");
											// setChecked does not fire the click listener, so
											// unchecking here only prepares the toggle so the next
											// tap starts a session.
											playButton.setChecked(false);
											pauseButton.setVisibility(android.view.View.GONE);
											pctext.setVisibility(android.view.View.GONE);
										}

									};
								});
							}
							// one play of the track holds three recitations
							repeat2=(repeat-1)*3+recitationInPlay;
						}
					}
				};

				// Stored in playbackThread so a later play tap interrupts this poller before
				// starting its own.
				playbackThread = new Thread(playbackRunnable);
				playbackThread.start();
			

			}
		}

		playButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The toggle has already flipped when onClick runs, so checked means the user
				// asked to start.
				if(playButton.isChecked())//starting the player
				{
					pauseButton.setVisibility(android.view.View.VISIBLE);
					playButton.setBackgroundResource(R.drawable.stop);
					pstext.setText("STOP");
					pctext.setVisibility(android.view.View.GONE);
					pstext.setVisibility(android.view.View.GONE);

					// After a reset or on first use repeat is 1, and multiple is at least 3, so a
					// fresh start passes this test.
					if(repeat < multiple) 
					{
						// Releases the player from onCreate or a previous session before replacing
						// the reference, so only one player holds the audio.
						if(mediaPlayer != null)
						{
							mediaPlayer.release();
						}
						// Create a new media player
						mediaPlayer =  MediaPlayer.create(MyardasActivity.this, R.raw.ekomkar);
						// Same looping listener as in the alarm path. mpcount carries the play
						// number into the polling runnable.
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
						{
							// Set an OnCompletionListener to detect when the sound has finished playing and restart the Media Player
							public void onCompletion(MediaPlayer mediaPlayer) 
							{
								mpcount = mpcount+1;
								mediaPlayer.seekTo(0);
								mediaPlayer.start();
							}
						});
						// Now start the Media Player
						mediaPlayer.start();
						counttext.setVisibility(android.view.View.VISIBLE);
						repeattext.setVisibility(android.view.View.VISIBLE);
						repeattext1.setVisibility(android.view.View.VISIBLE);
						pauseButton.setEnabled(true);
						pctext.setEnabled(true);


						// A poller left from the last session ends here, so that only one reads the new
						// player.
						if(playbackThread != null)
						{
							// An interrupt wakes the old thread from Thread.sleep with an
							// InterruptedException. Its catch then breaks out of the loop.
							playbackThread.interrupt();
						}
						// Same polling loop as the alarm path: sleep 307 ms, read the position,
						// post the lyric update, then recompute repeat2.
						playbackThread = new Thread(new Runnable() 
						{
							public void run() 
							{	        		   
								while (mediaPlayer != null && ((playbackPosition <= mediaPlayer.getDuration()))) 
								{
									try 
									{
										Thread.sleep(307);
										playbackPosition = mediaPlayer.getCurrentPosition();
									} 
									catch(Exception e)
									{
										break;
									}
									if(playbackPosition >= 0)
									{
										runOnUiThread(new Runnable() 
										{
											public void run() 
											{	        		                            	        		         	                         
												// Same three-way split as in the alarm path:
												// recitationInPlay is 1, 2 or 3. A position exactly
												// on a bound leaves recitationInPlay unchanged.
												if(playbackPosition < lyricTime16)
												{
													recitationInPlay=1;
													repeat=mpcount;
												}
												if(playbackPosition > lyricTime16 && playbackPosition < lyricTime32)
												{
													recitationInPlay=2;
													repeat=mpcount;
												}
												if(playbackPosition > lyricTime32)
												{
													recitationInPlay=3;
													repeat=mpcount;
													repeat3=repeat2;
												}

												// Same lyric windows as the alarm path. Block text
												// changes at the first window of each block, and the
												// highlight moves down one line per window.
												if(playbackPosition >lyricTime0&&playbackPosition<lyricTime1)
												{
													mantra1.setText("Ik Onkar Sat Naam Karta purakh Nirbhao");
													mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
													mantra3.setText("Gur Parsaad, Jap ,Aad Sach Jugaad Sach");
													mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime1&&playbackPosition<lyricTime2)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime2&&playbackPosition<lyricTime3)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime3&&playbackPosition<lyricTime4)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}    
												if(playbackPosition >lyricTime4&&playbackPosition<lyricTime5)
												{
													mantra1.setText("Sochai Soch Na Hovai ");
													mantra2.setText("Je Sochee Lakh Vaar");
													mantra3.setText("Chupai Chup Na Hovai ");
													mantra4.setText("Je Lae Raha Liv taar");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime5&&playbackPosition<lyricTime6)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime6&&playbackPosition<lyricTime7)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime7&&playbackPosition<lyricTime8)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}      
												if(playbackPosition >lyricTime8&&playbackPosition<lyricTime9)
												{	
													mantra1.setText("Bukhiaa Bukh Na Utree");
													mantra2.setText("Je Bannaa Puria Bhar");
													mantra3.setText("Sahas Sianpa Lakh Hohi");
													mantra4.setText("Ta Ik Na Chalai Naal");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}       
												if(playbackPosition >lyricTime9&&playbackPosition<lyricTime10)
												{	
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime10&&playbackPosition<lyricTime11)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime11&&playbackPosition<lyricTime12)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}
												if(playbackPosition >lyricTime12&&playbackPosition<lyricTime13)
												{
													mantra1.setText("Kiv Sachiara Hoeai");
													mantra2.setText("Kiv Kurhai Tutai Paal");
													mantra3.setText("Hukam Rajai Chalnaa");
													mantra4.setText("Nanak Likhia Naal");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}       
												if(playbackPosition >lyricTime13&&playbackPosition<lyricTime14)
												{	
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime14&&playbackPosition<lyricTime15)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime15&&playbackPosition<lyricTime16)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}
												if(playbackPosition >lyricTime16&&playbackPosition<lyricTime17)
												{
													mantra1.setText("Ik Onkar Sat Naam Karta purakh Nirbhao");
													mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
													mantra3.setText("Gur Parsaad, Jap ,Aad Sach Jugaad Sach");
													mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime17&&playbackPosition<lyricTime18)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime18&&playbackPosition<lyricTime19)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime19&&playbackPosition<lyricTime20)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}      
												if(playbackPosition >lyricTime20&&playbackPosition<lyricTime21)
												{	
													mantra1.setText("Sochai Soch Na Hovai ");
													mantra2.setText("Je Sochee Lakh Vaar");
													mantra3.setText("Chupai Chup Na Hovai ");
													mantra4.setText("Je Lae Raha Liv taar");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime21&&playbackPosition<lyricTime22)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime22&&playbackPosition<lyricTime23)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime23&&playbackPosition<lyricTime24)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}      
												if(playbackPosition >lyricTime24&&playbackPosition<lyricTime25)
												{	
													mantra1.setText("Bukhiaa Bukh Na Utree");
													mantra2.setText("Je Bannaa Puria Bhar");
													mantra3.setText("Sahas Sianpa Lakh Hohi");
													mantra4.setText("Ta Ik Na Chalai Naal");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}       
												if(playbackPosition >lyricTime25&&playbackPosition<lyricTime26)
												{	
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime26&&playbackPosition<lyricTime27)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime27&&playbackPosition<lyricTime28)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}
												if(playbackPosition >lyricTime28&&playbackPosition<lyricTime29)
												{
													mantra1.setText("Kiv Sachiara Hoeai");
													mantra2.setText("Kiv Kurhai Tutai Paal");
													mantra3.setText("Hukam Rajai Chalnaa");
													mantra4.setText("Nanak Likhia Naal");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}       
												if(playbackPosition >lyricTime29&&playbackPosition<lyricTime30)
												{	
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime30&&playbackPosition<lyricTime31)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime31&&playbackPosition<lyricTime32)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}
												if(playbackPosition >lyricTime32&&playbackPosition<lyricTime33)
												{
													mantra1.setText("Ik Onkar Sat Naam Karta purakh Nirbhao");
													mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
													mantra3.setText("Gur Parsaad, Jap ,Aad Sach Jugaad Sach");
													mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime33&&playbackPosition<lyricTime34)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime34&&playbackPosition<lyricTime35)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime35&&playbackPosition<lyricTime36)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}      
												if(playbackPosition >lyricTime36&&playbackPosition<lyricTime37)
												{	
													mantra1.setText("Sochai Soch Na Hovai ");
													mantra2.setText("Je Sochee Lakh Vaar");
													mantra3.setText("Chupai Chup Na Hovai ");
													mantra4.setText("Je Lae Raha Liv taar");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime37&&playbackPosition<lyricTime38)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime38&&playbackPosition<lyricTime39)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}   
												if(playbackPosition >lyricTime39&&playbackPosition<lyricTime40)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}      
												if(playbackPosition >lyricTime40&&playbackPosition<lyricTime41)
												{	
													mantra1.setText("Bukhiaa Bukh Na Utree");
													mantra2.setText("Je Bannaa Puria Bhar");
													mantra3.setText("Sahas Sianpa Lakh Hohi");
													mantra4.setText("Ta Ik Na Chalai Naal");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}       
												if(playbackPosition >lyricTime41&&playbackPosition<lyricTime42)
												{	
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime42&&playbackPosition<lyricTime43)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime43&&playbackPosition<lyricTime44)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}
												if(playbackPosition >lyricTime44&&playbackPosition<lyricTime45)
												{
													mantra1.setText("Kiv Sachiara Hoeai");
													mantra2.setText("Kiv Kurhai Tutai Paal");
													mantra3.setText("Hukam Rajai Chalnaa");
													mantra4.setText("Nanak Likhia Naal");  
													mantra1.setTextColor(Color.parseColor("#FFBBFF"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}       
												if(playbackPosition >lyricTime45&&playbackPosition<lyricTime46)
												{	
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#FFBBFF"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime46&&playbackPosition<lyricTime47)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#FFBBFF"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));
												}      
												if(playbackPosition >lyricTime47)
												{
													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#FFBBFF"));
												}

												// Same end-of-count test as in the alarm path. With
												// multiple 3 the session ends early in the second
												// play, when repeat is 2 and recitationInPlay is 1,
												// so repeat2 = (2-1)*3+1 = 4. With 11 it ends past
												// 160000 ms on the fourth play, at (4-1)*3+3 = 12.
												// With 21 it ends at the start of the eighth play,
												// at (8-1)*3+1 = 22.
												if(repeat2>multiple)
												{
													// Session end as in the alarm path: release the
													// player, offer the interstitial, and return
													// counters, target, buttons and toggle to their
													// start state.
													mediaPlayer.release();

													showiad();

													mantra1.setTextColor(Color.parseColor("#00EEEE"));
													mantra2.setTextColor(Color.parseColor("#00EEEE"));
													mantra3.setTextColor(Color.parseColor("#00EEEE"));
													mantra4.setTextColor(Color.parseColor("#00EEEE"));

													mantra1.setText("Ik Onkaar Sat naam Karta purakh Nirbhao");
													mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
													mantra3.setText("Gur Parsaad, Jap ,Aad Sach Jugaad Sach");
													mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");
													mpcount =1;
													repeat3=0;
													one.setEnabled(true);
													two.setEnabled(true);
													three.setEnabled(true);
													one.setTextColor(Color.YELLOW);
													two.setTextColor(Color.CYAN);
													three.setTextColor(Color.CYAN);
													four.setTextColor(Color.CYAN);
													multiple=3;
													counttext.setVisibility(android.view.View.GONE);
													repeattext.setVisibility(android.view.View.GONE);
													repeattext1.setVisibility(android.view.View.GONE);
													repeat=1;
													repeat2=1;
													recitationInPlay=1;
													playButton.setBackgroundResource(R.drawable.play);
													pstext.setText("PLAY");
													playButton.setChecked(false);
													pauseButton.setVisibility(android.view.View.GONE);
													pctext.setVisibility(android.view.View.GONE);
												}

											};
										});
									}
									// one play of the track holds three recitations
									repeat2=(repeat-1)*3+recitationInPlay;
								}
							}
						});
						// The new poller begins at once. Until its first poll, playbackPosition
						// still holds the last value from the previous session.
						playbackThread.start();
					}

				}
				else// stop the player
				{
					// Stop path, taken when the tap unchecked the toggle. It releases the player,
					// offers the interstitial and resets everything a session changed.
					pauseButton.setVisibility(android.view.View.GONE);
					pctext.setVisibility(android.view.View.GONE);
					mediaPlayer.release(); 

					showiad();

					mantra1.setTextColor(Color.parseColor("#00EEEE"));
					mantra2.setTextColor(Color.parseColor("#00EEEE"));
					mantra3.setTextColor(Color.parseColor("#00EEEE"));
					mantra4.setTextColor(Color.parseColor("#00EEEE"));

					mantra1.setText("Ik Onkaar Sat Naam Karta purakh Nirbhao");
					mantra2.setText("Nirvair Akaal Moorat Ajoonee Saibhan");
					mantra3.setText("Gur Parsaad, Jap, Aad Sach Jugaad Sach");
					mantra4.setText("Hai Bhee Sach Nanak Hosee Bhee Sach");
					mpcount =1;
					repeat3=0;
					one.setEnabled(true);
					two.setEnabled(true);
					three.setEnabled(true);
					one.setTextColor(Color.YELLOW);
					two.setTextColor(Color.CYAN);
					three.setTextColor(Color.CYAN);
					four.setTextColor(Color.CYAN);
					multiple=3;
					counttext.setVisibility(android.view.View.GONE);
					repeattext.setVisibility(android.view.View.GONE);
					repeattext1.setVisibility(android.view.View.GONE);
					// A null reference ends every polling loop at its next check. It also keeps
					// the call-state and focus handlers from resuming the player.
					mediaPlayer = null;
					repeat=1;
					repeat2=1;
					recitationInPlay=1;
					pauseButton.setEnabled(false);
					pauseButton.setBackgroundResource(R.drawable.pause);
					pctext.setText("PAUSE");
					playButton.setBackgroundResource(R.drawable.play);
					pstext.setText("PLAY");
					// Resets the pause parity, so the next session starts unpaused and the pause
					// button's first tap pauses.
					pauseToggleCount=0;
				}
			}
		});


		// Same display rule as in refreshRunnable, applied once so the counter has text before
		// refreshRunnable first runs.
		if(repeat3-repeat2 > 0)
		{
			repeattext.setText(""+ repeat3);
			repeattext1.setText(repeat3+" / "+multiple);
		}
		else 
		{
			repeattext.setText(""+ repeat2);
			repeattext1.setText(repeat2+" / "+multiple);
		}



		pauseButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// Even parity pauses and records the position; odd parity resumes. Example: counts
				// 0 and 2 pause, count 1 resumes.
				if(pauseToggleCount%2 == 0)
				{
					mediaPlayer.pause();
					// A pause also offers the interstitial. showiad shows it only if it is loaded
					// and the app is in front.
					showiad();
					pausedPosition = mediaPlayer.getCurrentPosition();
					pauseButton.setBackgroundResource(R.drawable.play);
					pctext.setText("CONTINUE");
					pauseToggleCount++;
				}
				else
				{
					// Resumes from where the player stopped. pausedPosition is only recorded, not
					// used for a seek.
					mediaPlayer.start();
					pauseButton.setBackgroundResource(R.drawable.pause);
					pctext.setText("PAUSE");
					pauseToggleCount++;
				} 
			} 
		});

		handler = new Handler();
		// cycles the background images of the slideshow button
		final Runnable slideshowRunnable = new Runnable() 
		{
			public void run() 
			{
				
				// Reschedules itself with slideshowDelay, which refreshRunnable keeps equal to
				// slideshowInterval (1000, 3000, 5000 or 10000 ms).
				handler.postDelayed(this, slideshowDelay);
				// The current index is shown before it moves on. Example: at index 21 the last
				// drawable is shown, the index becomes 22, equal to the length, and wraps to 0.
				slideshowButton.setBackgroundResource(image[imageindex]);
				// imageindex runs through image and wraps at its length.
				if(imageindex<image.length)
				{
					imageindex=imageindex+1;
				}
				if(imageindex==image.length)
				{
					imageindex=0;
				}

			}
		};
		// The first image appears after 2000 ms, on the Handler this field holds now. Later runs
		// repost to whatever Handler the field holds at that time.
		handler.postDelayed(slideshowRunnable, 2000);
		// Both Handlers are made on the UI thread, so slideshowRunnable and refreshRunnable run
		// there. slideshowRunnable reads the handler field when it runs, so from its first run it
		// posts to this newer Handler.
		handler = new Handler();
		
		// refreshRunnable reposts itself with no delay, so it runs on every pass of the UI message
		// queue. It keeps the counter text, the slideshow interval and the values handed to the
		// preferences screen current.
		final Runnable refreshRunnable = new Runnable() 
		{
			public void run() 
			{

				handler.postDelayed(this, 0);
				// Applies LLR1 to both lyric panels on every pass, so a new value takes effect
				// without recreating the views.
				layout.setBackgroundResource(LLR1);
				layout2.setBackgroundResource(LLR1);
			

				// counts already passed can no longer be chosen
				if(repeat2 > 11)
				{
					// Thresholds match the choices 11, 5 and 3. Example: repeat2 6 disables one
					// and two and leaves three and four. A target already passed would end the
					// session at the next poll.
					one.setEnabled(false);
					two.setEnabled(false);  
					three.setEnabled(false);
					
				}

				if(repeat2 > 5)
				{
					one.setEnabled(false);
					two.setEnabled(false);  
				}
				
				if(repeat2 > 3)
				{
					one.setEnabled(false);  
				}
				
				// Applies the interval chosen with buttons five to eight; slideshowRunnable reads
				// slideshowDelay each time it reposts.
				slideshowDelay=slideshowInterval;
				
				// Keeps the values sent by the right button in step with the last preferences
				// result.
				pi1=prefValue1;
				pi2=prefValue2;
				pi3=prefValue3;
				
				// Same display rule as the one applied once before refreshRunnable starts.
				if(repeat3-repeat2 > 0)
				{
					repeattext.setText(""+ repeat3);
					repeattext1.setText(repeat3+" / "+multiple);
				}
				else 
				{
					repeattext.setText(""+ repeat2);
					repeattext1.setText(repeat2+" / "+multiple);
				}
			}
		};
		// Starts the refresh loop on the second Handler. onDestroy clears that Handler's pending
		// posts.
		handler.postDelayed(refreshRunnable, 0);
		// Registers the call-state listener, so a phone call pauses playback and its end resumes
		// it.
		listenForCallState();
	}

	/**
	 * Registers the listener field with TelephonyManager for call-state changes only.
	 */
	public void listenForCallState()
	{
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * Ringing and off-hook pause a playing player. Idle resumes only under the same conditions as
	 * an audio-focus gain. An IllegalStateException, such as one from a released player, is caught
	 * and printed.
	 */
	private PhoneStateListener listener=new PhoneStateListener()
	{
		@Override
		public void onCallStateChanged(int state, String incomingNumber)
		{

			try
			{
				switch(state)
				{
				case TelephonyManager.CALL_STATE_RINGING:
					if (mediaPlayer != null && mediaPlayer.isPlaying()) 
					{
						mediaPlayer.pause();
					}break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					if (mediaPlayer != null && mediaPlayer.isPlaying())
					{
						mediaPlayer.pause();
					}break;
				case TelephonyManager.CALL_STATE_IDLE:
					// Resume needs a position past 0, a checked toggle, a player reference and
					// even pause parity. Example: if the user paused before the call, the parity
					// is 1 and playback stays paused.
					if (playbackPosition > 0 && playButton.isChecked() && mediaPlayer !=null && pauseToggleCount%2 == 0)
					{
						mediaPlayer.start();
					}break;
				default:break;
				}
			}catch (IllegalStateException e)
			{
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onBackPressed()
	{

		// The exit interstitial is offered before the dialog, so it can appear over or beneath the
		// dialog. leaveCalled keeps the resulting pause marked as one this code started.
		show_exit_iad();
		leaveCalled = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage("Are you sure you want to exit?");
		builder.setCancelable(false).setTitle(" Exit Application ?").setInverseBackgroundForced(true)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				// The Yes button finishes the activity, cancels notification 11 and any
				// notifications the preferences class posted, saves the notification choice, and
				// then ends the process.
				MyardasActivity.this.finish();
				if(ekomkarNotificationManager != null)
				{
					ekomkarNotificationManager .cancel(11);

				}
				if(preferences.ekomkarNotificationManager != null)
				{
					preferences.ekomkarNotificationManager.cancelAll();
				}

				SharedPreferences.Editor editor = userDetails2.edit();

				// The choice is saved only if the preferences screen returned OK this session.
				// Otherwise the stored "notificationoncreate" value stays as it was.
				if(notificationEnabled != null)
				{
					editor.putBoolean("notificationoncreate", notificationEnabled);
					editor.commit();
				}

				// The process ends right after finish, so onDestroy may not run. That is why the
				// notifications are cancelled here.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
				)
				.setNegativeButton("No", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.cancel();
					}
				});

		// Minimise sends the home screen to the front through the overridden startActivity, which
		// sets leaveCalled. Playback and the runnables keep going.
		builder.setNeutralButton("Minimise App", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				Intent i = new Intent("android.intent.action.MAIN");
				i.addCategory("android.intent.category.HOME");
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = builder.create();

		alertDialog.show();

	}

	/**
	 * Marks any start of another activity through this method as a leave the code started itself,
	 * for the next onPause.
	 */
	@Override
	public void startActivity(Intent intent)
	{
		leaveCalled = true;
		super.startActivity(intent);
	}

	/**
	 * The banner resumes and interstitials are allowed again.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		adView1.resume();
		app_is_in_foreground_mode = true;
	}

	/**
	 * The banner pauses and interstitials are blocked until onResume. leaveCalled is cleared at
	 * the end so it covers only this one pause.
	 */
	@Override
	protected void onPause()
	{
		adView1.pause();
		super.onPause();
		app_is_in_foreground_mode = false;

		if(leaveCalled == false)
		{
			if(settingpressed)
			{
			}
		}
		leaveCalled = false;
	}

	@Override
	public void finish()
	{
		leaveCalled = true;
		super.finish();
	}

	/**
	 * Copies the last key4 value from the preferences result into settingpressed.
	 */
	public void updatesettingpressed()
	{

		settingpressed = settingPressedDefault;

	}

	@Override
	protected void  onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results or other request codes leave every setting as it was. An OK result is
		// expected to carry extras.
		if (requestCode == PREFERENCES_REQUEST_CODE && resultCode== RESULT_OK)
		{
			Bundle extras = data.getExtras();

			// Missing keys give 0. A missing key1 therefore selects theme 0.
			prefValue1 = extras.getInt("key1", 0);
			prefValue2 = extras.getInt("key2", 0);
			prefValue3 = extras.getInt("key3", 0);

			interstitial_housead_shown_to_user_in_preferences = extras.getBoolean("key10", false);

			// These two read directly from the intent and default to true when the screen did not
			// send them.
			settingPressedDefault = data.getBooleanExtra("key4", true);
			notificationEnabled = data.getBooleanExtra("key5", true);

			// Reposts id 11, replacing any notification already shown under that id. A false value
			// does not cancel it here; it only changes what the exit dialog saves.
			if(notificationEnabled == true )
			{

				ekomkarNotificationManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				Intent notificationIntent = new Intent(this,MyardasActivity.class); 

				PendingIntent pend = PendingIntent.getActivity(this, PREFERENCES_REQUEST_CODE+1, notificationIntent, 0);

				Notification.Builder builder = new Notification.Builder(this);
				builder.setAutoCancel(false);
				builder.setTicker("Ik Onkar Satnam");
				builder.setContentTitle("Ik Onkar Satnam");
				builder.setContentText("(App by Sample Apps)");

				builder.setSmallIcon(R.drawable.li1501501);
				builder.setContentIntent(pend);

				notification = builder.build();
				ekomkarNotificationManager.notify(11, notification);
			}

			settingpressed = settingPressedDefault;      
			updatesettingpressed();

			// prefValue1 from 0 to 3 picks the theme's three layouts and drawable. Example: 2
			// picks the 8xx layouts and gray1. Any other value leaves the current theme.
			if(prefValue1 == 0)
			{
				LL1          = R.layout.shape19;
				LL12          = R.layout.shape9;
				LL13          = R.layout.shape119;
				LL31 = R.drawable.blue1;	
			}

			if(prefValue1 == 1)
			{
				LL1          = R.layout.shape719;
				LL12          = R.layout.shape709;
				LL13          = R.layout.shape7119;
				LL31 = R.drawable.pink1;	
			}

			if(prefValue1 == 2)
			{
				LL1          = R.layout.shape819;
				LL12          = R.layout.shape809;
				LL13          = R.layout.shape8119;
				LL31 = R.drawable.gray1;	
			}

			if(prefValue1 == 3)
			{
				LL1          = R.layout.shape919;
				LL12          = R.layout.shape909;
				LL13          = R.layout.shape9119;
				LL31 = R.drawable.purple1;	
			}

		}
	}

	/**
	 * Shows a toast with playbackPosition, then loops once per second while that value is below
	 * the track duration, with a toast each time. Any exception, including an interrupt during
	 * sleep, ends the loop.
	 */
	@Override
	public void run() 
	{
		Toast.makeText(this, "Value oj j:      "+playbackPosition +"   ", Toast.LENGTH_SHORT).show();
		while(playbackPosition < mediaPlayer.getDuration())
		{
			try
			{
				Thread.sleep(1000);
				mediaPlayer.getCurrentPosition();
				Toast.makeText(this, "Value oj j:      "+playbackPosition +"   ", Toast.LENGTH_SHORT).show();
			} catch (Exception e) 
			{
				break;
			}
		}
	}

	@Override
	public void onAudioFocusChange(int focusChange) 
	{
		// Loss codes, transient ones included, are zero or below; gain codes are above zero.
		// Resuming needs a position past 0, a checked play button, a player reference and no pause
		// by the user. An IllegalStateException from a released player is caught and printed.
		if (focusChange <= 0) 
		{
			// focus lost
			try
			{
				// Pauses only a playing player. The resume branch can restart it once focus
				// returns, because it checks the toggle and the pause parity rather than a stored
				// flag.
				if (mediaPlayer != null && mediaPlayer.isPlaying()) 
				{
					mediaPlayer.pause();
				}
			}catch (IllegalStateException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			try
			{
				// Same resume rule as the call-state idle case. Example: focus regained with the
				// toggle checked, pause parity 0 and a position of 5000 ms restarts the player.
				if (playbackPosition > 0 && playButton.isChecked() && mediaPlayer !=null && pauseToggleCount%2 == 0)
				{
					mediaPlayer.start();
				}
			}catch (IllegalStateException e)
			{
				e.printStackTrace();
			}
		}
	}
}
