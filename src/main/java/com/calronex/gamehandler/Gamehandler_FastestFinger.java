/*
 * Keeps its own vector of asset lines, apart from Gamehandler's, and splits one chosen line on
 * colons for callers. levelFetching fills the vector and must come before setSplitArray. Lines
 * accumulate across fetches because the vector is never cleared, and RefferanceWapper hands out a
 * single shared instance.
 */
package com.calronex.gamehandler;

import android.app.Activity;

import com.calronex.refferanceWapper.RefferanceWapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class Gamehandler_FastestFinger {

	private BufferedReader			input;
	private InputStreamReader		inputStreamReader;
	public Vector<String>			fectingVector	= new Vector<String>();
	public String					spiltArray[];
	RefferanceWapper				referanceWapper;
	
	public Gamehandler_FastestFinger(RefferanceWapper referanceWapper) {

		this.referanceWapper = referanceWapper;

	}

	public void levelFetching(String fileName, Activity activity) {
		
		try {
			InputStream iStream = activity.getAssets().open(fileName);
			if (iStream != null) {
				
				inputStreamReader = new InputStreamReader(iStream);
				input = new BufferedReader(inputStreamReader);
				String receiveString = "";
				while ((receiveString = input.readLine()) != null) {
					fectingVector.add(receiveString);
				}
				input.close();
				iStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setSplitArray(int val, Activity activity) {
		
		// With no lines loaded the activity is finished rather than indexed; getSplitArray then
		// still returns whatever was split before, possibly null.
		if(fectingVector.size() == 0){
			activity.finish();
			
		}else{
			// An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException. "Q:A:B" becomes
			// a three-element array.
			spiltArray = fectingVector.elementAt(val).split(":");
		}
	}

	public String[] getSplitArray() {
		return spiltArray;
	}

}
