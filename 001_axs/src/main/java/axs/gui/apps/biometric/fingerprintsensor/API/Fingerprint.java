/*
 * Holds a fingerprint template as bytes, an empty array by default.
 */
package axs.gui.apps.biometric.fingerprintsensor.API;

public class Fingerprint {

	private byte[] template;

	public Fingerprint() {
		template = new byte[0];
	}

	public Fingerprint(byte[] template, int size) {
		this.template = new byte[size];
		// Copies min(size, length) bytes: a 10-byte source with size 16 leaves 6 zero bytes at the
		// end, and size 4 keeps only the first 4.
		System.arraycopy(template, 0, this.template, 0, Math.min(size, template.length));
	}

	public byte[] getTemplate() {
		return template;
	}

	public void setTemplate(byte[] template) {
		this.template = template;
	}
}
