/*
 * Checks a stored fingerprint on a sensor in a background worker and reports the result in a
 * dialog. The constructor keeps the sensor and fingerprint, sets the prompt and calls start().
 * doWork runs mainProcess, which calls sensor.verify and records the status or the driver
 * exception in a VerifyParam. allRight reads that VerifyParam back through getValue, shows a
 * failure, retry or success dialog, and keeps the exception for getException.
 */
package axs.gui.apps.biometric.xatlas.bio.model;

import axs.gui.apps.biometric.fingerprintsensor.API.Fingerprint;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintDriverException;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintSensorAPI;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;

import java.awt.Component;

public class FingerVerifyWorker extends AxsWorker {

    private Fingerprint fingerprint;
    private FingerprintSensorAPI sensor;
    private VerifyParam param = null;
    private final Component parent;    
    private Throwable exception;    

    public FingerVerifyWorker(Component parent, FingerprintSensorAPI sensor, Fingerprint fingerprint, String positionFinger) {
        GuiLogger.debug(FingerVerifyWorker.class, "constructor");
        this.fingerprint = fingerprint;
        param = new VerifyParam();
        param.setException(null);
        this.parent = parent;
        this.sensor = sensor;

        String question = ResourceManager.getString("BiometricApplication.question.putFingerOnSensor", new Object[]{positionFinger});
        this.setTitle(question);
        this.setMessage(question);

        // The worker is started only after the sensor, fingerprint and param have all been
        // assigned.
        start();
    }



    @Override
    public Object doWork() {
        return mainProcess();
           
    }    

    public VerifyParam mainProcess() {
        GuiLogger.debug(FingerVerifyWorker.class, "run");
        // With no sensor nothing is verified, and param is returned without a status.
        if (sensor != null) {
            FingerprintRetStatus retStatus = null;
            try {
                retStatus = sensor.verify(fingerprint);
                param.setRetStatus(retStatus);
            } catch (FingerprintDriverException e) {
                param.setRetStatus(FingerprintRetStatus.FAILED);
                param.setException(e);
            }
        }
        return param;
    }

    @Override
    public void allRight() {
        VerifyParam e = (VerifyParam) getValue();
        FingerprintRetStatus retStatus = e.getFingerprintRetStatus();
        // The exception is stored only here, so getException returns null until allRight has run.
        exception = e.getException();

        if (retStatus == FingerprintRetStatus.FAILED) {
            if (e.getException() == null) {
                String errMsg = ResourceManager.getString("BiometricApplication.fingerprintPanel.verifyFailed");
                GuiLogger.error(this.getClass(), errMsg);               
                AxsDialogs.errorDialog(parent, errMsg);
            } else {                
                String errMsg = ResourceManager.getString("BiometricApplication.fingerprintPanel.verifyFailedForException");
                GuiLogger.error(this.getClass(), errMsg);
                GuiLogger.printEx(exception);
                AxsDialogs.errorDialog(parent, errMsg, exception);
            }
        } else {
            if (retStatus == FingerprintRetStatus.RETRY
                    || retStatus == FingerprintRetStatus.TIMEDOUT) {
                String msgInfo = ResourceManager.getString("BiometricApplication.fingerprintPanel.retry");
                GuiLogger.info(this.getClass(), msgInfo);               
                AxsDialogs.infoDialog(parent, msgInfo);
            } else {               
                String msgInfo = ResourceManager.getString("BiometricApplication.fingerprintPanel.verifyOk");
                GuiLogger.info(this.getClass(), msgInfo);                
                AxsDialogs.infoDialog(parent, msgInfo);
            }
        }
    }

    /**
     * @return the exception
     */
    public Throwable getException() {
        return exception;
    }
}
