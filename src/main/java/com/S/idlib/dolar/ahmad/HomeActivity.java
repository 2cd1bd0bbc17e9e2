/*
 * Runs the app's home screen: a drawer layout with a scrolling list of tappable tiles, two banner
 * ads and a side menu. `onCreate` inflates the layout, then `initialize` binds every view and
 * wires the click listeners, then `initializeLogic` loads the banners, sets fonts and styles the
 * tiles. Most tiles share the `l` Intent to open another screen, and some also request an
 * interstitial ad that shows itself once loaded. The menu also offers outside links and a report
 * sheet that builds a mail intent through `_Saif`. Back presses go through an exit dialog built on
 * the shared builder `d`.
 */
package com.S.idlib.dolar.ahmad;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;

public class HomeActivity extends AppCompatActivity {
	
	/**
	 * Set by `_Saif` to the subject of the last report sent. Nothing in this class reads it back.
	 */
	private String subject = "";
	/**
	 * Set by `_Saif` to the body of the last report, alongside `subject`.
	 */
	private String body = "";
	/**
	 * Holds the text last typed in the report sheet. It is read just before being passed to
	 * `_Saif`.
	 */
	private String saif_tx = "";
	/**
	 * One Intent is shared by the navigation clicks below, each setting its class. A link click
	 * starts from a fresh Intent, so a class left by an earlier tile cannot take its place.
	 */
	private Intent l = new Intent();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear17;
	private ScrollView vscroll1;
	private LinearLayout linear119;
	private TextView textview1;
	private LinearLayout linear118;
	private ImageView imageview30;
	private LinearLayout linear18;
	private TextView textview9;
	private LinearLayout linear19;
	private LinearLayout linear20;
	private LinearLayout linearads;
	private LinearLayout linear22;
	private LinearLayout linear25;
	private LinearLayout linear26;
	private LinearLayout linear29;
	private LinearLayout linear30;
	private LinearLayout linear33;
	private LinearLayout linear51;
	private LinearLayout linear38;
	private LinearLayout linear114;
	private LinearLayout linear109;
	private LinearLayout linear41;
	private LinearLayout linear112;
	private LinearLayout linear113;
	private ImageView imageview28;
	private TextView textview41;
	private TextView textview42;
	private AdView adview1;
	private LinearLayout linear23;
	private ImageView imageview3;
	private LinearLayout linear24;
	private TextView textview3;
	private TextView textview4;
	private LinearLayout linear27;
	private ImageView imageview4;
	private LinearLayout linear28;
	private TextView textview5;
	private TextView textview6;
	private LinearLayout linear31;
	private ImageView imageview5;
	private LinearLayout linear32;
	private TextView textview7;
	private TextView textview8;
	private LinearLayout linear52;
	private ImageView imageview12;
	private LinearLayout linear53;
	private TextView textview15;
	private TextView textview16;
	private LinearLayout linear39;
	private ImageView imageview7;
	private LinearLayout linear40;
	private TextView textview11;
	private TextView textview12;
	private LinearLayout linear115;
	private ImageView imageview29;
	private LinearLayout linear116;
	private TextView textview43;
	private TextView textview44;
	private LinearLayout linear110;
	private ImageView imageview27;
	private LinearLayout linear111;
	private TextView textview39;
	private TextView textview40;
	private AdView adview2;
	
	private LinearLayout _drawer_nav_view;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private LinearLayout _drawer_linear10;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear4;
	private LinearLayout _drawer_linear5;
	private ImageView _drawer_imageview1;
	private TextView _drawer_textview2;
	private LinearLayout _drawer_linear8;
	private ImageView _drawer_imageview2;
	private LinearLayout _drawer_linear9;
	private ImageView _drawer_imageview3;
	private LinearLayout _drawer_linear7;
	private ImageView _drawer_imageview4;
	private LinearLayout _drawer_linear6;
	private LinearLayout _drawer_linear13;
	private LinearLayout _drawer_linear12;
	private LinearLayout _drawer_linear14;
	private LinearLayout _drawer_ibaak;
	private TextView _drawer_textview8;
	private TextView _drawer_textview1;
	private LinearLayout _drawer_linear17;
	private ImageView _drawer_imageview5;
	private TextView _drawer_textview3;
	private LinearLayout _drawer_linear18;
	private ImageView _drawer_imageview6;
	private TextView _drawer_textview5;
	private LinearLayout _drawer_linear20;
	private ImageView _drawer_imageview8;
	private TextView _drawer_textview9;
	private LinearLayout _drawer_linear23;
	private ImageView _drawer_imageview9;
	
