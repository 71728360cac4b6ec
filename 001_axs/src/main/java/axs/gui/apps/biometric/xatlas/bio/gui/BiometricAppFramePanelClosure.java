package axs.gui.apps.biometric.xatlas.bio.gui;

public class BiometricAppFramePanelClosure {
}
