/*
 * Stand-in for the native face verification engine (NFaceVerificationClient), which can't be had.
 * It does no face recognition: it runs the client's operations through the client's own camera
 * procs and preview callback, and computes simple values from the frames it is given. A frame's
 * face template is the mean brightness of each cell of an 8x8 grid; two templates match by their
 * mean difference. The bytes that an operation hands to the caller's server (and the templates
 * that a server hands back) are a record: "NFVT", the operation, the face template, and for an
 * import the NTemplate. Loaded by JNA (jna.library.path) under the name NFaceVerificationClient.
 */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define N_OK 0
#define N_E_ARGUMENT (-2)
#define N_E_ARGUMENT_NULL (-3)
#define N_E_INVALID_OPERATION (-4)
#define N_E_NOT_SUPPORTED (-5)
#define N_E_OUT_OF_MEMORY (-6)

#define NFV_REVISION 1
#define NV21 825382478
#define GRID 8
#define FACE_SIZE (GRID * GRID)
#define RECORD_HEADER 5
#define RECORD_SIZE (RECORD_HEADER + FACE_SIZE)
#define ICAO_WARNING_COUNT 29

/* NStatus */
enum { STATUS_NONE, STATUS_SUCCESS, STATUS_TIMEOUT, STATUS_CANCELED, STATUS_BAD_QUALITY, STATUS_MATCH_NOT_FOUND, STATUS_LIVENESS_CHECK_FAILED };
/* NIcaoWarnings used here, and NLivenessAction.KEEP_STILL */
enum { ICAO_FACE_NOT_DETECTED = 1, ICAO_SHARPNESS = 8192, ICAO_FACE_DARKNESS = 8388608, ICAO_WASHED_OUT = 33554432 };
enum { LIVENESS_KEEP_STILL = 1 };
enum { OP_CREATE = 1, OP_IMPORT, OP_LIVENESS, OP_VERIFY };

typedef int (*capture_preview_callback)(void *preview, void *param);
typedef int (*capturing_proc)(const char *camera);
typedef int (*get_frame_proc)(const char *camera, int *view_transform, int *transform, int *height, int *width, int *subtype, uint8_t **pixels, int *length);
typedef int (*get_camera_names_proc)(char ***names, int *count);

/* A capture preview, and an operation's result, which adds the template. */
typedef struct {
	int status, icao_warnings, liveness_action;
	float yaw, roll, pitch, liveness_target_yaw;
	uint8_t liveness_score, quality;
	int x, y, w, h;
	int width, height;
	uint32_t *argb;
	uint8_t face[FACE_SIZE];
	uint8_t *template;
	int template_length;
} nfv_object;

static struct {
	int initialized;
	int application_id;
	uint8_t quality_threshold, liveness_threshold;
	uint8_t icao_thresholds[ICAO_WARNING_COUNT];
	int matching_threshold, timeout, liveness_mode, liveness_blink_timeout;
	int use_manual_capturing, check_icao_compliance;
	capture_preview_callback preview_callback;
	void *preview_param;
	capturing_proc start_capturing, stop_capturing;
	get_frame_proc get_frame;
	get_camera_names_proc get_camera_names;
	char **cameras;
	int camera_count, current_camera;
	int pending_op;
	nfv_object *pending;
} engine;

static volatile int logging, running, cancel_requested, force_requested;

static void log_line(const char *what, int value)
{
	if (logging)
		fprintf(stderr, "NFaceVerificationClient: %s %d\n", what, value);
}

static void free_object(nfv_object *o)
{
	if (o != NULL) {
		free(o->argb);
		free(o->template);
		free(o);
	}
}

static void free_cameras(void)
{
	int i;

	for (i = 0; i < engine.camera_count; i++)
		free(engine.cameras[i]);
	free(engine.cameras);
	engine.cameras = NULL;
	engine.camera_count = 0;
}

static void set_pending(int op, nfv_object *o)
{
	free_object(engine.pending);
	engine.pending_op = op;
	engine.pending = o;
}

static long long now_ms(void)
{
	struct timespec ts;

	clock_gettime(CLOCK_MONOTONIC, &ts);
	return ts.tv_sec * 1000LL + ts.tv_nsec / 1000000;
}

