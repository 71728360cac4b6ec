package axs.gui.wizard.biometric;

public class ImportBiometricTemplatesWizard {
}
