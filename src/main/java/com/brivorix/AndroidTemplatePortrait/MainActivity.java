/*
 * Hosts the game in a portrait-locked activity and waits to build it until a first draw has
 * reported the available size. onCreate shows only a full-screen ViewMeasurer, and the measurer's
 * draw callback runs init once. init replaces the content with a FrameLayout that holds the
 * GameView and a banner AdView, all sized from the measured width and height. The lifecycle
 * callbacks then pause, resume or destroy those views, and skip them if init has not run yet.
 */
package com.brivorix.AndroidTemplatePortrait;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MainActivity extends Activity implements ViewMeasurerDelegate {

	ViewMeasurer measurer;
	private AdView adView;
	FrameLayout newContainer;
	ScrollView scrollView;
	GameView gameView;
	
	
	int outsidePadding;
	int containerWidth;
	int containerHeight;


	
	
	RelativeLayout bottomView;
	RelativeLayout topView;
	
	
	int countMainContainerResized = 0;
	
	
	RelativeLayout mainContainer;
	
	
	boolean isViewLoaded=false;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// Sensor portrait allows both upright and upside-down portrait but needs API level 9, so
		// older devices get fixed portrait.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}else{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		
        mainContainer = new RelativeLayout(this);
        // A ViewGroup skips its own onDraw by default; this flag turns that drawing back on.
        mainContainer.setWillNotDraw(false);
        
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		mainContainer.setLayoutParams(lp);
        
		setContentView(mainContainer);
		
		// measures the available size before the game view is built
		measurer = new ViewMeasurer(this);
		
		measurer.delegate=this;
		measurer.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT));
		mainContainer.addView(measurer);
		
		
		
    	
    }
    
    
    @Override
    protected void onPause() {
    	super.onPause();
    	// gameView is null until the first draw has triggered init, so a pause that comes earlier
    	// does nothing here.
    	if(gameView!=null) gameView.pause();
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	if(gameView!=null) gameView.resume();
    }
    @Override
    protected void onDestroy() {
    	// adView, like gameView, exists only once init() has run.
    	if(adView!=null) adView.destroy();
    	super.onDestroy();
    }
    
	private void unbindDrawables(View view) {
	    if (view != null) {
	        if (view.getBackground() != null) {
	        	view.getBackground().setCallback(null);
	        }
	        // AdapterView does not support removeAllViews and throws
	        // UnsupportedOperationException, so adapter views are neither entered nor emptied.
	        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
	            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	                // Children are unbound depth-first before their parent is emptied, because
	                // once removed they can no longer be reached from this view.
	                unbindDrawables(((ViewGroup) view).getChildAt(i));
	            }
	            ((ViewGroup) view).removeAllViews();
	        }
	    }
	}

	public void viewMeasurerSizeChangeHandler() {
		countMainContainerResized++;
	}
	
	public void viewMeasurerOnDrawHandler() {
		// Drawing can happen many times, so the flag lets init run on the first call only.
		if(!isViewLoaded)
		{
		isViewLoaded=true;
		Log.i("Debug","viewMeasurerOnDrawHandler called");
		init();
		}
		
	}

	 public void init()
	 {
		 
		 Log.i("Debug","View Loaded");
		 // Width and height are the measurer's values at its first draw, and every size below is
		 // derived from them.
		 containerWidth = measurer.viewWidth;
		 containerHeight = measurer.viewHeight;
		 
		 String msg = "width: " + containerWidth + "\nheight: " + containerHeight;
		 Log.i("Debug",msg);
		 outsidePadding=100;
		 
		 


		 newContainer = new FrameLayout(this);
		 newContainer.setWillNotDraw(false);
		 
		 
		 // Container and game view both get twice the measured size in each dimension; for
		 // example, 480 x 800 measured becomes 960 x 1600.
		 RelativeLayout.LayoutParams newContainerParams = new RelativeLayout.LayoutParams(containerWidth*2, containerHeight*2);
		 newContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		 newContainer.setLayoutParams(newContainerParams);
		 
		 // Replacing the content view takes mainContainer and the measurer off the screen.
		 setContentView(newContainer);
		 
		 gameView = new GameView(this, containerWidth, containerHeight);
		 
		 RelativeLayout.LayoutParams gameViewParams = new RelativeLayout.LayoutParams(containerWidth*2, containerHeight*2);
		 gameViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		 gameView.setLayoutParams(gameViewParams);
		 
		 newContainer.addView(gameView);
		 
		 adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		 
		 
		 RelativeLayout.LayoutParams lpAdView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		 lpAdView.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE); 
		 adView.setLayoutParams(lpAdView);
		 

		 // Because it is added after the game view, the banner draws on top of it in the
		 // FrameLayout.
		 newContainer.addView(adView);
		 
		 AdRequest request = new AdRequest();
		 	request.addTestDevice(AdRequest.TEST_EMULATOR);
		 	request.addTestDevice("YOUR_TEST_DEVICE_ID");
		 	
		 	adView.loadAd(request);
		 
		 
	 }
    
}
