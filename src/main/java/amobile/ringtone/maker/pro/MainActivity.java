/*
 * Hosts the home screen: a two-tab pager for video and audio fragments, a 3D navigation drawer,
 * and ad-gated launches of the video gallery and audio selection screens. onCreate requests
 * runtime permissions, prepares a Facebook and an AdMob interstitial, creates the storage folders,
 * builds the pager and wires the drawer. A drawer tap records which screen should follow in
 * interstitialNextScreen or facebookNextScreen before showing an ad. The ad's close callback then
 * reads that field to start the screen and loads the next ad. Static fields hold the media item
 * last passed to storeSelection, and openVideoPlayer and openAudioPlayer start the player screens
 * with bundle extras.
 */
package amobile.ringtone.maker.pro;

import amobile.ringtone.maker.pro.ads.AdActivityFirst;
import amobile.ringtone.maker.pro.cutterTabLayout.SlidingTabLayout;
import amobile.ringtone.maker.pro.fab.FabRevealBackgroundView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;

import unnamed.AdConfig;
import unnamed.AppData;
import unnamed.AudioListAdapter;
import unnamed.AudioTabFragment;
import unnamed.BaseFragment;
import unnamed.FabRevealHelper;
import android.support.v4.app.FragmentStatePagerAdapter;
import unnamed.LayoutConfig;
import android.support.v4.app.FragmentManager;
import unnamed.PagerHolder;
import unnamed.VideoTabFragment;