static int copy_out(const void *data, int length, void **out, int *out_length)
{
	void *copy = malloc(length > 0 ? length : 1);

	if (copy == NULL)
		return N_E_OUT_OF_MEMORY;
	memcpy(copy, data, length);
	*out = copy;
	if (out_length != NULL)
		*out_length = length;
	return N_OK;
}

static int warning_index(int warning)
{
	int bit;

	for (bit = 0; bit < ICAO_WARNING_COUNT; bit++) {
		if (warning == 1 << bit)
			return bit;
	}
	return -1;
}

static int icao_threshold(int warning)
{
	return engine.icao_thresholds[warning_index(warning)];
}

/* 0 (same) to 100 (opposite) */
static int face_difference(const uint8_t *a, const uint8_t *b)
{
	int i, sum = 0;

	for (i = 0; i < FACE_SIZE; i++)
		sum += abs(a[i] - b[i]);
	return sum * 100 / (255 * FACE_SIZE);
}

/* Image, face template and the preview values of an NV21 frame; only its Y plane is read. */
static nfv_object *make_preview(const uint8_t *y_plane, int width, int height, const uint8_t *previous_face)
{
	nfv_object *o = calloc(1, sizeof *o);
	long long sum = 0, squares = 0, cells[FACE_SIZE] = { 0 };
	int i, x, y, min = 255, max = 0, left = width, top = height, right = -1, bottom = -1, mean, deviation, brightness;
	long long count = (long long) width * height;

	if (o == NULL || (o->argb = malloc(count * sizeof *o->argb)) == NULL) {
		free(o);
		return NULL;
	}
	o->width = width;
	o->height = height;
	for (i = 0; i < count; i++) {
		int v = y_plane[i];

		o->argb[i] = 0xFF000000u | v << 16 | v << 8 | v;
		sum += v;
		squares += v * v;
		min = v < min ? v : min;
		max = v > max ? v : max;
		cells[(i / width) * GRID / height * GRID + (i % width) * GRID / width] += v;
	}
	for (i = 0; i < FACE_SIZE; i++)
		o->face[i] = (uint8_t) (cells[i] / (count / FACE_SIZE > 0 ? count / FACE_SIZE : 1));
	mean = (int) (sum / count);
	for (deviation = 0; (long long) (deviation + 1) * (deviation + 1) <= squares / count - (long long) mean * mean; deviation++)
		;
	o->quality = (uint8_t) (deviation * 100 / 64 > 100 ? 100 : deviation * 100 / 64);

	/* The face is where the frame is brighter than halfway between its darkest and brightest. */
	for (y = 0; max > min && y < height; y++) {
		for (x = 0; x < width; x++) {
			if (y_plane[y * width + x] > (min + max) / 2) {
				left = x < left ? x : left;
				right = x > right ? x : right;
				top = y < top ? y : top;
				bottom = y > bottom ? y : bottom;
			}
		}
	}
	if (right >= 0) {
		o->x = left;
		o->y = top;
		o->w = right - left + 1;
		o->h = bottom - top + 1;
		o->yaw = 45.0f * (o->x + o->w / 2.0f - width / 2.0f) / (width / 2.0f);
		o->pitch = 45.0f * (o->y + o->h / 2.0f - height / 2.0f) / (height / 2.0f);
	}

	if (engine.check_icao_compliance) {
		brightness = mean * 100 / 255;
		if (right < 0)
			o->icao_warnings |= ICAO_FACE_NOT_DETECTED;
		if (100 - o->quality > icao_threshold(ICAO_SHARPNESS))
			o->icao_warnings |= ICAO_SHARPNESS;
		if (100 - brightness > icao_threshold(ICAO_FACE_DARKNESS))
			o->icao_warnings |= ICAO_FACE_DARKNESS;
		if (brightness > icao_threshold(ICAO_WASHED_OUT))
			o->icao_warnings |= ICAO_WASHED_OUT;
	}
	o->liveness_action = engine.liveness_mode != 0 ? LIVENESS_KEEP_STILL : 0;
	/* Liveness is movement: how much the face template changed since the previous frame. */
	if (previous_face != NULL) {
		int change = face_difference(o->face, previous_face) * 4;

		o->liveness_score = (uint8_t) (change > 100 ? 100 : change);
	}
	return o;
}

/*
 * Captures from the current camera until a usable frame (or, with manual capturing, until
 * Force), Cancel or the timeout. *out is the captured preview, or a bare object with the status
 * that ended the capture.
 */
