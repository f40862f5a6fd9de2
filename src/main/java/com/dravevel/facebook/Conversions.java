/*
 * Converts values between the AIR runtime's FREObject types and Java strings, numbers, booleans,
 * string and integer lists, and Android Bitmaps, for the command dispatcher. Every method is
 * static and keeps no state, so calls can come in any order; the FRE calls they wrap raise
 * FREWrongThreadException when made off the runtime's thread.
 */
package com.dravevel.facebook;

import android.graphics.Bitmap;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Static helpers that convert between AIR FREObjects and Java values. The FRE exceptions are
 * caught, and the method then returns null, false, 0 or a partly filled result.
 */
public class Conversions 
{
	/**
	 * The only checked failure is a wrong-thread call, which leaves the result null.
	 */
	static public FREObject JavatoAS3String (String value) {
		
		FREObject object = null;
		
		try {
			object = FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			
		}
		
		return object;
	}
	
	static public FREObject JavatoAS3Boolean (Boolean value) {
		
		FREObject object = null;
		
		try {
			object = FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			
		}
		
		return object;
	}
	
	static public FREObject JavatoAS3Integer (int value) {
		
		FREObject object = null;
		
		try {
			object = FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			
		}
		
		return object;
	}
	
	static public FREObject JavatoAS3Double (double value) {
		
		FREObject object = null;
		
		try {
			object = FREObject.newObject(value);
		} catch (FREWrongThreadException e) {
			
		}
		
		return object;
	}
	
	/**
	 * The array's length is fixed first, so an element that cannot be set leaves a gap at its
	 * index, while a failure creating an element ends the loop and returns the array filled so
	 * far.
	 */
	static public FREArray JavatoAS3Array_type_String (ArrayList<String> value) {
		
		FREObject currStr;
		FREArray arr = null;
		// value must not be null, since size() is called before the try.
		int lng = value.size();
		
		try {
			arr = FREArray.newArray(lng);
			
			for (int i=0; i<lng; i++) {
				currStr = FREObject.newObject(value.get(i));
				try {
					arr.setObjectAt(i, currStr);
				} catch (FREInvalidObjectException | FRETypeMismatchException e) {
					
				}
			}
		} catch (IllegalStateException | FREASErrorException | FREWrongThreadException e1) {
			
		}
		
		return arr;
	}
	
	/**
	 * A value that is not an AS3 String, such as a Number, gives null because the type mismatch is
	 * caught.
	 */
	static public String AS3toJavaString (FREObject input) {
		
		String msg = null;
		
		try {
			msg = input.getAsString();
		} catch (IllegalStateException | FRETypeMismatchException
				| FREInvalidObjectException | FREWrongThreadException e1) {
			
		}
		
		return msg;
	}
	
	/**
	 * Returns a boxed Integer so that a failed read can come back as null.
	 */
	static public Integer AS3toJavaInteger (FREObject input) {
		
		Integer value = null;
		
		try {
			value = input.getAsInt();
		} catch (IllegalStateException | FRETypeMismatchException
				| FREInvalidObjectException | FREWrongThreadException e) {
			
		}
		
		return value;
	}
	
	/**
	 * A failed read gives 0, which callers cannot tell apart from a real zero.
	 */
	static public double AS3toJavaDouble (FREObject input) {
		
		double value = 0;
		
		try {
			value = input.getAsDouble();
		} catch (IllegalStateException | FRETypeMismatchException
				| FREInvalidObjectException | FREWrongThreadException e) {
			
		}
		
		return value;
	}
	
	static public Boolean AS3toJavaBoolean (FREObject input) {
		
		// Starts as false, so a missing or non-Boolean argument reads as false.
		Boolean result = false;
		
		try {
			result = input.getAsBool();
		} catch (IllegalStateException | FRETypeMismatchException
				| FREInvalidObjectException | FREWrongThreadException e) {
			
		}
		
		return result;
	}
	
	static public ArrayList<String> AS3toJavaArray_type_String (FREObject input) {
		
		// The cast sits outside the try, so an input that is not an array throws
		// ClassCastException to the caller.
		FREArray array = (FREArray)input;
		ArrayList<String> arr = new ArrayList<String>();
		
		try {
			for (int i=0; i<array.getLength(); i++) {
				// Elements that are not strings become null entries, since AS3toJavaString
				// swallows their errors.
				arr.add(AS3toJavaString(array.getObjectAt(i)));
			}
		} catch (FREInvalidObjectException | FREWrongThreadException e) {
			
		}
		
		return arr;
	}
	
	static public ArrayList<Integer> AS3toJavaArray_type_Integer (FREObject input) {
		
		FREArray array = (FREArray)input;
		ArrayList<Integer> arr = new ArrayList<Integer>();
		
		try {
			for (int i=0; i<array.getLength(); i++) {
				// Elements that are not ints become null entries, since AS3toJavaInteger swallows
				// their errors.
				arr.add(AS3toJavaInteger(array.getObjectAt(i)));
			}
		} catch (FREInvalidObjectException | FREWrongThreadException e) {
			
		}
		
		return arr;
	}
	
	static public FREBitmapData javaToAs3Bitmap (Bitmap bitmap) {
		
		FREBitmapData freBitmapData = null;
		
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

			Byte[] fillColor = {(byte)0x0F,(byte)0x0F,(byte)0x0F,(byte)0x0F};
	
			// The new bitmap data has the source's width and height, with a fill that the pixel
			// copy below overwrites.
			freBitmapData = FREBitmapData.newBitmapData(bitmap.getWidth(), bitmap.getHeight(), true, fillColor);
	
			// The bits buffer is only valid between acquire and release, so the copy happens
			// inside that window.
			freBitmapData.acquire();
			bitmap.copyPixelsToBuffer(freBitmapData.getBits());
			freBitmapData.release();
		} catch (Exception e) {
			
		}
		
		return freBitmapData;
	}
	
	static public Bitmap AS3toJavaBitmap (FREObject input) {
		
		Bitmap result = null;
		
		try {
			
			FREBitmapData inputValue = (FREBitmapData)input;
			
			// Width, height and bits are each read only while the data is acquired.
			inputValue.acquire();
		    int srcWidth = inputValue.getWidth();
		    int srcHeight = inputValue.getHeight();
		    inputValue.release();
		    
		    inputValue.acquire();
		    ByteBuffer inPixels = inputValue.getBits();
		    
		    // ARGB_8888 uses 4 bytes per pixel, so a 10x10 source must supply at least 400 bytes
		    // for copyPixelsFromBuffer.
		    result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
		    result.copyPixelsFromBuffer(inPixels);
		    
		    inputValue.release();
		} 
		catch (IllegalStateException e){
		    e.printStackTrace();
		}
		catch (FREInvalidObjectException e){
		    e.printStackTrace();
		} 
		catch (FREWrongThreadException e){
		    e.printStackTrace();
		} catch (Exception e) {
			
		}
		
		return result;
	}
	
	

}
