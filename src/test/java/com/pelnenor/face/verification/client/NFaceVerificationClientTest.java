/*
 * Tests the client outside any operation, on the two cameras that addCameras registers: the rear
 * as id 0 at orientation 90 and the front as id 1 at 270, which the client lists as Camera (Rear)
 * then Camera (Front). setUp grants camera and internet permissions and sets the context before
 * each test, because the constructor fails without them; tests that need a missing context or
 * permission take them away themselves. Each test closes the clients it starts, so the engine's
 * starts and closes stay paired.
 */
package com.pelnenor.face.verification.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/** The client's setup: context, start and close, cameras, video formats, settings, and flag decoding. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedingCamera.class)
public class NFaceVerificationClientTest {
	private Application application;

	static void addCameras() {
		// Clears first, so the calls made once per test do not pile up camera entries.
		ShadowCamera.clearCameraInfo();
		Camera.CameraInfo rear = new Camera.CameraInfo();
		rear.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		rear.orientation = 90;
		ShadowCamera.addCameraInfo(0, rear);
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		front.orientation = 270;
		ShadowCamera.addCameraInfo(1, front);
	}

	@Before
	public void setUp() {
		addCameras();
		application = RuntimeEnvironment.getApplication();
		shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
		NFaceVerificationClient.setContext(application);
	}

	@Test
	public void setContextStoresItAndLogsEachMissingPermission() {
		// Denies both permissions, then sets the context again so its permission check sees the
		// denied state; clearing the log just before keeps only that call's messages.
		shadowOf(application).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
		ShadowLog.clear();
		NFaceVerificationClient.setContext(application);

		assertSame(application, NFaceVerificationClient.getContext());
		List<String> errors = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NFaceVerificationClient"))
			errors.add(item.msg);
		// One error per missing permission, camera first, then internet.
		assertEquals(2, errors.size());
		assertTrue(errors.get(0).contains("\"android.permission.CAMERA\" was not granted"));
		assertTrue(errors.get(1).contains("\"android.permission.INTERNET\" was not granted"));

		shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
		ShadowLog.clear();
		NFaceVerificationClient.setContext(application);
		assertTrue(ShadowLog.getLogsForTag("NFaceVerificationClient").isEmpty());
	}

	@Test
	public void clientStartsListsCamerasAndCloseUninitializes() throws Exception {
		NFaceVerificationClient client = new NFaceVerificationClient(7);
		assertArrayEquals(new String[] { "Camera (Rear)", "Camera (Front)" }, client.getAvailableCameraNames());
		client.close();

		// After close, both a setting read and a second close report IllegalStateException.
		assertThrows(IllegalStateException.class, client::getQualityThreshold);
		assertThrows(IllegalStateException.class, client::close);
	}

	@Test
	public void failedStartUninitializes() throws Exception {
		// Stores null through NFaceVerificationClientJNI so the constructor finds no context.
		NFaceVerificationClientJNI.setContext(null, null);
		NullPointerException noContext = assertThrows(NullPointerException.class, () -> new NFaceVerificationClient(7));
		assertEquals("Android context is not set. Use NCore.setContext()", noContext.getMessage());

		NFaceVerificationClient.setContext(application);
		shadowOf(application).denyPermissions(Manifest.permission.CAMERA);
		// With only the camera permission denied, the constructor refuses with SecurityException.
		assertThrows(SecurityException.class, () -> new NFaceVerificationClient(7));

		// Neither failed start is left initialized: one close ends the engine.
		shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
		NFaceVerificationClient client = new NFaceVerificationClient(7);
		client.close();
		assertThrows(IllegalStateException.class, client::close);
	}

	@Test
	public void currentCamera() throws Exception {
		try (NFaceVerificationClient client = new NFaceVerificationClient(7)) {
			// The first camera listed is current by default.
			assertEquals("Camera (Rear)", client.getCurrentCamera());
			client.setCurrentCamera("Camera (Front)");
			assertEquals("Camera (Front)", client.getCurrentCamera());
			// An unknown name throws and leaves the current camera as it was.
			assertThrows(IllegalArgumentException.class, () -> client.setCurrentCamera("Camera (Side)"));
			assertEquals("Camera (Front)", client.getCurrentCamera());
		}
	}

	@Test
	public void videoFormats() throws Exception {
		try (NFaceVerificationClient client = new NFaceVerificationClient(7)) {
			NVideoFormat[] formats = client.getAvailableVideoFormats();
			// The camera's preview sizes, each at the maximum of each fps range.
			assertEquals(4, formats.length);
			// Index 1 is 320 wide, and its rate of 30000 over 1000 is 30 fps.
			assertEquals(320, formats[1].getWidth());
			assertArrayEquals(new int[] { 30000, 1000 }, formats[1].getFrameRate());

			// Before any choice, the current format is 640x480 at 15000/1000, that is 15 fps.
			NVideoFormat current = client.getCurrentVideoFormat();
			assertEquals(640, current.getWidth());
			assertEquals(480, current.getHeight());
			assertArrayEquals(new int[] { 15000, 1000 }, current.getFrameRate());

			// A clone, so changing chosen later leaves the listed format untouched.
			NVideoFormat chosen = (NVideoFormat) formats[1].clone();
			client.setCurrentVideoFormat(chosen);
			// equals compares fields, so this holds whether or not the client returns the same
			// object.
			assertEquals(chosen, client.getCurrentVideoFormat());

			// No listed format runs at 60000/1000, so the altered format is rejected.
			chosen.setFrameRate(60000, 1000);
			assertThrows(IllegalArgumentException.class, () -> client.setCurrentVideoFormat(chosen));
		}
	}

	@Test
	public void settingsReadBack() throws Exception {
		try (NFaceVerificationClient client = new NFaceVerificationClient(7)) {
			// 200 does not fit a signed byte and becomes -56; the expected value is cast the same
			// way, so the value round-trips unchanged.
			client.setQualityThreshold((byte) 200);
			assertEquals((byte) 200, client.getQualityThreshold());
			client.setMatchingThreshold(72);
			assertEquals(72, client.getMatchingThreshold());
			client.setLivenessThreshold((byte) 33);
			assertEquals(33, client.getLivenessThreshold());
			client.setTimeout(1500);
			assertEquals(1500, client.getTimeout());
			client.setLivenessMode(NLivenessMode.PASSIVE_AND_ACTIVE);
			assertEquals(NLivenessMode.PASSIVE_AND_ACTIVE, client.getLivenessMode());
			client.setUseManualExtraction(true);
			assertTrue(client.getUseManualExtraction());
			client.setCheckIcaoCompliance(true);
			assertTrue(client.getCheckIcaoCompliance());
			client.setLivenessBlinkTimeout(2500);
			assertEquals(2500, client.getLivenessBlinkTimeout());
			client.setIcaoWarningThreshold(NIcaoWarnings.SHARPNESS, (byte) 10);
			client.setIcaoWarningThreshold(NIcaoWarnings.GLASSES_REFLECTION, (byte) 20);
			assertEquals(10, client.getIcaoWarningThreshold(NIcaoWarnings.SHARPNESS));
			assertEquals(20, client.getIcaoWarningThreshold(NIcaoWarnings.GLASSES_REFLECTION));

			// Logging is a static setting shared across clients, so the test turns it back off.
			NFaceVerificationClient.setEnableLogging(true);
			assertTrue(NFaceVerificationClient.getEnableLogging());
			NFaceVerificationClient.setEnableLogging(false);
			assertFalse(NFaceVerificationClient.getEnableLogging());
			assertTrue(NFaceVerificationClient.getNativeRevision() > 0);
		}
	}

	@Test
	public void flagsAndCodesDecode() {
		// 10 is the mask 2 | 8; get(8) below is YAW_LEFT, so the other bit is ROLL_LEFT.
		assertEquals(EnumSet.of(NIcaoWarnings.ROLL_LEFT, NIcaoWarnings.YAW_LEFT), NIcaoWarnings.getSet(10));
		// 268435456 is 1 << 28; together with bit 1 it yields two warnings.
		assertEquals(EnumSet.of(NIcaoWarnings.FACE_NOT_DETECTED, NIcaoWarnings.GLASSES_REFLECTION), NIcaoWarnings.getSet(1 | 268435456));
		assertTrue(NIcaoWarnings.getSet(0).isEmpty());
		assertEquals(NIcaoWarnings.YAW_LEFT, NIcaoWarnings.get(8));
		// get takes one exact value, so the combined mask 10 is rejected.
		assertThrows(IllegalArgumentException.class, () -> NIcaoWarnings.get(10));

		// 0x22 is 0x20 | 0x02, one action per bit.
		assertEquals(EnumSet.of(NLivenessAction.BLINK, NLivenessAction.TURN_LEFT), NLivenessAction.getSet(0x22));
		assertEquals(NLivenessAction.TURN_DOWN, NLivenessAction.get(0x100));
		assertEquals(NLivenessMode.PASSIVE_AND_ACTIVE, NLivenessMode.get(3));
		// 6 matches no mode, so get throws.
		assertThrows(IllegalArgumentException.class, () -> NLivenessMode.get(6));
	}
}
