package com.alravik.satnam;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

/**
 * Settings screen opened for a result by MyardasActivity's buttonright. It shows the colour theme
 * handed in as key101 and a check box for the ongoing notification. OK returns key1, the theme (0
 * blue, 1 pink, 2 gray, 3 purple), key2 and key3 (key102 and key103 handed back as they came) and
 * key5, whether the notification is on. Back leaves with no result.
 */
public class preferences extends Activity
{
	/**
	 * Set when the screen is created; the exit dialog of MyardasActivity cancels it all.
	 */
	public static NotificationManager ekomkarNotificationManager;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preferences);
		ekomkarNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		Intent in = getIntent();
		final int key102 = in.getIntExtra("key102", 0);
		final int key103 = in.getIntExtra("key103", 0);
		final RadioGroup themes = (RadioGroup) findViewById(R.id.themes);
		final CheckBox notification = (CheckBox) findViewById(R.id.checkBoxNotification);
		// The theme buttons stand in the order of key101 and key1: blue, pink, gray, purple.
		themes.check(themes.getChildAt(in.getIntExtra("key101", 0)).getId());

		Button ok = (Button) findViewById(R.id.buttonOk);
		ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent result = new Intent();
				result.putExtra("key1", themes.indexOfChild(findViewById(themes.getCheckedRadioButtonId())));
				result.putExtra("key2", key102);
				result.putExtra("key3", key103);
				result.putExtra("key5", notification.isChecked());
				setResult(RESULT_OK, result);
				finish();
			}
		});
	}
}