static int capture(int op, nfv_object **out)
{
	const char *camera;
	uint8_t previous_face[FACE_SIZE];
	int rc, stop_rc, status = STATUS_NONE, has_previous = 0;
	long long started = now_ms();
	nfv_object *captured = NULL;

	if (!engine.initialized)
		return N_E_INVALID_OPERATION;
	if (engine.start_capturing == NULL || engine.stop_capturing == NULL || engine.get_frame == NULL || engine.camera_count == 0 || running)
		return N_E_INVALID_OPERATION;
	camera = engine.cameras[engine.current_camera];
	log_line("capture started, operation", op);
	rc = engine.start_capturing(camera);
	if (rc != N_OK)
		return rc;
	cancel_requested = force_requested = 0;
	running = 1;
	while (status == STATUS_NONE) {
		int view_transform = 0, transform = 0, height = 0, width = 0, subtype = 0, length = 0, usable, live;
		uint8_t *pixels = NULL, *y_plane;
		nfv_object *preview;

		rc = engine.get_frame(camera, &view_transform, &transform, &height, &width, &subtype, &pixels, &length);
		if (rc != N_OK)
			break;
		if (subtype != NV21 || width <= 0 || height <= 0 || pixels == NULL || length < width * height) {
			rc = subtype != NV21 ? N_E_NOT_SUPPORTED : N_E_ARGUMENT;
			break;
		}
		/* The pixels are the camera code's memory, freed once it no longer holds them: copy at once. */
		y_plane = malloc((size_t) width * height);
		if (y_plane != NULL)
			memcpy(y_plane, pixels, (size_t) width * height);
		preview = y_plane != NULL ? make_preview(y_plane, width, height, has_previous ? previous_face : NULL) : NULL;
		free(y_plane);
		if (preview == NULL) {
			rc = N_E_OUT_OF_MEMORY;
			break;
		}
		usable = preview->quality >= engine.quality_threshold && preview->icao_warnings == 0;
		live = op != OP_LIVENESS || preview->liveness_score >= engine.liveness_threshold;
		preview->status = !usable ? STATUS_BAD_QUALITY : !live ? STATUS_LIVENESS_CHECK_FAILED : STATUS_SUCCESS;
		if (engine.preview_callback != NULL)
			rc = engine.preview_callback(preview, engine.preview_param);
		memcpy(previous_face, preview->face, FACE_SIZE);
		has_previous = 1;
		if (rc != N_OK) {
			free_object(preview);
			break;
		}
		if (cancel_requested) {
			status = STATUS_CANCELED;
		} else if (force_requested || (!engine.use_manual_capturing && preview->status == STATUS_SUCCESS)) {
			status = live ? STATUS_SUCCESS : STATUS_LIVENESS_CHECK_FAILED;
			captured = preview;
			preview = NULL;
		} else if (engine.timeout > 0 && now_ms() - started >= engine.timeout) {
			status = STATUS_TIMEOUT;
		}
		free_object(preview);
	}
	running = 0;
	stop_rc = engine.stop_capturing(camera);
	if (rc == N_OK)
		rc = stop_rc;
	if (rc == N_OK && captured == NULL && (captured = calloc(1, sizeof *captured)) == NULL)
		rc = N_E_OUT_OF_MEMORY;
	if (rc != N_OK) {
		free_object(captured);
		return rc;
	}
	captured->status = status;
	log_line("capture ended, status", status);
	*out = captured;
	return N_OK;
}

static int is_record(const uint8_t *data, int length)
{
	return data != NULL && length >= RECORD_SIZE && memcmp(data, "NFVT", 4) == 0;
}

static int start_operation(int op, const uint8_t *ntemplate, int ntemplate_length, void **server_key, int *server_key_length)
{
	nfv_object *captured = NULL;
	uint8_t *record;
	int rc;

	if (server_key == NULL || server_key_length == NULL)
		return N_E_ARGUMENT_NULL;
	rc = capture(op, &captured);
	if (rc != N_OK)
		return rc;
	record = malloc(RECORD_SIZE + ntemplate_length);
	if (record == NULL) {
		free_object(captured);
		return N_E_OUT_OF_MEMORY;
	}
	memcpy(record, "NFVT", 4);
	record[4] = (uint8_t) op;
	memcpy(record + RECORD_HEADER, captured->face, FACE_SIZE);
	if (ntemplate_length > 0)
		memcpy(record + RECORD_SIZE, ntemplate, ntemplate_length);
	set_pending(op, captured);
	*server_key = record;
	*server_key_length = RECORD_SIZE + ntemplate_length;
	return N_OK;
}