@SuppressLint("WrongConstant")
public class MainActivity extends AppCompatActivity implements
		FabRevealBackgroundView.RevealListener, View.OnClickListener {

	private final int codeFive = 5;

	FabRevealHelper fabHelper;
	int screenWidth, screenHeight;

	final private int codeOne = 1, codeThree = 3, codeFour = 4, codeTwo = 2;
	/**
	 * Indexed by pager position, so the order must match getItem: 0 is the video tab and 1 the
	 * audio tab.
	 */
	CharSequence tabTitles[] = { "Video", "Audio" };

	ViewPager pager;

	SlidingTabLayout slidingTabs;
	SharedPreferences prefs;

	Typeface typeface;
	FabRevealBackgroundView fabReveal;

	// startapp
	StartAppAd startAppAd;

	/**
	 * Static, so the selection last stored by storeSelection is shared by every instance and
	 * outlives any one of them.
	 */
	static String selectedName = null;
	static Long selectedDuration = null;
	static String selectedPath = null;
	static Uri selectedUri;
	static int selectedType;
	static String selectedTitle = null;
	static String selectedArtist = null;

	/**
	 * Assigned near the end of onCreate; the navigation listener, registered earlier, reads it
	 * only when an item is tapped.
	 */
	private Advance3DDrawerLayout drawerLayout;
	private ImageView audioCutIcon;
	
	/**
	 * Set just before an interstitial is shown, so the close callback knows where to go. For
	 * interstitialNextScreen, 1 opens SelectAudio and 2 opens the gallery. For facebookNextScreen, 2
	 * opens the gallery.
	 */
	private int interstitialNextScreen,facebookNextScreen;
	private InterstitialAd interstitialAd;
	private com.facebook.ads.InterstitialAd facebookInterstitial;

	/**
	 * Requests a new AdMob interstitial. It is called once in onCreate and again after each close,
	 * so a loaded ad can be ready for the next drawer tap.
	 */
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);

	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {

		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {

		return super.onCreateView(name, context, attrs);
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		// Runtime permission requests exist only from API level M onward; below that, this block
		// is skipped.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String[] PERMISSIONS = { Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
					Manifest.permission.RECORD_AUDIO,
					Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION

			};
			int REQUEST_CODE = 101;
			// The answer arrives in onRequestPermissionsResult, which checks neither request code
			// 101 nor the grant results.
			requestPermissions(PERMISSIONS, REQUEST_CODE);
		}

		startAppAd = new StartAppAd(this);

		//facebook interstitial
		
		facebookInterstitial = new com.facebook.ads.InterstitialAd(this,
				AdConfig.facebookInterstitialAdId1);
			// With ads disabled, the Facebook interstitial is created but never loaded, so
			// isAdLoaded is false and the drawer falls through to its other branches.
			if (AdConfig.adsEnabled) {
				facebookInterstitial.loadAd();
				try {
				facebookInterstitial.setAdListener(new InterstitialAdListener() {
					
					@Override
					public void onLoggingImpression(com.facebook.ads.Ad ad) {
						
					}
					
					@Override
					public void onAdClicked(com.facebook.ads.Ad ad) {
						
					}
					
					@Override
					public void onError(com.facebook.ads.Ad ad, AdError error) {
						
					}
					
					@Override
					public void onAdLoaded(com.facebook.ads.Ad ad) {
						
					}

					@Override
					public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
							// The only value ever written to facebookNextScreen is 2, set just
							// before show, so a dismissal after a video_cut tap opens the gallery.
							if(facebookNextScreen==2){
								startActivity(new Intent(MainActivity.this,
										GallaryLis_tActivity.class));
						
							}
							// Loads the next Facebook interstitial as soon as one is dismissed.
							facebookInterstitial.loadAd();
					}

					@Override
					public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {						
						
					}
				});
				} catch (Exception e) {
				}
			}
		
		// fallback interstitial

		interstitialAd = new InterstitialAd(this);
		if (AdConfig.adsEnabled) {
			try {
			interstitialAd.setAdUnitId(AdConfig.googleInterstitialAdId1);
			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {

				}

				@Override
				public void onAdClosed() {
					
					if(interstitialNextScreen==1){
						
						startActivity(new Intent(MainActivity.this, SelectAudio.class));
					}else if(interstitialNextScreen==2){
					
					startActivity(new Intent(MainActivity.this,
							GallaryLis_tActivity.class));
					}

					// Reloads after every close, whichever screen was opened.
					loadInterstitialAd();
				}

			});
			loadInterstitialAd();
			} catch (Exception e) {
			}
		}

		typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), AppData.fontPath);
    
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// Example: a display 1080 pixels wide gives a thumbnailWidth of 360.
		LayoutConfig.thumbnailWidth = screenWidth / 3;

		// Must be set before setupViewPager, which reads the "key" entry to choose the starting
		// tab.
		prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

		// Creates the main folder, then its Video Cutter and Audio Cutter subfolders. Existing
		// folders are left alone; onRequestPermissionsResult tries again after the grant.
		createMainFolder();
		createVideoCutterFolder();
		createAudioCutterFolder();

		setupViewPager();

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		fabReveal = (FabRevealBackgroundView) findViewById(R.id.vfabRevealBackground);

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

		navigationView
				.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

					@Override
					public boolean onNavigationItemSelected(MenuItem item) {
						switch (item.getItemId()) {
						case R.id.video_cut:
							
							// Tries the Facebook interstitial, then the AdMob one. If neither is
							// ready, it opens the screen right away and shows a StartApp ad.
							if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
								// Facebook has priority; AdMob is tried only when no Facebook ad
								// is loaded.
								facebookNextScreen=2;
								facebookInterstitial.show();

							} else if (interstitialAd.isLoaded()&& interstitialAd != null) {
								interstitialNextScreen = 2;
								interstitialAd.show();
							} else {

								startActivity(new Intent(MainActivity.this,
										GallaryLis_tActivity.class));
								// On this path the StartApp ad is shown right after the gallery is
								// started.
								startAppAd.showAd();
							}
							break;

						// Audio selection uses only the AdMob interstitial; a loaded Facebook ad
						// is not shown here.
						case R.id.audio_cut:

							if (interstitialAd.isLoaded()
									&& interstitialAd != null) {
								interstitialNextScreen = 1;
								interstitialAd.show();
							} else {
								startActivity(new Intent(MainActivity.this,
										SelectAudio.class));
								startAppAd.showAd();
							}
							break;
						}
						// Runs for both items; returning true marks the tapped item as selected.
						drawerLayout.closeDrawer(Gravity.START);
						return true;
					}
				});

		audioCutIcon = (ImageView) findViewById(R.id.audio_cut);

		drawerLayout = (Advance3DDrawerLayout) findViewById(R.id.drawer_layout);
		final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
				toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

		drawerLayout.addDrawerListener(drawerToggle);

		// Matches the toggle icon to the drawer's current open or closed state.
		drawerToggle.syncState();
		// Transforms the content view while the start drawer opens: it is scaled to 0.9, rotated
		// 35 degrees and given an elevation of 20.
		drawerLayout.setViewScale(Gravity.START, 0.9f);
		drawerLayout.setViewRotation(Gravity.START, 35f);
		drawerLayout.setViewElevation(Gravity.START, 20f);

	}

	public void setupViewPager() {

		slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		slidingTabs.setDistributeEvenly(true);
		slidingTabs.setCustomTabColorizer(new TabColorizer());

		pager = (ViewPager) findViewById(R.id.pager);
		// The adapter and pager are also kept in PagerHolder's static fields, where code outside
		// this activity can reach them.
		PagerHolder.adapter = new TabsAdapter(getSupportFragmentManager());

		pager.setAdapter(PagerHolder.adapter);
		PagerHolder.pager = pager;

		slidingTabs.setViewPager(pager);

		// A stored 1 opens the Audio tab once, and writing 0 back makes later launches start on
		// the Video tab. Any other value, or no value, leaves the first tab showing.
		if (prefs.getInt("key", 0) == 1) {

			pager.setCurrentItem(1);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("key", 0);
			editor.commit();

		}

	}

	public class TabsAdapter extends FragmentStatePagerAdapter {

		/**
		 * Two pages, matching the two entries of tabTitles and the two cases of getItem.
		 */
		final int pageCount = 2;

		public TabsAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public int getItemPosition(Object object) {
			// no fixed position, so pages are recreated on refresh
			return POSITION_NONE;
		}

		/**
		 * Returns a new fragment on every call. Positions other than 0 and 1 would give null, but
		 * getCount limits the pager to those two.
		 */
		@Override
		public BaseFragment getItem(int position) {

			BaseFragment f = null;

			switch (position) {

			case 0:
				f = new VideoTabFragment();
				break;
			case 1:
				f = new AudioTabFragment();
				break;

			}
			return f;
		}

	}

	/**
	 * Starts VideoPlayer with the file path under "output" and "way" set to 0.
	 */
	public void openVideoPlayer(String path) {
		Intent intent = new Intent(MainActivity.this, VideoPlayer.class);
		Bundle bundle = new Bundle();

		bundle.putString("output", path);
		bundle.putInt("way", 0);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * The "audio_url" extra carries audioName, not a URL; the path goes under "audio_path" and the
	 * list position under "audio_position".
	 */
	public void openAudioPlayer(String path, String audioName, int position) {
		Intent intent = new Intent(MainActivity.this, Mp3Player.class);
		Bundle bundle = new Bundle();

		bundle.putString("audio_url", audioName);

		bundle.putString("audio_path", path);
		bundle.putInt("audio_position", position);
		bundle.putInt("way", 0);

		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {

		v.getId();

	}

	/**
	 * Builds the path from the external storage root and the folder_name string. mkdirs also
	 * creates any missing parent folders, and its result is not checked.
	 */
	public void createMainFolder() {

		File direct = new File(Environment.getExternalStorageDirectory() + "/"
				+ getResources().getString(R.string.folder_name));

		if (!direct.exists()) {

			direct.mkdirs();
		}

	}

	// The folders are made again once the user has answered the storage request, since before the
	// grant mkdirs fails.
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		createMainFolder();
		createVideoCutterFolder();
		createAudioCutterFolder();
	}

	/**
	 * Creates Video Cutter inside the main folder; if the main folder were missing, mkdirs would
	 * create it as well.
	 */
	public void createVideoCutterFolder() {

		File directory = new File(Environment.getExternalStorageDirectory()
				+ "/" + getResources().getString(R.string.folder_name)
				+ "/Video Cutter");

		if (!directory.exists()) {

			directory.mkdirs();
		}

	}

	/**
	 * Same as createVideoCutterFolder, for the Audio Cutter subfolder.
	 */
	public void createAudioCutterFolder() {

		File directory = new File(Environment.getExternalStorageDirectory()+"/"+getResources().getString(R.string.folder_name)+"/Audio Cutter");

		if (!directory.exists()) {

			directory.mkdirs();
		}

	}
	
	/**
	 * Stores the chosen media in the static fields, then has AudioListAdapter mark the item by
	 * path and type. An exception from selectItem is swallowed, and the fields stay set because
	 * they were assigned first.
	 */
	public static void storeSelection(View v, Uri uri,String path, int type, String name, String title,
			String artist, Long duration) {

		try{
		selectedUri = uri;
		selectedPath = path;
		selectedType = type;
		selectedName = name;
		selectedTitle = title;
		selectedArtist = artist;
		selectedDuration = duration;
		
		AudioListAdapter.selectItem(selectedPath, selectedType);
		}catch(Exception e){}
 
	}

	/**
	 * Called when the reveal animation starts; it hides the reveal background only when it is
	 * visible and otherwise does nothing.
	 */
	@Override
	public void onRevealStart() {

		if (fabReveal.getVisibility() == View.VISIBLE) {

			fabHelper.hide();
			fabReveal.setVisibility(View.GONE);

		}

	}

	/**
	 * Uses the same colours for every tab: an orange indicator and white dividers.
	 */
	class TabColorizer implements SlidingTabLayout.TabColorProvider {

		@Override
		public int getIndicatorColor(int position) {
			return getResources().getColor(R.color.orange);
		}

		@Override
		public int getDividerColor(int position) {
			return getResources().getColor(R.color.white);
		}

	}

	@Override
	public void onBackPressed() {
		// When isAdScreenActive is exactly "YES" and the start-edge drawer check passes, AdActivityFirst
		// is started before this activity finishes. In every other case the activity simply
		// finishes.
		if(AdConfig.isAdScreenActive.equals("YES")){
			if(drawerLayout.isDrawerOpen(Gravity.START))
			{
				startActivity(new Intent(MainActivity.this,AdActivityFirst.class));
				drawerLayout.closeDrawer(Gravity.START);
				finish();
			}else
				finish();
		}else
		    finish(); 		
	}



}
