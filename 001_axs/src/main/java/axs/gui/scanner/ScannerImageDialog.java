package axs.gui.scanner;

public class ScannerImageDialog {
}