static int verify(const uint8_t *template, int template_length, void **result)
{
	nfv_object *captured = NULL;
	int rc;

	if (template == NULL || result == NULL)
		return N_E_ARGUMENT_NULL;
	if (!is_record(template, template_length))
		return N_E_ARGUMENT;
	rc = capture(OP_VERIFY, &captured);
	if (rc != N_OK)
		return rc;
	if (captured->status == STATUS_SUCCESS && 100 - face_difference(captured->face, template + RECORD_HEADER) < engine.matching_threshold)
		captured->status = STATUS_MATCH_NOT_FOUND;
	*result = captured;
	return N_OK;
}

/* Initialization and settings */

int NFaceVerificationClientInitialize(int application_id)
{
	if (engine.initialized++ == 0) {
		memset(engine.icao_thresholds, 80, sizeof engine.icao_thresholds);
		engine.application_id = application_id;
		engine.quality_threshold = 50;
		engine.liveness_threshold = 50;
		engine.matching_threshold = 90;
		engine.timeout = 20000;
		engine.liveness_mode = 0;
		engine.liveness_blink_timeout = 5000;
		engine.use_manual_capturing = 0;
		engine.check_icao_compliance = 0;
	}
	log_line("initialized, application", application_id);
	return N_OK;
}

int NFaceVerificationClientUninitialize(void)
{
	if (!engine.initialized)
		return N_E_INVALID_OPERATION;
	if (--engine.initialized == 0) {
		free_cameras();
		set_pending(0, NULL);
		engine.preview_callback = NULL;
		engine.start_capturing = engine.stop_capturing = NULL;
		engine.get_frame = NULL;
		engine.get_camera_names = NULL;
	}
	return N_OK;
}

int NFaceVerificationClientGetNativeRevision(int *value)
{
	if (value == NULL)
		return N_E_ARGUMENT_NULL;
	*value = NFV_REVISION;
	return N_OK;
}

int NFaceVerificationClientGetEnableLogging(void)
{
	return logging;
}

void NFaceVerificationClientSetEnableLogging(int value)
{
	logging = value != 0;
}

#define SETTER(name, type, field) \
	int NFaceVerificationClientSet##name(type value) \
	{ \
		if (!engine.initialized) \
			return N_E_INVALID_OPERATION; \
		engine.field = value; \
		return N_OK; \
	}

#define SETTING(name, type, field) \
	int NFaceVerificationClientGet##name(type *value) \
	{ \
		if (!engine.initialized) \
			return N_E_INVALID_OPERATION; \
		if (value == NULL) \
			return N_E_ARGUMENT_NULL; \
		*value = engine.field; \
		return N_OK; \
	} \
	SETTER(name, type, field)

SETTING(QualityThreshold, uint8_t, quality_threshold)
SETTING(LivenessThreshold, uint8_t, liveness_threshold)
SETTING(MatchingThreshold, int, matching_threshold)
SETTING(Timeout, int, timeout)
SETTING(LivenessMode, int, liveness_mode)
SETTING(LivenessBlinkTimeout, int, liveness_blink_timeout)
SETTING(UseManualCapturing, int, use_manual_capturing)
SETTING(CheckIcaoCompliance, int, check_icao_compliance)

int NFaceVerificationClientGetIcaoWarningThreshold(int warning, uint8_t *value)
{
	if (!engine.initialized)
		return N_E_INVALID_OPERATION;
	if (value == NULL)
		return N_E_ARGUMENT_NULL;
	if (warning_index(warning) < 0)
		return N_E_ARGUMENT;
	*value = icao_threshold(warning);
	return N_OK;
}

int NFaceVerificationClientSetIcaoWarningThreshold(int warning, uint8_t value)
{
	if (!engine.initialized)
		return N_E_INVALID_OPERATION;
	if (warning_index(warning) < 0)
		return N_E_ARGUMENT;
	engine.icao_thresholds[warning_index(warning)] = value;
	return N_OK;
}

/* Callbacks and cameras */

SETTER(StartCapturingProc, capturing_proc, start_capturing)
SETTER(StopCapturingProc, capturing_proc, stop_capturing)
SETTER(GetFrameProc, get_frame_proc, get_frame)
SETTER(GetCameraNamesProc, get_camera_names_proc, get_camera_names)

