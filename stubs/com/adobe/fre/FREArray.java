// Stand-in for Adobe AIR's FREArray: an ActionScript Array.
package com.adobe.fre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FREArray extends FREObject {
	private final List<FREObject> items;

	private FREArray(List<FREObject> items) {
		super(items);
		this.items = items;
	}

	public static FREArray newArray(int length) throws FREASErrorException, FREWrongThreadException {
		return new FREArray(new ArrayList<FREObject>(Collections.nCopies(length, (FREObject) null)));
	}

	public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
		return items.size();
	}

	public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREWrongThreadException {
		return items.get((int) index);
	}

	public void setObjectAt(long index, FREObject value)
			throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException {
		items.set((int) index, value);
	}
}
