/*
 * JNA capture callback that the scanner driver calls repeatedly during enrolment; it returns 1 to
 * continue capturing and 0 to stop. For each of three templates it works as a two-phase state
 * machine on the panel's flags: first it waits for the finger to be lifted, then it extracts a
 * template from the next press. Extracted sizes are kept so that each template is shown at a
 * growing offset. After the third template it merges them with UFS_SelectTemplate_J, stores the
 * result, and wakes the thread waiting on the panel's LOCK.
 */
package axs.gui.bean.editors.varied;

import axs.gui.apps.biometric.suprema.sfr300sv2.driver.UFScannerClass;
import axs.gui.managers.ResourceManager;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

class SupremaSFR300Sv2SensorConfigurationPanelClosure3 implements UFScannerClass.UFS_CAPTURE_PROC {

    /**
     * All enrolment state lives on this panel and is read and written by each callback, so the
     * panel's fields carry progress between calls.
     */
    final SupremaSFR300Sv2SensorConfigurationPanel panel;

    SupremaSFR300Sv2SensorConfigurationPanelClosure3(SupremaSFR300Sv2SensorConfigurationPanel panel) {
        this.panel = panel;
    }

    @Override
    public int callback(final Pointer hScanner, final int bFingerOn, final Pointer pRawImage, final int nRawWidth,
                        final int nRawHeight, final int nRawBPP, final PointerByReference ppInBImage) {
        panel.LOGGER.debug("pCaptureProc callback begin [bFingerOn=" + bFingerOn + "]");
        // Once enrolment has returned, every later callback stops the capture right away.
        if (panel.bEnrollReturned) {
            panel.LOGGER.debug("return CAPTURE_STOP (enroll is finished with problem)");
            // CAPTURE_STOP
            return 0;
        }

        // phase 1 : remove the finger
        if (!panel.bReleaseFinger) {
            // The first frame without a finger ends phase 1. The prompt shows the template number
            // (extractTemplNum + 1) out of 3, and bCaptureImage is cleared for the next round.
            if (bFingerOn == 0) { //finger removed
                panel.bReleaseFinger = true;

                panel.bCaptureImage = false;
                Object[] params = { panel.extractTemplNum + 1, 3 };

                panel.showMessage(ResourceManager.getString("BiometricApplication.dialog.finger.place", params));
                panel.LOGGER.debug("Text showed: Place your finger");

            } else if (!panel.bCaptureImage) {
                // Shown once while a finger is still on the sensor; bCaptureImage keeps the
                // message from repeating on every frame.
                panel.showMessage(ResourceManager.getString("BiometricApplication.dialog.finger.remove"));
                panel.LOGGER.debug("Text showed: Remove your finger from scanner");
                panel.bCaptureImage = true;
            }

            panel.LOGGER.debug("return CAPTURE_CONTINUE");
            // CAPTURE_CONTINUE
            return 1;
        }

        // phase 2 : receive image data
        if (bFingerOn == 1 && panel.bReleaseFinger) {

            // The buffer is sized by the selected template type. The size reference is passed in
            // as the capacity and comes back holding the actual extracted size.
            int uiTemplateSize = panel.tmplTypeCmb.getSelectedItemValue();
            IntByReference uiExtractedTemplateSize = new IntByReference(uiTemplateSize);
            IntByReference uiExtractedTemplateQuality = new IntByReference();
            byte[] bTemplate = new byte[uiTemplateSize];

            int result = panel.UFS_Extract(hScanner, uiTemplateSize, bTemplate, uiExtractedTemplateSize, uiExtractedTemplateQuality);
            if (result == 0) {
                // A template below the enrolment quality is discarded. bReleaseFinger stays true,
                // so the next press is extracted again without asking the user to lift the finger.
                if (uiExtractedTemplateQuality.getValue() < panel.uiEnrollQuality) {
                    Object[] params = { uiExtractedTemplateQuality.getValue(), panel.uiEnrollQuality };
                    panel.showMessage(ResourceManager.getString("BiometricApplication.dialog.finger.quality.low", params));
                    panel.LOGGER.debug("Template Quality is too low (quality:" +
                                uiExtractedTemplateQuality.getValue() + ",limit:" + panel.uiEnrollQuality + ")");
                } else {
                    // Stored sizes set the view offsets. For example, with sizes 384 and 384, the
                    // second template starts at 384 and the third at 768.
                    panel.uiExtractTemplateSize[panel.extractTemplNum] = uiExtractedTemplateSize.getValue();
                    panel.updateTemplateQuality(uiExtractedTemplateQuality);

                    panel.LOGGER.debug("[TemplateSize=" + uiExtractedTemplateSize.getValue()
                            + ", bTemplate=" + bTemplate.length + "]");

                    //after finger extracting UI update
                    if (panel.extractTemplNum == 0) {
                        panel.modifyTemplateView(bTemplate, 0L, 0);
                    } else if (panel.extractTemplNum == 1) {
                        int offset = panel.uiExtractTemplateSize[0];
                        panel.modifyTemplateView(bTemplate, offset, 1);
                    } else if (panel.extractTemplNum == 2) {
                        int offset = panel.uiExtractTemplateSize[0] + panel.uiExtractTemplateSize[1];
                        panel.modifyTemplateView(bTemplate, offset, 2);
                    }

                    panel.extractTemplNum++;
                    panel.LOGGER.debug("UFS_Extract: OK (extractTemplNum=" +
                            panel.extractTemplNum + ")");
                    // Reset so that the user must lift the finger before the next template is
                    // taken.
                    panel.bReleaseFinger = false;

                    // all three enroll templates captured
                    if (panel.extractTemplNum == 3) {
                        // The merge reads the three templates from the panel's template buffer
                        // using the stored sizes, and writes one selected template into
                        // pUFSTemplateData, with its size in uiTemplateSize[0].
                        PointerByReference pTemplatePtr = new PointerByReference(panel.pUFStdTemplateBuffer);
                        PointerByReference ppTem = new PointerByReference(panel.pUFSTemplateData);

                        panel.LOGGER.debug("UFS_SelectTemplate begin");
                        result = panel.scannerClass.UFS_SelectTemplate_J(hScanner, pTemplatePtr,
                                panel.uiExtractTemplateSize, 3, ppTem, panel.uiTemplateSize, 1);
                        panel.LOGGER.debug("UFS_SelectTemplate result:" + result);

                        if (result == 0) {
                            // The output size is copied into an array sized by the selected
                            // template type, so the merged template must fit within that length.
                            int nOutsizeofppTem = panel.uiTemplateSize[0];
                            byte[] bInTemplate = new byte[uiTemplateSize];
                            System.arraycopy(panel.pUFSTemplateData.getByteArray(0L, nOutsizeofppTem), 0, bInTemplate, 0,
                                nOutsizeofppTem);
                            panel.resultTemplate.setTemplate(bInTemplate);

                            panel.LOGGER.debug("Extraction process is succeed");
                        } else {
                            panel.LOGGER.error("Extraction process is failed:" + result);
                        }

                        // The flag, the notify and extractResult are all set while LOCK is held. A
                        // waiter wakes only after the lock is released, so it sees both values
                        // even though the result is assigned after notify.
                        synchronized (panel.LOCK) {
                            panel.bEnrollReturned = true;
                            panel.LOCK.notify();
                            panel.extractResult = result;
                            panel.LOGGER.debug("notify");
                        }

                        panel.LOGGER.debug("return CAPTURE_STOP (there are max template)");
                        // CAPTURE_STOP
                        return 0;
                    }
                }
            } else {
                // A failed extraction is only logged; capture continues and the next press is
                // tried again.
                panel.LOGGER.debug("UFS_Extract:" + result);
            }
        }
        panel.LOGGER.debug("return CAPTURE_CONTINUE");
        // CAPTURE_CONTINUE
        return 1;
    }
}
