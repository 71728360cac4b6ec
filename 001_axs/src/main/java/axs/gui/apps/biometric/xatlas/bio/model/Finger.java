package axs.gui.apps.biometric.xatlas.bio.model;

public class Finger {
}
