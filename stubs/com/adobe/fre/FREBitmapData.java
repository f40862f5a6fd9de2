// Stand-in for Adobe AIR's FREBitmapData: an ActionScript BitmapData.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {
	private final int width;
	private final int height;
	private final ByteBuffer bits;
	private boolean acquired;

	private FREBitmapData(int width, int height, ByteBuffer bits) {
		super(bits);
		this.width = width;
		this.height = height;
		this.bits = bits;
	}

	/**
	 * transparent is ignored here; in AIR, a BitmapData made with false has no alpha channel.
	 */
	public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor)
			throws FREASErrorException, FREWrongThreadException {
		ByteBuffer bits = ByteBuffer.allocate(width * height * 4);
		while (bits.hasRemaining()) {
			bits.put(fillColor[bits.position() % 4]);
		}
		return new FREBitmapData(width, height, bits);
	}

	public void acquire() throws FREInvalidObjectException, FREWrongThreadException {
		acquired = true;
	}

	public void release() throws FREInvalidObjectException, FREWrongThreadException {
		acquired = false;
	}

	public int getWidth() throws FREInvalidObjectException, FREWrongThreadException {
		return width;
	}

	public int getHeight() throws FREInvalidObjectException, FREWrongThreadException {
		return height;
	}

	public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException {
		if (!acquired) {
			throw new IllegalStateException("BitmapData is not acquired");
		}
		bits.rewind();
		return bits;
	}
}