int NFaceVerificationClientSetCapturePreviewCallback(capture_preview_callback callback, void *param)
{
	if (!engine.initialized)
		return N_E_INVALID_OPERATION;
	engine.preview_callback = callback;
	engine.preview_param = param;
	return N_OK;
}

int NFaceVerificationClientUpdateAndroidCameraList(void)
{
	char **names = NULL;
	int count = 0, i, rc;

	if (!engine.initialized || engine.get_camera_names == NULL)
		return N_E_INVALID_OPERATION;
	rc = engine.get_camera_names(&names, &count);
	if (rc != N_OK)
		return rc;
	free_cameras();
	engine.cameras = calloc(count > 0 ? count : 1, sizeof *engine.cameras);
	if (engine.cameras == NULL)
		return N_E_OUT_OF_MEMORY;
	for (i = 0; i < count; i++) {
		engine.cameras[i] = strdup(names[i]);
		if (engine.cameras[i] == NULL)
			return N_E_OUT_OF_MEMORY;
		engine.camera_count = i + 1;
	}
	engine.current_camera = 0;
	return N_OK;
}

int NFaceVerificationClientGetAvailableCameraCount(int *count)
{
	if (!engine.initialized)
		return N_E_INVALID_OPERATION;
	if (count == NULL)
		return N_E_ARGUMENT_NULL;
	*count = engine.camera_count;
	return N_OK;
}

int NFaceVerificationClientGetAvailableCamera(int index, void **name, int *length)
{
	if (!engine.initialized)
		return N_E_INVALID_OPERATION;
	if (name == NULL || length == NULL)
		return N_E_ARGUMENT_NULL;
	if (index < 0 || index >= engine.camera_count)
		return N_E_ARGUMENT;
	*length = (int) strlen(engine.cameras[index]);
	return copy_out(engine.cameras[index], *length + 1, name, NULL);
}

int NFaceVerificationClientGetCurrentCamera(void **name, int *length)
{
	if (engine.camera_count == 0)
		return N_E_INVALID_OPERATION;
	return NFaceVerificationClientGetAvailableCamera(engine.current_camera, name, length);
}

int NFaceVerificationClientSetCurrentCamera(const char *name, int length)
{
	int i;

	if (!engine.initialized)
		return N_E_INVALID_OPERATION;
	if (name == NULL)
		return N_E_ARGUMENT_NULL;
	for (i = 0; i < engine.camera_count; i++) {
		if ((int) strlen(engine.cameras[i]) == length && strncmp(engine.cameras[i], name, length) == 0) {
			engine.current_camera = i;
			return N_OK;
		}
	}
	return N_E_ARGUMENT;
}

/* Video formats are the client's camera code's own; the engine takes the frames as they come. */

int NFaceVerificationClientGetAvailableVideoFormats(void **formats, int *length)
{
	return N_E_NOT_SUPPORTED;
}

int NFaceVerificationClientGetCurrentVideoFormat(void **format)
{
	return N_E_NOT_SUPPORTED;
}

int NFaceVerificationClientSetCurrentVideoFormatByValues(int width, int height, int numerator, int denominator, int pixel_format)
{
	return N_E_NOT_SUPPORTED;
}

/* Operations */

int NFaceVerificationClientStartCreateTemplate(void **server_key, int *server_key_length)
{
	return start_operation(OP_CREATE, NULL, 0, server_key, server_key_length);
}

int NFaceVerificationClientStartImportNTemplate(const uint8_t *ntemplate, int ntemplate_length, void **server_key, int *server_key_length)
{
	if (ntemplate == NULL)
		return N_E_ARGUMENT_NULL;
	if (ntemplate_length < 0)
		return N_E_ARGUMENT;
	return start_operation(OP_IMPORT, ntemplate, ntemplate_length, server_key, server_key_length);
}

int NFaceVerificationClientStartCheckLiveness(void **server_key, int *server_key_length)
{
	return start_operation(OP_LIVENESS, NULL, 0, server_key, server_key_length);
}

