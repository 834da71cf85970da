/*
 * Shows a full-screen, title-less screen with a banner ad, a swipeable view flipper and a button
 * that opens a store listing. onCreate sets the window flags before setContentView and registers
 * this activity as the touch listener of the main layout. onTouch saves the X position on
 * ACTION_DOWN in a field and compares it with the X position on ACTION_UP to pick the flip
 * direction.
 */
package com.valberex.worldwar3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class SecondActivity extends Activity implements View.OnTouchListener {
	int mFlipping = 0;
	Button mButton;
	private Animation slide_in_left, slide_in_right, slide_out_left,
			slide_out_right;
	/**
	 * X coordinate of the last ACTION_DOWN, read by onTouch on the matching ACTION_UP.
	 */
	private float downXValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setContentView(R.layout.activity_second);

		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());

		final LinearLayout layMain = findViewById(R.id.liLayout1);
		layMain.setOnTouchListener(this);

		slide_in_left = AnimationUtils
				.loadAnimation(this, R.anim.in_from_left);
		slide_in_right = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
		slide_out_left = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
		slide_out_right = AnimationUtils
				.loadAnimation(this, R.anim.out_to_right);

		mButton = findViewById(R.id.button1);
		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ "com.valberex.worldwar4")));
				} catch (ActivityNotFoundException anfe) {
					// Reached when no installed app handles the market scheme, so the same listing
					// is opened through an http URL instead.
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ "com.valberex.worldwar4")));

				}
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		ViewFlipper flipper = findViewById(R.id.flipper1);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			downXValue = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// A drag from X 200 to X 350 shows the previous view, and 350 to 200 shows the next.
			// Equal positions, as in a plain tap, match neither branch, so nothing flips.
			float currentX = event.getX();

			// Handling left to right screen swap.
			if (downXValue < currentX) {

				// Set the required Animation type to the ViewFlipper.
				flipper.setInAnimation(slide_in_left);
				flipper.setOutAnimation(slide_out_right);
				flipper.showPrevious();
			}

			// Handling right to left screen swap.
			if (downXValue > currentX) {

				// Set the required Animation type to the ViewFlipper.
				flipper.setInAnimation(slide_in_right);
				flipper.setOutAnimation(slide_out_left);
				flipper.showNext();
			}
			break;
		}
		// Every event is consumed, including ACTION_DOWN, so the layout keeps receiving the
		// ACTION_UP that ends the gesture.
		return true;
	}

}
