package axs.gui.apps.biometric.suprema.sfr300sv2.driver;

public interface UFScannerClass {
}