/* The result carries the server's response as its template, with the capture of the started operation. */
int NFaceVerificationClientFinishOperation(const uint8_t *response, int response_length, void **result)
{
	nfv_object *o = engine.pending;
	int rc;

	if (!engine.initialized || o == NULL)
		return N_E_INVALID_OPERATION;
	if (response == NULL || result == NULL)
		return N_E_ARGUMENT_NULL;
	if (o->status == STATUS_SUCCESS) {
		rc = copy_out(response, response_length, (void **) &o->template, &o->template_length);
		if (rc != N_OK)
			return rc;
	}
	engine.pending = NULL;
	engine.pending_op = 0;
	*result = o;
	return N_OK;
}

/* The whole operation in one call is not offered: the client starts and finishes operations. */

int NFaceVerificationClientCreateTemplate(void **result)
{
	return N_E_NOT_SUPPORTED;
}

int NFaceVerificationClientCheckLiveness(void **result)
{
	return N_E_NOT_SUPPORTED;
}

int NFaceVerificationClientImportNTemplate(const uint8_t *ntemplate, int ntemplate_length, void **result)
{
	return N_E_NOT_SUPPORTED;
}

int NFaceVerificationClientVerify(const uint8_t *fv_template, int fv_template_length, void **result)
{
	return verify(fv_template, fv_template_length, result);
}

/* Compares the captured face with the local NTemplate; the FV template must be one too. */
int NFaceVerificationClientVerifyAgainstNTemplate(const uint8_t *fv_template, int fv_template_length, const uint8_t *ntemplate, int ntemplate_length, void **result)
{
	if (fv_template == NULL)
		return N_E_ARGUMENT_NULL;
	if (!is_record(fv_template, fv_template_length))
		return N_E_ARGUMENT;
	return verify(ntemplate, ntemplate_length, result);
}

int NFaceVerificationClientCancel(void)
{
	if (!running)
		return N_E_INVALID_OPERATION;
	cancel_requested = 1;
	return N_OK;
}

int NFaceVerificationClientForce(void)
{
	if (!running)
		return N_E_INVALID_OPERATION;
	force_requested = 1;
	return N_OK;
}

/* Previews and results */

#define GETTER(name, type, field) \
	int NFaceVerificationClientCapturePreviewGet##name(nfv_object *o, type *value) \
	{ \
		if (o == NULL || value == NULL) \
			return N_E_ARGUMENT_NULL; \
		*value = o->field; \
		return N_OK; \
	}

GETTER(Status, int, status)
GETTER(IcaoWarnings, int, icao_warnings)
GETTER(LivenessAction, int, liveness_action)
GETTER(Yaw, float, yaw)
GETTER(Roll, float, roll)
GETTER(Pitch, float, pitch)
GETTER(LivenessTargetYaw, float, liveness_target_yaw)
GETTER(LivenessScore, uint8_t, liveness_score)
GETTER(Quality, uint8_t, quality)

int NFaceVerificationClientCapturePreviewGetBoundingRect(nfv_object *o, int *x, int *y, int *width, int *height)
{
	if (o == NULL || x == NULL || y == NULL || width == NULL || height == NULL)
		return N_E_ARGUMENT_NULL;
	*x = o->x;
	*y = o->y;
	*width = o->w;
	*height = o->h;
	return N_OK;
}

/* With no buffer only the size is given; then width * height ARGB pixels. */
int NFaceVerificationClientCapturePreviewCopyImageToData(nfv_object *o, int *height, int *width, uint32_t *data)
{
	if (o == NULL || height == NULL || width == NULL)
		return N_E_ARGUMENT_NULL;
	*height = o->height;
	*width = o->width;
	if (data != NULL && o->argb != NULL)
		memcpy(data, o->argb, (size_t) o->width * o->height * sizeof *data);
	return N_OK;
}

/* The token image is the captured face's frame. */
int NFaceVerificationClientResultCopyTokenImageToData(nfv_object *o, int *height, int *width, uint32_t *data)
{
	return NFaceVerificationClientCapturePreviewCopyImageToData(o, height, width, data);
}

int NFaceVerificationClientResultGetTemplate(nfv_object *o, void **template, int *length)
{
	if (o == NULL || template == NULL || length == NULL)
		return N_E_ARGUMENT_NULL;
	*template = NULL;
	*length = o->template_length;
	return o->template == NULL ? N_OK : copy_out(o->template, o->template_length, template, NULL);
}

int NFaceVerificationClientUnrefHandle(nfv_object *o)
{
	if (o == NULL)
		return N_E_ARGUMENT_NULL;
	free_object(o);
	return N_OK;
}

void NFaceVerificationClientFree(void *p)
{
	free(p);
}
