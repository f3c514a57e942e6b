/*
 * Reads a text asset line by line into a public vector and splits one chosen line on colons for
 * callers to read. levelFetching must run before setSplitArray. Each fetch appends to the same
 * vector without clearing it, so a second file's lines follow the first's.
 */
package com.calronex.gamehandler;

import android.app.Activity;

import com.calronex.refferanceWapper.RefferanceWapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class Gamehandler {

	private BufferedReader input;
	private InputStreamReader inputStreamReader;
	public Vector<String> fectingVector = new Vector<String>();
	public String spiltArray[];
	RefferanceWapper referanceWapper;

	public Gamehandler(RefferanceWapper referanceWapper) {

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

		// An empty vector, from no fetch or an empty asset, finishes the activity instead of
		// indexing; spiltArray then keeps its previous value.
		if (fectingVector.size() == 0) {
			activity.finish();
		} else {
			// val must be a valid index. A line "a:b:c" yields {"a","b","c"}, and String.split
			// drops trailing empty strings.
			spiltArray = fectingVector.elementAt(val).split(":");
		}
	}

	public String[] getSplitArray() {

		return spiltArray;
	}

}
