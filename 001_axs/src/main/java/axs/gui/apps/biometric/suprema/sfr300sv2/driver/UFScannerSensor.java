/*
 * Implements the sensor contract over the native UFScanner and UFMatcher libraries, loaded through
 * JNA. Each enroll or verify call loads the scanner library, initialises it and takes the first
 * scanner's handle in openScanner, then captures and extracts one template in capture. Once the
 * scanner is open, the call ends with UFS_Uninit in a finally block. verify also creates a
 * matcher, compares the fresh template with the Fingerprint's stored one, and deletes the matcher
 * before uninitialising. Recoverable native codes become statuses; every other non-zero code
 * becomes a FingerprintDriverException through check.
 */
package axs.gui.apps.biometric.suprema.sfr300sv2.driver;

import axs.gui.apps.biometric.fingerprintsensor.API.Fingerprint;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintDriverException;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintSensorAPI;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

public class UFScannerSensor implements FingerprintSensorAPI {

	private static final String SCANNER_LIBRARY = "UFScanner";
	private static final String MATCHER_LIBRARY = "UFMatcher";

	/**
	 * Byte capacity of each template buffer handed to UFS_Extract; it is also the length passed to
	 * UFM_Verify for the captured template.
	 */
	private final int templateSize;

	public UFScannerSensor(int templateSize) {
		this.templateSize = templateSize;
	}

	public FingerprintRetStatus enroll(Fingerprint fingerprint) throws FingerprintDriverException {
		UFScannerClass scanner = loadScanner();
		Pointer hScanner = openScanner(scanner);
		try {
			IntByReference quality = new IntByReference();
			byte[] template = new byte[templateSize];
			FingerprintRetStatus status = capture(scanner, hScanner, template, quality);
			// A non-null status is a recoverable outcome (TIMEDOUT or RETRY). It is returned to
			// the caller without touching the Fingerprint.
			if (status != null) {
				return status;
			}
			fingerprint.setTemplate(template);
			return FingerprintRetStatus.success(quality.getValue());
		} finally {
			scanner.UFS_Uninit();
		}
	}

	public FingerprintRetStatus verify(Fingerprint fingerprint) throws FingerprintDriverException {
		UFScannerClass scanner = loadScanner();
		// The matcher library is loaded before openScanner, so a missing matcher library fails
		// before UFS_Init and no uninit is owed.
		UFMatcherClass matcher = (UFMatcherClass) load(MATCHER_LIBRARY, UFMatcherClass.class);
		Pointer hScanner = openScanner(scanner);
		try {
			IntByReference quality = new IntByReference();
			byte[] template = new byte[templateSize];
			FingerprintRetStatus status = capture(scanner, hScanner, template, quality);
			if (status != null) {
				return status;
			}
			PointerByReference hMatcher = new PointerByReference();
			// If UFM_Create fails, check throws before the inner try, so UFM_Delete is called only
			// on a created matcher.
			check(matcher.UFM_Create(hMatcher), "UFM_Create");
			try {
				IntByReference succeed = new IntByReference();
				byte[] enrolled = fingerprint.getTemplate();
				check(matcher.UFM_Verify(hMatcher.getValue(), template, template.length, enrolled, enrolled.length, succeed), "UFM_Verify");
				// A non-zero flag from UFM_Verify means the templates matched; the quality
				// reported is the one from this capture's extraction.
				return succeed.getValue() != 0 ? FingerprintRetStatus.success(quality.getValue()) : FingerprintRetStatus.FAILED;
			} finally {
				matcher.UFM_Delete(hMatcher.getValue());
			}
		} finally {
			scanner.UFS_Uninit();
		}
	}

	/**
	 * Returns null on success, with the template and quality filled in. Returns TIMEDOUT when the
	 * capture reports UFS_ERR_CAPTURE_FAILED, RETRY for a poor image or a failed extraction, and
	 * throws for any other non-zero code.
	 */
	private FingerprintRetStatus capture(UFScannerClass scanner, Pointer hScanner, byte[] template, IntByReference quality)
			throws FingerprintDriverException {
		int result = scanner.UFS_CaptureSingleImage(hScanner);
		if (result == UFScannerClass.UFS_ERR_CAPTURE_FAILED) {
			return FingerprintRetStatus.TIMEDOUT;
		}
		check(result, "UFS_CaptureSingleImage");
		// The reference carries the buffer length into UFS_Extract; whatever value the library
		// writes back is not read afterwards.
		IntByReference size = new IntByReference(template.length);
		result = scanner.UFS_Extract(hScanner, template, size, quality);
		if (result == UFScannerClass.UFS_ERR_NOT_GOOD_IMAGE || result == UFScannerClass.UFS_ERR_EXTRACTION_FAILED) {
			return FingerprintRetStatus.RETRY;
		}
		check(result, "UFS_Extract");
		return null;
	}

	private UFScannerClass loadScanner() throws FingerprintDriverException {
		return (UFScannerClass) load(SCANNER_LIBRARY, UFScannerClass.class);
	}

	/**
	 * Loads a JNA interface. On UnsatisfiedLinkError only the first line of the message is kept,
	 * so a multi-line linker error becomes a one-line driver message; a null message reads as
	 * "null".
	 */
	private static Object load(String name, Class libraryClass) throws FingerprintDriverException {
		try {
			return Native.load(name, libraryClass);
		} catch (UnsatisfiedLinkError e) {
			String message = String.valueOf(e.getMessage());
			int end = message.indexOf('\n');
			throw new FingerprintDriverException("Library " + name + " of the fingerprint scanner not available: "
					+ (end < 0 ? message : message.substring(0, end)), e);
		}
	}

	/**
	 * After UFS_Init succeeds, any later failure calls UFS_Uninit here, because the caller's
	 * try/finally is entered only once a handle is returned. Only scanner index 0 is used, even
	 * when several scanners are attached.
	 */
	private static Pointer openScanner(UFScannerClass scanner) throws FingerprintDriverException {
		check(scanner.UFS_Init(), "UFS_Init");
		IntByReference number = new IntByReference();
		int result = scanner.UFS_GetScannerNumber(number);
		if (result != UFScannerClass.UFS_OK || number.getValue() == 0) {
			scanner.UFS_Uninit();
			throw new FingerprintDriverException("No fingerprint scanner connected");
		}
		PointerByReference hScanner = new PointerByReference();
		result = scanner.UFS_GetScannerHandle(0, hScanner);
		if (result != UFScannerClass.UFS_OK) {
			scanner.UFS_Uninit();
			throw new FingerprintDriverException("UFS_GetScannerHandle failed: " + result);
		}
		return hScanner.getValue();
	}

	/**
	 * Turns any code other than UFS_OK into an exception naming the native function and the code,
	 * for example "UFS_Extract failed: -5".
	 */
	private static void check(int result, String function) throws FingerprintDriverException {
		if (result != UFScannerClass.UFS_OK) {
			throw new FingerprintDriverException(function + " failed: " + result);
		}
	}
}
