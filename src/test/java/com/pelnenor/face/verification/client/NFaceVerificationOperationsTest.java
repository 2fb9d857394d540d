/*
 * Drives each operation through the public client on Robolectric's shadow camera. setUp builds a
 * fresh client with cameras, permissions and context. feed replaces the feeder thread with one
 * that cycles through the given frames. Listeners record what the capturing thread reports into
 * previews, which tests read only after the operation returns. The three frames differ only in the
 * bright square: FACE at 220,140 and OTHER_FACE at 20,20, each of side 200, and NO_FACE flat. The
 * last tests call the camera code and the controller's native-callable procedures directly.
 */
package com.pelnenor.face.verification.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Rect;
import android.hardware.Camera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.jna.Function;
import com.sun.jna.Memory;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The operations, from the client's public call through the camera code and the preview listener to their result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedingCamera.class)
public class NFaceVerificationOperationsTest {
	/**
	 * The square spans x 220 to 419 and y 140 to 339, hence Rect(220, 140, 420, 340) below, with
	 * right and bottom exclusive.
	 */
	private static final byte[] FACE = FeedingCamera.frame(640, 480, 220, 140, 200);
	private static final byte[] OTHER_FACE = FeedingCamera.frame(640, 480, 20, 20, 200);
	private static final byte[] NO_FACE = FeedingCamera.frame(640, 480, 0, 0, 0);

	private NFaceVerificationClient client;
	private Thread feeder;
	private final List<NCapturePreview> previews = new ArrayList<>();

	@Before
	public void setUp() {
		NFaceVerificationClientTest.addCameras();
		Application application = RuntimeEnvironment.getApplication();
		shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
		NFaceVerificationClient.setContext(application);
		client = new NFaceVerificationClient(7);
	}

	@After
	public void tearDown() throws Exception {
		// Stops the feeder first, so no frame reaches the camera while the client closes.
		feed();
		client.close();
	}

	/** Feeds these frames from now on, in turn; none stops feeding. */
	private void feed(byte[]... frames) throws InterruptedException {
		// Interrupts and joins, so two feeders never fill buffers at once.
		if (feeder != null) {
			feeder.interrupt();
			feeder.join();
		}
		feeder = frames.length == 0 ? null : FeedingCamera.feed(frames);
	}

	/** A create template operation whose server echoes the request. */
	private NOperationResult createTemplate() {
		return client.finishOperation(client.startCreateTemplate());
	}

	@Test
	public void createTemplate_givesServerTemplateTokenImageAndPreviewValues() throws Exception {
		feed(FACE);
		byte[] request = client.startCreateTemplate();
		NOperationResult result = client.finishOperation(request);

		assertEquals(NStatus.SUCCESS, result.getStatus());
		// The echoed response becomes the template, so it equals the request byte for byte.
		assertArrayEquals(request, result.getTemplate());
		assertEquals(640, result.getTokenImage().getWidth());
		assertEquals(480, result.getTokenImage().getHeight());
		// Pixel 300,200 lies inside the square; luma 220 (0xDC) with neutral chroma gives opaque
		// grey 0xFFDCDCDC.
		assertEquals(0xFFDCDCDC, result.getTokenImage().getPixel(300, 200));
		assertEquals(new Rect(220, 140, 420, 340), result.getBoundingRectangle());
		assertTrue(result.getQuality() >= 50);
		assertTrue(result.getIcaoWarnings().isEmpty());
	}

	@Test
	public void importNTemplate_sendsItWithTheCapture() throws Exception {
		feed(FACE);
		byte[] nTemplate = { 1, 2, 3, 4, 5 };
		byte[] request = client.startImportNTemplate(nTemplate);
		// The last five bytes of the request are the imported template.
		assertArrayEquals(nTemplate, Arrays.copyOfRange(request, request.length - nTemplate.length, request.length));

		NOperationResult result = client.finishOperation(request);
		assertEquals(NStatus.SUCCESS, result.getStatus());
		assertArrayEquals(request, result.getTemplate());
	}

	@Test
	public void checkLiveness_passesForAMovingFace() throws Exception {
		client.setLivenessMode(NLivenessMode.PASSIVE);
		// Alternating two faces gives the movement that the passive check accepts.
		feed(FACE, OTHER_FACE);
		NOperationResult result = client.finishOperation(client.startCheckLiveness());

		assertEquals(NStatus.SUCCESS, result.getStatus());
		assertTrue(result.getLivenessScore() >= 50);
		assertEquals(EnumSet.of(NLivenessAction.KEEP_STILL), result.getLivenessAction());
	}

