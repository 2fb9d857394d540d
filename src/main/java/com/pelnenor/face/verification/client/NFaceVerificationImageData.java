/*
 * Plain holder for one image's pixel bytes and size and layout fields.
 */
package com.pelnenor.face.verification.client;

class NFaceVerificationImageData {

	byte[] pixels = null;

	int width = -1;

	int height = -1;

	int len = -1;

	int subtype = -1;

	int transform = -1;

	int viewTransform = -1;

}
