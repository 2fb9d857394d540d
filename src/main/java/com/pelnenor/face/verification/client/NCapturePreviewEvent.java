/*
 * Immutable wrapper that hands one NCapturePreview to listeners; the constructor stores whatever
 * it is given, null included, without a check.
 */
package com.pelnenor.face.verification.client;

/**
 * Carries the preview of a captured frame to a NCapturePreviewListener.
 */
public class NCapturePreviewEvent {

	private final NCapturePreview capturePreview;

	public NCapturePreviewEvent(NCapturePreview capturePreview) {
		this.capturePreview = capturePreview;
	}

	public NCapturePreview getCapturePreview() {
		return capturePreview;
	}

}