	@Test
	public void verify_matchesTheSameFaceOnly() throws Exception {
		feed(FACE);
		byte[] template = createTemplate().getTemplate();
		assertEquals(NStatus.SUCCESS, client.verify(template).getStatus());
		assertEquals(NStatus.SUCCESS, client.verify(template, template).getStatus());

		feed(OTHER_FACE);
		// The square has moved to 20,20, so the same template no longer matches.
		assertEquals(NStatus.MATCH_NOT_FOUND, client.verify(template).getStatus());
		assertEquals(NStatus.MATCH_NOT_FOUND, client.verify(template, template).getStatus());

		// A null argument throws NullPointerException whose message names the parameter.
		assertEquals("fvTemplate", assertThrows(NullPointerException.class, () -> client.verify(null)).getMessage());
		assertEquals("nTemplate", assertThrows(NullPointerException.class, () -> client.verify(template, null)).getMessage());
		assertThrows(IllegalArgumentException.class, () -> client.verify(new byte[] { 1, 2, 3 }));
	}

	@Test
	public void previewListener_getsEachCapturedFrameWithImageAndRectangle() throws Exception {
		// The listener runs on the capturing thread; the list is read only after createTemplate
		// has returned.
		client.setCapturePreviewListener(e -> previews.add(e.getCapturePreview()));
		// Two flat frames come first, so the earlier previews are rejected before the face
		// arrives.
		feed(NO_FACE, NO_FACE, FACE);
		createTemplate();

		NCapturePreview last = previews.get(previews.size() - 1);
		assertEquals(NStatus.SUCCESS, last.getStatus());
		assertEquals(new Rect(220, 140, 420, 340), last.getBoundingRectangle());
		for (NCapturePreview preview : previews.subList(0, previews.size() - 1)) {
			assertEquals(NStatus.BAD_QUALITY, preview.getStatus());
			// A frame without a face gives an empty rectangle, and its image is flat luma 30,
			// opaque 0xFF1E1E1E.
			assertEquals(new Rect(), preview.getBoundingRectangle());
			assertEquals(0xFF1E1E1E, preview.getImage().getPixel(300, 200));
		}
		assertEquals(640, last.getImage().getWidth());
	}

	@Test
	public void icaoCompliance_warnsAndHoldsBackTheFrame() throws Exception {
		client.setCheckIcaoCompliance(true);
		client.setIcaoWarningThreshold(NIcaoWarnings.FACE_DARKNESS, (byte) 10);
		client.setCapturePreviewListener(e -> {
			previews.add(e.getCapturePreview());
			// Cancelling from the first preview ends the operation, so previews.get(0) is the
			// frame checked.
			client.cancel();
		});
		feed(FACE);
		createTemplate();

		assertEquals(EnumSet.of(NIcaoWarnings.FACE_DARKNESS), previews.get(0).getIcaoWarnings());
		assertEquals(NStatus.BAD_QUALITY, previews.get(0).getStatus());
	}

	@Test
	public void callbackError_endsTheOperationWithThatError() throws Exception {
		IllegalStateException error = new IllegalStateException("listener failed");
		client.setCapturePreviewListener(e -> {
			throw error;
		});
		feed(FACE);
		// assertSame shows that the listener's own exception, not a wrapper, reaches the caller of
		// startCreateTemplate.
		assertSame(error, assertThrows(IllegalStateException.class, client::startCreateTemplate));
	}

	@Test
	public void force_takesTheFrameWithManualCapturing() throws Exception {
		// Every fed frame is the usable face, yet exactly three previews arrive, because the frame
		// is taken only when force runs on the third.
		client.setUseManualExtraction(true);
		client.setCapturePreviewListener(e -> {
			previews.add(e.getCapturePreview());
			if (previews.size() == 3)
				client.force();
		});
		feed(FACE);
		NOperationResult result = createTemplate();

		assertEquals(3, previews.size());
		assertEquals(NStatus.SUCCESS, result.getStatus());
		assertEquals(new Rect(220, 140, 420, 340), result.getBoundingRectangle());
	}

	@Test
	public void cancel_endsTheOperationAsCanceled() throws Exception {
		assertThrows(IllegalStateException.class, client::cancel);
		client.setCapturePreviewListener(e -> client.cancel());
		feed(FACE);
		NOperationResult result = createTemplate();

		assertEquals(NStatus.CANCELED, result.getStatus());
		// A cancelled operation carries no template and no token image.
		assertNull(result.getTemplate());
		assertNull(result.getTokenImage());
	}

	@Test
	public void timeout_endsTheOperationAsTimedOut() throws Exception {
		// A face that does not move is never live.
		client.setTimeout(300);
		feed(FACE);
		// The timeout ends the operation with a TIMEOUT result rather than an exception.
		NOperationResult result = client.finishOperation(client.startCheckLiveness());

		assertEquals(NStatus.TIMEOUT, result.getStatus());
		assertNull(result.getTemplate());
	}

