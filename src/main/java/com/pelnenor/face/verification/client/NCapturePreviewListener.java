package com.pelnenor.face.verification.client;

import java.util.EventListener;

/**
 * Receives each frame that an operation captures.
 */
public interface NCapturePreviewListener extends EventListener {

	/**
	 * Called on the capturing thread, once per captured frame.
	 */
	void capturePreview(NCapturePreviewEvent e);

}
