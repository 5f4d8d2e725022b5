/*
 * Shows the device's audio files in a list and lets the user open one in the cutter screen, with a
 * native ad shown beside it. onCreate starts a background task that queries the media store newest
 * first and skips zero-size files. The task builds AudioItem entries, inserts extra flagged
 * entries at positions marked in GalleryHelper.adPositions, then hands the list to an
 * AudioListAdapter. When ads are enabled they load in a fallback chain: Facebook native ads first,
 * AdMob native ads on error, and StartApp native ads when AdMob fails or has no ids. openCutter
 * sends the chosen entry's song to Ring_CutAudio.
 */
package amobile.ringtone.maker.pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdConfig;
import unnamed.AppData;
import unnamed.AudioItem;
import unnamed.AudioListAdapter;
import unnamed.CursorUtils;
import unnamed.GalleryHelper;

public class SelectAudio extends Activity
{
    /**
     * Public and static, so the loader configured in initImageLoader is reachable outside this
     * activity; it stays null until onCreate runs initImageLoader.
     */
    public static ImageLoader imageLoader=null;
    ListView audioList;
    TextView toolbarTitle;
    /**
     * Filled on the worker thread by AudioLoadTask and read afterwards by the adapter and
     * openCutter. Its positions include the flagged ad entries, so an index here is a list
     * position, not a cursor row.
     */
    ArrayList<AudioItem> audioItems;
    Typeface typeface;
    /**
     * Holds the StartApp ad views. loadAdmobNativeAd hides it and loadStartAppAd shows it, so it
     * must be looked up in onCreate before any ad loading starts.
     */
    LinearLayout startUpNativeContainer;
    ImageView backIcon,backButton;
    
	private NativeAdsManager facebookAdsManager ;
	private NativeAdScrollView facebookAdView;
	
