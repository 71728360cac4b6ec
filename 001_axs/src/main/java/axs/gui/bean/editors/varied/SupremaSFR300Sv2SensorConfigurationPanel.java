package axs.gui.bean.editors.varied;

import axs.gui.apps.biometric.fingerprintsensor.API.Fingerprint;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintDriverException;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintSensorAPI;
import axs.gui.apps.biometric.suprema.sfr300sv2.driver.UFScannerClass;
import axs.gui.apps.biometric.suprema.sfr300sv2.driver.UFScannerSensor;
import axs.gui.apps.biometric.xatlas.bio.model.FingerEnrollWorker;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.GuiLogger;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import org.apache.log4j.Logger;

/**
 * Configuration of a Suprema SFR300S v2 (BioMini) fingerprint sensor: UFS template
 * size and number of templates; it is also the sensor of an enrollment through the
 * sensor driver (three captures of a finger, merged into one template), driven by the
 * capture callback {@link SupremaSFR300Sv2SensorConfigurationPanelClosure3} and followed
 * by the {@link FingerEnrollWorker}.
 */
public class SupremaSFR300Sv2SensorConfigurationPanel extends KeyedCfgPanel implements FingerprintSensorAPI {

	private static final long serialVersionUID = 1L;

	/** Sizes (bytes) of an UFS template. */
	public static final Object[] UFS_TEMPLATE_SIZES = { "256", "384", "512", "1024" };

	/** Captures of a finger merged into its template. */
	private static final int ENROLL_CAPTURES = 3;
	/** Largest size of a template. */
	private static final int MAX_TEMPLATE_SIZE = 1024;
	/** Library of the sensor driver. */
	private static final String SCANNER_LIBRARY = "UFScanner";

	final Logger LOGGER = GuiLogger.getLogger(SupremaSFR300Sv2SensorConfigurationPanel.class);
	/** Lock the enrollment waits on until the capture callback (or a cancel) ends it. */
	final Object LOCK = new Object();

	/** The enrollment is over (done, failed or canceled). */
	volatile boolean bEnrollReturned;
	/** The finger was removed from the sensor since the last capture. */
	volatile boolean bReleaseFinger;
	/** The "remove your finger" message was shown. */
	volatile boolean bCaptureImage;
	/** Captures done. */
	volatile int extractTemplNum;
	/** Least quality of a capture. */
	int uiEnrollQuality = 50;
	/** Size of the template of each capture. */
	final int[] uiExtractTemplateSize = new int[ENROLL_CAPTURES];
	/** Size of the template merged. */
	final int[] uiTemplateSize = new int[1];
	/** Result code of the merge of the templates. */
	volatile int extractResult;
	/** The templates of the captures, one after the other. */
	final Pointer pUFStdTemplateBuffer = new Memory((long) MAX_TEMPLATE_SIZE * ENROLL_CAPTURES);
	/** The template merged. */
	final Pointer pUFSTemplateData = new Memory(MAX_TEMPLATE_SIZE);

	/** The size of the templates made. */
	TemplateSizeComboBox tmplTypeCmb;
	/** The sensor driver, loaded by the first enrollment. */
	UFScannerClass scannerClass;
	/** The fingerprint being enrolled, that receives the template merged. */
	Fingerprint resultTemplate;
	/** Quality of the last capture. */
	private int lastQuality;

	/** Whether the panel is used for an enrollment rather than in the station device editor. */
	private final boolean enrollPanel;
	/** The worker following the enrollment (messages to the operator). */
	private FingerEnrollWorker parent;

	public SupremaSFR300Sv2SensorConfigurationPanel(PropertyEditor configurationEditor, boolean currentStation,
			boolean enrollPanel) {
		super(configurationEditor, currentStation);
		this.enrollPanel = enrollPanel;
	}

	@Override
	protected void addFields() {
		tmplTypeCmb = new TemplateSizeComboBox();
		addChoice("ufsTemplateSize", "Station.biometricSensor.templateSize", tmplTypeCmb, "384");
		addChoice("numberTemplate", "Station.biometricSensor.numberTemplate",
				SupremaThermicSensorConfigurationPanel.NUMBER_TEMPLATES, "1", false);
	}

	/** Sets the worker following the enrollment. */
	public void setParent(FingerEnrollWorker parent) {
		this.parent = parent;
	}

	/** Shows a message of the enrollment to the operator. */
	void showMessage(String message) {
		if (parent != null) {
			parent.setMessage(message);
		}
		LOGGER.debug((enrollPanel ? "[enroll] " : "") + message);
	}

