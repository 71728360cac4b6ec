package axs.gui.apps.biometric.xatlas.write.mifare;

public class WriteStatus {
}
