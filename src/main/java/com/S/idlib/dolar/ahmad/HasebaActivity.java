/*
 * Multiplies a quantity typed by the user by the number shown in the syria view and can save the
 * result panel as a PNG image. onCreate inflates the layout and binds every view and listener in
 * initialize. It then runs initializeLogic, at once if both storage permissions are already held,
 * otherwise after the permission dialog answers. initializeLogic loads ads, creates the DCIM/dolar
 * folder, styles the panels, hides the result panel and starts a GET request. The button1 click
 * stores and checks the entry, fills the panel and reveals it. The button2 click renders that
 * panel into a file named after the stored entry.
 */
package com.S.idlib.dolar.ahmad;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class HasebaActivity extends AppCompatActivity {
	
	private HashMap<String, Object> map = new HashMap<>();
	private double nam = 0;
	private String d = "";
	
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	private LinearLayout lineaddffr1;
	private LinearLayout linear2001;
	private ScrollView vscroll2;
	private TextView textview2;
	private ImageView imageview2;
	private LinearLayout linear1;
	private LinearLayout linear2008;
	private AdView adview1;
	private HorizontalScrollView hscroll1;
	private TextView textview1;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private Button button1;
	private LinearLayout linear2009;
	private Button button2;
	private LinearLayout laxsmobte;
	private LinearLayout linear2003;
	private LinearLayout linear2004;
	private HorizontalScrollView hscroll2;
	private LinearLayout linear2006;
	private LinearLayout linear2007;
	private TextView textview20;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private TextView textview4;
	private TextView textview5;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private TextView textview11;
	private TextView textview6;
	private TextView textview12;
	private TextView syria;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private TextView textview10;
	private EditText edittext2;
	private AdView adview2;
	private LinearLayout linear19;
	private LinearLayout linear18;
	private LinearLayout linear17;
	private LinearLayout linear2002;
	private TextView textview14;
	private LinearLayout linear20;
	private LinearLayout linear21;
	private TextView lare;
	private TextView textview15;
	private LinearLayout linear22;
	private LinearLayout linear23;
	private TextView textview18;
	private TextView textview16;
	private ImageView imageview3;
	private TextView textview19;
	
	/**
	 * One Intent is kept for the activity and retargeted with setClass before each start, so
	 * earlier targets do not linger.
	 */
	private Intent l = new Intent();
	private SharedPreferences ps;
	private RequestNetwork add;
	private RequestNetwork.RequestListener _add_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.haseba);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Both permissions are asked for together if either one is missing; request code 1000 is
		// the value matched in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initializeLogic runs whatever the grant results are, so the screen is set up even when
		// storage access is denied and only saving can then fail.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Must run before initializeLogic, which dereferences the view fields bound here; the layout
	 * must already be set, or findViewById returns null.
	 */
	private void initialize(Bundle _savedInstanceState) {
		lineaddffr1 = findViewById(R.id.lineaddffr1);
		linear2001 = findViewById(R.id.linear2001);
		vscroll2 = findViewById(R.id.vscroll2);
		textview2 = findViewById(R.id.textview2);
		imageview2 = findViewById(R.id.imageview2);
		linear1 = findViewById(R.id.linear1);
		linear2008 = findViewById(R.id.linear2008);
		adview1 = findViewById(R.id.adview1);
		hscroll1 = findViewById(R.id.hscroll1);
		textview1 = findViewById(R.id.textview1);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		linear9 = findViewById(R.id.linear9);
		linear10 = findViewById(R.id.linear10);
		button1 = findViewById(R.id.button1);
		linear2009 = findViewById(R.id.linear2009);
		button2 = findViewById(R.id.button2);
		laxsmobte = findViewById(R.id.laxsmobte);
		linear2003 = findViewById(R.id.linear2003);
		linear2004 = findViewById(R.id.linear2004);
		hscroll2 = findViewById(R.id.hscroll2);
		linear2006 = findViewById(R.id.linear2006);
		linear2007 = findViewById(R.id.linear2007);
		textview20 = findViewById(R.id.textview20);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		textview4 = findViewById(R.id.textview4);
		textview5 = findViewById(R.id.textview5);
		linear7 = findViewById(R.id.linear7);
		linear8 = findViewById(R.id.linear8);
		textview11 = findViewById(R.id.textview11);
		textview6 = findViewById(R.id.textview6);
		textview12 = findViewById(R.id.textview12);
		syria = findViewById(R.id.syria);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		linear14 = findViewById(R.id.linear14);
		linear15 = findViewById(R.id.linear15);
		textview10 = findViewById(R.id.textview10);
		edittext2 = findViewById(R.id.edittext2);
		adview2 = findViewById(R.id.adview2);
		linear19 = findViewById(R.id.linear19);
		linear18 = findViewById(R.id.linear18);
		linear17 = findViewById(R.id.linear17);
		linear2002 = findViewById(R.id.linear2002);
		textview14 = findViewById(R.id.textview14);
		linear20 = findViewById(R.id.linear20);
		linear21 = findViewById(R.id.linear21);
		lare = findViewById(R.id.lare);
		textview15 = findViewById(R.id.textview15);
		linear22 = findViewById(R.id.linear22);
		linear23 = findViewById(R.id.linear23);
		textview18 = findViewById(R.id.textview18);
		textview16 = findViewById(R.id.textview16);
		imageview3 = findViewById(R.id.imageview3);
		textview19 = findViewById(R.id.textview19);
		// Private preferences file "ps"; the key "dolar" is written by the button1 click and read
		// straight back into textview18.
		ps = getSharedPreferences("ps", Activity.MODE_PRIVATE);
		add = new RequestNetwork(this);
		
		// Opens HomeActivity without finishing this one, so Back returns here.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), HomeActivity.class);
				startActivity(l);
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only the literally empty string is caught here; whitespace-only text reaches
				// parseDouble, which trims it to empty and throws, ending in the catch below.
				if (edittext2.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "يرجى كتابة الكمية");
				}
				else {
					// The raw text is committed synchronously before any check, so an entry
					// rejected below is still stored and is what textview18 shows after the next
					// valid calculation.
					ps.edit().putString("dolar", edittext2.getText().toString()).commit();
					// An entry that is no number, such as "." or "-", gets the same message as
					// one past the limit.
					try {
						// Values of 1e18 or more, Infinity and NaN take the else branch, since
						// each of those comparisons is false; negative numbers pass. The limit
						// keeps the value well inside the range of long for the cast below.
						if (Double.parseDouble(edittext2.getText().toString()) < 1000000000000000000D) {
							button2.setVisibility(View.VISIBLE);
							laxsmobte.setVisibility(View.VISIBLE);
							// The cast truncates toward zero and the field is rewritten, so "12.9"
							// becomes "12" and "-2.7" becomes "-2".
							edittext2.setText(String.valueOf((long)Double.parseDouble(edittext2.getText().toString())));
							// Reads the field just rewritten, so the product uses the whole part.
							// For example, with entry "12.5" and syria showing "15000", lare shows
							// "180000.0". Text in syria that is no number throws here and lands in
							// the same catch.
							lare.setText(String.valueOf(Double.parseDouble(edittext2.getText().toString()) * Double.parseDouble(syria.getText().toString())));
							// Shows the stored text, not the truncated one, so with "12.5" this
							// view reads "12.5" while the field reads "12".
							textview18.setText(ps.getString("dolar", ""));
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "يرجى كتابة العدد");
						}
					}
					catch (NumberFormatException _e) {
						SketchwareUtil.showMessage(getApplicationContext(), "يرجى كتابة العدد");
					}
				}
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// button2 becomes visible only together with laxsmobte, so by the time it can be
				// tapped the panel has been laid out with a real size.
				_saveView(laxsmobte);
			}
		});
		
		// Both callbacks have empty bodies, so neither the response nor an error of the request
		// started in initializeLogic changes the screen.
		_add_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
	}
	
	private void initializeLogic() {
		adview1.loadAd(new AdRequest.Builder().build());
		adview2.loadAd(new AdRequest.Builder().build());
		// _saveView writes into a folder with the same relative path; if that parent folder is
		// absent, FileOutputStream throws FileNotFoundException, which _saveView reports as a
		// message.
		if (!FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat("/DCIM/dolar/"))) {
			FileUtil.makeDir(FileUtil.getExternalStorageDir().concat("/DCIM/dolar/"));
		}
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#008800"), Color.parseColor("#008800")});
		// Corner radii come in x,y pairs in the order top-left, top-right, bottom-right,
		// bottom-left; 360 on every corner turns a short panel into a pill shape.
		gd.setCornerRadii(new float[]{360, 360, 360, 360, 360, 360, 360, 360});
		gd.setStroke(0, Color.parseColor("#000000"));
		linear2007.setElevation(15);
		linear2007.setBackground(gd);
		// Tag "A" is passed back to the listener callbacks so they could tell this request apart
		// from others.
		add.startRequestNetwork("GET", "https://rates.example/API/mhoel.php", "A", _add_request_listener);
		GradientDrawable gd1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#ffffff"), Color.parseColor("#ffffff")});
		// Three corners get radius 360 and the bottom-right gets 299, a slightly tighter curve
		// than the rest.
		gd1.setCornerRadii(new float[]{360, 360, 360, 360, 299, 299, 360, 360});
		gd1.setStroke(2, Color.parseColor("#007B00"));
		linear2004.setElevation(5);
		linear2004.setBackground(gd1);
		_roundTopGreen();
		_roundBottomWhite();
		GradientDrawable mgd = new GradientDrawable();
		mgd.setColor(Color.parseColor("#038401"));
		// Only the bottom-right and bottom-left pairs are non-zero, so the top edge stays square.
		mgd.setCornerRadii(new float[]{0, 0, 0, 0, 55, 55, 56, 56});
		linear2001.setBackground(mgd);
		// Kept hidden until the button1 click accepts an entry, so button2 cannot save a panel
		// that has no result in it.
		button2.setVisibility(View.GONE);
		laxsmobte.setVisibility(View.GONE);
		// The same asset font is applied to every text view below.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		syria.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		edittext2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		lare.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview18.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview19.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview20.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	
	public void _roundTopGreen() {
		GradientDrawable mgd = new GradientDrawable();
		mgd.setColor(Color.parseColor("#FF038401"));
		// Only the two top corners are rounded; the bottom edge stays square.
		mgd.setCornerRadii(new float[]{57, 57, 58, 58, 0, 0, 0, 0});
		linear19.setBackground(mgd);
	}
	
	
	public void _roundBottomWhite() {
		GradientDrawable mgd = new GradientDrawable();
		mgd.setColor(Color.parseColor("#FFFFFF"));
		// Mirror of _roundTopGreen: white with the two bottom corners rounded.
		mgd.setCornerRadii(new float[]{0, 0, 0, 0, 48, 48, 49, 49});
		linear2002.setBackground(mgd);
	}
	
	
	/**
	 * Renders the view at its laid-out pixel size into an ARGB_8888 bitmap and writes it as PNG; a
	 * view with zero width or height makes createBitmap throw IllegalArgumentException. The file
	 * name is textview18's text with no extension added, for example "/DCIM/dolar/12.5", and an
	 * existing file of that name is overwritten.
	 */
	public void _saveView(final View _view) {
		//Create a Bitmap with the dimensions of the View
		Bitmap bitmap = Bitmap.createBitmap(_view.getWidth(), _view.getHeight(), Bitmap.Config.ARGB_8888);
		
		//Create a Canvas object that allows us to draw the View onto the Bitmap
		Canvas canvas = new Canvas(bitmap);
		
		//Get the background drawable of the View
		Drawable background = _view.getBackground();
		
		//If the background is not null, draw it onto the Bitmap
		if (background != null) {
			// With no background drawable the canvas is filled white first, so transparent parts
			// of the view come out white in the PNG instead of clear.
			background.draw(canvas);
		} else {
			//Else, set the background of the Bitmap to white
			canvas.drawColor(Color.WHITE);
		}
		
		//Draw the View onto the Bitmap using the Canvas
		_view.draw(canvas);
		
		//Create a File object for the screenshot
		File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/dolar/"
				+ textview18.getText().toString());
		
		FileOutputStream outputStream = null;
		
		if (file == null) {
			showMessage("Error creating media file, check storage permissions: ");
			return;
		} else {
			try {
				//Obtain the FileOutputStream.
				outputStream = new FileOutputStream(file);
				
				//Write the bitmap data to the FileOutputStream.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				// Quality 100 is ignored for PNG, which is lossless; the stream is closed only
				// after compress has finished writing.
				outputStream.close();
				showMessage("Imagem Salvada em /DCIM/");
				
			} catch (FileNotFoundException error) {
				showMessage("File not found: " + error.getMessage());
				return;
			} catch (IOException error) {
				showMessage("Error accessing file: " + error.getMessage());
				return;
			}
		}
	}
	
	
	/**
	 * Gives the view a white background with radius-25 corners and a 2-pixel border in the given
	 * color; a string parseColor cannot read throws IllegalArgumentException.
	 */
	public void _colarjava(final View _view, final String _color) {
		GradientDrawable mgd = new GradientDrawable();
		mgd.setColor(Color.parseColor("#FFFFFF"));
		mgd.setCornerRadius(25);
		mgd.setStroke(2, Color.parseColor(_color));
		_view.setBackground(mgd);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, relative to the window
		// rather than the screen.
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 3 and max 5 call nextInt(3), giving 3, 4 or 5. If max is
		// less than min, nextInt gets zero or a negative bound and throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions() ;
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can also hold positions whose value is false, such as items
			// unchecked after being checked, so only true entries are copied.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the screen density; at density 2.0 an input of 16 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
