/*
 * Creates enroll and verify workers over a fresh UFScannerSensor and chains several enroll passes.
 * enroll resets the pass count and creates the first worker. While more passes remain, each worker
 * reports to this object, and savingEnroll counts the pass and creates the next worker in
 * SECOND_TIME mode. Only the worker of the last pass reports straight to intSavingEnroll, so
 * setNumTimesEnroll, setReaderBiometric and setIntSavingEnroll must be called before enroll.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintSensorAPI;
import axs.gui.apps.biometric.suprema.sfr300sv2.driver.UFScannerSensor;
import axs.gui.apps.biometric.xatlas.bio.model.FingerEnrollWorker;
import axs.gui.apps.biometric.xatlas.bio.model.FingerVerifyWorker;
import axs.gui.apps.biometric.xatlas.bio.model.FingerprintIdentity;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.GuiLogger;
import axs.gui.util.biometric.BiometricGuiUtils;
import axs.wsm.beans.StationBean;
import axs.wsm.beans.StationDeviceBean;

import java.awt.Component;

public class EnrollMethods implements InterfaceSavingEnroll {

	private int numTimesEnroll = 1;
	private int enrollDone;
	private StationDeviceBean readerBiometric;
	private StationDeviceBean writerMifare;
	private InterfaceSavingEnroll intSavingEnroll;
	private FingerEnrollWorker enrollWorker;
	private Component parent;
	private FingerprintSensorAPI sensor;

	/**
	 * Returns 0 when the ServiceManager knows no station.
	 */
	public static int getCurrentStationId() {
		StationBean station = ServiceManager.instance().getStation();
		return station == null ? 0 : station.getId();
	}

	public void setNumTimesEnroll(int numTimesEnroll) {
		this.numTimesEnroll = numTimesEnroll;
	}

	public void setReaderBiometric(StationDeviceBean readerBiometric) {
		this.readerBiometric = readerBiometric;
	}

	public void setWriterMifare(StationDeviceBean writerMifare) {
		this.writerMifare = writerMifare;
	}

	public StationDeviceBean getWriterMifare() {
		return writerMifare;
	}

	public void setIntSavingEnroll(InterfaceSavingEnroll intSavingEnroll) {
		this.intSavingEnroll = intSavingEnroll;
	}

	public FingerEnrollWorker getEnrollWorker() {
		return enrollWorker;
	}

	public void enroll(Component parent, int index) {
		GuiLogger.debug(EnrollMethods.class, "enroll template " + index);
		this.parent = parent;
		sensor = createSensor();
		enrollDone = 0;
		// With a single pass, the first worker reports directly to intSavingEnroll; with more
		// passes it reports here, and the sensor is kept for the later passes.
		enrollWorker = new FingerEnrollWorker(parent, sensor, numTimesEnroll > 1 ? this : intSavingEnroll, getReaderName(),
				FingerEnrollWorker.FIRST_TIME);
	}

	public void verify(FingerprintIdentity fpIdentity, Component parent, int index) {
		GuiLogger.debug(EnrollMethods.class, "verify template " + index);
		new FingerVerifyWorker(parent, createSensor(), fpIdentity.getFingerprint(index), getReaderName());
	}

	/**
	 * Counts a pass whatever the status. Example with numTimesEnroll 3: after pass 1, enrollDone
	 * is 1 and pass 2 reports here (2 < 3); after pass 2, enrollDone is 2 and pass 3 reports to
	 * intSavingEnroll (3 < 3 is false).
	 */
	public void savingEnroll(FingerprintRetStatus status) {
		enrollDone++;
		if (enrollDone < numTimesEnroll) {
			enrollWorker = new FingerEnrollWorker(parent, sensor, enrollDone + 1 < numTimesEnroll ? this : intSavingEnroll,
					getReaderName(), FingerEnrollWorker.SECOND_TIME);
		}
	}

	private String getReaderName() {
		return readerBiometric == null ? "" : readerBiometric.getName();
	}

	/**
	 * Falls back to a 384-byte template when no reader is set. Otherwise it wraps the reader in a
	 * one-item combo so it can reuse the combo-based size lookup.
	 */
	private FingerprintSensorAPI createSensor() {
		int templateSize = readerBiometric == null ? 384
				: BiometricGuiUtils.getTemplateSizeFromCombo(new AxsComboBox(new Object[] { readerBiometric }));
		return new UFScannerSensor(templateSize);
	}
}
