/*
 * Picks two text sizes, one for the timer and one for general text, from the device's screen size
 * bucket and its density, and exposes them as public fields. The constructor stores the activity
 * and calls getScreenSize. That method masks the configuration's screenLayout down to its size
 * bits. For a small, normal, large or xlarge screen it then asks getScreenRes for a density code
 * from 1 to 6 and stores the matching pair through setValues. Callers read textsize and
 * timerTextSize once construction returns.
 */
package com.calronex.screenlayout;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

import com.calronex.refferanceWapper.RefferanceWapper;

public class ScreenSizeClass {
	
	private Activity activity;
	/**
	 * Both sizes stay 0 when no case matches, for example an undefined size bucket.
	 */
	public int textsize;
	public int timerTextSize;
	/**
	 * The density code used for the last matched size bucket; it stays 0 when the size bucket
	 * matches no case, because getScreenRes is then never called.
	 */
	public int val;
	
	/**
	 * The arguments come timer size first, then general text size, which is the reverse of the
	 * order the fields are declared in.
	 */
	private void setValues(int timerTextSize,int textsize)
	{
		this.timerTextSize=timerTextSize;
		this.textsize=textsize;
	}
	
	public ScreenSizeClass(RefferanceWapper ref, Activity _activity)
	{
		activity=_activity;
		getScreenSize(activity);
	}
	
	/**
	 * The size bucket is read from the activity passed in, while getScreenRes takes the density
	 * from the activity stored at construction; in the constructor these are the same object.
	 */
	public void getScreenSize(Activity activity)
	{
		
		 // The mask keeps only the size bits of screenLayout and drops the other flags packed into
		 // the same int, so the result compares directly with the SCREENLAYOUT_SIZE_* constants.
		 int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		 Log.e("....", "screensize= "+screenSize);
		 
		 
		   switch(screenSize) {
		      case Configuration.SCREENLAYOUT_SIZE_SMALL:
		         val= getScreenRes();
		         Log.e("...", "val= "+val);
		         
		         // Codes come from getScreenRes: 1 ldpi through 6 xxxhdpi; buckets without their own
		         // xxxhdpi sizes use the xxhdpi ones.
		         switch(val)
		         {
		             // Small screens use a general size of 8 at every density; only ldpi gets a
		             // smaller timer size, 18 against 20.
		             case 1:
		            	setValues(18, 8);
		            	Log.e("Small ldpi", "1");
		            	 break;
		             case 2:
		            	setValues(20, 8);
		            	Log.e("small mdpi", "2");
		            	 break;
		             case 3:
		            	setValues(20, 8);
		            	Log.e("small hdpi", "3");
		            	 break;
		             case 4:
			              setValues(20, 8);
				          Log.e("small xHdpi", "4");
		            	 break;
		             case 6:
		             case 5:
		            	 setValues(20, 8);
			              Log.e("small xxHdpi", "5");
		            	 break;
		         }
		         break;
		      case Configuration.SCREENLAYOUT_SIZE_NORMAL:
		    	  val=getScreenRes();
		    	  Log.e("...", "val= "+val);
				     
				     switch(val)
				     {
				         // Normal screens are the only bucket where the general size grows with
				         // density and neither size ever drops, from 25/9 at ldpi up to 36/12 at
				         // xxxhdpi.
				         case 1:
				        	setValues(25, 9);
				        	Log.e("normal ldpi", "1");
				        	 break;
				         case 2:
				           	setValues(28, 9);
				            Log.e("normal mdpi", "2");
				        	 break;
				         case 3:
				        	setValues(30, 9);
				            Log.e("normal hdpi", "3");
				        	 break;
				         case 4:
				        	setValues(35, 10);
				            Log.e("normal xHdpi", "4");
				        	 break;
				         case 5:
				        	 setValues(35, 11);
				        	 Log.e("normal xxHdpi", "5");
				        	 break;
				         case 6:
				        	 setValues(36, 12);
				        	 Log.e("Normal xxxHdpi", "6");
				        	 break;
				     }
				     break;
		      
		      case Configuration.SCREENLAYOUT_SIZE_LARGE:
		    	  val=getScreenRes();
			      Log.e("...", "val= "+val);

			   switch(val)
			   {   case 1:
        			setValues(35, 15);
		     		Log.e("Large ldpi", "1");
		     		break;
				   // Large screens keep a general size of 15 at every density, while the timer
				   // size peaks at mdpi with 47.
				   case 2:
	       			setValues(47, 15);
			     	Log.e("Large mdpi", "2");
			     	break;
		           case 3:
         		    setValues(35, 15);
		     	   Log.e("Large hdpi", "3");
		     	   break;
			      case 4:
	        			setValues(40, 15);
			     		Log.e("Large xhdpi", "4");
			     		break;
			      case 6:
			      case 5:
             			setValues(45, 15);
		     			Log.e("Large xxHdpi", "5");
			   }
		    	  break;
		      
		      case Configuration.SCREENLAYOUT_SIZE_XLARGE:
		    	  val= getScreenRes();
			      Log.e("...", "val= "+val);
		    	  
			      switch(val)
				  {
			          case 1:
        			     setValues(35, 17);
        			     Log.e("X Large ldpi", "1");
        			     break;
                      // Xlarge screens keep a general size of 17; the timer size peaks at mdpi
                      // with 53 and drops to 40 from xhdpi upwards.
                      case 2: 
                    	 setValues(53, 17);
        				 Log.e("X Large mdpi", "2");
        				 break;
					  case 3: 
						 setValues(45, 17);
  				    	 Log.e("X Large hdpi", "3");
        				 break;
					  case 4: 	
						 setValues(40, 17);
        			     Log.e("X Large xhdpi", "4");
        				 break;
		              case 6:
		              case 5:
		            	 setValues(40, 17);
             			 Log.e("X Large xxhdpi", "5"); 
		            	
				 	  }
				  }
		   }
		
	
	 /**
	  * Rounds the density up to the next standard one (120, 160, 240, 320, 480, 640); a device
	  * reporting, say, 420 dpi gets 5, xxhdpi, and anything above 480 gets 6.
	  */
	 private int getScreenRes()
	 {
		 DisplayMetrics metrics = new DisplayMetrics();
		 activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 int density = metrics.densityDpi;

		 // Each test uses <=, so a density exactly on a standard value, e.g. 240, maps to that
		 // value's own code (3) and not the next one.
		 return density <= DisplayMetrics.DENSITY_LOW ? 1 :
		     density <= DisplayMetrics.DENSITY_MEDIUM ? 2 :
		       density <= DisplayMetrics.DENSITY_HIGH ? 3 :
		         density <= DisplayMetrics.DENSITY_XHIGH ? 4 :
		           density <= DisplayMetrics.DENSITY_XXHIGH ? 5 :
		             6;
		 }

}
