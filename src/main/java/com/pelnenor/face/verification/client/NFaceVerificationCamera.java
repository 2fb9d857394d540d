package com.pelnenor.face.verification.client;

/**
 * This is an internal class.
 */
abstract class NFaceVerificationCamera {

	/**
	 * The id is fixed at construction, and getId only reads it.
	 */
	protected NFaceVerificationCamera(String id) {
		this.mId = id;
	}

	protected String getId() {
		return mId;
	}

	// Format of returned frames.
	abstract NVideoFormat getCurrentVideoFormat();

	// Used as camera id
	abstract String getDisplayName();

	// Returns the latest captured frame.
	abstract NFaceVerificationImageData getFrame();

	// Formats that camera can provide
	abstract NVideoFormat[] getVideoFormats();

	abstract void setCurrentVideoFormat(NVideoFormat value);

	// Starts capturing frames.
	abstract void startCapturing();

	abstract void stopCapturing();

	private String mId = null;

	/**
	 * Changed only through setCapturing.
	 */
	private boolean isCapturing = false;

	protected boolean isCapturing() {
		return isCapturing;
	}

	protected void setCapturing(boolean capturing) {
		this.isCapturing = capturing;
	}

}
