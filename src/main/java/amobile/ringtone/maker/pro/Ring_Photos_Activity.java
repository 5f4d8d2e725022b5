/*
 * Shows the items of AppData.mediaList in a grid and opens Trim_Video with the tapped item's path
 * under "song". A tap first shows a loaded interstitial, Facebook first and AdMob next. The tapped
 * index and a per-network pending flag are stored so that the ad's close callback does the
 * navigation and then loads the next ad. With no ad loaded it navigates at once and shows a
 * StartApp ad. Ads are loaded only when AdConfig.adsEnabled is set.
 */
package amobile.ringtone.maker.pro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.android.publish.adsCommon.StartAppAd;

import unnamed.AdConfig;
import unnamed.AppData;
import unnamed.PhotoGridAdapter;

public class Ring_Photos_Activity extends Activity {

	GridView photoGrid;
	/**
	 * Static so the adapter and this activity share one configured loader.
	 */
	public static ImageLoader imageLoader = null;
	PhotoGridAdapter adapter;
	String albumName;
	TextView titleText;
	ImageView backButton;
	Typeface font;
	
	/**
	 * Set to 1 when a tap shows that network's ad; the close callbacks navigate only when their
	 * flag is 1, so an ad closed without a tap only triggers a reload.
	 */
	private int facebookPending;
	private int interstitialPending;
	/**
	 * Position of the last tapped grid item, read later by the ad close callbacks.
	 */
	private int selectedIndex;
	
	private StartAppAd startAppAd;
	private InterstitialAd interstitialAd;
	
	
	/**
	 * Requests a new AdMob ad; called at setup and after each close so the next tap can show one.
	 */
	private void loadInterstitialAd()
	{
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
		.build();

		// load the next ad with the test device registered
		interstitialAd.loadAd(adRequest);

	}
	
	private com.facebook.ads.InterstitialAd facebookInterstitial;
	
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gallary_photos);

		startAppAd = new StartAppAd(this);
		
		// Created even when ads are disabled, so the tap handler can always query it.
		facebookInterstitial=new com.facebook.ads.InterstitialAd(this,AdConfig.facebookInterstitialAdId2);
		
		if (AdConfig.adsEnabled) {
			facebookInterstitial.loadAd();
			try {
			facebookInterstitial.setAdListener(new InterstitialAdListener() {
				
				// Opens the trim screen for the item stored at tap time, then loads the next
				// Facebook ad.
				@Override
				public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
									if (facebookPending==1){
											Intent intent = new Intent (getApplicationContext(),Trim_Video.class);
											intent.putExtra("song", AppData.mediaList.get(selectedIndex).getPath());
											startActivity(intent);
											finish();
										}
										
										facebookInterstitial.loadAd();
					}
				
				@Override
				public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
					
				}

				@Override
				public void onLoggingImpression(com.facebook.ads.Ad ad) {
					
				}
				@Override
				public void onAdLoaded(com.facebook.ads.Ad ad) {
				
				}
				@Override
				public void onAdClicked(com.facebook.ads.Ad ad) {
					
				}
				
				@Override
				public void onError(com.facebook.ads.Ad ad,
						com.facebook.ads.AdError error) {
					
				}
			});
			}
			catch (Exception e)
			{
				
			}
		}
			
			// Created even when ads are disabled, so isLoaded can be called on a tap.
			interstitialAd = new InterstitialAd(this);
			
			if (AdConfig.adsEnabled) {
				try {
					interstitialAd.setAdUnitId(AdConfig.googleInterstitialAdId2);
			
			interstitialAd.setAdListener(new AdListener()
			{

				@Override
				public void onAdClosed()
				{
					// Same hand-off for the AdMob interstitial: navigate only after a tap
					// requested it, then load the next ad.
					if (interstitialPending==1){
						Intent intent = new Intent (getApplicationContext(),Trim_Video.class);
						intent.putExtra("song", AppData.mediaList.get(selectedIndex).getPath());
						startActivity(intent);
						finish();
					}
					
					loadInterstitialAd();
					
				}

				@Override
				public void onAdFailedToLoad(int errorCode)
				{
				}

			});
			
			loadInterstitialAd();
			}
			catch (Exception e)
			{
				
			}
		}

		font = Typeface.createFromAsset(getApplicationContext().getAssets(), AppData.fontPath);

		initImageLoader();

		// The launching intent must carry extras, since getString is called on them directly.
		Bundle data = getIntent().getExtras();

		albumName = data.getString("AlubumName");

		photoGrid = (GridView) findViewById(R.id.GridViewPhoto);
		titleText = (TextView) findViewById(R.id.textViewTitle);
		backButton = (ImageView) findViewById(R.id.imageViewBack);

		titleText.setTypeface(font);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// The adapter uses the same AppData.mediaList, so a grid position indexes the list used
		// for navigation.
		adapter = new PhotoGridAdapter(this, AppData.mediaList, imageLoader);

		photoGrid.setAdapter(adapter);

		backButton.setOnClickListener(new PhotosBackListener());
		photoGrid.setOnItemClickListener(new ItemClickListener());

	}



	private void initImageLoader() {
		//Configure image Loader
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).build())
				.build());

	}

	class PhotosBackListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{		
			finish();
		}
	}

	
	class ItemClickListener implements OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Stored before any ad is shown, because navigation may happen later in an ad close
			// callback.
			selectedIndex=position;
			
			// show an interstitial if one is loaded; the trim screen opens once it is closed
			if(facebookInterstitial !=null && facebookInterstitial.isAdLoaded())
			{
				facebookPending=1;
				facebookInterstitial.show();
			}
			else if (interstitialAd.isLoaded() && interstitialAd !=null )
			{
				interstitialPending=1;
				interstitialAd.show();
				
			}
			else
			{
				// No ad is ready, so the trim screen opens directly with the tapped item's path.
				Intent intent = new Intent (getApplicationContext(),Trim_Video.class);
				intent.putExtra("song", AppData.mediaList.get(position).getPath());
				startActivity(intent);
				finish();
				// The StartApp ad is requested after this activity has been told to finish.
				startAppAd.showAd(); // show the ad
				
			}
		}

		
		}
}
