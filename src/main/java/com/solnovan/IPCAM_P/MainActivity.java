/*
 * Main screen: tints the status and navigation bars with the bar background colour through
 * UltimateBar, then inflates activity_main.
 */
package com.solnovan.IPCAM_P;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.github.zackratos.ultimatebar.UltimateBar;

public class MainActivity extends Activity {
	private LinearLayout fragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UltimateBar ultimateBar = UltimateBar.newColorBuilder()
				.applyNav(true)
				.statusColor(getResources().getColor(R.color.bgclr_bar))
				.navColor(getResources().getColor(R.color.bgclr_bar))
				.build(this);
		ultimateBar.apply();
		setContentView(R.layout.activity_main);
	}
	

}