	/**
	 * Built at field initialization with this activity as context, so one instance serves every
	 * StartApp load and adEventListener reads its ads back from it.
	 */
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Keeps the last StartApp ad received. It is not reset when a later load returns no ads, so in
	 * that case the previous ad is shown again.
	 */
	private NativeAdDetails nativeAdDetails = null;
	private ImageView freeAppImage = null;
	private TextView freeAppText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why these window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_selectaudio);
        
        startUpNativeContainer = (LinearLayout)findViewById(R.id.start_up_native);
        
        // Only the Facebook request starts here; AdMob and StartApp are reached only through its
        // error callback, so with ads disabled none of them load.
        if (AdConfig.adsEnabled) loadFacebookAd();
        // Runs before AudioLoadTask is started, so the shared loader is initialized by the time
        // the list is shown.
        initImageLoader();

        audioItems = new ArrayList<AudioItem>();
        typeface = Typeface.createFromAsset (getApplicationContext ().getAssets (), AppData.fontPath);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(typeface);
        backButton=(ImageView) findViewById(R.id.btn_back);
        backIcon=(ImageView) findViewById(R.id.btn_back);
        
        audioList = (ListView) findViewById(R.id.listview);
        // The query runs off the UI thread, and the list stays empty until onPostExecute sets the
        // adapter.
        new AudioLoadTask ().execute (new Void[0]);
        
        
        // Each listener simply finishes the activity, returning to the previous screen.
        backIcon.setOnClickListener(new FinishClickListener());
        backButton.setOnClickListener(new BackClickListener());
       
    }

    

    private void loadFacebookAd()
	{
		// Requests up to 5 native ads for the first Facebook placement id; when they load they are
		// shown together in one scroll view.
		facebookAdsManager = new NativeAdsManager(SelectAudio.this, AdConfig.facebookNativeAdId1, 5);
		
		facebookAdsManager.setListener(new NativeAdsManager.Listener() 
		{
			@Override
			public void onAdsLoaded() {
				// Any previous scroll view is removed first, so a repeated onAdsLoaded replaces
				// the ad strip instead of stacking a second one.
				if(facebookAdView != null) {
					LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
					nativeAdContainer.removeView(facebookAdView);
				}
				facebookAdView = new NativeAdScrollView(SelectAudio.this, facebookAdsManager, NativeAdView.Type.HEIGHT_100);
				LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
				nativeAdContainer.addView(facebookAdView);
			}

			@Override
			public void onAdError(AdError arg0) {
				// Compares both Google ids with the empty string literal. When both match there is
				// no AdMob unit to try, so control goes straight to StartApp.
				if(AdConfig.googleNativeAdId1 == "" && AdConfig.googleNativeAdId2 == "") {
					loadStartAppAd();
				} else {
					loadAdmobNativeAd();
				}
			}
		});

		// Loading is asynchronous, and the listener set above receives the result.
		facebookAdsManager.loadAds(NativeAd.MediaCacheFlag.ALL);
	}
	
	
	private void loadAdmobNativeAd() 
	{
		// Hides the StartApp container, since AdMob ads are drawn into the separate
		// fl_adplaceholder frame.
		startUpNativeContainer.setVisibility(View.GONE);
		
		if (AdConfig.adsEnabled)
		{
			AdLoader.Builder builder = null;
			
			// Uses the first Google id unless it matches the empty literal, in which case the
			// second id is used.
			if (AdConfig.googleNativeAdId1 != "")
				builder = new AdLoader.Builder(SelectAudio.this, AdConfig.googleNativeAdId1);
			else
				builder = new AdLoader.Builder(SelectAudio.this, AdConfig.googleNativeAdId2);
			
			// Both formats are accepted. Whichever loads is inflated from its own layout and
			// replaces whatever is already in fl_adplaceholder, so that frame holds one ad view at
			// a time.
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
					FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
					populateInstallAd(nativeAppInstallAd, adView);
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
			builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd nativeContentAd) {
					FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content, null);
					populateContentAd(nativeContentAd, adView);
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
			
			// Default video options; populateInstallAd checks the video controller to decide
			// whether the media view is used.
			VideoOptions videoOptions = new VideoOptions.Builder().build();
			
			NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
			builder.withNativeAdOptions(adOptions);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			
			// Any load failure falls through to StartApp, the last ad source in the chain.
			builder.withAdListener(new AdListener(){
				@Override 
				public void onAdFailedToLoad(int errorCode){
					loadStartAppAd();
				}
			}).build().loadAd(adRequest);
		}
	}
	
	
	private void populateInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView)
	{
		// The callback only forwards onVideoEnd to the base class; the controller is kept for the
		// hasVideoContent check below.
		final VideoController vc = nativeAppInstallAd.getVideoController();
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});
		
		// Each asset view is registered with the ad view before setNativeAd at the end, which ties
		// clicks and impressions to these views.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setBodyView(adView.findViewById(R.id.appinstall_body));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
		adView.setStoreView(adView.findViewById(R.id.appinstall_store));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

		// Both views exist in the layout. Exactly one is registered, and the other is hidden with
		// GONE so it takes no space.
		MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
		ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

		// Show the media view when the video controller reports content, otherwise the first image.
		if (vc.hasVideoContent()) {
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);
		} else {
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);

			List<Image> images = nativeAppInstallAd.getImages();
			// An ad without images leaves the image view registered but empty.
			if (images.size() > 0) {
				mainImageView.setImageDrawable(images.get(0).getDrawable());
			}
		}

		// Missing optional assets are hidden with INVISIBLE rather than GONE, so the layout keeps
		// their space and the other views don't shift; the same holds for store and rating below.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		if (nativeAppInstallAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
		}

		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeAppInstallAd);
	}

	
	/**
	 * Same registration pattern as populateInstallAd, but for content ads, which carry a logo and
	 * advertiser instead of icon, price, store and rating, and have no media view branch.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView)
	{
		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo));
		adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
		
		((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
		((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
		
		List<Image> images = nativeContentAd.getImages();

	    // Only the first image is shown; with none, the image view is left empty.
	    if (images.size() > 0) 
	    {
	    	((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
	    }

		// The logo may be missing, so check it before use.
		Image logoImage = nativeContentAd.getLogo();

		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeContentAd);
	}
	
	
	private void loadStartAppAd() 
	{
		// Made visible before the request, so the container shows while the ad is still loading or
		// if the load fails.
		startUpNativeContainer.setVisibility(View.VISIBLE);
		
		// The views are looked up before loadAd because adEventListener writes into them when the
		// ad arrives.
		freeAppImage = (ImageView) SelectAudio.this.findViewById(R.id.imgFreeApp);
	    freeAppText = (TextView) SelectAudio.this.findViewById(R.id.txtFreeApp);
	    
	    if(freeAppText != null) { }

	    freeAppImage = (ImageView) SelectAudio.this.findViewById(R.id.imgFreeApp);
	    freeAppText = (TextView) SelectAudio.this.findViewById(R.id.txtFreeApp);
	    
	    if(freeAppText != null) { }

	    // Three ads are requested with their bitmaps downloaded automatically, but adEventListener
	    // displays only the first.
	    startAppNativeAd.loadAd(
	        new NativeAdPreferences()
	            .setAdsNumber(3)                            // Load 3 ads
	            .setAutoBitmapDownload(true)                // Retrieve ad bitmaps automatically
	            .setPrimaryImageSize(3),
	        adEventListener);
	}
	
	
	
	/**
	 * Completion callback for the StartApp request made in loadStartAppAd.
	 */
	private AdEventListener adEventListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad ad) {
					
			ArrayList<NativeAdDetails> adlist = startAppNativeAd.getNativeAds();
			
			if(adlist.size() > 0) {
				nativeAdDetails = adlist.get(0);
			}
			
			if(nativeAdDetails != null)
			{
				// An impression is reported for the chosen ad even when the image and text views
				// were not found.
				nativeAdDetails.sendImpression(SelectAudio.this);
				
				// The views are enabled and filled only when both were found in the layout.
				if(freeAppImage != null && freeAppText != null)
				{
					freeAppImage.setEnabled(true);
					freeAppText.setEnabled(true);
					freeAppImage.setImageBitmap(nativeAdDetails.getImageBitmap());
					freeAppText.setText(nativeAdDetails.getTitle());
				}
			}
		}
		
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			if(freeAppText != null)
			{
			}
		}
	};
	
	
	// Formats a byte count as a readable size, in SI units when si is true, binary units otherwise
	public static String formatFileSize(long bytes, boolean si) 
    {
        // For example, 1500 bytes with si true gives unit 1000, exp = floor(log 1500 / log 1000) =
        // 1 and prefix k, so the result is 1.5 kB. 2048 bytes with si false gives exp 1 and prefix
        // Ki, so the result is 2.0 KiB.
        int unit = si ? 1000 : 1024;
        // Values below one unit are printed as plain bytes, which also keeps exp at least 1 so
        // charAt(exp-1) stays in range.
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }
    
    
    private void initImageLoader()
    {
        // getInstance returns the library's process-wide singleton, so this configures the same
        // loader that every other user of ImageLoader gets.
        imageLoader = ImageLoader.getInstance();
        // Images are cached in memory and on disk, and EXIF orientation is taken into account when
        // decoding.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(defaultOptions);
        imageLoader.init(builder.build());
    }
    

    // Async Tasks
    class AudioLoadTask extends AsyncTask
    {
        /**
         * Set by queryAudioFiles; managedQuery ties the cursor's lifecycle to the activity, which
         * manages it from then on.
         */
        Cursor cursor = null;
        ProgressDialog progressDialog = null;

        /**
         * Runs on a worker thread. Because the AsyncTask is raw, the result travels as an Object
         * and is cast back to Boolean in onPostExecute.
         */
        @Override
        @SuppressLint("NewApi")
        protected Object doInBackground (Object[] p1)
        {
            return queryAudioFiles ((Void[]) p1);
        }

        @Override
        protected void onPostExecute (Object p1)
        {
            populateList((Boolean)p1);
        }

        @Override
        protected void onPreExecute ()
        {
            // Shown on the UI thread before the query starts and made non-cancelable, so the user
            // waits until populateList dismisses it.
            progressDialog = new ProgressDialog (SelectAudio.this);
            progressDialog.setMessage ("Loading Audio...");
            progressDialog.setCancelable (false);
            progressDialog.show ();
        }

        @SuppressLint("NewApi")
		protected Boolean queryAudioFiles (Void...p1)
        {
        	SelectAudio.this.getResources().getString(R.string.folder_name);
        	 // Selects id, path, name, size, duration, date, album and album id for each external
        	 // audio file whose path does not contain the Video Audio Cutter folder name, newest
        	 // first by DATE_ADDED.
        	 cursor = SelectAudio.this.managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID}, "_data not like ? ", new String[]{"%" + "Video Audio Cutter" + "%"}, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            // An empty result skips all of this and leaves audioItems empty, though the task still
            // returns true.
            if (cursor.moveToFirst ())
            {
        		// Mark every tenth list position as an ad slot
        		int k=0;
        		// Cleared first because the positions are shared through GalleryHelper and would
        		// otherwise pile up across loads.
        		GalleryHelper.adPositions.clear();
        		// Adds 0, 10, 20 and so on, checking the break after each add, so one position
        		// past the row count can be added. For 25 rows: 0, 10 and 20 are added, then 30 is
        		// added and the loop stops because 30 > 25.
        		for (int i=0; i<cursor.getCount(); i++)
        		{
        			GalleryHelper.adPositions.add(k);
        			if (k>cursor.getCount()) break;
        			k+=10;
        		}
        		// i counts only kept rows, those with size above zero, so the marked positions
        		// refer to kept audio files, not cursor rows.
        		int i=0;
                do
                {
                    Uri.withAppendedPath (MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, CursorUtils.getId (cursor));
                    // Get name
                    String audioName = cursor.getString (cursor.getColumnIndexOrThrow (MediaStore.Audio.Media.DISPLAY_NAME));
                    String audioPath = cursor.getString (cursor.getColumnIndex (MediaStore.Audio.Media.DATA));
                    // Duration is in milliseconds: 125000 ms gives 2 minutes and 125 - 120 = 5
                    // seconds, formatted as 02:05.
                    long duration = cursor.getLong (cursor.getColumnIndexOrThrow (MediaStore.Audio.Media.DURATION));
                    // Set duration
                    String audioDuration = String.format ("%02d:%02d", 
                                                          TimeUnit.MILLISECONDS.toMinutes (duration), 
                                                          TimeUnit.MILLISECONDS.toSeconds (duration) - 
                                                          TimeUnit.MINUTES.toSeconds (TimeUnit.MILLISECONDS.toMinutes (duration)));
                    // Get size
                    int size = cursor.getInt (cursor.getColumnIndexOrThrow (MediaStore.Audio.Media.SIZE));
            		Long album_id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                    Log.e("","Audio File Size"+size );
                    // Rows with a size of zero or less are skipped and do not advance i.
                    if (size > 0)
                    {
                        // Add audio item to list
                            audioItems.add (new AudioItem (audioName, 
                                                                 audioPath,
                                                                 audioDuration,
                                                                 formatFileSize(size, true),
                                                                 0, false,album_id,false));
                            // Add the extra flagged entry at the marked positions
                            if(GalleryHelper.shouldShowAds(SelectAudio.this) && GalleryHelper.adPositions.contains(i)){
                            	
                            	// The flagged copy repeats the same file data with true as the
                            	// final argument, right after the real entry. It is added only
                            	// when GalleryHelper.shouldShowAds allows it and the kept-row
                            	// index is a marked position.
                            	audioItems.add (new AudioItem (audioName, 
                                        audioPath,
                                        audioDuration,
                                        formatFileSize(size, true),
                                        0, false,album_id,true));
                            }
            			i++;
                    }
                }
                while (cursor.moveToNext ());
            }
           
            return true;
        }
        
        protected void populateList (Boolean bool)
        {
            // Checks isShowing so a dialog that was never shown, or is already closed, is not
            // dismissed again.
            if (progressDialog != null && progressDialog.isShowing ())
                progressDialog.dismiss ();
            
            // A new adapter is set with the full list, which now includes the flagged entries.
            audioList.setAdapter (new AudioListAdapter (SelectAudio.this, audioItems));
        }
    }
    
    /**
     * pos is a position in audioItems, flagged entries included; the chosen item's song string is
     * passed to the cutter under the key song.
     */
    public void openCutter(int pos)
    {    	
    	Intent i=new Intent(SelectAudio.this,Ring_CutAudio.class);
    	Bundle bundle = new Bundle();
        bundle.putString("song", audioItems.get(pos).getSong());
        i.putExtras(bundle);
        startActivity(i);
    }

    class BackClickListener implements View.OnClickListener{
    	
    	@Override
    	public void onClick(View v){
    		SelectAudio.this.finish();
    		
    	}

    }

    class FinishClickListener implements View.OnClickListener{
    	@Override
    	public void onClick(View v){
    		SelectAudio.this.finish();
    		} 

    }
}