	/** Shows the quality of the capture just done. */
	void updateTemplateQuality(IntByReference quality) {
		lastQuality = quality.getValue();
		showMessage(ResourceManager.getString("BiometricApplication.dialog.finger.quality",
				new Object[] { Integer.valueOf(quality.getValue()), Integer.valueOf(extractTemplNum + 1) }));
	}

	/** Stores the template of a capture after those already captured. */
	void modifyTemplateView(byte[] template, long offset, int capture) {
		int size = uiExtractTemplateSize[capture];
		pUFStdTemplateBuffer.write(offset, template, 0, Math.min(size, template.length));
	}

	/** Extracts from the image captured a template of the size given. */
	int UFS_Extract(Pointer hScanner, int templateSize, byte[] template, IntByReference size, IntByReference quality) {
		size.setValue(templateSize);
		return scannerClass.UFS_Extract(hScanner, template, size, quality);
	}

	/**
	 * Enrolls a finger: the finger is captured three times, each capture is followed by the capture
	 * callback, that merges the three templates into the template of the fingerprint.
	 */
	public FingerprintRetStatus enroll(Fingerprint fingerprint) throws FingerprintDriverException {
		if (scannerClass == null) {
			try {
				scannerClass = (UFScannerClass) Native.load(SCANNER_LIBRARY, UFScannerClass.class);
			} catch (UnsatisfiedLinkError e) {
				throw new FingerprintDriverException("Library " + SCANNER_LIBRARY + " of the fingerprint scanner not available: "
						+ e.getMessage(), e);
			}
		}
		check(scannerClass.UFS_Init(), "UFS_Init");
		try {
			IntByReference number = new IntByReference();
			if (scannerClass.UFS_GetScannerNumber(number) != UFScannerClass.UFS_OK || number.getValue() == 0) {
				throw new FingerprintDriverException("No fingerprint scanner connected");
			}
			PointerByReference handle = new PointerByReference();
			check(scannerClass.UFS_GetScannerHandle(0, handle), "UFS_GetScannerHandle");
			Pointer hScanner = handle.getValue();
			synchronized (LOCK) {
				resultTemplate = fingerprint;
				bEnrollReturned = false;
				bReleaseFinger = false;
				bCaptureImage = false;
				extractTemplNum = 0;
				extractResult = -1;
				lastQuality = 0;
			}
			UFScannerClass.UFS_CAPTURE_PROC captureProc = new SupremaSFR300Sv2SensorConfigurationPanelClosure3(this);
			int fingerOn = 0;
			while (!bEnrollReturned && captureProc.callback(hScanner, fingerOn, null, 0, 0, 0, null) != 0) {
				if (bReleaseFinger) {
					int result = scannerClass.UFS_CaptureSingleImage(hScanner);
					if (result == UFScannerClass.UFS_ERR_CAPTURE_FAILED) {
						return FingerprintRetStatus.TIMEDOUT;
					}
					check(result, "UFS_CaptureSingleImage");
					fingerOn = 1;
				} else {
					fingerOn = 0;
				}
			}
			synchronized (LOCK) {
				if (extractTemplNum == ENROLL_CAPTURES && extractResult == UFScannerClass.UFS_OK) {
					return FingerprintRetStatus.success(lastQuality);
				}
			}
			return FingerprintRetStatus.FAILED;
		} finally {
			scannerClass.UFS_Uninit();
		}
	}

	/** Verifies a finger against the template of the fingerprint. */
	public FingerprintRetStatus verify(Fingerprint fingerprint) throws FingerprintDriverException {
		return new UFScannerSensor(tmplTypeCmb != null ? tmplTypeCmb.getSelectedItemValue() : MAX_TEMPLATE_SIZE)
				.verify(fingerprint);
	}

	private static void check(int result, String function) throws FingerprintDriverException {
		if (result != UFScannerClass.UFS_OK) {
			throw new FingerprintDriverException(function + " failed: " + result);
		}
	}

	/** Ends the enrollment in progress (canceled by the operator). */
	public void forceEnrollFinished() {
		synchronized (LOCK) {
			bEnrollReturned = true;
			LOCK.notifyAll();
		}
	}

	/** The combo of the template sizes. */
	static class TemplateSizeComboBox extends AxsComboBox {

		private static final long serialVersionUID = 1L;

		TemplateSizeComboBox() {
			super(UFS_TEMPLATE_SIZES);
		}

		/** The size chosen, in bytes. */
		int getSelectedItemValue() {
			Object item = getSelectedItem();
			try {
				return item != null ? Integer.parseInt(item.toString().trim()) : MAX_TEMPLATE_SIZE;
			} catch (NumberFormatException e) {
				return MAX_TEMPLATE_SIZE;
			}
		}
	}
}
