/*
 * Runs one fingerprint enrollment on a sensor in a background worker and reports the outcome in
 * dialogs. The constructor loads the plant threshold score, sets the prompt and calls start().
 * doWork runs mainProcess, which calls sensor.enroll and puts the status or the driver exception
 * into an EnrollParam. allRight reads that EnrollParam back and then saves the enrollment, offers
 * a code-only Mifare write, or shows a retry or error message. With a
 * SupremaSFR300Sv2SensorConfigurationPanel sensor, messages go to a scrolling text area, and the
 * sensor gets this worker as its parent. Pressing the dialog button while work is running forces
 * that sensor's enrollment to finish.
 */
package axs.gui.apps.biometric.xatlas.bio.model;

import axs.gui.apps.biometric.fingerprintsensor.API.Fingerprint;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintDriverException;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintSensorAPI;
import axs.gui.apps.biometric.xatlas.bio.gui.EnrollMethods;
import axs.gui.apps.biometric.xatlas.bio.gui.InterfaceSavingEnroll;
import axs.gui.apps.biometric.xatlas.write.mifare.MainTemplateWriteMifare;
import axs.gui.bean.editors.varied.SupremaSFR300Sv2SensorConfigurationPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.MonitorUtils;
import axs.gui.util.PlantSettings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FingerEnrollWorker extends AxsWorker {

    /**
     * FIRST_TIME selects the put-finger prompt; any other times value selects the second-placement
     * prompt.
     */
    public static final int FIRST_TIME = 0;
    public static final int SECOND_TIME = 1;

    /**
     * Applied to the option pane only with the Suprema sensor, to make room for the message log.
     */
    private static final Dimension DIMENSION_PANEL = new Dimension(500, 500);
    private Fingerprint fingerprint;
    private FingerprintSensorAPI sensor;
    private Component parent;
    private EnrollParam param = null;
    private InterfaceSavingEnroll intSavingEnroll;
    private Throwable exception;
    /**
     * The enroll quality must be strictly greater than this value for the enrollment to be saved.
     */
    private int thresholdScore;
    /**
     * Created along with the object, so setMessage can append to it from the constructor, before
     * build has run.
     */
    private JTextArea progressArea = new JTextArea();

    public final Throwable getException() {
        return exception;
    }

    public FingerEnrollWorker(
            Component parent,
            FingerprintSensorAPI sensor,
            InterfaceSavingEnroll intSavingEnroll,
            String positionFinger,
            int times) {
        GuiLogger.debug(FingerEnrollWorker.class, "constructor detailed");
        this.parent = parent;
        param = new EnrollParam();
        fingerprint = new Fingerprint();
        param.setException(null);
        this.sensor = sensor;
        this.intSavingEnroll = intSavingEnroll;

        String question = null;
        if (times == FIRST_TIME) {
            question = ResourceManager.getString("BiometricApplication.question.putFingerOnSensor", new Object[]{positionFinger});
        } else {
            question = ResourceManager.getString("BiometricApplication.enrollPanel.put2Finger", new Object[]{positionFinger});
        }

        // Settings are loaded into a new PlantSettings for each worker, so a changed threshold
        // takes effect on the next enrollment.
        PlantSettings plantSettings = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, plantSettings);
        thresholdScore = plantSettings.getBiomThresholdScore();

        // sensor must already be assigned here, because setMessage chooses between the text area
        // and the base message by sensor type.
        this.setTitle(question);
        this.setMessage(question);

        // The worker is started only after every field it uses has been assigned.
        start();
    }

    @Override
    public Object doWork() {
        return mainProcess();
    }

    @Override
    protected JDialog build() {
        JProgressBar progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        progressBar.setIndeterminate(true);
        progressBar.setString("");
        // The message area and progress bar come from getGroupObjets, and the dialog has a single
        // button labelled by getProgressButtonText.
        JOptionPane pane = new JOptionPane(getGroupObjets(progressBar), JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, new Object[]{getProgressButtonText()});
        setPanelPreferredSize(pane);

        JDialog d = pane.createDialog(getParent(), getTitle());
        // The window close control does nothing, so the dialog cannot be dismissed that way while
        // the sensor is still working.
        d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        Frame frame = GuiManager.getFrame();
        d.setLocationRelativeTo(frame);
        MonitorUtils.placeComponent(d, frame);
        return d;
    }

    @Override
    public void allRight() {
        GuiLogger.debug(EnrollMethods.class, "enrollFinished() start");

        // The cast relies on getValue holding the EnrollParam that doWork returned.
        EnrollParam e = (EnrollParam) getValue();
        FingerprintRetStatus retStatus = e.getFingerprintRetStatus();
        exception = e.getException();

        // FAILED without an exception means the sensor itself reported failure; FAILED with an
        // exception comes from a driver error caught in mainProcess.
        if (retStatus == FingerprintRetStatus.FAILED) {
            if (e.getException() == null) {
                String errMsg = ResourceManager.getString("BiometricApplication.enrollPanel.enrollFailed");
                GuiLogger.error(this.getClass(), errMsg);
                AxsDialogs.errorDialog(parent, errMsg);
            } else {
                String errMsg = ResourceManager.getString("BiometricApplication.enrollPanel.enrollFailedForException");
                GuiLogger.printEx(e.getException());
                AxsDialogs.errorDialog(parent, errMsg, e.getException());
            }
        } else {
            // A timeout or retry status only shows an info message, and nothing is saved.
            if (retStatus == FingerprintRetStatus.TIMEDOUT
                    || retStatus == FingerprintRetStatus.RETRY) {
                String msgInfo = ResourceManager.getString("BiometricApplication.enrollPanel.retry");
                GuiLogger.info(this.getClass(), msgInfo);
                AxsDialogs.infoDialog(parent, msgInfo);
            } else {
                int quality = retStatus.getEnrollQuality();
                // Example with threshold 50: quality 51 is saved, while quality 50 fails. For a
                // MainTemplateWriteMifare target the user may instead choose to write the card
                // with the code only; other targets get an error that shows the score.
                if (quality > thresholdScore) {
                    intSavingEnroll.savingEnroll(retStatus);
                } else {
                    if (intSavingEnroll instanceof MainTemplateWriteMifare) {
                        int opt = AxsDialogs.dialogYesNo(ResourceManager.getString("BiometricApplication.enrollPanel.enrollFailed") + " (score=" + quality + ") " + '\r' + ResourceManager.getString("BiometricApplication.enrollPanel.question.onlyMifare"));
                        if (opt == JOptionPane.YES_OPTION) {
                            ((MainTemplateWriteMifare) intSavingEnroll).setOnlyMifare(true);
                            ((MainTemplateWriteMifare) intSavingEnroll).writeMifareOnlyWithCode();
                        }
                    } else {
                        String msg = ResourceManager.getString("BiometricApplication.enrollPanel.enrollFailed") + " (score=" + quality + ")";
                        GuiLogger.error(this.getClass(), msg);
                        AxsDialogs.errorDialog(parent, msg);
                    }
                }
            }
        }
    }

    private EnrollParam mainProcess() {
        GuiLogger.debug(FingerEnrollWorker.class, "mainProcess");
        // With no sensor nothing is enrolled, and param is returned without a status.
        if (sensor != null) {
            FingerprintRetStatus retStatus;
            try {
                // The Suprema panel receives this worker before enroll is called, so it has the
                // worker during the enrollment.
                setSensorParent(this);
                retStatus = sensor.enroll(
                        fingerprint);
                param.setRetStatus(retStatus);
            } catch (FingerprintDriverException e) {
                param.setRetStatus(FingerprintRetStatus.FAILED);
                param.setException(e);
            }
        }
        return param;
    }

    public Fingerprint getFingerprint() {
        return fingerprint;
    }

    /**
     * @return the sensor
     */
    public final FingerprintSensorAPI getSensor() {
        return sensor;
    }

    /**
     * @param sensor the sensor to set
     */
    public final void setSensor(FingerprintSensorAPI sensor) {
        this.sensor = sensor;
    }

    /**
     * @return the parent
     */
    @Override
    protected Component getParent() {
        return parent;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        // After the base handling, if the work is still running, the sensor is asked to end the
        // enrollment early.
        if (!isWorkStopped()) {
            forceFinish();
        }
    }

    private void forceFinish() {
        // Only the Suprema panel can be forced to finish; any other sensor is left to complete on
        // its own.
        if (sensor != null && sensor instanceof SupremaSFR300Sv2SensorConfigurationPanel) {
            ((SupremaSFR300Sv2SensorConfigurationPanel) sensor).forceEnrollFinished();

        }
    }

    @Override
    public void setMessage(String message) {
        // With the Suprema sensor, each message is added as a new log line and the caret moves to
        // the end so the newest line shows; otherwise the base message is replaced.
        if (isSensorBiomini()) {
            progressArea.append(message + "\n");
            progressArea.setCaretPosition(progressArea.getDocument().getLength());
        }else {
            super.setMessage(message);
        }
    }

    private boolean isSensorBiomini() {
        return sensor instanceof SupremaSFR300Sv2SensorConfigurationPanel;
    }

    private void setPanelPreferredSize(JOptionPane pane) {
        if (isSensorBiomini()) {
            pane.setPreferredSize(DIMENSION_PANEL);
        }
    }

    private Object getGroupObjets(JProgressBar progressBar) {
        Object[] result = null;
        if (isSensorBiomini()) {
            progressArea.setEditable(false);
            // The log is cleared each time the dialog is built, so an earlier run's messages don't
            // carry over.
            progressArea.setText("");
            result = new Object[]{new JScrollPane(progressArea), progressBar};
        }else{
            result =  new Object[]{getMessage(), progressBar};
        }
        return result;
    }

    private void setSensorParent(FingerEnrollWorker fingerEnrollWorker) {
        if (isSensorBiomini()) {
            ((SupremaSFR300Sv2SensorConfigurationPanel) sensor).setParent(fingerEnrollWorker);
            
        }
    }
}
