package com.pelnenor.face.verification.client;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, which remembers the camera last opened so that a test thread can feed it
 * frames as the device would.
 */
@Implements(Camera.class)
public class FeedingCamera extends ShadowCamera {
	static volatile Camera opened;

	@Implementation
	protected static Camera open(int cameraId) {
		return opened = ShadowCamera.open(cameraId);
	}

	/**
	 * Feeds the frames in turn to the camera while it previews, until interrupted.
	 */
	static Thread feed(byte[]... frames) {
		Thread feeder = new Thread(() -> {
			for (int i = 0; !Thread.currentThread().isInterrupted();) {
				Camera camera = opened;
				if (camera != null) {
					ShadowCamera shadow = Shadow.extract(camera);
					if (shadow.isPreviewing())
						shadow.invokePreviewCallback(frames[i++ % frames.length]);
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
