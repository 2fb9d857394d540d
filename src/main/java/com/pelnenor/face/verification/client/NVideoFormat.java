/*
 * Mutable holder for one camera format, compared field by field. Two instances with the same size,
 * subtype, numerator and denominator are equal even when they are separate objects, while
 * 30000/1000 and 30/1 differ although both mean 30 fps.
 */
package com.pelnenor.face.verification.client;

/**
 * A camera's video format: frame size, media subtype and frame rate as numerator and denominator.
 */
public class NVideoFormat implements Cloneable {

	private int width;
	private int height;
	private int mediaSubType;
	private int frameRateNumerator;
	private int frameRateDenominator;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getMediaSubType() {
		return mediaSubType;
	}

	public void setMediaSubType(int mediaSubType) {
		this.mediaSubType = mediaSubType;
	}

	/**
	 * Returns {numerator, denominator}; 30000 over 1000 is 30 frames per second.
	 */
	public int[] getFrameRate() {
		return new int[] { frameRateNumerator, frameRateDenominator };
	}

	public void setFrameRate(int numerator, int denominator) {
		this.frameRateNumerator = numerator;
		this.frameRateDenominator = denominator;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NVideoFormat)) {
			return false;
		}
		NVideoFormat other = (NVideoFormat) obj;
		return width == other.width && height == other.height && mediaSubType == other.mediaSubType
				&& frameRateNumerator == other.frameRateNumerator && frameRateDenominator == other.frameRateDenominator;
	}

	@Override
	public int hashCode() {
		// Folds the five fields with multiplier 31, in the order equals compares them, so equal
		// formats hash equally; overflow simply wraps.
		return ((((width * 31) + height) * 31 + mediaSubType) * 31 + frameRateNumerator) * 31 + frameRateDenominator;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// A shallow field copy is a complete copy here, because every field is a primitive int.
		return super.clone();
	}

}