	/**
	 * Holds the most recently requested interstitial. Each ad tile replaces it with a new
	 * instance, so `onAdLoaded` shows whichever ad was created last.
	 */
	private InterstitialAd ad;
	/**
	 * Assigned at the end of `initialize`, after the tile listeners are registered. Clicks cannot
	 * run until `onCreate` returns, so the listener is already set when a tile passes it to a new
	 * ad.
	 */
	private AdListener _ad_ad_listener;
	/**
	 * One builder is created here and reused by every back press. `onBackPressed` resets its
	 * title, message and buttons each time before creating a new dialog.
	 */
	private AlertDialog.Builder d;
	
	/**
	 * `setContentView` must run before `initialize`, because `findViewById` returns null until the
	 * layout is inflated. `initializeLogic` comes last because it uses the fields `initialize`
	 * assigns.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds views to fields and registers all listeners, without loading ads or styling anything.
	 * The toolbar set here as the action bar is hidden again in `initializeLogic`.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = (AppBarLayout) findViewById(R.id._app_bar);
		_coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
		_toolbar = (Toolbar) findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		_drawer = (DrawerLayout) findViewById(R.id._drawer);
		// Both string arguments are accessibility descriptions for the open and close states; here
		// both reuse the app name. `syncState` makes the toolbar icon match the drawer's current
		// state.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(HomeActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		// Kept as a local only to scope the drawer lookups below. `initializeLogic` looks it up
		// again to resize it.
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear119 = (LinearLayout) findViewById(R.id.linear119);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear118 = (LinearLayout) findViewById(R.id.linear118);
		imageview30 = (ImageView) findViewById(R.id.imageview30);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		textview9 = (TextView) findViewById(R.id.textview9);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		linearads = (LinearLayout) findViewById(R.id.linearads);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		linear30 = (LinearLayout) findViewById(R.id.linear30);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		linear51 = (LinearLayout) findViewById(R.id.linear51);
		linear38 = (LinearLayout) findViewById(R.id.linear38);
		linear114 = (LinearLayout) findViewById(R.id.linear114);
		linear109 = (LinearLayout) findViewById(R.id.linear109);
		linear41 = (LinearLayout) findViewById(R.id.linear41);
		linear112 = (LinearLayout) findViewById(R.id.linear112);
		linear113 = (LinearLayout) findViewById(R.id.linear113);
		imageview28 = (ImageView) findViewById(R.id.imageview28);
		textview41 = (TextView) findViewById(R.id.textview41);
		textview42 = (TextView) findViewById(R.id.textview42);
		adview1 = (AdView) findViewById(R.id.adview1);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		textview3 = (TextView) findViewById(R.id.textview3);
		textview4 = (TextView) findViewById(R.id.textview4);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		textview5 = (TextView) findViewById(R.id.textview5);
		textview6 = (TextView) findViewById(R.id.textview6);
		linear31 = (LinearLayout) findViewById(R.id.linear31);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		linear32 = (LinearLayout) findViewById(R.id.linear32);
		textview7 = (TextView) findViewById(R.id.textview7);
		textview8 = (TextView) findViewById(R.id.textview8);
		linear52 = (LinearLayout) findViewById(R.id.linear52);
		imageview12 = (ImageView) findViewById(R.id.imageview12);
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		textview15 = (TextView) findViewById(R.id.textview15);
		textview16 = (TextView) findViewById(R.id.textview16);
		linear39 = (LinearLayout) findViewById(R.id.linear39);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		linear40 = (LinearLayout) findViewById(R.id.linear40);
		textview11 = (TextView) findViewById(R.id.textview11);
		textview12 = (TextView) findViewById(R.id.textview12);
		linear115 = (LinearLayout) findViewById(R.id.linear115);
		imageview29 = (ImageView) findViewById(R.id.imageview29);
		linear116 = (LinearLayout) findViewById(R.id.linear116);
		textview43 = (TextView) findViewById(R.id.textview43);
		textview44 = (TextView) findViewById(R.id.textview44);
		linear110 = (LinearLayout) findViewById(R.id.linear110);
		imageview27 = (ImageView) findViewById(R.id.imageview27);
		linear111 = (LinearLayout) findViewById(R.id.linear111);
		textview39 = (TextView) findViewById(R.id.textview39);
		textview40 = (TextView) findViewById(R.id.textview40);
		adview2 = (AdView) findViewById(R.id.adview2);
		
		// These lookups search only inside the drawer panel. Ids such as `linear3`, `textview1`
		// and `imageview3` are used both in the drawer and in the main content, so an
		// activity-wide lookup could return the main content's view.
		_drawer_nav_view = (LinearLayout) _nav_view.findViewById(R.id.nav_view);
		_drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
		_drawer_linear10 = (LinearLayout) _nav_view.findViewById(R.id.linear10);
		_drawer_linear3 = (LinearLayout) _nav_view.findViewById(R.id.linear3);
		_drawer_linear4 = (LinearLayout) _nav_view.findViewById(R.id.linear4);
		_drawer_linear5 = (LinearLayout) _nav_view.findViewById(R.id.linear5);
		_drawer_imageview1 = (ImageView) _nav_view.findViewById(R.id.imageview1);
		_drawer_textview2 = (TextView) _nav_view.findViewById(R.id.textview2);
		_drawer_linear8 = (LinearLayout) _nav_view.findViewById(R.id.linear8);
		_drawer_imageview2 = (ImageView) _nav_view.findViewById(R.id.imageview2);
		_drawer_linear9 = (LinearLayout) _nav_view.findViewById(R.id.linear9);
		_drawer_imageview3 = (ImageView) _nav_view.findViewById(R.id.imageview3);
		_drawer_linear7 = (LinearLayout) _nav_view.findViewById(R.id.linear7);
		_drawer_imageview4 = (ImageView) _nav_view.findViewById(R.id.imageview4);
		_drawer_linear6 = (LinearLayout) _nav_view.findViewById(R.id.linear6);
		_drawer_linear13 = (LinearLayout) _nav_view.findViewById(R.id.linear13);
		_drawer_linear12 = (LinearLayout) _nav_view.findViewById(R.id.linear12);
		_drawer_linear14 = (LinearLayout) _nav_view.findViewById(R.id.linear14);
		_drawer_ibaak = (LinearLayout) _nav_view.findViewById(R.id.ibaak);
		_drawer_textview8 = (TextView) _nav_view.findViewById(R.id.textview8);
		_drawer_textview1 = (TextView) _nav_view.findViewById(R.id.textview1);
		_drawer_linear17 = (LinearLayout) _nav_view.findViewById(R.id.linear17);
		_drawer_imageview5 = (ImageView) _nav_view.findViewById(R.id.imageview5);
		_drawer_textview3 = (TextView) _nav_view.findViewById(R.id.textview3);
		_drawer_linear18 = (LinearLayout) _nav_view.findViewById(R.id.linear18);
		_drawer_imageview6 = (ImageView) _nav_view.findViewById(R.id.imageview6);
		_drawer_textview5 = (TextView) _nav_view.findViewById(R.id.textview5);
		_drawer_linear20 = (LinearLayout) _nav_view.findViewById(R.id.linear20);
		_drawer_imageview8 = (ImageView) _nav_view.findViewById(R.id.imageview8);
		_drawer_textview9 = (TextView) _nav_view.findViewById(R.id.textview9);
		_drawer_linear23 = (LinearLayout) _nav_view.findViewById(R.id.linear23);
		_drawer_imageview9 = (ImageView) _nav_view.findViewById(R.id.imageview9);
		// Created once here so that `onBackPressed` always has a builder to fill in.
		d = new AlertDialog.Builder(this);
		
		// Toggles the start drawer: it closes the drawer if open, otherwise opens it. The inner
		// check is always true in the else branch, so that branch always opens the drawer.
		imageview30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (_drawer.isDrawerOpen(Gravity.START)) {
					_drawer.closeDrawer(Gravity.START);
				}
				else {
					if (!_drawer.isDrawerOpen(Gravity.START)) {
						_drawer.openDrawer(Gravity.START);
					}
				}
			}
		});
		
		// Navigation tiles only change the shared Intent's target class before starting it. Any
		// action or data an earlier link click put into `l` stays on the Intent.
		linear22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), DolarActivity.class);
				startActivity(l);
			}
		});
		
		linear26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), TorekActivity.class);
				startActivity(l);
				// A fresh interstitial is requested after the next screen has already started.
				// Loading is asynchronous, and `_ad_ad_listener.onAdLoaded` shows it when it
				// arrives, so it appears over the new screen.
				ad = new InterstitialAd(getApplicationContext());
				ad.setAdListener(_ad_ad_listener);
				ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		
		linear30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), ZabActivity.class);
				startActivity(l);
			}
		});
		
		linear51.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), OmlatActivity.class);
				startActivity(l);
				ad = new InterstitialAd(getApplicationContext());
				ad.setAdListener(_ad_ad_listener);
				ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		
		linear38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), MosherActivity.class);
				startActivity(l);
				// Finishing here removes the home screen from the back stack, so going back from
				// the opened screen does not return here.
				finish();
			}
		});
		
		linear114.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), HasebaActivity.class);
				startActivity(l);
			}
		});
		
		linear109.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), ModzActivity.class);
				startActivity(l);
				ad = new InterstitialAd(getApplicationContext());
				ad.setAdListener(_ad_ad_listener);
				ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		
		textview42.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This replaces the shared Intent with a view Intent for a fixed web link. Any
				// tile tapped later reuses this object rather than the original one.
				l = new Intent(Intent.ACTION_VIEW);
				l.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.S.idlib.dolar.ahmad&hl=ar"));
				startActivity(l);
			}
		});
		
		_drawer_imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This only closes the drawer. Unlike `imageview30`, it never opens it.
				_drawer.closeDrawer(Gravity.START);
			}
		});
		
		_drawer_imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l = new Intent(Intent.ACTION_VIEW);
				l.setData(Uri.parse("https://t.me/example_channel"));
				startActivity(l);
			}
		});
		
		_drawer_imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l = new Intent(Intent.ACTION_VIEW);
				l.setData(Uri.parse("https://www.facebook.com/groups/example_group/?ref=share"));
				startActivity(l);
			}
		});
		
		_drawer_linear13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), HasebaActivity.class);
				startActivity(l);
			}
		});
		
		_drawer_linear12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), AdsenesActivity.class);
				startActivity(l);
			}
		});
		
		_drawer_linear14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l = new Intent(Intent.ACTION_VIEW);
				l.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.S.idlib.dolar.ahmad&hl=ar"));
				startActivity(l);
			}
		});
		
		_drawer_ibaak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A new sheet and layout are built on every tap, so no text or state carries over
				// from an earlier report.
				final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HomeActivity.this);
				View v = getLayoutInflater().inflate(R.layout.saif_custom_report, null);
				bottomSheetDialog.setContentView(v);
				// The sheet's own container is made transparent so the rounded corners that
				// `_Round` gives to `bg` are not covered by a square backing.
				bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				TextView t1 = (TextView) v.findViewById(R.id.t1);
				TextView t2 = (TextView) v.findViewById(R.id.t2);
				LinearLayout bg = (LinearLayout) v.findViewById(R.id.bg);
				LinearLayout b1 = (LinearLayout) v.findViewById(R.id.b1);
				LinearLayout b2 = (LinearLayout) v.findViewById(R.id.b2);
				// Built in code and added to `b2`.
				final EditText edittext1 = new EditText(HomeActivity.this);
				edittext1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				b2.addView(edittext1);
				edittext1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
				edittext1.setTextColor(Color.parseColor("#FF615CB7"));
				// `_Round` keeps the color of `bg`'s existing background, so `bg` must already
				// have a plain color background from the layout.
				_Round(bg, 20);
				// `_r` is true, so `b1` gets the ripple variant and is made clickable. It has a 20
				// px radius and 3 px elevation.
				_setRoundedBackground(b1, 20, 3, "#FF038401", true);
				t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
				t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// The sheet is dismissed before reading the field. `edittext1` still holds
						// its text afterwards, so the read that follows gets what was typed. Empty
						// input gives an empty mail body.
						bottomSheetDialog.dismiss();
						saif_tx = edittext1.getText().toString();
						_Saif("هناك مشكلة في تطبيق اسعار صرف العملات يرجا حلها في الاصدار القادم", saif_tx);
					}
				});
				bottomSheetDialog.setCancelable(true);
				bottomSheetDialog.show();
			}
		});
		
		// Only the loaded callback acts. Load failures, opens and closes are ignored, so a failed
		// request simply shows nothing.
		_ad_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				ad.show();
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				
			}
			
			@Override
			public void onAdOpened() {
				
			}
			
			@Override
			public void onAdClosed() {
				
			}
		};
	}
	
	/**
	 * Loads both banners, sets the title and fonts, sizes the drawer panel, and gives the header
	 * and the tiles their backgrounds. It runs once per `onCreate`.
	 */
	private void initializeLogic() {
		adview1.loadAd(new AdRequest.Builder()
		              .build());
		adview2.loadAd(new AdRequest.Builder()
		              .build());
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		// Hiding the action bar leaves the in-layout button `imageview30` as the visible way to
		// open the drawer here.
		getSupportActionBar().hide();
		setTitle("اسعار صرف العملات");
		((TextView)findViewById(R.id.textview1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		((TextView)findViewById(R.id.textview2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		((TextView)findViewById(R.id.textview3)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		((TextView)findViewById(R.id.textview4)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		((TextView)findViewById(R.id.textview5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		((TextView)findViewById(R.id.textview6)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		((TextView)findViewById(R.id.textview7)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		((TextView)findViewById(R.id.textview8)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		// The BOLD calls that follow for `textview3` to `textview8` replace the NORMAL typeface
		// set just above through id lookup, because the last `setTypeface` call on a view wins.
		// `textview1` keeps NORMAL, and `textview2` and the drawer views are not restyled here.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview39.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview40.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview41.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview42.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview43.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview44.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		// This must be the drawer's child, because its layout params are cast to
		// `DrawerLayout.LayoutParams`.
		LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
		final DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) _nav_view.getLayoutParams();
		// 250 dp is converted to pixels for the current screen. For example, at density 2.0 this
		// gives 500 px.
		layoutParams.width = (int) getDip(250);
		layoutParams.height = DrawerLayout.LayoutParams.MATCH_PARENT;
		_nav_view.setLayoutParams(layoutParams);
		_nav_view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		GradientDrawable gg = new GradientDrawable();
		gg.setColor(Color.parseColor("#038401"));
		// The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
		// bottom-left corners, in pixels. Here the top is square, the bottom-right is rounded by
		// 55 and the bottom-left by 56.
		gg.setCornerRadii(new float[] {0,0,0,0,55,55,56,56});
		linear17.setBackground(gg);
		// Each tile gets its own `GradientDrawable` from `_rhab`. Sharing one instance would share
		// its state across all the tiles.
		_rhab(linear22);
		_rhab(linear26);
		_rhab(linear30);
		_rhab(linear51);
		_rhab(linear38);
		_rhab(linear19);
		_rhab(linear109);
		_rhab(linear114);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		d.setTitle("تنويه!!!!!");
		d.setMessage("هل تريد فعلا الخروج من التطبيق؟");
		d.setPositiveButton("خروج", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// `finishAffinity` finishes this activity and the ones below it in the task that
				// share its affinity, not just the home screen.
				finishAffinity();
			}
		});
		d.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		// A new dialog is created from the reused builder on each press. Pressing back repeatedly
		// can stack several dialogs.
		d.create().show();
	}
	
	/**
	 * Gives a view a white rounded card background with a 26 px corner radius and a 3 px colored
	 * border. The sizes are raw pixels, not dp, so they look smaller on denser screens.
	 */
	public void _rhab(final View _view) {
		GradientDrawable gg = new GradientDrawable();
		gg.setColor(Color.parseColor("#ffffffff"));
		gg.setCornerRadius(26);
		gg.setStroke(3,Color.parseColor("#FF019297"));
		_view.setBackground(gg);
	}
	
	
	/**
	 * Opens a mail app through a `mailto:` URI with a fixed address and the given subject and
	 * body. If no app can handle it, it shows a short message instead of crashing.
	 */
	public void _Saif(final String _subject, final String _body) {
		subject = _subject;
		body = _body;
		// `Uri.encode` escapes characters that are reserved in a URI. For example, a space becomes
		// `%20` and `&` becomes `%26`, so typed text cannot break the query into extra parameters.
		String uriText =
		"mailto:"+"reports@mail.example"+"?&subject=" + Uri.encode(_subject) + "&body=" + Uri.encode(_body);
		Intent email = new Intent(Intent.ACTION_VIEW);
		email.setData(Uri.parse(uriText));
		// `startActivity` throws `ActivityNotFoundException` when no installed app handles the
		// intent. Only that exception is caught here.
		try {
			startActivity(email);
		}
		catch (ActivityNotFoundException _e) {
			SketchwareUtil.showMessage(getApplicationContext(), "لا يوجد تطبيق للبريد");
		}
	}
	
	
	/**
	 * Rebuilds the view's background as a rounded rectangle of the same color. The current
	 * background must be a `ColorDrawable`, or the cast throws `ClassCastException`. `_c` is
	 * truncated to an int pixel radius, so 20.7 becomes 20.
	 */
	public void _Round(final View _v, final double _c) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(((ColorDrawable) _v.getBackground()).getColor());
		gd.setCornerRadius((int)_c);
		_v.setBackground(gd);
	}
	
	
	/**
	 * Sets a rounded solid background of `_color` with elevation `_e`, both truncated to int
	 * pixels. When `_r` is true, the shape is wrapped in a ripple and the view is made clickable.
	 * `_color` must be a format `Color.parseColor` accepts, or it throws
	 * `IllegalArgumentException`.
	 */
	public void _setRoundedBackground(final View _v, final double _c, final double _e, final String _color, final boolean _r) {
		 if (_r) {
		  GradientDrawable sd1 = new GradientDrawable();
		  sd1.setColor(Color.parseColor(_color));
		  sd1.setCornerRadius((int)_c);
		  _v.setElevation((int)_e);
		  // A single empty state set matches every state, so the ripple is always dark grey. The
		  // null mask means the ripple is clipped to the rounded content layer.
		  ColorStateList sp = new ColorStateList(new int[][]{ new int[]{} }, new int[]{ 0xff212121});
		  RippleDrawable rp = new RippleDrawable(sp, sd1, null);
		  _v.setClickable(true);
		  _v.setBackground(rp); }
		  else {
		   GradientDrawable sd1 = new GradientDrawable();
		   sd1.setColor(Color.parseColor(_color));
		   sd1.setCornerRadius((int)_c);
		   _v.setBackground(sd1);
		   _v.setElevation((int)_e);
	}
	}
	
	
	/**
	 * Shows a short toast using the application context, so it does not depend on this activity
	 * staying alive.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates. `getLocationInWindow` fills index 0 with
	 * x and index 1 with y.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a value from `_min` to `_max` inclusive. For example, min 1 and max 6 gives
	 * `nextInt(6)` in 0..5, plus 1, so 1..6. If `_max` < `_min`, the bound is not positive and
	 * `nextInt` throws `IllegalArgumentException`.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns only the positions whose checked flag is true, as doubles. For example, {0: true, 2:
	 * false, 5: true} gives [0.0, 5.0].
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels with the screen's display metrics. The result is a float, so callers
	 * such as the drawer sizing cast it to int.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Returns the current display width in pixels from the resources' display metrics, which
	 * reflects the current orientation.
	 */
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