	@Test
	public void capturing_usesTheChosenVideoFormat() throws Exception {
		NVideoFormat chosen = client.getAvailableVideoFormats()[1];
		client.setCurrentVideoFormat(chosen);
		int[] fpsRange = new int[2];
		// Reads, from the capturing thread, the fps range that the camera code actually set on the
		// opened camera.
		client.setCapturePreviewListener(e -> FeedingCamera.opened.getParameters().getPreviewFpsRange(fpsRange));
		feed(FeedingCamera.frame(320, 240, 100, 60, 80));
		NOperationResult result = createTemplate();

		assertEquals(320, result.getTokenImage().getWidth());
		// The 30000/1000 format is set up as the range 10000 to 30000, whose maximum is that
		// format's rate.
		assertArrayEquals(new int[] { 10000, 30000 }, fpsRange);
	}

	@Test
	public void busyCamera_failsTheOperationWithTheCamerasError() throws Exception {
		// busy makes FeedingCamera.open throw, and its message must reach the caller unchanged.
		FeedingCamera.busy = true;
		try {
			assertEquals("Fail to connect to camera service", assertThrows(RuntimeException.class, client::startCreateTemplate).getMessage());
		} finally {
			// Reset in finally, because the flag is static and would fail every later open,
			// including those of other tests.
			FeedingCamera.busy = false;
		}
		feed(FACE);
		assertEquals(NStatus.SUCCESS, createTemplate().getStatus());
	}

	/** The rear camera as the camera code makes it, capturing. */
	private static NFaceVerificationCameraOld capturingCamera() {
		// Id "0" is the rear camera that addCameras registers; initialize runs before
		// startCapturing.
		NFaceVerificationCameraOld camera = new NFaceVerificationCameraOld("0");
		camera.initialize();
		camera.startCapturing();
		return camera;
	}

	@Test
	public void getFrame_leavesTheCallerItsPixelsWhileTheCameraGoesOn() throws Exception {
		NFaceVerificationCameraOld camera = capturingCamera();
		feed(FACE, OTHER_FACE);
		byte[] pixels = camera.getFrame().pixels;
		byte[] taken = pixels.clone();
		// For 200 ms the feeder keeps filling buffers with alternating frames; the array staying
		// equal to its copy shows it is not one of the refilled buffers.
		Thread.sleep(200);
		assertArrayEquals(taken, pixels);
		camera.stopCapturing();
	}

	@Test
	public void getFrame_waitingEndsWithAnErrorWhenCapturingStops() throws Exception {
		NFaceVerificationCameraOld camera = capturingCamera();
		// getFrame runs on its own thread because it blocks, and with no feeder running no frame
		// ever comes.
		FutureTask<NFaceVerificationImageData> frame = new FutureTask<>(camera::getFrame);
		new Thread(frame).start();
		Thread.sleep(100);
		camera.stopCapturing();
		// The 5-second bound keeps the test from hanging if stopping left the wait blocked.
		ExecutionException error = assertThrows(ExecutionException.class, () -> frame.get(5, TimeUnit.SECONDS));
		assertTrue(error.getCause() instanceof IllegalStateException);
	}

	@Test
	public void getFrameProc_keepsTheFrameForTheEngineAfterItReturns() throws Exception {
		NFaceVerificationCameraContoller controller = new NFaceVerificationCameraContoller();
		Object[] rear = { "Camera (Rear)" };
		// Index 1 is the 320-wide format, matching the 320x240 frame of 115200 bytes fed below.
		controller.setCurrentVideoFormat("Camera (Rear)", controller.getVideoFormats("Camera (Rear)")[1]);
		byte[] frame = FeedingCamera.frame(320, 240, 100, 60, 80);
		// 0 is N_OK, the success code.
		assertEquals(0, Function.getFunction(controller.pStartCapturingProc).invokeInt(rear));
		feed(frame);
		IntByReference value = new IntByReference();
		PointerByReference pixels = new PointerByReference();
		IntByReference length = new IntByReference();
		// One IntByReference takes all five int outputs, since only the pixels pointer and the
		// length are checked.
		assertEquals(0, Function.getFunction(controller.pGetFrameProc).invokeInt(new Object[] { rear[0], value, value, value, value, value, pixels, length }));

		// Native memory freed after a collection goes to the next allocations of its size.
		List<Memory> later = new ArrayList<>();
		// Each round runs a collection, then allocates, zero-fills and keeps a block of the
		// frame's length, so memory the frame had lost would be overwritten and the comparison
		// below would fail.
		for (int i = 0; i < 10; i++) {
			System.gc();
			Thread.sleep(20);
			later.add(new Memory(length.getValue()));
			later.get(i).clear();
		}
		assertArrayEquals(frame, pixels.getValue().getByteArray(0, length.getValue()));
		assertEquals(0, Function.getFunction(controller.pStopCapturingProc).invokeInt(rear));
	}
}
