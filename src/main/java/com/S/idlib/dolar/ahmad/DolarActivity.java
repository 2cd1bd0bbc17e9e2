/*
 * Shows dollar, currency and gold price lists from remote JSON endpoints, with a tab bar that
 * switches which list is visible. Each RequestNetwork listener strips a fixed wrapper from its
 * response, parses the rest with Gson into a list of string-keyed maps, stores it in a field and
 * binds an adapter. The adapters read rows from those same fields, so the field a listener fills
 * and the adapter reading it must stay paired. The dollar list also keeps its full JSON in save,
 * and the search box rebuilds the shown list from save on every keystroke. initializeLogic runs
 * only once the storage permission check is settled, while the other three lists are refetched in
 * each onStart.
 */
package com.S.idlib.dolar.ahmad;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DolarActivity extends AppCompatActivity {
	
	/**
	 * Shared by every transient banner. TimerTask bodies run on this timer's own thread, which is
	 * why each banner-hiding task hops back with runOnUiThread before touching a view.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear2;
	private LinearLayout linear7;
	private LinearLayout toostzab;
	private LinearLayout toostdoar;
	private LinearLayout toostomalt;
	private ImageView imageview1;
	private ImageView imageview5;
	private ImageView imageview6;
	private ImageView imageview2;
	private LinearLayout linear5;
	private LinearLayout linear4;
	private TextView textview1;
	private ImageView imageview3;
	private Spinner spinner1;
	private ImageView imageview4;
	private LinearLayout linear3;
	private LinearLayout linear9;
	private EditText edittext1;
	private LinearLayout linear6;
	private ListView dolarsho;
	private ListView omlat;
	private ListView zabsho;
	private HorizontalScrollView hscroll1;
	private LinearLayout linear8;
	private RecyclerView recyclerview1;
	private AdView adview1;
	private LinearLayout zab;
	private LinearLayout trke;
	private LinearLayout dolar;
	private TextView textview4;
	private TextView textview3;
	private TextView textview2;
	private TextView textview9;
	private TextView textview7;
	private TextView textview8;
	
	/**
	 * Four independent request objects, each paired with its own listener below, so the four lists
	 * load in parallel and each response lands in its own field.
	 */
	private RequestNetwork rq;
	private RequestNetwork.RequestListener _rq_request_listener;
	private RequestNetwork eoro;
	private RequestNetwork.RequestListener _eoro_request_listener;
	private RequestNetwork zab1;
	private RequestNetwork.RequestListener _zab1_request_listener;
	private RequestNetwork cater;
	private RequestNetwork.RequestListener _cater_request_listener;
	private OnCompleteListener cme_onCompleteListener;
	private AdListener _ad_ad_listener;
	private ProgressDialog coreprog;
	private InterstitialAd ad;
	
	private TimerTask t;
	private String mm = "";
	private double counter = 0;
	private HashMap<String, Object> lvwItem = new HashMap<>();
	private String list_json = "";
	private String item_json = "";
	private double r = 0;
	private double length = 0;
	/**
	 * JSON of the complete, unfiltered dollar list, written by the dollar response listener and
	 * read back on every search keystroke. It must always hold a JSON array: initializeLogic sets
	 * it to the empty list's JSON before any response arrives.
	 */
	private String save = "";
	private String value1 = "";
	private String json = "";
	/**
	 * The dollar rows currently shown, possibly filtered. DolarshoAdapter reads rows from this
	 * field rather than from its own copy, so it must be the list that adapter was built with.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> add = new ArrayList<>();
	/**
	 * Currency rows, filled by the eoro listener and read by OmlatAdapter.
	 */
	private ArrayList<HashMap<String, Object>> listeoro = new ArrayList<>();
	/**
	 * Gold rows, filled by the zab1 listener and read by ZabshoAdapter.
	 */
	private ArrayList<HashMap<String, Object>> lidtsab = new ArrayList<>();
	/**
	 * Rows for the horizontal strip, filled by the cater listener and read by
	 * Recyclerview1Adapter.
	 */
	private ArrayList<HashMap<String, Object>> ahmad = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> backgroundList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> mainList = new ArrayList<>();
	
	private Intent l = new Intent();
	private Intent in = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.dolar);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Setup continues here only when both storage permissions are already held; otherwise it
		// is deferred to onRequestPermissionsResult.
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
		// Runs setup for request 1000 whatever the user answered, so the screen is still built
		// when permission is denied.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		linear2 = findViewById(R.id.linear2);
		linear7 = findViewById(R.id.linear7);
		toostzab = findViewById(R.id.toostzab);
		toostdoar = findViewById(R.id.toostdoar);
		toostomalt = findViewById(R.id.toostomalt);
		imageview1 = findViewById(R.id.imageview1);
		imageview5 = findViewById(R.id.imageview5);
		imageview6 = findViewById(R.id.imageview6);
		imageview2 = findViewById(R.id.imageview2);
		linear5 = findViewById(R.id.linear5);
		linear4 = findViewById(R.id.linear4);
		textview1 = findViewById(R.id.textview1);
		imageview3 = findViewById(R.id.imageview3);
		spinner1 = findViewById(R.id.spinner1);
		imageview4 = findViewById(R.id.imageview4);
		linear3 = findViewById(R.id.linear3);
		linear9 = findViewById(R.id.linear9);
		edittext1 = findViewById(R.id.edittext1);
		linear6 = findViewById(R.id.linear6);
		dolarsho = findViewById(R.id.dolarsho);
		omlat = findViewById(R.id.omlat);
		zabsho = findViewById(R.id.zabsho);
		hscroll1 = findViewById(R.id.hscroll1);
		linear8 = findViewById(R.id.linear8);
		recyclerview1 = findViewById(R.id.recyclerview1);
		adview1 = findViewById(R.id.adview1);
		zab = findViewById(R.id.zab);
		trke = findViewById(R.id.trke);
		dolar = findViewById(R.id.dolar);
		textview4 = findViewById(R.id.textview4);
		textview3 = findViewById(R.id.textview3);
		textview2 = findViewById(R.id.textview2);
		textview9 = findViewById(R.id.textview9);
		textview7 = findViewById(R.id.textview7);
		textview8 = findViewById(R.id.textview8);
		rq = new RequestNetwork(this);
		eoro = new RequestNetwork(this);
		zab1 = new RequestNetwork(this);
		cater = new RequestNetwork(this);
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), LaktitActivity.class);
				startActivity(l);
			}
		});
		
		// Shows the currency banner for one second, rebinds the currency list from listeoro, and
		// requests a new interstitial that the ad listener shows once it loads.
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				toostomalt.setVisibility(View.VISIBLE);
				// Each click replaces t, but earlier tasks stay scheduled on _timer, so rapid
				// clicks hide the banner once per click, one second after each.
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								toostomalt.setVisibility(View.GONE);
							}
						});
					}
				};
				// Delay is in milliseconds: the banner stays visible for 1000 ms.
				_timer.schedule(t, 1000);
				omlat.setAdapter(new OmlatAdapter(listeoro));
				((BaseAdapter)omlat.getAdapter()).notifyDataSetChanged();
				// A new interstitial is built on every click; the shared listener calls show() on
				// whatever ad is held at load time, which is this newest one.
				ad = new InterstitialAd(getApplicationContext());
				ad.setAdListener(_ad_ad_listener);
				ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		
		// Same banner-then-rebind pattern for the gold list, but without an interstitial.
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				toostzab.setVisibility(View.VISIBLE);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								toostzab.setVisibility(View.GONE);
							}
						});
					}
				};
				_timer.schedule(t, 1000);
				zabsho.setAdapter(new ZabshoAdapter(lidtsab));
				((BaseAdapter)zabsho.getAdapter()).notifyDataSetChanged();
			}
		});
		
		// Same pattern for the dollar list; it rebinds from listmap, so any active search filter
		// stays applied.
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				toostdoar.setVisibility(View.VISIBLE);
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								toostdoar.setVisibility(View.GONE);
							}
						});
					}
				};
				_timer.schedule(t, 1000);
				dolarsho.setAdapter(new DolarshoAdapter(listmap));
				((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
				ad = new InterstitialAd(getApplicationContext());
				ad.setAdListener(_ad_ad_listener);
				ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setClass(getApplicationContext(), HomeActivity.class);
				startActivity(l);
			}
		});
		
		// Position 0 clears the search box, which keeps every row because an empty string is
		// contained in any name. Positions 1 to 15 write a place name into the box, and that text
		// change runs the filter in the TextWatcher below. The text written here, not the spinner
		// label, is what gets matched.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _parent, View _view, final int _position, long _id) {
				// The adapter rebound in each branch is replaced at once, because setText triggers
				// onTextChanged, which binds its own filtered adapter.
				if (_position == 0) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("");
				}
				if (_position == 1) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("ادلب");
				}
				if (_position == 2) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("دمشق");
				}
				if (_position == 3) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("حلب");
				}
				if (_position == 4) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("اللاذقية");
				}
				if (_position == 5) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("طرطوس");
				}
				if (_position == 6) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("حماة");
				}
				if (_position == 7) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("منبج");
				}
				if (_position == 8) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("جرابلس");
				}
				if (_position == 9) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("اعزاز");
				}
				if (_position == 10) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("الباب");
				}
				if (_position == 11) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("عفرين");
				}
				if (_position == 12) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("الرقة");
				}
				if (_position == 13) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("درعا");
				}
				if (_position == 14) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("حمص");
				}
				if (_position == 15) {
					dolarsho.setAdapter(new DolarshoAdapter(listmap));
					((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					edittext1.setText("الحسكة");
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		// Search filter for the dollar list. It starts from the full list each time, so deleting
		// characters widens the results again.
		edittext1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				// Rebuilds listmap from save, replacing the filtered list, so each keystroke
				// filters the whole data set, not the previous result.
				final String _charSeq = _param1.toString();
				listmap = new Gson().fromJson(save, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				length = listmap.size();
				r = length - 1;
				// Walks indices from the last to the first so that removing row r never shifts a
				// row still to be visited. Example: names ["A","BC","AB"] with query "b": r=2 "AB"
				// kept, r=1 "BC" kept, r=0 "A" removed, leaving ["BC","AB"].
				for(int _repeat33 = 0; _repeat33 < (int)(length); _repeat33++) {
					value1 = listmap.get((int)r).get("name").toString();
					// A row is dropped when the query is longer than its name or when the
					// lowercased name does not contain the lowercased query. Every row must have a
					// non-null "name", or toString throws.
					if (_charSeq.length() > value1.length() || !value1.toLowerCase().contains(_charSeq.toLowerCase())) {
						listmap.remove((int)(r));
						dolarsho.setAdapter(new DolarshoAdapter(listmap));
						((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
					}
					r = r - 1;
				}
				// Bind once more after the loop so the result shows even when nothing was removed,
				// including the empty-query case.
				dolarsho.setAdapter(new DolarshoAdapter(listmap));
				((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Gold tab: its outline and label turn green, the other two turn grey, and only the gold
		// list and its header icon stay visible. It also requests an interstitial, which the other
		// two tabs do not.
		zab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_colarjava(zab, "#FF038401");
				_colarjava(dolar, "#9E9E9E");
				_colarjava(trke, "#9E9E9E");
				textview4.setTextColor((0XFF038401));
				textview3.setTextColor((0XFF9E9E9E));
				textview2.setTextColor((0XFF9E9E9E));
				omlat.setVisibility(View.GONE);
				dolarsho.setVisibility(View.GONE);
				zabsho.setVisibility(View.VISIBLE);
				imageview5.setVisibility(View.GONE);
				imageview2.setVisibility(View.GONE);
				imageview6.setVisibility(View.VISIBLE);
				ad = new InterstitialAd(getApplicationContext());
				ad.setAdListener(_ad_ad_listener);
				ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		
		// Currency tab: same highlighting swap, showing only omlat and imageview5.
		trke.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_colarjava(trke, "#FF038401");
				_colarjava(dolar, "#9E9E9E");
				_colarjava(zab, "#9E9E9E");
				textview2.setTextColor((0XFF9E9E9E));
				textview4.setTextColor((0XFF9E9E9E));
				textview3.setTextColor((0XFF038401));
				omlat.setVisibility(View.VISIBLE);
				dolarsho.setVisibility(View.GONE);
				zabsho.setVisibility(View.GONE);
				imageview5.setVisibility(View.VISIBLE);
				imageview2.setVisibility(View.GONE);
				imageview6.setVisibility(View.GONE);
			}
		});
		
		// Dollar tab, the state initializeLogic starts in: shows dolarsho and imageview2 and hides
		// the others.
		dolar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_colarjava(dolar, "#FF038401");
				_colarjava(trke, "#9E9E9E");
				_colarjava(zab, "#9E9E9E");
				textview4.setTextColor((0XFF9E9E9E));
				textview3.setTextColor((0XFF9E9E9E));
				textview2.setTextColor((0XFF038401));
				omlat.setVisibility(View.GONE);
				dolarsho.setVisibility(View.VISIBLE);
				zabsho.setVisibility(View.GONE);
				imageview5.setVisibility(View.GONE);
				imageview2.setVisibility(View.VISIBLE);
				imageview6.setVisibility(View.GONE);
			}
		});
		
		// Errors are ignored, so a failed request leaves the list as it was (empty on first load).
		_rq_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				// The body is expected to be a 19-character prefix, then a JSON array, then one
				// trailing character. Example: a 30-character response gives substring(19, 29),
				// characters 19 to 28. A response shorter than 20 characters makes substring
				// throw.
				listmap = new Gson().fromJson(_response.substring(19, _response.length() - 1), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				// keep the full list so the search filter can restore it
				save = new Gson().toJson(listmap);
				dolarsho.setAdapter(new DolarshoAdapter(listmap));
				((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
		
		// Same unwrap-and-parse as the dollar listener, filling listeoro for the currency list; no
		// copy is kept for searching.
		_eoro_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				listeoro = new Gson().fromJson(_response.substring(19, _response.length() - 1), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				omlat.setAdapter(new OmlatAdapter(listeoro));
				((BaseAdapter)omlat.getAdapter()).notifyDataSetChanged();
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
		
		// Same unwrap-and-parse, filling lidtsab for the gold list.
		_zab1_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				lidtsab = new Gson().fromJson(_response.substring(19, _response.length() - 1), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				zabsho.setAdapter(new ZabshoAdapter(lidtsab));
				((BaseAdapter)zabsho.getAdapter()).notifyDataSetChanged();
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
		
		// Same unwrap-and-parse, filling ahmad for the horizontal RecyclerView; notify is not
		// needed because a fresh adapter is set.
		_cater_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				ahmad = new Gson().fromJson(_response.substring(19, _response.length() - 1), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				recyclerview1.setAdapter(new Recyclerview1Adapter(ahmad));
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
		
		cme_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _token = _param1.getResult().getToken();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : null;
				
			}
		};
		
		// Shared by every interstitial built in this class. Load failures, opening and closing
		// take no action.
		_ad_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				// Shows the ad held in the field when loading finishes, so an ad whose load
				// completes after a newer one was created is never shown itself.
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
	 * Builds the visible state: ads, the local data file, tab highlighting, fonts, the spinner and
	 * list styling, and the first dollar request. It must run after initialize, which creates
	 * every view and listener used here.
	 */
	private void initializeLogic() {
		ad = new InterstitialAd(getApplicationContext());
		ad.setAdListener(_ad_ad_listener);
		ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		ad.loadAd(new AdRequest.Builder().build());
		// listmap is still empty here, so save and json both become the empty array's JSON. The
		// search filter then parses a valid empty list until the first response replaces save.
		save = new Gson().toJson(listmap);
		json = new Gson().toJson(listmap);
		// Creates the folder under the package data directory before writing, so the write has a
		// parent to go into.
		FileUtil.makeDir(FileUtil.getPackageDataDir(getApplicationContext()).concat("/dolarsyr"));
		FileUtil.writeFile(FileUtil.getPackageDataDir(getApplicationContext()).concat("/dolarsyr/data"), json);
		toostdoar.setVisibility(View.GONE);
		toostomalt.setVisibility(View.GONE);
		toostzab.setVisibility(View.GONE);
		adview1.loadAd(new AdRequest.Builder().build());
		imageview2.setVisibility(View.VISIBLE);
		imageview5.setVisibility(View.GONE);
		imageview6.setVisibility(View.GONE);
		// Binds the still-empty list so the ListView has an adapter before the response listener
		// replaces it.
		dolarsho.setAdapter(new DolarshoAdapter(listmap));
		((BaseAdapter)dolarsho.getAdapter()).notifyDataSetChanged();
		dolarsho.setDivider(null);
		dolarsho.setDividerHeight(0);
		dolarsho.setSelector(android.R.color.transparent);
		// The dollar list is requested only here, once per setup, unlike the three lists fetched
		// in onStart.
		rq.startRequestNetwork("GET", "https://rates-api.example/API/dolarsho.php", "A", _rq_request_listener);
		GradientDrawable GG = new GradientDrawable();
		GG.setColor(Color.parseColor("#038401"));
		// Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left: the top
		// corners stay square, bottom-right is 55 and bottom-left is 56.
		GG.setCornerRadii(new float[]{
			0, 0, 0, 0, 55, 55, 56, 56
		});
		linear2.setBackground(GG);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.BOLD);
		_colarjava(dolar, "#FF038401");
		textview2.setTextColor((0XFF038401));
		_colarjava(zab, "#9E9E9E");
		_colarjava(trke, "#9E9E9E");
		_colarRehab(linear4, "#FFFFFF");
		omlat.setVisibility(View.GONE);
		dolarsho.setVisibility(View.VISIBLE);
		zabsho.setVisibility(View.GONE);
		// Spinner labels, in the same order as the positions handled in onItemSelected: index 0 is
		// the show-all entry, and indices 1 to 15 match the branches that write place names.
		add.add("الكل ");
		add.add("ادلب ");
		add.add("دمشق  ");
		add.add("حلب ");
		add.add("اللاذقية");
		add.add("طرطوس");
		add.add("حماة");
		add.add("منبج");
		add.add("جرابلس ");
		add.add("اعزاز ");
		add.add("الباب ");
		add.add("عفرين ");
		add.add("الرقة ");
		add.add("درعا ");
		add.add("حمص ");
		add.add("الحسكة  ");
		// Each of the three setAdapter calls replaces the previous one, so the last adapter
		// decides the spinner's look.
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, add));
		((ArrayAdapter)spinner1.getAdapter()).notifyDataSetChanged();
		// Overrides only the text color of the built-in row layout; the row content still comes
		// from ArrayAdapter.
		spinner1.setAdapter(new ArrayAdapter<String>(
				this,
				android.R.layout.simple_list_item_1,
				android.R.id.text1,
				add){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				tv.setTextColor(Color.parseColor("#FFFFFF"));
				return view;
			}
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view =super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				tv.setTextColor(Color.parseColor("#FFFFFF"));
				return view;
			}
		});
		// Final spinner adapter: white Arabic-font text for the selected item, and white text on a
		// green background for dropdown rows.
		spinner1.setAdapter(new ArrayAdapter<String>(
				this,
				android.R.layout.simple_list_item_1,
				android.R.id.text1,
				add){
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
				tv.setTextColor(Color.parseColor("#FFFFFF"));
				return view;
			}
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view =super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				tv.setTextColor(Color.parseColor("#FFFFFF"));
				tv.setBackgroundColor(Color.parseColor("#FF038401"));
				tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
				return view;
			}
		});
		// Same borderless, transparent-selector styling as the dollar list, applied to the other
		// two lists.
		zabsho.setDivider(null);
		zabsho.setDividerHeight(0);
		zabsho.setSelector(android.R.color.transparent);
		omlat.setDivider(null);
		omlat.setDividerHeight(0);
		omlat.setSelector(android.R.color.transparent);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		switch (_requestCode) {
			
			
			default:
			break;
		}
	}
	
	/**
	 * Runs on every return to the foreground, so the currency, gold and strip lists are refetched
	 * each time, and their adapters are rebuilt when the responses arrive.
	 */
	@Override
	public void onStart() {
		super.onStart();
		eoro.startRequestNetwork("GET", "https://www.rates-api.example/API/imlat.php", "A", _eoro_request_listener);
		zab1.startRequestNetwork("GET", "https://www.rates-api.example/API/zahab.php", "A", _zab1_request_listener);
		cater.startRequestNetwork("GET", "https://www.rates-api.example/API/sharetahmad.php", "A", _cater_request_listener);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer's thread lives until it is cancelled, so it goes with the screen.
		_timer.cancel();
	}
	/**
	 * Rounded green fill with a 2-pixel white outline on linear4, radius 48.
	 */
	public void _dorek() {
		GradientDrawable dorek = new GradientDrawable();
		dorek.setColor(Color.parseColor("#FF038401"));
		dorek.setCornerRadius(48);
		dorek.setStroke(2, Color.parseColor("#FFFFFF"));
		linear4.setBackground(dorek);
	}
	
	
	/**
	 * Tab outline: white fill with a 2-pixel stroke in _color. _color must be a string
	 * Color.parseColor accepts, such as "#9E9E9E", or it throws IllegalArgumentException.
	 */
	public void _colarjava(final View _view, final String _color) {
		GradientDrawable Colarjava = new GradientDrawable();
		Colarjava.setColor(Color.parseColor("#FFFFFF"));
		Colarjava.setCornerRadius(25);
		Colarjava.setStroke(2, Color.parseColor(_color));
		_view.setBackground(Colarjava);
	}
	
	
	/**
	 * Sets status and navigation bar colors from color strings; both must be strings
	 * Color.parseColor accepts.
	 */
	public void _status_bar_color(final String _c0, final String _c1) {
		// LOLLIPOP is API 21 and the test is strictly greater, so this runs only on API 22 and
		// above.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			android.view.Window statusBar=getWindow();
			statusBar.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			statusBar.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			statusBar.setStatusBarColor(Color.parseColor(_c0));
			statusBar.setNavigationBarColor(Color.parseColor(_c1));
		}
	}
	
	
	/**
	 * Does nothing when _stroke is false. Otherwise it wraps a rounded fill in a white ripple and
	 * sets elevation.
	 */
	public void _setBackground(final View _view, final double _radius, final double _shadow, final String _color, final boolean _stroke) {
		if (_stroke) {
			android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable(); 
			   gd.setColor(Color.parseColor(_color));
			   // Radius and shadow are truncated to int, so a radius of 12.7 becomes 12.
			   gd.setCornerRadius((int)_radius);
			   _view.setElevation((int)_shadow);
			   
			   // A single empty state set matches every state, so the ripple is always white.
			   android.content.res.ColorStateList Colorstate = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor("#ffffff") });
			   
			   android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(Colorstate, gd, null);
			   
			   // Made clickable so touches reach the view and the ripple can play.
			   _view.setClickable(true);
			   _view.setBackground(ripdr);
		}
	}
	
	
	/**
	 * Same shape as _colarjava but filled green. _color sets only the 2-pixel outline.
	 */
	public void _colarRehab(final View _view, final String _color) {
		GradientDrawable Colarjava = new GradientDrawable();
		Colarjava.setColor(Color.parseColor("#038401"));
		Colarjava.setCornerRadius(25);
		Colarjava.setStroke(2, Color.parseColor(_color));
		_view.setBackground(Colarjava);
	}
	
	
	/**
	 * true shows a blocking loading dialog with a custom layout; false dismisses it if it was ever
	 * created.
	 */
	public void _Custom_Loading(final boolean _visibility) {
		if (_visibility) {
			// The dialog is created once and reused; back presses and outside touches cannot close
			// it.
			if (coreprog == null) {
				coreprog = new ProgressDialog(this);
				coreprog.setCancelable(false);
				coreprog.setCanceledOnTouchOutside(false);
				coreprog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				coreprog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			coreprog.setMessage(null);
			coreprog.show();
			View view = getLayoutInflater().inflate(R.layout.custom_dialog, null);
			
			LinearLayout linear_base = view.findViewById(R.id.linear_base);
			
			GradientDrawable g = new GradientDrawable();
			
			g.setColor(Color.parseColor("#FFFFFF"));
			
			g.setCornerRadius(100);
			
			linear_base.setBackground(g);
			
			// Set after show(), so the custom layout replaces the content the progress dialog
			// builds when it is first shown.
			coreprog.setContentView(view);
			
		}
		else {
			// A hide call before any show does nothing, because coreprog is still null.
			if (coreprog != null) {
				coreprog.dismiss();
			}
		}
	}
	
	
	/**
	 * Row adapter for the dollar list. getCount uses _data but getView reads rows from listmap, so
	 * every instance must be built with listmap.
	 */
	public class DolarshoAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		
		public DolarshoAdapter(ArrayList<HashMap<String, Object>> _arr) {
			// Keeps a reference to the caller's list, with no copy, so later changes to that list
			// are seen on the next notify.
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row is reused as is; every text and color below is rewritten on each
			// call, so no value from the row's previous position survives.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.dor, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView textview6 = (TextView) _view.findViewById(R.id.textview6);
			final LinearLayout linear12 = (LinearLayout) _view.findViewById(R.id.linear12);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final LinearLayout linear8 = (LinearLayout) _view.findViewById(R.id.linear8);
			final LinearLayout linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
			final LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			final TextView name = (TextView) _view.findViewById(R.id.name);
			final TextView dolar = (TextView) _view.findViewById(R.id.dolar);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final TextView dolar1 = (TextView) _view.findViewById(R.id.dolar1);
			final TextView masher = (TextView) _view.findViewById(R.id.masher);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview5 = (TextView) _view.findViewById(R.id.textview5);
			
			// Each row must contain id, name, dolar, dolar1, mash, taim, img and colar; a missing
			// key makes toString throw.
			textview6.setText(listmap.get(_position).get("id").toString());
			name.setText(listmap.get(_position).get("name").toString());
			dolar.setText(listmap.get(_position).get("dolar").toString());
			dolar1.setText(listmap.get(_position).get("dolar1").toString());
			masher.setText(listmap.get(_position).get("mash").toString());
			textview5.setText(listmap.get(_position).get("taim").toString());
			// Loads the image at the row's img URI into the row's left image view.
			Glide.with(getApplicationContext()).load(Uri.parse(listmap.get(_position).get("img").toString())).into(imageview1);
			name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			dolar.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			masher.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			dolar1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			// Both gradient colors are white, so the card has a flat white fill with 25-pixel
			// corners and a shadow of elevation 8.
			final int[] colors = {  Color.parseColor("#ffffff"), Color.parseColor("#ffffff")}; 
			GradientDrawable LinearRG = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			
			LinearRG.setCornerRadii(new float[]{25,25,25,25,25,25,25,25});
			LinearRG.setStroke(0, Color.parseColor("#000000")); 
			linear2.setElevation(8);
			linear2.setBackground(LinearRG);
			// Compares the string form, so both a JSON boolean true and the string "true" give
			// green; anything else gives red.
			if (listmap.get(_position).get("colar").toString().equals("true")) {
				masher.setTextColor((0XFF038401));
			}
			else {
				masher.setTextColor((0XFFF44336));
			}
			
			return _view;
		}
	}
	
	/**
	 * Same row layout and binding as DolarshoAdapter, but reading listeoro, whose prices are under
	 * the eoro and eoro1 keys.
	 */
	public class OmlatAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		
		public OmlatAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.dor, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView textview6 = (TextView) _view.findViewById(R.id.textview6);
			final LinearLayout linear12 = (LinearLayout) _view.findViewById(R.id.linear12);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final LinearLayout linear8 = (LinearLayout) _view.findViewById(R.id.linear8);
			final LinearLayout linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
			final LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			final TextView name = (TextView) _view.findViewById(R.id.name);
			final TextView dolar = (TextView) _view.findViewById(R.id.dolar);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final TextView dolar1 = (TextView) _view.findViewById(R.id.dolar1);
			final TextView masher = (TextView) _view.findViewById(R.id.masher);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview5 = (TextView) _view.findViewById(R.id.textview5);
			
			// Each currency row needs name, eoro, eoro1, mash, taim, img and colar.
			name.setText(listeoro.get(_position).get("name").toString());
			dolar.setText(listeoro.get(_position).get("eoro").toString());
			dolar1.setText(listeoro.get(_position).get("eoro1").toString());
			masher.setText(listeoro.get(_position).get("mash").toString());
			textview5.setText(listeoro.get(_position).get("taim").toString());
			Glide.with(getApplicationContext()).load(Uri.parse(listeoro.get(_position).get("img").toString())).into(imageview1);
			name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			dolar.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			masher.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			dolar1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			final int[] colors = {  Color.parseColor("#ffffff"), Color.parseColor("#ffffff")}; 
			GradientDrawable LinearRG = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			
			LinearRG.setCornerRadii(new float[]{25,25,25,25,25,25,25,25});
			LinearRG.setStroke(0, Color.parseColor("#000000")); 
			linear2.setElevation(8);
			linear2.setBackground(LinearRG);
			// Green when colar reads "true", red otherwise; both branches set a color so recycled
			// rows are reset.
			if (listeoro.get(_position).get("colar").toString().equals("true")) {
				masher.setTextColor((0XFF038401));
			}
			else {
				masher.setTextColor((0XFFF44336));
			}
			
			return _view;
		}
	}
	
	/**
	 * Same row layout as DolarshoAdapter, reading lidtsab, with prices under zab and zab1.
	 */
	public class ZabshoAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		
		public ZabshoAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.dor, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView textview6 = (TextView) _view.findViewById(R.id.textview6);
			final LinearLayout linear12 = (LinearLayout) _view.findViewById(R.id.linear12);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final LinearLayout linear8 = (LinearLayout) _view.findViewById(R.id.linear8);
			final LinearLayout linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
			final LinearLayout linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
			final TextView name = (TextView) _view.findViewById(R.id.name);
			final TextView dolar = (TextView) _view.findViewById(R.id.dolar);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final TextView dolar1 = (TextView) _view.findViewById(R.id.dolar1);
			final TextView masher = (TextView) _view.findViewById(R.id.masher);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final TextView textview5 = (TextView) _view.findViewById(R.id.textview5);
			
			// Each gold row needs name, zab, zab1, mash, taim, img and colar.
			name.setText(lidtsab.get(_position).get("name").toString());
			dolar.setText(lidtsab.get(_position).get("zab").toString());
			dolar1.setText(lidtsab.get(_position).get("zab1").toString());
			masher.setText(lidtsab.get(_position).get("mash").toString());
			textview5.setText(lidtsab.get(_position).get("taim").toString());
			Glide.with(getApplicationContext()).load(Uri.parse(lidtsab.get(_position).get("img").toString())).into(imageview1);
			name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			dolar.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			masher.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			dolar1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			final int[] colors = {  Color.parseColor("#ffffff"), Color.parseColor("#ffffff")}; 
			GradientDrawable LinearRG = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			
			LinearRG.setCornerRadii(new float[]{25,25,25,25,25,25,25,25});
			LinearRG.setStroke(0, Color.parseColor("#000000")); 
			linear2.setElevation(8);
			linear2.setBackground(LinearRG);
			if (lidtsab.get(_position).get("colar").toString().equals("true")) {
				masher.setTextColor((0XFF038401));
			}
			else {
				masher.setTextColor((0XFFF44336));
			}
			
			return _view;
		}
	}
	
	/**
	 * Cards for the horizontal strip, showing the name and dolar of each row in ahmad.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the root gets no layout params from XML; the next lines
			// supply them.
			View _v = _inflater.inflate(R.layout.iksa, null);
			// Full parent width and content height, so each card's size does not depend on missing
			// XML params.
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final TextView textview2 = (TextView) _view.findViewById(R.id.textview2);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// Reads ahmad rather than _data, so the adapter must be built with ahmad; each row
			// needs name and dolar.
			textview1.setText(ahmad.get(_position).get("name").toString());
			textview2.setText(ahmad.get(_position).get("dolar").toString());
			textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/notoaufiarabic.ttf"), Typeface.NORMAL);
			final int[] colors = {  Color.parseColor("#ffffff"), Color.parseColor("#ffffff")}; 
			GradientDrawable LinearRG = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
			
			LinearRG.setCornerRadii(new float[]{25,25,25,25,25,25,25,25});
			LinearRG.setStroke(0, Color.parseColor("#000000")); 
			linear2.setElevation(8);
			linear2.setBackground(LinearRG);
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Coordinates are relative to the window, not the screen; getLocationY returns the second
	 * element of the same pair.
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
	 * Both bounds are inclusive. Example: min 1, max 6 gives nextInt(6), which returns 0 to 5,
	 * plus 1, so 1 to 6. When max is less than min, the argument is not positive and nextInt
	 * throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns checked ListView positions as doubles, in the order the sparse array stores them.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can hold positions that were unchecked, stored as false, so only
			// true entries are copied.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels using the current display density; at density 2.0, an input of 16
	 * returns 32.0.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
