/*
 * Walks through the client's use from end to end on Robolectric's shadow camera. It sets up the
 * shared cameras, grants permissions and starts a feeder thread with a face frame. It then calls
 * setContext before building the client, lists the cameras and formats, sets a threshold and reads
 * it back, creates a template from a request that the server role echoes, and verifies against
 * that template.
 */
package com.pelnenor.face.verification.client;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The README's example of the library. Run: mvn -B -q test -Dtest=FaceClientExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedingCamera.class)
public class FaceClientExample {
	@Test
	public void run() throws Exception {
		// The device: two cameras, the permissions granted, and a face before the camera.
		NFaceVerificationClientTest.addCameras();
		Application context = RuntimeEnvironment.getApplication();
		shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
		// The square sits at 220,140 with side 200 in a 640x480 frame; the thread runs until it is
		// interrupted in finally.
		Thread device = FeedingCamera.feed(FeedingCamera.frame(640, 480, 220, 140, 200));

		NFaceVerificationClient.setContext(context);
		try (NFaceVerificationClient client = new NFaceVerificationClient(1)) {
			System.out.println("cameras: " + Arrays.toString(client.getAvailableCameraNames()));
			for (NVideoFormat format : client.getAvailableVideoFormats())
				System.out.println("format: " + format.getWidth() + "x" + format.getHeight() + " at " + format.getFrameRate()[0] / format.getFrameRate()[1] + " fps");
			client.setMatchingThreshold(95);
			System.out.println("matching threshold: " + client.getMatchingThreshold());

			byte[] request = client.startCreateTemplate();
			byte[] response = request; // the server's part: it echoes the request
			NOperationResult created = client.finishOperation(response);
			System.out.println("created: " + created.getStatus() + ", template of " + created.getTemplate().length + " bytes");
			System.out.println("verified: " + client.verify(created.getTemplate()).getStatus());
		} finally {
			device.interrupt();
		}
	}
}
