/*
 * Robolectric shadow of Camera used by the client tests. open records the camera in the static
 * opened field, or throws while busy is set, and addCallbackBuffer queues each buffer the camera
 * code hands over. feed starts a daemon thread that polls opened, fills the next queued buffer
 * with the next frame and invokes the preview callback on its own thread, so preview callbacks
 * arrive off the test thread.
 */
package com.pelnenor.face.verification.client;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Robolectric's camera, which remembers the camera last opened so that a test thread can feed it
 * frames as the device would: into the buffers queued to it, in turn. While busy, it is in use
 * elsewhere and fails to open.
 */
@Implements(Camera.class)
public class FeedingCamera extends ShadowCamera {
	static volatile Camera opened;
	static volatile boolean busy;
	/**
	 * Concurrent, because the camera code adds buffers on its thread while the feeder polls them
	 * on another.
	 */
	private final Queue<byte[]> buffers = new ConcurrentLinkedQueue<>();

	@Implementation
	protected static Camera open(int cameraId) {
		if (busy)
			throw new RuntimeException("Fail to connect to camera service");
		return opened = ShadowCamera.open(cameraId);
	}

	@Implementation
	protected void addCallbackBuffer(byte[] buffer) {
		buffers.add(buffer);
	}

	/**
	 * Feeds the frames in turn to the camera while it previews, until interrupted; a frame finding
	 * no buffer queued is dropped.
	 */
	static Thread feed(byte[]... frames) {
		Thread feeder = new Thread(() -> {
			// i advances only after a buffer was filled, so frames go out strictly in turn, for
			// feed(A, B) as A, B, A, and so on.
			for (int i = 0; !Thread.currentThread().isInterrupted();) {
				Camera camera = opened;
				if (camera != null) {
					FeedingCamera shadow = Shadow.extract(camera);
					byte[] buffer = shadow.isPreviewing() ? shadow.buffers.poll() : null;
					if (buffer != null) {
						byte[] frame = frames[i++ % frames.length];
						System.arraycopy(frame, 0, buffer, 0, frame.length);
						shadow.invokePreviewCallback(buffer);
					}
				}
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		feeder.setDaemon(true);
		feeder.start();
		return feeder;
	}

	/**
	 * An NV21 frame: a dark background with a bright square, the face, at x, y; size 0 gives a
	 * flat frame.
	 */
	static byte[] frame(int width, int height, int x, int y, int size) {
		// The Y plane takes width*height bytes and the chroma half as many again, so 640x480 gives
		// 460800 bytes. Chroma 128 is neutral, so the image is grey: luma 220 inside the square
		// and 30 outside it.
		byte[] nv21 = new byte[width * height * 3 / 2];
		java.util.Arrays.fill(nv21, (byte) 128);
		for (int row = 0; row < height; row++) {
			for (int column = 0; column < width; column++) {
				boolean face = column >= x && column < x + size && row >= y && row < y + size;
				nv21[row * width + column] = (byte) (face ? 220 : 30);
			}
		}
		return nv21;
	}
}
